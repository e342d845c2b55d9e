/*
 * Registers each app endpoint on the Api router with a handler that reads and changes app records
 * held in the shared Store, so a change made by one call is seen by the next. A caller's standing
 * comes from permission(), which checks the app's ownerId and then the user lists of its roles.
 * member(), managed() and owned() turn that standing into an error code before a handler changes
 * anything. install() and copy() build a new Api.Call with the needed fields and pass it through
 * create(), then read the stored app back by its new id and give it sections and worksheets.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;

/**
 * Apps for the local stand-in for the app's server (IAPKServices): an app as HomeApp reads it
 * (id, name, icon, iconUrl, iconColor, projectId, isMarked for the caller), made in the company
 * "project_id" that create_app and create_app_by_group name; the home grid
 * (HomeAppsData) lists them by company ("validProject") and the marked ones ("markedApps"); the
 * home of one company (HomeAppsOutDataV2) lists its apps and its app groups (seeded "appGroups",
 * made on the web front-end; apps are created into them and sorted in them).
 * An app keeps its owner ("ownerId"), its sections ("appSections": [{appSectionId, name,
 * workSheetInfo: [{workSheetId, workSheetName, icon, iconColor, status, type}]}]) and its roles
 * ("roles": [{roleId, name, roleType 100 admins / 50 members / 0 others, users: [account ids]}]);
 * its detail (AppDetailData) gives the caller's permissionType: 200 owner, 100 admin, 50 member,
 * 300 another role; one who is in none gets 300006 (not a member), a deleted app 300004.
 */
class Apps {

    private final Store mStore;
    private final Api mApi;
    private final LocalServer mServer;

