/*
 * Lists the /get_gk_imp reply in Activity_Impotent.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melbeno.ckafairmonthy.Activity.Activity_Impotent;

import org.json.JSONObject;

public class ImpotentListener extends ListListener<Activity_Impotent> {

    public ImpotentListener(Activity_Impotent activity) {
        super(activity, activity.shimmerView);
    }

    @Override
    public void add(JSONObject entry) {
        ImpotentItem item = new ImpotentItem();
        item.title = entry.optString("title");
        item.description = entry.optString("description");
        activity.items.add(item);
    }

    @Override
    public void show(RecyclerView recyclerView) {
        // The adapter is given the same list object that add filled, so the rows show every entry
        // of the reply in reply order.
        recyclerView.setAdapter(new ImpotentAdapter(activity.items));
        activity.recyclerView = recyclerView;
        activity.runLayoutAnimation(recyclerView);
    }
}
