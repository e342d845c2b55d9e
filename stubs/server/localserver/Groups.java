package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

/**
 * Group settings and members for the local stand-in for the app's server (IGroupService beyond
 * what Chats serves, and the group's notice setting of IWebchatService): an admin (the creator or
 * one it named, listed in the group's "admins") renames it, edits its intro, picture and flags
 * (isApproval, isForbidInvite, isForbidSpeak, isPost), names and removes admins, removes members
 * and answers requests to join ("applicants"); any member renames a chat, mutes it for themselves
 * ("muted") and leaves; the creator disbands it. A company's groups are listed for its members.
 */
class Groups {

    private final LocalServer mServer;
    private final Store mStore;
    private final Chats mChats;

    Groups(LocalServer server, Api api) {
        mServer = server;
        mStore = server.store;
        mChats = server.chats;
        api.route("v1/group/edit_group", call -> {
            JsonObject group = admin(call);
            for (String field : new String[]{"group_name", "about", "avatar"}) {
                if (call.get(field) != null || field.equals("about")) {
                    group.addProperty(field, call.get(field));
                }
            }
            return new JsonPrimitive(true);
        });
        api.route("v1/group/edit_group_name", call -> set(member(call), "group_name", new JsonPrimitive(named(call.get("new_name")))));
        api.route("v1/group/edit_group_about", call -> set(admin(call), "about", new JsonPrimitive(String.valueOf(call.get("about")))));
        api.route("v1/group/edit_group_avatar", call -> set(admin(call), "avatar", new JsonPrimitive(named(call.get("avatar")))));
        api.route("v1/group/edit_group_approval", call -> set(admin(call), "isApproval", new JsonPrimitive("true".equals(call.get("is_approval")))));
        api.route("v1/group/edit_group_forbid_invite", call -> set(admin(call), "isForbidInvite", new JsonPrimitive("true".equals(call.get("is_forbid_invite")))));
        api.route("v1/group/edit_group_forbid_speak", call -> set(admin(call), "isForbidSpeak", new JsonPrimitive("true".equals(call.get("is_forbid_speak")))));
        api.route("v1/group/chat_to_post_group", call -> {
            JsonObject group = admin(call);
            group.addProperty("isPost", true);
            group.addProperty("project_id", call.get("project_id"));
            return null;
        });
        api.route("v1/webchat/set_single_or_all_group_push", call -> {
            boolean push = "true".equals(call.get("is_push"));
            List<JsonObject> groups = "true".equals(call.get("is_single")) ? java.util.Collections.singletonList(member(call))
                    : mStore.list("groups", g -> Chats.isMember(g, call.userId()));
            for (JsonObject group : groups) {
                JsonArray muted = ids(group, "muted");
                muted.remove(new JsonPrimitive(call.userId()));
                if (!push) {
                    muted.add(call.userId());
                }
            }
            return new JsonPrimitive(true);
        });
        api.route("v1/group/exit_group", this::exit);
        api.route("v1/group/add_group_admin", call -> {
            JsonObject group = admin(call);
            String contact = call.get("contact_id");
            if (!Chats.isMember(group, contact)) {
                throw new Api.ApiError(10000, "not a member of the group");
            }
            ids(group, "admins").add(contact);
            return new JsonPrimitive(true);
        });
        api.route("v1/group/remove_group_admin_role", call -> {
            JsonObject group = admin(call);
            for (JsonElement id : Api.split(call.get("contact_ids"))) {
                ids(group, "admins").remove(id);
            }
            return new JsonPrimitive(true);
        });
        api.route("v1/group/remove_group_user_or_admin", call -> {
            JsonObject group = admin(call);
            for (JsonElement id : Api.split(call.get("contact_ids"))) {
                if (id.getAsString().equals(Tasks.text(group, "create_user"))) {
                    throw new Api.ApiError(10000, "the creator cannot be removed");
                }
                for (String list : new String[]{"members", "admins", "applicants"}) {
                    ids(group, list).remove(id);
                }
            }
            return new JsonPrimitive(true);
        });
        api.route("v1/group/apply_join_group", call -> {
            JsonObject group = mChats.group(call.get("group_id"));
            if (!Chats.isMember(group, call.userId())) {
                add(group, group.has("isApproval") && group.get("isApproval").getAsBoolean() ? "applicants" : "members", call.userId());
                // its admins are told in their system inbox
                String name = Tasks.text(call.user, "fullname") + " asks to join the group " + Tasks.text(group, "group_name");
                for (String admin : admins(group)) {
                    Inbox.record(mServer, admin, "system", 1, 1, call.userId(), name, Tasks.text(group, "group_id") + "|" + Tasks.text(group, "group_name"),
                            "eventType", new JsonPrimitive(3));
                }
            }
            return new JsonPrimitive(true);
        });
        api.route("v1/group/pass_or_refuse_user_join_group", call -> {
            JsonObject group = admin(call);
            for (JsonElement id : Api.split(call.get("account_ids"))) {
                if (ids(group, "applicants").remove(id) && "true".equals(call.get("pass"))) {
                    add(group, "members", id.getAsString());
                }
            }
            return new JsonPrimitive(true);
        });
        api.route("v1/group/get_project_groups", call -> {
            String company = call.get("company_id");
            boolean joined = call.getInt("group_type", -1) == 1;
            return Chats.rows(mStore.list("groups", g -> company != null && company.equals(Tasks.text(g, "project_id"))
                    && (!joined || Chats.isMember(g, call.userId()))));
        });
        api.route("v1/group/get_project_group_members", call -> mChats.members(mChats.group(call.get("group_id"))));
        api.route("v1/group/get_mentioned_group", call -> {
            List<JsonObject> groups = mStore.list("groups", g -> Chats.isMember(g, call.userId()));
            java.util.Collections.reverse(groups);
            return Chats.rows(groups.subList(0, Math.min(groups.size(), call.getInt("pagesize", 20))));
        });
    }

