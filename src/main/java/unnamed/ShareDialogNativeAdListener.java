/*
 * The share dialog's native slot: shows its container when the ad loads and its
 * header image when it fails.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melbeno.ckafairmonthy.Activity.FirstActivity;

public class ShareDialogNativeAdListener extends AdSlotListener {

    public ShareDialogNativeAdListener(FirstActivity activity, LinearLayout container, ImageView header) {
        super(container, header);
    }
}
