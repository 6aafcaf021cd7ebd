/*
 * The "Top 10 Update" card (title 1).
 */
package unnamed;

import com.melbeno.ckafairmonthy.Activity.FirstActivity;

/**
 * Opens title 1, so TitleCardClickListener reads titles[0] for the DateActivity extra.
 */
public class TopTenClickListener extends TitleCardClickListener {

    public TopTenClickListener(FirstActivity activity) {
        super(activity, 1);
    }
}
