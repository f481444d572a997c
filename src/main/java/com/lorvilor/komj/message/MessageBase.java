/*
 * Base for messages that show an image above their text. Subclasses supply the image view and its
 * width and height, and addContent pins it to the top, centers it horizontally and gives it the
 * topview_identifier id. Every subclass uses the message drawable as its background.
 */
package com.lorvilor.komj.message;

import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.BaseActivity;

public abstract class MessageBase extends MessageLayout {



    protected abstract int getImageWidth();
    protected abstract int getImageHeight();
    protected abstract View getImage();
    
    public MessageBase(BaseActivity activity)
    {
        super(activity);
    }

    protected int getImageTopMargin()
    {
        // The default margin is a third of the horizontal space left beside the image. For
        // example, a message 400 wide with an image 280 wide gives (400 - 280) / 3 = 40.
        return (getMsgWidth() - getImageWidth()) / 3;

    }

    @Override
    protected void addContent() {

        View view = getImage();
        view.setId(R.id.topview_identifier);
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(getImageWidth(), getImageHeight());
        layout.topMargin = getImageTopMargin();
        layout.addRule(ALIGN_PARENT_TOP);
        layout.addRule(CENTER_HORIZONTAL);
        addView(view, layout);

    }

    @Override
    public int getBackgroundResourceId() {
        return R.drawable.message;
    }
}
