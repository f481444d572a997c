/*
 * Maps resource names to ids in the app's own package through getIdentifier, which searches by
 * name on every call instead of using a compiled constant.
 */
package com.lorvilor.komj.util;

import android.content.Context;

/**
 * Finds resources whose names are built at run time. Returns 0 when no resource has the name.
 */
public class ResourceLookup {

    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getStringId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
