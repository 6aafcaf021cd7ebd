/*
 * Stand-in for the ad SDK's event callbacks (com.google.android.gms.ads.AdListener); every event
 * is optional. The stand-in service only ever sends onAdFailedToLoad (no fill).
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
