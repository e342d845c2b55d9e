package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Task projects for the local stand-in for the app's server (ITaskService's folder calls): a
 * project is kept as the app's ProjectDetail reads it (folder_id, folder_name, project_id and
 * project_name of its company, charge_user, members with is_admin, visibility 0 members / 1 groups
 * / 2 the company, stages, folder_description, archived, file_id of its directory, and the custom
 * controls of the template it was made from); the caller's permission (5 in charge, 8 admin, 6
 * member, 0 none), pin and hiding are worked out per user. Templates and their kinds are seeded
 * ("template_types", "templates"). Stages are the boards of the board view; each task of the
 * project sits in one of them (its stage_id).
 */
class Projects {

    private final LocalServer mServer;
    private final Store mStore;
    private final Api mApi;
    private final Tasks mTasks;

    Projects(LocalServer server, Api api, Tasks taskRoutes) {
        mServer = server;
        mStore = server.store;
        mApi = api;
        mTasks = taskRoutes;
        api.route("v1/task/get_project_template_type_data", call -> LocalServer.array(mStore.list("template_types", t -> true)));
        api.route("v1/task/get_templates_by_template_type_name", call -> LocalServer.array(mStore.list("templates",
                t -> String.valueOf(call.get("template_type")).equals(Tasks.text(t, "templateTypeId")))));
        api.route("v1/task/create_folder", this::create);
        api.route("v1/task/get_folder_and_file_by_company_id", call -> {
            JsonObject data = new JsonObject();
            String company = company(call.get("project_id"));
            data.add("folders", views(mine(call, p -> company.equals(company(Tasks.text(p, "project_id")))
                    && !p.get("archived").getAsBoolean() && !hidden(p, call.userId()) && Tasks.text(p, "file_id") == null), call));
            data.add("files", LocalServer.array(mStore.list("project_directories", d -> company.equals(company(Tasks.text(d, "project_id"))))));
            return data;
        });
        api.route("v1/task/get_projects_by_folder_id", call -> views(mine(call,
                p -> String.valueOf(call.get("folder_id")).equals(Tasks.text(p, "file_id"))), call));
        api.route("v1/task/get_filed_folder_by_project_id", call -> views(mine(call,
                p -> company(call.get("project_id")).equals(company(Tasks.text(p, "project_id"))) && p.get("archived").getAsBoolean()), call));
        api.route("v1/task/get_hidden_folder_by_project_id", call -> views(mine(call,
                p -> company(call.get("project_id")).equals(company(Tasks.text(p, "project_id"))) && hidden(p, call.userId())), call));
        api.route("v1/task/get_folders_for_create_task", call -> {
            String keyword = call.get("keyword");
            return views(mine(call, p -> permission(p, call.userId()) != 0 && !p.get("archived").getAsBoolean()
                    && (keyword == null || Tasks.text(p, "folder_name").contains(keyword))), call);
        });
        api.route("v1/task/get_top_project", call -> views(mine(call, p -> p.getAsJsonArray("tops").contains(new JsonPrimitive(call.userId()))), call));
        api.route("v1/task/make_project_to_top", call -> mark(project(call), "tops", call.userId(), "true".equals(call.get("is_top"))));
        api.route("v1/task/make_project_hidden", call -> mark(project(call), "hidden", call.userId(), "true".equals(call.get("is_hidden"))));
        api.route("v1/task/get_folder_detail_by_id", call -> view(readable(project(call), call), call.userId()));
        api.route("v1/task/create_project_directory", call -> {
            // A directory of a company's projects (ProjectFolder: file_id, file_name).
            if (call.get("project_name") == null) {
                throw new Api.ApiError(10000, "directory name missing");
            }
            JsonObject directory = new JsonObject();
            String id = mServer.newId();
            directory.addProperty("file_id", id);
            directory.addProperty("file_name", call.get("project_name"));
            directory.addProperty("project_id", call.get("project_id"));
            mStore.put("project_directories", id, directory);
            return directory;
        });
        api.route("v1/task/move_project_to_folder", call -> {
            managed(project(call), call).addProperty("file_id", call.get("new_folder_id"));
            return null;
        });
        // ---- the project's settings, by its charger or admins ----
        api.route("v1/task/update_project_detail", call -> {
            // A new charger ("charge_user_id", a member), name or description, each when sent.
            JsonObject project = managed(mStore.get("projects", call.get("folder_id")), call);
            String charger = call.get("charge_user_id");
            if (charger != null) {
                if (member(project, charger) == null) {
                    throw new Api.ApiError(10000, "the charger is one of the members");
                }
                project.add("charge_user", mApi.cardOf(charger));
                log(project, call, 5, "gave the project to " + name(charger));
            }
            if (call.get("folder_name") != null) {
                project.addProperty("folder_name", call.get("folder_name"));
                log(project, call, 5, "renamed the project " + call.get("folder_name"));
            }
            if (call.get("description") != null) {
                project.addProperty("folder_description", call.get("description"));
            }
            return null;
        });
        api.route("v1/task/update_folder_des", call -> {
            JsonObject project = managed(mStore.get("projects", call.get("folder_id")), call);
            project.addProperty("folder_description", call.get("project_des"));
            return null;
        });
        api.route("v1/task/update_project_visibility", call -> {
            JsonObject project = managed(project(call), call);
            project.addProperty("visibility", call.getInt("visibility", 0));
            project.add("accessible_groups", Api.split(call.get("group_ids")));
            log(project, call, 5, "changed who can see the project");
            return null;
        });
        api.route("v1/task/make_project_archived", call -> {
            JsonObject project = managed(mStore.get("projects", call.get("task_id")), call);
            project.addProperty("archived", "true".equals(call.get("is_archived")));
            return null;
        });
        api.route("v1/task/update_folder_stage_config", call -> {
            managed(project(call), call).addProperty("stage_config", call.getInt("currentstate", 0));
            return new JsonPrimitive(true);
        });
        api.route("v1/task/update_folder_template_scope", call -> {
            managed(mStore.get("projects", call.get("folder_id")), call).addProperty("template_scope", "true".equals(call.get("is_public")));
            return null;
        });
        api.route("v1/task/delete_project", call -> {
            JsonObject project = project(call);
            if (permission(project, call.userId()) != 5) {
                throw new Api.ApiError(10000, "only the charger deletes a project");
            }
            mStore.remove("projects", Tasks.text(project, "folder_id"));
            return null;
        });
        // ---- members ----
        api.route("v1/task/add_project_member", call -> {
            JsonObject project = project(call);
            if (permission(project, call.userId()) == 0) {
                throw new Api.ApiError(30002, "not a member of the project");
            }
            for (JsonElement id : Api.split(call.get("ids"))) {
                addMember(project, id.getAsString(), false);
                log(project, call, 2, "added " + name(id.getAsString()));
            }
            return null;
        });
        api.route("v1/task/add_project_admin", call -> {
            JsonObject project = managed(project(call), call);
            JsonObject member = member(project, call.get("account_id"));
            if (member == null) {
                throw new Api.ApiError(10000, "not a member of the project");
            }
            member.addProperty("is_admin", "true".equals(call.get("is_admin")));
            return null;
        });
        api.route("v1/task/quit_project", call -> {
            // The member "account_id" leaves: the user themself, or one their charger or an admin
            // removes; the charger hands the project on before leaving.
            JsonObject project = project(call);
            String leaving = call.get("account_id");
            if (!call.userId().equals(leaving)) {
                managed(project, call);
            }
            if (permission(project, String.valueOf(leaving)) == 5) {
                throw new Api.ApiError(10000, "the charger hands the project on before leaving");
            }
            JsonArray members = project.getAsJsonArray("members");
            int at = Tasks.indexOf(members, "account_id", leaving);
            if (at < 0) {
                throw new Api.ApiError(10000, "not a member of the project");
            }
            members.remove(at);
            log(project, call, 3, call.userId().equals(leaving) ? "left the project" : "removed " + name(leaving));
            return null;
        });
        api.route("v1/task/apply_to_be_project_member", call -> {
            // A project open to the company takes whoever asks at once.
            JsonObject project = project(call);
            if (project.get("visibility").getAsInt() != 2) {
                throw new Api.ApiError(30002, "the project is not open");
            }
            addMember(project, call.userId(), false);
            return null;
        });
        api.route("v1/task/get_folder_log", call -> {
            List<JsonObject> entries = mStore.list("project_logs", e -> String.valueOf(call.get("folder_id")).equals(Tasks.text(e, "folder_id")));
            java.util.Collections.reverse(entries);
            return LocalServer.array(Discussions.page(entries, call.getInt("pageindex", 1), call.getInt("pagesize", 0)));
        });
        api.route("v1/task/get_attachments_from_afolder", call -> {
            // ProjectFile: the files kept on the project's tasks, newest task first.
            JsonArray files = new JsonArray();
            List<JsonObject> tasks = mStore.list("tasks", t -> String.valueOf(call.get("project_id")).equals(Tasks.text(t, "folder_id")));
            java.util.Collections.reverse(tasks);
            for (JsonObject task : tasks) {
                for (JsonElement kept : task.getAsJsonArray("attachments")) {
                    JsonObject file = kept.getAsJsonObject();
                    JsonObject answer = new JsonObject();
                    for (String field : new String[]{"file_id", "file_name", "file_type", "file_size", "original_file_full_path"}) {
                        answer.add(field, file.get(field));
                    }
                    answer.add("task_id", task.get("task_id"));
                    answer.add("task_name", task.get("task_name"));
                    answer.add("create_user", task.get("create_user"));
                    answer.add("create_time", task.get("create_time"));
                    answer.addProperty("is_on_folder", true);
                    files.add(answer);
                }
            }
            return files;
        });
        api.route("v1/task/get_task_options_in_folder", call -> {
            // TaskOptionsInFolder: the project's choice controls and their options.
            JsonArray options = new JsonArray();
            for (JsonElement control : controls(mStore.get("projects", call.get("projectid")))) {
                if (control.getAsJsonObject().has("options")) {
                    options.add(control);
                }
            }
            return options;
        });
        // ---- stages (boards); "sort" is a 1-based place among the stages ----
        api.route("v1/task/get_project_boards", call -> {
            JsonObject project = mStore.get("projects", call.get("folder_id"));
            if (project == null) {
                throw new Api.ApiError(30015, "no such project");
            }
            return view(readable(project, call), call.userId()).getAsJsonArray("stages");
        });
        api.route("v1/task/add_project_board", call -> {
            JsonObject project = managed(project(call), call);
            if (call.get("board_name") == null) {
                throw new Api.ApiError(10000, "stage name missing");
            }
            JsonObject stage = stage(call.get("board_name"));
            place(project.getAsJsonArray("stages"), stage, call.getInt("sort", Integer.MAX_VALUE));
            renumber(project);
            log(project, call, 7, "added the stage " + call.get("board_name"));
            return stage;
        });
        api.route("v1/task/modify_project_board", call -> {
            // A new name (when sent) and place for the stage.
            JsonObject project = managed(project(call), call);
            JsonArray stages = project.getAsJsonArray("stages");
            int at = Tasks.indexOf(stages, "stage_id", call.get("stage_id"));
            if (at < 0) {
                throw new Api.ApiError(10000, "no such stage");
            }
            JsonObject stage = stages.remove(at).getAsJsonObject();
            if (call.get("stage_name") != null) {
                stage.addProperty("stage_name", call.get("stage_name"));
            }
            place(stages, stage, call.getInt("sort", at + 1));
            renumber(project);
            return null;
        });
        api.route("v1/task/delete_project_board", call -> {
            // The stage goes; its tasks move to the first stage left.
            JsonObject project = managed(project(call), call);
            JsonArray stages = project.getAsJsonArray("stages");
            int at = Tasks.indexOf(stages, "stage_id", call.get("stage_id"));
            if (at < 0 || stages.size() == 1) {
                throw new Api.ApiError(10000, "a project keeps at least one stage");
            }
            stages.remove(at);
            String first = Tasks.text(stages.get(0).getAsJsonObject(), "stage_id");
            for (JsonObject task : mStore.list("tasks", t -> call.get("stage_id").equals(Tasks.text(t, "stage_id")))) {
                task.addProperty("stage_id", first);
            }
            renumber(project);
            return null;
        });
        api.route("v1/task/update_task_stage", call -> {
            // The task moves to the stage "stage_id" of its project.
            JsonObject task = mStore.get("tasks", call.get("task_id"));
            JsonObject project = task == null ? null : mStore.get("projects", Tasks.text(task, "folder_id"));
            if (project == null || Tasks.indexOf(project.getAsJsonArray("stages"), "stage_id", call.get("stage_id")) < 0) {
                throw new Api.ApiError(10000, "no such stage in the task's project");
            }
            task.addProperty("stage_id", call.get("stage_id"));
            Tasks.touch(task);
            return new JsonPrimitive(true);
        });
        api.route("v1/task/set_stage_owner", call -> {
            // The stage's charger (ProjectBoard charge_user), a member of the project.
            JsonObject project = managed(project(call), call);
            JsonArray stages = project.getAsJsonArray("stages");
            int at = Tasks.indexOf(stages, "stage_id", call.get("stage_id"));
            if (at < 0 || member(project, call.get("owner_id")) == null) {
                throw new Api.ApiError(10000, "no such stage or member");
            }
            stages.get(at).getAsJsonObject().addProperty("charge_user_account_id", call.get("owner_id"));
            stages.get(at).getAsJsonObject().add("charge_user", mApi.cardOf(call.get("owner_id")));
            return new JsonPrimitive(true);
        });
        api.route("v1/task/get_project_task_list", this::taskList);
        api.route("v1/task/get_folder_task_gantt", call -> {
            // FolderTaskGanttData: the project's tasks by charger, with the span of their times.
            JsonObject project = readable(project(call), call);
            List<JsonObject> tasks = mStore.list("tasks", t -> Tasks.text(project, "folder_id").equals(Tasks.text(t, "folder_id")));
            java.util.Map<String, List<JsonObject>> byCharger = new java.util.LinkedHashMap<>();
            String min = null;
            String max = null;
            for (JsonObject task : tasks) {
                byCharger.computeIfAbsent(Tasks.text(task, "charge_user_account_id"), k -> new ArrayList<>()).add(task);
                String start = Tasks.text(task, "start_time");
                String end = Tasks.text(task, "dead_line");
                min = start != null && (min == null || start.compareTo(min) < 0) ? start : min;
                max = end != null && (max == null || end.compareTo(max) > 0) ? end : max;
            }
            JsonArray groups = new JsonArray();
            for (java.util.Map.Entry<String, List<JsonObject>> charger : byCharger.entrySet()) {
                groups.add(mTasks.chargeGroup(charger.getKey(), charger.getValue()));
            }
            JsonObject data = new JsonObject();
            data.add("id", project.get("folder_id"));
            data.addProperty("time", System.currentTimeMillis());
            data.add("chargeTasksKV", groups);
            data.addProperty("minTime", min);
            data.addProperty("maxTime", max);
            return data;
        });
    }

