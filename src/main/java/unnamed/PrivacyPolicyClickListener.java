/*
 * The home screen's privacy-policy link: opens the policy page.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melbeno.ckafairmonthy.Activity.FirstActivity;

public class PrivacyPolicyClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    public PrivacyPolicyClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The policy page opens outside the app, in whichever installed app handles an https view
        // intent, and this screen stays in the back stack beneath it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.gkservice.example/privacy-policy.html")));
    }
}
