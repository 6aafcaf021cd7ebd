/*
 * Opened by PreferenceActivity's "cat" preference: the notification categories to tick. The ticked
 * ones are saved as the string set "categories" in the "GCM" preferences on every tick, and shown
 * ticked when the screen opens again.
 */
package com.github.evtevia.Notification.UI;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melbeno.ckafairmonthy.R;

import java.util.HashSet;
import java.util.Set;

public class CategorySelectionActivity extends Activity {
    public ListView listView;
    public String[] categories;
    public SharedPreferences sharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categories = getResources().getStringArray(R.array.notification_categories);
        sharedPreferences = getSharedPreferences("GCM", MODE_PRIVATE);

        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, categories));
        Set<String> saved = sharedPreferences.getStringSet("categories", new HashSet<String>());
        for (int i = 0; i < categories.length; i++) {
            listView.setItemChecked(i, saved.contains(categories[i]));
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Set<String> chosen = new HashSet<>();
            for (int i = 0; i < categories.length; i++) {
                if (listView.isItemChecked(i)) {
                    chosen.add(categories[i]);
                }
            }
            sharedPreferences.edit().putStringSet("categories", chosen).apply();
        });
        setContentView(listView);
    }
}
