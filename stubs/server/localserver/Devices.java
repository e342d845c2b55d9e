package localserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The device each user registers for push notices on the local stand-in for the app's server:
 * "oauth2/device" (IOauth2Service.device) keeps the device id, its os, notify type and push channel
 * for the user; "v1/webchat/get_debuginfo" answers what the push settings page reads
 * (DebugInfoData): the user's "Account", the "Device" last registered (none before) and the
 * session's "TokenInfo".
 */
class Devices {

    Devices(LocalServer server, Api api) {
        api.route("oauth2/device", call -> {
            JsonObject device = new JsonObject();
            device.addProperty("device", call.get("device"));
            device.addProperty("notify_type", call.getInt("notify_type", 0));
            device.addProperty("os", call.get("os_type"));
            device.addProperty("channel", call.getInt("channel", 0));
            server.store.put("devices", call.userId(), device);
            return new JsonPrimitive(true);
        });
        api.route("v1/webchat/get_debuginfo", call -> {
            JsonObject info = new JsonObject();
            JsonObject account = new JsonObject();
            account.addProperty("accountId", call.userId());
            account.addProperty("name", Tasks.text(call.user, "fullname"));
            info.add("Account", account);
            info.add("Device", server.store.get("devices", call.userId()));
            JsonObject token = new JsonObject();
            token.addProperty("token", call.get("access_token"));
            info.add("TokenInfo", token);
            return info;
        });
    }
}
