package localserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The update check of the local stand-in for the app's server (IUpgradeService, pointed here by
 * the app's preference "upgrade_host"): POST /getversiondetail and /AppApi/app/getversiondetail
 * with the form fields channel, version_code and appkey. It answers from the releases it holds
 * (seed kind "releases": {"id", "channel", "version_code", "version_name", "log", "file_size",
 * "force_update", "organization_ids", "server_version"}) the newest release of that channel above
 * the version sent, forced when any release above it is forced; {"update": false} when there is
 * none. The answer is the bare UpgradeInfo, as the app reads it (no envelope).
 */
class Upgrade {

    private final LocalServer mServer;

    Upgrade(LocalServer server) {
        mServer = server;
    }

    void handle(HttpExchange exchange) throws IOException {
        byte[] body = LocalServer.readBody(exchange);
        Map<String, String> params = LocalServer.params(exchange, body);
        String channel = params.get("channel");
        int versionCode = Integer.parseInt(params.getOrDefault("version_code", "0"));
        JsonObject newest = null;
        boolean forced = false;
        for (JsonObject release : mServer.store.list("releases", r -> String.valueOf(channel).equals(Tasks.text(r, "channel"))
                && r.get("version_code").getAsInt() > versionCode)) {
            forced |= release.get("force_update").getAsBoolean();
            if (newest == null || release.get("version_code").getAsInt() > newest.get("version_code").getAsInt()) {
                newest = release;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("update", newest != null);
        if (newest != null) {
            for (String field : new String[]{"version_name", "log", "file_size", "version_code", "organization_ids",
                    "server_version"}) {
                answer.add(field, newest.get(field));
            }
            answer.addProperty("force_update", forced);
            answer.addProperty("file_url", mServer.getHost() + "/file/releases/" + newest.get("id").getAsString() + ".apk");
        }
        LocalServer.send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }
}
