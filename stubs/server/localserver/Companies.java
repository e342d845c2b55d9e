package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Companies (organizations) for the local stand-in for the app's server (ICompanyService, the
 * join approvals of IUserService, the user's company card of IPassportService): a company is kept
 * as the app's Company and CompanySetting read it (projectId, companyName, project_code, setting,
 * "admins"); the user's card of a company lives in the user's "cards". Joining by code takes the
 * code of the company, the characters of the picture oauth2/verifycode showed the user and the
 * captcha page's answer; where the company audits members the request waits in "join_requests"
 * (status 3) until an administrator agrees (5: the user is a member) or refuses (2). One invited
 * (Invitations) joins by the company's id with a card, or refuses the invitation. Whether the
 * company asks for an adviser (add_lead) is kept with it as "is_need".
 */
class Companies {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final LocalServer mServer;
    private final Store mStore;
    private final Api mApi;

    Companies(LocalServer server, Api api) {
        mServer = server;
        mStore = server.store;
        mApi = api;
        api.route("v1/company/create_project", this::create);
        api.route("v1/company/get_project_byprojectcode", call -> setting(byCode(call.get("project_code"))));
        api.route("v1/company/get_project_byprojectid", call -> setting(company(call.get("project_id"))));
        api.route("v1/company/add_lead", call -> {
            company(call.get("project_id")).addProperty("is_need", Boolean.parseBoolean(call.get("is_need")));
            return null;
        });
        api.raw("oauth2/verifycode", this::verifyCodePicture);
        api.route("v2/company/join_project_byprojectcode", this::joinByCode);
        api.route("v1/company/join_project_byprojectid", this::joinById);
        api.route("v1/company/refuse_Project_invitation", call -> {
            mStore.remove("invitations", Tasks.text(invitation(call), "id"));
            return null;
        });
        api.route("v1/user/get_approval_users", this::requests);
        api.route("v1/user/agree_user_join", call -> decide(call, true));
        api.route("v1/user/refuse_user_join", call -> decide(call, false));
        api.route("v1/passport/get_user_card", call -> card(call.user, company(call.get("project_id"))));
        api.route("v1/passport/update_user_card", this::updateCard);
    }

    private JsonObject company(String id) throws Api.ApiError {
        JsonObject company = mStore.get("companies", id);
        if (company == null) {
            throw new Api.ApiError(20001, "no such organization");
        }
        return company;
    }

    private JsonObject byCode(String code) throws Api.ApiError {
        List<JsonObject> found = mStore.list("companies", c -> code != null && code.equalsIgnoreCase(Tasks.text(c, "project_code")));
        if (found.isEmpty()) {
            throw new Api.ApiError(20001, "no organization has the code " + code);
        }
        return found.get(0);
    }

    static boolean isMember(JsonObject user, String companyId) {
        return user.has("companies") && user.getAsJsonArray("companies").contains(new JsonPrimitive(companyId));
    }

    /** Whether the user runs the company: one of its "admins", or, for a company seeded without them, its "is_admin". */
    static boolean isAdmin(JsonObject company, String userId) {
        return company.has("admins") ? company.getAsJsonArray("admins").contains(new JsonPrimitive(userId))
                : company.has("is_admin") && company.get("is_admin").getAsBoolean();
    }

    /** The company as CompanySetting reads it. */
    private JsonElement setting(JsonObject company) {
        JsonObject setting = new JsonObject();
        setting.addProperty("project_id", Tasks.text(company, "projectId"));
        setting.addProperty("project_code", Tasks.text(company, "project_code"));
        setting.addProperty("company_name", Tasks.text(company, "companyName"));
        setting.addProperty("project_status", company.has("status") ? company.get("status").getAsInt() : 1);
        setting.add("setting", company.has("setting") ? company.get("setting") : new JsonObject());
        return setting;
    }

