/*
 * Asks the server for the ad settings and stores each key of the reply in ConfigHelper (Mediation
 * and the ad unit ids the ad helpers read), with the reply itself as "ad_data" and today as
 * "ad_date" (dd-MMM-yyyy, the pattern FirstActivity compares). A failure is only logged.
 */
package unnamed;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONObject;

public class AdDataFetcher {

    public static void fetch() {
        NetworkRequest.Builder<JSONObject> builder = new NetworkRequest.Builder<>(ServerUrls.buildUrl("/get_ad_data"));
        builder.queryParameters.put("app_code", "YOUR_APP_CODE");
        new NetworkRequest<>(builder).execute(new ResponseListener() {
            @Override
            public void onResponse(JSONObject response) {
                Iterator<String> keys = response.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    ConfigHelper.putString(key, response.optString(key));
                }
                ConfigHelper.putString("ad_data", response.toString());
                ConfigHelper.putString("ad_date", new SimpleDateFormat("dd-MMM-yyyy").format(new Date()));
            }

            @Override
            public void onError(RequestError error) {
                Log.e("AdDataFetcher", "" + error);
            }
        });
    }
}
