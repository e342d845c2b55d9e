package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

/**
 * The post feed for the local stand-in for the app's server (IPostService): posts shared with
 * companies ("project_ids") or groups ("group_ids"), stored as the app's Post reads them
 * (postId, autoId, postType, content, user, createTime, likeCount, replyCount, ...; isLike,
 * isFavorite and isReplyByMe are worked out for the caller), and their replies as PostReply
 * reads them (comment_id and comment_message its own, create_user, post_id, and reply_user,
 * reply_id, reply_message of the reply it answers).
 */
class Posts {

    private final LocalServer mServer;
    private final Store mStore;
    private final Api mApi;

    Posts(LocalServer server, Api api) {
        mServer = server;
        mStore = server.store;
        mApi = api;
        api.route("v1/post/send_post", this::send);
        api.route("v1/post/get_all_posts", this::feed);
        api.route("v1/post/get_user_posts", this::feed);
        api.route("v1/post/get_post_detail", call -> view(post(call), call.userId()));
        api.route("v1/post/delete_post", call -> {
            JsonObject post = post(call);
            if (!call.userId().equals(author(post))) {
                throw new Api.ApiError(10000, "not the author");
            }
            mStore.remove("posts", Tasks.text(post, "postId"));
            return null;
        });
        api.route("v1/post/get_post_reply", this::replies);
        api.route("v1/post/get_common_categories", this::categories);
        api.route("v1/post/get_post_select_groups", this::ranges);
        api.route("v1/post/add_post_reply", this::reply);
        api.route("v1/post/delete_post_reply", call -> {
            // By the reply's author alone (can_delete).
            JsonObject reply = mStore.get("replies", call.get("comment_id"));
            if (reply == null) {
                throw new Api.ApiError(10000, "no such reply");
            }
            if (!call.userId().equals(Tasks.text(reply.getAsJsonObject("create_user"), "account_id"))) {
                throw new Api.ApiError(10000, "not the author of the reply");
            }
            mStore.remove("replies", call.get("comment_id"));
            return null;
        });
        api.route("v1/post/update_like_or_cancel_like_post", call -> mark(call, "likes", "true".equals(call.get("is_like"))));
        api.route("v1/post/update_collect_or_cancel_collect_post", call -> mark(call, "collects", "true".equals(call.get("is_collect"))));
    }

    private JsonElement send(Api.Call call) throws Api.ApiError {
        if (call.get("post_msg") == null) {
            throw new Api.ApiError(10000, "empty post");
        }
        JsonObject post = new JsonObject();
        String autoId = mServer.newId();
        post.addProperty("postId", LocalServer.uuid());
        post.addProperty("autoId", autoId);
        post.addProperty("postType", call.getInt("post_type", 0));
        post.addProperty("content", Discussions.named(mStore, call.get("post_msg")));
        post.add("user", mApi.card(call.user));
        post.addProperty("createTime", LocalServer.now());
        post.addProperty("source", "");
        post.add("group_ids", Api.split(call.get("group_ids")));
        post.add("project_ids", Api.split(call.get("project_ids")));
        post.add("likes", new JsonArray());
        post.add("collects", new JsonArray());
        // Uploaded and knowledge files (as comments keep them), pictures apart from the rest.
        JsonObject details = new JsonObject();
        JsonArray pictures = new JsonArray();
        JsonArray documents = new JsonArray();
        for (JsonElement file : Discussions.attachments(mServer, call.get("attachments"), call.get("knowledge"))) {
            JsonObject attachment = file.getAsJsonObject();
            attachment.add("original_pic", attachment.get("original_file_full_path"));
            attachment.add("thumbnail_pic", attachment.get("thumbnail_full_path"));
            (attachment.get("file_type").getAsInt() == 1 ? pictures : documents).add(attachment);
        }
        details.add("attachment_img", pictures);
        details.add("attachment_doc", documents);
        post.add("postDetails", details);
        mStore.put("posts", Tasks.text(post, "postId"), post);
        // those it names are told in their post inbox, a group's members as such
        Discussions.mentioned(mStore, call.get("post_msg")).forEach((named, byName) -> Inbox.record(mServer, named, "post", byName ? 5 : 6, byName ? 3 : 4,
                call.userId(), Tasks.text(post, "content"), Tasks.text(post, "postId") + "|", "post", view(post, named)));
        return view(post, call.userId());
    }

