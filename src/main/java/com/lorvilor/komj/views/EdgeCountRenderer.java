/*
 * Renders an edge-count question: a title row, then a square PolygonView centred in the space
 * below it. render casts the Captioned to EdgeModel and sizes the square from the free height,
 * capped by the width. It passes the model's first and second values and two colours to the view.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.ColorIds;
import com.lorvilor.komj.activities.LevelSettings;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.EdgeModel;

/**
 * Draws a polygon under a title, sized to the space left below the title row.
 */
public class EdgeCountRenderer extends TextRowFactory {

    /**
     * Both fields are replaced on every render call.
     */
    private EdgeModel model;
    private RelativeLayout container;

    public EdgeCountRenderer(Context context) {
        super(context);
    }

    private void setModel(Captioned captioned) {
        // Throws ClassCastException for any Captioned that is not an EdgeModel.
        this.model = (EdgeModel) captioned;
    }

    @Override
    public View render(
            Captioned captioned,
            Environment palette,
            int width,
            int height,
            float scale) {

        container = new RelativeLayout(getContext());

        setModel(captioned);

        addResourceText(container, R.string._NUMBER_OF_EDGES, width, height, scale);

        int freeHeight = height - getRowHeight();

        // Takes 90% of the height below the title, capped at 90% of the width. Height 500 with a
        // 100-row gives 360, and width 300 caps it at 270.
        int size = (int)(freeHeight * 0.9);

        int maxView = (int) (width * 0.90);

        if (size > maxView) {
            size = maxView;
        }

        // Centres the square vertically in the area below the title row.
        int offset = (height - getRowHeight() - size) / 2;

        // The level colour is read from the LevelSettings singleton each time render runs.
        int primaryColorId = LevelSettings.getInstance().getColor();
        // The secondary colour is always derived from the level colour, not taken from the model.
        int secondaryColorId = ColorIds.withAlpha(primaryColorId, 77);

        // PolygonView receives the same size as its layout params.
        PolygonView view = new PolygonView(
                getContext(),
                model.getFirst(),
                model.getSecond(),
                primaryColorId,
                secondaryColorId,
                size);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);

        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.bottomMargin = offset;
        // The layout rule handles horizontal centring; only the bottom margin is computed.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        container.addView(view, params);

        return container;
    }
}
