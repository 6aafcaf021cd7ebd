/*
 * The quiz result's banner slot: adContainer shows when the ad loads and hides when it fails.
 */
package unnamed;

import com.melbeno.ckafairmonthy.Activity.Activity_Quiz_Result;

public class ResultBannerListener extends AdSlotListener {

    public ResultBannerListener(Activity_Quiz_Result activity) {
        super(activity.adContainer, null);
    }
}
