/*
 * Renders a chalkboard problem as a board image covering 90% of each dimension, with a content
 * view centred on top of it. `render` stores its inputs in fields, and the private steps read
 * those fields. The required order is: create the layout and set the sizes and model, then
 * `computeSizes`, then `addBoard` before `addContent` so the content is drawn over the board.
 * Every call to `render` replaces the stored layout and model.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.ChalkBoardView;
import com.lorvilor.komj.model.ChalkboardProblem;
import com.lorvilor.komj.view.ImageLoader;

public class ChalkboardViewFactory implements ModelRenderer {
    private Context context;
    private ChalkboardProblem model;
    private RelativeLayout layout;

    private int width;
    private int height;
    private int boardWidth;
    private int boardHeight;
    private int contentSize;

    public ChalkboardViewFactory(Context context) {
        this.context = context;
    }

    private void computeSizes() {
        boardWidth = (int)(width * 0.9);
        boardHeight = (int)(height * 0.9);

        // The size handed to the content view is 12% of the board width; for example, a 1000 px
        // wide area gives a 900 px board and 108 px content.
        contentSize = (int)(boardWidth * 0.12);
    }

    private void setModel(Captioned model) {
        this.model = (ChalkboardProblem) model;
    }

    private void addContent() {
        // Passes the model's seven image slots in a fixed positional order: top, right, bottom,
        // left, then centre, right-centre and bottom-centre. That order must match the content
        // view's constructor.
        ChalkBoardView chalkBoardView = new ChalkBoardView(context, contentSize,
                model.getTopImage(),
                model.getRightImage(),
                model.getBottomImage(),
                model.getLeftImage(),
                model.getCenterImage(), model.getRightCenterImage(), model.getBottomCenterImage());
        RelativeLayout.LayoutParams contentParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        contentParam.addRule(RelativeLayout.CENTER_IN_PARENT);

        layout.addView(chalkBoardView, contentParam);
    }

    private void addBoard() {
        ImageView board = ImageLoader.load(context, R.drawable.chalkboard_2x);
        board.setScaleType(ImageView.ScaleType.FIT_XY);

        RelativeLayout.LayoutParams boardParam = new RelativeLayout.LayoutParams(boardWidth, boardHeight);
        boardParam.addRule(RelativeLayout.CENTER_IN_PARENT);

        layout.addView(board, boardParam);
    }

    @Override
    public View render(Captioned model, Environment palette, int width, int height, float scale) {

        layout = new RelativeLayout(context);
        this.width = width;
        this.height = height;

        setModel(model);

        computeSizes();

        addBoard();

        addContent();

        return layout;
    }
}