    /**
     * PostTagData {"categories"}: the tags (#name#) in the posts the user may read, each with the
     * number of posts that carry it (num_post), most used first; with "recommend_name", those whose
     * name holds it.
     */
    private JsonElement categories(Api.Call call) {
        String word = call.get("recommend_name") == null ? "" : call.get("recommend_name").toLowerCase();
        java.util.Map<String, Integer> counts = new java.util.HashMap<>();
        for (JsonObject post : mStore.list("posts", post -> visible(post, call.user))) {
            java.util.Set<String> tags = new java.util.HashSet<>();
            java.util.regex.Matcher tag = java.util.regex.Pattern.compile("#([^#\\n]+)#").matcher(Tasks.text(post, "content"));
            while (tag.find()) {
                if (tag.group(1).toLowerCase().contains(word) && tags.add(tag.group(1))) {
                    counts.merge(tag.group(1), 1, Integer::sum);
                }
            }
        }
        JsonArray categories = new JsonArray();
        counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(count -> {
            JsonObject category = new JsonObject();
            category.addProperty("category_id", count.getKey());
            category.addProperty("category_name", count.getKey());
            category.addProperty("num_post", count.getValue());
            categories.add(category);
        });
        JsonObject answer = new JsonObject();
        answer.add("categories", categories);
        return answer;
    }

    private static String author(JsonObject post) {
        return Tasks.text(post.getAsJsonObject("user"), "account_id");
    }

    /** Whether the user may read the post: its author, in a company or a group it is shared with. */
    private boolean visible(JsonObject post, JsonObject user) {
        String me = user.get("account_id").getAsString();
        if (me.equals(author(post))) {
            return true;
        }
        JsonArray companies = user.has("companies") ? user.getAsJsonArray("companies") : new JsonArray();
        for (JsonElement company : post.getAsJsonArray("project_ids")) {
            if (companies.contains(company)) {
                return true;
            }
        }
        for (JsonElement group : post.getAsJsonArray("group_ids")) {
            JsonObject stored = mStore.get("groups", group.getAsString());
            if (stored != null && Chats.isMember(stored, me)) {
                return true;
            }
        }
        return false;
    }

    /**
     * PostData {"posts", "hasMore"}: the posts the user may read (of one company when
     * "project_id" is given, of one group when "group_id" is, of one author when "account_id" is),
     * newest first, before "max_id" when it is given, "pagesize" of them.
     */
    private JsonElement feed(Api.Call call) {
        String company = call.get("project_id");
        String group = call.get("group_id");
        String account = call.get("account_id");
        long maxId = Long.parseLong(call.get("max_id") == null ? "0" : call.get("max_id"));
        List<JsonObject> posts = mStore.list("posts", post -> visible(post, call.user)
                && (company == null || "all".equals(company) || post.getAsJsonArray("project_ids").contains(new JsonPrimitive(company)))
                && (group == null || post.getAsJsonArray("group_ids").contains(new JsonPrimitive(group)))
                && (account == null || account.equals(author(post)))
                && (maxId <= 0 || Long.parseLong(Tasks.text(post, "autoId")) < maxId)
                // filter_type: 0 collected by the user, 1 written by the user, 3 pinned ("isTop", set on the web front-end).
                && (call.getInt("filter_type", -1) != 0 || post.getAsJsonArray("collects").contains(new JsonPrimitive(call.userId())))
                && (call.getInt("filter_type", -1) != 1 || call.userId().equals(author(post)))
                && (call.getInt("filter_type", -1) != 3 || post.has("isTop") && post.get("isTop").getAsBoolean()));
        java.util.Collections.reverse(posts);
        int size = call.getInt("pagesize", 20);
        JsonArray page = new JsonArray();
        for (JsonObject post : posts.subList(0, Math.min(size, posts.size()))) {
            page.add(view(post, call.userId()));
        }
        JsonObject data = new JsonObject();
        data.add("posts", page);
        data.addProperty("hasMore", posts.size() > size);
        return data;
    }

