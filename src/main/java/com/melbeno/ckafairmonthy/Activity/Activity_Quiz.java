/*
 * Runs a multiple-choice test for the topic id from the launching intent. onCreate wires the four
 * option views, starts a request whose reply goes to a QuizListener built around this activity,
 * and opens an instruction dialog; the dialog's start button shows the first entry of questions.
 * Tapping an option stores that option's hint as selectedAnswer, and checkAnswer scores it at
 * once, colours the options and locks them. The next button then advances questionIndex, and once
 * past the last question it opens Activity_Quiz_Result with the right and wrong counts. Back and
 * the up arrow go through a preloaded interstitial or rewarded ad, chosen by the Mediation
 * setting.
 */
package com.melbeno.ckafairmonthy.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.melbeno.ckafairmonthy.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.ConfigHelper;
import unnamed.InterstitialAdHelper;
import unnamed.NetworkRequest;
import unnamed.Priority;
import unnamed.QuizListener;
import unnamed.QuizQuestion;
import unnamed.RewardedAdHelper;
import unnamed.ServerUrls;
import unnamed.StringHelper;

public class Activity_Quiz extends BaseActivity implements View.OnClickListener {

    /**
     * Starts empty in onCreate. The dialog's start button and the next button both index it with
     * questionIndex, so it must hold the questions before the user starts.
     */
    public ArrayList<QuizQuestion> questions;
    public ProgressDialog progressDialog;
    public Button nextButton;
    public Animation blinkAnimation;
    public Toolbar toolbar;
    public String mediation;
    /**
     * wrongCount and rightCount each grow by one per checkAnswer call, and both are passed as
     * strings to the result screen.
     */
    public int wrongCount = 0;
    public int rightCount = 0;
    /**
     * Zero-based position of the question on screen; the label shows questionIndex + 1.
     */
    public int questionIndex = 0;
    public TextView option2, option1, option3, option4, questionNoText, questionText, positiveText, totalText;
    /**
     * Hint of the tapped option, or null before any tap on the current question. The next button
     * refuses to advance while it is null.
     */
    public String selectedAnswer;
    public int id;
    public Object adHelper;

    /**
     * The dialog cannot be cancelled by back or by touching outside it, so the user must press
     * start or cancel.
     */
    public void showPracticeInfoDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.practice_info_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = 17;
        // &= -5 clears the bit with value 4 in the window flags and keeps every other flag.
        lp.flags &= -5;
        window.setAttributes(lp);
        dialog.getWindow().setLayout(-1, -2);
        TextView title = dialog.findViewById(R.id.txt_information);
        TextView dialog_desc = dialog.findViewById(R.id.txt_desc);
        Button ok = dialog.findViewById(R.id.btn_ok);
        TextView cancel = dialog.findViewById(R.id.btn_cancel);
        title.setText(R.string.txt_dialog_title);
        ok.setText(R.string.txt_dialog_start);
        dialog_desc.setText(R.string.practice_information_dialog_txt);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until the question request has filled the list, start keeps the instructions open.
                if (questions.isEmpty()) return;
                questionText.setText(questions.get(questionIndex).question);
                option2.setText(questions.get(questionIndex).option2);
                option1.setText(questions.get(questionIndex).option1);
                option3.setText(questions.get(questionIndex).option3);
                option4.setText(questions.get(questionIndex).option4);

