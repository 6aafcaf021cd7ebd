/*
 * The "Shortcut (Q & A)" card (title 4).
 */
package unnamed;

import com.melbeno.ckafairmonthy.Activity.FirstActivity;

public class ShortcutClickListener extends TitleCardClickListener {

    public ShortcutClickListener(FirstActivity activity) {
        super(activity, 4);
    }
}