    private JsonObject post(Api.Call call) throws Api.ApiError {
        JsonObject post = mStore.get("posts", call.get("post_id"));
        if (post == null || !visible(post, call.user)) {
            throw new Api.ApiError(10000, "no such post");
        }
        return post;
    }

    /** The post as its reader sees it. */
    private JsonObject view(JsonObject post, String me) {
        JsonObject view = new JsonObject();
        for (String field : new String[]{"postId", "autoId", "postType", "content", "user", "createTime", "source"}) {
            view.add(field, post.get(field));
        }
        JsonPrimitive id = new JsonPrimitive(me);
        view.addProperty("isLike", post.getAsJsonArray("likes").contains(id));
        view.addProperty("likeCount", post.getAsJsonArray("likes").size());
        view.addProperty("isFavorite", post.getAsJsonArray("collects").contains(id));
        List<JsonObject> replies = mStore.list("replies", r -> Tasks.text(post, "postId").equals(Tasks.text(r, "post_id")));
        view.addProperty("replyCount", replies.size());
        boolean byMe = false;
        for (JsonObject reply : replies) {
            byMe |= me.equals(Tasks.text(reply.getAsJsonObject("create_user"), "account_id"));
        }
        view.addProperty("isReplyByMe", byMe);
        JsonArray companies = new JsonArray();
        for (JsonElement companyId : post.getAsJsonArray("project_ids")) {
            JsonObject company = mStore.get("companies", companyId.getAsString());
            JsonObject shared = new JsonObject();
            shared.add("project_id", companyId);
            shared.add("company_name", company == null ? null : company.get("companyName"));
            shared.addProperty("project_status", 1);
            companies.add(shared);
        }
        view.add("postShareProject", companies);
        JsonArray groups = new JsonArray();
        for (JsonElement groupId : post.getAsJsonArray("group_ids")) {
            JsonObject group = mStore.get("groups", groupId.getAsString());
            if (group != null) {
                groups.add(postGroup(group));
            }
        }
        view.add("postShareGroup", groups);
        view.add("postDetails", post.get("postDetails"));
        return view;
    }

    private JsonElement mark(Api.Call call, String list, boolean on) throws Api.ApiError {
        JsonArray marks = post(call).getAsJsonArray(list);
        JsonPrimitive me = new JsonPrimitive(call.userId());
        marks.remove(me);
        if (on) {
            marks.add(me);
        }
        return null;
    }

    /**
     * A reply to the post, or an answer to its reply "comment_id". As PostReply is read (PostReplyVM):
     * the reply's own id and text are comment_id and comment_message; reply_user, reply_id and
     * reply_message are the reply it answers, when it answers one.
     */
    private JsonElement reply(Api.Call call) throws Api.ApiError {
        JsonObject post = post(call);
        if (call.get("comment") == null) {
            throw new Api.ApiError(10000, "empty reply");
        }
        JsonObject reply = new JsonObject();
        String id = LocalServer.uuid();
        reply.addProperty("comment_id", id);
        reply.addProperty("post_id", Tasks.text(post, "postId"));
        reply.add("create_user", mApi.card(call.user));
        reply.addProperty("create_time", LocalServer.now());
        reply.addProperty("comment_message", Discussions.named(mStore, call.get("comment")));
        JsonObject answered = mStore.get("replies", call.get("comment_id"));
        if (answered != null) {
            reply.add("reply_id", answered.get("comment_id"));
            reply.add("reply_message", answered.get("comment_message"));
            reply.add("reply_user", answered.get("create_user"));
        }
        reply.addProperty("app_source", "");
        mStore.put("replies", id, reply);
        Inbox.record(mServer, author(post), "post", 9, 5, call.userId(), Tasks.text(reply, "comment_message"), Tasks.text(post, "postId") + "|", "post", view(post, author(post)), "replyment", reply);
        Discussions.mentioned(mStore, call.get("comment")).forEach((named, byName) -> Inbox.record(mServer, named, "post", byName ? 7 : 8, byName ? 3 : 4,
                call.userId(), Tasks.text(reply, "comment_message"), Tasks.text(post, "postId") + "|", "post", view(post, named), "replyment", reply));
        return null;
    }

