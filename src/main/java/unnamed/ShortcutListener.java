/*
 * Lists the /get_gk_short_qa reply in Activity_Shortcut.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melbeno.ckafairmonthy.Activity.Activity_Shortcut;

import org.json.JSONObject;

/**
 * Turns each /get_gk_short_qa JSON entry into a ShortcutItem on activity.items, then lists them
 * through a ShortcutAdapter, with the shimmer view handed to ListListener.
 */
public class ShortcutListener extends ListListener<Activity_Shortcut> {

    public ShortcutListener(Activity_Shortcut activity) {
        super(activity, activity.shimmerView);
    }

    @Override
    public void add(JSONObject entry) {
        ShortcutItem item = new ShortcutItem();
        // optString gives an empty string for a missing key, so an entry without an answer still
        // adds a row with empty detail.
        item.question = entry.optString("question");
        item.answer = entry.optString("answer");
        activity.items.add(item);
    }

    @Override
    public void show(RecyclerView recyclerView) {
        recyclerView.setAdapter(new ShortcutAdapter(activity.items));
        // Only show assigns activity.recyclerView here, so it stays unset until a reply is listed.
        activity.recyclerView = recyclerView;
        activity.runLayoutAnimation(recyclerView);
    }
}
