/*
 * Activity_Impotent's items: title and description.
 */
package unnamed;

import android.view.View;

import com.melbeno.ckafairmonthy.R;

import java.util.List;

public class ImpotentAdapter extends RowAdapter<ImpotentItem> {

    public ImpotentAdapter(List<ImpotentItem> items) {
        super(items, R.layout.row_impotent);
    }

    @Override
    public void bind(View row, ImpotentItem item) {
        // Both texts go into the row inflated from row_impotent. That layout must hold row_title
        // and row_detail as TextViews, or setText fails on the lookup or the cast.
        setText(row, R.id.row_title, item.title);
        setText(row, R.id.row_detail, item.description);
    }
}
