/*
 * Activity_Shortcut's question and answer pairs.
 */
package unnamed;

import android.view.View;

import com.melbeno.ckafairmonthy.R;

import java.util.List;

/**
 * Binds each ShortcutItem to a row_shortcut row, with the question as the title text and the
 * answer as the detail text.
 */
public class ShortcutAdapter extends RowAdapter<ShortcutItem> {

    /**
     * ShortcutListener passes the activity's items list after filling it.
     */
    public ShortcutAdapter(List<ShortcutItem> items) {
        super(items, R.layout.row_shortcut);
    }

    @Override
    public void bind(View row, ShortcutItem item) {
        setText(row, R.id.row_title, item.question);
        setText(row, R.id.row_detail, item.answer);
    }
}
