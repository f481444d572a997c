/*
 * Builds a banner sized from one length: a centred label at the top, a row with an icon image and
 * a badge image under it, then an empty spacer of the same height. Vertical placement rests on
 * ids: the play row sits BELOW the label's id and the spacer BELOW the play row's id, which is why
 * buildContent adds them in that order. All image heights come from getImageHeight, which is 18%
 * of size.
 */
package com.lorvilor.komj.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.fonts.FontManager;

public class UpgradeBanner extends RelativeLayout {

	
	private int size;


	public UpgradeBanner(Context context, int size) {
		super(context);
		this.size = size;
		buildContent();		
	}

	
	private void addLabel(TextView label) {
		int width = (int)(size*0.9);
		LayoutParams lp = new LayoutParams(width,LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// RelativeLayout adds an anchor's bottom margin when placing a view BELOW it, so this
		// leaves half an image height between the label and the play row; size 500 gives 45px.
		lp.bottomMargin = getImageHeight()/2;
		addView(label,lp);
	}
	
	private TextView createLabel() {
		TextView label = new TextView(getContext());
		label.setId(R.id.ifyoulike_identifier);
		label.setText(R.string._UPGRADE_SHORT_TEXT);
		// Text is 7% of size in pixels, which is 35px when size is 500.
		label.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.size*0.07f);
		label.setTypeface(FontManager.getInstance().getTypeface(getContext()));
		label.setTextColor(Color.WHITE);
		label.setGravity(Gravity.CENTER_HORIZONTAL);
		return label;
	}
	
	private void addBadge(RelativeLayout playRow) {
		ImageView view = ImageLoader.load(getContext(), R.drawable.market_place_badge);
		int height = getImageHeight();
		// Keeps the badge at a 172:60 width-to-height ratio. A height of 90 gives a width of 258.
		int width = (height*172)/60;
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width,height);
        lp.addRule(RelativeLayout.ALIGN_RIGHT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Shifts the badge past the icon, which is one image height wide, plus a gap of size/25;
        // size 500 gives 90 + 20 = 110.
        lp.leftMargin = getImageHeight() + size/25;
		playRow.addView(view,lp);
	}	
	
	private void addIcon(RelativeLayout playRow) {
    	ImageView view = ImageLoader.load(getContext(), R.drawable.icon_rounded_2x_2x);
    	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(getImageHeight(),getImageHeight());
        lp.addRule(RelativeLayout.ALIGN_LEFT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);    	
		playRow.addView(view,lp);
	}
	
	private void addPlayRow() {
		RelativeLayout playRow = new RelativeLayout(getContext());
		playRow.setId(R.id.play_identifier);
		addIcon(playRow);
		addBadge(playRow);
		
		// WRAP_CONTENT width makes the row as wide as its icon and badge, so CENTER_HORIZONTAL
		// centres the pair.
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,getImageHeight());          
        lp.addRule(RelativeLayout.BELOW,R.id.ifyoulike_identifier);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		addView(playRow,lp);		
	}

	private void addSpacer() {
        View v = new View(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,getImageHeight());          
        lp.addRule(RelativeLayout.BELOW,R.id.play_identifier);
        addView(v,lp);		
	}	
	
	private void buildContent() {
		TextView label = createLabel();
		addLabel(label);
		addPlayRow();
		addSpacer();
	}
	
	private int getImageHeight() {
    	return (int)(size*0.18);		
	}
		
		
}
