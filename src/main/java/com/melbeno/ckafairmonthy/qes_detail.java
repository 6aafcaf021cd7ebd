/*
 * Runs a looping multiple-choice quiz. The quiz name saved under "txt_name" picks an asset text
 * file of JSON, and its questions are unpacked into parallel lists indexed by pos: one for
 * question text, one for the correct index and one per answer slot A to D. Tapping an answer marks
 * a wrong pick red and the right one green, disables all four answers and starts the tween on the
 * right one. The tween's end calls move_next, which enables the answers again, resets their
 * colours and advances; next and previous wrap around both ends. Leaving by Back or the back image
 * also requests an interstitial ad, which shows once it arrives.
 */
package com.melbeno.ckafairmonthy;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class qes_detail extends Activity {

	ImageView img_back;
	Animation tween;
	Typeface title_font, sub_font;

	Button btn_next, btn_pre;

	TextView tv_title1, tv_que, tv_que1, tv_que2, tv_que3, tv_que4;

	SharedPreferences shre;

	/**
	 * Question texts; index i here matches index i in a_correct_ans and in each of the four a_ans
	 * lists.
	 */
	ArrayList<String> a_que = new ArrayList<String>();

	/**
	 * Correct answer index for each question, kept as the raw string and parsed only when an
	 * answer is tapped.
	 */
	ArrayList<String> a_correct_ans = new ArrayList<String>();

	ArrayList<String> a_ans1 = new ArrayList<String>();
	ArrayList<String> a_ans2 = new ArrayList<String>();
	ArrayList<String> a_ans3 = new ArrayList<String>();
	ArrayList<String> a_ans4 = new ArrayList<String>();

	/**
	 * Index of the question on screen, kept between 0 and a_que.size() - 1 by the wrapping in
	 * move_next and in the previous button.
	 */
	int pos = 0;
	String txt_name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.qes);

		tv_title1 = (TextView) findViewById(R.id.tv_title1);
		tv_que = (TextView) findViewById(R.id.tv_que);

		tv_que1 = (TextView) findViewById(R.id.tv_que1);
		tv_que2 = (TextView) findViewById(R.id.tv_que2);
		tv_que3 = (TextView) findViewById(R.id.tv_que3);
		tv_que4 = (TextView) findViewById(R.id.tv_que4);

		img_back = (ImageView) findViewById(R.id.img_back1);

		btn_next = (Button) findViewById(R.id.btn_next);
		btn_pre = (Button) findViewById(R.id.btn_pre);

		tween = AnimationUtils.loadAnimation(this, R.anim.tween);
		shre = PreferenceManager
				.getDefaultSharedPreferences(qes_detail.this);

		// Read with an empty default; the title shows the name as stored, while the file lookup
		// below uses the underscored form.
		txt_name = shre.getString("txt_name", "");

		tv_title1.setText(txt_name);

		// For example, a stored name "Cup Quiz" opens the asset "Cup_Quiz.txt".
		txt_name = txt_name.replace(" ", "_");

		title_font = Typeface.createFromAsset(this.getAssets(),
				"fonts/futurab.ttf");
		sub_font = Typeface.createFromAsset(this.getAssets(),
				"fonts/futuram.ttf");

		btn_next.setTypeface(title_font);
		btn_pre.setTypeface(title_font);
		tv_title1.setTypeface(title_font);

		tv_que.setTypeface(sub_font);
		tv_que1.setTypeface(sub_font);
		tv_que2.setTypeface(sub_font);
		tv_que3.setTypeface(sub_font);
		tv_que4.setTypeface(sub_font);

		try {
			// A missing asset or malformed JSON is only logged, which leaves the lists empty or
			// partly filled; the asset needs at least one question, because index 0 is read right
			// after.
			InputStream is = getAssets().open(txt_name + ".txt");
			String textfile = convertStreamToString(is);

			try {
				JSONObject jsn_main = new JSONObject(textfile);
				JSONArray data1 = jsn_main.getJSONArray("Questions");

				for (int i = 0; i < data1.length(); i++) {
					JSONObject c1 = data1.getJSONObject(i);
					a_que.add(c1.getString("Question"));
					a_correct_ans.add(c1.getString("CorrectAnswer"));
					JSONArray data2 = c1.getJSONArray("Answers");

					// Only the first four answers are kept, prefixed A to D; each question needs
					// at least four so that every answer list stays the same length as a_que.
					for (int j = 0; j < data2.length(); j++) {
						JSONObject c2 = data2.getJSONObject(j);

						if (j == 0) {
							a_ans1.add("  A. "
									+ c2.getString("Answer"));
						} else if (j == 1) {
							a_ans2.add("  B. "
									+ c2.getString("Answer"));
						} else if (j == 2) {
							a_ans3.add("  C. "
									+ c2.getString("Answer"));
						} else if (j == 3) {
							a_ans4.add("  D. "
									+ c2.getString("Answer"));
						}

					}

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		tv_que.setText(a_que.get(pos));
		tv_que1.setText(a_ans1.get(pos));
		tv_que2.setText(a_ans2.get(pos));
		tv_que3.setText(a_ans3.get(pos));
		tv_que4.setText(a_ans4.get(pos));

		btn_next.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// While the answer blinks, the tween's end moves on by itself.
				if (tween.hasStarted() && !tween.hasEnded()) return;
				move_next();
			}
		});

		btn_pre.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Steps back one, or wraps from the first question to the last; with 10 questions,
				// pos 0 becomes 9. Unlike move_next, this keeps the answers' enabled state and
				// colours as they are.
				if (pos >= 1) {
					pos--;
					tv_que.setText(a_que.get(pos));
					tv_que1.setText(a_ans1.get(pos));
					tv_que2.setText(a_ans2.get(pos));
					tv_que3.setText(a_ans3.get(pos));
					tv_que4.setText(a_ans4.get(pos));
				} else {
					pos = a_que.size() - 1;
					tv_que.setText(a_que.get(pos));
					tv_que1.setText(a_ans1.get(pos));
					tv_que2.setText(a_ans2.get(pos));
					tv_que3.setText(a_ans3.get(pos));
					tv_que4.setText(a_ans4.get(pos));

				}
			}
		});

		tv_que1.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// All four answers are disabled after checking, so a second tap cannot start
				// another check while the tween runs; move_next enables them again.
				check_ans(0);

				tv_que1.setEnabled(false);
				tv_que2.setEnabled(false);
				tv_que3.setEnabled(false);
				tv_que4.setEnabled(false);

			}
		});
		tv_que2.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				check_ans(1);

				tv_que1.setEnabled(false);
				tv_que2.setEnabled(false);
				tv_que3.setEnabled(false);
				tv_que4.setEnabled(false);

			}
		});
		tv_que3.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				check_ans(2);

				tv_que1.setEnabled(false);
				tv_que2.setEnabled(false);
				tv_que3.setEnabled(false);
				tv_que4.setEnabled(false);

			}
		});
		tv_que4.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				check_ans(3);

				tv_que1.setEnabled(false);
				tv_que2.setEnabled(false);
				tv_que3.setEnabled(false);
				tv_que4.setEnabled(false);

			}
		});
		tween.setAnimationListener(new AnimationListener() {

			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			// The tween's end is what advances after an answer, so the right answer blinks before
			// the next question appears.
			public void onAnimationEnd(Animation animation) {

				move_next();
			}
		});

		img_back.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				onBackPressed();
			}
		});

	}

	/**
	 * Reads the whole stream as UTF-8 in chunks of 2048 chars into one string, and closes the
	 * stream in finally even if a read fails.
	 */
	public static String convertStreamToString(InputStream is)
			throws IOException {

		Writer writer = new StringWriter();

		char[] buffer = new char[2048];
		try {
			Reader reader = new BufferedReader(new InputStreamReader(is,
					"UTF-8"));
			int n;
			while ((n = reader.read(buffer)) != -1) {
				writer.write(buffer, 0, n);
			}
		} finally {
			is.close();
		}
		String text = writer.toString();
		return text;
	}

	public void check_ans(int check_number) {
		// CorrectAnswer is a zero-based index, so "2" means the third slot, C. A value outside 0
		// to 3 colours nothing green and starts no tween, so no automatic advance follows.
		int correct_num = Integer.parseInt(a_correct_ans.get(pos));

		// A wrong pick turns red first, and the right answer is turned green in either case.
		// Tapping A when the answer is 2 gives A in red and C in green and blinking.
		if (correct_num != check_number) {

			if (check_number == 0) {

				tv_que1.setTextColor(Color.parseColor("#FF0000"));

			} else if (check_number == 1) {
				tv_que2.setTextColor(Color.parseColor("#FF0000"));
			} else if (check_number == 2) {
				tv_que3.setTextColor(Color.parseColor("#FF0000"));
			} else if (check_number == 3) {
				tv_que4.setTextColor(Color.parseColor("#FF0000"));
			}

		}
		if (correct_num == 0) {
			tv_que1.setTextColor(Color.parseColor("#00FF00"));
			tv_que1.startAnimation(tween);
		} else if (correct_num == 1) {

			tv_que2.setTextColor(Color.parseColor("#00FF00"));
			tv_que2.startAnimation(tween);

		} else if (correct_num == 2) {

			tv_que3.setTextColor(Color.parseColor("#00FF00"));
			tv_que3.startAnimation(tween);
		} else if (correct_num == 3) {

			tv_que4.setTextColor(Color.parseColor("#00FF00"));
			tv_que4.startAnimation(tween);
		}

	}

	public void move_next() {
		tv_que1.setEnabled(true);
		tv_que2.setEnabled(true);
		tv_que3.setEnabled(true);
		tv_que4.setEnabled(true);

		// At the last question this wraps to the first; otherwise it steps forward one.
		if (pos >= a_que.size() - 1) {

			pos = 0;
			tv_que.setText(a_que.get(pos));
			tv_que1.setText(a_ans1.get(pos));
			tv_que2.setText(a_ans2.get(pos));
			tv_que3.setText(a_ans3.get(pos));
			tv_que4.setText(a_ans4.get(pos));

		} else {

			pos++;
			tv_que.setText(a_que.get(pos));
			tv_que1.setText(a_ans1.get(pos));
			tv_que2.setText(a_ans2.get(pos));
			tv_que3.setText(a_ans3.get(pos));
			tv_que4.setText(a_ans4.get(pos));
		}

		// Colours are reset after the texts change, so red or green from the last answer does not
		// carry over.
		tv_que1.setTextColor(Color.parseColor("#000000"));
		tv_que2.setTextColor(Color.parseColor("#000000"));
		tv_que3.setTextColor(Color.parseColor("#000000"));
		tv_que4.setTextColor(Color.parseColor("#000000"));

	}

	public void onBackPressed() {
		// The ad is requested after the normal back handling has run.
		super.onBackPressed();
		load_full_ad();

	}

	public void load_full_ad() {

		// The ad unit id comes from the full_id string resource.
		final InterstitialAd interstitial = new InterstitialAd(
				qes_detail.this, this.getResources().getString(
						R.string.full_id));

		AdRequest adRequest = new AdRequest();

		// Load this ad.
		interstitial.loadAd(adRequest);

		// The ad is shown only from onReceiveAd, once it has loaded; the other callbacks do
		// nothing, so a failed load shows nothing.
		interstitial.setAdListener(new AdListener() {
			public void onReceiveAd(Ad ad) {
				if (ad == interstitial) {
					interstitial.show();
				}
			}

			public void onPresentScreen(Ad arg0) {
			}

			public void onLeaveApplication(Ad arg0) {
			}

			public void onFailedToReceiveAd(Ad arg0,
					AdRequest.ErrorCode arg1) {
			}

			public void onDismissScreen(Ad arg0) {
			}
		});

	}
}
