package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

/**
 * App packages (APKs), the recently installed extension apps and the HR card's counts for the
 * local stand-in for the app's server. An APK (seeded "apks": {id, apkName, projectId,
 * applications: [{appId, appName, appType 3 worksheets / 5 task projects}]}) is listed to the
 * users of its company (ApkOutData); an application's entities (get_app_config, AppEntitiesOutData)
 * are its company's worksheets or task projects as the worksheet and task areas keep them, and the
 * templates a new project of it starts from (get_app_folder_template) the project templates kept
 * ("template_types", "templates"). Extension
 * apps (seeded "extendedApps", each with its company and install time) are listed latest first. The
 * HR card's approval counts come from the "approvals" kind (approval requests of the approval suite,
 * {companyId, applicantId, approverId, status 1 waiting}), of which this server holds none unless
 * seeded.
 */
class Apks {

    private final Store mStore;

    Apks(LocalServer server, Api api) {
        mStore = server.store;
        api.route("v1/apk/get_apk_list", call -> {
            JsonArray apks = new JsonArray();
            for (JsonObject apk : mStore.list("apks", a -> companies(call).contains(a.get("projectId")))) {
                JsonObject info = apk.deepCopy();
                info.add("apkId", apk.get("id"));
                JsonObject company = mStore.get("companies", Tasks.text(apk, "projectId"));
                info.add("projectName", company == null ? null : company.get("companyName"));
                apks.add(info);
            }
            JsonObject out = new JsonObject();
            out.add("source", apks);
            out.addProperty("pageIndex", 1);
            out.addProperty("size", apks.size());
            out.addProperty("totalCount", apks.size());
            return out;
        });
        api.route("v1/apk/get_app_config", this::entities);
        api.route("v1/apk/get_app_folder_template", this::templates);
        api.route("v1/application/Get_Recently_Installed_Apps", call -> {
            List<JsonObject> apps = mStore.list("extendedApps", a -> companies(call).contains(a.get("project_id")));
            java.util.Collections.reverse(apps); // installed in the same second: the later first
            apps.sort((a, b) -> Tasks.text(b, "install_time").compareTo(Tasks.text(a, "install_time")));
            JsonObject out = new JsonObject();
            out.add("apps", LocalServer.array(apps.subList(0, Math.min(apps.size(), call.getInt("page_size", 10)))));
            out.addProperty("count", apps.size());
            return out;
        });
        // The HR card: approvals waiting for the user ("1") and those the user applied for ("2").
        api.route("v1/approval/countGroup", call -> approvalCounts(call, call.get("project_id")));
        api.route("v1/approval/getReqTodoCount", call -> {
            JsonObject counts = new JsonObject();
            for (JsonElement company : companies(call)) {
                counts.add(company.getAsString(), approvalCounts(call, company.getAsString()).get("1"));
            }
            return counts;
        });
    }

    private static JsonArray companies(Api.Call call) {
        return call.user.has("companies") ? call.user.getAsJsonArray("companies") : new JsonArray();
    }

    private JsonObject approvalCounts(Api.Call call, String company) {
        int waiting = 0;
        int applied = 0;
        for (JsonObject approval : mStore.list("approvals", a -> Tasks.text(a, "companyId").equals(company)
                && a.get("status").getAsInt() == 1)) {
            waiting += call.userId().equals(Tasks.text(approval, "approverId")) ? 1 : 0;
            applied += call.userId().equals(Tasks.text(approval, "applicantId")) ? 1 : 0;
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("1", waiting);
        counts.addProperty("2", applied);
        return counts;
    }

    /** The APK and the application of "app_id", one of the user's companies', else 10000. */
    private JsonObject[] application(Api.Call call) throws Api.ApiError {
        for (JsonObject apk : mStore.list("apks", a -> companies(call).contains(a.get("projectId")))) {
            for (JsonElement app : apk.getAsJsonArray("applications")) {
                if (Tasks.text(app.getAsJsonObject(), "appId").equals(call.get("app_id"))) {
                    return new JsonObject[]{apk, app.getAsJsonObject()};
                }
            }
        }
        throw new Api.ApiError(10000, "no such application");
    }

    /** get_app_folder_template "app_id": the project templates this server holds, each template type with its templates. */
    private JsonElement templates(Api.Call call) throws Api.ApiError {
        application(call);
        JsonArray types = new JsonArray();
        for (JsonObject type : mStore.list("template_types", t -> true)) {
            JsonObject out = new JsonObject();
            out.add("template_type_id", type.get("templateTypeId"));
            out.add("template_type_name", type.get("templateTypeName"));
            out.add("templates", LocalServer.array(mStore.list("templates",
                    t -> Tasks.text(t, "templateTypeId").equals(Tasks.text(type, "templateTypeId")))));
            types.add(out);
        }
        return types;
    }

    /** get_app_config "app_id": the application's entities, by pageindex (from 1) and pagesize. */
    private JsonElement entities(Api.Call call) throws Api.ApiError {
        JsonObject[] apkAndApplication = application(call);
        JsonObject apk = apkAndApplication[0];
        JsonObject application = apkAndApplication[1];
        String company = Tasks.text(apk, "projectId");
        boolean sheets = application.get("appType").getAsInt() == 3;
        List<JsonObject> found = sheets
                ? mStore.list("worksheets", s -> company.equals(Tasks.text(s, "projectId")))
                : mStore.list("projects", p -> company.equals(Tasks.text(p, "project_id")));
        JsonArray entities = new JsonArray();
        int size = call.getInt("pagesize", 20);
        int from = (Math.max(1, call.getInt("pageindex", 1)) - 1) * size;
        for (int i = from; i < found.size() && i < from + size; i++) {
            JsonObject record = found.get(i);
            JsonObject entity = new JsonObject();
            entity.addProperty("appConfigId", call.get("app_id"));
            entity.add("appEntityId", record.get(sheets ? "id" : "folder_id"));
            entity.add("displayName", record.get(sheets ? "name" : "folder_name"));
            entity.addProperty("displayNo", i + 1);
            entity.add("iconColor", application.get("iconColor"));
            entities.add(entity);
        }
        JsonObject out = new JsonObject();
        out.add("source", entities);
        out.addProperty("totalCount", found.size());
        out.addProperty("isAdd", true);
        return out;
    }
}
