/*
 * Loads the preference screen from XML and prepares a non-cancelable "Loading..." progress dialog.
 * The "cat" preference is enabled only when the use_cat string resource equals "true", ignoring
 * case, and clicking it then opens CategorySelectionActivity. For any other value the preference
 * is disabled and its summary explains that categories are turned off.
 */
package com.github.evtevia.Notification.UI;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;

import com.melbeno.ckafairmonthy.R;

public class PreferenceActivity extends android.preference.PreferenceActivity {

    public SharedPreferences sharedPreferences;
    public ProgressDialog progressDialog;
    public Preference categoryPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        // This is the same private "GCM" file from which Dailoge_Text reads the api_key.
        sharedPreferences = getSharedPreferences("GCM", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        progressDialog = new ProgressDialog(PreferenceActivity.this);

        progressDialog
        .setMessage("Loading...");
        progressDialog.setCancelable(false);

        categoryPreference = (Preference) findPreference("cat");
        // "TRUE" or "True" also enable categories; "yes" or "1" do not.
        if(this.getResources().getString(R.string.use_cat).equalsIgnoreCase("true")){
            categoryPreference.setEnabled(true);
            categoryPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                public boolean onPreferenceClick(Preference preference) {
                    Intent intent1 = new Intent(PreferenceActivity.this,
                            CategorySelectionActivity.class);
                    startActivity(intent1);
                    // Returning false leaves the click unmarked as handled, so the preference's
                    // default click handling still runs after the activity is started.
                    return false;
                }
            });
        }
        else{
            categoryPreference.setEnabled(false);
            categoryPreference.setSummary("Categories selection is disabled by Admin!");
        }



    }

}
