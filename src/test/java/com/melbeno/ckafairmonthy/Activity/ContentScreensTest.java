/*
 * Tests of the date list and the four content screens against the server's replies. Each screen
 * opens with the extras title_Name, id and data, waits for rows through row, and checks the row
 * texts and the intents the rows send. open and row are shared static helpers that AdsTest also
 * uses. The last test repoints server_url at a missing path to cover a failed request.
 */
package com.melbeno.ckafairmonthy.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbeno.ckafairmonthy.AppTestSupport;
import com.melbeno.ckafairmonthy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import unnamed.ConfigHelper;

@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {
    /**
     * Set per test by setUp; its url() prefixes the image URLs expected in replies.
     */
    StandInServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.useServer();
    }

    /**
     * Passes the home title, the date's id and its label as title_Name, id and data, the extras
     * each content screen here is given.
     */
    static <T extends Activity> T open(Class<T> screen, String title, int id, String date) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("title_Name", title).putExtra("id", id).putExtra("data", date);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Row i once the reply is listed and the shimmer is gone. */
    static View row(Activity a, int i) {
        // Waits until at least i+1 rows are laid out, then checks the shimmer has hidden, since
        // rows appear only once the reply is listed.
        RecyclerView list = a.findViewById(R.id.recycler_view);
        AppTestSupport.waitUntil(() -> list.getChildCount() > i);
        assertEquals(View.GONE, a.findViewById(R.id.shimmer_view_container).getVisibility());
        return list.getChildAt(i);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void aDateOpensTheScreenOfItsTitle() {
        // The four titles and screens share one order, so index i pairs each title with the screen
        // its dates open.
        String[] titles = {"Top 10 Update", "One Liner", "Quiz (MCQ)", "Shortcut (Q & A)"};
        Class<?>[] screens = {Activity_Top_Ten.class, Activity_OneLine.class, Activity_Quiz.class, Activity_Shortcut.class};
        for (int i = 0; i < 4; i++) {
            // DateActivity is opened with id 0 and no date; the test expects its rows to come from
            // the server, with December 2026 first and November 2026 second.
            DateActivity a = open(DateActivity.class, titles[i], 0, null);
            assertEquals(titles[i], a.getSupportActionBar().getTitle());
            assertEquals("November 2026", text(row(a, 1), R.id.row_title));
            row(a, 0).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(titles[i], next.getStringExtra("title_Name"));
            // Row 0 carries id 3 and the label December 2026, the same values the other tests pass
            // to the content screens.
            assertEquals(3, next.getIntExtra("id", 0));
            assertEquals("December 2026", next.getStringExtra("data"));
        }
    }

    @Test
    public void topTenListsTheDateAndOpensDetails() {
        Activity_Top_Ten a = open(Activity_Top_Ten.class, "Top 10 Update", 3, "December 2026");
        // The content screen's action bar shows the date label, not the home title.
        assertEquals("December 2026", a.getSupportActionBar().getTitle());
        View first = row(a, 0);
        assertEquals("Largest ocean", text(first, R.id.row_title));
        first.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Activity_TopTenDetais.class.getName(), next.getComponent().getClassName());
        assertEquals("Top 10 Update", next.getStringExtra("title_Name"));
        assertEquals("Largest ocean", next.getStringExtra("title"));
        assertEquals("The Pacific is the largest and deepest ocean on Earth.", next.getStringExtra("description"));
        // The image extra is the full URL from the reply, built on the server's own address.
        assertEquals(server.url() + "/images/top10.png", next.getStringExtra("images"));
    }

    @Test
    public void detailsShowTextAndTheServersImage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_TopTenDetais.class)
                .putExtra("title_Name", "Top 10 Update").putExtra("title", "Largest ocean")
                .putExtra("description", "Pacific").putExtra("images", server.url() + "/images/top10.png");
        Activity_TopTenDetais a = Robolectric.buildActivity(Activity_TopTenDetais.class, intent).setup().get();
        assertEquals("Top 10 Update", a.getSupportActionBar().getTitle());
        assertEquals("Largest ocean", a.titleView.getText().toString());
        assertEquals("Pacific", a.descriptionView.getText().toString());
        Drawable placeholder = a.imageView.getDrawable();
        // Waits until the loaded image replaces the placeholder drawable, then compares widths to
        // show that a different picture arrived.
        AppTestSupport.waitUntil(() -> a.imageView.getDrawable() != placeholder);
        assertNotEquals(placeholder.getIntrinsicWidth(), a.imageView.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void oneLinerListsLines() {
        View first = row(open(Activity_OneLine.class, "One Liner", 3, "December 2026"), 0);
        assertEquals("Canberra is the capital of Australia.", text(first, R.id.row_title));
    }

    @Test
    public void shortcutListsQuestionsAndAnswers() {
        View first = row(open(Activity_Shortcut.class, "Shortcut (Q & A)", 3, "December 2026"), 0);
        assertEquals("Which planet is known as the Red Planet?", text(first, R.id.row_title));
        assertEquals("Mars", text(first, R.id.row_detail));
    }

    @Test
    public void importantListsTheIdsItems() {
        // Activity_Impotent is opened with a null title and id 2; its first item fills both
        // row_title and row_detail.
        View first = row(open(Activity_Impotent.class, null, 2, "November 2026"), 0);
        assertEquals("World Health Organization", text(first, R.id.row_title));
        assertEquals("A UN agency founded in 1948, based in Geneva.", text(first, R.id.row_detail));
    }

    @Test
    public void aFailedRequestHidesTheShimmer() {
        // Repointing server_url at a path the server lacks makes the request fail.
        ConfigHelper.putString("server_url", server.url() + "/missing");
        Activity_Impotent a = open(Activity_Impotent.class, null, 3, "December 2026");
        AppTestSupport.waitUntil(() -> a.shimmerView.getVisibility() == View.GONE);
        // recyclerView stays null because no list was shown.
        assertNull(a.recyclerView);
    }
}
