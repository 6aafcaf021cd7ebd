/*
 * Robolectric checks of two screens, each set up as a resumed activity. main's three buttons are
 * clicked in turn and each started intent is read back from the activity's shadow: a share
 * chooser, a market link and FirstActivity, after which main is finishing. qes_detail takes its
 * title from the default preferences' txt_name, colours a chosen answer, moves on after a delay
 * and wraps round at both ends of its questions.
 */
package com.melbeno.ckafairmonthy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.melbeno.ckafairmonthy.Activity.FirstActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {
    @Test
    public void mainButtonsSendTheirIntents() {
        main a = Robolectric.setupActivity(main.class);
        a.btn_sr.performClick();
        // getNextStartedActivity takes the oldest intent not yet read, so each click's intent is
        // checked in the order the buttons were pressed.
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // A chooser carries the share intent it offers in EXTRA_INTENT, so the text is read from
        // that inner intent.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.melbeno.ckafairmonthy"));
        a.btn_rt.performClick();
        assertEquals("market://details?id=com.melbeno.ckafairmonthy", shadowOf(a).getNextStartedActivity().getDataString());
        a.btn_c.performClick();
        assertEquals(FirstActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void assetQuizColoursAnswersWrapsAndCloses() {
        // commit writes at once, so txt_name is in place before setupActivity creates qes_detail
        // and reads the title.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("txt_name", "General Knowledge").commit();
        qes_detail q = Robolectric.setupActivity(qes_detail.class);
        assertEquals("General Knowledge", q.tv_title1.getText().toString());
        assertEquals("Which planet is known as the Red Planet?", q.tv_que.getText().toString());
        assertEquals("  B. Mars", q.tv_que2.getText().toString());
        // Option A is the wrong answer here: it turns red, and the right answer, B, is shown
        // green.
        q.tv_que1.performClick();
        assertEquals(Color.RED, q.tv_que1.getCurrentTextColor());
        assertEquals(Color.GREEN, q.tv_que2.getCurrentTextColor());
        // Moving the main looper's clock on by two seconds runs the delayed step to the next
        // question, which also sets the option colour back to black.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("How many continents are there on Earth?", q.tv_que.getText().toString());
        assertEquals(Color.BLACK, q.tv_que1.getCurrentTextColor());

        // From the second question one click goes to the first and the next click wraps round to
        // the last question.
        q.btn_pre.performClick();
        q.btn_pre.performClick();
        assertEquals("Which is the largest ocean on Earth?", q.tv_que.getText().toString());
        // Next on the last question wraps round to the first, so pos comes back to 0.
        q.btn_next.performClick();
        assertEquals(0, q.pos);

        q.img_back.performClick();
        // idle runs any work the back click posted before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(q.isFinishing());
    }
}
