/*
 * Shows a dialog-styled screen whose title, button labels, colors and separator are all read from
 * string extras of the launching intent, with one text field for the user to fill in. The first
 * button sends the typed value to the "/updatefield" URL, together with the user_field name from
 * the intent, the device's Android ID and an API key kept in the "GCM" shared preferences. The
 * screen closes on a successful response and stays open with a toast on error. The second button
 * just closes the screen. onCreate must assign every string field before updateVisibility runs,
 * because that method reads them.
 */
package com.github.evtevia.Notification.UI;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

import com.melbeno.ckafairmonthy.R;

import unnamed.NetworkRequest;
import unnamed.Priority;
import unnamed.RequestError;
import unnamed.ResponseListener;
import unnamed.ServerUrls;
import unnamed.StringHelper;

public class Dailoge_Text extends Activity {
    public TextView button1Text;
    public TextView button2Text;
    public TextView text;
    public String button1TextString;
    public String button2TextString;
    public String title;
    public String bgColor;
    public String titleBgColor;
    public String titleTextColor;
    public String button1Color;
    public String button1TextColor;
    public String button2Color;
    public String button2TextColor;
    public String separatorFlag;
    public LinearLayout Line;
    public RelativeLayout navigationItem;
    public EditText eView;
    public String userField;

    /**
     * Hides each button or the title whose text is exactly the empty string. All four strings must
     * be non-null, so a missing extra makes equals throw a NullPointerException here.
     */
    public void updateVisibility() {
        if (button1TextString.equals("")) {
            button1Text.setVisibility(View.GONE);
        }
        if (button2TextString.equals("")) {
            button2Text.setVisibility(View.GONE);
        }
        if (title.equals("")) {
            text.setVisibility(View.GONE);
        }
        // The separator is shown only for the exact string "1"; a value such as "0" or "true"
        // hides it.
        if (separatorFlag.equals("1")) {
            Line.setVisibility(View.VISIBLE);
        } else {
            Line.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.notification_gcm_dialog_text);

        //get all the button id's
        text = (TextView) findViewById(R.id.tv_title);
        button1Text = (TextView) findViewById(R.id.tv_btn1);
        button2Text = (TextView) findViewById(R.id.tv_btn2);
        LinearLayout button_background = (LinearLayout) findViewById(R.id.btn_bg);
        Line = (LinearLayout) findViewById(R.id.line);
        navigationItem = (RelativeLayout) findViewById(R.id.navigationItem);
        eView = (EditText) findViewById(R.id.e_name);


        Intent intent = getIntent();
        // getExtras returns null when the intent has no extras, so the getString calls below need
        // the launching intent to carry them.
        Bundle bundle = intent.getExtras();
        //Get button colors from bundle
        titleTextColor = bundle.getString("title_text_color");

        button1Color = bundle.getString("button1_color");
        button1TextColor = bundle.getString("button1_text_color");
        button2TextColor = bundle.getString("button2_text_color");
        button2Color = bundle.getString("button2_color");
        //get button text and fill in the button id's
        button1TextString = bundle.getString("button1_text");
        button2TextString = bundle.getString("button2_text");
        bundle.getString("msg");
        bundle.getString("type");
        title = bundle.getString("title");

        bgColor = bundle.getString("bgcolor");
        title = bundle.getString("title");
        separatorFlag = bundle.getString("btn_seprator");
        titleBgColor = bundle.getString("title_bgcolor");
        userField = bundle.getString("user_field");

        button1Text.setText(button1TextString);
        button2Text.setText(button2TextString);
        text.setText(title);
        // The input text is always black, whatever colors the extras give.
        eView.setTextColor(Color.parseColor("#000000"));
        // This is an exact string comparison, so "#fff" and "#FFFFFF" count as different. When
        // bgcolor and title_bgcolor match, for example both "#FFFFFF", the field is tinted with
        // title_text_color so that it does not take on the same color as the background.
        if (bgColor.equals(titleBgColor)) {
            eView.getBackground().setColorFilter(Color.parseColor(titleTextColor), PorterDuff.Mode.SRC_ATOP);
        } else {
            eView.getBackground().setColorFilter(Color.parseColor(titleBgColor), PorterDuff.Mode.SRC_ATOP);
        }


        // Each color extra must be a value Color.parseColor accepts, such as "#RRGGBB",
        // "#AARRGGBB" or a known color name; any other value, or null, makes onCreate throw.
        text.setTextColor(Color.parseColor(titleTextColor));
        button1Text.setTextColor(Color.parseColor(button1TextColor));
        button2Text.setTextColor(Color.parseColor(button2TextColor));

        text.setBackgroundColor(Color.parseColor(titleBgColor));
        button1Text.setBackgroundColor(Color.parseColor(button1Color));
        button2Text.setBackgroundColor(Color.parseColor(button2Color));
        navigationItem.setBackgroundColor(Color.parseColor(bgColor));

        // Runs after the labels are set, so a label hidden here keeps its text.
        updateVisibility();

        // Closes the screen without sending anything.
        button2Text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }

        });


        button1Text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The key is read again on every click, so a key saved after the screen opened is
                // still used; if none is stored, it is the empty string.
                SharedPreferences sharedPreferences = getSharedPreferences("GCM", MODE_PRIVATE);
                String apiKey = sharedPreferences.getString("api_key", "");
                String value = eView.getText().toString();
                submitField(apiKey, userField, value);

            }

        });
    }

    /**
     * Builds a request to the URL from ServerUrls.buildUrl with four body parameters and an Apikey
     * header at MEDIUM priority, then executes it with a listener that decides whether the screen
     * closes.
     */
    public final void submitField(String apiKey, final String userField, String value) {
        String url = ServerUrls.buildUrl("/updatefield");
        final NetworkRequest.Builder requestBuilder = new NetworkRequest.Builder(url);
        // The field name goes through StringHelper.normalize with a fallback of "", while the
        // value is sent exactly as typed, including an empty string.
        requestBuilder.bodyParameters.put("user_field", StringHelper.normalize(userField, ""));
        String fieldValue = "";
        fieldValue += value;
        requestBuilder.bodyParameters.put("field_value", fieldValue);
        String appCode = "";
        appCode += "YOUR_APP_CODE";
        requestBuilder.bodyParameters.put("app_code", appCode);
        String device = "";
        // If getString returned null, appending it to "" would send the text "null" rather than an
        // empty value.
        device += Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        requestBuilder.bodyParameters.put("android_id", device);
        // The header is added even when apiKey is the empty string.
        requestBuilder.addHeader("Apikey", apiKey);
        requestBuilder.priority = Priority.MEDIUM;

        NetworkRequest<?> networkRequest = new NetworkRequest<>(requestBuilder);
        networkRequest.execute(new ResponseListener() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // Any successful response closes the screen; the returned JSON is not inspected.
                finish();
            }


            @Override
            public void onError(RequestError error) {
                // The dialog stays open with the entered value, so it can be sent again.
                Toast.makeText(Dailoge_Text.this, "Could not send, please try again", Toast.LENGTH_SHORT).show();
            }

        });



    }
}
