package localserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The device each user registers for push notices on the local stand-in for the app's server:
 * "oauth2/device" (IOauth2Service.device) keeps the device id, its os, notify type and push channel
 * for the user; "v1/webchat/get_debuginfo" answers what the push settings page reads
 * (DebugInfoData): the user's "Account", the "Device" last registered (its fields empty before)
 * and the session's "TokenInfo"; "v1/webchat/send_check_push" takes the self-test's push for a
 * registered device.
 */
class Devices {

    Devices(LocalServer server, Api api) {
        api.route("oauth2/device", call -> {
            server.store.put("devices", call.userId(), device(call.get("device"), call.getInt("notify_type", 0), call.get("os_type"),
                    call.getInt("channel", 0)));
            return new JsonPrimitive(true);
        });
        api.route("v1/webchat/get_debuginfo", call -> {
            JsonObject info = new JsonObject();
            JsonObject account = new JsonObject();
            account.addProperty("accountId", call.userId());
            account.addProperty("name", Tasks.text(call.user, "fullname"));
            info.add("Account", account);
            JsonObject device = server.store.get("devices", call.userId());
            info.add("Device", device != null ? device : device("", 0, "", 0));
            JsonObject token = new JsonObject();
            token.addProperty("token", call.get("access_token"));
            info.add("TokenInfo", token);
            return info;
        });
        // the test push goes out through the device's push vendor, which is not rebuilt here
        api.route("v1/webchat/send_check_push", call -> new JsonPrimitive(server.store.get("devices", call.userId()) != null));
    }

    /** A device as Device reads it. */
    private static JsonObject device(String id, int notifyType, String os, int channel) {
        JsonObject device = new JsonObject();
        device.addProperty("device", id);
        device.addProperty("notify_type", notifyType);
        device.addProperty("os", os);
        device.addProperty("channel", channel);
        return device;
    }
}
