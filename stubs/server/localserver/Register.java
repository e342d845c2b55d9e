package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * Registration for the local stand-in for the app's server (IRegisterService) and the image
 * captcha that guards the code requests: the captcha page of the app (assets/private_captcha)
 * shows oauth2/genImageCaptcha?ticket=T, a picture of characters kept under T, and hands the typed
 * answer back as {ticket, randstr}; a code request checks it (once). Codes go to the phone number
 * or e-mail address (Api.sendCode); registering with the last code sent makes the account.
 */
class Register {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final LocalServer mServer;
    private final Store mStore;
    private final Api mApi;

    Register(LocalServer server, Api api) {
        mServer = server;
        mStore = server.store;
        mApi = api;
        api.raw("oauth2/genImageCaptcha", this::captcha);
        api.open("v1/register/get_country_code", call -> LocalServer.array(mStore.list("country_codes", code -> true)));
        api.open("v1/register/send_register_code", call -> sendCode(call, false));
        api.open("v2/register/send_register_code", call -> sendCode(call, true));
        api.open("v1/register/register_account", this::register);
    }

    /** A picture (SVG) of four new characters, kept as the answer to the ticket the page chose. */
    private void captcha(HttpExchange exchange) throws IOException {
        LocalServer.readBody(exchange);
        String ticket = LocalServer.params(exchange, new byte[0]).get("ticket");
        StringBuilder answer = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            answer.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(RANDOM.nextInt(32)));
        }
        if (ticket != null) {
            JsonObject captcha = new JsonObject();
            captcha.addProperty("id", ticket);
            captcha.addProperty("answer", answer.toString());
            mStore.put("captchas", ticket, captcha);
        }
        String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"120\" height=\"40\">"
                + "<rect width=\"120\" height=\"40\" fill=\"#e8eef4\"/><line x1=\"4\" y1=\"30\" x2=\"116\" y2=\"12\" stroke=\"#99a\"/>"
                + "<text x=\"14\" y=\"29\" font-family=\"monospace\" font-size=\"24\" fill=\"#234\" letter-spacing=\"6\">"
                + answer + "</text></svg>";
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        LocalServer.send(exchange, 200, "image/svg+xml", svg.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The account registration sends: the country code (with its "+" or without) before a phone
     * number or an e-mail address; an e-mail address is read without it.
     */
    private String account(String sent) {
        String account = Api.account(sent);
        if (account != null && account.contains("@")) {
            for (JsonObject country : mStore.list("country_codes", code -> true)) {
                String code = Tasks.text(country, "code");
                if (account.startsWith(code) || account.startsWith("+" + code)) {
                    return account.substring(account.indexOf(code) + code.length());
                }
            }
        }
        return account;
    }

    /**
     * A registration code to the account (the first "account" sent; the app sends a second one):
     * 70003 when it is registered already; v2 asks for the captcha first (10003).
     */
    private JsonElement sendCode(Api.Call call, boolean captcha) throws Api.ApiError {
        String account = account(call.first("account"));
        if (account == null) {
            throw new Api.ApiError(10000, "no phone number or e-mail address");
        }
        if (captcha && !mApi.passCaptcha(call.get("ticket"), call.get("randstr"))) {
            throw new Api.ApiError(10003, "the characters in the picture were not typed right");
        }
        if (mApi.user(account) != null) {
            throw new Api.ApiError(70003, "this account is registered already");
        }
        mApi.sendCode(account);
        return null;
    }

    /**
     * With the last code sent to the account: without a name and password only the code is
     * checked; with them the account is made (it then chooses how it is used: select_scale).
     */
    private JsonElement register(Api.Call call) throws Api.ApiError {
        String account = account(call.get("account"));
        JsonObject sent = account == null ? null : mStore.get("sent_codes", account);
        if (sent == null || !sent.get("code").getAsString().equals(call.get("code"))) {
            throw new Api.ApiError(70004, "wrong or expired code");
        }
        if (call.get("full_name") == null || call.get("password") == null) {
            return null;
        }
        if (mApi.user(account) != null) {
            throw new Api.ApiError(70003, "this account is registered already");
        }
        mApi.takeCode(account, call.get("code"));
        JsonObject user = new JsonObject();
        String id = "a" + mServer.newId();
        user.addProperty("account_id", id);
        user.addProperty("account", account);
        user.addProperty("password", call.get("password"));
        user.addProperty("fullname", call.get("full_name"));
        user.addProperty(account.contains("@") ? "email" : "mobile_phone", account);
        user.add("companies", new JsonArray());
        user.addProperty("select_scale", true);
        // the account's licence: a year from registration (Me shows until when it is valid)
        user.addProperty("expire_date", LocalServer.format("yyyy-MM-dd HH:mm:ss",
                new java.util.Date(System.currentTimeMillis() + 365L * 24 * 3600 * 1000)));
        mStore.put("users", id, user);
        mStore.addAccount(account, id);
        return null;
    }
}
