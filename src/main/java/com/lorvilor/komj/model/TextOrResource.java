/*
 * Captions with either a string resource or a literal, chosen by which constructor ran; isResource
 * records that choice.
 */
package com.lorvilor.komj.model;

import android.content.Context;

public class TextOrResource implements Captioned {
    private String literal;
    private int resId;
    private boolean isResource;

    public TextOrResource(int resId) {
        this.resId = resId;
        isResource = true;
    }

    public TextOrResource(String literal) {
        this.literal = literal;
        isResource = false;
    }

    public String getLiteral() {
        return literal;
    }

    @Override
    public String text(Context context) {
        // The resource is resolved on each call, so the text follows the context's current
        // resources.
        if (isResource) {
            return context.getResources().getString(resId);
        } else {
            return literal;
        }
    }

    public int getResId() {
        return resId;
    }

    public boolean isResource() {
        return isResource;
    }

    @Override
    public int hashCode() {
        // The resource form hashes to its id, and the literal form hashes to the string's hash.
        return isResource ? resId : literal.hashCode();
    }

    @Override
    public String toString() {
        return literal;
    }
}
