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

    private final LocalServer mServer;
    private final Store mStore;
    private final Api mApi;

    Tasks(LocalServer server, Api api) {
        mServer = server;
        mStore = server.store;
        mApi = api;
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
        api.route("v1/task/get_task_list", call -> LocalServer.array(views(page(call, tasks(call)), call.userId())));
        api.route("v1/task/get_task_detail", call -> view(task(call), call.userId()));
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
        api.route("v1/task/create_folder", this::createProject);
        api.route("v1/task/get_folders_for_create_task", call -> LocalServer.array(projects(call, false)));
        api.route("v1/task/get_top_project", call -> LocalServer.array(projects(call, true)));
        api.route("v1/task/make_project_to_top", call -> {
            project(call.get("project_id")).addProperty("is_top", "true".equals(call.get("is_top")));
            return null;
        });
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
        task.add("charge_user", mApi.cardOf(chargerId));
        task.add("create_user", mApi.card(call.user));
        JsonArray members = new JsonArray();
        JsonArray memberIds = Api.split(call.get("member_ids"));
        memberIds.add(chargerId);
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
            JsonObject folder = new JsonObject();
            folder.add("folder_id", project.get("folder_id"));
            folder.add("folder_name", project.get("folder_name"));
            task.add("folder", folder);
        }
        task.addProperty("stage_id", call.get("stage_id"));
        task.addProperty("parent_task_id", call.get("parent_id"));
        task.add("stars", new JsonArray());
        task.add("notices", new JsonArray());
        mark(task, "stars", call.userId(), "true".equals(call.get("is_star")));
        mark(task, "notices", call.userId(), "true".equals(call.get("notice")));
        touch(task);
        mStore.put("tasks", id, task);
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

    /** TwoTypeTaskCount of the user's tasks (of the company "project_id" when given). */
    private JsonElement twoTypeCount(Api.Call call) {
        String company = call.get("project_id");
        int over = 0;
        int expired = 0;
        for (JsonObject task : mStore.list("tasks", task -> involves(task, call.userId())
                && (company == null || company.equals(text(task, "project_id"))))) {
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
     * permission (1 in charge, 2 its creator, else 0), and its sub-task counts.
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
        view.remove("stars");
        view.remove("notices");
        return view;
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
        touch(task);
        return null;
    }

    /**
     * create_folder: a task project (the app's Project/ProjectDetail: folder_id, folder_name,
     * project_id and project_name of its company, charge_user, members, visibility) with its owner
     * (else the creator) and the creator as its members.
     */
    private JsonElement createProject(Api.Call call) throws Api.ApiError {
        if (call.get("folder_name") == null) {
            throw new Api.ApiError(10000, "project name missing");
        }
        String ownerId = call.get("owner_id") != null ? call.get("owner_id") : call.userId();
        JsonObject project = new JsonObject();
        String id = mServer.newId();
        project.addProperty("folder_id", id);
        project.addProperty("folder_name", call.get("folder_name"));
        project.addProperty("project_id", call.get("project_id"));
        JsonObject company = mStore.get("companies", call.get("project_id"));
        project.add("project_name", company == null ? null : company.get("companyName"));
        project.addProperty("visibility", call.getInt("type", 0));
        project.add("charge_user", mApi.cardOf(ownerId));
        JsonArray members = new JsonArray();
        JsonArray memberIds = new JsonArray();
        memberIds.add(ownerId);
        memberIds.add(call.userId());
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonElement memberId : memberIds) {
            JsonElement card = mApi.cardOf(memberId.getAsString());
            if (card.isJsonObject() && seen.add(memberId.getAsString())) {
                members.add(card);
            }
        }
        project.add("members", members);
        project.addProperty("permission", 1);
        project.addProperty("is_top", false);
        mStore.put("projects", id, project);
        JsonObject answer = new JsonObject();
        answer.addProperty("folder_id", id);
        return answer;
    }

    private JsonObject project(String id) throws Api.ApiError {
        JsonObject project = mStore.get("projects", id);
        if (project == null) {
            throw new Api.ApiError(10000, "no such project");
        }
        return project;
    }

    /** The projects the user is a member of (only the pinned ones when {@code top}), "keyword" in their names. */
    private List<JsonObject> projects(Api.Call call, boolean top) {
        String keyword = call.get("keyword");
        return mStore.list("projects", project -> {
            boolean member = false;
            for (JsonElement card : project.getAsJsonArray("members")) {
                member |= call.userId().equals(text(card.getAsJsonObject(), "account_id"));
            }
            return member && (!top || project.get("is_top").getAsBoolean())
                    && (keyword == null || text(project, "folder_name").contains(keyword));
        });
    }
}
