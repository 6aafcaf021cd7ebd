package com.melbeno.ckafairmonthy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The README's start command: starts the server stand-in, points server_url at it, launches the
 * manifest's launcher activity (or the class given as -Dstart, with -Dextras=key=value,... where a
 * key ending in ":int" gives an int extra), lets the requests settle and prints the screen. Without
 * -Dstart it is also the test that the app starts on its home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void startsAndPrintsTheScreen() throws Exception {
        AppTestSupport.useServer();
        String start = System.getProperty("start", "");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.melbeno.ckafairmonthy");
        if (!start.isEmpty()) {
            intent = new Intent().setClassName("com.melbeno.ckafairmonthy", start);
            for (String pair : System.getProperty("extras", "").split(",")) {
                String[] keyValue = pair.split("=", 2);
                if (keyValue.length < 2) continue;
                if (keyValue[0].endsWith(":int")) {
                    intent.putExtra(keyValue[0].replace(":int", ""), Integer.parseInt(keyValue[1]));
                } else {
                    intent.putExtra(keyValue[0], keyValue[1]);
                }
            }
        }
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }

        StringBuilder screenText = new StringBuilder();
        collect(activity.getWindow().getDecorView(), screenText);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            screenText.append("-- dialog --\n");
            collect(dialog.getWindow().getDecorView(), screenText);
        }
        System.out.println("== " + screen.getSimpleName() + "\n" + screenText);

        if (start.isEmpty()) {
            for (String card : new String[] {"Top 10 Update", "One Liner", "Quiz (MCQ)", "Shortcut (Q & A)"}) {
                assertTrue(card, screenText.toString().contains(card));
            }
        }
    }

    /**
     * Appends the toolbar titles and the texts of the shown text views, in layout order. A toolbar
     * without a title of its own is read through the views inside it.
     */
    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof Toolbar && !TextUtils.isEmpty(((Toolbar) view).getTitle())) {
            out.append("[toolbar] ").append(((Toolbar) view).getTitle()).append('\n');
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
