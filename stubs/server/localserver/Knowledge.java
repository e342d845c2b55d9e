package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Folders and files for the local stand-in for the app's server (IKnowledgeService): shared
 * folders (roots, as ShareFolder reads them: root_id, project_id, root_name, create_user,
 * member, permission) and their nodes (as Node reads them: node_id, node_name, type 1 file /
 * 2 folder, file_path, size, parent_id, root_id, create_user, can_* rights). A node's file is
 * the key or URL an upload ({@link Uploads}) returned. A user's recent files are the files they
 * added or opened, the latest first.
 */
class Knowledge {

    private final LocalServer mServer;
    private final Store mStore;
    private final Api mApi;

    Knowledge(LocalServer server, Api api) {
        mServer = server;
        mStore = server.store;
        mApi = api;
        api.route("v1/kc/add_root", this::addRoot);
        api.route("v2/kc/get_roots", call -> LocalServer.array(mStore.list("roots", root -> isMember(root, call.userId())
                && (call.get("project_id") == null || call.get("project_id").equals(Tasks.text(root, "project_id"))))));
        api.route("v1/kc/delete_root", call -> {
            mStore.remove("roots", root(call.get("root_id"), call).get("root_id").getAsString());
            return null;
        });
        api.route("v1/kc/add_node", this::addNode);
        api.route("v2/kc/get_nodes", this::nodes);
        api.route("v2/kc/get_node_detail", call -> used(node(call), call));
        api.route("v2/kc/get_recentlyuserd_nodes", this::recent);
        api.route("v1/kc/update_node_name", call -> {
            node(call).addProperty("node_name", call.get("name") != null ? call.get("name") : call.get("node_name"));
            return null;
        });
        api.route("v1/kc/delete_node", call -> {
            mStore.remove("nodes", node(call).get("node_id").getAsString());
            return null;
        });
    }

    private static boolean isMember(JsonObject root, String accountId) {
        for (JsonElement member : root.getAsJsonArray("member")) {
            if (accountId.equals(Tasks.text(member.getAsJsonObject(), "account_id"))) {
                return true;
            }
        }
        return false;
    }

    private JsonElement addRoot(Api.Call call) throws Api.ApiError {
        if (call.get("root_name") == null) {
            throw new Api.ApiError(10000, "folder name missing");
        }
        JsonObject root = new JsonObject();
        String id = LocalServer.uuid();
        root.addProperty("root_id", id);
        root.addProperty("project_id", call.get("project_id"));
        root.addProperty("root_name", call.get("root_name"));
        root.addProperty("star", false);
        root.add("create_user", mApi.card(call.user));
        root.addProperty("create_time", LocalServer.now());
        root.addProperty("permission", 1);
        JsonArray members = new JsonArray();
        members.add(mApi.card(call.user));
        for (JsonElement memberId : Api.split(call.get("members"))) {
            JsonElement card = mApi.cardOf(memberId.getAsString());
            if (card.isJsonObject() && !members.contains(card)) {
                members.add(card);
            }
        }
        root.add("member", members);
        mStore.put("roots", id, root);
        return root;
    }

    private JsonObject root(String id, Api.Call call) throws Api.ApiError {
        JsonObject root = mStore.get("roots", id);
        if (root == null || !isMember(root, call.userId())) {
            throw new Api.ApiError(10000, "no such folder");
        }
        return root;
    }

    private JsonElement addNode(Api.Call call) throws Api.ApiError {
        if (call.get("node_name") == null) {
            throw new Api.ApiError(10000, "name missing");
        }
        String rootId = call.get("root_id");
        JsonObject node = new JsonObject();
        String id = LocalServer.uuid();
        node.addProperty("node_id", id);
        node.addProperty("node_name", call.get("node_name"));
        node.addProperty("type", call.getInt("node_type", 1));
        node.addProperty("file_path", call.get("file_path"));
        node.addProperty("size", Long.parseLong(call.get("size") == null ? "0" : call.get("size")));
        node.addProperty("parent_id", call.get("parent_id") != null ? call.get("parent_id") : rootId);
        node.addProperty("root_id", rootId);
        if (rootId != null) {
            JsonObject root = root(rootId, call);
            node.add("root_name", root.get("root_name"));
            node.add("project_id", root.get("project_id"));
        }
        node.addProperty("origin_link_url", call.get("origin_link_url"));
        node.addProperty("owner_id", call.userId());
        node.add("create_user", mApi.card(call.user));
        node.add("creator", mApi.card(call.user));
        node.addProperty("create_time", LocalServer.now());
        node.addProperty("update_time", LocalServer.now());
        for (String right : new String[]{"is_downloadable", "is_editable", "can_download", "can_edit", "can_delete",
                "can_preview", "can_insert"}) {
            node.addProperty(right, true);
        }
        node.add("used_by", new JsonObject());
        mStore.put("nodes", id, node);
        return used(node, call);
    }

    /** Marks the node as just used by the user (added or opened). */
    private JsonObject used(JsonObject node, Api.Call call) {
        node.getAsJsonObject("used_by").addProperty(call.userId(), Long.parseLong(mServer.newId()));
        return node;
    }

    /** The files the user may read and has used, "keywords" in their names, the latest used first. */
    private JsonElement recent(Api.Call call) {
        String me = call.userId();
        String keywords = call.get("keywords");
        List<JsonObject> files = mStore.list("nodes", node -> node.get("type").getAsInt() == 1 && readable(node, me)
                && node.getAsJsonObject("used_by").has(me)
                && (keywords == null || Tasks.text(node, "node_name").contains(keywords)));
        files.sort((a, b) -> Long.compare(b.getAsJsonObject("used_by").get(me).getAsLong(),
                a.getAsJsonObject("used_by").get(me).getAsLong()));
        return LocalServer.array(files);
    }

    /** Whether the user may see the node: in its shared folder, or its owner when it has none. */
    private boolean readable(JsonObject node, String accountId) {
        String rootId = Tasks.text(node, "root_id");
        JsonObject root = rootId == null ? null : mStore.get("roots", rootId);
        return root != null ? isMember(root, accountId) : accountId.equals(Tasks.text(node, "owner_id"));
    }

    /** The nodes under "parent_id" (the user's own when none), of "type" 1 or 2 when given, by name, skip/limit. */
    private JsonElement nodes(Api.Call call) {
        String parent = call.get("parent_id");
        int type = call.getInt("type", 0);
        String keywords = call.get("keywords");
        List<JsonObject> nodes = mStore.list("nodes", node -> readable(node, call.userId())
                && (parent == null ? Tasks.text(node, "parent_id") == null : parent.equals(Tasks.text(node, "parent_id")))
                && (type != 1 && type != 2 || node.get("type").getAsInt() == type)
                && (keywords == null || Tasks.text(node, "node_name").contains(keywords)));
        int skip = Math.min(nodes.size(), call.getInt("skip", 0));
        int limit = call.getInt("limit", 0) > 0 ? call.getInt("limit", 0) : nodes.size();
        return LocalServer.array(nodes.subList(skip, Math.min(nodes.size(), skip + limit)));
    }

    private JsonObject node(Api.Call call) throws Api.ApiError {
        JsonObject node = mStore.get("nodes", call.get("node_id"));
        if (node == null || !readable(node, call.userId())) {
            throw new Api.ApiError(10000, "no such file");
        }
        return node;
    }
}
