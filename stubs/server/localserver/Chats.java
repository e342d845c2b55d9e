package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Chats and groups for the local stand-in for the app's server: the groups of IGroupService
 * (create, detail, members, joined and created lists), and the messages that the chat socket
 * ({@link ChatSocket}) relays, kept in the form the app's SessionMsgEntity reads ({"id",
 * "waitingid", "from": {id, name, logo}, "to": {...}, "type", "msg", "card", "location",
 * "refer", "atUserIds": the text of the ids' array, "time", "iswd", "sysType"}) for the history
 * (v1/webchat/get_user_or_group_message) and the session list (v1/webchat/get_chat_list); the
 * user's common contacts (v1/user/get_metioned_users) are the people of its one-to-one sessions.
 */
class Chats {

    private final LocalServer mServer;
    private final Store mStore;
    private final Api mApi;

    Chats(LocalServer server, Api api) {
        mServer = server;
        mStore = server.store;
        mApi = api;
        api.route("v1/group/create_group", call -> detail(create(call, call.get("group_name"), call.get("company_id"),
                Api.split(call.userId())), call));
        api.route("v1/group/create_discussion_group", call -> {
            JsonArray members = Api.split(call.userId());
            members.addAll(Api.split(call.get("account_ids")));
            return detail(create(call, null, null, members), call);
        });
        api.route("v1/group/get_group_detail", call -> detail(group(call.get("group_id")), call));
        api.route("v1/group/get_group_members", call -> members(group(call.get("group_id"))));
        api.route("v1/group/get_account_joined_groups", call -> groups(call, false));
        api.route("v1/group/get_my_created_groups", call -> groups(call, true));
        api.route("v1/webchat/get_user_or_group_message", this::history);
        api.route("v1/webchat/get_user_or_group_message_by_id", this::around);
        api.route("v1/webchat/get_user_or_group_message_count", call -> {
            JsonObject count = new JsonObject();
            count.addProperty("count", chat(call, call.get("group_id") != null ? call.get("group_id") : call.get("account_id")).size());
            return count;
        });
        api.route("v1/webchat/get_group_files", this::files);
        api.route("v1/webchat/get_chat_list", call -> sessions(call.userId()));
        api.route("v1/webchat/get_chat_full_list", this::fullList);
        api.route("v1/user/get_metioned_users", this::commonContacts);
    }

    /** The cards of the people the user chats with one to one, the latest conversation first. */
    private JsonElement commonContacts(Api.Call call) {
        JsonArray contacts = new JsonArray();
        for (JsonElement session : sessions(call.userId())) {
            if (session.getAsJsonObject().get("type").getAsInt() == 1) {
                JsonElement card = mApi.cardOf(session.getAsJsonObject().get("id").getAsString());
                if (card.isJsonObject()) {
                    contacts.add(card);
                }
            }
        }
        return contacts;
    }

    private JsonObject create(Api.Call call, String name, String companyId, JsonArray memberIds) {
        JsonObject group = new JsonObject();
        String id = LocalServer.uuid();
        group.addProperty("group_id", id);
        if (name == null) {
            StringBuilder names = new StringBuilder();
            for (JsonElement memberId : memberIds) {
                JsonObject user = mStore.get("users", memberId.getAsString());
                if (user != null) {
                    names.append(names.length() == 0 ? "" : ", ").append(user.get("fullname").getAsString());
                }
            }
            name = names.toString();
        }
        group.addProperty("group_name", name);
        group.addProperty("about", call.get("about"));
        group.addProperty("avatar", call.get("avatar"));
        group.addProperty("project_id", companyId);
        group.addProperty("status", 1);
        group.addProperty("create_user", call.userId());
        JsonArray unique = new JsonArray();
        for (JsonElement memberId : memberIds) {
            if (!unique.contains(memberId)) {
                unique.add(memberId);
            }
        }
        group.add("members", unique);
        for (String list : new String[]{"admins", "muted", "applicants"}) {
            group.add(list, new JsonArray());
        }
        mStore.put("groups", id, group);
        return group;
    }

    JsonObject group(String id) throws Api.ApiError {
        JsonObject group = mStore.get("groups", id);
        if (group == null) {
            throw new Api.ApiError(10000, "no such group");
        }
        return group;
    }