    /** A new company run by the user, with a code of its own; members join it by code, audited. */
    private JsonElement create(Api.Call call) throws Api.ApiError {
        String name = call.get("company_name");
        if (name == null) {
            throw new Api.ApiError(10000, "the organization needs a name");
        }
        JsonObject company = new JsonObject();
        String id = "c" + mServer.newId();
        company.addProperty("projectId", id);
        company.addProperty("companyName", name);
        company.addProperty("project_code", newCode());
        company.addProperty("user_num", 1);
        company.addProperty("status", 1);
        company.addProperty("is_create", true);
        company.addProperty("create_time", LocalServer.now());
        JsonArray admins = new JsonArray();
        admins.add(new JsonPrimitive(call.userId()));
        company.add("admins", admins);
        company.add("departments", new JsonArray());
        JsonObject setting = new JsonObject();
        for (String enabled : new String[]{"allow_projectcode_join", "project_user_audit_enabled", "department_enabled", "job_enabled"}) {
            setting.addProperty(enabled, true);
        }
        company.add("setting", setting);
        mStore.put("companies", id, company);
        join(call.user, id);
        if (call.get("email") != null && !call.user.has("email")) {
            call.user.addProperty("email", call.get("email"));
        }
        cardOf(call.user, id).addProperty("job", call.get("job"));
        return forUser(company, call.user);
    }

