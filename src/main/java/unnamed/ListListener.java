/*
 * The part the five list screens' reply listeners share: each entry of the reply's "data" goes to
 * add, the layout's recycler_view gets a LinearLayoutManager, the shimmer stops and hides, and show
 * binds the adapter, keeps the list in the screen and replays its layout animation. On error the
 * shimmer only stops and hides.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melbeno.ckafairmonthy.R;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ListListener<A extends Activity> implements ResponseListener {
    public A activity;
    public ShimmerFrameLayout shimmerView;

    public ListListener(A activity, ShimmerFrameLayout shimmerView) {
        this.activity = activity;
        this.shimmerView = shimmerView;
    }

    public abstract void add(JSONObject entry);

    public abstract void show(RecyclerView recyclerView);

    @Override
    public void onResponse(JSONObject response) {
        JSONArray data = response.optJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
            add(data.optJSONObject(i));
        }
        RecyclerView recyclerView = activity.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        hideShimmer();
        show(recyclerView);
    }

    @Override
    public void onError(RequestError error) {
        hideShimmer();
    }

    public void hideShimmer() {
        shimmerView.stopShimmer();
        shimmerView.setVisibility(View.GONE);
    }
}
