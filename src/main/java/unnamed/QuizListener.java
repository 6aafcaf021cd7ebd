/*
 * Fills Activity_Quiz's questions from the /get_gk_mcq reply; reply or error, the progress dialog
 * closes.
 */
package unnamed;

import com.melbeno.ckafairmonthy.Activity.Activity_Quiz;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Questions are appended to activity.questions, so a second reply adds to the list rather than
 * replacing it.
 */
public class QuizListener implements ResponseListener {
    public Activity_Quiz activity;

    public QuizListener(Activity_Quiz activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONArray data = response.optJSONArray("data");
        // Reply order is kept: the first "data" entry becomes the first question. Missing fields
        // become empty text, so a question without "answer" matches none of the option keys.
        for (int i = 0; i < data.length(); i++) {
            JSONObject entry = data.optJSONObject(i);
            QuizQuestion question = new QuizQuestion();
            question.question = entry.optString("question");
            question.option1 = entry.optString("option1");
            question.option2 = entry.optString("option2");
            question.option3 = entry.optString("option3");
            question.option4 = entry.optString("option4");
            question.answer = entry.optString("answer");
            activity.questions.add(question);
        }
        // The dialog is dismissed only after the whole list is filled, so the screen stays blocked
        // until every question is in place.
        activity.progressDialog.dismiss();
    }

    @Override
    public void onError(RequestError error) {
        // On error no questions are added, but dismissing the dialog still unblocks the screen.
        activity.progressDialog.dismiss();
    }
}
