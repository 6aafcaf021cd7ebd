/*
 * Lists the /get_gk_dates reply in DateActivity.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melbeno.ckafairmonthy.Activity.DateActivity;

import org.json.JSONObject;

public class DateListener extends ListListener<DateActivity> {

    public DateListener(DateActivity activity) {
        super(activity, activity.shimmerView);
    }

    @Override
    public void add(JSONObject entry) {
        DateItem item = new DateItem();
        item.id = entry.optInt("id");
        item.date = entry.optString("date");
        activity.items.add(item);
    }

    @Override
    public void show(RecyclerView recyclerView) {
        // The adapter reads activity.items, which add has just filled for every entry.
        recyclerView.setAdapter(new DateAdapter(activity));
        activity.recyclerView = recyclerView;
        activity.runLayoutAnimation(recyclerView);
    }
}