    /** A company id as projects keep it ("" for projects with friends, outside any company). */
    private static String company(String id) {
        return id == null || "project_mine".equals(id) ? "" : id;
    }

    private JsonObject project(Api.Call call) throws Api.ApiError {
        JsonObject project = mStore.get("projects", call.get("project_id"));
        if (project == null) {
            throw new Api.ApiError(30015, "no such project");
        }
        return project;
    }

    /** 5 the charger, 8 an admin, 6 a member, 0 anyone else. */
    static int permission(JsonObject project, String userId) {
        if (userId.equals(Tasks.text(project.getAsJsonObject("charge_user"), "account_id"))) {
            return 5;
        }
        JsonObject member = member(project, userId);
        return member == null ? 0 : member.get("is_admin").getAsBoolean() ? 8 : 6;
    }

    private static JsonObject member(JsonObject project, String userId) {
        JsonArray members = project.getAsJsonArray("members");
        int at = Tasks.indexOf(members, "account_id", userId);
        return at < 0 ? null : members.get(at).getAsJsonObject();
    }

    /** The project, when the user may read it: a member's, or one open to the user's company. */
    private JsonObject readable(JsonObject project, Api.Call call) throws Api.ApiError {
        boolean inCompany = Companies.isMember(call.user, String.valueOf(Tasks.text(project, "project_id")));
        if (permission(project, call.userId()) == 0 && !(project.get("visibility").getAsInt() == 2 && inCompany)) {
            throw new Api.ApiError(30002, "no permission to see the project");
        }
        return project;
    }

