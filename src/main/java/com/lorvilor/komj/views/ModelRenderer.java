/*
 * Contract for turning a captioned model into an Android View, given an Environment, the width,
 * the available height and a scale factor.
 */
package com.lorvilor.komj.views;

import android.view.View;

import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.model.Captioned;

public interface ModelRenderer {
    View render(
            Captioned captioned,
            Environment palette,
            int width,
            int availableHeight,
            float scale);

}
