/*
 * The home screen's banner slot: shows hscrollContainer when the ad loads and
 * headerImage when it fails.
 */
package unnamed;

import com.melbeno.ckafairmonthy.Activity.FirstActivity;

public class BannerAdLoadListener extends AdSlotListener {

    public BannerAdLoadListener(FirstActivity activity) {
        super(activity.hscrollContainer, activity.headerImage);
    }
}
