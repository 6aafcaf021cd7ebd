/*
 * Shows the details of a single entry passed entirely through the launching Intent: a toolbar
 * title, a subtitle, a description and an image URL. No list request is made; only the image is
 * fetched. onCreate fills the toolbar, image and two text views, adds a banner ad, and then loads
 * a full-screen ad whose type follows the Mediation config value. adController keeps that ad so
 * onBackPressed can show it before leaving. Closing the ad loads a new one and finishes the
 * activity.
 */
package com.melbeno.ckafairmonthy.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.melbeno.ckafairmonthy.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import unnamed.BaseActivity;
import unnamed.ConfigHelper;
import unnamed.InterstitialAdHelper;
import unnamed.RewardedAdHelper;

public class Activity_TopTenDetais extends BaseActivity {

    public Toolbar toolbar;
    public String title;
    public ImageView imageView;
    public TextView titleView;
    public TextView descriptionView;
    public String imageUrl;
    public String subtitle;
    public String description;
    /**
     * Read in onCreate after the content is filled in. "0" selects the interstitial helper and
     * anything else selects the rewarded helper.
     */
    public String mediation;
    /**
     * Holds one of the two helper types, so every use checks it with instanceof before casting.
     */
    public Object adController;

    /**
     * Replaces adController with a new interstitial helper and starts loading it. Only the close
     * callback reacts.
     */
    public void showFullscreenAd() {
        adController = new InterstitialAdHelper();
        ((InterstitialAdHelper) adController).listener = new InterstitialAdHelper.Listener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                // A new ad starts loading and then the activity finishes, so dismissing an ad
                // shown by a back press completes that back navigation.
                showFullscreenAd();
                finish();
            }

            @Override
            public void onAdFailed() {

            }
        };
        ((InterstitialAdHelper) adController).load(this);
    }
    /**
     * Same as showFullscreenAd, using the rewarded helper for any mediation value other than "0".
     */
    public void showAltFullscreenAd() {
        adController = new RewardedAdHelper();
        ((RewardedAdHelper) adController).listener = new RewardedAdHelper.Listener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                showAltFullscreenAd();
                finish();
            }

            @Override
            public void onAdFailed() {

            }
        };
        ((RewardedAdHelper) adController).load(this);
    }

    /**
     * A loaded ad of the expected type is shown and the press is consumed. An unloaded one calls
     * finish() and then still reaches super. A null or mismatched adController goes straight to
     * super.onBackPressed.
     */
    @Override
    public void onBackPressed() {
        if (mediation.equals("0")) {
            if (adController instanceof InterstitialAdHelper) {
                if (((InterstitialAdHelper) adController).isLoaded()) {
                    ((InterstitialAdHelper) adController).show();
                    return;
                } else {
                    finish();
                }
            }
        } else {
            if (adController instanceof RewardedAdHelper) {
                if (((RewardedAdHelper) adController).isLoaded()) {
                    ((RewardedAdHelper) adController).show();
                    return;
                } else {
                    finish();
                }
            }
        }

        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topten_detais);

        Intent i = getIntent();
        title = i.getStringExtra("title_Name");
        subtitle = i.getStringExtra("title");
        description = i.getStringExtra("description");
        imageUrl = i.getStringExtra("images");


        toolbar = findViewById(R.id.tool_bar);
        setupToolbar(toolbar);
        // This screen titles the toolbar with "title_Name", while the list screens use "data".
        getSupportActionBar().setTitle(title);
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        imageView = findViewById(R.id.dailyTransition_imageview_i);
        titleView = findViewById(R.id.dailyTransition_textView_s);
        descriptionView = findViewById(R.id.dailyTransition_textView_d);

        //Image
        Glide.with(this).load(imageUrl).placeholder(R.drawable.icon).error(R.drawable.icon).priority(Priority.HIGH).into(imageView);

        titleView.setText(subtitle);
        descriptionView.setText(description);

        // Set before the ad branch below and before any back press can reach onBackPressed, which
        // calls equals on it.
        mediation = ConfigHelper.getString("Mediation","0");
        //Banner
        LinearLayout adContainer = findViewById(R.id.hscrollContainer);
        AdView adView = new AdView(Activity_TopTenDetais.this);
        // The banner unit id comes from config, with a fallback string when the key is absent.
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(ConfigHelper.getString("google_app_banner","YOUR_BANNER_AD_UNIT_ID"));
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Uses the same test as onBackPressed, so the loaded helper type matches the one that
        // branch expects.
        if (mediation.equals("0")) {
            showFullscreenAd();
        } else {
            showAltFullscreenAd();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //respond to menu item selection
        switch (id){
            // The up arrow reuses onBackPressed, so it also shows a loaded ad first.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


}
