package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The account's security for the local stand-in for the app's server (IPassportService): a new
 * phone number or e-mail address takes the code sent there (after the captcha page's answer); the
 * e-mail address is verified by the link of the mail the server sends; an account that runs no
 * organization may be deleted on the cancellation page (cancellation.htm), which hands the end of
 * the session to the app's bridge (Android.MD_APP_REQUEST, action "deleteAccount").
 */
class Passport {

    private final LocalServer mServer;
    private final Store mStore;
    private final Api mApi;

    Passport(LocalServer server, Api api) {
        mServer = server;
        mStore = server.store;
        mApi = api;
        api.route("v1/passport/send_verify_code", call -> sendCode(call, false));
        api.route("v1/passport/new_send_verify_code", call -> sendCode(call, true));
        api.route("v1/passport/update_passport_account", this::changeAccount);
        api.route("v1/passport/get_project_email_is_verify", this::emailState);
        api.route("v1/passport/send_project_bind_email", this::sendVerifyMail);
        api.raw("v1/passport/verify_email", this::verifyEmail);
        api.route("v1/passport/update_passport_setting", this::privacy);
        api.route("V1/Spread/Get_Spread_Url", call -> {
            // The user's referral link: registering through it names the user as the one who invited.
            JsonObject spread = new JsonObject();
            spread.addProperty("url", mServer.getHost() + "/register?inviter=" + call.userId());
            return spread;
        });
        api.route("v1/passport/check_can_delete_account", call -> new com.google.gson.JsonPrimitive(runsAnOrganization(call.user) ? 30 : 1));
    }

    /** Whether others see the user's phone number (type 9) or e-mail address (10): setting_value true hides it. */
    private JsonElement privacy(Api.Call call) throws Api.ApiError {
        int type = call.getInt("setting_type", 0);
        if (type != 9 && type != 10) {
            throw new Api.ApiError(10000, "no such setting");
        }
        call.user.addProperty(type == 9 ? "is_private_mobile" : "is_private_email", "true".equals(call.get("setting_value")));
        return null;
    }

    private boolean runsAnOrganization(JsonObject user) {
        String id = user.get("account_id").getAsString();
        return !mStore.list("companies", c -> Companies.isMember(user, Tasks.text(c, "projectId")) && Companies.isAdmin(c, id)).isEmpty();
    }

    /** A code to a new phone number or e-mail address of the user (the captcha page's answer first): 70003 when another account has it. */
    private JsonElement sendCode(Api.Call call, boolean captcha) throws Api.ApiError {
        String account = Api.account(call.get("account"));
        if (account == null) {
            throw new Api.ApiError(10000, "no phone number or e-mail address");
        }
        if (captcha && !mApi.passCaptcha(call.get("ticket"), call.get("randstr"))) {
            throw new Api.ApiError(10003, "the characters in the picture were not typed right");
        }
        JsonObject other = mApi.user(account);
        if (other != null && other != call.user) {
            throw new Api.ApiError(70003, "another account has it");
        }
        mApi.sendCode(account);
        return null;
    }

    /** The new phone number or e-mail address, with the code sent there; it signs in too. */
    private JsonElement changeAccount(Api.Call call) throws Api.ApiError {
        String account = Api.account(call.get("account"));
        if (account == null || !mApi.takeCode(account, call.get("code"))) {
            throw new Api.ApiError(70004, "wrong or expired code");
        }
        String field = account.contains("@") ? "email" : "mobile_phone";
        if (call.user.has(field) && call.user.get(field).getAsString().equals(Tasks.text(call.user, "account"))) {
            call.user.addProperty("account", account);
        }
        call.user.addProperty(field, account);
        if (field.equals("email")) {
            call.user.addProperty("email_verified", true);
        }
        mStore.addAccount(account, call.userId());
        return null;
    }

    private JsonElement emailState(Api.Call call) {
        JsonObject state = new JsonObject();
        state.addProperty("Email", Tasks.text(call.user, "email"));
        state.addProperty("IsVerify", call.user.has("email_verified") && call.user.get("email_verified").getAsBoolean());
        state.addProperty("AccountId", call.userId());
        state.addProperty("IsMustFillEmail", false);
        return state;
    }

    /** The mail with the link that verifies the user's e-mail address (after the captcha page's answer, when one is sent). */
    private JsonElement sendVerifyMail(Api.Call call) throws Api.ApiError {
        String email = Tasks.text(call.user, "email");
        if (email == null) {
            throw new Api.ApiError(10000, "the account has no e-mail address");
        }
        if (call.get("ticket") != null && !mApi.passCaptcha(call.get("ticket"), call.get("rand_str"))) {
            throw new Api.ApiError(10003, "the characters in the picture were not typed right");
        }
        String code = mApi.sendCode(email);
        System.out.println("local server: mail to " + email + ": " + mServer.getHost()
                + "/api/v1/passport/verify_email?account_id=" + call.userId() + "&code=" + code);
        return null;
    }

    private void verifyEmail(HttpExchange exchange) throws IOException {
        LocalServer.readBody(exchange);
        Map<String, String> params = LocalServer.params(exchange, new byte[0]);
        JsonObject user = mStore.get("users", params.get("account_id"));
        boolean verified = user != null && user.has("email") && mApi.takeCode(user.get("email").getAsString(), params.get("code"));
        if (verified) {
            user.addProperty("email_verified", true);
        }
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><p>"
                + (verified ? "Your e-mail address is verified." : "This link has expired.") + "</p></body></html>";
        LocalServer.send(exchange, verified ? 200 : 400, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * cancellation.htm?access_token=...: the page that deletes the account. Posted back (the same
     * token) it deletes an account that runs no organization and answers in the envelope; the page
     * then tells the app, which ends the session.
     */
    void cancellationPage(HttpExchange exchange) throws IOException {
        byte[] body = LocalServer.readBody(exchange);
        String token = LocalServer.params(exchange, body).get("access_token");
        String userId = token == null ? null : mStore.accessTokens.get(token);
        JsonObject user = mStore.get("users", userId);
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonObject answer = new JsonObject();
            boolean deleted = user != null && !runsAnOrganization(user);
            answer.addProperty("success", deleted);
            if (deleted) {
                mStore.remove("users", userId);
                mStore.accessTokens.values().remove(userId);
                mStore.refreshTokens.values().remove(userId);
            } else {
                answer.addProperty("error_code", user == null ? LocalServer.TOKEN_EXPIRED : 30);
                answer.addProperty("error_msg", user == null ? "access token expired" : "the account runs an organization");
            }
            LocalServer.send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>Delete the account</title></head><body>"
                + (user == null ? "<p>Sign in again to delete your account.</p>"
                : "<p>Deleting the account of " + Tasks.text(user, "fullname") + " removes it for good.</p>"
                + "<button onclick=\"remove()\">Delete my account</button><p id=\"error\"></p>")
                + "<script>function remove(){var x=new XMLHttpRequest();x.open('POST','cancellation.htm');"
                + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                + "x.onload=function(){var a=JSON.parse(x.responseText);if(a.success){"
                + "Android.MD_APP_REQUEST(btoa(JSON.stringify({type:'native',settings:{action:'deleteAccount'}})));}"
                + "else{document.getElementById('error').textContent=a.error_msg;}};"
                + "x.send('access_token=" + (user == null ? "" : token) + "');}</script></body></html>";
        LocalServer.send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
