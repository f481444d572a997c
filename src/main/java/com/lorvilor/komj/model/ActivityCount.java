package com.lorvilor.komj.model;

import android.content.Context;

import com.lorvilor.komj.activities.AnimalType;

public class ActivityCount implements Captioned {
    private AnimalType activity;
    private int count;

    public ActivityCount(AnimalType activity, int count)
    {
        this.activity = activity;
        this.count = count;
    }

    public AnimalType getActivity() {
        return activity;
    }

    @Override
    public String text(Context context) {
        return null;
    }

    public int getCount() {
        return count;
    }
    /**
     * Hash is the animal's leg resource id, so entries for one animal hash alike whatever their
     * count.
     */
    @Override
    public int hashCode() {
        return this.activity.getLegRes();
    }
}
