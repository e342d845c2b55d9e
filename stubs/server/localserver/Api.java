package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The REST side of the local stand-in for the app's server: the paths of the app's Retrofit
 * services under /api/ (the part after it, e.g. "v1/task/add_task"), each answered from and into
 * the {@link Store}, in the envelope that GsonResponseBodyConverter reads. A path not served
 * answers error 404 in the envelope.
 */
class Api {

    /** One served path: the request's fields in, the envelope's data out. */
    interface Route {
        JsonElement answer(Call call) throws ApiError;
    }

    /** A refusal: the envelope's error_code and error_msg. */
    static class ApiError extends Exception {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its fields and the signed-in user (null on the token call). */
    static class Call {
        final Map<String, String> params;
        final byte[] body;
        JsonObject user;

        Call(Map<String, String> params, byte[] body) {
            this.params = params;
            this.body = body;
        }

        String get(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        int getInt(String name, int otherwise) {
            String value = get(name);
            return value == null ? otherwise : Integer.parseInt(value);
        }

        String userId() {
            return user.get("account_id").getAsString();
        }
    }

    private final LocalServer mServer;
    private final Store mStore;
    private final Map<String, Route> mRoutes = new HashMap<>();
    /** Paths answered without an access token. */
    private final List<String> mOpen = new ArrayList<>();

    Api(LocalServer server) {
        mServer = server;
        mStore = server.store;
        mOpen.add("oauth2/access_token");
        route("oauth2/access_token", this::accessToken);
        route("v1/passport/log_out", this::logOut);
        route("v1/passport/get_passport_detail", call -> card(call.user));
        route("v1/company/get_project_list", this::companies);
        route("v1/passport/update_passport_detail", this::updateDetail);
        route("v1/passport/update_passport_pwd", this::updatePassword);
        route("v1/passport/get_un_read_count", call -> server.socket.unreadCount(call.userId()));
        route("v1/webchat/get_chat_un_read_count", call -> server.socket.unreadCount(call.userId()));
        route("v1/Setting/GetSetting", call -> mStore.settings);
        route("workflow/v1/instance/getTodoCount", call -> {
            // No workflow can be started on this server, so none waits for the user or was started by them.
            JsonObject counts = new JsonObject();
            for (String count : new String[]{"waitingWrite", "waitingApproval", "waitingExamine", "mySponsor"}) {
                counts.addProperty(count, 0);
            }
            return counts;
        });
    }

    void route(String path, Route route) {
        mRoutes.put(path, route);
    }

