/*
 * The home screen's ad link: opens the recommended-apps screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.melbeno.ckafairmonthy.Activity.FirstActivity;
import com.melbeno.ckafairmonthy.exit.RecomendedAppsDialog;

/**
 * Holds the home screen so that the click can start the next screen from it, with the home screen
 * as the Context of the intent.
 */
public class AdLayoutClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    public AdLayoutClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, RecomendedAppsDialog.class));
    }
}
