/*
 * Stand-in for the ad SDK's banner view (com.google.android.gms.ads.AdView). No ad service is
 * reachable here: the view stays empty and every loadAd ends in no fill, reported to the
 * listener, if one is set, after loadAd has returned.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    // Size and unit id would go to the ad service; with none here they are not kept.
    public void setAdSize(AdSize adSize) {
    }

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
}
