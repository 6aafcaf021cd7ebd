/*
 * Shows a screen for one topic. On creation it reads the topic id and the display text from the
 * launching intent and puts that text in the toolbar. It then sends a low-priority request
 * carrying the stored API key and the id, and hands the reply to an ImpotentListener built around
 * this activity. A banner ad is built in code and added to the hscrollContainer layout. The public
 * fields can be reached from that listener, and runLayoutAnimation replays the fall-down animation
 * on a list once the list has an adapter. The toolbar's up arrow behaves like the back key.
 */
package com.melbeno.ckafairmonthy.Activity;

import android.app.ProgressDialog;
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
import unnamed.ImpotentItem;
import unnamed.ImpotentListener;
import unnamed.NetworkRequest;
import unnamed.Priority;
import unnamed.ServerUrls;

public class Activity_Impotent extends BaseActivity {

    public RecyclerView recyclerView;
    public ArrayList<ImpotentItem> items;
    public ProgressDialog progressDialog;
    public ShimmerFrameLayout shimmerView;
    public String title;
    public int id;
    public String data;
    public Toolbar toolbar;

    /**
     * The RecyclerView must already have an adapter, because getAdapter() is dereferenced.
     * scheduleLayoutAnimation comes last so that the new controller plays on the next layout pass
     * of the rows.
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
        setContentView(R.layout.activity_impotent);
        Intent intent = getIntent();
        title = intent.getStringExtra("title_Name");
        // 148 is used when the launching intent carries no id extra; the value is later sent as
        // the id query parameter.
        id = intent.getIntExtra("id", 148);
        data = intent.getStringExtra("data");
        toolbar = findViewById(R.id.tool_bar);

        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(data);

        toolbar.setTitleTextColor(Color.WHITE);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        shimmerView = findViewById(R.id.shimmer_view_container);

        // The key comes from the private "GCM" preferences; when none was saved, an empty string
        // is sent as the header.
        SharedPreferences preferences = getSharedPreferences("GCM", MODE_PRIVATE);
        String apikey = preferences.getString("api_key", "");
        items = new ArrayList<>();
        NetworkRequest.Builder impotent = new NetworkRequest.Builder<>(ServerUrls.buildUrl("/get_gk_imp"));
        impotent.addHeader("Apikey", apikey);
        impotent.queryParameters.put("app_code", "YOUR_APP_CODE");
        impotent.queryParameters.put("id", String.valueOf(id));
        impotent.priority = Priority.LOW;

        NetworkRequest request = new NetworkRequest<>(impotent);
        ImpotentListener impotentListener = new ImpotentListener(this);
        request.execute(impotentListener);

        LinearLayout adView = (LinearLayout) findViewById(R.id.hscrollContainer);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(ConfigHelper.getString("google_app_banner", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"));
        adView.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the toolbar's up arrow is handled here, and it is routed through onBackPressed;
        // every other item goes to the superclass.
        if (id != android.R.id.home) return super.onOptionsItemSelected(item);
        onBackPressed();
        return true;
    }
}
