/*
 * Cached settings (ad data, recommended apps, the server address) kept in one private
 * SharedPreferences file; Application.onCreate calls init before any screen reads them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigHelper {
    public static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
