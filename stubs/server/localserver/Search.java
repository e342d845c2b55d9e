package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

/**
 * The global search of the local stand-in for the app's server (ISearchService smart_search): the
 * user's colleagues and friends, joined groups, readable posts, tasks the user takes part in, own
 * files and the messages of the user's chats whose names or texts hold the keyword (any case),
 * each kind as {count, list}, all kinds ("search_type" 0) or one (1 contacts, 2 groups, 3 posts,
 * 4 tasks, 5 files, 6 chats), of one company when "project_id" is given, paged by pageindex and
 * pagesize. The things a task may be linked to (ITaskService get_relation_sources: type 1 tasks,
 * 2 projects, 3 events, 4 files) are found the same way.
 */
class Search {

    private final LocalServer mServer;
    private final Store mStore;

    Search(LocalServer server, Api api) {
        mServer = server;
        mStore = server.store;
        api.route("v1/search/smart_search", this::smartSearch);
        api.route("v1/task/get_relation_sources", this::relationSources);
    }

    static boolean holds(String text, String keyword) {
        return keyword == null || text != null && text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    private static boolean isIn(JsonElement list, String id) {
        return list != null && list.isJsonArray() && list.getAsJsonArray().contains(new JsonPrimitive(id));
    }

    private static JsonObject account(JsonObject card) {
        JsonObject account = new JsonObject();
        account.addProperty("accountId", Tasks.text(card, "account_id"));
        account.addProperty("fullname", Tasks.text(card, "fullname"));
        account.addProperty("avatar", Tasks.text(card, "avatar"));
        return account;
    }

    private JsonElement smartSearch(Api.Call call) {
        String keyword = call.get("keywords");
        String me = call.userId();
        String company = call.get("project_id");
        int type = call.getInt("search_type", 0);
        JsonArray myCompanies = call.user.has("companies") ? call.user.getAsJsonArray("companies") : new JsonArray();
        JsonObject result = new JsonObject();
        if (type == 0 || type == 1 || type == -2) {
            result.add("users", page(call, mStore.list("users", u -> !me.equals(Tasks.text(u, "account_id")) && holds(Tasks.text(u, "fullname"), keyword)
                    && (company == null ? shares(u, myCompanies) || mStore.get("friends", me + "|" + Tasks.text(u, "account_id")) != null
                    || mStore.get("friends", Tasks.text(u, "account_id") + "|" + me) != null : isIn(u.get("companies"), company))), mServer.api::card));
        }
        if (type == 0 || type == 2) {
            result.add("groups", page(call, mStore.list("groups", g -> Chats.isMember(g, me) && holds(Tasks.text(g, "group_name"), keyword)
                    && (company == null || company.equals(Tasks.text(g, "project_id")))), group -> {
                JsonObject row = new JsonObject();
                row.add("groupId", group.get("group_id"));
                row.add("name", group.get("group_name"));
                row.add("avatar", group.get("avatar"));
                row.add("about", group.get("about"));
                row.add("projectId", group.get("project_id"));
                row.addProperty("status", 1);
                return row;
            }));
        }
        if (type == 0 || type == 3) {
            result.add("posts", page(call, mStore.list("posts", p -> holds(Tasks.text(p, "content"), keyword)
                    && (me.equals(Tasks.text(p.getAsJsonObject("user"), "account_id")) || shares(p.get("project_ids"), myCompanies))
                    && (company == null || isIn(p.get("project_ids"), company))), post -> {
                JsonObject row = new JsonObject();
                row.add("postId", post.get("postId"));
                row.add("message", post.get("content"));
                row.add("createTime", post.get("createTime"));
                row.add("account", account(post.getAsJsonObject("user")));
                return row;
            }));
        }
        if (type == 0 || type == 4) {
            result.add("tasks", page(call, mStore.list("tasks", t -> Tasks.involves(t, me) && holds(Tasks.text(t, "task_name"), keyword)
                    && (company == null || company.equals(Tasks.text(t, "project_id")))), task -> {
                JsonObject row = new JsonObject();
                row.add("taskId", task.get("task_id"));
                row.add("name", task.get("task_name"));
                row.add("account", account(task.getAsJsonObject("charge_user")));
                return row;
            }));
        }
        if (type == 0 || type == 5) {
            result.add("kcnodes", page(call, mStore.list("nodes", n -> me.equals(Tasks.text(n, "owner_id")) && holds(Tasks.text(n, "node_name"), keyword)), node -> {
                JsonObject row = new JsonObject();
                row.add("nodeId", node.get("node_id"));
                row.add("rootId", node.get("parent_id"));
                row.add("name", node.get("node_name"));
                row.add("type", node.get("type"));
                row.add("createTime", node.get("create_time"));
                row.add("filePath", node.get("file_path"));
                row.add("size", node.get("size"));
                row.addProperty("canPreview", true);
                row.addProperty("canDownload", true);
                return row;
            }));
        }
        if (type == 0 || type == 6) {
            List<JsonObject> messages = mStore.list("messages", m -> !m.get("iswd").getAsBoolean() && m.has("msg") && m.get("msg").isJsonObject()
                    && holds(Tasks.text(m.getAsJsonObject("msg"), "con"), keyword) && inMyChat(m, me));
            java.util.Collections.reverse(messages);
            result.add("chats", page(call, messages, message -> {
                JsonObject row = new JsonObject();
                row.add("id", message.get("id"));
                row.add("from", message.get("from"));
                row.add("to", message.get("to"));
                row.add("time", message.get("time"));
                row.add("type", message.get("sessionType"));
                row.add("msg", message.getAsJsonObject("msg").get("con"));
                return row;
            }));
        }
        return result;
    }

    private static boolean shares(JsonObject user, JsonArray companies) {
        return shares(user.get("companies"), companies);
    }

    private static boolean shares(JsonElement list, JsonArray companies) {
        if (list != null && list.isJsonArray()) {
            for (JsonElement company : list.getAsJsonArray()) {
                if (companies.contains(company)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean inMyChat(JsonObject message, String me) {
        String to = message.getAsJsonObject("to").get("id").getAsString();
        if (message.get("sessionType").getAsInt() == 2) {
            JsonObject group = mStore.get("groups", to);
            return group != null && Chats.isMember(group, me);
        }
        return me.equals(to) || me.equals(message.getAsJsonObject("from").get("id").getAsString());
    }

    /** {count, list}: all that was found, and the page asked for of it. */
    private static JsonObject page(Api.Call call, List<JsonObject> found, Function<JsonObject, JsonObject> row) {
        JsonArray list = new JsonArray();
        for (JsonObject item : Discussions.page(found, call.getInt("pageindex", 1), Math.max(1, call.getInt("pagesize", 20)))) {
            list.add(row.apply(item));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("count", found.size());
        answer.add("list", list);
        return answer;
    }

    /** What a task may be linked to, as RelevanceControl reads it: the "type" asked for, by "keywords". */
    private JsonElement relationSources(Api.Call call) {
        String keyword = call.get("keywords");
        String me = call.userId();
        List<JsonObject> rows = new ArrayList<>();
        switch (call.getInt("type", 1)) {
            case 1:
                for (JsonObject task : mStore.list("tasks", t -> Tasks.involves(t, me) && holds(Tasks.text(t, "task_name"), keyword))) {
                    rows.add(source(1, Tasks.text(task, "task_id"), Tasks.text(task, "task_name"), task.getAsJsonObject("charge_user")));
                }
                break;
            case 2:
                for (JsonObject project : mStore.list("projects", p -> holds(Tasks.text(p, "folder_name"), keyword)
                        && isIn(call.user.get("companies"), String.valueOf(Tasks.text(p, "project_id"))))) {
                    rows.add(source(2, Tasks.text(project, "folder_id"), Tasks.text(project, "folder_name"), null));
                }
                break;
            case 3:
                for (JsonObject event : mStore.list("calendars", e -> holds(Tasks.text(e, "name"), keyword) && me.equals(Tasks.text(e, "createUser")))) {
                    rows.add(source(3, Tasks.text(event, "event_id"), Tasks.text(event, "name"), event.getAsJsonObject("create_account")));
                }
                break;
            case 4:
                for (JsonObject node : mStore.list("nodes", n -> me.equals(Tasks.text(n, "owner_id")) && holds(Tasks.text(n, "node_name"), keyword))) {
                    rows.add(source(4, Tasks.text(node, "node_id"), Tasks.text(node, "node_name"), node.getAsJsonObject("create_user")));
                }
                break;
            default:
                break;
        }
        return page(call, rows, row -> row).get("list");
    }

    private static JsonObject source(int type, String id, String name, JsonObject owner) {
        JsonObject source = new JsonObject();
        source.addProperty("sid", id);
        source.addProperty("name", name);
        source.addProperty("type", type);
        if (owner != null) {
            source.addProperty("accountId", Tasks.text(owner, "account_id"));
            source.addProperty("fullname", Tasks.text(owner, "fullname"));
            source.addProperty("avatar", Tasks.text(owner, "avatar"));
        }
        return source;
    }
}
