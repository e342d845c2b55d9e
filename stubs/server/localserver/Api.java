package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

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

    /** A refusal: the envelope's error_code and error_msg, and any other fields of the answer. */
    static class ApiError extends Exception {
        final int code;
        final JsonObject fields = new JsonObject();
        /** What the envelope's "data" carries with the refusal, or null. */
        final JsonElement data;

        ApiError(int code, String msg) {
            this(code, msg, null);
        }

        ApiError(int code, String msg, JsonElement data) {
            super(msg);
            this.code = code;
            this.data = data;
        }

        ApiError with(String name, JsonElement value) {
            fields.add(name, value);
            return this;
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

        /** The first of the values sent under a name that a request repeats (params keeps the last). */
        String first(String name) {
            Map<String, String> first = new HashMap<>();
            for (String part : new String(body, StandardCharsets.UTF_8).split("&")) {
                Map<String, String> one = new HashMap<>();
                LocalServer.parseInto(one, part);
                one.forEach(first::putIfAbsent);
            }
            String value = first.get(name);
            return value == null || value.isEmpty() ? get(name) : value;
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
    /** Paths under /api/ answered by a handler of their own, not in the envelope (images). */
    private final Map<String, HttpHandler> mRaw = new HashMap<>();
    /** Paths answered without an access token. */
    private final List<String> mOpen = new ArrayList<>();

    Api(LocalServer server) {
        mServer = server;
        mStore = server.store;
        open("oauth2/access_token", this::accessToken);
        open("oauth2/LDAP_Login", this::ldapLogin);
        open("oauth2/access_token/twofactor", this::twoFactorLogin);
        open("oauth2/WorkWeiXin_Login", this::weComLogin);
        open("oauth2/weixin_login", this::weChatLogin);
        route("oauth2/weixin_bind", this::weChatBind);
        route("v1/application/get_app_oauth2_access_token", this::appToken);
        route("v1/passport/log_out", this::logOut);
        route("v1/passport/get_passport_detail", call -> card(call.user));
        route("v1/company/get_project_list", this::companies);
        route("v1/passport/update_passport_detail", this::updateDetail);
        route("v1/passport/update_passport_pwd", this::updatePassword);
        route("v1/passport/add_passport_scale", call -> {
            // How the new user means to use the app (1 alone, 2 a team, 3 an organization): chosen once.
            call.user.addProperty("scale_type", call.getInt("type", 0));
            call.user.addProperty("select_scale", false);
            return null;
        });
        route("v1/passport/get_un_read_count", this::unreadCount);
        route("v1/webchat/get_chat_un_read_count", call -> server.socket.unreadCount(call.userId()));
        route("v1/Setting/GetSetting", call -> mStore.settings);
    }

    /**
     * UnReadCount: the caller's friend requests not answered yet, the events it is invited to and
     * has not confirmed, and the tasks others gave it that it has not opened yet.
     */
    private JsonElement unreadCount(Call call) {
        String me = call.userId();
        JsonObject count = new JsonObject();
        count.addProperty("new_friends", mStore.list("friends", r -> me.equals(Tasks.text(r, "to"))
                && r.get("friend_status").getAsInt() == 0).size());
        count.addProperty("invited_calendars", mStore.list("calendars", event -> {
            JsonObject member = Calendar.member(event, me);
            return member != null && member.get("confirm_status").getAsInt() == 0;
        }).size());
        count.addProperty("new_task", mStore.list("tasks", task -> me.equals(Tasks.text(task, "charge_user_account_id"))
                && !me.equals(Tasks.text(task.getAsJsonObject("create_user"), "account_id"))
                && !task.getAsJsonArray("opened").contains(new com.google.gson.JsonPrimitive(me))).size());
        return count;
    }

    void route(String path, Route route) {
        mRoutes.put(path, route);
    }

    /** A path under /api/ that answers by itself, with no envelope and no access token. */
    void raw(String path, HttpHandler handler) {
        mRaw.put(path, handler);
    }

    /** A path answered without an access token (sign-in, registration). */
    void open(String path, Route route) {
        mOpen.add(path);
        route(path, route);
    }

    void handle(HttpExchange exchange) throws IOException {
        // The part after /api/; the report paths (/report/...) lie outside /api/ and are taken whole.
        String path = exchange.getRequestURI().getPath().replaceFirst("^/(api/)?", "");
        if (mRaw.containsKey(path)) {
            synchronized (mStore) {
                mRaw.get(path).handle(exchange);
            }
            return;
        }
        byte[] body = LocalServer.readBody(exchange);
        Call call = new Call(LocalServer.params(exchange, body), body);
        String answer;
        // Requests are served at once: a call's route and its answer's text read and change the
        // stored records that other calls change, so each runs under the store's lock.
        synchronized (mStore) {
            answer = answer(path, call);
        }
        LocalServer.send(exchange, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    /** The envelope's text for one call to a path. */
    private String answer(String path, Call call) {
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
            for (Map.Entry<String, JsonElement> field : e.fields.entrySet()) {
                answer.add(field.getKey(), field.getValue());
            }
            answer.addProperty("success", false);
            answer.addProperty("error_code", e.code);
            answer.addProperty("error_msg", e.getMessage());
            if (e.data != null) {
                answer.add("data", e.data);
            }
        } catch (RuntimeException e) {
            answer.addProperty("success", false);
            answer.addProperty("error_code", 500);
            answer.addProperty("error_msg", String.valueOf(e));
        }
        return answer.toString();
    }

    // ---- sign-in ----

    /**
     * grant_type "password": username and password RSA-encrypted (plain ones are taken as they
     * come); 10001 unknown account, 10002 wrong password; an account with two-factor on gets
     * 10004 with a new "state" in its data (see {@link #twoFactorPage}). grant_type "refresh_token":
     * a new token pair for a known refresh token, else 10105.
     */
    private JsonElement accessToken(Call call) throws ApiError {
        if ("refresh_token".equals(call.get("grant_type"))) {
            String userId = mStore.refreshTokens.remove(String.valueOf(call.get("refresh_token")));
            if (userId == null) {
                throw new ApiError(10105, "refresh token expired");
            }
            return tokens(userId);
        }
        return signIn(checkPassword(user(orPlain(call.get("username"))), call));
    }

    /** LDAP sign-in: the user's directory name ("ldap_account") and password, encrypted as above. */
    private JsonElement ldapLogin(Call call) throws ApiError {
        String name = orPlain(call.get("username"));
        List<JsonObject> users = mStore.list("users", user -> name != null && name.equals(Tasks.text(user, "ldap_account")));
        return signIn(checkPassword(users.isEmpty() ? null : users.get(0), call));
    }

    /** A phone number as "+" and its digits (country code first); an e-mail address as it is. */
    static String account(String account) {
        if (account == null || account.contains("@")) {
            return account;
        }
        String digits = account.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? null : "+" + digits;
    }

    /**
     * The user of a login account, an e-mail address, or a phone number with its country code or,
     * as registration signs in, without it (the one user whose number ends so), or null.
     */
    JsonObject user(String account) {
        JsonObject user = mStore.userByAccount(account);
        if (user != null || account == null) {
            return user;
        }
        String phone = account(account);
        List<JsonObject> found = mStore.list("users", u -> account.equals(Tasks.text(u, "email")) || phone != null && !phone.contains("@")
                && String.valueOf(Tasks.text(u, "mobile_phone")).endsWith(account.startsWith("+") ? phone : phone.substring(1)));
        return found.size() == 1 ? found.get(0) : null;
    }

    private JsonObject checkPassword(JsonObject user, Call call) throws ApiError {
        if (user == null) {
            throw new ApiError(10001, "unknown account");
        }
        String password = orPlain(call.get("password"));
        if (password == null || !password.equals(user.get("password").getAsString())) {
            throw new ApiError(10002, "wrong password");
        }
        return user;
    }

    /** Tokens for the user, or, with two-factor on, a code sent to the account and 10004 with its state in data. */
    private JsonElement signIn(JsonObject user) throws ApiError {
        String userId = user.get("account_id").getAsString();
        if (user.has("two_factor") && user.get("two_factor").getAsBoolean()) {
            JsonObject pending = new JsonObject();
            String state = LocalServer.uuid();
            pending.addProperty("id", state);
            pending.addProperty("account_id", userId);
            pending.addProperty("code", sendCode(user.get("account").getAsString()));
            mStore.put("two_factor", state, pending);
            JsonObject data = new JsonObject();
            data.addProperty("state", state);
            throw new ApiError(10004, "two-factor verification required").with("data", data);
        }
        return tokens(userId);
    }

    private JsonObject tokens(String userId) {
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

    /** The second step: the state of a 10004 whose page took the right code, with the session it gave. */
    private JsonElement twoFactorLogin(Call call) throws ApiError {
        JsonObject pending = mStore.get("two_factor", call.get("state"));
        if (pending == null || !pending.has("session_id") || !pending.get("session_id").getAsString().equals(call.get("sessionid"))) {
            throw new ApiError(10005, "two-factor verification not passed");
        }
        mStore.remove("two_factor", call.get("state"));
        return tokens(pending.get("account_id").getAsString());
    }

    /**
     * twofactor.htm?state=...: the page the app opens on 10004. It asks for the code sent to the
     * account; posted back (state, code) it answers the session id in the envelope, which the page
     * hands to the app's bridge: Android.Save({"state", "sessionId"}).
     */
    void twoFactorPage(HttpExchange exchange) throws IOException {
        byte[] body = LocalServer.readBody(exchange);
        Map<String, String> params = LocalServer.params(exchange, body);
        JsonObject pending = mStore.get("two_factor", params.get("state"));
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonObject answer = new JsonObject();
            boolean right = pending != null && pending.get("code").getAsString().equals(params.get("code"));
            answer.addProperty("success", right);
            if (right) {
                pending.addProperty("session_id", LocalServer.uuid());
                JsonObject data = new JsonObject();
                data.addProperty("sessionId", pending.get("session_id").getAsString());
                answer.add("data", data);
            } else {
                answer.addProperty("error_code", 10006);
                answer.addProperty("error_msg", pending == null ? "verification expired" : "wrong code");
            }
            LocalServer.send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        String state = pending == null ? "" : pending.get("id").getAsString();
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>Two-step verification</title></head><body>"
                + (pending == null ? "<p>This verification has expired. Sign in again.</p>"
                : "<p>Enter the code sent to your account.</p><input id=\"code\" inputmode=\"numeric\">"
                + "<button onclick=\"check()\">Verify</button><p id=\"error\"></p>")
                + "<script>function check(){var x=new XMLHttpRequest();x.open('POST','twofactor.htm');"
                + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                + "x.onload=function(){var a=JSON.parse(x.responseText);if(a.success){"
                + "Android.Save(JSON.stringify({state:'" + state + "',sessionId:a.data.sessionId}));}"
                + "else{document.getElementById('error').textContent=a.error_msg;}};"
                + "x.send('state=" + state + "&code='+encodeURIComponent(document.getElementById('code').value));}</script>"
                + "</body></html>";
        LocalServer.send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Sign-in to another app with this account: a token of the signed-in user in one of the user's
     * companies for an app the deployment knows ("sso_apps", by its key), kept in "app_tokens".
     */
    private JsonElement appToken(Call call) throws ApiError {
        JsonObject app = mStore.get("sso_apps", call.get("app_key"));
        if (app == null) {
            throw new ApiError(30001, "no application has this key");
        }
        if (!Companies.isMember(call.user, String.valueOf(call.get("project_id")))) {
            throw new ApiError(20002, "you are not a member of this organization");
        }
        JsonObject token = new JsonObject();
        token.addProperty("id", LocalServer.uuid());
        token.addProperty("app_key", call.get("app_key"));
        token.addProperty("project_id", call.get("project_id"));
        token.addProperty("account_id", call.userId());
        token.addProperty("create_time", LocalServer.now());
        mStore.put("app_tokens", token.get("id").getAsString(), token);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", token.get("id").getAsString());
        return answer;
    }

    // ---- WeCom and WeChat ----

    /**
     * WeCom sign-in: the code that the WeCom app handed the app names the WeCom user (this server
     * stands in for WeCom's own exchange of it); the account bound to that user ("wecom_userid")
     * signs in, else 10001.
     */
    private JsonElement weComLogin(Call call) throws ApiError {
        String weComUser = call.get("code");
        List<JsonObject> bound = mStore.list("users", user -> weComUser != null && weComUser.equals(Tasks.text(user, "wecom_userid")));
        if (bound.isEmpty()) {
            throw new ApiError(10001, "no account is bound to this WeCom user");
        }
        return signIn(bound.get(0));
    }

    /**
     * WeChat sign-in with the WeChat profile: for a union id bound to an account ("weixin_unionid")
     * the account and its password, encrypted as the app sends them to oauth2/access_token; else
     * not bound, with a state that oauth2/weixin_bind takes once the user has an account.
     */
    private JsonElement weChatLogin(Call call) throws ApiError {
        String unionId = call.get("unionid");
        List<JsonObject> bound = mStore.list("users", user -> unionId != null && unionId.equals(Tasks.text(user, "weixin_unionid")));
        if (bound.isEmpty()) {
            JsonObject pending = new JsonObject();
            String state = LocalServer.uuid();
            pending.addProperty("id", state);
            pending.addProperty("unionid", unionId);
            mStore.put("weixin_states", state, pending);
            throw new ApiError(10001, "no account is bound to this WeChat user")
                    .with("state", new JsonPrimitive(state)).with("unionId", new JsonPrimitive(String.valueOf(unionId)))
                    .with("openid", new JsonPrimitive(String.valueOf(call.get("openid"))));
        }
        JsonObject account = new JsonObject();
        account.addProperty("username", mServer.encrypt(bound.get(0).get("account").getAsString()));
        account.addProperty("password", mServer.encrypt(bound.get(0).get("password").getAsString()));
        return account;
    }

    /** Binds the WeChat union id of an unbound sign-in's state to the signed-in account. */
    private JsonElement weChatBind(Call call) throws ApiError {
        JsonObject pending = mStore.get("weixin_states", call.get("state"));
        if (pending == null || !pending.get("unionid").getAsString().equals(call.get("unionid"))) {
            throw new ApiError(10007, "this WeChat sign-in has expired");
        }
        mStore.remove("weixin_states", call.get("state"));
        call.user.addProperty("weixin_unionid", call.get("unionid"));
        return null;
    }

    /**
     * A new six-digit code "sent" to an account, phone number or e-mail address: kept as the last
     * one sent there (LocalServer.codeSentTo) and printed, as the text message or mail would show it.
     */
    String sendCode(String address) {
        String code = String.format("%06d", new java.security.SecureRandom().nextInt(1000000));
        JsonObject sent = new JsonObject();
        sent.addProperty("id", address);
        sent.addProperty("code", code);
        mStore.put("sent_codes", address, sent);
        System.out.println("local server: code " + code + " sent to " + address);
        return code;
    }

    /** Whether randstr answers the picture captcha of the ticket (Register), case aside; a captcha is used once. */
    boolean passCaptcha(String ticket, String randstr) {
        JsonObject captcha = ticket == null ? null : mStore.remove("captchas", ticket);
        return captcha != null && randstr != null && captcha.get("answer").getAsString().equalsIgnoreCase(randstr.trim());
    }

    /** Whether the code is the last one sent to the address (it is then used up). */
    boolean takeCode(String address, String code) {
        JsonObject sent = mStore.get("sent_codes", address);
        if (sent == null || code == null || !code.equals(sent.get("code").getAsString())) {
            return false;
        }
        mStore.remove("sent_codes", address);
        return true;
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

    /** The user's own details: name, gender, company (the profile's and a card's), profession, birthday, avatar. */
    private JsonElement updateDetail(Call call) {
        String[][] fields = {{"name", "fullname"}, {"company", "company_name"}, {"company", "company"}, {"profession", "profession"},
                {"birthday", "birth"}, {"avatar_path", "avatar"}};
        for (String[] field : fields) {
            if (call.get(field[0]) != null) {
                call.user.addProperty(field[1], call.get(field[0]));
            }
        }
        call.user.addProperty("gender", call.getInt("gender", 0));
        return null;
    }

    /**
     * A new password, given the old one (10002 when it is wrong) and the same new one twice; with
     * neither new one it only checks the old one (the security pages ask for it first).
     */
    private JsonElement updatePassword(Call call) throws ApiError {
        if (!call.user.get("password").getAsString().equals(orPlain(call.get("old_password")))) {
            throw new ApiError(10002, "wrong password");
        }
        if (call.get("password") == null && call.get("confirm_password") == null) {
            return null;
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

    /**
     * The card of an account id as others see it (without the phone number or e-mail address the
     * user keeps private), or null when there is no such user.
     */
    JsonElement cardOf(String accountId) {
        JsonObject user = mStore.get("users", accountId);
        if (user == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject card = card(user);
        if (card.has("is_private_mobile") && card.get("is_private_mobile").getAsBoolean()) {
            card.remove("mobile_phone");
        }
        if (card.has("is_private_email") && card.get("is_private_email").getAsBoolean()) {
            card.remove("email");
        }
        return card;
    }

    /** The user's companies, each with the user's "project_card" in it and whether the user runs it. */
    private JsonElement companies(Call call) {
        JsonArray companies = new JsonArray();
        if (call.user.has("companies")) {
            for (JsonElement id : call.user.getAsJsonArray("companies")) {
                JsonObject company = mStore.get("companies", id.getAsString());
                if (company != null) {
                    companies.add(Companies.forUser(company, call.user));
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