    /** Six characters that no other company's code has. */
    private String newCode() {
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(RANDOM.nextInt(32)));
            }
            String candidate = code.toString();
            if (mStore.list("companies", c -> candidate.equals(Tasks.text(c, "project_code"))).isEmpty()) {
                return candidate;
            }
        }
    }

    static void join(JsonObject user, String companyId) {
        if (!user.has("companies")) {
            user.add("companies", new JsonArray());
        }
        if (!isMember(user, companyId)) {
            user.getAsJsonArray("companies").add(new JsonPrimitive(companyId));
        }
    }

    /** The user's stored card of a company (made empty when there is none). */
    private static JsonObject cardOf(JsonObject user, String companyId) {
        if (!user.has("cards")) {
            user.add("cards", new JsonObject());
        }
        JsonObject cards = user.getAsJsonObject("cards");
        if (!cards.has(companyId)) {
            cards.add(companyId, new JsonObject());
        }
        return cards.getAsJsonObject(companyId);
    }

    /**
     * The user's card of a company as CompanyCard reads it: what the user stored for it, else the
     * profile's profession as job and phone as contact phone; empty texts where there is nothing.
     */
    static JsonObject card(JsonObject user, JsonObject company) {
        String id = Tasks.text(company, "projectId");
        JsonObject stored = user.has("cards") && user.getAsJsonObject("cards").has(id)
                ? user.getAsJsonObject("cards").getAsJsonObject(id) : new JsonObject();
        JsonObject card = new JsonObject();
        String[][] fields = {{"department", null}, {"job", "profession"}, {"job_number", null}, {"work_site", null},
                {"contact_phone", "mobile_phone"}};
        for (String[] field : fields) {
            String value = stored.has(field[0]) ? Tasks.text(stored, field[0]) : field[1] == null ? null : Tasks.text(user, field[1]);
            card.addProperty(field[0], value == null ? "" : value);
        }
        card.addProperty("project_id", id);
        String name = Tasks.text(stored, "company_name");
        card.addProperty("company_name", name != null ? name : Tasks.text(company, "companyName"));
        return card;
    }

    /** The company as the user's company list shows it: with the user's card and whether the user runs it. */
    static JsonObject forUser(JsonObject company, JsonObject user) {
        JsonObject copy = new JsonParser().parse(company.toString()).getAsJsonObject();
        copy.add("project_card", card(user, company));
        copy.addProperty("is_admin", isAdmin(company, user.get("account_id").getAsString()));
        copy.remove("admins");
        return copy;
    }

    /** Changes of the user's card: company name, department, job, job number, work site, phone. */
    private JsonElement updateCard(Api.Call call) throws Api.ApiError {
        String id = Tasks.text(company(call.get("company_id")), "projectId");
        if (!isMember(call.user, id)) {
            throw new Api.ApiError(20002, "you are not a member of this organization");
        }
        JsonObject card = cardOf(call.user, id);
        String[][] fields = {{"company_name", "company_name"}, {"department", "department"}, {"job", "job"},
                {"job_number", "job_number"}, {"work_location", "work_site"}, {"work_phone", "contact_phone"}};
        for (String[] field : fields) {
            if (call.get(field[0]) != null) {
                card.addProperty(field[1], call.get(field[0]));
            }
        }
        return null;
    }

    /**
     * A picture of four new digits for the signed-in user (PNG, digits drawn as segments): kept as
     * the code it showed the user's account id (LocalServer.codeSentTo).
     */
    private void verifyCodePicture(HttpExchange exchange) throws IOException {
        LocalServer.readBody(exchange);
        String userId = mStore.accessTokens.get(String.valueOf(LocalServer.params(exchange, new byte[0]).get("access_token")));
        String digits = String.format("%04d", RANDOM.nextInt(10000));
        if (userId != null) {
            JsonObject shown = new JsonObject();
            shown.addProperty("id", userId);
            shown.addProperty("code", digits);
            mStore.put("sent_codes", userId, shown);
        }
        // a-g: the segments of each digit 0-9 (top, top right, bottom right, bottom, bottom left, top left, middle)
        int[] segments = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int[][] bars = {{4, 0, 14, 3}, {16, 2, 3, 14}, {16, 18, 3, 14}, {4, 31, 14, 3}, {1, 18, 3, 14}, {1, 2, 3, 14}, {4, 16, 14, 3}};
        BufferedImage image = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xE8EEF4));
        g.fillRect(0, 0, 120, 44);
        g.setColor(new Color(0x223344));
        for (int i = 0; i < 4; i++) {
            int lit = segments[digits.charAt(i) - '0'];
            for (int s = 0; s < 7; s++) {
                if ((lit >> s & 1) == 1) {
                    g.fillRect(12 + i * 26 + bars[s][0], 5 + bars[s][1], bars[s][2], bars[s][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        LocalServer.send(exchange, 200, "image/png", png.toByteArray());
    }

    /**
     * Joining by code: the picture's code must be the one shown to the user; is_verify_code only
     * checks it. The join itself also takes the captcha page's answer, then makes the user a
     * member, or, where the company audits members, keeps the request and answers 80001 (80002
     * when one waits already).
     */
    private JsonElement joinByCode(Api.Call call) throws Api.ApiError {
        JsonObject company = byCode(call.get("project_code"));
        String id = Tasks.text(company, "projectId");
        JsonObject shown = mStore.get("sent_codes", call.userId());
        if (shown == null || !shown.get("code").getAsString().equals(call.get("verify_code"))) {
            throw new Api.ApiError(10008, "the code of the picture is wrong");
        }
        JsonObject setting = company.has("setting") ? company.getAsJsonObject("setting") : new JsonObject();
        if (!setting.has("allow_projectcode_join") || !setting.get("allow_projectcode_join").getAsBoolean()) {
            throw new Api.ApiError(80004, "this organization does not take members by code");
        }
        if (isMember(call.user, id)) {
            throw new Api.ApiError(80003, "you are a member of this organization already");
        }
        if ("true".equals(call.get("is_verify_code"))) {
            return null;
        }
        if (!mApi.passCaptcha(call.get("ticket"), call.get("randstr"))) {
            throw new Api.ApiError(10003, "the characters in the picture were not typed right");
        }
        mStore.remove("sent_codes", call.userId());
        JsonObject card = cardSent(call);
        if (setting.has("project_user_audit_enabled") && setting.get("project_user_audit_enabled").getAsBoolean()) {
            String requestId = id + ":" + call.userId();
            JsonObject earlier = mStore.get("join_requests", requestId);
            if (earlier != null && earlier.get("status").getAsInt() == 3) {
                throw new Api.ApiError(80002, "your request waits for the administrator already");
            }
            JsonObject request = new JsonObject();
            request.addProperty("id", requestId);
            request.addProperty("project_id", id);
            request.addProperty("account_id", call.userId());
            request.addProperty("status", 3);
            request.addProperty("create_time", LocalServer.now());
            request.add("card", card);
            mStore.put("join_requests", requestId, request);
            mStore.list("users", u -> isMember(u, id) && isAdmin(company, Tasks.text(u, "account_id"))).forEach(admin -> Inbox.record(mServer, Tasks.text(admin, "account_id"), "system", 1, 1, call.userId(), Tasks.text(call.user, "fullname") + " asks to join " + Tasks.text(company, "companyName"), id + "|" + Tasks.text(company, "companyName"),
                    "eventType", new JsonPrimitive(6)));
            throw new Api.ApiError(80001, "your request was sent; the administrator will review it");
        }
        admit(call.user, company, card);
        return null;
    }

    /** The card a joining user sends: company name, department, job, job number, work site, phone and the picked ids. */
    private static JsonObject cardSent(Api.Call call) {
        JsonObject card = new JsonObject();
        String[] fields = {"company_name", "department", "job", "job_number", "work_site", "contact_phone", "job_id", "department_id"};
        for (String field : fields) {
            if (call.get(field) != null) {
                card.addProperty(field, call.get(field));
            }
        }
        return card;
    }

    /** The user's waiting invitation to the company "project_id" (Invitations), or an error when none waits. */
    private JsonObject invitation(Api.Call call) throws Api.ApiError {
        JsonObject invitation = mStore.get("invitations", call.get("project_id") + "|" + call.userId());
        if (invitation == null) {
            throw new Api.ApiError(20004, "no invitation to this organization waits for you");
        }
        return invitation;
    }

    /** Joining the company one was invited to: the user is a member with the card sent; the invitation is answered. */
    private JsonElement joinById(Api.Call call) throws Api.ApiError {
        JsonObject company = company(call.get("project_id"));
        mStore.remove("invitations", Tasks.text(invitation(call), "id"));
        if (!isMember(call.user, Tasks.text(company, "projectId"))) {
            admit(call.user, company, cardSent(call));
        }
        return new JsonPrimitive(true);
    }

    private void admit(JsonObject user, JsonObject company, JsonObject card) {
        String id = Tasks.text(company, "projectId");
        join(user, id);
        JsonObject stored = cardOf(user, id);
        card.entrySet().forEach(field -> stored.add(field.getKey(), field.getValue()));
        company.addProperty("user_num", (company.has("user_num") ? company.get("user_num").getAsInt() : 0) + 1);
    }

    private JsonObject adminOf(Api.Call call) throws Api.ApiError {
        JsonObject company = company(call.get("project_id"));
        if (!isMember(call.user, call.get("project_id")) || !isAdmin(company, call.userId())) {
            throw new Api.ApiError(20003, "only the administrators of the organization may do this");
        }
        return company;
    }

    /** The company's join requests, newest first, as GetApprovalUser reads them (administrators only). */
    private JsonElement requests(Api.Call call) throws Api.ApiError {
        String id = Tasks.text(adminOf(call), "projectId");
        List<JsonObject> requests = mStore.list("join_requests", r -> id.equals(Tasks.text(r, "project_id")));
        JsonArray answer = new JsonArray();
        for (int i = requests.size() - 1; i >= 0; i--) {
            JsonObject request = requests.get(i);
            JsonObject user = mStore.get("users", request.get("account_id").getAsString());
            JsonObject card = request.getAsJsonObject("card");
            JsonObject row = new JsonObject();
            row.addProperty("account_id", request.get("account_id").getAsString());
            row.addProperty("project_id", id);
            row.addProperty("status", request.get("status").getAsInt());
            row.addProperty("create_time", request.get("create_time").getAsString());
            row.addProperty("full_name", Tasks.text(user, "fullname"));
            row.addProperty("avatar", Tasks.text(user, "avatar"));
            row.addProperty("email", Tasks.text(user, "email"));
            row.addProperty("mobile_phone", Tasks.text(user, "mobile_phone"));
            row.addProperty("department_name", Tasks.text(card, "department"));
            row.addProperty("department_id", Tasks.text(card, "department_id"));
            row.addProperty("job_name", Tasks.text(card, "job"));
            row.addProperty("job_id", Tasks.text(card, "job_id"));
            row.addProperty("job_number", Tasks.text(card, "job_number"));
            row.addProperty("work_site_name", Tasks.text(card, "work_site"));
            row.add("last_modify_user", request.has("last_modify_user") ? request.get("last_modify_user") : new JsonObject());
            answer.add(row);
        }
        return answer;
    }

    /** An administrator's answer to a waiting request: the user joins (with the card as agreed) or not. */
    private JsonElement decide(Api.Call call, boolean agree) throws Api.ApiError {
        JsonObject company = adminOf(call);
        JsonObject request = mStore.get("join_requests", call.get("project_id") + ":" + call.get("account_id"));
        if (request == null || request.get("status").getAsInt() != 3) {
            throw new Api.ApiError(20004, "no request of this user waits");
        }
        request.addProperty("status", agree ? 5 : 2);
        JsonObject by = new JsonObject();
        by.addProperty("account_id", call.userId());
        by.addProperty("fullname", Tasks.text(call.user, "fullname"));
        request.add("last_modify_user", by);
        if (agree) {
            JsonObject card = request.getAsJsonObject("card");
            String[][] fields = {{"department_id", "department_id"}, {"job_id", "job_id"}, {"job_number", "job_number"},
                    {"contact_phone", "contact_phone"}, {"work_site_id", "work_site_id"}};
            for (String[] field : fields) {
                if (call.get(field[0]) != null) {
                    card.addProperty(field[1], call.get(field[0]));
                }
            }
            admit(mStore.get("users", call.get("account_id")), company, card);
        }
        return null;
    }
}