    Apps(LocalServer server, Api api) {
        mStore = server.store;
        mApi = api;
        mServer = server;
        api.route("v1/apk/create_app", this::create);
        api.route("v1/apk/create_app_by_group", this::create);
        api.route("v1/apk/get_home_apps", this::home);
        api.route("v1/apk/get_home_app_v2_by_project", this::homeOfCompany);
        api.route("v1/apk/search_home_apps", call -> {
            String keyWord = call.get("key_word");
            JsonArray found = new JsonArray();
            for (JsonObject app : apps(call)) {
                if (keyWord == null || Tasks.text(app, "name").contains(keyWord)) {
                    found.add(view(app, call.userId()));
                }
            }
            return found;
        });
        api.route("v1/apk/mark_app", call -> {
            JsonArray marks = app(call).getAsJsonArray("marks");
            marks.remove(new JsonPrimitive(call.userId()));
            if ("true".equals(call.get("mark"))) {
                marks.add(call.userId());
            }
            return null;
        });
        api.route("v1/apk/delete_app", call -> {
            mStore.remove("apps", Tasks.text(owned(call), "id"));
            return null;
        });
        api.route("v1/apk/get_app_detail", this::detail);
        // Roles and members: the owner and admins manage them (else 300007).
        api.route("v1/apk/get_roles_with_users", call -> {
            JsonObject app = member(call);
            JsonArray roles = new JsonArray();
            for (JsonElement role : app.getAsJsonArray("roles")) {
                JsonObject view = new com.google.gson.JsonParser().parse(role.toString()).getAsJsonObject();
                JsonArray users = new JsonArray();
                if (view.get("roleType").getAsInt() == 100) {
                    users.add(roleMember(Tasks.text(app, "ownerId"), true));
                }
                for (JsonElement user : role.getAsJsonObject().getAsJsonArray("users")) {
                    users.add(roleMember(user.getAsString(), false));
                }
                view.add("users", users);
                roles.add(view);
            }
            return roles;
        });
        api.route("v1/apk/add_role_members", call -> {
            JsonArray users = role(managed(call), call.get("app_role_id")).getAsJsonArray("users");
            for (JsonElement id : accounts(call)) {
                if (!users.contains(id)) {
                    users.add(id);
                }
            }
            return new JsonPrimitive(true);
        });
        api.route("v1/apk/remove_role_members", call -> {
            JsonArray users = role(managed(call), call.get("app_role_id")).getAsJsonArray("users");
            for (JsonElement id : accounts(call)) {
                users.remove(id);
            }
            return new JsonPrimitive(true);
        });
        api.route("v1/apk/change_role", call -> {
            JsonObject app = managed(call);
            JsonArray from = role(app, call.get("app_modify_role_id")).getAsJsonArray("users");
            JsonArray to = role(app, call.get("app_role_id")).getAsJsonArray("users");
            for (JsonElement id : accounts(call)) {
                from.remove(id);
                if (!to.contains(id)) {
                    to.add(id);
                }
            }
            return new JsonPrimitive(true);
        });
        api.route("v1/apk/update_app_owner", call -> {
            // The new owner leaves the roles; the old one becomes an admin.
            JsonObject app = owned(call);
            JsonPrimitive owner = new JsonPrimitive(call.get("member_id"));
            for (JsonElement role : app.getAsJsonArray("roles")) {
                role.getAsJsonObject().getAsJsonArray("users").remove(owner);
            }
            roleOfType(app, 100).getAsJsonArray("users").add(call.userId());
            app.add("ownerId", owner);
            return new JsonPrimitive(true);
        });
        api.route("v1/apk/quit_app", call -> {
            JsonObject app = member(call);
            if (permission(app, call.userId()) == 200) {
                throw new Api.ApiError(10000, "the owner hands the app on first");
            }
            for (JsonElement role : app.getAsJsonArray("roles")) {
                role.getAsJsonObject().getAsJsonArray("users").remove(new JsonPrimitive(call.userId()));
            }
            return new JsonPrimitive(true);
        });
        api.route("v1/apk/get_member_status", call -> member(call).has("memberStatus") ? member(call).get("memberStatus") : new JsonPrimitive(1));
        api.route("v1/apk/update_member_status", call -> {
            managed(call).addProperty("memberStatus", call.getInt("status", 1));
            return new JsonPrimitive(true);
        });
        // Applications to join: from one not in the app; its admins accept them into a role (2) or refuse (3).
        api.route("v1/apk/add_app_apply", call -> {
            JsonObject app = mStore.get("apps", call.get("app_id"));
            if (app == null || permission(app, call.userId()) != 0) {
                throw new Api.ApiError(10000, "already in the app");
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("id", LocalServer.uuid());
            apply.add("appId", app.get("id"));
            apply.addProperty("accountId", call.userId());
            apply.addProperty("remark", call.get("remark"));
            apply.addProperty("status", 1);
            apply.addProperty("createTime", LocalServer.now());
            app.getAsJsonArray("applies").add(apply);
            return new JsonPrimitive(true);
        });
        api.route("v1/apk/get_app_apply_info", call -> {
            JsonArray applies = new JsonArray();
            for (JsonElement apply : managed(call).getAsJsonArray("applies")) {
                if (apply.getAsJsonObject().get("status").getAsInt() == 1) {
                    JsonObject view = apply.getAsJsonObject().deepCopy();
                    view.add("accountInfo", mApi.cardOf(Tasks.text(view, "accountId")));
                    applies.add(view);
                }
            }
            return applies;
        });
        api.route("v1/apk/edit_app_apply_status", call -> {
            JsonObject app = managed(call);
            for (JsonElement element : app.getAsJsonArray("applies")) {
                JsonObject apply = element.getAsJsonObject();
                if (Tasks.text(apply, "id").equals(call.get("apply_id")) && apply.get("status").getAsInt() == 1) {
                    int status = call.getInt("status", 3);
                    if (status == 2) {
                        role(app, call.get("role_id")).getAsJsonArray("users").add(apply.get("accountId"));
                    }
                    apply.addProperty("status", status);
                    return new JsonPrimitive(true);
                }
            }
            throw new Api.ApiError(10000, "no such application");
        });
        // The app's external portal users ("portalUsers", cards with the app's "appId"; the seed holds none).
        api.route("V1/Worksheet/GetExternalPortalUser", call -> LocalServer.array(mStore.list("portalUsers", u -> Tasks.text(u, "appId").equals(call.get("appId")))));
        // The app library: seeded categories ("appCategories") and entries ("appLibrary", each with
        // its categories and "sections": [{name, worksheets: [names]}] that an installed app gets).
        api.route("v1/apk/get_apps_category_info", call -> LocalServer.array(mStore.list("appCategories", c -> true)));
        api.route("v1/apk/get_apps_library_info", call -> {
            JsonArray found = new JsonArray();
            for (JsonObject entry : mStore.list("appLibrary", e -> call.get("category_id") == null
                    || e.get("categoryInfo").toString().contains("\"" + call.get("category_id") + "\""))) {
                found.add(library(entry));
            }
            return found;
        });
        api.route("v1/apk/get_app_library_detail", call -> library(libraryEntry(call.get("library_id"))));
        api.route("v1/apk/install_app", this::install);
        api.route("v1/apk/copy_app", this::copy);
        api.route("v1/apk/get_home_app_group", call -> {
            JsonObject group = group(call.get("group_id"));
            return groupView(group, call.userId(), true);
        });
        api.route("v1/apk/marked_group", call -> {
            JsonArray marks = group(call.get("group_id")).getAsJsonArray("marks");
            marks.remove(new JsonPrimitive(call.userId()));
            if ("true".equals(call.get("m_is_marked"))) {
                marks.add(call.userId());
            }
            return new JsonPrimitive(true);
        });
        api.route("v1/apk/update_app_sort", call -> {
            // sort_data: the app ids in their new order, in a group ("group_id") or on the company's home.
            JsonArray ids = new com.google.gson.JsonParser().parse(call.get("sort_data")).getAsJsonArray();
            if (call.get("group_id") != null) {
                group(call.get("group_id")).add("appIds", ids);
            }
            for (int i = 0; i < ids.size(); i++) {
                JsonObject app = mStore.get("apps", ids.get(i).getAsString());
                if (app != null) {
                    app.addProperty("sort", i);
                }
            }
            return new JsonPrimitive(true);
        });
        api.route("v1/apk/edit_app", call -> {
            JsonObject app = managed(call);
            String[][] fields = {{"app_name", "name"}, {"app_desc", "description"}, {"icon", "icon"}, {"icon_color", "iconColor"}};
            for (String[] field : fields) {
                if (call.get(field[0]) != null) {
                    app.addProperty(field[1], call.get(field[0]));
                }
            }
            app.add("iconUrl", app.get("icon"));
            return new JsonPrimitive(true);
        });
        api.route("v1/apk/get_new_app_icon_info", call -> {
            // The system icons, and as the company's own icons those that its apps use besides.
            JsonObject icons = new JsonObject();
            JsonArray system = new JsonArray();
            JsonArray custom = new JsonArray();
            for (String name : SYSTEM_ICONS) {
                system.add(icon(name));
            }
            for (JsonObject app : mStore.list("apps", app -> Tasks.text(app, "projectId").equals(call.get("project_id")))) {
                String name = Tasks.text(app, "icon");
                if (name != null && !SYSTEM_ICONS.contains(name) && !custom.contains(icon(name))) {
                    custom.add(icon(name));
                }
            }
            icons.add("systemIcon", system);
            icons.add("customIcon", custom);
            return icons;
        });
        api.route("v1/apk/add_app_section", call -> {
            JsonObject section = section(call.get("name"));
            managed(call).getAsJsonArray("appSections").add(section);
            return section.get("appSectionId");
        });
        api.route("v1/apk/update_app_section_name", call -> {
            section(managed(call), call.get("app_section_id")).addProperty("name", call.get("name"));
            return new JsonPrimitive(true);
        });
        api.route("v1/apk/update_app_section_sort", call -> {
            // The sections in the order of the ids sent (a JSON array); those not named keep their place after them.
            JsonObject app = managed(call);
            JsonArray sorted = new JsonArray();
            for (JsonElement id : new com.google.gson.JsonParser().parse(call.get("app_section_ids")).getAsJsonArray()) {
                sorted.add(section(app, id.getAsString()));
            }
            for (JsonElement section : app.getAsJsonArray("appSections")) {
                if (!sorted.contains(section)) {
                    sorted.add(section);
                }
            }
            app.add("appSections", sorted);
            return new JsonPrimitive(true);
        });
        api.route("v1/apk/delete_app_section", call -> {
            // The deleted section's worksheets move to the target section (an empty one names none);
            // the last section stays.
            JsonObject app = managed(call);
            JsonObject deleted = section(app, call.get("delete_app_section_id"));
            if (app.getAsJsonArray("appSections").size() < 2) {
                throw new Api.ApiError(10000, "an app keeps one section");
            }
            if (deleted.getAsJsonArray("workSheetInfo").size() > 0) {
                section(app, call.get("target_app_section_id")).getAsJsonArray("workSheetInfo").addAll(deleted.getAsJsonArray("workSheetInfo"));
            }
            app.getAsJsonArray("appSections").remove(deleted);
            return new JsonPrimitive(true);
        });
        api.route("v1/apk/add_work_sheet", call -> {
            // A worksheet of the app's company (listed with the company's worksheets), in the section.
            JsonObject app = managed(call);
            JsonObject section = section(app, call.get("app_section_id"));
            if (call.get("work_sheet_name") == null) {
                throw new Api.ApiError(10000, "name missing");
            }
            String id = Tasks.text(Worksheets.create(server, call.user, call.get("work_sheet_name"), Tasks.text(app, "projectId"),
                    Tasks.text(app, "id"), Tasks.text(section, "appSectionId"), null), "id");
            list(app, section, id, call.get("work_sheet_name"), call.get("icon"));
            JsonObject created = new JsonObject();
            created.addProperty("workSheetId", id);
            created.addProperty("iconUrl", call.get("icon"));
            return created;
        });
        api.route("v1/apk/update_work_sheet_status", call -> {
            JsonObject item = sheetItem(managed(call), call.get("work_sheet_id"));
            item.addProperty("status", call.getInt("status", 1));
            return new JsonPrimitive(true);
        });
        api.route("v1/apk/update_app_nav_style", call -> {
            managed(call).addProperty("appNaviStyle", call.getInt("nav_style", 0));
            return new JsonPrimitive(true);
        });
        api.route("v1/apk/get_app_simple_info", call -> {
            for (JsonObject app : mStore.list("apps", app -> true)) {
                for (JsonElement section : app.getAsJsonArray("appSections")) {
                    for (JsonElement item : section.getAsJsonObject().getAsJsonArray("workSheetInfo")) {
                        if (Tasks.text(item.getAsJsonObject(), "workSheetId").equals(call.get("worksheet_id"))) {
                            JsonObject info = new JsonObject();
                            info.add("appId", app.get("id"));
                            info.add("appSectionId", section.getAsJsonObject().get("appSectionId"));
                            info.addProperty("id", call.get("worksheet_id"));
                            return info;
                        }
                    }
                }
            }
            throw new Api.ApiError(10000, "the worksheet is in no app");
        });
    }

    private JsonObject libraryEntry(String id) throws Api.ApiError {
        JsonObject entry = mStore.get("appLibrary", id);
        if (entry == null) {
            throw new Api.ApiError(10000, "no such library entry");
        }
        return entry;
    }

    /** A library entry as AppLibrary reads it (its sections left out). */
    private static JsonObject library(JsonObject entry) {
        JsonObject view = new com.google.gson.JsonParser().parse(entry.toString()).getAsJsonObject();
        view.remove("sections");
        view.add("libraryId", entry.get("id"));
        return view;
    }

    /**
     * install_app "app_id" (a library entry) into the user's company "project_id": a new app owned
     * by the user, with the entry's sections and a worksheet of the company for each of their
     * worksheets; answers the app as HomeApp reads it.
     */
    private JsonElement install(Api.Call call) throws Api.ApiError {
        JsonObject entry = libraryEntry(call.get("app_id"));
        String company = call.get("project_id");
        if (company == null || !call.user.getAsJsonArray("companies").contains(new JsonPrimitive(company))) {
            throw new Api.ApiError(10000, "not a company of the user");
        }
        Map<String, String> fields = new java.util.HashMap<>();
        fields.put("project_id", company);
        fields.put("app_name", Tasks.text(entry, "name"));
        fields.put("icon", Tasks.text(entry, "icon"));
        fields.put("icon_color", Tasks.text(entry, "iconColor"));
        Api.Call create = new Api.Call(fields, new byte[0]);
        create.user = call.user;
        JsonObject app = mStore.get("apps", create(create).getAsJsonObject().get("appId").getAsString());
        app.addProperty("description", Tasks.text(entry, "intro"));
        JsonArray sections = new JsonArray();
        for (JsonElement template : entry.getAsJsonArray("sections")) {
            JsonObject section = section(Tasks.text(template.getAsJsonObject(), "name"));
            for (JsonElement name : template.getAsJsonObject().getAsJsonArray("worksheets")) {
                String id = LocalServer.uuid();
                JsonObject sheet = new JsonObject();
                sheet.addProperty("id", id);
                sheet.add("name", name);
                sheet.addProperty("projectId", company);
                sheet.add("appId", app.get("id"));
                sheet.add("appSectionId", section.get("appSectionId"));
                sheet.addProperty("owner_id", call.userId());
                sheet.addProperty("count", 0);
                mStore.put("worksheets", id, sheet);
                JsonObject item = new JsonObject();
                item.addProperty("workSheetId", id);
                item.add("workSheetName", name);
                item.addProperty("icon", "1_1_sheet");
                item.add("iconColor", app.get("iconColor"));
                item.addProperty("status", 1);
                item.addProperty("type", 0);
                section.getAsJsonArray("workSheetInfo").add(item);
            }
            sections.add(section);
        }
        app.add("appSections", sections);
        return view(app, call.userId());
    }

    /**
     * copy_app "app_id" (for its owner and admins) as "new_app_name": a new app of its company,
     * owned by the caller, with its icon, description, navigation style and sections, each with a
     * copy of its worksheets (fields and views, no records) and custom pages; answers the new app's id.
     */
    private JsonElement copy(Api.Call call) throws Api.ApiError {
        JsonObject source = managed(call);
        String company = Tasks.text(source, "projectId");
        Map<String, String> fields = new java.util.HashMap<>();
        fields.put("project_id", company);
        fields.put("app_name", call.get("new_app_name"));
        fields.put("icon", Tasks.text(source, "icon"));
        fields.put("icon_color", Tasks.text(source, "iconColor"));
        Api.Call create = new Api.Call(fields, new byte[0]);
        create.user = call.user;
        JsonObject app = mStore.get("apps", create(create).getAsJsonObject().get("appId").getAsString());
        String appId = Tasks.text(app, "id");
        for (String field : new String[]{"description", "appNaviStyle"}) {
            if (source.has(field)) {
                app.add(field, source.get(field));
            }
        }
        JsonArray sections = new JsonArray();
        for (JsonElement from : source.getAsJsonArray("appSections")) {
            JsonObject section = section(Tasks.text(from.getAsJsonObject(), "name"));
            for (JsonElement element : from.getAsJsonObject().getAsJsonArray("workSheetInfo")) {
                JsonObject item = element.getAsJsonObject().deepCopy();
                String id = Tasks.text(item, "workSheetId");
                JsonObject page = mStore.get("pages", id);
                if (page != null) {
                    JsonObject copied = page.deepCopy();
                    copied.addProperty("id", LocalServer.uuid());
                    copied.addProperty("apkId", appId);
                    mStore.put("pages", Tasks.text(copied, "id"), copied);
                    item.add("workSheetId", copied.get("id"));
                } else {
                    JsonObject sheet = mStore.get(Worksheets.KIND, id);
                    item.add("workSheetId", Worksheets.copyOf(mServer, call.user, sheet == null ? new JsonObject() : sheet,
                            Tasks.text(item, "workSheetName"), company, appId, Tasks.text(section, "appSectionId")).get("id"));
                }
                section.getAsJsonArray("workSheetInfo").add(item);
            }
            sections.add(section);
        }
        app.add("appSections", sections);
        return app.get("id");
    }

    private JsonObject roleMember(String accountId, boolean owner) {
        JsonElement card = mApi.cardOf(accountId);
        if (card.isJsonObject()) {
            card.getAsJsonObject().addProperty("isOwner", owner);
        }
        return card.isJsonObject() ? card.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject role(JsonObject app, String roleId) throws Api.ApiError {
        for (JsonElement role : app.getAsJsonArray("roles")) {
            if (Tasks.text(role.getAsJsonObject(), "roleId").equals(roleId)) {
                return role.getAsJsonObject();
            }
        }
        throw new Api.ApiError(10000, "no such role");
    }

    private static JsonObject roleOfType(JsonObject app, int type) {
        for (JsonElement role : app.getAsJsonArray("roles")) {
            if (role.getAsJsonObject().get("roleType").getAsInt() == type) {
                return role.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /** "account_ids": a JSON array of account ids (or one id), of users who exist. */
    private JsonArray accounts(Api.Call call) throws Api.ApiError {
        String ids = call.get("account_ids");
        JsonArray accounts = ids != null && ids.startsWith("[") ? new com.google.gson.JsonParser().parse(ids).getAsJsonArray() : Api.split(ids);
        for (JsonElement id : accounts) {
            if (mStore.get("users", id.getAsString()) == null) {
                throw new Api.ApiError(10000, "no such member");
            }
        }
        return accounts;
    }

    static final List<String> SYSTEM_ICONS = java.util.Arrays.asList("0_lego", "1_0_home", "1_1_sheet", "2_0_chart", "3_0_people");

    private static JsonObject icon(String name) {
        JsonObject icon = new JsonObject();
        icon.addProperty("fileName", name);
        icon.addProperty("iconUrl", name);
        return icon;
    }

    static JsonObject section(String name) {
        JsonObject section = new JsonObject();
        section.addProperty("appSectionId", LocalServer.uuid());
        section.addProperty("name", name);
        section.add("workSheetInfo", new JsonArray());
        return section;
    }

    /** A worksheet listed in the app's section, with its name and icon. */
    static void list(JsonObject app, JsonObject section, String worksheetId, String name, String icon) {
        JsonObject item = new JsonObject();
        item.addProperty("workSheetId", worksheetId);
        item.addProperty("workSheetName", name);
        item.addProperty("icon", icon);
        item.add("iconColor", app.get("iconColor"));
        item.addProperty("status", 1);
        item.addProperty("type", 0);
        section.getAsJsonArray("workSheetInfo").add(item);
    }

    static JsonObject section(JsonObject app, String id) throws Api.ApiError {
        for (JsonElement section : app.getAsJsonArray("appSections")) {
            if (section.getAsJsonObject().get("appSectionId").getAsString().equals(id)) {
                return section.getAsJsonObject();
            }
        }
        throw new Api.ApiError(10000, "no such section");
    }

    private static JsonObject sheetItem(JsonObject app, String worksheetId) throws Api.ApiError {
        for (JsonElement section : app.getAsJsonArray("appSections")) {
            for (JsonElement item : section.getAsJsonObject().getAsJsonArray("workSheetInfo")) {
                if (item.getAsJsonObject().get("workSheetId").getAsString().equals(worksheetId)) {
                    return item.getAsJsonObject();
                }
            }
        }
        throw new Api.ApiError(10000, "no such worksheet in the app");
    }

    /** 200 owner, 100 in the admin role, 50 in the member role, 300 in another role, 0 none. */
    static int permission(JsonObject app, String userId) {
        if (userId.equals(Tasks.text(app, "ownerId"))) {
            return 200;
        }
        int permission = 0;
        for (JsonElement role : app.getAsJsonArray("roles")) {
            JsonObject r = role.getAsJsonObject();
            if (r.getAsJsonArray("users").contains(new JsonPrimitive(userId))) {
                int type = r.get("roleType").getAsInt();
                int rank = type == 100 ? 100 : type == 50 ? 50 : 300;
                permission = permission == 0 || rank == 100 ? rank : permission;
            }
        }
        return permission;
    }

    /** The app of "app_id" for a member of it: 300004 when there is none, 300006 for one not in it. */
    JsonObject member(Api.Call call) throws Api.ApiError {
        JsonObject app = mStore.get("apps", call.get("app_id"));
        if (app == null) {
            throw new Api.ApiError(300004, "the app is deleted");
        }
        if (permission(app, call.userId()) == 0) {
            throw new Api.ApiError(300006, "not a member of the app");
        }
        return app;
    }

    /** The app of "app_id" for its owner or an admin, else 300007 (no permission). */
    JsonObject managed(Api.Call call) throws Api.ApiError {
        JsonObject app = member(call);
        int permission = permission(app, call.userId());
        if (permission != 200 && permission != 100) {
            throw new Api.ApiError(300007, "no permission");
        }
        return app;
    }

    private JsonObject owned(Api.Call call) throws Api.ApiError {
        JsonObject app = member(call);
        if (permission(app, call.userId()) != 200) {
            throw new Api.ApiError(300007, "only the owner");
        }
        return app;
    }

    private JsonElement detail(Api.Call call) throws Api.ApiError {
        JsonObject app = member(call);
        JsonObject detail = view(app, call.userId());
        detail.addProperty("isGoodsStatus", true);
        return detail;
    }

    private JsonElement create(Api.Call call) throws Api.ApiError {
        String company = call.get("project_id");
        if (call.get("app_name") == null || company == null) {
            throw new Api.ApiError(10000, "name or company missing");
        }
        JsonObject app = new JsonObject();
        String id = LocalServer.uuid();
        app.addProperty("id", id);
        app.addProperty("name", call.get("app_name"));
        app.addProperty("icon", call.get("icon"));
        app.addProperty("iconColor", call.get("icon_color"));
        app.addProperty("iconUrl", call.get("icon"));
        app.addProperty("projectId", company);
        app.addProperty("permissionType", 200);
        app.addProperty("ownerId", call.userId());
        app.addProperty("description", "");
        app.addProperty("appNaviStyle", 0);
        app.add("marks", new JsonArray());
        JsonArray sections = new JsonArray();
        sections.add(section(call.get("app_name")));
        app.add("appSections", sections);
        app.add("roles", roles());
        app.add("applies", new JsonArray());
        mStore.put("apps", id, app);
        if (call.get("group_id") != null) {
            group(call.get("group_id")).getAsJsonArray("appIds").add(id);
        }
        JsonObject created = new JsonObject();
        created.addProperty("appId", id);
        created.add("iconUrl", app.get("iconUrl"));
        return created;
    }

    /** An app's admin role (100) and member role (50), with no one in them yet. */
    static JsonArray roles() {
        JsonArray roles = new JsonArray();
        String[][] kinds = {{"100", "Admins"}, {"50", "Members"}};
        for (String[] kind : kinds) {
            JsonObject role = new JsonObject();
            role.addProperty("roleId", LocalServer.uuid());
            role.addProperty("name", kind[1]);
            role.addProperty("roleType", Integer.parseInt(kind[0]));
            role.addProperty("createdTime", LocalServer.now());
            role.add("users", new JsonArray());
            roles.add(role);
        }
        return roles;
    }

    /** The apps of the user's companies. */
    private List<JsonObject> apps(Api.Call call) {
        JsonArray companies = call.user.has("companies") ? call.user.getAsJsonArray("companies") : new JsonArray();
        List<JsonObject> apps = mStore.list("apps", app -> companies.contains(app.get("projectId")));
        apps.sort(java.util.Comparator.comparingInt(app -> app.has("sort") ? app.get("sort").getAsInt() : Integer.MAX_VALUE));
        return apps;
    }

    /** An app group ("appGroups": {id, name, groupType 1 company / 0 personal, projectId, appIds, marks}). */
    private JsonObject group(String id) throws Api.ApiError {
        JsonObject group = mStore.get("appGroups", id);
        if (group == null) {
            throw new Api.ApiError(10000, "no such app group");
        }
        return group;
    }

    /** A group as HomeAppGroup reads it: its count, whether the user marked it, and its apps in order. */
    private JsonObject groupView(JsonObject group, String me, boolean withApps) {
        JsonObject view = new JsonObject();
        for (String field : new String[]{"id", "name", "groupType", "icon", "iconUrl"}) {
            view.add(field, group.get(field));
        }
        JsonArray apps = new JsonArray();
        JsonArray ids = new JsonArray();
        for (JsonElement appId : group.getAsJsonArray("appIds")) {
            JsonObject app = mStore.get("apps", appId.getAsString());
            if (app != null) {
                apps.add(view(app, me));
                ids.add(appId);
            }
        }
        view.addProperty("count", apps.size());
        view.add("appIds", ids);
        view.addProperty("isMarked", group.getAsJsonArray("marks").contains(new JsonPrimitive(me)));
        if (withApps) {
            view.add("apps", apps);
        }
        return view;
    }

    private JsonObject app(Api.Call call) throws Api.ApiError {
        JsonObject app = mStore.get("apps", call.get("app_id"));
        if (app == null) {
            throw new Api.ApiError(10000, "no such app");
        }
        return app;
    }

    static JsonObject view(JsonObject app, String me) {
        JsonObject view = new com.google.gson.JsonParser().parse(app.toString()).getAsJsonObject();
        view.remove("marks");
        view.remove("roles");
        view.remove("applies");
        view.addProperty("permissionType", permission(app, me));
        view.addProperty("isMarked", app.getAsJsonArray("marks").contains(new JsonPrimitive(me)));
        return view;
    }

    /** The apps of the user's company "project_id" and those of them that the user marked. */
    private JsonElement homeOfCompany(Api.Call call) {
        JsonArray apps = new JsonArray();
        JsonArray marked = new JsonArray();
        for (JsonObject app : apps(call)) {
            if (Tasks.text(app, "projectId").equals(call.get("project_id"))) {
                JsonObject view = view(app, call.userId());
                apps.add(view);
                if (view.get("isMarked").getAsBoolean()) {
                    marked.add(view);
                }
            }
        }
        JsonObject home = new JsonObject();
        home.add("apps", apps);
        home.add("aloneApps", apps);
        home.add("markedApps", marked);
        home.add("externalApps", new JsonArray());
        JsonArray markedGroups = new JsonArray();
        JsonArray projectGroups = new JsonArray();
        JsonArray personalGroups = new JsonArray();
        for (JsonObject group : mStore.list("appGroups", g -> Tasks.text(g, "projectId").equals(call.get("project_id")))) {
            boolean personal = group.get("groupType").getAsInt() == 0;
            if (personal && !call.userId().equals(Tasks.text(group, "ownerId"))) {
                continue;
            }
            JsonObject view = groupView(group, call.userId(), true);
            (personal ? personalGroups : projectGroups).add(view);
            if (view.get("isMarked").getAsBoolean()) {
                markedGroups.add(group.get("id"));
            }
        }
        home.add("markedGroupIds", markedGroups);
        home.add("projectGroups", projectGroups);
        home.add("personalGroups", personalGroups);
        return home;
    }

    private JsonElement home(Api.Call call) {
        JsonObject home = new JsonObject();
        JsonArray marked = new JsonArray();
        JsonArray companies = new JsonArray();
        List<JsonObject> apps = apps(call);
        for (JsonElement companyId : call.user.has("companies") ? call.user.getAsJsonArray("companies") : new JsonArray()) {
            JsonArray projectApps = new JsonArray();
            for (JsonObject app : apps) {
                if (app.get("projectId").equals(companyId)) {
                    projectApps.add(view(app, call.userId()));
                }
            }
            JsonObject company = new JsonObject();
            company.add("projectId", companyId);
            JsonObject stored = mStore.get("companies", companyId.getAsString());
            company.add("projectName", stored == null ? null : stored.get("companyName"));
            company.add("projectApps", projectApps);
            company.addProperty("hasApps", projectApps.size() > 0);
            companies.add(company);
        }
        for (JsonObject app : apps) {
            if (app.getAsJsonArray("marks").contains(new JsonPrimitive(call.userId()))) {
                marked.add(view(app, call.userId()));
            }
        }
        home.add("markedApps", marked);
        home.add("validProject", companies);
        home.add("expireProject", new JsonArray());
        home.add("externalApps", new JsonArray());
        home.add("aloneApps", new JsonArray());
        return home;
    }
}
