/*
 * Renders a ChartData option as a numerator over a denominator, built by FractionViewBuilder in
 * the app font and centred in a new relative layout. The scale argument is used as the text size
 * and is also the value getScale reports afterwards.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.model.ChartData;
import com.lorvilor.komj.model.Labelled;

public class FractionViewFactory implements OptionViewFactory {

	private Context context;
	private float scale;

	public FractionViewFactory(Context context) {
		this.context = context;
	}

	@Override
	public float getScale() {
		return scale;
	}

	@Override
	public View createView(Labelled data, int width, int height, float scale) {
		this.scale = scale;
		
		ChartData chartData = (ChartData) data;
		
		// Both parts are turned into decimal strings before being passed to the builder.
		String nominator = Long.toString(chartData.getNumerator());
		String denominator = Long.toString(chartData.getDenominator());
		
		FractionViewBuilder fractionView = new FractionViewBuilder(context)
				.setNumerator(nominator)
				.setDenominator(denominator)
				.setTypeface(FontManager.getInstance().getTypeface(context))
				.setTextSize(scale);
		
		View fraction = fractionView.build();
		
		RelativeLayout root = new RelativeLayout(context);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Wrap-content sizing with centring keeps the fraction at its natural size in the middle
		// of the option area.
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		root.addView(fraction, params);

		return root;
	}

}
