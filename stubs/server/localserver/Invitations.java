package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Date;
import java.util.List;

/**
 * Invitations for the local stand-in for the app's server (IInvitationService): people invited to
 * a source (from_type 0 the inviter's friends, 1 a group, 4 a company; any other source is only
 * logged) by account id, or by phone or e-mail ("accounts"). A known account joins a group at
 * once, gets a friend request, or is invited to the company (kept in "invitations" as
 * "company|account" until it joins or refuses: Companies), and is told in its system inbox; an
 * unknown one is kept as a pending invitation ("invitations"). Links to a source (invite link, QR code) are made, listed, expired and resolved
 * back to their source when scanned.
 */
class Invitations {

    static final int FRIEND = 0;
    static final int GROUP = 1;
    static final int COMPANY = 4;
    private static final long LINK_DAYS = 7;

    private final LocalServer mServer;
    private final Store mStore;

    Invitations(LocalServer server, Api api) {
        mServer = server;
        mStore = server.store;
        api.route("v1/invitation/invite_user_join_source", call -> invite(call, call.get("source_id"), call.getInt("from_type", FRIEND)));
        api.route("v1/invitation/invite_user_join_project", call -> invite(call, call.get("project_id"), COMPANY));
        api.route("v1/invitation/invite_user_join_group", call -> invite(call, call.get("group_id"), GROUP));
        api.route("v1/invitation/invite_user_join_friend", call -> invite(call, call.userId(), FRIEND));
        api.route("v1/invitation/get_invite_user_join_project_log", this::log);
        api.route("v1/invitation/get_invite_link", this::link);
        api.route("v1/invitation/get_qrcode_invite_link", this::link);
        api.route("v1/invitation/get_source_invite_links", this::links);
        api.route("v1/invitation/update_link_expire", call -> {
            JsonObject link = mStore.get("invite links", call.get("token"));
            if (link == null || !call.userId().equals(Tasks.text(link, "create_user"))) {
                throw new Api.ApiError(10000, "no such link");
            }
            link.addProperty("dead_time", LocalServer.format("yyyy-MM-dd HH:mm", new Date()));
            return new JsonPrimitive(true);
        });
        api.route("v1/invitation/get_qrcode_source", call -> source(linkOf(call.get("short_url"))));
    }

    /** The name a source goes by: a group's or company's name, or the inviter's for friends. */
    private String sourceName(String sourceId, int fromType) {
        JsonObject source = fromType == GROUP ? mStore.get("groups", sourceId) : fromType == COMPANY ? mStore.get("companies", sourceId)
                : mStore.get("users", sourceId);
        return source == null ? null : Tasks.text(source, fromType == GROUP ? "group_name" : fromType == COMPANY ? "companyName" : "fullname");
    }

    /** The people of "account_ids" (ids) and "accounts" (phones or e-mails) join the source; the known ones come back as cards. */
    private JsonElement invite(Api.Call call, String sourceId, int fromType) throws Api.ApiError {
        checkMayInvite(call, sourceId, fromType);
        JsonArray joined = new JsonArray();
        for (JsonElement id : ids(call.get("account_ids"))) {
            JsonObject user = mStore.get("users", id.getAsString());
            if (user != null) {
                join(call, user, sourceId, fromType);
                joined.add(mServer.api.card(user));
            }
        }
        for (JsonElement account : ids(call.get("accounts"))) {
            String identifier = account.isJsonObject() ? Tasks.text(account.getAsJsonObject(), "account") : account.getAsString();
            if (identifier == null || !(identifier.contains("@") || identifier.replaceAll("[+\\- ]", "").matches("\\d{5,}"))) {
                throw new Api.ApiError(10000, "not a phone number or e-mail: " + identifier);
            }
            List<JsonObject> known = mStore.list("users", u -> identifier.equals(Tasks.text(u, "email")) || identifier.equals(Tasks.text(u, "mobile_phone")));
            if (known.isEmpty()) {
                JsonObject pending = new JsonObject();
                pending.addProperty("id", LocalServer.uuid());
                pending.addProperty("account", identifier);
                pending.addProperty("source_id", sourceId);
                pending.addProperty("from_type", fromType);
                pending.addProperty("create_user", call.userId());
                mStore.put("invitations", pending.get("id").getAsString(), pending);
            } else {
                join(call, known.get(0), sourceId, fromType);
                joined.add(mServer.api.card(known.get(0)));
            }
        }
        return joined;
    }

    /** A group that forbids inviting takes invitations from its admins only; a company from its users. */
    private void checkMayInvite(Api.Call call, String sourceId, int fromType) throws Api.ApiError {
        if (fromType == GROUP) {
            JsonObject group = mServer.chats.group(sourceId);
            if (!Chats.isMember(group, call.userId()) || group.has("isForbidInvite") && group.get("isForbidInvite").getAsBoolean()
                    && !Chats.isAdmin(group, call.userId())) {
                throw new Api.ApiError(10000, "you may not invite to this group");
            }
        } else if (fromType == COMPANY && !Companies.isMember(call.user, sourceId)) {
            throw new Api.ApiError(10000, "not a member of this company");
        }
    }