    /** The group as GroupDetail reads it; an admin (its creator or one it named) may change its settings. */
    JsonObject detail(JsonObject group, Api.Call call) {
        JsonObject detail = new JsonObject();
        detail.addProperty("groupId", Tasks.text(group, "group_id"));
        detail.addProperty("groupName", Tasks.text(group, "group_name"));
        detail.addProperty("avatar", Tasks.text(group, "avatar"));
        detail.addProperty("about", Tasks.text(group, "about"));
        detail.addProperty("projectId", Tasks.text(group, "project_id"));
        JsonObject company = mStore.get("companies", Tasks.text(group, "project_id"));
        detail.addProperty("companyName", company == null ? null : Tasks.text(company, "companyName"));
        detail.addProperty("groupStatus", 1);
        detail.addProperty("inGroup", isMember(group, call.userId()));
        detail.addProperty("inGroupAuth", isAdmin(group, call.userId()) ? 1 : 0);
        detail.addProperty("userCount", group.getAsJsonArray("members").size());
        detail.addProperty("isPushNotice", !Groups.ids(group, "muted").contains(new JsonPrimitive(call.userId())));
        for (String flag : new String[]{"isPost", "isApproval", "isForbidInvite", "isForbidSpeak"}) {
            detail.addProperty(flag, group.has(flag) && group.get(flag).getAsBoolean());
        }
        detail.add("groupUsers", members(group));
        return detail;
    }

    static boolean isAdmin(JsonObject group, String accountId) {
        return accountId.equals(Tasks.text(group, "create_user")) || Groups.ids(group, "admins").contains(new JsonPrimitive(accountId));
    }

    /**
     * The members as GroupMember reads them (a contact card with its role: 1 admin; status 1 a
     * member, 0 one who asked to join and waits for an admin).
     */
    JsonArray members(JsonObject group) {
        JsonArray members = new JsonArray();
        JsonArray people = new JsonArray();
        people.addAll(group.getAsJsonArray("members"));
        people.addAll(Groups.ids(group, "applicants"));
        for (JsonElement memberId : people) {
            JsonElement card = mApi.cardOf(memberId.getAsString());
            if (card.isJsonObject()) {
                boolean creator = memberId.getAsString().equals(Tasks.text(group, "create_user"));
                card.getAsJsonObject().addProperty("isCreateUser", creator);
                card.getAsJsonObject().addProperty("groupUserRole", isAdmin(group, memberId.getAsString()) ? 1 : 0);
                card.getAsJsonObject().addProperty("groupMemberStatus", isMember(group, memberId.getAsString()) ? 1 : 0);
                members.add(card);
            }
        }
        return members;
    }

    private JsonElement groups(Api.Call call, boolean created) {
        String accountId = call.get("account_id") != null ? call.get("account_id") : call.userId();
        String companyId = call.get("company_id");
        List<JsonObject> groups = mStore.list("groups", group -> (created
                ? accountId.equals(Tasks.text(group, "create_user")) : isMember(group, accountId))
                && (companyId == null || companyId.equals(Tasks.text(group, "project_id"))));
        return rows(groups);
    }

    /** Groups as the app's Group reads them. */
    static JsonArray rows(List<JsonObject> groups) {
        JsonArray answer = new JsonArray();
        for (JsonObject group : groups) {
            JsonObject copy = new JsonObject();
            for (String field : new String[]{"group_id", "group_name", "avatar", "about", "project_id", "status"}) {
                copy.add(field, group.get(field));
            }
            answer.add(copy);
        }
        return answer;
    }

