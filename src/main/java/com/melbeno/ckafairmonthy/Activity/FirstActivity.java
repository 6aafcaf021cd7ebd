/*
 * Builds the home screen: onCreate binds the layout's cards and links to click listeners and loads
 * ads whose kind depends on the cached "Mediation" setting. It also refreshes cached ad data and
 * the recommended-apps list when either is missing or stamped before today, checks for an app
 * update and prepares the bottom share dialog used on exit. Cached values live in ConfigHelper and
 * the "GCM" shared preferences, with dates stored as dd-MMM-yyyy strings so isDateBeforeToday can
 * compare them with today. Recommended-apps JSON, fresh or cached, always flows through
 * parseRecommendedApps into two horizontal lists. Back presses and ad closes route through exitAd
 * and adObject, which reload themselves on close and then open a screen chosen by randomChoice or
 * selectedTitleIndex.
 */
package com.melbeno.ckafairmonthy.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbeno.ckafairmonthy.R;
import com.melbeno.ckafairmonthy.exit.RecomendedAppsDialog;
import com.github.evtevia.Notification.Push.FCMActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ResultBannerAd;
import unnamed.ConfigHelper;
import unnamed.StringHelper;
import unnamed.ShareClickListener;
import unnamed.NetworkRequest;
import unnamed.NativeAdLoadListener;
import unnamed.BannerAdLoadListener;
import unnamed.ServerUrls;
import unnamed.AdLayoutClickListener;
import unnamed.Priority;
import unnamed.ShareDialogNativeAdListener;
import unnamed.ShareDialogBannerAdListener;
import unnamed.TopTenClickListener;
import unnamed.RecommendedAppsAdapter;
import unnamed.OneLinerClickListener;
import unnamed.QuizClickListener;
import unnamed.ShortcutClickListener;
import unnamed.PrivacyPolicyClickListener;
import unnamed.DisclaimerClickListener;
import unnamed.RecommendedApp;
import unnamed.MoreAppsClickListener;
import unnamed.RequestError;
import unnamed.RateClickListener;
import unnamed.AdDataFetcher;
import unnamed.InterstitialAdHelper;
import unnamed.ExitAdHelper;
import unnamed.ResultNativeAd;
import unnamed.ResponseListener;
import unnamed.RewardedAdHelper;

public class FirstActivity extends FCMActivity {
    /**
     * Request code passed when starting an update flow; onActivityResult only reacts to results
     * carrying this code.
     */
    public int updateRequestCode = 100;
    /**
     * Set to 0 or 1 on every back press; the exit ad's close callback reads it to choose between
     * the recommended-apps screen (0) and the share dialog (1), so it must be set before the ad is
     * shown.
     */
    public int randomChoice;
    /**
     * Built once by setupShareDialog at the end of onCreate; both onBackPressed and the exit-ad
     * close callback show it, so it must exist before either runs.
     */
    public Dialog shareDialog;
    /**
     * Cleared to false as soon as the user changes the rating in showRateDialog.
     */
    public boolean ratePending;
    public RecommendedAppsAdapter tradingAdapter;
    public RecommendedAppsAdapter newUpdateAdapter;
    public RecyclerView staticRecyclerView, tradingAppsRecycler, newUpdateAppsRecycler;
    public TextView privacyPolicyText, disclaimerText, tradingTitleText, newUpdateTitleText;
    public ImageView headerImage;
    public ProgressBar progressBar;
    public LinearLayout moreLayout, rateLayout, shareLayout, adLayout;
    public CardView tradingCard, newUpdateCard;
    public CardView quizCard;
    public CardView oneLinerCard, shortcutCard, topTenCard;
    /**
     * Created in checkForAppUpdate; the snackbar action and installListener both check it for null
     * before using it.
     */
    public AppUpdateManager appUpdateManager;
    public LinearLayout hscrollContainer, snackbarContainer;
    /**
     * Values 1 to 4 pick titles[0] to titles[3] when an interstitial or rewarded ad closes; the
     * default 0 and any other value open nothing.
     */
    public int selectedTitleIndex = 0;
    public SharedPreferences prefs;
    public String adDate;
    public String apiKey;

