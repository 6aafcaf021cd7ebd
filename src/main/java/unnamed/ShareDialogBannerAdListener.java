/*
 * The share dialog's banner slot: shows its container when the ad loads and its
 * header image when it fails.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melbeno.ckafairmonthy.Activity.FirstActivity;

public class ShareDialogBannerAdListener extends AdSlotListener {

    public ShareDialogBannerAdListener(FirstActivity activity, LinearLayout container, ImageView header) {
        super(container, header);
    }
}
