/*
 * Lists the /get_gk_top10 reply in Activity_Top_Ten.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melbeno.ckafairmonthy.Activity.Activity_Top_Ten;

import org.json.JSONObject;

/**
 * Fills Activity_Top_Ten's items from each /get_gk_top10 entry, then attaches a TopTenAdapter over
 * that same list and runs the layout animation.
 */
public class TopTenListener extends ListListener<Activity_Top_Ten> {

    public TopTenListener(Activity_Top_Ten activity) {
        super(activity, activity.shimmerView);
    }

    @Override
    public void add(JSONObject entry) {
        TopTenItem item = new TopTenItem();
        // optString turns a missing key into an empty string, so an entry without an image still
        // yields an item and passes an empty URL to the details screen.
        item.title = entry.optString("title");
        item.description = entry.optString("description");
        item.image = entry.optString("image");
        activity.items.add(item);
    }

    @Override
    public void show(RecyclerView recyclerView) {
        recyclerView.setAdapter(new TopTenAdapter(activity));
        activity.recyclerView = recyclerView;
        activity.runLayoutAnimation(recyclerView);
    }
}
