/*
 * Shows a start menu of three buttons in one bold font. One opens FirstActivity and closes this
 * screen, one shares the app's store page link as plain text through a chooser, and one opens the
 * app's store listing through the market scheme. Both links are built from the package name when
 * the button is clicked, so they follow whatever package the app is installed under.
 */
package com.melbeno.ckafairmonthy;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import com.google.ads.AdView;
import com.melbeno.ckafairmonthy.Activity.FirstActivity;

public class main extends Activity {
	Typeface myTypeface;
	Button btn_c, btn_sr, btn_rt;
	SharedPreferences shre;

	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		btn_c = (Button) findViewById(R.id.btn_c);
		btn_sr = (Button) findViewById(R.id.btn_sr);
		btn_rt = (Button) findViewById(R.id.btn_rt);

		// Loaded once from the assets folder and shared by all three buttons; createFromAsset
		// fails if the font file is not there.
		myTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/futurab.ttf");

		btn_c.setTypeface(myTypeface);
		btn_sr.setTypeface(myTypeface);
		btn_rt.setTypeface(myTypeface);

		shre = PreferenceManager.getDefaultSharedPreferences(this);

		btn_c.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				Intent myIntent = new Intent(main.this,
						FirstActivity.class);
				main.this.startActivity(myIntent);
				// Finishing removes the menu from the back stack, so Back from FirstActivity does
				// not return to this menu.
				finish();
			}
		});

		btn_sr.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				String shareBody = "https://play.google.com/store/apps/details?id="
						+ getPackageName();
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent
						.putExtra(
								android.content.Intent.EXTRA_SUBJECT,
								"(Open it in Google Play Store to Download the Application)");
				sharingIntent.putExtra(
						android.content.Intent.EXTRA_TEXT, shareBody);
				// The chooser lets the user pick the target app on each share, with the given
				// title on the picker.
				startActivity(Intent.createChooser(sharingIntent,
						"Share via"));
			}
		});

		btn_rt.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("market://details?id="
						+ getPackageName()));
				startActivity(i);
			}
		});
	}

}
