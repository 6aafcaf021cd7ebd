/*
 * The home screen's share link: a share chooser with the app's store link.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.melbeno.ckafairmonthy.Activity.FirstActivity;

public class ShareClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    public ShareClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The link is built from getPackageName at run time, so it names whichever package this
        // build is installed as.
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // createChooser shows the app picker every time, even when the user has set a default app
        // for sharing text.
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }
}
