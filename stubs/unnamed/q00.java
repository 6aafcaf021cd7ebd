/*
 * Stands in for the Play Store's update service (not served here): the info request for a package
 * answers on the main looper that no update is available, and completing an update records the
 * package.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class q00 {
    public Context context;
    public String completedPackage;

    public q00(Context context) {
        this.context = context;
    }

    public InfoRequest a(String packageName) {
        return new InfoRequest();
    }

    public void b(String packageName) {
        completedPackage = packageName;
    }

    public static class InfoRequest {
        public void a(a20<m00> listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.a(new x00(1, 0)));
        }
    }
}
