/*
 * Tests of full-screen and banner ads around navigation. Closing the home ad opens the remembered
 * title, and a failed home banner gives way to the header image. On content screens, back either
 * finishes directly or, with a loaded ad, shows the ad and leaves only when it closes. LoadedAd
 * replaces a screen's adHelper to force the loaded-ad path.
 */
package com.melbeno.ckafairmonthy.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.melbeno.ckafairmonthy.AppTestSupport;
import com.melbeno.ckafairmonthy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.InterstitialAdHelper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void setUp() {
        AppTestSupport.useServer();
    }

    @Test
    public void closedAdOpensTheChosenTitle() {
        FirstActivity a = Robolectric.setupActivity(FirstActivity.class);
        while (shadowOf(a).getNextStartedActivity() != null) ;
        // Index 3 maps to titles[2], "Quiz (MCQ)", by the index-minus-one rule of the title cards.
        a.selectedTitleIndex = 3;
        ((InterstitialAdHelper) a.adObject).listener.onAdClosed();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Quiz (MCQ)", next.getStringExtra("title_Name"));
    }

    @Test
    public void failedHomeSlotShowsHeader() {
        FirstActivity a = Robolectric.setupActivity(FirstActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // With the home banner slot failed, its container hides and the header image shows in its
        // place.
        assertEquals(View.GONE, a.hscrollContainer.getVisibility());
        assertEquals(View.VISIBLE, a.headerImage.getVisibility());
    }

    @Test
    public void backWithoutAdClosesContentScreen() {
        Intent i = new Intent().putExtra("id", 3).putExtra("data", "December 2026");
        Activity_Shortcut a = Robolectric.buildActivity(Activity_Shortcut.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup banner = a.findViewById(R.id.hscrollContainer);
        // The banner ad view is expected as the container's last child.
        assertTrue(banner.getChildAt(banner.getChildCount() - 1) instanceof AdView);
        // With no loaded ad, back finishes the screen directly.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /** A full-screen ad that the service has filled; show records that it was shown. */
    static class LoadedAd extends InterstitialAdHelper {
        boolean shown;

        LoadedAd(Object preloaded) {
            // Reusing the preloaded helper's listener keeps the screen's own close action, which
            // the test fires through onAdClosed.
            listener = ((InterstitialAdHelper) preloaded).listener;
        }

        @Override
        public boolean isLoaded() {
            // Always reporting loaded forces back onto the show path.
            return true;
        }

        @Override
        public void show() {
            shown = true;
        }
    }

    @Test
    public void backWithLoadedAdLeavesWhenTheAdCloses() {
        Activity_OneLine line = ContentScreensTest.open(Activity_OneLine.class, "One Liner", 3, "December 2026");
        LoadedAd ad = new LoadedAd(line.adHelper);
        line.adHelper = ad;
        line.onBackPressed();
        assertTrue(ad.shown);
        // The screen stays open while the ad is up and finishes only from onAdClosed.
        assertFalse(line.isFinishing());
        ad.listener.onAdClosed();
        assertTrue(line.isFinishing());

        Activity_Quiz_Result result = QuizTest.result("7");
        ad = new LoadedAd(result.adHelper);
        result.adHelper = ad;
        result.onBackPressed();
        assertTrue(ad.shown);
        assertFalse(result.isFinishing());
        // No home screen is started until the ad closes; the close then opens FirstActivity and
        // finishes the result screen.
        assertNull(shadowOf(result).getNextStartedActivity());
        ad.listener.onAdClosed();
        assertEquals(FirstActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertTrue(result.isFinishing());
    }
}
