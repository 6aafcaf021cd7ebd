/*
 * The home screen's rate link: opens the rate dialog.
 */
package unnamed;

import android.view.View;

import com.melbeno.ckafairmonthy.Activity.FirstActivity;

public class RateClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    public RateClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showRateDialog();
    }
}