    /** The project, when the user is its charger or an admin. */
    private JsonObject managed(JsonObject project, Api.Call call) throws Api.ApiError {
        if (project == null) {
            throw new Api.ApiError(30015, "no such project");
        }
        int permission = permission(project, call.userId());
        if (permission != 5 && permission != 8) {
            throw new Api.ApiError(30001, "only the charger and admins change the project");
        }
        return project;
    }

    private static boolean hidden(JsonObject project, String userId) {
        return project.getAsJsonArray("hidden").contains(new JsonPrimitive(userId));
    }

    /** The projects the user is a member of, or may see in their company, that pass the filter. */
    private List<JsonObject> mine(Api.Call call, java.util.function.Predicate<JsonObject> filter) {
        return mStore.list("projects", p -> {
            try {
                readable(p, call);
                return filter.test(p);
            } catch (Api.ApiError notReadable) {
                return false;
            }
        });
    }

    /** The project as the user sees it (ProjectDetail). */
    JsonObject view(JsonObject project, String userId) {
        JsonObject view = project.deepCopy();
        view.addProperty("permission", permission(project, userId));
        view.addProperty("is_top", project.getAsJsonArray("tops").contains(new JsonPrimitive(userId)));
        view.addProperty("is_hidden", hidden(project, userId));
        for (JsonElement stage : view.getAsJsonArray("stages")) {
            String id = Tasks.text(stage.getAsJsonObject(), "stage_id");
            stage.getAsJsonObject().addProperty("task_count", mStore.list("tasks", t -> id.equals(Tasks.text(t, "stage_id"))).size());
        }
        for (String field : new String[]{"tops", "hidden", "controls"}) {
            view.remove(field);
        }
        return view;
    }

