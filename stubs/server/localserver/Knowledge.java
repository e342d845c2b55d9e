package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Folders and files for the local stand-in for the app's server (IKnowledgeService).
 * <p>Shared folders (roots) are kept with their members ({account_id, permission 1 owner / 2 admin
 * / 3 editor / 4 reader, member_status 1 in / 2 applying}) and the accounts that starred them;
 * they are answered as ShareFolder and RootDetail read them (root_id, project_id, root_name, star,
 * create_user, create_time, the asking user's permission, company_name, member cards with
 * permission and member_status). A root of no company (project_id empty) is a personal one.
 * <p>Nodes are kept with their parent (a folder node, a root, or none for the owner's own files),
 * type 1 folder / 2 file, the file's key or URL from an upload ({@link Uploads}), size, owner and
 * share settings; they are answered as Node reads them, with root_id, root_name, project_id,
 * position ("/" root or owner id, then the folders' names and the node's), star and the asking
 * user's can_* rights worked out from where the node lies. Node times are written as the node
 * detail screen reads them (yyyy/MM/dd HH:mm:ss, GMT+8). A user's recent files are the files they
 * added or opened, the latest first.
 */
class Knowledge {

    static final int FOLDER = 1;
    static final int FILE = 2;
    private static final int OWNER = 1;
    private static final int ADMIN = 2;
    private static final int EDITOR = 3;
    private static final int READER = 4;
    private static final int MEMBER_IN = 1;
    private static final int MEMBER_APPLYING = 2;
    private static final String NODE_TIME = "yyyy/MM/dd HH:mm:ss";

    private final LocalServer mServer;
    private final Store mStore;
    private final Api mApi;

    Knowledge(LocalServer server, Api api) {
        mServer = server;
        mStore = server.store;
        mApi = api;
        api.route("v1/kc/add_root", this::addRoot);
        api.route("v2/kc/get_roots", call -> {
            JsonArray roots = new JsonArray();
            for (JsonObject root : mStore.list("roots", root -> permission(root, call.userId()) > 0
                    && same(call.get("project_id"), Tasks.text(root, "project_id")))) {
                roots.add(answerRoot(root, call.userId()));
            }
            return roots;
        });
        api.route("v2/kc/get_root_detail", call -> answerRoot(root(call, READER), call.userId()));
        api.route("v1/kc/update_root_name", call -> {
            root(call, ADMIN).addProperty("root_name", required(call, "root_name"));
            return null;
        });
        api.route("v1/kc/delete_root", call -> {
            mStore.remove("roots", root(call, OWNER).get("root_id").getAsString());
            return null;
        });
        api.route("v1/kc/add_star_root", call -> {
            star(root(call, READER), call);
            return null;
        });
        api.route("v1/kc/add_root_member", this::addRootMembers);
        api.route("v1/kc/remove_root_member", this::removeRootMember);
        api.route("v1/kc/update_root_member_auth", call -> {
            int permission = call.getInt("permission", 0);
            if (permission < ADMIN || permission > READER) {
                throw new Api.ApiError(10000, "no such permission");
            }
            otherMember(root(call, ADMIN), call).addProperty("permission", permission);
            return null;
        });
        api.route("v1/kc/update_root_member_status", call -> {
            otherMember(root(call, ADMIN), call).addProperty("member_status", call.getInt("member_status", MEMBER_IN));
            return null;
        });
        api.route("v1/kc/update_root_owner", call -> {
            JsonObject root = root(call, OWNER);
            otherMember(root, call).addProperty("permission", OWNER);
            member(root, call.userId()).addProperty("permission", ADMIN);
            return null;
        });
        api.route("v1/kc/add_node", this::addNode);
        api.route("v2/kc/get_nodes", call -> page(call, children(call.get("parent_id"), call.userId())));
        api.route("v1/kc/get_my_nodes", call -> page(call, children(call.get("parent_id"), call.userId())));
        api.route("v2/kc/get_node_detail", call -> {
            JsonObject node = node(call, false);
            node.getAsJsonObject("used_by").addProperty(call.userId(), Long.parseLong(mServer.newId()));
            return answerNode(node, call.userId());
        });
        api.route("v2/kc/Get_User_Exist_Root", call -> {
            // Whether the user is still in the shared folder they opened: the folder as a node.
            JsonObject root = root(call.get("node_id"), call.userId(), READER);
            JsonObject node = new JsonObject();
            node.add("node_id", root.get("root_id"));
            node.add("root_id", root.get("root_id"));
            node.add("node_name", root.get("root_name"));
            node.addProperty("type", FOLDER);
            return node;
        });
        api.route("v1/kc/update_node_name", call -> {
            JsonObject node = node(call, true);
            node.addProperty("node_name", required(call, "node_name"));
            if (call.get("origin_link_url") != null) {
                node.addProperty("origin_link_url", call.get("origin_link_url"));
            }
            node.addProperty("update_time", LocalServer.format(NODE_TIME, new Date()));
            return new JsonPrimitive(true);
        });
        api.route("v1/kc/delete_node", call -> {
            delete(node(call, true));
            return null;
        });
        api.route("v1/kc/move_node", this::moveNode);
        api.route("v1/kc/add_star_node", call -> {
            star(node(call, false), call);
            return null;
        });
        api.route("v1/kc/get_stared_nodes", call -> page(call, mStore.list("nodes", node -> readable(node, call.userId())
                && node.getAsJsonArray("stars").contains(new JsonPrimitive(call.userId())))));
        api.route("v1/kc/update_node_share", call -> {
            JsonObject node = node(call, false);
            if (!canChangeShare(node, call.userId())) {
                throw new Api.ApiError(10000, "no right to change the sharing of this file");
            }
            node.addProperty("is_downloadable", Boolean.parseBoolean(call.get("is_downloadable")));
            node.addProperty("is_editable", Boolean.parseBoolean(call.get("is_editable")));
            node.addProperty("visible_type", call.getInt("visible_type", 0));
            return null;
        });
        api.route("v1/kc/get_all_nodes", call -> {
            // Everything under a folder's position (to download a folder whole).
            String position = call.get("position") + "/";
            JsonArray nodes = new JsonArray();
            for (JsonObject node : mStore.list("nodes", node -> readable(node, call.userId()))) {
                if (position(node).startsWith(position)) {
                    nodes.add(answerNode(node, call.userId()));
                }
            }
            return nodes;
        });
        api.route("v2/kc/get_recentlyuserd_nodes", this::recent);
    }

    /**
     * The server's page that shows a file that may not be downloaded
     * ({@code /wwwapi/file/owa?id=<node>&accountId=<user>}): its name, size and, for a text file,
     * its text. Turning office files into pages is a renderer's work, not done here.
     */
    void previewPage(HttpExchange exchange) throws IOException {
        Map<String, String> params = LocalServer.params(exchange, LocalServer.readBody(exchange));
        JsonObject node = mStore.get("nodes", params.get("id"));
        if (node == null || params.get("accountId") == null || !readable(node, params.get("accountId"))) {
            LocalServer.send(exchange, 404, "text/html; charset=utf-8", "<html><body>No such file</body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = Tasks.text(node, "node_name");
        byte[] file = mServer.uploads.file(Tasks.text(node, "file_path"));
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(escape(name))
                .append("</title></head><body><h1>").append(escape(name)).append("</h1><p>")
                .append(node.get("size").getAsLong()).append(" bytes</p>");
        if (file != null && name.matches("(?i).*\\.(txt|md|csv|json|log)")) {
            page.append("<pre>").append(escape(new String(file, StandardCharsets.UTF_8))).append("</pre>");
        }
        LocalServer.send(exchange, 200, "text/html; charset=utf-8", page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null || b.isEmpty() : a.equals(b);
    }

    private static String required(Api.Call call, String name) throws Api.ApiError {
        if (call.get(name) == null || call.get(name).trim().isEmpty()) {
            throw new Api.ApiError(10000, name + " missing");
        }
        return call.get(name);
    }

    private static void star(JsonObject record, Api.Call call) {
        JsonArray stars = record.getAsJsonArray("stars");
        stars.remove(new JsonPrimitive(call.userId()));
        if (Boolean.parseBoolean(call.get("is_star"))) {
            stars.add(call.userId());
        }
    }

    // ---- shared folders ----

    private static JsonObject member(JsonObject root, String accountId) {
        for (JsonElement member : root.getAsJsonArray("members")) {
            if (accountId.equals(Tasks.text(member.getAsJsonObject(), "account_id"))) {
                return member.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's permission in the folder (1 owner … 4 reader), or -1 when not in it (yet). */
    private static int permission(JsonObject root, String accountId) {
        JsonObject member = member(root, accountId);
        return member == null || member.get("member_status").getAsInt() != MEMBER_IN ? -1 : member.get("permission").getAsInt();
    }

    /** The root of "root_id" (or "node_id"), when the user has at least the given permission. */
    private JsonObject root(Api.Call call, int atLeast) throws Api.ApiError {
        return root(call.get("root_id"), call.userId(), atLeast);
    }

    private JsonObject root(String rootId, String accountId, int atLeast) throws Api.ApiError {
        JsonObject root = mStore.get("roots", rootId);
        if (root == null || permission(root, accountId) < 0) {
            throw new Api.ApiError(10000, "no such folder");
        }
        if (permission(root, accountId) > atLeast) {
            throw new Api.ApiError(10000, "no right in this folder");
        }
        return root;
    }

    /** The member "member_id" of the root, not the asking user nor the owner. */
    private static JsonObject otherMember(JsonObject root, Api.Call call) throws Api.ApiError {
        JsonObject member = member(root, String.valueOf(call.get("member_id")));
        if (member == null || call.userId().equals(call.get("member_id")) || member.get("permission").getAsInt() == OWNER) {
            throw new Api.ApiError(10000, "no such member");
        }
        return member;
    }

    private JsonObject answerRoot(JsonObject root, String accountId) {
        JsonObject answer = new JsonObject();
        for (String field : new String[]{"root_id", "project_id", "root_name", "create_user", "create_time"}) {
            answer.add(field, root.get(field));
        }
        answer.addProperty("star", root.getAsJsonArray("stars").contains(new JsonPrimitive(accountId)));
        answer.addProperty("permission", permission(root, accountId));
        JsonObject company = mStore.get("companies", Tasks.text(root, "project_id"));
        answer.addProperty("company_name", company == null ? null : Tasks.text(company, "companyName"));
        JsonArray members = new JsonArray();
        for (JsonElement member : root.getAsJsonArray("members")) {
            JsonElement card = mApi.cardOf(Tasks.text(member.getAsJsonObject(), "account_id"));
            if (card.isJsonObject()) {
                card.getAsJsonObject().add("permission", member.getAsJsonObject().get("permission"));
                card.getAsJsonObject().add("member_status", member.getAsJsonObject().get("member_status"));
                members.add(card);
            }
        }
        answer.add("member", members);
        return answer;
    }

    /** The members that the app sends as JSON ([{"accountId", "permission"}]), known accounts only. */
    private List<JsonObject> sentMembers(String json) throws Api.ApiError {
        List<JsonObject> members = new ArrayList<>();
        if (json == null) {
            return members;
        }
        try {
            for (JsonElement sent : new JsonParser().parse(json).getAsJsonArray()) {
                String accountId = Tasks.text(sent.getAsJsonObject(), "accountId");
                if (mStore.get("users", accountId) != null) {
                    JsonObject member = new JsonObject();
                    member.addProperty("account_id", accountId);
                    int permission = sent.getAsJsonObject().has("permission") ? sent.getAsJsonObject().get("permission").getAsInt() : EDITOR;
                    member.addProperty("permission", Math.max(ADMIN, Math.min(READER, permission)));
                    members.add(member);
                }
            }
        } catch (RuntimeException e) {
            throw new Api.ApiError(10000, "members unreadable");
        }
        return members;
    }

    private JsonElement addRoot(Api.Call call) throws Api.ApiError {
        JsonObject root = new JsonObject();
        String id = LocalServer.uuid();
        root.addProperty("root_id", id);
        root.addProperty("root_name", required(call, "root_name"));
        root.addProperty("project_id", call.get("project_id"));
        root.add("create_user", mApi.card(call.user));
        root.addProperty("create_time", LocalServer.now());
        root.add("stars", new JsonArray());
        JsonArray members = new JsonArray();
        JsonObject owner = new JsonObject();
        owner.addProperty("account_id", call.userId());
        owner.addProperty("permission", OWNER);
        owner.addProperty("member_status", MEMBER_IN);
        members.add(owner);
        root.add("members", members);
        for (JsonObject member : sentMembers(call.get("members"))) {
            if (member(root, member.get("account_id").getAsString()) == null) {
                member.addProperty("member_status", MEMBER_IN);
                members.add(member);
            }
        }
        mStore.put("roots", id, root);
        return answerRoot(root, call.userId());
    }

    /** Members added by an owner or admin are in at once; those added by others wait for approval. */
    private JsonElement addRootMembers(Api.Call call) throws Api.ApiError {
        JsonObject root = root(call, EDITOR);
        int status = permission(root, call.userId()) <= ADMIN ? MEMBER_IN : MEMBER_APPLYING;
        for (JsonObject member : sentMembers(call.get("member_id"))) {
            if (member(root, member.get("account_id").getAsString()) == null) {
                member.addProperty("member_status", status);
                root.getAsJsonArray("members").add(member);
            }
        }
        return null;
    }

    /** A member leaves, or an owner or admin removes another member (not the owner). */
    private JsonElement removeRootMember(Api.Call call) throws Api.ApiError {
        JsonObject root;
        JsonObject member;
        if (call.userId().equals(call.get("member_id"))) {
            root = root(call, READER);
            member = member(root, call.userId());
            if (member.get("permission").getAsInt() == OWNER) {
                throw new Api.ApiError(10000, "the owner cannot leave the folder");
            }
        } else {
            root = root(call, ADMIN);
            member = otherMember(root, call);
        }
        root.getAsJsonArray("members").remove(member);
        return null;
    }

    // ---- nodes ----

    /** The shared folder a node lies in (through its parents), or null for a user's own files. */
    private JsonObject rootOf(JsonObject node) {
        String parent = Tasks.text(node, "parent_id");
        for (int depth = 0; parent != null && depth < 100; depth++) {
            JsonObject root = mStore.get("roots", parent);
            if (root != null) {
                return root;
            }
            JsonObject folder = mStore.get("nodes", parent);
            parent = folder == null ? null : Tasks.text(folder, "parent_id");
        }
        return null;
    }

    /** Whether the user may see the node: a member of its shared folder, or its owner when it has none. */
    private boolean readable(JsonObject node, String accountId) {
        JsonObject root = rootOf(node);
        return root != null ? permission(root, accountId) > 0 : accountId.equals(Tasks.text(node, "owner_id"));
    }

    /** Whether the user may add, rename, move and delete in the node: an editor of its folder, or its owner. */
    private boolean editable(JsonObject node, String accountId) {
        JsonObject root = rootOf(node);
        int permission = root == null ? -1 : permission(root, accountId);
        return root != null ? permission > 0 && permission <= EDITOR : accountId.equals(Tasks.text(node, "owner_id"));
    }

    private boolean canChangeShare(JsonObject node, String accountId) {
        JsonObject root = rootOf(node);
        int permission = root == null ? -1 : permission(root, accountId);
        return accountId.equals(Tasks.text(node, "owner_id")) || permission > 0 && permission <= ADMIN;
    }

    /** "/" root or owner id, then the names of the folders above and the node's own. */
    private String position(JsonObject node) {
        StringBuilder names = new StringBuilder("/" + node.get("node_name").getAsString());
        String parent = Tasks.text(node, "parent_id");
        for (int depth = 0; parent != null && depth < 100; depth++) {
            JsonObject folder = mStore.get("nodes", parent);
            if (folder == null) {
                break;
            }
            names.insert(0, "/" + folder.get("node_name").getAsString());
            parent = Tasks.text(folder, "parent_id");
        }
        return "/" + (parent != null ? parent : Tasks.text(node, "owner_id")) + names;
    }

    private JsonObject answerNode(JsonObject node, String accountId) {
        JsonObject answer = new JsonParser().parse(node.toString()).getAsJsonObject();
        answer.remove("stars");
        answer.remove("used_by");
        JsonObject root = rootOf(node);
        answer.add("root_id", root == null ? null : root.get("root_id"));
        answer.add("root_name", root == null ? null : root.get("root_name"));
        answer.add("project_id", root == null ? null : root.get("project_id"));
        answer.addProperty("position", position(node));
        answer.addProperty("star", node.getAsJsonArray("stars").contains(new JsonPrimitive(accountId)));
        boolean editable = editable(node, accountId);
        boolean owner = accountId.equals(Tasks.text(node, "owner_id"));
        boolean downloadable = editable || owner || node.get("is_downloadable").getAsBoolean();
        answer.addProperty("can_download", downloadable);
        answer.addProperty("can_preview", true);
        answer.addProperty("can_edit", editable);
        answer.addProperty("can_delete", editable);
        answer.addProperty("can_insert", editable && node.get("type").getAsInt() == FOLDER);
        answer.addProperty("is_admin", root != null && permission(root, accountId) > 0 && permission(root, accountId) <= ADMIN);
        boolean change = canChangeShare(node, accountId);
        answer.addProperty("can_change_downloadable", change);
        answer.addProperty("can_change_editable", change);
        answer.addProperty("can_change_sharable", change);
        answer.addProperty("share_url", mServer.getHost() + "/file/share/" + node.get("node_id").getAsString());
        return answer;
    }

    /**
     * A new file (type 2) or folder (type 1) in "parent_id", else "root_id", else the user's own
     * files; the user must be able to add there.
     */
    private JsonElement addNode(Api.Call call) throws Api.ApiError {
        String name = required(call, "node_name");
        String parent = call.get("parent_id") != null ? call.get("parent_id") : call.get("root_id");
        if (parent != null) {
            JsonObject root = mStore.get("roots", parent);
            JsonObject folder = mStore.get("nodes", parent);
            boolean allowed = root != null ? permission(root, call.userId()) > 0 && permission(root, call.userId()) <= EDITOR
                    : folder != null && folder.get("type").getAsInt() == FOLDER && editable(folder, call.userId());
            if (!allowed) {
                throw new Api.ApiError(10000, "no such folder, or no right to add to it");
            }
        }
        int type = call.getInt("node_type", FILE);
        if (type != FOLDER && type != FILE) {
            throw new Api.ApiError(10000, "no such node type");
        }
        JsonObject node = new JsonObject();
        String id = LocalServer.uuid();
        node.addProperty("node_id", id);
        node.addProperty("node_name", name);
        node.addProperty("type", type);
        node.addProperty("file_path", call.get("file_path"));
        node.addProperty("size", type == FILE && call.get("size") != null ? Long.parseLong(call.get("size")) : 0);
        node.addProperty("parent_id", parent);
        node.addProperty("origin_link_url", call.get("origin_link_url"));
        node.addProperty("owner_id", call.userId());
        node.add("create_user", mApi.card(call.user));
        node.add("creator", mApi.card(call.user));
        String now = LocalServer.format(NODE_TIME, new Date());
        node.addProperty("create_time", now);
        node.addProperty("update_time", now);
        node.addProperty("is_downloadable", true);
        node.addProperty("is_editable", false);
        node.addProperty("visible_type", 1);
        node.add("stars", new JsonArray());
        node.add("used_by", new JsonObject());
        node.getAsJsonObject("used_by").addProperty(call.userId(), Long.parseLong(mServer.newId()));
        mStore.put("nodes", id, node);
        return answerNode(node, call.userId());
    }

    /** "node_id", which the user may read (or, with {@code edit}, change). */
    private JsonObject node(Api.Call call, boolean edit) throws Api.ApiError {
        JsonObject node = mStore.get("nodes", call.get("node_id"));
        if (node == null || !readable(node, call.userId())) {
            throw new Api.ApiError(10000, "no such file");
        }
        if (edit && !editable(node, call.userId())) {
            throw new Api.ApiError(10000, "no right to change this file");
        }
        return node;
    }

    /**
     * The nodes in a folder or shared folder that the user may read, folders first; with no parent
     * (or the user's own id) the user's own files.
     */
    private List<JsonObject> children(String parent, String accountId) {
        boolean mine = parent == null || parent.equals(accountId);
        List<JsonObject> nodes = mStore.list("nodes", node -> (mine
                ? Tasks.text(node, "parent_id") == null && accountId.equals(Tasks.text(node, "owner_id"))
                : parent.equals(Tasks.text(node, "parent_id")) && readable(node, accountId)));
        nodes.sort((a, b) -> Integer.compare(a.get("type").getAsInt(), b.get("type").getAsInt()));
        return nodes;
    }

    /** The nodes with "keywords" in their names, skip/limit (a limit of 0: all). */
    private JsonElement page(Api.Call call, List<JsonObject> nodes) {
        String keywords = call.get("keywords");
        JsonArray answer = new JsonArray();
        int skip = call.getInt("skip", 0);
        int limit = call.getInt("limit", 0) > 0 ? call.getInt("limit", 0) : Integer.MAX_VALUE;
        for (JsonObject node : nodes) {
            if (keywords == null || Tasks.text(node, "node_name").contains(keywords)) {
                if (skip > 0) {
                    skip--;
                } else if (answer.size() < limit) {
                    answer.add(answerNode(node, call.userId()));
                }
            }
        }
        return answer;
    }

    private void delete(JsonObject node) {
        String id = node.get("node_id").getAsString();
        for (JsonObject child : mStore.list("nodes", child -> id.equals(Tasks.text(child, "parent_id")))) {
            delete(child);
        }
        mStore.remove("nodes", id);
    }

    /** Moves a node into a shared folder (location_type 1), a folder (2), or the user's own files (no target). */
    private JsonElement moveNode(Api.Call call) throws Api.ApiError {
        JsonObject node = node(call, true);
        String target = call.get("moveto_id");
        if (target != null) {
            if (call.getInt("location_type", 2) == 1) {
                root(target, call.userId(), EDITOR);
            } else {
                JsonObject folder = mStore.get("nodes", target);
                if (folder == null || folder.get("type").getAsInt() != FOLDER || !editable(folder, call.userId())
                        || position(folder).startsWith(position(node) + "/") || folder == node) {
                    throw new Api.ApiError(10000, "cannot move there");
                }
            }
        } else {
            node.addProperty("owner_id", call.userId());
        }
        node.addProperty("parent_id", target);
        return new JsonPrimitive(true);
    }

    /** The files the user may read and has used, "keywords" in their names, the latest used first. */
    private JsonElement recent(Api.Call call) {
        String me = call.userId();
        String keywords = call.get("keywords");
        List<JsonObject> files = mStore.list("nodes", node -> node.get("type").getAsInt() == FILE && readable(node, me)
                && node.getAsJsonObject("used_by").has(me)
                && (keywords == null || Tasks.text(node, "node_name").contains(keywords)));
        files.sort((a, b) -> Long.compare(b.getAsJsonObject("used_by").get(me).getAsLong(),
                a.getAsJsonObject("used_by").get(me).getAsLong()));
        JsonArray answer = new JsonArray();
        for (JsonObject file : files) {
            answer.add(answerNode(file, me));
        }
        return answer;
    }
}
