/*
 * Declares the single callback that receives a chosen language code.
 */
package com.lorvilor.komj.text;

/**
 * Told the code of the language chosen in LanguageMenu.
 */
public interface LanguageListener {

    void onLanguageSelected(String code);
}
