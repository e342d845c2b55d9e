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
        api.route("v1/task/get_task_list", this::list);
        api.route("v1/task/get_task_detail", call -> task(call));
        api.route("v1/task/update_task_status", call -> set(call, "task_status", call.getInt("status", 0)));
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
        task.addProperty("project_id", call.get("project_id"));
        task.addProperty("folder_id", call.get("folder_id"));
        JsonObject project = mStore.get("projects", call.get("folder_id"));
        if (project != null) {
            JsonObject folder = new JsonObject();
            folder.add("folder_id", project.get("folder_id"));
            folder.add("folder_name", project.get("folder_name"));
            task.add("folder", folder);
        }
        task.addProperty("stage_id", call.get("stage_id"));
        task.addProperty("parent_task_id", call.get("parent_id"));
        task.addProperty("is_favorite", "true".equals(call.get("is_star")));
        task.addProperty("is_notice", "true".equals(call.get("notice")));
        task.addProperty("is_member", true);
        task.addProperty("permission", 1);
        mStore.put("tasks", id, task);
        return task;
    }

    /**
     * get_task_list: the tasks the user created, is in charge of or is a member of; filtered by
     * project (not "all"), folder ("folder_id"), keyword ("keywords") and status (0 open, 1 done,
     * else all), newest first, paged by pageindex (from 1) and pagesize.
     */
    private JsonElement list(Api.Call call) {
        String userId = call.userId();
        String project = call.get("project_id");
        String folder = call.get("folder_id");
        String keyword = call.get("keywords");
        int status = call.getInt("status", -1);
        List<JsonObject> tasks = mStore.list("tasks", task ->
                involves(task, userId)
                        && (project == null || "all".equals(project) || project.equals(text(task, "project_id")))
                        && (folder == null || folder.equals(text(task, "folder_id")))
                        && (keyword == null || text(task, "task_name").contains(keyword))
                        && (status != 0 && status != 1 || task.get("task_status").getAsInt() == status));
        java.util.Collections.reverse(tasks);
        int size = call.getInt("pagesize", 0);
        int page = Math.max(1, call.getInt("pageindex", 1));
        if (size > 0) {
            int from = Math.min(tasks.size(), (page - 1) * size);
            tasks = tasks.subList(from, Math.min(tasks.size(), from + size));
        }
        return LocalServer.array(tasks);
    }

    private static boolean involves(JsonObject task, String userId) {
        if (userId.equals(text(task, "charge_user_account_id"))
                || userId.equals(text(task.getAsJsonObject("create_user"), "account_id"))) {
            return true;
        }
        for (JsonElement member : task.getAsJsonArray("members")) {
            if (userId.equals(text(member.getAsJsonObject(), "account_id"))) {
                return true;
            }
        }
        return false;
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
