/*
 * Base for expression nodes. plainText defaults to toString and describeNested to the localized
 * text; BinaryExpression overrides both to add parentheses.
 */
package com.lorvilor.komj.model;

import android.content.Context;

public abstract class Expression implements Captioned
{
    public String plainText()
    {
        return this.toString();
    }

    public String describeNested(Context context)
    {
        return this.text(context);
    }
}
