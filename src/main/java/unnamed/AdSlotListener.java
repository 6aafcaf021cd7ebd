/*
 * Shows an ad slot's container when its ad loads and hides it when the ad fails. Where a header
 * image stands in for the slot (home screen, share dialog) it shows in place of a failed ad and
 * hides when the ad shows; slots without one pass null. The named listeners only pick the views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class AdSlotListener {
    public LinearLayout container;
    public ImageView header;

    public AdSlotListener(LinearLayout container, ImageView header) {
        this.container = container;
        this.header = header;
    }

    public void onAdLoaded() {
        container.setVisibility(View.VISIBLE);
        if (header != null) {
            header.setVisibility(View.GONE);
        }
    }

    public void onAdFailed() {
        container.setVisibility(View.GONE);
        if (header != null) {
            header.setVisibility(View.VISIBLE);
        }
    }
}
