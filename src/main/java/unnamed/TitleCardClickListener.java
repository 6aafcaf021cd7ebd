/*
 * A home card: remembers which title it opens (1 to 4) in selectedTitleIndex, then shows the
 * loaded full-screen ad in adObject (an InterstitialAdHelper, or the RewardedAdHelper that extends
 * it), whose close opens the title; without a loaded ad it opens DateActivity with the title.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.melbeno.ckafairmonthy.Activity.DateActivity;
import com.melbeno.ckafairmonthy.Activity.FirstActivity;

public class TitleCardClickListener implements View.OnClickListener {
    public final FirstActivity activity;
    public final int index;

    public TitleCardClickListener(FirstActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        activity.selectedTitleIndex = index;
        if (activity.adObject instanceof InterstitialAdHelper && ((InterstitialAdHelper) activity.adObject).isLoaded()) {
            ((InterstitialAdHelper) activity.adObject).show();
        } else {
            Intent intent = new Intent(activity, DateActivity.class);
            intent.putExtra("title_Name", activity.titles[index - 1]);
            activity.startActivity(intent);
        }
    }
}
