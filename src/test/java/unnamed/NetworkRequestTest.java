package unnamed;

import static com.melbeno.ckafairmonthy.AppTestSupport.useServer;
import static com.melbeno.ckafairmonthy.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkRequestTest {
    StandInServer server;
    JSONObject reply;
    RequestError error;
    boolean onMain;

    ResponseListener listener = new ResponseListener() {
        @Override
        public void onResponse(JSONObject response) {
            onMain = Looper.myLooper() == Looper.getMainLooper();
            reply = response;
        }

        @Override
        public void onError(RequestError e) {
            error = e;
        }
    };

    @Before
    public void setUp() {
        server = useServer();
    }

    @Test
    public void getSendsQueryAndHeaderToServerUrlAndAnswersOnMainThread() throws Exception {
        NetworkRequest.Builder<Void> builder = new NetworkRequest.Builder<>(ServerUrls.buildUrl("/get_gk_one_line"));
        builder.queryParameters.put("id", "3");
        builder.addHeader("Apikey", "key1");
        new NetworkRequest<>(builder).execute(listener);
        waitUntil(() -> reply != null);
        assertTrue(onMain);
        assertEquals(3, reply.getJSONArray("data").length());
        assertEquals("key1", server.lastHeaders("/get_gk_one_line").get("Apikey"));
    }

    @Test
    public void postSendsBodyParametersAsForm() throws Exception {
        NetworkRequest.Builder<Void> builder = new NetworkRequest.Builder<>(ServerUrls.buildUrl("/updatefield"));
        builder.bodyParameters.put("user_field", "name & more");
        builder.bodyParameters.put("field_value", "x=1");
        new NetworkRequest<>(builder).execute(listener);
        waitUntil(() -> reply != null);
        assertEquals("1", reply.getString("status"));
        List<Map<String, String>> posted = server.posted("/updatefield");
        Map<String, String> form = posted.get(posted.size() - 1);
        assertEquals("name & more", form.get("user_field"));
        assertEquals("x=1", form.get("field_value"));
    }

    @Test
    public void notFoundAndUnknownHostReachOnError() {
        new NetworkRequest<>(new NetworkRequest.Builder<Void>(ServerUrls.buildUrl("/no_such_path"))).execute(listener);
        waitUntil(() -> error != null);
        assertEquals(404, error.statusCode);
        error = null;
        new NetworkRequest<>(new NetworkRequest.Builder<Void>("http://unknown-host.invalid/v1/get_gk_dates")).execute(listener);
        waitUntil(() -> error != null);
        assertNull(reply);
    }
}
