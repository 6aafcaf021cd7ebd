/*
 * Stand-in for the ad SDK's full-screen ad (com.google.android.gms.ads.InterstitialAd). No ad
 * service is reachable here: every loadAd ends in no fill, reported to the listener after loadAd
 * has returned, so the ad is never loaded and show has nothing to show.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public AdListener listener;

    public InterstitialAd(Context context) {
    }

    // The unit id would go to the ad service; with none here it is not kept.
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad();
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