    void handle(HttpExchange exchange) throws IOException {
        byte[] body = LocalServer.readBody(exchange);
        // The part after /api/; the report paths (/report/...) lie outside /api/ and are taken whole.
        String path = exchange.getRequestURI().getPath().replaceFirst("^/(api/)?", "");
        Call call = new Call(LocalServer.params(exchange, body), body);
        JsonObject answer = new JsonObject();
        try {
            Route route = mRoutes.get(path);
            if (route == null) {
                throw new ApiError(404, "not served by the local server: " + path);
            }
            if (!mOpen.contains(path)) {
                String userId = mStore.accessTokens.get(String.valueOf(call.get("access_token")));
                call.user = mStore.get("users", userId);
                if (call.user == null) {
                    throw new ApiError(LocalServer.TOKEN_EXPIRED, "access token expired");
                }
            }
            JsonElement data = route.answer(call);
            answer.add("data", data == null ? JsonNull.INSTANCE : data);
            answer.addProperty("success", true);
            answer.addProperty("error_code", 0);
        } catch (ApiError e) {
            answer.addProperty("success", false);
            answer.addProperty("error_code", e.code);
            answer.addProperty("error_msg", e.getMessage());
        } catch (RuntimeException e) {
            answer.addProperty("success", false);
            answer.addProperty("error_code", 500);
            answer.addProperty("error_msg", String.valueOf(e));
        }
        LocalServer.send(exchange, 200, "application/json; charset=utf-8",
                answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- sign-in ----

    /**
     * grant_type "password": username and password RSA-encrypted (plain ones are taken as they
     * come); 10001 unknown account, 10002 wrong password. grant_type "refresh_token": a new token
     * pair for a known refresh token, else 10105.
     */
    private JsonElement accessToken(Call call) throws ApiError {
        String userId;
        if ("refresh_token".equals(call.get("grant_type"))) {
            userId = mStore.refreshTokens.remove(String.valueOf(call.get("refresh_token")));
            if (userId == null) {
                throw new ApiError(10105, "refresh token expired");
            }
        } else {
            String account = orPlain(call.get("username"));
            JsonObject user = mStore.userByAccount(account);
            if (user == null) {
                throw new ApiError(10001, "unknown account");
            }
            String password = orPlain(call.get("password"));
            if (password == null || !password.equals(user.get("password").getAsString())) {
                throw new ApiError(10002, "wrong password");
            }
            userId = user.get("account_id").getAsString();
        }
        String access = LocalServer.uuid();
        String refresh = LocalServer.uuid();
        mStore.accessTokens.put(access, userId);
        mStore.refreshTokens.put(refresh, userId);
        JsonObject auth = new JsonObject();
        auth.addProperty("access_token", access);
        auth.addProperty("refresh_token", refresh);
        auth.addProperty("expires_in", "86400");
        auth.addProperty("account_id", userId);
        return auth;
    }

    private String orPlain(String value) {
        String plain = mServer.decrypt(value);
        return plain != null ? plain : value;
    }

    private JsonElement logOut(Call call) {
        mStore.accessTokens.values().remove(call.userId());
        mStore.refreshTokens.values().remove(call.userId());
        return null;
    }

    /** The user's own details: name, gender, company, profession, birthday, avatar. */
    private JsonElement updateDetail(Call call) {
        String[][] fields = {{"name", "fullname"}, {"company", "company_name"}, {"profession", "profession"},
                {"birthday", "birth"}, {"avatar_path", "avatar"}};
        for (String[] field : fields) {
            if (call.get(field[0]) != null) {
                call.user.addProperty(field[1], call.get(field[0]));
            }
        }
        call.user.addProperty("gender", call.getInt("gender", 0));
        return null;
    }

    /** A new password, given the old one (10002 when it is wrong) and the same new one twice. */
    private JsonElement updatePassword(Call call) throws ApiError {
        if (!call.user.get("password").getAsString().equals(orPlain(call.get("old_password")))) {
            throw new ApiError(10002, "wrong password");
        }
        String password = orPlain(call.get("password"));
        if (password == null || !password.equals(orPlain(call.get("confirm_password")))) {
            throw new ApiError(10000, "the passwords differ");
        }
        call.user.addProperty("password", password);
        return null;
    }

    // ---- users and companies ----

    /** The user as the app's Contact/CurUser reads it: the stored record without its secrets. */
    JsonObject card(JsonObject user) {
        JsonObject card = new JsonParser().parse(user.toString()).getAsJsonObject();
        card.remove("password");
        card.remove("account");
        card.remove("companies");
        return card;
    }

    /** The card of an account id, or null when there is no such user. */
    JsonElement cardOf(String accountId) {
        JsonObject user = mStore.get("users", accountId);
        return user == null ? JsonNull.INSTANCE : card(user);
    }

    /**
     * The user's companies, each with the user's "project_card" in it (CompanyCard: the company,
     * the user's profession as job and phone as contact phone; empty where nothing is stored).
     */
    private JsonElement companies(Call call) {
        JsonArray companies = new JsonArray();
        if (call.user.has("companies")) {
            for (JsonElement id : call.user.getAsJsonArray("companies")) {
                JsonObject company = mStore.get("companies", id.getAsString());
                if (company != null) {
                    JsonObject copy = new JsonParser().parse(company.toString()).getAsJsonObject();
                    JsonObject card = new JsonObject();
                    String[][] fields = {{"project_id", null}, {"company_name", null}, {"department", null},
                            {"job", "profession"}, {"job_number", null}, {"work_site", null},
                            {"contact_phone", "mobile_phone"}};
                    for (String[] field : fields) {
                        String value = field[1] == null ? null : Tasks.text(call.user, field[1]);
                        card.addProperty(field[0], value == null ? "" : value);
                    }
                    card.addProperty("project_id", id.getAsString());
                    card.addProperty("company_name", Tasks.text(company, "companyName"));
                    copy.add("project_card", card);
                    companies.add(copy);
                }
            }
        }
        return companies;
    }

    static JsonArray split(String ids) {
        JsonArray array = new JsonArray();
        if (ids != null) {
            for (String id : ids.split(",")) {
                if (!id.trim().isEmpty()) {
                    array.add(new JsonPrimitive(id.trim()));
                }
            }
        }
        return array;
    }
}
