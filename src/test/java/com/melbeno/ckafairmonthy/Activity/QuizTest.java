/*
 * Tests of Activity_Quiz and Activity_Quiz_Result. They cover a full run from the instructions
 * dialog through three questions to a result intent with right and wrong counts, and the answer
 * letter each option scores. They also check that the instructions stay open when there is no
 * question, and the pass or fail title on the result screen. quiz waits until the question request
 * has answered, and result is static so AdsTest can reuse it.
 */
package com.melbeno.ckafairmonthy.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melbeno.ckafairmonthy.AppTestSupport;
import com.melbeno.ckafairmonthy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.QuizQuestion;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Before
    public void setUp() {
        AppTestSupport.useServer();
    }

    static Activity_Quiz quiz(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Quiz.class).putExtra("id", id);
        Activity_Quiz a = Robolectric.buildActivity(Activity_Quiz.class, intent).setup().get();
        // The progress dialog hides once the question request answers, so the helper returns a
        // screen with its questions in place.
        AppTestSupport.waitUntil(() -> !a.progressDialog.isShowing());
        return a;
    }

    static Activity_Quiz_Result result(String right) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Quiz_Result.class)
                .putExtra("Right", right).putExtra("Wrong", "3");
        return Robolectric.buildActivity(Activity_Quiz_Result.class, intent).setup().get();
    }

    static int background(TextView v) {
        // After an answer, option backgrounds are plain colors, read here as a ColorDrawable.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    static String text(TextView v) {
        return v.getText().toString();
    }

    @Test
    public void quizRunsFromStartToResult() {
        Activity_Quiz a = quiz(2);
        // OK on the instructions dialog shows question 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // The number label is a string resource followed by the 1-based question number.
        assertEquals(a.getString(R.string.txt_exam_question_activity) + 1, text(a.questionNoText));
        assertEquals("3", text(a.totalText));
        assertEquals("What is the capital of Italy?", text(a.questionText));
        a.nextButton.performClick();
        // Next with no option chosen only shows a toast and stays on question 1.
        assertEquals("Please select an answer", ShadowToast.getTextOfLatestToast());
        int green = ContextCompat.getColor(a, R.color.grean);
        a.option3.performClick(); // right: C
        assertEquals("1", text(a.positiveText));
        // A right pick raises the right count to 1 and turns the option green.
        assertEquals(green, background(a.option3));
        a.nextButton.performClick();
        assertEquals(a.getString(R.string.txt_exam_question_activity) + 2, text(a.questionNoText));
        a.option2.performClick(); // wrong: the answer is A
        // A wrong pick turns it red and the correct option green, while the right count stays at
        // 1.
        assertEquals(Color.RED, background(a.option2));
        assertEquals(green, background(a.option1));
        assertEquals("1", text(a.positiveText));
        a.nextButton.performClick();
        a.option4.performClick(); // right: D
        a.nextButton.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Activity_Quiz_Result.class.getName(), next.getComponent().getClassName());
        // Run totals: C right, A missed and D right, so Right is "2" and Wrong is "1", both sent
        // as strings.
        assertEquals("2", next.getStringExtra("Right"));
        assertEquals("1", next.getStringExtra("Wrong"));
    }

    @Test
    public void eachOptionsHintIsTheAnswerKeyItScores() {
        Activity_Quiz a = quiz(0);
        TextView[] options = {a.option1, a.option2, a.option3, a.option4};
        for (int i = 0; i < 4; i++) {
            QuizQuestion q = new QuizQuestion();
            // For i = 2 the answer is "C", so clicking option3 must raise rightCount to 3.
            q.answer = "ABCD".substring(i, i + 1);
            a.questions.add(q);
            // Setting the index directly targets the new question only if id 0 loaded no
            // questions, which the instructions test also expects.
            a.questionIndex = i;
            // Options are re-enabled each round, since a click disables them.
            a.enableOptions();
            options[i].performClick();
            assertEquals(i + 1, a.rightCount);
            assertFalse(options[i].isEnabled());
        }
        assertEquals(0, a.wrongCount);
    }

    @Test
    public void startBeforeAnyQuestionKeepsTheInstructions() {
        Activity_Quiz a = quiz(0);
        Dialog instructions = ShadowDialog.getLatestDialog();
        instructions.findViewById(R.id.btn_ok).performClick();
        // With no question to show, OK leaves the instructions dialog open.
        assertTrue(instructions.isShowing());
    }

    @Test
    public void sevenRightPassesAndBackGoesHome() {
        // With Wrong fixed at "3", seven right passes and six right fails, so the pass line sits
        // between them.
        Activity_Quiz_Result a = result("7");
        assertEquals("You Passed in this Exam", text(a.titleText));
        assertEquals(ContextCompat.getColor(a, R.color.grean), a.titleText.getCurrentTextColor());
        assertEquals("7", text(a.rightText));
        assertEquals("3", text(a.wrongText));
        // Back from the result screen goes to FirstActivity.
        a.onBackPressed();
        assertEquals(FirstActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sixRightFails() {
        Activity_Quiz_Result a = result("6");
        assertEquals("You Failed in this Exam", text(a.titleText));
        assertEquals(ContextCompat.getColor(a, R.color.read), a.titleText.getCurrentTextColor());
    }
}
