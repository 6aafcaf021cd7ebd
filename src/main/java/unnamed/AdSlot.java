/*
 * An ad slot inside a screen's container. load asks the ad service for an ad with the unit id that
 * AdDataFetcher stored; the answer comes later on the main looper, so callers set listener right
 * after load. A filled ad is put into the container before listener hears of it. The caller's
 * code numbers the slot; the ad service here takes no such value, so it is not sent.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public abstract class AdSlot {
    public AdSlotListener listener;

    /**
     * ConfigHelper key of the ad unit id.
     */
    public abstract String unitKey();

    public void load(Activity activity, final LinearLayout container, String code) {
        final AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(ConfigHelper.getString(unitKey(), ""));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.addView(adView);
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad() {
                listener.onAdFailed();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
