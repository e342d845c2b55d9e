package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The inboxes of the local stand-in for the app's server (IMessageService): what the app's own
 * actions give cause to tell someone (a task assigned to them, a reply to their post, a request
 * to join their group or company, an invitation to an event, a mention in a post, a post reply or
 * a task comment) is recorded by the area that serves the action through {@link #record}, kept as
 * kind "inbox", and listed per inbox ("post", "task", "calendar", "system", "knowledge", "hr",
 * "worksheet", "workflow") newest first, all of them or those of one filter (the inbox's "load
 * type": each record names the one it falls under), or the starred ones. Each inbox with messages
 * is a row of the user's chat list (session types as the app numbers them) whose unread count the
 * chat socket keeps and clears; a new message is also told on the socket ("new notify").
 */
class Inbox {

    /** inbox: {session type in the chat list, "new notify" dtype, the load type that lists all}. */
    private static final Map<String, int[]> BOXES = Map.of(
            "post", new int[]{3, 0, 2}, "system", new int[]{4, 1, 1}, "task", new int[]{10, 3, 6},
            "calendar", new int[]{11, 2, 17}, "knowledge", new int[]{12, 4, 11}, "hr", new int[]{13, 5, 21},
            "worksheet", new int[]{16, 6, 43}, "workflow", new int[]{17, 7, 44});

    private final LocalServer mServer;
    private final Store mStore;

    Inbox(LocalServer server, Api api) {
        mServer = server;
        mStore = server.store;
        api.route("v1/message/get_inbox_system_message", call -> list(call, call.getInt("inbox_load_type", 1) == 11 ? "knowledge" : "system",
                "inbox_load_type", "is_favorite"));
        api.route("v1/message/get_inbox_post_message", call -> list(call, "post", "inbox_load_type", "is_favorite"));
        api.route("v1/message/get_inbox_task_message", call -> list(call, "task", "inbox_load_type", "is_favorite"));
        api.route("v1/message/Get_Inbox_Hr_Message", call -> list(call, "hr", "inbox_load_type", "is_favorite"));
        api.route("v1/message/Get_Inbox_Calendar_Message", call -> list(call, "calendar", "inboxLoadType", "isFavorite"));
        api.route("V1/Message/Get_Inbox_Worksheet_Message", call -> list(call, "worksheet", "inbox_load_type", "is_favorite"));
        api.route("V1/Message/Get_Inbox_WorkFlow_Message", call -> list(call, "workflow", "inbox_load_type", "is_favorite"));
        api.route("v1/message/update_inbox_message_favorite", call -> {
            JsonObject message = mStore.get("inbox", call.get("inbox_id"));
            if (message == null || !call.userId().equals(Tasks.text(message, "to"))) {
                throw new Api.ApiError(10000, "no such message");
            }
            message.addProperty("isFavorite", "true".equals(call.get("is_favorite")));
            return null;
        });
    }

    /**
     * Records a message in the inbox {@code box} of {@code to}, from {@code from}: its inboxType
     * (what happened, as the inbox's rows read it), the filter it falls under, its text, the
     * "id|name" it points at, and the fields of that inbox's rows as name, value pairs (a post's
     * inbox takes the post as the feed shows it and the reply as it is kept; a system message its
     * "eventType", the screen that "id" opens: 3 a group's members, 6 a company's join requests,
     * 8 a company's invitation, 9 a person's card; a task message's 2 the task; a calendar
     * message's 1 the invitations to answer, 4 the event; 0, none, when not given).
     */
    static void record(LocalServer server, String to, String box, int inboxType, int loadType, String from,
                       String text, String eventContent, Object... fields) {
        if (to == null || to.equals(from)) {
            return;
        }
        JsonObject message = new JsonObject();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            message.add((String) fields[i], ((JsonElement) fields[i + 1]).deepCopy());
        }
        if (message.has("replyment")) {
            message.add("replyment", replyment(message.getAsJsonObject("replyment")));
        }
        String id = LocalServer.uuid();
        message.addProperty("inboxId", id);
        message.addProperty("to", to);
        message.addProperty("box", box);
        message.addProperty("inboxType", inboxType);
        message.addProperty("loadType", loadType);
        if (!message.has("eventType")) {
            message.addProperty("eventType", 0);
        }
        message.addProperty("eventContent", eventContent);
        message.addProperty("message", text);
        message.addProperty("msg", text);
        message.addProperty("createTime", LocalServer.now());
        message.addProperty("isFavorite", false);
        message.add("createUser", server.api.cardOf(from));
        message.add("attachments", new JsonArray());
        server.store.put("inbox", id, message);
        JsonObject notify = new JsonObject();
        notify.addProperty("aid", from);
        notify.addProperty("type", inboxType);
        notify.addProperty("dtype", BOXES.get(box)[1]);
        notify.addProperty("msg", text);
        notify.addProperty("weak", false);
        server.socket.notify(to, box, notify);
    }

    /**
     * A kept post reply as the post inbox reads it, as it is kept (its own words its "comment", what
     * it answers its "reply"), with its files (none kept).
     */
    private static JsonObject replyment(JsonObject kept) {
        JsonObject reply = kept.deepCopy();
        if (!reply.has("attachments")) {
            JsonObject none = new JsonObject();
            none.add("attachment_img", new JsonArray());
            none.add("attachment_doc", new JsonArray());
            reply.add("attachments", none);
        }
        return reply;
    }

    /** One page of an inbox: all, one filter's, or the starred messages, newest first. */
    private JsonElement list(Api.Call call, String box, String loadTypeParam, String favoriteParam) {
        int loadType = call.getInt(loadTypeParam, BOXES.get(box)[2]);
        boolean all = loadType == BOXES.get(box)[2];
        boolean starred = "true".equals(call.get(favoriteParam));
        List<JsonObject> messages = mStore.list("inbox", m -> call.userId().equals(Tasks.text(m, "to")) && box.equals(Tasks.text(m, "box"))
                && (starred ? m.get("isFavorite").getAsBoolean() : all || m.get("loadType").getAsInt() == loadType));
        java.util.Collections.reverse(messages);
        int size = Math.max(1, call.getInt("pagesize", call.getInt("pageSize", 20)));
        int from = Math.min(messages.size(), (Math.max(1, call.getInt("pageindex", call.getInt("pageIndex", 1))) - 1) * size);
        return LocalServer.array(messages.subList(from, Math.min(messages.size(), from + size)));
    }

    /**
     * The user's inboxes with messages as rows of the chat list: id the inbox's name, its type,
     * unread count, and its newest message (its inboxId the id the app keeps it by) and time.
     */
    static List<JsonObject> sessions(LocalServer server, String accountId) {
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, int[]> box : BOXES.entrySet()) {
            List<JsonObject> messages = server.store.list("inbox", m -> accountId.equals(Tasks.text(m, "to")) && box.getKey().equals(Tasks.text(m, "box")));
            if (messages.isEmpty()) {
                continue;
            }
            JsonObject newest = messages.get(messages.size() - 1);
            JsonObject row = new JsonObject();
            row.addProperty("id", box.getKey());
            row.addProperty("type", box.getValue()[0]);
            row.addProperty("count", server.socket.unread(accountId, box.getKey()));
            row.add("createTime", newest.get("createTime"));
            JsonObject msg = new JsonObject();
            msg.add("id", newest.get("inboxId"));
            msg.add("time", newest.get("createTime"));
            JsonObject con = new JsonObject();
            con.add("con", newest.get("message"));
            msg.add("msg", con);
            row.add("msg", msg);
            rows.add(row);
        }
        rows.sort(Comparator.comparing(row -> row.get("createTime").getAsString()));
        return rows;
    }
}
