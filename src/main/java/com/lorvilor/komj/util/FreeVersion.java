/*
 * Tells whether the build runs as the free version by reading the is_free_version boolean
 * resource.
 */
package com.lorvilor.komj.util;

import android.content.Context;

import com.lorvilor.komj.R;

public class FreeVersion {
    public static boolean isFreeVersion(Context context) {
        return context.getResources().getBoolean(R.bool.is_free_version);
    }
}
