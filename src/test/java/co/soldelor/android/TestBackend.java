package co.soldelor.android;

import com.google.gson.JsonObject;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

import server.BackendServer;

/** The backend replacement (stubs/server) for tests: started once per test JVM, the app's traffic routed to it. */
final class TestBackend {

    static BackendServer server;

    static synchronized BackendServer start() throws Exception {
        if (server == null) {
            server = new BackendServer();
            server.start();
        }
        BackendServer.routeAppTraffic();
        return server;
    }

    /**
     * Signs a user up with the server's own one-time code (1_49, 1_50) and stores the session as the app does
     * (ApplicationLoader.saveUserSession); for tests whose job starts behind the login.
     */
    static ServerResponse signIn(String name, String mob) throws Exception {
        start();
        JsonObject req = new JsonObject();
        req.addProperty("mob", mob);
        req.addProperty("countryCode", "+91");
        req.addProperty("firstName", name);
        ApiClient.postEncrypted("https://auth.app.example/api/rest/1_49", req.toString());
        req.addProperty("mobileVerificationCode", server.lastCode(mob));
        String answer = ApiClient.postEncrypted("https://auth.app.example/api/rest/1_50", req.toString());
        ServerResponse response = GsonHolder.getGson().fromJson(answer, ServerResponse.class);
        ApplicationLoader.saveUserSession(response.getData().getUser(), response.getData().getSocketData());
        return response;
    }

    /** How many receivers the app holds registered that the given test picks out (each counted once). */
    static long receivers(java.util.function.Predicate<android.content.BroadcastReceiver> which) {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getRegisteredReceivers()
                .stream().map(w -> w.broadcastReceiver).filter(which).distinct().count();
    }
}
