package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Tasks for the local stand-in for the app's server (ITaskService): a task is stored as the app's
 * Task model reads it (task_id, task_name, task_status, des, start_time, dead_line, charge_user,
 * create_user, members, project_id, folder, stage_id, parent_task_id, is_favorite, ...).
 */
class Tasks {

    static final String UNDEFINED_USER = "user-undefined";
    private static final int MAX_CHECKLISTS = 10;
    private static final int MAX_CHECK_ITEMS = 100;
    private static final String[] TAG_COLORS = {"#2196F3", "#4CAF50", "#FF9800", "#E91E63", "#9C27B0"};

    private final LocalServer mServer;
    private final Store mStore;
    private final Api mApi;

    Tasks(LocalServer server, Api api) {
        mServer = server;
        mStore = server.store;
        mApi = api;
        new Projects(server, api, this);
        api.route("v1/task/add_task", this::add);
        api.route("v1/task/convert_post_to_task", call -> {
            // The task is made as add_task makes it, in the company of its project, from the post.
            JsonObject post = mStore.get("posts", call.get("post_id"));
            if (post == null) {
                throw new Api.ApiError(10000, "no such post");
            }
            JsonObject task = mStore.get("tasks", add(call).getAsJsonObject().get("task_id").getAsString());
            task.addProperty("source_id", call.get("post_id"));
            task.addProperty("source_type", 2);
            JsonObject answer = new JsonObject();
            answer.add("task_id", task.get("task_id"));
            return answer;
        });
        // ---- one task's fields ----
        api.route("v1/task/update_task_description", call -> set(call, "des", call.get("description")));
        api.route("v1/task/update_task_deadline", call -> set(call, "dead_line", call.get("deadline")));
        api.route("v1/task/update_task_actual_start_time", call -> {
            set(call, "actual_start_time", call.get("actual_start_time"));
            return new com.google.gson.JsonPrimitive(true);
        });
        api.route("v1/task/update_task_start_end_time", call -> {
            JsonObject task = task(call);
            task.addProperty("start_time", call.get("start_time"));
            task.addProperty("dead_line", call.get("deadline"));
            log(task, call, "5", "set the time " + call.get("start_time") + " - " + call.get("deadline"));
            return null;
        });
        api.route("v1/task/update_task_locked", call -> set(call, "is_lock", "true".equals(call.get("is_locked"))));
        api.route("v1/task/update_task_parent_id", call -> set(call, "parent_task_id", call.get("parent_id")));
        api.route("v1/task/update_task_folder_id", call -> {
            JsonObject project = mStore.get("projects", call.get("folder_id"));
            JsonObject task = task(call);
            task.addProperty("folder_id", call.get("folder_id"));
            task.add("folder", project == null ? null : folderOf(project));
            return null;
        });
        api.route("v1/task/update_task_charger_property", call -> {
            JsonObject task = task(call);
            String charger = call.get("user_id");
            if (!mApi.cardOf(charger).isJsonObject()) {
                throw new Api.ApiError(10000, "no such user");
            }
            task.addProperty("charge_user_account_id", charger);
            task.add("charge_user", mApi.cardOf(charger));
            addMember(task, charger);
            log(task, call, "5", "gave the task to " + Tasks.text(mApi.cardOf(charger).getAsJsonObject(), "fullname"));
            return null;
        });
        api.route("v1/task/update_task_status_with_sub", call -> {
            int status = call.getInt("status", 0);
            List<JsonObject> changed = new java.util.ArrayList<>();
            changed.add(task(call));
            if ("true".equals(call.get("update_all"))) {
                changed.addAll(mStore.list("tasks", t -> call.get("task_id").equals(text(t, "parent_task_id"))));
            }
            for (JsonObject task : changed) {
                task.addProperty("task_status", status);
                task.addProperty("completed_time", status == 1 ? LocalServer.now() : null);
                log(task, call, "5", status == 1 ? "finished the task" : "opened the task again");
            }
            return new com.google.gson.JsonPrimitive(true);
        });
        api.route("v1/task/get_direct_children_tasks", call ->
                LocalServer.array(views(mStore.list("tasks", t -> call.get("task_id").equals(text(t, "parent_task_id"))), call.userId())));
        api.route("v1/task/get_available_tasks", call -> {
            // Tasks that may become the parent: the user's, not this one, in its project when it has one.
            String keyword = call.get("keywords");
            return LocalServer.array(views(mStore.list("tasks", t -> involves(t, call.userId())
                    && !text(t, "task_id").equals(call.get("task_id"))
                    && (call.get("folder_id") == null || call.get("folder_id").equals(text(t, "folder_id")))
                    && (keyword == null || text(t, "task_name").contains(keyword))), call.userId()));
        });
        // ---- members ----
        api.route("v1/task/add_members_to_atask", call -> {
            JsonObject task = task(call);
            for (JsonElement id : Api.split(call.get("add_executor_ids"))) {
                addMember(task, id.getAsString());
                log(task, call, "2", "added " + Tasks.text(mApi.cardOf(id.getAsString()).getAsJsonObject(), "fullname"));
            }
            return null;
        });
        api.route("v1/task/remove_amember_from_atask", call -> {
            JsonObject task = task(call);
            String member = call.get("remove_dear_line_user_id");
            if (member == null || member.equals(text(task, "charge_user_account_id"))) {
                throw new Api.ApiError(10000, "the charger stays on the task");
            }
            JsonArray members = task.getAsJsonArray("members");
            for (int i = members.size() - 1; i >= 0; i--) {
                if (member.equals(text(members.get(i).getAsJsonObject(), "account_id"))) {
                    members.remove(i);
                }
            }
            log(task, call, "3", "removed " + Tasks.text(mApi.cardOf(member).getAsJsonObject(), "fullname"));
            return null;
        });
        // ---- checklists: each {checklist_id, name, items: [{item_id, name, status}]}, kept on the task ----
        api.route("v1/task/get_check_detail_list", call -> task(call).getAsJsonArray("checklists"));
        api.route("v1/task/add_check_detail_list", call -> {
            JsonObject task = task(call);
            JsonObject answer = new JsonObject();
            JsonArray lists = task.getAsJsonArray("checklists");
            answer.addProperty("overflow", lists.size() >= MAX_CHECKLISTS);
            if (lists.size() < MAX_CHECKLISTS) {
                JsonObject list = new JsonObject();
                list.addProperty("checklist_id", mServer.newId());
                list.addProperty("name", call.get("name"));
                list.add("items", new JsonArray());
                int after = indexOf(lists, "checklist_id", call.get("previous_checklist_id"));
                JsonArray ordered = new JsonArray();
                for (int i = 0; i < lists.size(); i++) {
                    ordered.add(lists.get(i));
                    if (i == after) {
                        ordered.add(list);
                    }
                }
                if (after < 0) {
                    ordered.add(list);
                }
                task.add("checklists", ordered);
                answer.add("checklist", list);
            }
            return answer;
        });
        api.route("v1/task/add_check_items", call -> {
            // One item a line of the text, up to MAX_CHECK_ITEMS items in a checklist.
            JsonObject list = checklist(call.get("checklist_id"))[1];
            JsonArray added = new JsonArray();
            boolean overflow = false;
            for (String line : String.valueOf(call.get("names")).split("\n")) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                if (list.getAsJsonArray("items").size() >= MAX_CHECK_ITEMS) {
                    overflow = true;
                    break;
                }
                JsonObject item = new JsonObject();
                item.addProperty("item_id", mServer.newId());
                item.addProperty("name", line.trim());
                item.addProperty("status", false);
                list.getAsJsonArray("items").add(item);
                added.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("overflow", overflow);
            answer.add("items", added);
            return answer;
        });
        api.route("v1/task/update_check_item_status", call -> {
            item(call.get("check_item_id")).addProperty("status", "true".equals(call.get("check")));
            return new com.google.gson.JsonPrimitive(true);
        });
        api.route("v1/task/update_check_item_name", call -> {
            item(call.get("check_item_id")).addProperty("name", call.get("new_string"));
            return new com.google.gson.JsonPrimitive(true);
        });
        api.route("v1/task/remove_check_item", call -> {
            String id = call.get("check_item_id");
            JsonObject[] owner = checklist(checklistOf(id));
            JsonArray items = owner[1].getAsJsonArray("items");
            items.remove(indexOf(items, "item_id", id));
            return new com.google.gson.JsonPrimitive(true);
        });
        api.route("v1/task/update_check_detail_list_name", call -> {
            checklist(call.get("checklist_id"))[1].addProperty("name", call.get("check_list_name"));
            return new com.google.gson.JsonPrimitive(true);
        });
        api.route("v1/task/remove_check_detail_list", call -> {
            JsonObject[] owner = checklist(call.get("checklist_id"));
            JsonArray lists = owner[0].getAsJsonArray("checklists");
            lists.remove(indexOf(lists, "checklist_id", call.get("checklist_id")));
            return new com.google.gson.JsonPrimitive(true);
        });
        // ---- tags: the user's tags {tag_id, tag_name, tag_color, account_id} ----
        api.route("v1/task/get_all_tags", call -> LocalServer.array(mStore.list("tags", tag -> call.userId().equals(text(tag, "account_id")))));
        api.route("v1/task/save_task_tags", call -> {
            // SendTaskTag list {tag_name, tag_id}: a tag without an id is the user's new tag.
            JsonObject task = task(call);
            JsonArray ids = new JsonArray();
            for (JsonElement sent : new com.google.gson.JsonParser().parse(String.valueOf(call.get("task_tag_ids"))).getAsJsonArray()) {
                String id = text(sent.getAsJsonObject(), "tag_id");
                if (id == null || mStore.get("tags", id) == null) {
                    JsonObject tag = new JsonObject();
                    id = mServer.newId();
                    tag.addProperty("tag_id", id);
                    tag.add("tag_name", sent.getAsJsonObject().get("tag_name"));
                    tag.addProperty("tag_color", TAG_COLORS[mStore.list("tags", t -> true).size() % TAG_COLORS.length]);
                    tag.addProperty("account_id", call.userId());
                    mStore.put("tags", id, tag);
                }
                ids.add(id);
            }
            task.add("tag_ids", ids);
            touch(task);
            return new com.google.gson.JsonPrimitive(true);
        });
        // ---- files kept on the task (TaskpreviewImagesModel) ----
        api.route("v1/task/add_task_attachments", call -> {
            JsonObject task = task(call);
            JsonArray added = new JsonArray();
            for (JsonElement file : new com.google.gson.JsonParser().parse(String.valueOf(call.get("file_ids"))).getAsJsonArray()) {
                JsonObject kept = file.getAsJsonObject();
                if (text(kept, "file_id") == null) {
                    kept.addProperty("file_id", mServer.newId());
                }
                task.getAsJsonArray("attachments").add(kept);
                added.add(kept);
            }
            log(task, call, "5", "added " + added.size() + " files");
            return added;
        });
        api.route("v1/task/get_task_attachments_new", call -> task(call).getAsJsonArray("attachments"));
        api.route("v1/task/remove_task_attachment", call -> {
            JsonArray files = task(call).getAsJsonArray("attachments");
            int at = indexOf(files, "file_id", call.get("attachment_id"));
            if (at < 0) {
                throw new Api.ApiError(10000, "no such file");
            }
            files.remove(at);
            return new com.google.gson.JsonPrimitive(true);
        });
        api.route("v1/task/edit_link_attachment", call -> {
            for (JsonObject task : mStore.list("tasks", t -> indexOf(t.getAsJsonArray("attachments"), "file_id", call.get("attachment_id")) >= 0)) {
                JsonArray files = task.getAsJsonArray("attachments");
                JsonObject file = files.get(indexOf(files, "file_id", call.get("attachment_id"))).getAsJsonObject();
                file.addProperty("original_file_name", call.get("link_name"));
                file.addProperty("origin_link_url", call.get("link_url"));
                return new com.google.gson.JsonPrimitive(true);
            }
            throw new Api.ApiError(10000, "no such link");
        });
        // ---- the project's custom controls, with the task's values ----
        api.route("v1/task/get_task_controls", call -> controls(task(call)));
        api.route("v1/task/update_control_value_with_out_attachment", call -> {
            JsonObject task = task(call);
            boolean known = false;
            for (JsonElement control : controls(task)) {
                known |= call.get("control_id").equals(text(control.getAsJsonObject(), "control_id"));
            }
            if (!known) {
                throw new Api.ApiError(10000, "no such control");
            }
            task.getAsJsonObject("control_values").addProperty(call.get("control_id"), call.get("new_value"));
            log(task, call, "5", "changed a field");
            return new com.google.gson.JsonPrimitive(true);
        });
        api.route("v1/task/get_node_detail", call -> {
            // A knowledge file or folder linked from a task (Node), as the knowledge store keeps it.
            JsonObject node = mStore.get("nodes", call.get("task_id"));
            if (node == null) {
                throw new Api.ApiError(10000, "no such file");
            }
            return node;
        });
        api.route("v1/task/get_task_topics", call -> {
            // TaskCommentData: the task's comments (Discussions, source type 1) as TaskComment reads them.
            List<JsonObject> comments = mStore.list("discussions", d -> call.get("task_id").equals(text(d, "sourceId"))
                    && d.get("sourceType").getAsInt() == 1);
            java.util.Collections.reverse(comments);
            JsonArray topics = new JsonArray();
            for (JsonObject comment : Discussions.page(comments, call.getInt("pageindex", 1), call.getInt("pagesize", 0))) {
                JsonObject topic = new JsonObject();
                topic.add("topic_id", comment.get("discussionId"));
                topic.add("message", comment.get("message"));
                topic.add("create_time", comment.get("createTime"));
                topic.add("create_user", comment.get("createAccount"));
                topic.add("reply_user", comment.get("replyAccount"));
                topic.add("reply_id", comment.get("replyId"));
                topics.add(topic);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total_count", comments.size());
            data.add("topics", topics);
            return data;
        });
        // ---- the task's log {task_id, message, type, create_time, account}, newest first ----
        api.route("v1/task/get_task_log", call -> {
            List<JsonObject> entries = mStore.list("task_logs", entry -> call.get("task_id").equals(text(entry, "task_id")));
            java.util.Collections.reverse(entries);
            return LocalServer.array(Discussions.page(entries, call.getInt("pageindex", 1), call.getInt("pagesize", 0)));
        });
        api.route("v1/task/get_task_list", call -> LocalServer.array(views(page(call, tasks(call)), call.userId())));
        api.route("v1/task/get_task_detail", call -> {
            // the task, opened, is no longer new to the caller
            mark(task(call), "opened", call.userId(), true);
            return view(task(call), call.userId());
        });
        api.route("v1/task/update_task_status", call -> {
            JsonObject task = task(call);
            task.addProperty("task_status", call.getInt("status", 0));
            task.addProperty("completed_time", call.getInt("status", 0) == 1 ? LocalServer.now() : null);
            touch(task);
            return new com.google.gson.JsonPrimitive(true);
        });
        api.route("v1/task/update_task_member_star", call -> mark(task(call), "stars", call.userId(), "true".equals(call.get("is_star"))));
        api.route("v1/task/update_task_member_notice", call -> mark(task(call), "notices", call.userId(), "true".equals(call.get("is_open"))));
        api.route("v1/task/get_two_type_task_count", this::twoTypeCount);
        api.route("v1/task/get_default_project_of_setting", call -> new com.google.gson.JsonPrimitive(
                subordinates(call.user).size() > 0 ? call.user.getAsJsonArray("companies").get(0).getAsString() : ""));
        api.route("v1/task/get_settings", call -> {
            JsonArray settings = new JsonArray();
            JsonObject hidden = call.user.has("hidden_subordinates") ? call.user.getAsJsonObject("hidden_subordinates") : new JsonObject();
            for (JsonElement id : subordinates(call.user)) {
                JsonObject card = mApi.cardOf(id.getAsString()).getAsJsonObject();
                JsonObject setting = new JsonObject();
                setting.add("accountId", id);
                setting.add("fullname", card.get("fullname"));
                setting.add("avatar", card.get("avatar"));
                setting.addProperty("type", 1);
                setting.addProperty("hidden", hidden.has(id.getAsString()));
                settings.add(setting);
            }
            return settings;
        });
        api.route("v1/task/update_user_status_of_setting", call -> {
            if (!subordinates(call.user).contains(new com.google.gson.JsonPrimitive(String.valueOf(call.get("node_id"))))) {
                throw new Api.ApiError(10000, "not a subordinate");
            }
            if (!call.user.has("hidden_subordinates")) {
                call.user.add("hidden_subordinates", new JsonObject());
            }
            if ("true".equals(call.get("enabled"))) {
                call.user.getAsJsonObject("hidden_subordinates").addProperty(call.get("node_id"), true);
            } else {
                call.user.getAsJsonObject("hidden_subordinates").remove(call.get("node_id"));
            }
            return new com.google.gson.JsonPrimitive(true);
        });
        api.route("v1/task/get_subordinate_task_gantt", call -> {
            JsonObject data = new JsonObject();
            JsonArray groups = new JsonArray();
            String max = "";
            for (JsonElement id : Api.split(call.get("account_ids"))) {
                if (!subordinates(call.user).contains(id)) {
                    continue;
                }
                List<JsonObject> charged = mStore.list("tasks", t -> id.getAsString().equals(text(t, "charge_user_account_id"))
                        && (call.get("end_time") == null || String.valueOf(text(t, "start_time")).compareTo(call.get("end_time")) <= 0)
                        && (call.get("start_time") == null || text(t, "dead_line") == null
                        || text(t, "dead_line").compareTo(call.get("start_time")) >= 0));
                groups.add(chargeGroup(id.getAsString(), charged));
                for (JsonObject task : charged) {
                    max = text(task, "dead_line") != null && text(task, "dead_line").compareTo(max) > 0 ? text(task, "dead_line") : max;
                }
            }
            data.add("accountTasksKVs", groups);
            data.addProperty("maxTime", max);
            return data;
        });
        api.route("v1/task/update_task_name", call -> set(call, "task_name", call.get("task_name")));
        api.route("v1/task/delete_task", call -> {
            mStore.remove("tasks", task(call).get("task_id").getAsString());
            return null;
        });
    }

    /** add_task: the new task with its generated id, charger (else the creator) and members. */
    private JsonElement add(Api.Call call) throws Api.ApiError {
        if (call.get("task_name") == null) {
            throw new Api.ApiError(10000, "task name missing");
        }
        String chargerId = call.get("charger_id") != null ? call.get("charger_id") : call.userId();
        // "user-undefined" (the app's user_undefined_id) is a task with no charger yet.
        boolean noCharger = UNDEFINED_USER.equals(chargerId);
        JsonObject task = new JsonObject();
        String id = mServer.newId();
        task.addProperty("task_id", id);
        task.addProperty("task_name", call.get("task_name"));
        task.addProperty("task_status", 0);
        task.addProperty("des", call.get("description"));
        task.addProperty("start_time", call.get("start_time"));
        task.addProperty("dead_line", call.get("deadline"));
        task.addProperty("create_time", LocalServer.now());
        task.addProperty("charge_user_account_id", chargerId);
        task.add("charge_user", noCharger ? undefinedUser() : mApi.cardOf(chargerId));
        task.add("create_user", mApi.card(call.user));
        JsonArray members = new JsonArray();
        JsonArray memberIds = Api.split(call.get("member_ids"));
        if (!noCharger) {
            memberIds.add(chargerId);
        }
        for (JsonElement memberId : memberIds) {
            JsonElement card = mApi.cardOf(memberId.getAsString());
            if (card.isJsonObject() && !members.contains(card)) {
                members.add(card);
            }
        }
        task.add("members", members);
        JsonObject project = mStore.get("projects", call.get("folder_id"));
        task.addProperty("project_id", call.get("project_id") != null || project == null ? call.get("project_id") : text(project, "project_id"));
        task.addProperty("folder_id", call.get("folder_id"));
        if (project != null) {
            task.add("folder", folderOf(project));
        }
        // A project's task sits in a stage: the one asked for, else the project's first.
        task.addProperty("stage_id", call.get("stage_id") != null || project == null ? call.get("stage_id")
                : text(project.getAsJsonArray("stages").get(0).getAsJsonObject(), "stage_id"));
        task.addProperty("parent_task_id", call.get("parent_id"));
        task.add("stars", new JsonArray());
        task.add("notices", new JsonArray());
        task.add("opened", new JsonArray());
        task.add("checklists", new JsonArray());
        task.add("tag_ids", new JsonArray());
        task.add("attachments", new JsonArray());
        task.add("control_values", new JsonObject());
        mark(task, "stars", call.userId(), "true".equals(call.get("is_star")));
        mark(task, "notices", call.userId(), "true".equals(call.get("notice")));
        mStore.put("tasks", id, task);
        Inbox.record(mServer, noCharger ? null : chargerId, "task", 4, 9, call.userId(), text(call.user, "fullname") + " gave you the task " + call.get("task_name"), id + "|" + call.get("task_name"),
                "eventType", new com.google.gson.JsonPrimitive(2));
        log(task, call, "5", "created the task");
        JsonObject parent = mStore.get("tasks", call.get("parent_id"));
        if (parent != null) {
            log(parent, call, "0", "added the sub-task " + call.get("task_name"));
        }
        return view(task, call.userId());
    }

    /**
     * get_task_list: the tasks the user created, is in charge of or is a member of, narrowed by
     * company ("project_id", not "all"), project ("folder_id"), stage, keyword ("keywords"),
     * "filter_type" (1 taking part, 2 in charge, 3 given to others, 6 in charge or taking part, 7
     * shared with the colleague "other"; with "other" the types 1 to 3 are that colleague's),
     * "charge_ids", the user's star ("is_star") and "status"
     * (see {@link #hasStatus}), sorted by "sort" (1 name, 2 deadline, 3 creation, else last change,
     * newest first).
     */
    private List<JsonObject> tasks(Api.Call call) {
        String userId = call.userId();
        String company = call.get("project_id");
        String folder = call.get("folder_id");
        String stage = call.get("stage_id");
        String keyword = call.get("keywords");
        String other = call.get("other");
        int type = call.getInt("filter_type", 6);
        JsonArray chargers = Api.split(call.get("charge_ids"));
        boolean starred = "true".equals(call.get("is_star"));
        int status = call.getInt("status", -1);
        // With a colleague ("other"), the types are the colleague's: their tasks that the user shares,
        // or all of them when they are the user's subordinate.
        String subject = other != null && type != 7 ? other : userId;
        boolean subordinate = other != null && call.user.has("subordinates")
                && call.user.getAsJsonArray("subordinates").contains(new com.google.gson.JsonPrimitive(other));
        List<JsonObject> tasks = mStore.list("tasks", task -> {
            String charger = text(task, "charge_user_account_id");
            boolean creator = subject.equals(text(task.getAsJsonObject("create_user"), "account_id"));
            boolean typeFits = type == 1 ? isMember(task, subject) && !subject.equals(charger)
                    : type == 2 ? subject.equals(charger)
                    : type == 3 ? creator && !subject.equals(charger)
                    : type == 7 ? other != null && involves(task, other)
                    : true;
            return involves(task, subject) && (subordinate || involves(task, userId)) && typeFits
                    && (company == null || "all".equals(company) || company.equals(text(task, "project_id")))
                    && (folder == null || folder.equals(text(task, "folder_id")))
                    && (stage == null || stage.equals(text(task, "stage_id")))
                    && (keyword == null || text(task, "task_name").contains(keyword))
                    && (chargers.size() == 0 || chargers.contains(new com.google.gson.JsonPrimitive(String.valueOf(charger))))
                    && (!starred || task.getAsJsonArray("stars").contains(new com.google.gson.JsonPrimitive(userId)))
                    && hasStatus(task, status);
        });
        int sort = call.getInt("sort", 10);
        String key = sort == 1 ? "task_name" : sort == 2 ? "dead_line" : sort == 3 ? "create_time" : "update_time";
        tasks.sort((a, b) -> String.valueOf(text(a, key)).compareTo(String.valueOf(text(b, key))));
        if (sort != 1 && sort != 2) {
            java.util.Collections.reverse(tasks);
        }
        return tasks;
    }

    /** One page of the tasks, by "pageindex" (from 1) and "pagesize". */
    private static List<JsonObject> page(Api.Call call, List<JsonObject> tasks) {
        return Discussions.page(tasks, call.getInt("pageindex", 1), call.getInt("pagesize", 0));
    }

    /**
     * TaskFilter.Status: 0 not done, 1 done, 2 not started, 3 started and not done, 4 not started
     * though its start time has passed, 5 not done though its deadline has passed, else any.
     */
    static boolean hasStatus(JsonObject task, int status) {
        boolean done = task.get("task_status").getAsInt() == 1;
        boolean started = text(task, "actual_start_time") != null;
        String now = LocalServer.now();
        switch (status) {
            case 0: return !done;
            case 1: return done;
            case 2: return !done && !started;
            case 3: return !done && started;
            case 4: return !done && !started && text(task, "start_time") != null && text(task, "start_time").compareTo(now) < 0;
            case 5: return !done && text(task, "dead_line") != null && text(task, "dead_line").compareTo(now) < 0;
            default: return true;
        }
    }

    /** TwoTypeTaskCount of the user's tasks (of the company or project "project_id" when given). */
    private JsonElement twoTypeCount(Api.Call call) {
        String company = call.get("project_id");
        int over = 0;
        int expired = 0;
        for (JsonObject task : mStore.list("tasks", task -> involves(task, call.userId())
                && (company == null || company.equals(text(task, "project_id")) || company.equals(text(task, "folder_id"))))) {
            over += hasStatus(task, 4) ? 1 : 0;
            expired += hasStatus(task, 5) ? 1 : 0;
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("overNotStarted", over);
        counts.addProperty("expiredUnfinished", expired);
        return counts;
    }

    /** Puts the user's id in (or takes it out of) the task's list "stars" or "notices". */
    private static JsonElement mark(JsonObject task, String list, String userId, boolean on) {
        com.google.gson.JsonPrimitive id = new com.google.gson.JsonPrimitive(userId);
        task.getAsJsonArray(list).remove(id);
        if (on) {
            task.getAsJsonArray(list).add(id);
        }
        return null;
    }

    /** Notes a change on the task's log (TaskLog: type "0" new sub-task, "2"/"3" member in/out, "5" edit). */
    private void log(JsonObject task, Api.Call call, String type, String message) {
        JsonObject entry = new JsonObject();
        entry.add("task_id", task.get("task_id"));
        entry.addProperty("type", type);
        entry.addProperty("message", message);
        entry.addProperty("create_time", LocalServer.now());
        entry.add("account", mApi.card(call.user));
        mStore.put("task_logs", mServer.newId(), entry);
        touch(task);
    }

    private static JsonObject undefinedUser() {
        JsonObject card = new JsonObject();
        card.addProperty("account_id", UNDEFINED_USER);
        card.addProperty("fullname", "");
        return card;
    }

    /** Adds the user to the task's members (TaskMember cards, member_type 1), once. */
    private void addMember(JsonObject task, String accountId) throws Api.ApiError {
        JsonElement card = mApi.cardOf(accountId);
        if (!card.isJsonObject()) {
            throw new Api.ApiError(10000, "no such user");
        }
        if (!isMember(task, accountId)) {
            card.getAsJsonObject().addProperty("member_type", 1);
            task.getAsJsonArray("members").add(card);
        }
    }

    /** The task's folder as the Task model reads it. */
    static JsonObject folderOf(JsonObject project) {
        JsonObject folder = new JsonObject();
        folder.add("folder_id", project.get("folder_id"));
        folder.add("folder_name", project.get("folder_name"));
        return folder;
    }

    static int indexOf(JsonArray records, String field, String id) {
        for (int i = 0; i < records.size(); i++) {
            if (String.valueOf(id).equals(text(records.get(i).getAsJsonObject(), field))) {
                return i;
            }
        }
        return -1;
    }

    /** The task holding the checklist and the checklist. */
    private JsonObject[] checklist(String id) throws Api.ApiError {
        for (JsonObject task : mStore.list("tasks", t -> indexOf(t.getAsJsonArray("checklists"), "checklist_id", id) >= 0)) {
            JsonArray lists = task.getAsJsonArray("checklists");
            return new JsonObject[]{task, lists.get(indexOf(lists, "checklist_id", id)).getAsJsonObject()};
        }
        throw new Api.ApiError(10000, "no such checklist");
    }

    private String checklistOf(String itemId) {
        for (JsonObject task : mStore.list("tasks", t -> true)) {
            for (JsonElement list : task.getAsJsonArray("checklists")) {
                if (indexOf(list.getAsJsonObject().getAsJsonArray("items"), "item_id", itemId) >= 0) {
                    return text(list.getAsJsonObject(), "checklist_id");
                }
            }
        }
        return null;
    }

    private JsonObject item(String itemId) throws Api.ApiError {
        JsonArray items = checklist(checklistOf(itemId))[1].getAsJsonArray("items");
        return items.get(indexOf(items, "item_id", itemId)).getAsJsonObject();
    }

    /** TaskCustomControl list: the controls of the task's project, each with the task's value. */
    private JsonArray controls(JsonObject task) {
        JsonArray controls = new JsonArray();
        for (JsonElement control : Projects.controls(mStore.get("projects", text(task, "folder_id")))) {
            JsonObject copy = control.deepCopy().getAsJsonObject();
            JsonElement value = task.getAsJsonObject("control_values").get(text(copy, "control_id"));
            copy.add("value", value == null ? new com.google.gson.JsonPrimitive("") : value); // unset: ""
            controls.add(copy);
        }
        return controls;
    }

    /** The seeded "subordinates" of a user (account ids). */
    private static JsonArray subordinates(JsonObject user) {
        return user.has("subordinates") ? user.getAsJsonArray("subordinates") : new JsonArray();
    }

    /** ChargeTasksKV: a person (FolderGanttCharge) and their tasks as the Gantt reads them (GanttTasks). */
    JsonObject chargeGroup(String accountId, List<JsonObject> tasks) {
        JsonObject card = mApi.cardOf(accountId).getAsJsonObject();
        JsonObject charge = new JsonObject();
        charge.addProperty("accountId", accountId);
        charge.add("fullname", card.get("fullname"));
        charge.add("avatar", card.get("avatar"));
        JsonArray bars = new JsonArray();
        for (JsonObject task : tasks) {
            JsonObject bar = new JsonObject();
            bar.add("taskId", task.get("task_id"));
            bar.add("taskName", task.get("task_name"));
            bar.add("startTime", task.get("start_time"));
            bar.add("deadline", task.get("dead_line"));
            bar.add("status", task.get("task_status"));
            bar.add("completeTime", task.get("completed_time"));
            bar.add("parentId", task.get("parent_task_id"));
            JsonArray subs = new JsonArray();
            for (JsonObject sub : mStore.list("tasks", t -> text(task, "task_id").equals(text(t, "parent_task_id")))) {
                subs.add(sub.get("task_id"));
            }
            bar.add("subTaskIds", subs);
            bar.add("ancestorIds", new JsonArray());
            bars.add(bar);
        }
        JsonObject group = new JsonObject();
        group.add("charge", charge);
        group.add("tasks", bars);
        return group;
    }

    static void touch(JsonObject task) {
        task.addProperty("update_time", LocalServer.now() + "." + System.nanoTime());
    }

    private static boolean isMember(JsonObject task, String userId) {
        for (JsonElement member : task.getAsJsonArray("members")) {
            if (userId.equals(text(member.getAsJsonObject(), "account_id"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The task as the user sees it: with their star (is_favorite), notice, membership and
     * permission (1 in charge, 2 its creator, else 0), its sub-task counts and its company's name
     * (project_name).
     */
    JsonObject view(JsonObject task, String userId) {
        JsonObject view = task.deepCopy();
        com.google.gson.JsonPrimitive me = new com.google.gson.JsonPrimitive(userId);
        view.addProperty("is_favorite", task.getAsJsonArray("stars").contains(me));
        view.addProperty("is_notice", task.getAsJsonArray("notices").contains(me));
        view.addProperty("is_member", involves(task, userId));
        view.addProperty("permission", userId.equals(text(task, "charge_user_account_id")) ? 1
                : userId.equals(text(task.getAsJsonObject("create_user"), "account_id")) ? 2 : 0);
        List<JsonObject> subs = mStore.list("tasks", t -> text(task, "task_id").equals(text(t, "parent_task_id")));
        view.addProperty("sub_count", subs.size());
        view.addProperty("completed_num", (int) subs.stream().filter(t -> t.get("task_status").getAsInt() == 1).count());
        JsonArray children = new JsonArray();
        for (JsonObject sub : subs) {
            children.add(brief(sub));
        }
        view.add("sub_tasks", children);
        JsonObject parent = mStore.get("tasks", text(task, "parent_task_id"));
        view.add("parent_task", parent == null ? null : brief(parent));
        JsonArray ancestors = new JsonArray();
        for (JsonObject up = parent; up != null; up = mStore.get("tasks", text(up, "parent_task_id"))) {
            ancestors.add(brief(up));
        }
        view.add("ancestors", ancestors);
        int items = 0;
        int done = 0;
        for (JsonElement list : task.getAsJsonArray("checklists")) {
            for (JsonElement item : list.getAsJsonObject().getAsJsonArray("items")) {
                items++;
                done += item.getAsJsonObject().get("status").getAsBoolean() ? 1 : 0;
            }
        }
        view.addProperty("total_item_count", items);
        view.addProperty("completed_item_count", done);
        JsonArray tags = new JsonArray();
        for (JsonElement id : task.getAsJsonArray("tag_ids")) {
            JsonObject tag = mStore.get("tags", id.getAsString());
            if (tag != null) {
                tags.add(tag);
            }
        }
        view.add("tags", tags);
        view.addProperty("attachment_count", task.getAsJsonArray("attachments").size());
        view.addProperty("has_controls", controls(task).size() > 0);
        JsonObject company = mStore.get("companies", text(task, "project_id"));
        view.add("project_name", company == null ? null : company.get("companyName"));
        for (String field : new String[]{"stars", "notices", "checklists", "tag_ids", "control_values"}) {
            view.remove(field);
        }
        return view;
    }

    /** A related task in short: id, name, status, charger, times. */
    private static JsonObject brief(JsonObject task) {
        JsonObject brief = new JsonObject();
        for (String field : new String[]{"task_id", "task_name", "task_status", "charge_user", "charge_user_account_id",
                "start_time", "dead_line", "completed_time", "parent_task_id"}) {
            brief.add(field, task.get(field));
        }
        return brief;
    }

    private List<JsonObject> views(List<JsonObject> tasks, String userId) {
        List<JsonObject> views = new java.util.ArrayList<>();
        for (JsonObject task : tasks) {
            views.add(view(task, userId));
        }
        return views;
    }

    static boolean involves(JsonObject task, String userId) {
        return userId.equals(text(task, "charge_user_account_id"))
                || userId.equals(text(task.getAsJsonObject("create_user"), "account_id")) || isMember(task, userId);
    }

    static String text(JsonObject record, String name) {
        JsonElement value = record == null ? null : record.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private JsonObject task(Api.Call call) throws Api.ApiError {
        JsonObject task = mStore.get("tasks", call.get("task_id"));
        if (task == null) {
            throw new Api.ApiError(10000, "no such task");
        }
        return task;
    }

    private JsonElement set(Api.Call call, String field, Object value) throws Api.ApiError {
        JsonObject task = task(call);
        task.add(field, LocalServer.GSON.toJsonTree(value));
        log(task, call, "5", "changed " + field);
        return null;
    }
}