    private JsonArray views(List<JsonObject> projects, Api.Call call) {
        JsonArray views = new JsonArray();
        for (JsonObject project : projects) {
            views.add(view(project, call.userId()));
        }
        return views;
    }

    static JsonArray controls(JsonObject project) {
        return project != null && project.has("controls") ? project.getAsJsonArray("controls") : new JsonArray();
    }

    private JsonElement mark(JsonObject project, String list, String userId, boolean on) {
        JsonPrimitive id = new JsonPrimitive(userId);
        project.getAsJsonArray(list).remove(id);
        if (on) {
            project.getAsJsonArray(list).add(id);
        }
        return null;
    }

    private String name(String accountId) {
        JsonElement card = mApi.cardOf(accountId);
        return card.isJsonObject() ? Tasks.text(card.getAsJsonObject(), "fullname") : accountId;
    }

    private void addMember(JsonObject project, String accountId, boolean admin) throws Api.ApiError {
        JsonElement card = mApi.cardOf(accountId);
        if (!card.isJsonObject()) {
            throw new Api.ApiError(10000, "no such user");
        }
        if (member(project, accountId) == null) {
            card.getAsJsonObject().addProperty("is_admin", admin);
            card.getAsJsonObject().addProperty("member_type", 1);
            project.getAsJsonArray("members").add(card);
        }
    }

