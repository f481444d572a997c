/*
 * Labels a count of minutes by filling the _NUM_MINUTES string template.
 */
package com.lorvilor.komj.model;

import android.content.Context;
import android.content.res.Resources;

import com.lorvilor.komj.R;
import com.lorvilor.komj.text.TemplateFormatter;

public class MinutesLabel implements Labelled {
    private long minutes;

    public MinutesLabel(long minutes) {
        this.minutes = minutes;
    }

    @Override
    public String text(Context context) {
        Resources resources = context.getResources();
        // The template is fetched on each call, and minutes is narrowed to int before it goes to
        // TemplateFormatter.
        return TemplateFormatter.format(resources.getString(R.string._NUM_MINUTES), (int) minutes);
    }
}
