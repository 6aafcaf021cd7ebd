/*
 * The quiz result's native slot: adContainer shows when the ad loads and hides when it fails.
 */
package unnamed;

import com.melbeno.ckafairmonthy.Activity.Activity_Quiz_Result;

public class ResultNativeListener extends AdSlotListener {

    public ResultNativeListener(Activity_Quiz_Result activity) {
        super(activity.adContainer, null);
    }
}
