package com.lorvilor.komj.ads;

import android.app.Activity;

/**
 * Stand-in for the ad service, which can't be had here: it shows no ads and keeps no state.
 */
public class AdsController {

    public AdsController(Activity activity) {
    }

    public void start() {
    }

    public void destroy() {
    }
}