    static boolean isMember(JsonObject group, String accountId) {
        for (JsonElement memberId : group.getAsJsonArray("members")) {
            if (memberId.getAsString().equals(accountId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores a message the socket received from {@code senderId}: to an account, or to a group
     * when {@code toGroup}; the stored record is what the history answers.
     */
    JsonObject store(String senderId, JsonObject sent, boolean toGroup) throws Api.ApiError {
        String to = sent.get("to").getAsString();
        JsonObject message = new JsonObject();
        message.addProperty("id", LocalServer.uuid());
        message.add("waitingid", sent.get("waitingid"));
        message.add("from", sessionUser(mStore.get("users", senderId), senderId));
        JsonObject toUser = new JsonObject();
        toUser.addProperty("id", to);
        if (toGroup) {
            toUser.addProperty("name", Tasks.text(group(to), "group_name"));
            toUser.addProperty("logo", Tasks.text(group(to), "avatar"));
        } else {
            toUser = sessionUser(mStore.get("users", to), to);
        }
        message.add("to", toUser);
        message.addProperty("sessionType", toGroup ? 2 : 1);
        for (String field : new String[]{"type", "msg", "card", "location", "refer"}) {
            if (sent.has(field)) {
                message.add(field, sent.get(field));
            }
        }
        if (sent.has("atUserIds")) {
            // the app sends the ids as an array and reads them as the text of that array
            JsonElement atUserIds = sent.get("atUserIds");
            message.addProperty("atUserIds", atUserIds.isJsonPrimitive() ? atUserIds.getAsString() : atUserIds.toString());
        }
        message.addProperty("time", LocalServer.format("yyyy-MM-dd HH:mm:ss.SSS", new Date()));
        message.addProperty("iswd", false);
        message.addProperty("sysType", 0);
        mStore.put("messages", message.get("id").getAsString(), message);
        return message;
    }

    private static JsonObject sessionUser(JsonObject user, String id) {
        JsonObject sessionUser = new JsonObject();
        sessionUser.addProperty("id", id);
        if (user != null) {
            sessionUser.addProperty("name", Tasks.text(user, "fullname"));
            sessionUser.addProperty("logo", Tasks.text(user, "avatar"));
        }
        return sessionUser;
    }

    /** Whether the message belongs to the chat of {@code me} with the account or group {@code other}. */
    private static boolean inChat(JsonObject message, String me, String other, boolean group) {
        String from = message.getAsJsonObject("from").get("id").getAsString();
        String to = message.getAsJsonObject("to").get("id").getAsString();
        if (group) {
            return message.get("sessionType").getAsInt() == 2 && to.equals(other);
        }
        return message.get("sessionType").getAsInt() == 1
                && (from.equals(me) && to.equals(other) || from.equals(other) && to.equals(me));
    }

    /**
     * The messages of one chat: with the account "account_id", or of the group "group_id"
     * (its members only); before "since_time" newest first, or after it oldest first when "asc";
     * filtered by "keyword" in the text (any case; withdrawn messages hold none), paged by pageindex
     * (from 1) and pagesize.
     */
    private JsonElement history(Api.Call call) throws Api.ApiError {
        boolean asc = "true".equals(call.get("asc"));
        String since = call.get("since_time");
        String keyword = call.get("keyword");
        List<JsonObject> messages = chat(call, call.get("group_id") != null ? call.get("group_id") : call.get("account_id"));
        messages.removeIf(message -> since != null && (asc ? time(message).compareTo(since) <= 0 : time(message).compareTo(since) >= 0)
                || keyword != null && !(!message.get("iswd").getAsBoolean() && message.has("msg") && message.get("msg").isJsonObject()
                        && Search.holds(Tasks.text(message.getAsJsonObject("msg"), "con"), keyword)));
        if (!asc) {
            java.util.Collections.reverse(messages);
        }
        return page(call, messages);
    }

    /** The message "message_ids" of a chat with up to "count" of its messages either side, newest first. */
    private JsonElement around(Api.Call call) throws Api.ApiError {
        List<JsonObject> messages = chat(call, call.get("group_id") != null ? call.get("group_id") : call.get("account_id"));
        int at = 0;
        while (at < messages.size() && !messages.get(at).get("id").getAsString().equals(call.get("message_ids"))) {
            at++;
        }
        if (at == messages.size()) {
            throw new Api.ApiError(10000, "no such message");
        }
        int count = call.getInt("count", 20);
        List<JsonObject> around = new ArrayList<>(messages.subList(Math.max(0, at - count), Math.min(messages.size(), at + count + 1)));
        java.util.Collections.reverse(around);
        return LocalServer.array(around);
    }

    /**
     * The messages of the user's chat with {@code other}, a group (its members only) or an
     * account, oldest first.
     */
    private List<JsonObject> chat(Api.Call call, String other) throws Api.ApiError {
        String me = call.userId();
        boolean group = mStore.get("groups", other) != null;
        if (group && !isMember(group(other), me)) {
            throw new Api.ApiError(10000, "not a member of the group");
        }
        List<JsonObject> messages = mStore.list("messages", message -> inChat(message, me, other, group));
        messages.sort(Comparator.comparing(Chats::time));
        return messages;
    }

    /** One page (pageindex from 1, pagesize) of a list. */
    static JsonArray page(Api.Call call, List<? extends JsonElement> items) {
        int size = Math.max(1, call.getInt("pagesize", 20));
        int from = Math.min(items.size(), (Math.max(1, call.getInt("pageindex", 1)) - 1) * size);
        return LocalServer.array(items.subList(from, Math.min(items.size(), from + size)));
    }

    /**
     * The files sent in the chat "group_id" (a group, or the account of a one-to-one chat), newest
     * first, as ChatFileEntity reads them; of one message type when "attachment_type" is not -1.
     */
    private JsonElement files(Api.Call call) throws Api.ApiError {
        int kind = call.getInt("attachment_type", -1);
        List<JsonObject> files = new ArrayList<>();
        for (JsonObject message : chat(call, call.get("group_id"))) {
            JsonObject msg = message.has("msg") && message.get("msg").isJsonObject() ? message.getAsJsonObject("msg") : null;
            if (msg == null || !msg.has("files") || message.get("iswd").getAsBoolean()
                    || kind != -1 && message.get("type").getAsInt() != kind) {
                continue;
            }
            JsonObject sent = msg.getAsJsonObject("files");
            JsonObject file = new JsonObject();
            file.add("file_id", message.get("id"));
            file.add("key", sent.get("key"));
            file.addProperty("url", mServer.getHost() + "/file/" + Tasks.text(sent, "key"));
            file.add("type", message.get("type"));
            file.add("hash", sent.get("hash"));
            file.add("size", sent.get("size"));
            file.add("name", sent.get("name"));
            file.add("time", message.get("time"));
            file.add("create_account", mApi.cardOf(message.getAsJsonObject("from").get("id").getAsString()));
            files.add(0, file);
        }
        return page(call, files);
    }

    private static String time(JsonObject message) {
        return message.get("time").getAsString();
    }

    /** The user's chats (as get_chat_list) whose name holds "keywords", paged by pageindex (from 1) and pagesize. */
    private JsonElement fullList(Api.Call call) {
        String keywords = call.get("keywords");
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement session : sessions(call.userId())) {
            if (keywords == null || String.valueOf(Tasks.text(session.getAsJsonObject(), "name")).contains(keywords)) {
                found.add(session);
            }
        }
        return page(call, found);
    }

    /** Hides the user's chat or inbox row {@code id} from their list until a newer message comes. */
    void remove(String me, String id) {
        for (JsonElement session : sessions(me)) {
            if (id.equals(Tasks.text(session.getAsJsonObject(), "id"))) {
                JsonObject removed = new JsonObject();
                removed.add("createTime", session.getAsJsonObject().get("createTime"));
                mStore.put("removed_sessions", me + "|" + id, removed);
            }
        }
    }

    /**
     * The user's chats, each with its last message and the count the socket has not cleared, but
     * those removed with nothing newer since.
     */
    private JsonArray sessions(String me) {
        Map<String, JsonObject> sessions = new LinkedHashMap<>();
        List<JsonObject> messages = mStore.list("messages", message -> true);
        for (JsonObject message : messages) {
            String from = message.getAsJsonObject("from").get("id").getAsString();
            JsonObject to = message.getAsJsonObject("to");
            boolean group = message.get("sessionType").getAsInt() == 2;
            JsonObject other;
            if (group) {
                JsonObject stored = mStore.get("groups", to.get("id").getAsString());
                if (stored == null || !isMember(stored, me)) {
                    continue;
                }
                other = to;
            } else if (from.equals(me)) {
                other = to;
            } else if (to.get("id").getAsString().equals(me)) {
                other = message.getAsJsonObject("from");
            } else {
                continue;
            }
            JsonObject session = new JsonObject();
            String id = other.get("id").getAsString();
            session.addProperty("id", id);
            session.addProperty("type", group ? 2 : 1);
            session.add("name", other.get("name"));
            session.add("avatar", other.get("logo"));
            session.add("msg", message);
            if (group) {
                JsonObject stored = mStore.get("groups", id);
                session.addProperty("ispush", !Groups.ids(stored, "muted").contains(new JsonPrimitive(me)));
                session.addProperty("ispost", stored.has("isPost") && stored.get("isPost").getAsBoolean());
            }
            session.addProperty("count", mServer.socket.unread(me, id));
            session.addProperty("createTime", time(message));
            sessions.remove(id);
            sessions.put(id, session);
        }
        List<JsonObject> newestFirst = new ArrayList<>(sessions.values());
        newestFirst.addAll(Inbox.sessions(mServer, me));
        newestFirst.removeIf(session -> {
            JsonObject removed = mStore.get("removed_sessions", me + "|" + session.get("id").getAsString());
            return removed != null && session.get("createTime").getAsString().compareTo(removed.get("createTime").getAsString()) <= 0;
        });
        java.util.Collections.reverse(newestFirst); // a chat's newest message came later: of one second, the later first
        newestFirst.sort(Comparator.comparing((JsonObject session) -> session.get("createTime").getAsString()).reversed());
        return LocalServer.array(newestFirst);
    }
}
