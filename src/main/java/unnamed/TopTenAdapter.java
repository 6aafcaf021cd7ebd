/*
 * Activity_Top_Ten's items by title; a row opens Activity_TopTenDetais with the item.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.melbeno.ckafairmonthy.Activity.Activity_TopTenDetais;
import com.melbeno.ckafairmonthy.Activity.Activity_Top_Ten;
import com.melbeno.ckafairmonthy.R;

/**
 * Binds each TopTenItem's title to a row_topten row; tapping a row opens Activity_TopTenDetais
 * with the screen's title and the item's title, description and image URL.
 */
public class TopTenAdapter extends RowAdapter<TopTenItem> {
    public Activity_Top_Ten activity;

    /**
     * Reads activity.items directly, so TopTenListener must fill that list before it creates the
     * adapter.
     */
    public TopTenAdapter(Activity_Top_Ten activity) {
        super(activity.items, R.layout.row_topten);
        this.activity = activity;
    }

    @Override
    public void bind(View row, TopTenItem item) {
        setText(row, R.id.row_title, item.title);
        row.setOnClickListener(view -> {
            Intent intent = new Intent(activity, Activity_TopTenDetais.class);
            // title_Name carries the home title, such as "Top 10 Update", while title carries the
            // item's own heading.
            intent.putExtra("title_Name", activity.title);
            intent.putExtra("title", item.title);
            intent.putExtra("description", item.description);
            intent.putExtra("images", item.image);
            activity.startActivity(intent);
        });
    }
}
