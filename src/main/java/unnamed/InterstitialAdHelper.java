/*
 * A full-screen ad kept ready by a screen: load asks the ad service for one with the unit id that
 * AdDataFetcher stored, the screen checks isLoaded before calling show, and the service's events
 * (loaded, failed, opened, closed, clicked) reach listener. RewardedAdHelper and ExitAdHelper
 * differ only in the unit id they read.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdHelper {

    /**
     * Every event is optional; the screens override only the ones they act on.
     */
    public interface Listener {
        default void onAdLoaded() {}
        default void onAdOpened() {}
        default void onAdClosed() {}
        default void onAdFailed() {}
        default void onAdClicked() {}
    }

    public Listener listener;
    public InterstitialAd ad;

    /**
     * ConfigHelper key of the ad unit id.
     */
    public String unitKey() {
        return "google_interstitial";
    }

    public void load(Activity activity) {
        ad = new InterstitialAd(activity);
        ad.setAdUnitId(ConfigHelper.getString(unitKey(), ""));
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad() {
                listener.onAdFailed();
            }

            @Override
            public void onAdOpened() {
                listener.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }
        });
        ad.loadAd(new AdRequest.Builder().build());
    }

    public boolean isLoaded() {
        return ad.isLoaded();
    }

    public void show() {
        ad.show();
    }
}
