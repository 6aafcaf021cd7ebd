/*
 * A row per recommended app: its icon (loaded with Glide) and its name; a tap opens the app's
 * link. The int and String arguments the callers pass are not used by the rows.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melbeno.ckafairmonthy.R;

import java.util.ArrayList;

public class RecommendedAppsAdapter extends RecyclerView.Adapter<RecommendedAppsAdapter.Holder> {
    public Context context;
    public ArrayList<RecommendedApp> apps;

    public RecommendedAppsAdapter(Context context, ArrayList<RecommendedApp> apps, int number, String code) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows come from item_recommended_app, which must hold img_app_icon and txt_app_name for
        // the Holder lookups.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_recommended_app, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RecommendedApp app = apps.get(position);
        // Glide loads the icon from its link asynchronously. Because the load is bound to this
        // view, a pending load is dropped when the view is rebound, so a recycled row does not
        // show the previous app's icon.
        Glide.with(context).load(app.icon).into(holder.icon);
        holder.name.setText(app.name);
        // The lambda captures app, so a tap opens the link of the app most recently bound to this
        // row.
        holder.itemView.setOnClickListener(v ->
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.link))));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Looks up both views once per inflated row, so binding only has to set their content.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.img_app_icon);
            name = view.findViewById(R.id.txt_app_name);
        }
    }
}