                // The label is 1-based, so questionIndex 0 shows as question 1.
                questionNoText.setText(getResources().getString(R.string.txt_exam_question_activity) + (questionIndex + 1));
                totalText.setText(StringHelper.newBuilder("").append(questions.size()).toString());

                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel leaves the test entirely by finishing the activity.
                Activity_Quiz.this.finish();
            }

        });

        dialog.show();
    }

    public void clearOptionAnimations() {
        option1.clearAnimation();
        option2.clearAnimation();
        option3.clearAnimation();
        option4.clearAnimation();
    }

    /**
     * Scores selectedAnswer against the current question's answer and compares both with each
     * option's hint, so the hints must carry the same answer keys that the question data uses.
     * Example: the answer is "B", the hints run "A" to "D", and the first option is tapped.
     * wrongCount rises, option1 turns red, option2 turns green and blinks, and all four options
     * are disabled.
     */
    public void checkAnswer() {
        // Matching uses String.equals. selectedAnswer is non-null here because onClick sets it
        // before calling this method.
        if (questions.get(questionIndex).answer.equals(selectedAnswer)) {
            rightCount++;
            positiveText.setText(StringHelper.newBuilder("").append(rightCount).toString());
        } else {
            // Only the right count has an on-screen label; the wrong count appears only on the
            // result screen.
            wrongCount++;

            // Mark the wrongly chosen option in red
            if (selectedAnswer.equals(option1.getHint())) {
                option1.setBackgroundColor(Color.RED);
            }

            if (selectedAnswer.equals(option2.getHint())) {
                option2.setBackgroundColor(Color.RED);
            }

            if (selectedAnswer.equals(option3.getHint())) {
                option3.setBackgroundColor(Color.RED);
            }

            if (selectedAnswer.equals(option4.getHint())) {
                option4.setBackgroundColor(Color.RED);
            }
        }

        // Highlight the correct option and lock the answers
        if (questions.get(questionIndex).answer.equals(option1.getHint())) {
            // Options are disabled only when a hint equals the answer. If no hint matches, the
            // options stay enabled and another tap is scored again.
            option1.setBackgroundColor(getResources().getColor(R.color.grean));
            option1.startAnimation(blinkAnimation);
            disableOptions();
        }
        if (questions.get(questionIndex).answer.equals(option2.getHint())) {
            option2.setBackgroundColor(getResources().getColor(R.color.grean));
            option2.startAnimation(blinkAnimation);
            disableOptions();
        }
        if (questions.get(questionIndex).answer.equals(option3.getHint())) {
            option3.setBackgroundColor(getResources().getColor(R.color.grean));
            option3.startAnimation(blinkAnimation);
            disableOptions();
        }
        if (questions.get(questionIndex).answer.equals(option4.getHint())) {
            option4.setBackgroundColor(getResources().getColor(R.color.grean));
            option4.startAnimation(blinkAnimation);
            disableOptions();
        }
    }

    /**
     * Called by the next button before a new question is shown; disableOptions is its counterpart,
     * called from checkAnswer.
     */
    public void enableOptions() {
        option1.setEnabled(true);
        option2.setEnabled(true);
        option3.setEnabled(true);
        option4.setEnabled(true);
    }

    public void disableOptions() {
        option1.setEnabled(false);
        option2.setEnabled(false);
        option3.setEnabled(false);
        option4.setEnabled(false);
    }

    /**
     * Replaces adHelper with a new interstitial helper and starts loading it. Closing the shown ad
     * loads another one and finishes the test screen.
     */
    public void showInterstitialAd() {
        adHelper = new InterstitialAdHelper();
        ((InterstitialAdHelper) adHelper).listener = new InterstitialAdHelper.Listener() {

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                // Load a fresh ad, then leave the screen
                showInterstitialAd();
                finish();
            }

            @Override
            public void onAdClicked() {

            }

        };

        ((InterstitialAdHelper) adHelper).load(this);
    }

    /**
     * Same flow as showInterstitialAd, but for the rewarded helper.
     */
    public void showRewardedAd() {
        adHelper = new RewardedAdHelper();
        ((RewardedAdHelper) adHelper).listener = new RewardedAdHelper.Listener() {

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                showRewardedAd();
                finish();
            }

            @Override
            public void onAdClicked() {

            }

        };

        ((RewardedAdHelper) adHelper).load(this);
    }

    @Override
    public void onBackPressed() {
        // Show the preloaded ad if it is ready, otherwise close the screen
        if (mediation.equals("0")) {
            // The instanceof check keeps the cast valid. If mediation and the helper type
            // disagree, this block neither shows an ad nor finishes.
            if (adHelper instanceof InterstitialAdHelper) {
                if (((InterstitialAdHelper) adHelper).isLoaded()) {
                    ((InterstitialAdHelper) adHelper).show();
                    return;
                } else {
                    finish();
                }
            }
        } else if (adHelper instanceof RewardedAdHelper) {
            if (((RewardedAdHelper) adHelper).isLoaded()) {
                ((RewardedAdHelper) adHelper).show();
                return;
            } else {
                finish();
            }
        }
        // Runs after every branch except show(), whose screen closes in onAdClosed.
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Each option view's id maps to its matching field. The hint, not the visible text,
        // becomes selectedAnswer, so a tap on a view whose hint is null would throw on toString.
        switch (view.getId()) {
            case R.id.radioButton:
                selectedAnswer = option1.getHint().toString();
                checkAnswer();
                break;
            case R.id.radioButton2:
                selectedAnswer = option2.getHint().toString();
                checkAnswer();
                break;
            case R.id.radioButton3:
                selectedAnswer = option3.getHint().toString();
                checkAnswer();
                break;
            case R.id.radioButton4:
                selectedAnswer = option4.getHint().toString();
                checkAnswer();
        }
    }

    /**
     * NewApi lint warnings are suppressed for the setStatusBarColor and getColor(int) calls in
     * this method.
     */
    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        Intent intent = getIntent();
        intent.getStringExtra("title_Name");
        // Defaults to 148 when the intent carries no id; the value is sent as the id query
        // parameter of the question request.
        id = intent.getIntExtra("id", 148);
        intent.getStringExtra("data");

        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Test");

        toolbar.setTitleTextColor(Color.WHITE);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Chosen before the ad is preloaded; "0" means interstitial and anything else means
        // rewarded.
        mediation = ConfigHelper.getString("Mediation", "0");


        LinearLayout adView = (LinearLayout) findViewById(R.id.hscrollContainer);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(ConfigHelper.getString("google_app_banner", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"));
        adView.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        if (mediation.equals("0")) {
            showInterstitialAd();
        } else {
            showRewardedAd();
        }
        
        questionText = findViewById(R.id.tvQuestion);
        questionNoText = findViewById(R.id.tvQuestionNo);
        totalText = findViewById(R.id.tvTotalnumber);
        positiveText = findViewById(R.id.tvPositive);
        option1 = findViewById(R.id.radioButton);
        option2 = findViewById(R.id.radioButton2);
        option3 = findViewById(R.id.radioButton3);
        option4 = findViewById(R.id.radioButton4);
        nextButton = findViewById(R.id.btnNext);
        option1.setOnClickListener(this);
        option2.setOnClickListener(this);
        option3.setOnClickListener(this);
        option4.setOnClickListener(this);
        // The scrolling movement method lets long question and option texts scroll inside their
        // fixed views.
        questionText.setMovementMethod(new ScrollingMovementMethod());
        option1.setMovementMethod(new ScrollingMovementMethod());
        option2.setMovementMethod(new ScrollingMovementMethod());
        option3.setMovementMethod(new ScrollingMovementMethod());
        option4.setMovementMethod(new ScrollingMovementMethod());
        // Loaded once and reused by checkAnswer for the correct option; clearOptionAnimations
        // stops it before the next question.
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blinking_animation);
        SharedPreferences preferences = getSharedPreferences("GCM", MODE_PRIVATE);
        String apikey = preferences.getString("api_key", "");
        questions = new ArrayList<>();

        // The dialog is non-cancelable, so back does not close it while it is showing.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        NetworkRequest.Builder quiz = new NetworkRequest.Builder<>(ServerUrls.buildUrl("/get_gk_mcq"));
        quiz.addHeader("Apikey", apikey);
        quiz.queryParameters.put("app_code", "YOUR_APP_CODE");
        quiz.queryParameters.put("id", String.valueOf(id));
        quiz.priority = Priority.LOW;

        NetworkRequest request = new NetworkRequest<>(quiz);
        QuizListener quizListener = new QuizListener(this);
        request.execute(quizListener);
        // The instruction dialog opens right after the request is executed, and its start button
        // reads from questions.
        showPracticeInfoDialog();

        nextButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // A question must be answered before moving on; otherwise only a toast is shown.
                if (selectedAnswer != null) {
                    questionIndex++;
                    // that is the 1-based number of the new question. After the first question,
                    // questionIndex becomes 1 and the label shows 2.
                    int that = questionIndex;
                    that++;
                    if (questionIndex < questions.size()) {
                        // Clearing the selection makes the next button wait for an answer to the
                        // new question.
                        selectedAnswer = null;

                        // Any exception while resetting or filling the views is swallowed, leaving
                        // the screen as it was at that point.
                        try {
                            clearOptionAnimations();
                            enableOptions();
                            // Restores the neutral background after checkAnswer's red and green
                            // marking.
                            option2.setBackgroundColor(getColor(R.color.colorGreen_btn));
                            option1.setBackgroundColor(getColor(R.color.colorGreen_btn));
                            option3.setBackgroundColor(getColor(R.color.colorGreen_btn));
                            option4.setBackgroundColor(getColor(R.color.colorGreen_btn));


                            questionText.setText(questions.get(questionIndex).question);
                            option2.setText(questions.get(questionIndex).option2);
                            option1.setText(questions.get(questionIndex).option1);
                            option3.setText(questions.get(questionIndex).option3);
                            option4.setText(questions.get(questionIndex).option4);

                            questionNoText.setText(getResources().getString(R.string.txt_exam_question_activity) + that);
                        } catch (Exception ignored) {
                        }

                    } else {
                        // Past the last question, the scores go to the result screen as strings.
                        // This activity is not finished, and questionIndex and selectedAnswer stay
                        // as they are.
                        Intent intent = new Intent(Activity_Quiz.this, Activity_Quiz_Result.class);
                        intent.putExtra("Right", String.valueOf(rightCount));
                        intent.putExtra("Wrong", String.valueOf(wrongCount));
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(Activity_Quiz.this, R.string.txt_practice_toast, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow goes through onBackPressed, so it shows the same ad as back.
        if (id != android.R.id.home) return super.onOptionsItemSelected(item);
        onBackPressed();
        return true;
    }
}
