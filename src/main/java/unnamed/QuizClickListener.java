/*
 * The "Quiz (MCQ)" card (title 3).
 */
package unnamed;

import com.melbeno.ckafairmonthy.Activity.FirstActivity;

public class QuizClickListener extends TitleCardClickListener {

    public QuizClickListener(FirstActivity activity) {
        super(activity, 3);
    }
}
