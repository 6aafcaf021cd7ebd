/*
 * The "One Liner" card (title 2).
 */
package unnamed;

import com.melbeno.ckafairmonthy.Activity.FirstActivity;

public class OneLinerClickListener extends TitleCardClickListener {

    public OneLinerClickListener(FirstActivity activity) {
        // Index 2 picks the One Liner title from the home screen's titles.
        super(activity, 2);
    }
}