    private void join(Api.Call call, JsonObject user, String sourceId, int fromType) throws Api.ApiError {
        String accountId = Tasks.text(user, "account_id");
        if (fromType == GROUP) {
            Groups.add(mServer.chats.group(sourceId), "members", accountId);
        } else if (fromType == COMPANY && !Companies.isMember(user, sourceId)) {
            // waits for the invited to join (with a card) or refuse it
            JsonObject pending = new JsonObject();
            pending.addProperty("id", sourceId + "|" + accountId);
            pending.addProperty("account_id", accountId);
            pending.addProperty("source_id", sourceId);
            pending.addProperty("from_type", fromType);
            pending.addProperty("create_user", call.userId());
            mStore.put("invitations", sourceId + "|" + accountId, pending);
        } else if (fromType == FRIEND) {
            if (mStore.get("friends", call.userId() + "|" + accountId) == null && !accountId.equals(call.userId())) {
                JsonObject request = new JsonObject();
                request.addProperty("from", call.userId());
                request.addProperty("to", accountId);
                request.addProperty("friend_status", 0);
                request.addProperty("create_time", LocalServer.now());
                mStore.put("friends", call.userId() + "|" + accountId, request);
            }
        }
        JsonObject logged = new JsonObject();
        logged.addProperty("id", sourceId + "|" + accountId);
        logged.addProperty("source_id", sourceId);
        logged.addProperty("account_id", accountId);
        mStore.put("invited", sourceId + "|" + accountId, logged);
        String name = sourceName(sourceId, fromType);
        Inbox.record(mServer, accountId, "system", 1, 1, call.userId(), Tasks.text(call.user, "fullname") + " invited you"
                + (name == null || fromType == FRIEND ? "" : " to " + name), sourceId + "|" + name,
                "eventType", new JsonPrimitive(fromType == COMPANY ? 8 : fromType == GROUP ? 3 : 9));
    }

    /** ["a", "b"], a JSON array of strings or objects, or "a,b". */
    private static JsonArray ids(String value) {
        if (value == null) {
            return new JsonArray();
        }
        return value.trim().startsWith("[") ? new JsonParser().parse(value).getAsJsonArray() : Api.split(value);
    }

    /** Who was invited to the company "project_id", each with whether they are in it now. */
    private JsonElement log(Api.Call call) {
        String company = call.get("project_id");
        JsonArray records = new JsonArray();
        for (JsonObject logged : mStore.list("invited", r -> company != null && company.equals(Tasks.text(r, "source_id")))) {
            JsonObject user = mStore.get("users", Tasks.text(logged, "account_id"));
            JsonObject record = new JsonObject();
            record.add("account_id", logged.get("account_id"));
            record.addProperty("full_name", Tasks.text(user, "fullname"));
            record.addProperty("avatar", Tasks.text(user, "avatar"));
            record.addProperty("is_member", Companies.isMember(user, company));
            records.add(record);
        }
        return records;
    }

    /** A new link to the source: {link}, kept with its token until it expires. */
    private JsonElement link(Api.Call call) throws Api.ApiError {
        String sourceId = call.get("source_id");
        int fromType = call.getInt("from_type", FRIEND);
        checkMayInvite(call, sourceId, fromType);
        String token = LocalServer.uuid().replace("-", "").substring(0, 12);
        Date now = new Date();
        JsonObject link = new JsonObject();
        link.addProperty("id", token);
        link.addProperty("token", token);
        link.addProperty("source_id", sourceId);
        link.addProperty("from_type", fromType);
        link.addProperty("link_type", call.getInt("link_type", 1));
        link.addProperty("invite_link", mServer.getHost() + "/invite/" + token);
        link.addProperty("project_id", fromType == COMPANY ? sourceId : null);
        link.addProperty("create_user", call.userId());
        link.add("create_account", mServer.api.card(call.user));
        link.addProperty("create_time", LocalServer.format("yyyy-MM-dd HH:mm", now));
        link.addProperty("update_time", LocalServer.format("yyyy-MM-dd HH:mm", now));
        link.addProperty("dead_time", LocalServer.format("yyyy-MM-dd HH:mm", new Date(now.getTime() + LINK_DAYS * 86400000L)));
        mStore.put("invite links", token, link);
        JsonObject answer = new JsonObject();
        answer.add("link", link.get("invite_link"));
        return answer;
    }

    private static boolean live(JsonObject link) {
        return link.get("dead_time").getAsString().compareTo(LocalServer.format("yyyy-MM-dd HH:mm", new Date())) > 0;
    }

    /** The live links to "source_id", newest first: everyone's when "is_all", else the user's own. */
    private JsonElement links(Api.Call call) {
        String sourceId = call.get("source_id");
        boolean all = "true".equals(call.get("is_all"));
        List<JsonObject> links = mStore.list("invite links", l -> sourceId != null && sourceId.equals(Tasks.text(l, "source_id")) && live(l)
                && (all || call.userId().equals(Tasks.text(l, "create_user"))));
        java.util.Collections.reverse(links);
        return Chats.page(call, links);
    }

    /** The live link a scanned address names (its token is the last part of the path). */
    JsonObject linkOf(String address) throws Api.ApiError {
        String token = address == null ? null : address.substring(address.lastIndexOf('/') + 1);
        JsonObject link = mStore.get("invite links", token);
        if (link == null || !live(link)) {
            throw new Api.ApiError(10000, "the invitation has expired");
        }
        return link;
    }

    /** What an invitation leads to, as InvitationQrcodeEntity reads it. */
    private JsonElement source(JsonObject link) {
        int fromType = link.get("from_type").getAsInt();
        String sourceId = Tasks.text(link, "source_id");
        JsonObject source = new JsonObject();
        source.addProperty("source_id", sourceId);
        source.addProperty("source_name", sourceName(sourceId, fromType));
        source.addProperty("from_type", fromType);
        source.add("create_account", link.get("create_account"));
        source.add("token", link.get("token"));
        if (fromType == COMPANY) {
            JsonObject company = mStore.get("companies", sourceId);
            JsonObject project = new JsonObject();
            project.addProperty("project_id", sourceId);
            project.addProperty("company_name", Tasks.text(company, "companyName"));
            project.addProperty("project_code", Tasks.text(company, "project_code"));
            source.add("project", project);
        }
        return source;
    }
}
