/*
 * Lists the /get_gk_one_line reply in Activity_OneLine.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melbeno.ckafairmonthy.Activity.Activity_OneLine;

import org.json.JSONObject;

public class OneLineListener extends ListListener<Activity_OneLine> {

    public OneLineListener(Activity_OneLine activity) {
        super(activity, activity.shimmerView);
    }

    @Override
    public void add(JSONObject entry) {
        OneLineItem item = new OneLineItem();
        // Each "data" entry yields one line. An entry without "line" still adds a row, with empty
        // text.
        item.line = entry.optString("line");
        activity.items.add(item);
    }

    @Override
    public void show(RecyclerView recyclerView) {
        // The adapter shares activity.items with add, so it shows every line collected before this
        // call, in reply order.
        recyclerView.setAdapter(new OneLineAdapter(activity.items));
        activity.recyclerView = recyclerView;
        activity.runLayoutAnimation(recyclerView);
    }
}
