/*
 * Stand-in for the old ad SDK's full-screen ad (com.google.ads.InterstitialAd). No ad service is
 * reachable here: every loadAd ends in NO_FILL, reported to the listener after loadAd has
 * returned (qes_detail sets the listener only after calling loadAd), so show has nothing to show.
 */
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    public AdListener listener;

    // The unit id would go to the ad service; with none here it is not kept.
    public InterstitialAd(Activity activity, String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
            }
        });
    }

    public void show() {
    }
}