    private JsonElement replies(Api.Call call) throws Api.ApiError {
        JsonObject post = post(call);
        JsonArray answer = new JsonArray();
        for (JsonObject reply : mStore.list("replies", r -> Tasks.text(post, "postId").equals(Tasks.text(r, "post_id")))) {
            JsonObject copy = new com.google.gson.JsonParser().parse(reply.toString()).getAsJsonObject();
            copy.addProperty("can_delete", call.userId().equals(Tasks.text(reply.getAsJsonObject("create_user"), "account_id")));
            answer.add(copy);
        }
        return answer;
    }

    /** A group as PostGroup reads it. */
    private static JsonObject postGroup(JsonObject group) {
        JsonObject shown = new JsonObject();
        for (String field : new String[]{"group_id", "group_name", "avatar", "about", "project_id", "status"}) {
            shown.add(field, group.get(field));
        }
        shown.addProperty("project_status", 1);
        return shown;
    }

    /**
     * PostSelectableRange: where the user may send a post or filter the feed by: each of their
     * companies with its "all colleagues" entry (the company's project_id and name, no group_id)
     * and the company's groups they are in, their groups outside any company, and the groups they
     * posted to last ("common_group", latest first).
     */
    private JsonElement ranges(Api.Call call) {
        List<JsonObject> mine = mStore.list("groups", group -> Chats.isMember(group, call.userId()));
        JsonArray companies = new JsonArray();
        JsonArray personal = new JsonArray();
        if (call.user.has("companies")) {
            for (JsonElement id : call.user.getAsJsonArray("companies")) {
                JsonObject company = mStore.get("companies", id.getAsString());
                JsonObject range = new JsonObject();
                range.add("project_id", id);
                range.add("company_name", company == null ? null : company.get("companyName"));
                range.addProperty("project_status", 1);
                JsonArray groups = new JsonArray();
                JsonObject all = new JsonObject();
                all.add("project_id", id);
                all.add("group_name", range.get("company_name"));
                all.addProperty("project_status", 1);
                groups.add(all);
                for (JsonObject group : mine) {
                    if (id.getAsString().equals(Tasks.text(group, "project_id"))) {
                        groups.add(postGroup(group));
                    }
                }
                range.add("groups", groups);
                companies.add(range);
            }
        }
        for (JsonObject group : mine) {
            if (Tasks.text(group, "project_id") == null || Tasks.text(group, "project_id").isEmpty()) {
                personal.add(postGroup(group));
            }
        }
        JsonArray common = new JsonArray();
        List<JsonObject> posts = mStore.list("posts", post -> call.userId().equals(author(post)));
        java.util.Collections.reverse(posts);
        for (JsonObject post : posts) {
            for (JsonElement id : post.getAsJsonArray("group_ids")) {
                JsonObject group = mStore.get("groups", id.getAsString());
                if (group != null && Chats.isMember(group, call.userId()) && !common.contains(postGroup(group))) {
                    common.add(postGroup(group));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("project_list", companies);
        data.add("personal_group", personal);
        data.add("common_group", common);
        return data;
    }
}
