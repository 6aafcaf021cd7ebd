/*
 * Robolectric tests of FirstActivity, the home screen. Its start requests fill the recommended-app
 * lists and store ad settings and the API key through ConfigHelper and the GCM preferences. A
 * same-day cache skips the request, and a stale cache is cleared when the fetch fails. Other tests
 * cover offline start, the title cards, the disclaimer, the links, rating, the back-button exit
 * screens, the flexible update flow and the date rule. start only creates the screen, while home
 * also waits for the requests to answer.
 */
package com.melbeno.ckafairmonthy.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.melbeno.ckafairmonthy.AppTestSupport;
import com.melbeno.ckafairmonthy.R;
import com.melbeno.ckafairmonthy.exit.RecomendedAppsDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ConfigHelper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Prefix of store page links; tests append a package name and compare the result with the
     * intent data.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=";
    /**
     * Same pattern as the stored dates, so today compares directly with recommanded_date and
     * ad_date.
     */
    SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
    String today = f.format(Calendar.getInstance().getTime());

    @Before
    public void setUp() {
        AppTestSupport.useServer();
    }

    FirstActivity start() {
        // Returns as soon as setup ends, without waiting for any request; tests that read state
        // set by the requests use home.
        return Robolectric.buildActivity(FirstActivity.class).setup().get();
    }

    /** Starts home and waits until its requests (lists, ad data, token) have answered. */
    FirstActivity home() {
        FirstActivity a = start();
        AppTestSupport.waitUntil(() -> a.tradingAdapter != null && !cfg("ad_date").isEmpty()
                && !a.getSharedPreferences("GCM", 0).getString("api_key", "").isEmpty());
        return a;
    }

    /**
     * The empty default lets isEmpty checks treat a missing key as unset.
     */
    static String cfg(String key) {
        return ConfigHelper.getString(key, "");
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static void deadServer() {
        // Nothing listens on port 1 of the local host, so requests to it fail.
        ConfigHelper.putString("server_url", "http://127.0.0.1:1");
    }

    @Test
    public void startFillsListsAndStoresAdDataAndApiKey() {
        FirstActivity a = home();
        // Two apps each: the reply's apps split between the new-update and trading lists.
        assertEquals(2, a.newUpdateAdapter.getItemCount());
        assertEquals(2, a.tradingAdapter.getItemCount());
        assertEquals(View.VISIBLE, a.newUpdateCard.getVisibility());
        // Both dates are stored as today, which marks the cache as fresh for a later start on the
        // same day.
        assertEquals(today, cfg("recommanded_date"));
        assertTrue(cfg("rec_data").contains("World Atlas"));
        assertEquals("0", cfg("Mediation"));
        assertEquals("standin/interstitial", cfg("google_interstitial"));
        assertTrue(cfg("ad_data").contains("google_native"));
        assertEquals(today, cfg("ad_date"));
        AppTestSupport.waitUntil(() -> a.newUpdateAppsRecycler.getChildCount() > 0);
        a.newUpdateAppsRecycler.getChildAt(0).performClick();
        // Clicking an app row opens the store page of its package.
        assertEquals(STORE + "example.daily.quiz", next(a).getDataString());
    }

    @Test
    public void sameDayCacheIsSplitByTypeWithoutRequest() {
        deadServer();
        // Single quotes keep the template readable and are swapped for double quotes to give valid
        // JSON.
        String app = "{'name':'n','icon':'i','icon2':'i','icon3':'i','link':'l','type':'%s'}";
        ConfigHelper.putString("rec_data", ("{'App_Version':'1.1','RecomendedApps':["
                + String.format(app, "3") + "," + String.format(app, "2") + "]}").replace('\'', '"'));
        ConfigHelper.putString("recommanded_date", today);
        // With today's date stored, the screen reads the cached rec_data, so the dead server is
        // never needed.
        FirstActivity a = start();
        assertEquals(1, a.tradingAdapter.getItemCount());
        // Of the two cached types, one lands in the trading list and none in new updates, so that
        // adapter is never created and its card and heading hide.
        assertNull(a.newUpdateAdapter);
        assertEquals(View.GONE, a.newUpdateCard.getVisibility());
        assertEquals(View.GONE, a.newUpdateTitleText.getVisibility());
    }

    @Test
    public void failedFetchOfStaleListClearsDate() {
        deadServer();
        ConfigHelper.putString("rec_data", "{}");
        // A past date marks the cache stale, which forces a request that fails against the dead
        // server.
        ConfigHelper.putString("recommanded_date", "01-Jan-2020");
        FirstActivity a = start();
        // The failed fetch empties recommanded_date and hides the progress bar.
        AppTestSupport.waitUntil(() -> cfg("recommanded_date").isEmpty());
        assertEquals(View.GONE, a.progressBar.getVisibility());
    }

    @Test
    public void offlineStartToasts() {
        deadServer();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the active network makes the start report that there is no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        start();
        assertEquals("No Internet Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardsOpenDatesOfTheirTitle() {
        FirstActivity a = home();
        int[] cards = {R.id.top_ten_cv, R.id.one_line_cv, R.id.quiz_cv, R.id.shortcut_cv};
        String[] titles = {"Top 10 Update", "One Liner", "Quiz (MCQ)", "Shortcut (Q & A)"};
        for (int i = 0; i < 4; i++) {
            // With no ad loaded, each card opens DateActivity directly with its title.
            a.findViewById(cards[i]).performClick();
            Intent in = next(a);
            assertEquals(DateActivity.class.getName(), in.getComponent().getClassName());
            assertEquals(titles[i], in.getStringExtra("title_Name"));
        }
    }

    @Test
    public void disclaimerShowsAndOkCloses() {
        FirstActivity a = home();
        a.disclaimerText.performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.disclaimer), shadowOf(d).getMessage());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dismiss settle before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
    }

    @Test
    public void linksSendTheirIntents() {
        FirstActivity a = home();
        a.privacyPolicyText.performClick();
        assertEquals(Intent.ACTION_VIEW, next(a).getAction());
        a.moreLayout.performClick();
        // More leads to the store's developer page.
        assertTrue(next(a).getDataString().contains("/store/apps/developer?id="));
        a.shareLayout.performClick();
        // Share starts a chooser; its wrapped SEND intent holds the app's own store link.
        Intent send = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(STORE + a.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
        a.adLayout.performClick();
        assertEquals(RecomendedAppsDialog.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void rateStoresFlagAndOpensStoreOrCloses() {
        FirstActivity a = home();
        a.rateLayout.performClick();
        // Setting a rating of 4 acts at once: it stores check_rate_done as false, opens the store
        // page and dismisses the dialog, with no button press.
        Dialog d = ShadowDialog.getLatestDialog();
        ((RatingBar) d.findViewById(R.id.rate)).setRating(4);
        // The default of true means the check passes only if false was really stored.
        assertFalse(a.getSharedPreferences("GCM", 0).getBoolean("check_rate_done", true));
        assertEquals(STORE + a.getPackageName(), next(a).getDataString());
        assertFalse(d.isShowing());
        a.rateLayout.performClick();
        d = ShadowDialog.getLatestDialog();
        // The no button only dismisses the dialog.
        d.findViewById(R.id.txtNoExit).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void backOpensExitScreensThatCloseTheApp() {
        FirstActivity a = home();
        // randomChoice can change with each press, so presses repeat until it is 0, the branch
        // that opens RecomendedAppsDialog.
        do a.onBackPressed(); while (a.randomChoice != 0);
        Intent in = next(a);
        assertEquals(RecomendedAppsDialog.class.getName(), in.getComponent().getClassName());
        RecomendedAppsDialog r = Robolectric.buildActivity(RecomendedAppsDialog.class, in).setup().get();
        // The exit screen lists four apps from the server reply.
        assertEquals(4, r.recyclerView.getAdapter().getItemCount());
        r.findViewById(R.id.btn_exit).performClick();
        assertTrue(r.isFinishing());
        // Dismissing first makes the later isShowing check reflect the second loop's presses.
        a.shareDialog.dismiss();
        // Presses repeat until choice 1, which shows shareDialog; its yes button closes the app.
        do a.onBackPressed(); while (a.randomChoice != 1);
        assertTrue(a.shareDialog.isShowing());
        a.shareDialog.findViewById(R.id.txtYesExit).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void downloadedUpdateShowsSnackbarWhoseInstallCompletes() throws Exception {
        FirstActivity a = home();
        // FakeAppUpdateManager replaces the screen's update manager, and installListener is
        // registered on it so the screen receives the install states.
        FakeAppUpdateManager m = new FakeAppUpdateManager(a);
        a.appUpdateManager = m;
        m.registerListener(a.installListener);
        // An update with version code 2 is offered, then a flexible flow runs that the user
        // accepts and that downloads fully.
        m.setUpdateAvailable(2);
        m.startUpdateFlowForResult(m.getAppUpdateInfo().getResult(), AppUpdateType.FLEXIBLE, a, a.updateRequestCode);
        m.userAcceptsUpdate();
        m.downloadStarts();
        m.downloadCompletes();
        // Idling delivers the downloaded state, on which the screen shows its snackbar.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = a.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("New app is ready!", text.getText().toString());
        a.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // The snackbar action starts the install, which shows the install splash.
        assertTrue(m.isInstallSplashScreenVisible());
        m.installCompletes();
    }

    @Test
    public void dateBeforeTodayRule() {
        // Built without setup, so onCreate and its requests never run and only the method itself
        // is tested.
        FirstActivity a = Robolectric.buildActivity(FirstActivity.class).get();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        assertTrue(a.isDateBeforeToday(f.format(yesterday.getTime())));
        assertFalse(a.isDateBeforeToday(today));
        // Text that cannot be parsed counts as before today.
        assertTrue(a.isDateBeforeToday("garbage"));
    }
}
