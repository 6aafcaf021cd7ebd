/*
 * Shows the test result passed in by Activity_Quiz: the right and wrong counts from the intent
 * extras, plus a pass or fail heading in green or red. Based on the Mediation setting, it preloads
 * an interstitial or rewarded ad and also places a native ad or a banner in hscrollContainer2.
 * Leaving goes to FirstActivity, either when the shown ad is closed or straight from back when no
 * ad is ready.
 */
package com.melbeno.ckafairmonthy.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.melbeno.ckafairmonthy.R;

import unnamed.BaseActivity;
import unnamed.ConfigHelper;
import unnamed.InterstitialAdHelper;
import unnamed.ResultBannerAd;
import unnamed.ResultBannerListener;
import unnamed.ResultNativeAd;
import unnamed.ResultNativeListener;
import unnamed.RewardedAdHelper;

public class Activity_Quiz_Result extends BaseActivity {

    public TextView rightText;
    public TextView wrongText;
    public TextView titleText;
    public Toolbar toolbar;
    public ResultNativeAd nativeAd;
    public LinearLayout adContainer;
    public ResultBannerAd bannerAd;
    /**
     * Read once in onCreate; "0" selects the interstitial and the native ad, and any other value
     * selects the rewarded and the banner ad.
     */
    public String mediation;
    public Object adHelper;

    /**
     * Each call replaces adHelper with a fresh helper and starts loading it. Closing the shown ad
     * loads another one, then opens FirstActivity before finishing.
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
                // Load a fresh ad, then go back to the start screen
                showInterstitialAd();
                Intent intent = new Intent(Activity_Quiz_Result.this, FirstActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onAdClicked() {

            }

        };

        ((InterstitialAdHelper) adHelper).load(this);
    }

    /**
     * Rewarded counterpart, with the same hand-off to FirstActivity on close.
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
                Intent intent = new Intent(Activity_Quiz_Result.this, FirstActivity.class);
                startActivity(intent);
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
        // Show the preloaded ad if it is ready, otherwise return to the start screen
        if (mediation.equals("0")) {
            // If the ad has not loaded, the user is sent to FirstActivity right away; on the ad
            // path that step waits for onAdClosed.
            if (adHelper instanceof InterstitialAdHelper) {
                if (((InterstitialAdHelper) adHelper).isLoaded()) {
                    ((InterstitialAdHelper) adHelper).show();
                    return;
                } else {
                    startActivity(new Intent(this, FirstActivity.class));
                    finish();
                    super.onBackPressed();
                }
            }
        } else if (adHelper instanceof RewardedAdHelper) {
            if (((RewardedAdHelper) adHelper).isLoaded()) {
                ((RewardedAdHelper) adHelper).show();
                return;
            } else {
                startActivity(new Intent(this, FirstActivity.class));
                finish();
                super.onBackPressed();
            }
        }
        // Also reached after each branch above except show(), which waits for onAdClosed.
        super.onBackPressed();
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_result);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Result");

        toolbar.setTitleTextColor(Color.WHITE);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mediation = ConfigHelper.getString("Mediation", "0");
        if (mediation.equals("0")) {
            showInterstitialAd();
        } else {
            showRewardedAd();
        }

        adContainer = (LinearLayout)findViewById(R.id.hscrollContainer2);
        if (mediation.equals("0")) {
            nativeAd = new ResultNativeAd();
            // The native and banner variants get the same container, and in each case the listener
            // field is set only after load has been called.
            nativeAd.load(this, adContainer ,"4");
            nativeAd.listener = new ResultNativeListener(this);
        } else {
            bannerAd = new ResultBannerAd();
            bannerAd.load(this, adContainer, "5");
            bannerAd.listener = new ResultBannerListener(this);
        }

        titleText = (TextView) findViewById(R.id.title);
        rightText = findViewById(R.id.right_ans);
        wrongText = findViewById(R.id.wrong_ans);

        Intent intent = getIntent();
        // getExtras() and both keys must be present. getString gives null for a missing key, and
        // Integer.parseInt then throws NumberFormatException, as it also does for non-numeric
        // text.
        String rightAnswers = intent.getExtras().getString("Right");
        String wrongAnswers = intent.getExtras().getString("Wrong");

        int rightAns  = Integer.parseInt(rightAnswers);
        // The parsed wrong count is discarded, but parsing still throws on non-numeric text.
        Integer.parseInt(wrongAnswers);
        rightText.setText(rightAnswers);
        wrongText.setText(wrongAnswers);

        // Seven or more right answers pass, whatever the wrong count: "7" shows the passed heading
        // in green, and "6" shows the failed one in red.
        if (rightAns >= 7) {
            titleText.setText("You Passed in this Exam");
            titleText.setTextColor(getColor(R.color.grean));
        } else {
            titleText.setText("You Failed in this Exam");
            titleText.setTextColor(getColor(R.color.read));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id != android.R.id.home) return super.onOptionsItemSelected(item);
        // The up arrow reuses onBackPressed, so it shows the ad or returns to FirstActivity the
        // same way.
        onBackPressed();
        return true;
    }
}
