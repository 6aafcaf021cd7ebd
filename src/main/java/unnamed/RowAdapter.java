/*
 * The part the five list adapters share: a row inflated from rowLayout for each item, filled by
 * bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Subclasses supply only bind. Items is the screen's own list, so the row count and contents are
 * whatever that list holds when the view lays out.
 */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<T> items;
    public int rowLayout;

    public RowAdapter(List<T> items, int rowLayout) {
        this.items = items;
        this.rowLayout = rowLayout;
    }

    public abstract void bind(View row, T item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        // The subclass is empty because RecyclerView.ViewHolder is abstract and the rows need no
        // extra fields.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position indexes items directly, so the list must not shrink without the adapter being
        // notified.
        bind(holder.itemView, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the view by id within the row and casts it, so id must name a TextView inside the
     * row's layout.
     */
    public static void setText(View row, int id, String text) {
        ((TextView) row.findViewById(id)).setText(text);
    }
}
