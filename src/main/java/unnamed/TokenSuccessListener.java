/*
 * Receives the Firebase token fetched by TokenFetchTask and stores it as "api_key" in the "GCM"
 * preferences, where the content screens read it for their Apikey header.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;
import com.melbeno.ckafairmonthy.Activity.TokenFetchTask;

public class TokenSuccessListener implements OnSuccessListener<InstanceIdResult> {
    public final TokenFetchTask task;

    public TokenSuccessListener(TokenFetchTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(InstanceIdResult result) {
        task.firstActivity.getSharedPreferences("GCM", Context.MODE_PRIVATE).edit().putString("api_key", result.getToken()).apply();
    }
}
