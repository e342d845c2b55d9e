package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The attendance service of the local stand-in for the app's server, at {@code /check/}: an
 * attendance device's QR code ("attendance codes", seeded) carries the code's id; the app scans it
 * and sends the Wi-Fi networks or the place that clock-ins are checked against
 * ({@code POST /check/api/QRCode/<id>}, form field attendanceModesInfo {@code {wifi:[{wifi_name,
 * mac}]}} or {@code {address:{...}}}, written without quotes around the key), which the code keeps;
 * {@code GET} of the same path answers the code with what it keeps, as its device reads it. The
 * app builds the path from a base ending in "/", so a doubled slash is taken as one. An unknown
 * code, or a body that is neither, is refused in the app's envelope.
 */
class Attendance {

    private final Store mStore;

    Attendance(LocalServer server) {
        mStore = server.store;
    }

    void handle(HttpExchange exchange) throws IOException {
        byte[] body = LocalServer.readBody(exchange);
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        JsonObject answer = new JsonObject();
        JsonObject code = path.startsWith("/check/api/QRCode/") ? mStore.get("attendance codes", path.substring("/check/api/QRCode/".length())) : null;
        try {
            if (code == null) {
                throw new IllegalArgumentException("no such attendance code");
            }
            if ("POST".equals(exchange.getRequestMethod())) {
                Map<String, String> form = LocalServer.params(exchange, body);
                JsonReader reader = new JsonReader(new StringReader(String.valueOf(form.get("attendanceModesInfo"))));
                reader.setLenient(true);
                JsonObject modes = new JsonParser().parse(reader).getAsJsonObject();
                boolean known = false;
                for (String mode : new String[]{"wifi", "address"}) {
                    if (modes.has(mode)) {
                        JsonElement value = modes.get(mode);
                        code.add(mode, value);
                        known = true;
                    }
                }
                if (!known) {
                    throw new IllegalArgumentException("neither Wi-Fi nor an address");
                }
            }
            answer.add("data", code);
            answer.addProperty("success", true);
            answer.addProperty("error_code", 0);
        } catch (RuntimeException e) {
            answer.addProperty("success", false);
            answer.addProperty("error_code", 10000);
            answer.addProperty("error_msg", e.getMessage());
        }
        LocalServer.send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }
}
