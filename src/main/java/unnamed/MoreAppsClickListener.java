/*
 * The home screen's more-apps link: opens the developer's page in the store.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melbeno.ckafairmonthy.Activity.FirstActivity;

public class MoreAppsClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    public MoreAppsClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The link opens outside the app, in whichever installed app handles an https view intent.
        // If no app handles it, startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
    }
}
