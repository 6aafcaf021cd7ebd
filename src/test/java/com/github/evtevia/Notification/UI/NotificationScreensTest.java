/*
 * Robolectric tests of two screens. Dailoge_Text takes its title, buttons, colors and separator
 * from intent extras, and its first button posts the typed field to /updatefield before closing.
 * The category preference path leads from PreferenceActivity to CategorySelectionActivity, whose
 * ticks persist into a new instance. Requests go to the server from AppTestSupport.useServer,
 * which records posted forms and headers.
 */
package com.github.evtevia.Notification.UI;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melbeno.ckafairmonthy.AppTestSupport;
import com.melbeno.ckafairmonthy.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationScreensTest {
    /**
     * Builds the dialog with every extra it styles itself from; the test expects btn_seprator "1"
     * to make the separator line visible.
     */
    Dailoge_Text open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Dailoge_Text.class)
                .putExtra("title", "Your city").putExtra("button1_text", "Send").putExtra("button2_text", "Later")
                .putExtra("title_text_color", "#FFFFFF").putExtra("title_bgcolor", "#3F51B5")
                .putExtra("bgcolor", "#FFFFFF").putExtra("btn_seprator", "1").putExtra("user_field", "city")
                .putExtra("button1_color", "#4CAF50").putExtra("button1_text_color", "#000000")
                .putExtra("button2_color", "#EEEEEE").putExtra("button2_text_color", "#F44336");
        return Robolectric.buildActivity(Dailoge_Text.class, i).setup().get();
    }

    @Test
    public void textDialogShowsExtrasPostsFieldAndCloses() {
        StandInServer server = AppTestSupport.useServer();
        // The API key and ANDROID_ID are stored before the screen starts, because the post sends
        // them as the Apikey header and the android_id field.
        RuntimeEnvironment.getApplication().getSharedPreferences("GCM", 0).edit().putString("api_key", "k1").commit();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
        Dailoge_Text a = open();
        TextView title = a.findViewById(R.id.tv_title), b1 = a.findViewById(R.id.tv_btn1);
        assertEquals("Your city", title.getText().toString());
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        assertEquals(Color.parseColor("#3F51B5"), ((ColorDrawable) title.getBackground()).getColor());
        assertEquals("Send", b1.getText().toString());
        assertEquals(Color.parseColor("#4CAF50"), ((ColorDrawable) b1.getBackground()).getColor());
        assertEquals(Color.parseColor("#F44336"), ((TextView) a.findViewById(R.id.tv_btn2)).getCurrentTextColor());
        assertEquals(View.VISIBLE, a.findViewById(R.id.line).getVisibility());

        // Counting earlier posts first lets get(before) pick the form sent by this click, even if
        // the server already holds others.
        int before = server.posted("/updatefield").size();
        ((EditText) a.findViewById(R.id.e_name)).setText("Pune");
        b1.performClick();
        // Waits until the first button's send has finished the screen before the recorded post is
        // read.
        AppTestSupport.waitUntil(() -> a.isFinishing());
        Map<String, String> form = server.posted("/updatefield").get(before);
        assertEquals("city|Pune|YOUR_APP_CODE|dev1", String.join("|", form.get("user_field"),
                form.get("field_value"), form.get("app_code"), form.get("android_id")));
        assertEquals("k1", server.lastHeaders("/updatefield").get("Apikey"));

        Dailoge_Text b = open();
        // The second button closes the screen at once, so isFinishing holds right after the click.
        b.findViewById(R.id.tv_btn2).performClick();
        assertTrue(b.isFinishing());
    }

    @Test
    public void categoryPreferenceOpensListThatKeepsTicks() {
        PreferenceActivity p = Robolectric.setupActivity(PreferenceActivity.class);
        // Idling the main looper lets the preference list fill before row 0 is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        p.getListView().performItemClick(null, 0, 0);
        Intent next = shadowOf(p).getNextStartedActivity();
        assertEquals(CategorySelectionActivity.class.getName(), next.getComponent().getClassName());

        CategorySelectionActivity c = Robolectric.buildActivity(CategorySelectionActivity.class, next).setup().get();
        c.listView.performItemClick(null, 1, 1);
        // A fresh instance without the earlier intent still shows row 1 ticked and row 0 clear, so
        // the choice is kept outside the activity.
        c = Robolectric.setupActivity(CategorySelectionActivity.class);
        assertTrue(c.listView.isItemChecked(1));
        assertFalse(c.listView.isItemChecked(0));
    }
}