    /**
     * Only the first four entries are ever sent to DateActivity, at index selectedTitleIndex - 1.
     */
    public String[] titles = {
            "Top 10 Update",
            "One Liner",
            "Quiz (MCQ)",
            "Shortcut (Q & A)",
            "Weekly Highlights",
            "Important"
    };

    /**
     * parseRecommendedApps appends every parsed entry here and never clears the list.
     */
    public ArrayList<RecommendedApp> recommendedApps = new ArrayList<>();
    public int counterC;
    public int counterD;
    public int extraContainer;
    /**
     * Day-precision pattern shared by stored dates and today's date, so two times on the same day
     * format and parse to the same Date.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
    public ExitAdHelper exitAd;
    /**
     * Holds an InterstitialAdHelper or a RewardedAdHelper depending on mediation; each show method
     * replaces it with a fresh helper.
     */
    public Object adObject;

    /**
     * Static bridge so code holding only an activity reference can open the disclaimer.
     */
    public static void openDisclaimerDialog(FirstActivity activity) {
        activity.showDisclaimerDialog();
    }

    public final void showDisclaimerDialog() {
        // The dialog is not cancellable, so only the OK button, which cancels it, can close it.
        new AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
                .setTitle(getString(R.string.Disclaimer))
                .setCancelable(false)
                .setMessage(getString(R.string.disclaimer))
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    public ResultNativeAd nativeAdLoader;
    public ResultBannerAd mediationAdLoader;
    /**
     * Copied from the "Mediation" config in onCreate; "0" selects native ads plus the interstitial
     * helper, anything else selects banner ads plus the rewarded helper.
     */
    public String mediationType;

    /**
     * Builds the exit/share dialog without showing it; onBackPressed and the exit-ad close
     * callback call show later.
     */
    public void setupShareDialog() {
        shareDialog = new Dialog(this);
        shareDialog.setContentView(R.layout.share_dailog);

        Window window = shareDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // Anchors the dialog to the bottom of the screen and removes the blur-behind flag from the
        // window attributes.
        params.gravity = Gravity.BOTTOM;
        params.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(params);
        // Full width, height wrapping the content; this runs after setContentView so the views
        // exist for the lookups below.
        shareDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout container = shareDialog.findViewById(R.id.hscrollContainer2);
        ImageView imgHeader = shareDialog.findViewById(R.id.img_header);
        TextView txtNoExit = shareDialog.findViewById(R.id.txtNoExit);
        TextView txtYesExit = shareDialog.findViewById(R.id.txtYesExit);

        // Same mediation choice as onCreate: "0" loads a native ad with code "11", anything else a
        // banner ad with code "3"; each listener is given the container and the header image.
        if (ConfigHelper.getString("Mediation", "0").equals("0")) {
            ResultNativeAd rewardedAdHelper = new ResultNativeAd();
            rewardedAdHelper.load(this, container, "11");
            rewardedAdHelper.listener = new ShareDialogNativeAdListener(this, container, imgHeader);
        } else {
            ResultBannerAd resultBannerAds;
            resultBannerAds = new ResultBannerAd();
            resultBannerAds.load(this, container, "3");
            resultBannerAds.listener = new ShareDialogBannerAdListener(this, container, imgHeader);
        }

        // "Yes" dismisses the dialog and then finishes this activity together with all activities
        // below it in the task, which closes the app.
        txtYesExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                finishAffinity();
            }
        });
        txtNoExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
    }

    /**
     * Creates the manager, registers installListener and then requests info for this package; the
     * lambda runs when that info arrives.
     */
    public void checkForAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this);

        appUpdateManager.registerListener(installListener);

        // A flexible update is tried first and an immediate one second, both only when an update
        // is available; otherwise a downloaded update leads to the install snackbar and any other
        // case is only logged.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, FirstActivity.this, updateRequestCode);
                } catch (IntentSender.SendIntentException e) {
                    // A failed start is only logged; the check is not retried until the next
                    // onCreate.
                    e.printStackTrace();
                }
            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, FirstActivity.this, updateRequestCode);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                // After the update is downloaded, show a notification
                // and request user confirmation to restart the app.
                showUpdateReadySnackbar();
            } else {
                Log.e("error", "checkForAppUpdateAvailability: something else");
            }
        });
    }

    /**
     * The snackbar uses LENGTH_INDEFINITE, so it stays until dismissed or replaced; its Install
     * action completes the update through the manager.
     */
    public final void showUpdateReadySnackbar() {
        Snackbar snackbar = Snackbar.make(snackbarContainer, "New app is ready!", Snackbar.LENGTH_INDEFINITE);
        View.OnClickListener listener = view -> {
            // Guards against the manager being null before the action calls into it.
            if (appUpdateManager != null) {
                appUpdateManager.completeUpdate();
            }
        };

        TextView actionTextView = ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView();

        // The literal "Install" is never empty and listener is assigned just above, so the else
        // branch always runs and the action is shown.
        if (TextUtils.isEmpty("Install") || listener == null) {
            actionTextView.setVisibility(View.GONE);
            actionTextView.setOnClickListener(null);
        } else {
            actionTextView.setVisibility(View.VISIBLE);
            actionTextView.setText("Install");
            snackbar.setAction("Install", listener);
        }

        // getColor returns a resolved color int, not a resource id, which is what setTextColor
        // expects.
        int textColorId = getResources().getColor(R.color.install_color);
        // The action view is fetched again from the same content layout before coloring it.
        actionTextView = ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView();
        actionTextView.setTextColor(textColorId);

        snackbar.show();
    }

    /**
     * Static entry point used by installListener to show the snackbar.
     */
    public static void onUpdateDownloaded(FirstActivity activity) {
        activity.showUpdateReadySnackbar();
    }

    public static AppUpdateManager getAppUpdateManager(FirstActivity activity) {
        return activity.appUpdateManager;
    }

    /**
     * Any rating change, not a particular star value, leads to the store page; the "no" view only
     * dismisses the dialog.
     */
    public void showRateDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.rate_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Window window = dialog.getWindow();

        TextView txtNoExit = dialog.findViewById(R.id.txtNoExit);
        RatingBar ratingBar = dialog.findViewById(R.id.rate);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Stores check_rate_done as false in the "GCM" preferences; commit writes
                // synchronously, so the value is saved before the store opens.
                SharedPreferences.Editor edit = FirstActivity.this.getSharedPreferences("GCM", MODE_PRIVATE).edit();
                edit.putBoolean("check_rate_done", false);
                edit.commit();
                ratePending = false;

                // Uses the application context's package name, so the store page is always this
                // app's own listing.
                Intent browseIntent =
                        new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + (FirstActivity.this.getApplicationContext()).getPackageName()));
                startActivity(browseIntent);
                dialog.dismiss();
            }
        });
        txtNoExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_activity);


        // Field prefs and the local below both open the same private "GCM" file.
        prefs = getSharedPreferences("GCM", Context.MODE_PRIVATE);
        apiKey = prefs.getString("api_key", "");

        // An empty key means none is stored yet; fetchApiKey starts a background token fetch when
        // online and otherwise shows a toast.
        if (apiKey.equals("")) {
            fetchApiKey();
        }

        getSharedPreferences("GCM", Context.MODE_PRIVATE);
        // This local shadows the field; the later api_key read goes through it and sees the same
        // file.
        SharedPreferences prefs = getSharedPreferences("GCM", Context.MODE_PRIVATE);
        Toolbar toolbar = findViewById(R.id.tool_bar);

        hscrollContainer = findViewById(R.id.hscrollContainer2);
        headerImage = findViewById(R.id.img_header);
        progressBar = findViewById(R.id.progress_HistoryLoader);
        privacyPolicyText = (TextView) findViewById(R.id.text_privacy_policy);

        TextView textTitle_Text = (TextView) findViewById(R.id.text_title);
        disclaimerText = (TextView) findViewById(R.id.text_disclaimer);
        moreLayout = (LinearLayout) findViewById(R.id.ly_more);
        rateLayout = (LinearLayout) findViewById(R.id.ly_rate);
        shareLayout = (LinearLayout) findViewById(R.id.ly_share);
        adLayout = (LinearLayout) findViewById(R.id.ly_ad);
        snackbarContainer = findViewById(R.id.snackbar_container);

        headerImage = findViewById(R.id.img_header);
        tradingCard = findViewById(R.id.cardview_treading);
        newUpdateCard = findViewById(R.id.cardview_new_update);

        CardView cardViewThree = findViewById(R.id.card_view);
        quizCard = findViewById(R.id.quiz_cv);
        oneLinerCard = findViewById(R.id.one_line_cv);
        shortcutCard = findViewById(R.id.shortcut_cv);
        topTenCard = findViewById(R.id.top_ten_cv);


        tradingTitleText = findViewById(R.id.text_title_treading_app);
        newUpdateTitleText = findViewById(R.id.text_title_new_update_app);

        tradingAppsRecycler = findViewById(R.id.recycler_view_trading_app);
        staticRecyclerView = findViewById(R.id.recycler_view_static);
        newUpdateAppsRecycler = findViewById(R.id.recycler_view_new_update_app);
        // All three recycler views scroll horizontally and are not reversed.
        staticRecyclerView.setLayoutManager(new LinearLayoutManager(FirstActivity.this, LinearLayoutManager.HORIZONTAL, false));
        newUpdateAppsRecycler.setLayoutManager(new LinearLayoutManager(FirstActivity.this, LinearLayoutManager.HORIZONTAL, false));
        tradingAppsRecycler.setLayoutManager(new LinearLayoutManager(FirstActivity.this, LinearLayoutManager.HORIZONTAL, false));

        mediationType = ConfigHelper.getString("Mediation", "0");

        // "0" loads a native ad with code "11" into hscrollContainer and starts the interstitial
        // helper; anything else loads a banner with code "5" and starts the rewarded helper.
        if (mediationType.equals("0")) {
            nativeAdLoader = new ResultNativeAd();
            nativeAdLoader.load(this, hscrollContainer, "11");
            nativeAdLoader.listener = new NativeAdLoadListener(this);
            showDateInterstitialAd();

        } else {

            mediationAdLoader = new ResultBannerAd();
            mediationAdLoader.load(this, hscrollContainer, "5");
            mediationAdLoader.listener = new BannerAdLoadListener(this);
            showDateBannerAd();
        }

        // The exit ad starts loading here so it can be ready by the first back press.
        loadExitAd();



        adLayout.setOnClickListener(new AdLayoutClickListener(this));

        topTenCard.setOnClickListener(new TopTenClickListener(this));


        oneLinerCard.setOnClickListener(new OneLinerClickListener(this));

        quizCard.setOnClickListener(new QuizClickListener(this));

        shortcutCard.setOnClickListener(new ShortcutClickListener(this));



        privacyPolicyText.setOnClickListener(new PrivacyPolicyClickListener(this));

        disclaimerText.setOnClickListener(new DisclaimerClickListener(this));

        moreLayout.setOnClickListener(new MoreAppsClickListener(this));

        rateLayout.setOnClickListener(new RateClickListener(this));

        shareLayout.setOnClickListener(new ShareClickListener(this));
        privacyPolicyText.setOnClickListener(new PrivacyPolicyClickListener(this));

        disclaimerText.setOnClickListener(new DisclaimerClickListener(this));



        apiKey = prefs.getString("api_key", "");

        adDate = ConfigHelper.getString("ad_date", "");

        String adData = ConfigHelper.getString("ad_data", "");

        // Ad data is fetched again when its date or data is missing, or when the stored date is
        // before today; a date equal to today keeps the cache.
        if (adDate.equals("") || adData.equals("")) {
            AdDataFetcher.fetch();
        } else {
            boolean result = isDateBeforeToday(adDate);
            if (result) {
                AdDataFetcher.fetch();
            }
        }

        // check app for update;
        checkForAppUpdate();


        String recData = ConfigHelper.getString("rec_data", "");

        String recommendedDate = ConfigHelper.getString("recommanded_date", "");


        // Recommended apps follow the same rule, but a valid same-day cache is parsed straight
        // from "rec_data" without any network call.
        if (recommendedDate.equals("") || recData.equals("")) {
            fetchRecommendedApps();
        }else{

            boolean result = isDateBeforeToday(recommendedDate);

            if (result) {
                fetchRecommendedApps();
            }else{
                try {
                    JSONObject jsonObject = new JSONObject(recData);
                    parseRecommendedApps(jsonObject);

                } catch (JSONException e) {
                    // Cached text that is not valid JSON is only logged; the lists keep their
                    // layout defaults until the next refresh.
                    e.printStackTrace();
                }
            }
        }

        // get Animation Load
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);


        topTenCard.startAnimation(myAnim);
        oneLinerCard.startAnimation(myAnim);
        quizCard.startAnimation(myAnim);
        shortcutCard.startAnimation(myAnim);

        // Runs last, so the share dialog exists before the first back press can be handled.
        setupShareDialog();
    }



    /**
     * Saves App_Version, hides the progress bar, appends each RecomendedApps entry and then splits
     * them by type: "1" goes to the new-update list, "3" to the trading list, and other types are
     * dropped.
     */
    public final void parseRecommendedApps(JSONObject response) {
        try {


            // A missing App_Version throws to the outer catch, which clears recommanded_date so
            // the next launch fetches again; nothing after this line runs in that case.
            ConfigHelper.putString("app_version", response.getString("App_Version"));

            progressBar.setVisibility(View.GONE);

            try {
                // A missing field inside an entry stops the loop at that entry; entries parsed
                // before it are kept and the split below still runs.
                JSONArray jsonArray = response.getJSONArray("RecomendedApps");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject appObject = jsonArray.getJSONObject(i);
                    RecommendedApp model = new RecommendedApp();
                    model.name = appObject.getString("name");
                    model.icon = appObject.getString("icon");
                    model.icon2 = appObject.getString("icon2");
                    model.icon3 = appObject.getString("icon3");
                    model.link = appObject.getString("link");
                    model.type = appObject.getString("type");
                    recommendedApps.add(model);

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            ArrayList<RecommendedApp> newUpdates = new ArrayList<>();
            ArrayList<RecommendedApp> tradingApps = new ArrayList<>();



            for (int i = 0 ; i < recommendedApps.size() ; i++){

                if (recommendedApps.get(i).type.equals("1")){

                    newUpdates.add(recommendedApps.get(i));
                }else if (recommendedApps.get(i).type.equals("3")){

                    tradingApps.add(recommendedApps.get(i));
                }
            }

            // An empty group hides both its title and its card; otherwise a new adapter is created
            // each time, with 2 and "1" for new updates.
            if (newUpdates.isEmpty()){
                newUpdateTitleText.setVisibility(View.GONE);
                newUpdateCard.setVisibility(View.GONE);
            }else{
                newUpdateTitleText.setVisibility(View.VISIBLE);
                newUpdateCard.setVisibility(View.VISIBLE);
                newUpdateAdapter = new RecommendedAppsAdapter(FirstActivity.this, newUpdates, 2, "1");
                newUpdateAppsRecycler.setAdapter(newUpdateAdapter);
            }

            // Same handling for trading apps, whose adapter gets 4 and "2".
            if (tradingApps.isEmpty()){
                tradingTitleText.setVisibility(View.GONE);
                tradingCard.setVisibility(View.GONE);
            }else{
                tradingTitleText.setVisibility(View.VISIBLE);
                tradingCard.setVisibility(View.VISIBLE);
                tradingAdapter = new RecommendedAppsAdapter(FirstActivity.this, tradingApps, 4, "2");
                tradingAppsRecycler.setAdapter(tradingAdapter);

            }


            String apVersion = ConfigHelper.getString("app_version", "" + "1.1");

            if (!apVersion.isEmpty()) {
                double apkVersionNumber = Double.parseDouble(ConfigHelper.getString("app_version", "" + "1.1"));
                double appVersion = Double.parseDouble("1.1");
            }

        } catch (JSONException e) {

            // Clearing the date makes the next onCreate treat the cache as missing and fetch
            // again.
            ConfigHelper.putString("recommanded_date", "");
            e.printStackTrace();
        }

    }

    public void fetchApiKey() {
        // The token fetch runs on an AsyncTask; when offline the key stays empty and the next
        // onCreate tries again.
        if (FCMActivity.isNetworkAvailable(getApplicationContext())) {
            TokenFetchTask tokenFetchTask = new TokenFetchTask(this);
            tokenFetchTask.execute();
        }
        else {
            Toast.makeText(getBaseContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a non-OK result for the update request is logged; nothing retries the update.
        if (requestCode == updateRequestCode) {

            if (resultCode != RESULT_OK) {
                Log.e("code", "onActivityResult: app download failed");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // nextInt(2) gives 0 or 1 with equal chance; a loaded exit ad is shown first, and its
        // close callback later opens the screen for this choice.
        randomChoice = new Random().nextInt(2);
        if (randomChoice == 0) {
            ExitAdHelper exit = this.exitAd;
            // instanceof is also false when exitAd is null, in which case a back press does
            // nothing.
            if(exit instanceof ExitAdHelper) {
                if(exit.isLoaded()) {
                    exit.show();
                }else{

                    // Without a loaded ad, choice 0 opens RecomendedAppsDialog directly and choice
                    // 1 shows the share dialog.
                    startActivity(new Intent(this, RecomendedAppsDialog.class));
                }

            }

        } else {
            ExitAdHelper exit = this.exitAd;
            if(exit instanceof ExitAdHelper) {
                if(exit.isLoaded()) {
                    exit.show();
                }else{
                    shareDialog.show();
                }

            }


        }
    }


    /**
     * Replaces adObject with a new interstitial helper and starts loading it; the close callback
     * carries the navigation.
     */
    public void showDateInterstitialAd() {
        adObject = new InterstitialAdHelper();
        ((InterstitialAdHelper) adObject).listener = new InterstitialAdHelper.Listener() {
            @Override public void onAdFailed() {}
            @Override public void onAdLoaded() {}
            @Override public void onAdClosed() {
                // A fresh helper starts loading before navigating, so another ad can be ready for
                // the next selection; then, for example, selectedTitleIndex 3 sends "Quiz (MCQ)"
                // to DateActivity.
                showDateInterstitialAd();
                if (selectedTitleIndex == 1){
                    Intent intent = new Intent(FirstActivity.this, DateActivity.class);
                    intent.putExtra("title_Name", titles[0]);
                    startActivity(intent);
                }
                else if (selectedTitleIndex == 2){
                    Intent intent = new Intent(FirstActivity.this, DateActivity.class);
                    intent.putExtra("title_Name", titles[1]);
                    startActivity(intent);
                }
                else if (selectedTitleIndex == 3){
                    Intent intent = new Intent(FirstActivity.this, DateActivity.class);
                    intent.putExtra("title_Name", titles[2]);
                    startActivity(intent);
                }
                else if (selectedTitleIndex == 4){
                    Intent intent = new Intent(FirstActivity.this, DateActivity.class);
                    intent.putExtra("title_Name", titles[3]);
                    startActivity(intent);
                }

            }
            @Override public void onAdOpened() {}


        };
        ((InterstitialAdHelper) this.adObject).load(this);
    }

    /**
     * Replaces exitAd and starts loading; after each close it reloads itself and then opens the
     * screen chosen by randomChoice.
     */
    public void loadExitAd() {
        exitAd = new ExitAdHelper();
        exitAd.listener = new ExitAdHelper.Listener() {
            @Override
            public void onAdFailed() {}

            @Override public void onAdLoaded() {}

            @Override
            public void onAdClosed() {
                // Reloading before navigating keeps an exit ad in progress for the next back
                // press.
                loadExitAd();
                if (randomChoice == 0){
                    Intent intent = new Intent(FirstActivity.this,RecomendedAppsDialog.class);
                    startActivity(intent);
                }else {
                    shareDialog.show();
                }
            }

            @Override
            public void onAdOpened() {

            }
        };
        this.exitAd.load(this);
    }


    /**
     * Rewarded-helper version of showDateInterstitialAd, used when mediation is not "0"; its close
     * callback uses the same title mapping.
     */
    public void showDateBannerAd() {
        adObject = new RewardedAdHelper();
        ((RewardedAdHelper) adObject).listener = new RewardedAdHelper.Listener() {
            @Override
            public void onAdFailed() {

            }

            @Override
            public void onAdLoaded() {

            }

            @Override public void onAdClosed() {
                // Reloads first, then maps selectedTitleIndex 1 to 4 to titles[0] to titles[3];
                // index 0 just reloads and opens nothing.
                showDateBannerAd();
                if (selectedTitleIndex == 1){
                    Intent intent = new Intent(FirstActivity.this, DateActivity.class);
                    intent.putExtra("title_Name", titles[0]);
                    startActivity(intent);
                }
                else if (selectedTitleIndex == 2){
                    Intent intent = new Intent(FirstActivity.this, DateActivity.class);
                    intent.putExtra("title_Name", titles[1]);
                    startActivity(intent);
                }
                else if (selectedTitleIndex == 3){
                    Intent intent = new Intent(FirstActivity.this, DateActivity.class);
                    intent.putExtra("title_Name", titles[2]);
                    startActivity(intent);
                }
                else if (selectedTitleIndex == 4){
                    Intent intent = new Intent(FirstActivity.this, DateActivity.class);
                    intent.putExtra("title_Name", titles[3]);
                    startActivity(intent);
                }

            }

            @Override
            public void onAdOpened() {

            }
        };
        ((RewardedAdHelper) adObject).load(this);
    }

    /**
     get date
     **/
    public final String getCurrentDateString() {
        // Formats the current time with dateFormat; the result stamps recommanded_date and is the
        // "today" side of isDateBeforeToday.
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
        return dateFormat.format(c.getTime());
    }

    public final void fetchRecommendedApps() {
        // When offline nothing happens, and the progress bar keeps whatever visibility it had.
        if (FCMActivity.isNetworkAvailable(this))
        {
            progressBar.setVisibility(View.VISIBLE);

            // Sends app_code and android_id as parameters of a request to the /recommended server
            // URL.
            String url = ServerUrls.buildUrl("/recommended");
            NetworkRequest.Builder params = new NetworkRequest.Builder<>(url);


            String value = StringHelper.join("", "YOUR_APP_CODE");
            params.queryParameters.put("app_code", value);
            params.queryParameters.put("android_id", "1234");
            params.priority = Priority.MEDIUM;
            NetworkRequest request = new NetworkRequest<>(params);
            // On success it caches the raw response and today's date and then parses it; on error
            // it clears recommanded_date so the next launch retries. The progress bar is hidden in
            // both cases.
            request.execute(new ResponseListener() {
                @Override
                public void onResponse(JSONObject response) {
                    progressBar.setVisibility(View.GONE);

                    ConfigHelper.putString("rec_data", response.toString());
                    ConfigHelper.putString("recommanded_date", getCurrentDateString());
                    parseRecommendedApps(response);
                }

                @Override
                public void onError(RequestError error) {
                    ConfigHelper.putString("recommanded_date", "");
                    Log.e("Error", "" + error);
                    progressBar.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Parses both the given string and today's formatted date at day precision, so a date from
     * today returns false and only earlier days, or an unreadable date, return true.
     */
    public final boolean isDateBeforeToday(String date) {
        Date strDate = null;
        // A string that fails to parse (say, written under another locale) counts as before
        // today, so the refetch stamps it again in the current format.
        try {
            strDate = dateFormat.parse(date);
        } catch (ParseException e1) {
            e1.printStackTrace();
            return true;
        }

        Date strCurrentDate = null;
        try {
            strCurrentDate = dateFormat.parse(getCurrentDateString());
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        try {
            if (strDate.compareTo(strCurrentDate) < 0) {
                System.out.println("strCurrentDate is Greater than strDate");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // App install Listener
    public InstallStateUpdatedListener installListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            // A downloaded update shows the install snackbar, an installed one unregisters this
            // listener from the manager when it exists, and any other status is only logged.
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                FirstActivity.onUpdateDownloaded(FirstActivity.this);
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                if (FirstActivity.getAppUpdateManager(FirstActivity.this) != null) {
                    FirstActivity.getAppUpdateManager(FirstActivity.this).unregisterListener(installListener);
                }
            } else {
                Log.e("error", "InstallStateUpdatedListener: state: " + state.installStatus());
            }
        }
    };
}
