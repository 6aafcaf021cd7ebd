/*
 * Shows a screen for the topic id from the launching intent. It requests the data with the stored
 * API key, hands the reply to a OneLineListener built around this activity, and shows a banner ad.
 * A remote "Mediation" setting chooses between an interstitial and a rewarded full-screen ad; one
 * of them is preloaded in onCreate and kept in adHelper. Pressing back shows that ad if it has
 * loaded, and closing the ad loads a replacement and finishes the screen. If the ad has not
 * loaded, back closes the screen directly.
 */
package com.melbeno.ckafairmonthy.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.melbeno.ckafairmonthy.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.ConfigHelper;
import unnamed.InterstitialAdHelper;
import unnamed.NetworkRequest;
import unnamed.OneLineItem;
import unnamed.OneLineListener;
import unnamed.Priority;
import unnamed.RewardedAdHelper;
import unnamed.ServerUrls;

public class Activity_OneLine extends BaseActivity {

    public RecyclerView recyclerView;
    public ArrayList<OneLineItem> items;
    public ShimmerFrameLayout shimmerView;
    public String title;
    public int id;
    public String data;
    /**
     * Set from the remote config in onCreate, where "0" means interstitial and any other value
     * means rewarded. onBackPressed needs it to be non-null.
     */
    public String mediation;
    /**
     * Holds either an InterstitialAdHelper or a RewardedAdHelper, matching mediation. Because it
     * is typed Object, every use checks or casts to the expected type.
     */
    public Object adHelper;
    public Toolbar toolbar;

    /**
     * Needs an adapter on the RecyclerView. The controller is set before scheduleLayoutAnimation
     * so that the rows animate on the next layout.
     */
    public final void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);

        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oneline);
        Intent intent = getIntent();
        title = intent.getStringExtra("title_Name");
        id = intent.getIntExtra("id", 148);
        data = intent.getStringExtra("data");

        toolbar = findViewById(R.id.tool_bar);

        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(data);

        toolbar.setTitleTextColor(Color.WHITE);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        shimmerView = findViewById(R.id.shimmer_view_container);

        SharedPreferences preferences = getSharedPreferences("GCM", MODE_PRIVATE);
        String apikey = preferences.getString("api_key", "");
        items = new ArrayList<>();
        NetworkRequest.Builder oneLine = new NetworkRequest.Builder<>(ServerUrls.buildUrl("/get_gk_one_line"));
        oneLine.addHeader("Apikey", apikey);
        oneLine.queryParameters.put("app_code", "YOUR_APP_CODE");
        oneLine.queryParameters.put("id", String.valueOf(id));
        oneLine.priority = Priority.LOW;

        NetworkRequest request = new NetworkRequest<>(oneLine);
        OneLineListener oneLineListener = new OneLineListener(this);
        request.execute(oneLineListener);

        // Read after the data request has been sent; when the setting is absent, the default "0"
        // picks the interstitial path.
        mediation = ConfigHelper.getString("Mediation", "0");

        LinearLayout adView = (LinearLayout) findViewById(R.id.hscrollContainer);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(ConfigHelper.getString("google_app_banner", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"));
        adView.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        if (mediation.equals("0")) {
            showInterstitialAd();
        } else {
            showRewardedAd();
        }

    }

    /**
     * Each call replaces adHelper with a new helper and starts loading it, so the latest helper is
     * the one onBackPressed checks.
     */
    public void showInterstitialAd() {
        adHelper = new InterstitialAdHelper();
        ((InterstitialAdHelper) adHelper).listener = new InterstitialAdHelper.Listener() {

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                // Load a fresh ad, then leave the screen
                showInterstitialAd();
                // The replacement starts loading first and then the screen closes, so a shown ad
                // always ends with the screen leaving.
                finish();
            }

            @Override
            public void onAdClicked() {

            }

        };

        ((InterstitialAdHelper) adHelper).load(this);
    }

    /**
     * Rewarded counterpart of showInterstitialAd, with the same replace, load and finish-on-close
     * behaviour.
     */
    public void showRewardedAd() {
        adHelper = new RewardedAdHelper();
        ((RewardedAdHelper) adHelper).listener = new RewardedAdHelper.Listener() {

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                showRewardedAd();
                finish();
            }

            @Override
            public void onAdClicked() {

            }

        };

        ((RewardedAdHelper) adHelper).load(this);
    }

    @Override
    public void onBackPressed() {
        // Show the preloaded ad if it is ready, otherwise close the screen
        if (mediation.equals("0")) {
            // The type check guards the cast. If mediation is "0" but the helper is a rewarded
            // one, nothing in this block runs.
            if (adHelper instanceof InterstitialAdHelper) {
                if (((InterstitialAdHelper) adHelper).isLoaded()) {
                    ((InterstitialAdHelper) adHelper).show();
                    return;
                } else {
                    finish();
                }
            }
        } else if (adHelper instanceof RewardedAdHelper) {
            if (((RewardedAdHelper) adHelper).isLoaded()) {
                ((RewardedAdHelper) adHelper).show();
                return;
            } else {
                finish();
            }
        }
        // Reached after finish(), or when no helper matches; a shown ad returns above and the
        // screen closes in onAdClosed.
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        // stopShimmer is called before super.onPause and startShimmer after super.onResume, so the
        // two calls bracket the time the screen is paused.
        shimmerView.stopShimmer();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        shimmerView.startShimmer();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id != android.R.id.home) return super.onOptionsItemSelected(item);
        onBackPressed();
        return true;
    }
}
