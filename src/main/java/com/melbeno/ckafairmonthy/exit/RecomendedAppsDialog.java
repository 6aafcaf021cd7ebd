/*
 * The exit screen: the recommended apps cached in "rec_data" by the home screen, and an Exit
 * button that closes the app.
 */
package com.melbeno.ckafairmonthy.exit;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbeno.ckafairmonthy.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ConfigHelper;
import unnamed.RecommendedApp;
import unnamed.RecommendedAppsAdapter;

/**
 * The list is built once in onCreate from the cached reply. Apps is filled before the adapter is
 * created, so the adapter needs no change notification.
 */
public class RecomendedAppsDialog extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ArrayList<RecommendedApp> apps = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recomended_apps_dialog);

        try {
            // Any parse failure lands in the catch: an empty cache, a reply without
            // "RecomendedApps", or an entry missing name, icon or link. Entries read before a bad
            // one stay in apps. For example, if the third entry lacks "link", the list shows two
            // apps.
            JSONArray array = new JSONObject(ConfigHelper.getString("rec_data", "")).getJSONArray("RecomendedApps");
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                RecommendedApp app = new RecommendedApp();
                app.name = item.getString("name");
                app.icon = item.getString("icon");
                app.link = item.getString("link");
                apps.add(app);
            }
        } catch (JSONException e) {
            // Nothing cached yet: the screen shows only the Exit button.
            e.printStackTrace();
        }

        recyclerView = findViewById(R.id.recycler_view_recommended);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecommendedAppsAdapter(this, apps, 0, ""));

        findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this screen and the activities beneath it in the task
                // that share its affinity, such as the home screen, so Exit does not simply return
                // to them.
                finishAffinity();
            }
        });
    }
}
