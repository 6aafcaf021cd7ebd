/*
 * The home screen's native slot: shows hscrollContainer when the ad loads and
 * headerImage when it fails.
 */
package unnamed;

import com.melbeno.ckafairmonthy.Activity.FirstActivity;

public class NativeAdLoadListener extends AdSlotListener {

    public NativeAdLoadListener(FirstActivity activity) {
        super(activity.hscrollContainer, activity.headerImage);
    }
}
