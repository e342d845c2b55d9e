package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Collections;
import java.util.List;

/**
 * Comments ("discussions") for the local stand-in for the app's server (IDiscussionService): one
 * list per source, keyed by the sourceId and source type that the callers send (1 task, 2
 * project, 3 calendar event, 7 worksheet, 8 worksheet record "worksheetId|rowId", ...), each
 * stored as the app's Discussion reads it (discussionId, message, createAccount, createTime,
 * replyId and replyAccount of the comment answered, attachments as TaskAttachment, location).
 */
class Discussions {

    private static final String[] PICTURES = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};

    private final LocalServer mServer;
    private final Store mStore;
    private final Api mApi;

    Discussions(LocalServer server, Api api) {
        mServer = server;
        mStore = server.store;
        mApi = api;
        api.route("V1/Discussion/AddDiscussion", this::add);
        api.route("v1/discussion/GetDiscussions", call -> {
            List<JsonObject> all = of(call.get("sourceId"), type(call));
            JsonObject data = new JsonObject();
            data.addProperty("count", all.size());
            data.add("discussions", LocalServer.array(page(all, call.getInt("pageIndex", 1), call.getInt("pageSize", 0))));
            return data;
        });
        api.route("v1/discussion/GetDiscussionMsg", call -> discussion(call.get("discussionId")));
        api.route("V1/Discussion/RemoveDiscussion", call -> {
            JsonObject discussion = discussion(call.get("discussionId"));
            if (!call.userId().equals(Tasks.text(discussion.getAsJsonObject("createAccount"), "account_id"))) {
                throw new Api.ApiError(10000, "not the author of the comment");
            }
            mStore.remove("discussions", Tasks.text(discussion, "discussionId"));
            return null;
        });
        api.route("v1/discussion/GetSourceAtts", call -> {
            List<JsonObject> files = new java.util.ArrayList<>();
            for (JsonObject discussion : of(call.get("sourceId"), type(call))) {
                for (JsonElement attachment : discussion.getAsJsonArray("attachments")) {
                    JsonObject file = new JsonObject();
                    file.add("message", discussion.get("message"));
                    file.add("createAccount", discussion.get("createAccount"));
                    file.add("createTime", discussion.get("createTime"));
                    file.add("attachment", attachment);
                    files.add(file);
                }
            }
            return LocalServer.array(page(files, call.getInt("pageIndex", 1), call.getInt("pageSize", 0)));
        });
    }

    /** The source type, sent as "SourceType" by some calls and "sourceType" by others. */
    private static int type(Api.Call call) {
        return call.getInt("SourceType", call.getInt("sourceType", 0));
    }

    /** The comments on one source, newest first. */
    List<JsonObject> of(String sourceId, int type) {
        List<JsonObject> found = mStore.list("discussions", d -> String.valueOf(sourceId).equals(Tasks.text(d, "sourceId"))
                && d.get("sourceType").getAsInt() == type);
        Collections.reverse(found);
        return found;
    }

    static <T> List<T> page(List<T> all, int index, int size) {
        if (size <= 0) {
            return all;
        }
        int from = Math.min(all.size(), (Math.max(1, index) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private JsonObject discussion(String id) throws Api.ApiError {
        JsonObject discussion = mStore.get("discussions", id);
        if (discussion == null) {
            throw new Api.ApiError(10000, "no such comment");
        }
        return discussion;
    }

    /** A comment on the source (an answer to the comment "replyId" when given), with its files. */
    private JsonElement add(Api.Call call) throws Api.ApiError {
        JsonArray attachments = attachments(mServer, call.get("attachments"), call.get("knowledgeAtts"));
        if (call.get("sourceId") == null || call.get("message") == null && attachments.size() == 0) {
            throw new Api.ApiError(10000, "empty comment");
        }
        JsonObject discussion = new JsonObject();
        String id = mServer.newId();
        discussion.addProperty("discussionId", id);
        discussion.addProperty("sourceId", call.get("sourceId"));
        discussion.addProperty("sourceType", type(call));
        discussion.addProperty("message", call.get("message") == null ? "" : named(mStore, call.get("message")));
        discussion.add("createAccount", mApi.card(call.user));
        discussion.addProperty("createTime", LocalServer.now());
        if (call.get("replyId") != null) {
            JsonObject answered = discussion(call.get("replyId"));
            discussion.addProperty("replyId", call.get("replyId"));
            discussion.add("replyAccount", answered.get("createAccount"));
        }
        discussion.add("attachments", attachments);
        // Always a location, at 0,0 when none was sent (the app reads 0,0 as none).
        String location = call.get("location");
        JsonObject none = new JsonObject();
        none.addProperty("longitude", 0);
        none.addProperty("latitude", 0);
        discussion.add("location", location != null && location.startsWith("{") ? new JsonParser().parse(location) : none);
        mStore.put("discussions", id, discussion);
        mentioned(mStore, call.get("message")).keySet().forEach(named -> mention(call, discussion, named));
        return discussion;
    }

    /**
     * Tells one the comment names under "Mentioned me" of the inbox of what it is on, as that
     * inbox's rows read and open it: a task's (inboxType 11) or a project's (15) in the task inbox,
     * an event's in the calendar inbox (27), a record's in the worksheet inbox (42).
     */
    private void mention(Api.Call call, JsonObject discussion, String named) {
        String sourceId = call.get("sourceId");
        String text = Tasks.text(discussion, "message");
        int type = type(call);
        if (type == 1 || type == 2) {
            JsonObject source = mStore.get(type == 1 ? "tasks" : "projects", sourceId);
            String name = type == 1 ? "task_name" : "folder_name";
            if (source != null) {
                Inbox.record(mServer, named, "task", type == 1 ? 11 : 15, 7, call.userId(), text, sourceId + "|" + Tasks.text(source, name),
                        "united_id", discussion.get("sourceId"), "united_name", source.get(name), "discussionId", discussion.get("discussionId"));
            }
        } else if (type == 3) {
            JsonObject event = mStore.get("calendars", sourceId);
            if (event != null) {
                Inbox.record(mServer, named, "calendar", 27, 15, call.userId(), text, sourceId + "|" + Tasks.text(event, "name"),
                        "unitedId", discussion.get("sourceId"), "unitedName", event.get("name"), "discussionId", discussion.get("discussionId"),
                        "recurTime", new JsonPrimitive(""));
            }
        } else if (type == 8) {
            // "worksheetId|rowId"; the app sends the app and view the record is seen in as ExtendsId, "appId|viewId"
            String[] ids = sourceId.split("\\|");
            JsonObject sheet = mStore.get(Worksheets.KIND, ids[0]);
            JsonObject row = ids.length > 1 ? mStore.get(WorksheetRows.KIND, ids[1]) : null;
            if (sheet != null && row != null) {
                String title = WorksheetRows.title(sheet, row);
                Inbox.record(mServer, named, "worksheet", 42, 36, call.userId(), text, ids[1] + "|" + title,
                        "sourceId", discussion.get("sourceId"), "extendsId", new JsonPrimitive(call.get("ExtendsId") == null ? "" : call.get("ExtendsId")),
                        "united_name", new JsonPrimitive(title), "discussionId", discussion.get("discussionId"));
            }
        }
    }

    /**
     * The text the app composed, its mentions "[aid]id[/aid]" and "[gid]id[/gid]" named as the app
     * shows them: "[aid]id|fullname[/aid]" from the users, "[gid]id|group_name[/gid]" from the groups.
     */
    static String named(Store store, String text) {
        java.util.regex.Matcher mention = java.util.regex.Pattern.compile("(\\[(aid|gid)\\]([^|\\[]+))(\\[/\\2\\])").matcher(text);
        StringBuffer named = new StringBuffer();
        while (mention.find()) {
            boolean user = mention.group(2).equals("aid");
            String name = Tasks.text(store.get(user ? "users" : "groups", mention.group(3)), user ? "fullname" : "group_name");
            mention.appendReplacement(named, java.util.regex.Matcher.quoteReplacement(name == null ? mention.group()
                    : mention.group(1) + "|" + name + mention.group(4)));
        }
        return mention.appendTail(named).toString();
    }

    /**
     * The accounts the text names, each with whether by itself (true) or as a member of a group it
     * names (false): "[aid]id[/aid]", and the members of "[gid]id[/gid]".
     */
    static java.util.Map<String, Boolean> mentioned(Store store, String text) {
        java.util.Map<String, Boolean> named = new java.util.LinkedHashMap<>();
        java.util.regex.Matcher mention = java.util.regex.Pattern.compile("\\[(aid|gid)\\]([^|\\[]+)").matcher(text == null ? "" : text);
        while (mention.find()) {
            JsonObject group = store.get("groups", mention.group(2));
            if (mention.group(1).equals("aid")) {
                named.put(mention.group(2), true);
            } else if (group != null) {
                group.getAsJsonArray("members").forEach(member -> named.putIfAbsent(member.getAsString(), false));
            }
        }
        return named;
    }

    /**
     * The app's TaskAttachment list from what a sender attaches: uploaded files (SendPostAttachment:
     * serverName, filePath, fileName, fileExt, originalFileName, fileSize, allowDown,
     * originLinkUrl) and knowledge files (PostDocFromKnowledge: refId, originalFileName, fileExt,
     * fileSize, allowDown, viewUrl). Pictures are file type 1, links 4, other files 2.
     */
    static JsonArray attachments(LocalServer server, String uploaded, String knowledge) {
        JsonArray files = new JsonArray();
        for (String sent : new String[]{uploaded, knowledge}) {
            if (sent == null || !sent.startsWith("[")) {
                continue;
            }
            for (JsonElement item : new JsonParser().parse(sent).getAsJsonArray()) {
                JsonObject in = item.getAsJsonObject();
                String ext = Tasks.text(in, "fileExt") == null ? "" : Tasks.text(in, "fileExt");
                boolean fromKnowledge = in.has("refId");
                String url = fromKnowledge ? Tasks.text(in, "viewUrl")
                        : Tasks.text(in, "serverName") == null ? null
                        : Tasks.text(in, "serverName") + Tasks.text(in, "filePath") + Tasks.text(in, "fileName") + ext;
                JsonObject file = new JsonObject();
                file.addProperty("file_id", server.newId());
                file.add("file_path", in.get("filePath"));
                file.addProperty("file_name", Tasks.text(in, in.has("fileName") ? "fileName" : "originalFileName") + ext);
                file.add("file_size", in.get("fileSize"));
                file.addProperty("file_type", in.has("originLinkUrl") && ext.equals(".url") ? 4
                        : java.util.Arrays.asList(PICTURES).contains(ext.toLowerCase()) ? 1 : 2);
                file.addProperty("original_file_name", Tasks.text(in, "originalFileName") + ext);
                file.add("allow_down", in.get("allowDown"));
                file.addProperty("allow_view", true);
                file.addProperty("is_knowledge", fromKnowledge);
                file.add("node_id", in.get("refId"));
                file.addProperty("original_file_full_path", url);
                file.addProperty("thumbnail_full_path", url);
                file.addProperty("large_thumbnail_full_path", url);
                file.add("origin_link_url", in.get("originLinkUrl"));
                files.add(file);
            }
        }
        return files;
    }
}
