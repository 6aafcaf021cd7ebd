/*
 * Stands in for the Play Store in-app update client's manager (not served here): it keeps the
 * registered install-state listeners and asks the store service a about this app's package.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import java.util.ArrayList;
import java.util.List;

public class p00 implements n00 {
    public q00 a;
    public Context c;
    public List<a10> listeners = new ArrayList<>();

    public p00(q00 service, Context context) {
        this.a = service;
        this.c = context;
    }

    public void a(a10 listener) {
        listeners.add(listener);
    }

    public void b(a10 listener) {
        listeners.remove(listener);
    }

    /**
     * Starts the update flow for info; the stand-in store never offers an update, so there is no
     * flow to start.
     */
    public void a(m00 info, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
    }
}
