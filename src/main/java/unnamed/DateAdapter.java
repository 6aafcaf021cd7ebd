/*
 * DateActivity's dates; a row opens the screen of the activity's title with that date's id and
 * text.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.melbeno.ckafairmonthy.Activity.Activity_OneLine;
import com.melbeno.ckafairmonthy.Activity.Activity_Quiz;
import com.melbeno.ckafairmonthy.Activity.Activity_Shortcut;
import com.melbeno.ckafairmonthy.Activity.Activity_Top_Ten;
import com.melbeno.ckafairmonthy.Activity.DateActivity;
import com.melbeno.ckafairmonthy.R;

/**
 * Rows read activity.items, which DateListener fills before it creates this adapter.
 * activity.title is read when a row is clicked, not when the row is bound.
 */
public class DateAdapter extends RowAdapter<DateItem> {
    public DateActivity activity;

    public DateAdapter(DateActivity activity) {
        super(activity.items, R.layout.row_date);
        this.activity = activity;
    }

    @Override
    public void bind(View row, DateItem item) {
        setText(row, R.id.row_title, item.date);
        // The lambda captures item, so each row opens its own date, because the listener is set
        // again whenever a recycled row is rebound.
        row.setOnClickListener(view -> {
            // The extras carry three values: title_Name passes the title on, id selects the date's
            // content, and data carries the date text.
            Intent intent = new Intent(activity, screenFor(activity.title));
            intent.putExtra("title_Name", activity.title);
            intent.putExtra("id", item.id);
            intent.putExtra("data", item.date);
            activity.startActivity(intent);
        });
    }

    /**
     * The screen of each home title (FirstActivity's titles[0..3]); "Top 10 Update" is the default.
     */
    public static Class<?> screenFor(String title) {
        // The title must not be null, because a switch on a null String throws. Any other text
        // that no case matches, such as "Top 10 Update", falls to the default.
        switch (title) {
            case "One Liner":
                return Activity_OneLine.class;
            case "Quiz (MCQ)":
                return Activity_Quiz.class;
            case "Shortcut (Q & A)":
                return Activity_Shortcut.class;
            default:
                return Activity_Top_Ten.class;
        }
    }
}
