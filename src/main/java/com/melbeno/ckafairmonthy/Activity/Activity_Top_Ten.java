/*
 * Shows a list fetched from the "/get_gk_top10" path for the content id in the launching Intent,
 * with a shimmer placeholder and a banner ad below. onCreate reads the extras, sets up the
 * toolbar, and sends a low-priority request whose result goes to a TopTenListener built with this
 * activity. It then loads the banner. The shimmer animates only while the activity is resumed. No
 * full-screen ad is loaded here, so back and up use the default behaviour.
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
import unnamed.NetworkRequest;
import unnamed.Priority;
import unnamed.ServerUrls;
import unnamed.TopTenItem;
import unnamed.TopTenListener;

public class Activity_Top_Ten extends BaseActivity {

    /**
     * Created empty in onCreate before the request starts, so it exists once the listener built
     * with this activity runs.
     */
    public ArrayList<TopTenItem> items;
    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public String title;
    public String data;
    public int contentId;
    /**
     * Found in onCreate, which runs before onResume, so the start and stop calls below always have
     * a view.
     */
    public ShimmerFrameLayout shimmerView;

    /**
     * Reapplies the fall-down animation and rebinds every row. It needs an adapter already
     * attached, because getAdapter() is not null-checked.
     */
    public final void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);

        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topten);

        Intent i = getIntent();
        title = i.getStringExtra("title_Name");
        // Defaults to 148 when the "id" extra is missing, and the value is sent as the id query
        // parameter.
        contentId = i.getIntExtra("id", 148);
        data = i.getStringExtra("data");


        toolbar = findViewById(R.id.tool_bar);
        setupToolbar(toolbar);
        // The toolbar shows the "data" extra rather than "title_Name".
        getSupportActionBar().setTitle(data);
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        shimmerView = findViewById(R.id.shimmer_view_container);
        SharedPreferences pref = getSharedPreferences("GCM", MODE_PRIVATE);
        // An empty string is used when no key is stored, and the header is still added.
        String apiKey = pref.getString("api_key", "");


        //init
        items = new ArrayList<>();
        // The path is resolved through ServerUrls. The app code and the content id as text are
        // sent as query parameters.
        NetworkRequest.Builder builder = new NetworkRequest.Builder<>(ServerUrls.buildUrl("/get_gk_top10"));
        builder.addHeader("Apikey", apiKey);
        builder.queryParameters.put("app_code", "YOUR_APP_CODE");
        builder.queryParameters.put("id", String.valueOf(contentId));
        builder.priority = Priority.LOW;
        new NetworkRequest<>(builder).execute(new TopTenListener(this));

        //Banner Below
        LinearLayout adContainer = findViewById(R.id.hscrollContainer);
        AdView adView = new AdView(Activity_Top_Ten.this);
        // The smart banner adapts to the screen width, and its unit id comes from config with a
        // fallback string.
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(ConfigHelper.getString("google_app_banner","YOUR_BANNER_AD_UNIT_ID"));
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //respond to menu item selection
        switch (id){
            // The up arrow triggers plain back navigation, since no ad handling exists on this
            // screen.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer restarts every time the screen returns to the foreground.
        shimmerView.startShimmer();
    }

    @Override
    public void onPause() {
        // The shimmer is stopped before super.onPause, so it does not keep animating while the
        // screen is in the background.
        shimmerView.stopShimmer();
        super.onPause();
    }

}