    /** A list kept on a group ("admins", "applicants", "muted": made with it) or a user ("shielded", "companies": made when first asked for). */
    static JsonArray ids(JsonObject group, String name) {
        if (!group.has(name)) {
            group.add(name, new JsonArray());
        }
        return group.getAsJsonArray(name);
    }

    /** The creator and the admins it named. */
    static List<String> admins(JsonObject group) {
        List<String> admins = new java.util.ArrayList<>();
        admins.add(Tasks.text(group, "create_user"));
        for (JsonElement admin : ids(group, "admins")) {
            admins.add(admin.getAsString());
        }
        return admins;
    }

    /** Adds an account to a group's members (or another of its lists) once. */
    static void add(JsonObject group, String list, String accountId) {
        JsonArray ids = ids(group, list);
        if (!ids.contains(new JsonPrimitive(accountId))) {
            ids.add(accountId);
        }
    }

    private static String named(String value) throws Api.ApiError {
        if (value == null || value.trim().isEmpty()) {
            throw new Api.ApiError(10000, "empty value");
        }
        return value;
    }

    private static JsonElement set(JsonObject group, String field, JsonPrimitive value) {
        group.add(field, value);
        return new JsonPrimitive(true);
    }

    private JsonObject member(Api.Call call) throws Api.ApiError {
        JsonObject group = mChats.group(call.get("group_id"));
        if (!Chats.isMember(group, call.userId())) {
            throw new Api.ApiError(10000, "not a member of the group");
        }
        return group;
    }

    private JsonObject admin(Api.Call call) throws Api.ApiError {
        JsonObject group = member(call);
        if (!Chats.isAdmin(group, call.userId())) {
            throw new Api.ApiError(10000, "only an admin of the group may do this");
        }
        return group;
    }

    /** type 3: the user leaves (the creator can't: it disbands); type 2: the creator disbands the group. */
    private JsonElement exit(Api.Call call) throws Api.ApiError {
        JsonObject group = member(call);
        boolean creator = call.userId().equals(Tasks.text(group, "create_user"));
        if (call.getInt("type", 3) == 2) {
            if (!creator) {
                throw new Api.ApiError(10000, "only the creator may disband the group");
            }
            mStore.remove("groups", Tasks.text(group, "group_id"));
        } else {
            if (creator) {
                throw new Api.ApiError(10000, "the creator disbands the group instead");
            }
            group.getAsJsonArray("members").remove(new JsonPrimitive(call.userId()));
            ids(group, "admins").remove(new JsonPrimitive(call.userId()));
        }
        return new JsonPrimitive(true);
    }
}