    /** Notes a change on the project's log (ProjectLog: type, associated_full_name, content, create_time). */
    private void log(JsonObject project, Api.Call call, int type, String content) {
        JsonObject entry = new JsonObject();
        entry.add("folder_id", project.get("folder_id"));
        entry.addProperty("type", type);
        entry.add("associated_full_name", call.user.get("fullname"));
        entry.addProperty("content", content);
        entry.addProperty("create_time", LocalServer.now());
        mStore.put("project_logs", mServer.newId(), entry);
    }

    private JsonObject stage(String name) {
        JsonObject stage = new JsonObject();
        stage.addProperty("stage_id", mServer.newId());
        stage.addProperty("stage_name", name);
        return stage;
    }

    private static void renumber(JsonObject project) {
        JsonArray stages = project.getAsJsonArray("stages");
        for (int i = 0; i < stages.size(); i++) {
            stages.get(i).getAsJsonObject().addProperty("order", i);
        }
    }

    /**
     * create_folder: a project of the company "project_id" named "folder_name", in the charge of
     * "owner_id" (else the creator), seen by "type" (visibility), with the stages and controls of
     * the template "template_id" (one stage without one).
     */
    private JsonElement create(Api.Call call) throws Api.ApiError {
        if (call.get("folder_name") == null) {
            throw new Api.ApiError(10000, "project name missing");
        }
        JsonObject template = mStore.get("templates", call.get("template_id"));
        if (call.get("template_id") != null && template == null) {
            throw new Api.ApiError(10000, "no such template");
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
        project.add("accessible_groups", Api.split(call.get("group_ids")));
        project.add("charge_user", mApi.cardOf(ownerId));
        project.add("members", new JsonArray());
        project.addProperty("archived", false);
        project.addProperty("stage_config", 0);
        project.addProperty("template_scope", false);
        project.addProperty("folder_description", "");
        project.addProperty("create_time", LocalServer.now());
        project.add("tops", new JsonArray());
        project.add("hidden", new JsonArray());
        JsonArray stages = new JsonArray();
        if (template != null) {
            for (JsonElement name : template.getAsJsonArray("stages")) {
                stages.add(stage(name.getAsString()));
            }
            project.add("controls", template.getAsJsonArray("controls").deepCopy());
        } else {
            stages.add(stage("In progress")); // the app's name of a project's default stage (task_drop_down_list_processing)
        }
        project.add("stages", stages);
        renumber(project);
        addMember(project, ownerId, false);
        addMember(project, call.userId(), false);
        mStore.put("projects", id, project);
        log(project, call, 5, "created the project");
        JsonObject answer = new JsonObject();
        answer.addProperty("folder_id", id);
        return answer;
    }

    /** Puts the stage at the 1-based place among the stages (the end when past it). */
    private static void place(JsonArray stages, JsonObject stage, int sort) {
        JsonArray ordered = new JsonArray();
        int at = Math.max(0, Math.min(stages.size(), sort - 1));
        for (int i = 0; i < stages.size(); i++) {
            if (i == at) {
                ordered.add(stage);
            }
            ordered.add(stages.get(i));
        }
        if (at == stages.size()) {
            ordered.add(stage);
        }
        while (stages.size() > 0) {
            stages.remove(0);
        }
        stages.addAll(ordered);
    }

    /**
     * get_project_task_list: the project "folder_id" (company "project_id") with its stages, each
     * with its top-level tasks ("stage_id" narrows to one stage) that pass the filters (status,
     * keywords, charge_ids, tag_ids), "pagesize" of them from page "pageindex" (from 1).
     */
    private JsonElement taskList(Api.Call call) throws Api.ApiError {
        JsonObject project = mStore.get("projects", call.get("folder_id"));
        if (project == null) {
            throw new Api.ApiError(30015, "no such project");
        }
        readable(project, call);
        JsonObject view = view(project, call.userId());
        int status = call.getInt("status", -1);
        String keyword = call.get("keywords");
        JsonArray chargers = Api.split(call.get("charge_ids"));
        JsonArray tags = Api.split(call.get("tag_ids"));
        int size = call.getInt("pagesize", 0);
        int page = Math.max(1, call.getInt("pageindex", 1));
        JsonArray stages = new JsonArray();
        for (JsonElement element : view.getAsJsonArray("stages")) {
            JsonObject stage = element.getAsJsonObject();
            String stageId = Tasks.text(stage, "stage_id");
            if (call.get("stage_id") != null && !call.get("stage_id").equals(stageId)) {
                continue;
            }
            List<JsonObject> tasks = mStore.list("tasks", t -> stageId.equals(Tasks.text(t, "stage_id"))
                    && Tasks.text(t, "parent_task_id") == null && Tasks.hasStatus(t, status)
                    && (keyword == null || Tasks.text(t, "task_name").contains(keyword))
                    && (chargers.size() == 0 || chargers.contains(new JsonPrimitive(String.valueOf(Tasks.text(t, "charge_user_account_id")))))
                    && (tags.size() == 0 || tagged(t, tags)));
            List<JsonObject> shown = Discussions.page(tasks, page, size);
            JsonArray views = new JsonArray();
            for (JsonObject task : shown) {
                views.add(mTasks.view(task, call.userId()));
            }
            stage.add("tasks", views);
            stage.addProperty("task_count", tasks.size());
            stage.addProperty("page_index", page);
            stage.addProperty("has_more", size > 0 && page * size < tasks.size());
            stages.add(stage);
        }
        view.add("stages", stages);
        return view;
    }

    private static boolean tagged(JsonObject task, JsonArray tags) {
        for (JsonElement tag : task.getAsJsonArray("tag_ids")) {
            if (tags.contains(tag)) {
                return true;
            }
        }
        return false;
    }
}
