package com.lorvilor.komj.activities.menu;

/**
 * The two rows of MedalsMenu.
 */
public interface MedalsListener {
    void onMedalsClicked();

    void onGalleryClicked();
}
