/*
 * The home screen's disclaimer link: opens the disclaimer dialog.
 */
package unnamed;

import android.view.View;

import com.melbeno.ckafairmonthy.Activity.FirstActivity;

public class DisclaimerClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    public DisclaimerClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens the dialog through FirstActivity's static method, passing the screen this listener
        // has held since it was constructed.
        FirstActivity.openDisclaimerDialog(activity);
    }
}
