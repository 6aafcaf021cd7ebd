/*
 * Activity_OneLine's lines.
 */
package unnamed;

import android.view.View;

import com.melbeno.ckafairmonthy.R;

import java.util.List;

public class OneLineAdapter extends RowAdapter<OneLineItem> {

    public OneLineAdapter(List<OneLineItem> items) {
        super(items, R.layout.row_oneline);
    }

    @Override
    public void bind(View row, OneLineItem item) {
        // Each row shows only the line text, in the row_title TextView of row_oneline.
        setText(row, R.id.row_title, item.line);
    }
}
