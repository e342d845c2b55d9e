package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

/**
 * Apps for the local stand-in for the app's server (IAPKServices): an app as HomeApp reads it
 * (id, name, icon, iconUrl, iconColor, projectId, isMarked for the caller), made in the company
 * "project_id" that create_app and create_app_by_group name; the home grid
 * (HomeAppsData) lists them by company ("validProject") and the marked ones ("markedApps"); the
 * home of one company (HomeAppsOutDataV2) lists its apps, none of them in an app group.
 */
class Apps {

    private final Store mStore;

    Apps(LocalServer server, Api api) {
        mStore = server.store;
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
            mStore.remove("apps", Tasks.text(app(call), "id"));
            return null;
        });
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
        app.add("marks", new JsonArray());
        mStore.put("apps", id, app);
        JsonObject created = new JsonObject();
        created.addProperty("appId", id);
        created.add("iconUrl", app.get("iconUrl"));
        return created;
    }

    /** The apps of the user's companies. */
    private List<JsonObject> apps(Api.Call call) {
        JsonArray companies = call.user.has("companies") ? call.user.getAsJsonArray("companies") : new JsonArray();
        return mStore.list("apps", app -> companies.contains(app.get("projectId")));
    }

    private JsonObject app(Api.Call call) throws Api.ApiError {
        JsonObject app = mStore.get("apps", call.get("app_id"));
        if (app == null) {
            throw new Api.ApiError(10000, "no such app");
        }
        return app;
    }

    private static JsonObject view(JsonObject app, String me) {
        JsonObject view = new com.google.gson.JsonParser().parse(app.toString()).getAsJsonObject();
        view.remove("marks");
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
        home.add("markedGroupIds", new JsonArray());
        home.add("projectGroups", new JsonArray());
        home.add("personalGroups", new JsonArray());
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
