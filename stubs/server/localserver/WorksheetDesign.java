package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Worksheet design for the local stand-in for the app's server (IWorksheetService): the fields
 * (SaveTemplate, GetWorksheetTemplateFiled); its name, description, record name and button name,
 * its name and icon in its app, or its removal from it (by its charger or admins, see Roles). A worksheet's template is kept in its record (kind "worksheets") as "template":
 * {templateId, sourceId, templateName, version, controls: [WorksheetTemplateControl as the app
 * sends it]}; the worksheet detail and records show it.
 */
class WorksheetDesign {

    private final Store mStore;

    WorksheetDesign(LocalServer server, Api api) {
        mStore = server.store;
        api.route("V1/Worksheet/SaveTemplate", this::saveTemplate);
        api.route("V1/Worksheet/GetWorksheetTemplateFiled", call -> {
            // Callers name the worksheet or its template.
            String id = call.get("worksheetId");
            if (mStore.get("worksheets", id) != null) {
                return template(mStore.get("worksheets", id));
            }
            for (JsonObject sheet : mStore.list("worksheets", s -> s.has("template")
                    && Tasks.text(s.getAsJsonObject("template"), "templateId").equals(id))) {
                return template(sheet);
            }
            throw new Api.ApiError(10000, "no such worksheet");
        });
        api.route("V1/Worksheet/EditWorkSheetInfoForApp", call -> {
            JsonObject sheet = Roles.managed(sheet(call.get("worksheetId")), call);
            if (call.get("worksheetName") == null) {
                throw new Api.ApiError(10000, "name missing");
            }
            sheet.addProperty("name", call.get("worksheetName"));
            sheet.addProperty("icon", call.get("worksheetIcon"));
            sheet.addProperty("desc", call.get("describe"));
            JsonObject item = appItem(call.get("appId"), call.get("worksheetId"));
            if (item != null) {
                item.addProperty("workSheetName", call.get("worksheetName"));
                item.addProperty("icon", call.get("worksheetIcon"));
            }
            return new JsonPrimitive(true);
        });
        // The worksheet's own name, description, record name and add-button name (detail screen).
        String[][] edits = {{"UpdateWorkSheetName", "workSheetId", "workSheetName", "name"}, {"EditWorkSheetDec", "worksheetId", "newDec", "desc"},
                {"UpdateEntityName", "worksheetId", "entityName", "entityName"}, {"EditWorkSheetBtnName", "worksheetId", "newName", "btnName"}};
        for (String[] edit : edits) {
            api.route("V1/Worksheet/" + edit[0], call -> {
                JsonObject sheet = Roles.managed(sheet(call.get(edit[1])), call);
                if (call.get(edit[2]) == null && !edit[3].equals("desc")) {
                    throw new Api.ApiError(10000, edit[2] + " missing");
                }
                sheet.addProperty(edit[3], call.get(edit[2]) == null ? "" : call.get(edit[2]));
                JsonObject item = Tasks.text(sheet, "appId") == null ? null : appItem(Tasks.text(sheet, "appId"), Tasks.text(sheet, "id"));
                if (item != null && edit[3].equals("name")) {
                    item.addProperty("workSheetName", call.get(edit[2]));
                }
                return new JsonPrimitive(true);
            });
        }
        api.route("V1/Worksheet/RemoveWorkSheetForApp", call -> {
            JsonObject sheet = Roles.managed(sheet(call.get("worksheetId")), call);
            JsonObject item = appItem(call.get("appId"), Tasks.text(sheet, "id"));
            for (JsonElement section : item == null ? new JsonArray() : mStore.get("apps", call.get("appId")).getAsJsonArray("appSections")) {
                section.getAsJsonObject().getAsJsonArray("workSheetInfo").remove(item);
            }
            mStore.remove("worksheets", Tasks.text(sheet, "id"));
            return new JsonPrimitive(true);
        });
    }

    JsonObject sheet(String id) throws Api.ApiError {
        JsonObject sheet = mStore.get("worksheets", id);
        if (sheet == null) {
            throw new Api.ApiError(10000, "no such worksheet");
        }
        return sheet;
    }

    /** The item of the worksheet in a section of the app (Apps: "appSections" of "workSheetInfo"), or null. */
    private JsonObject appItem(String appId, String worksheetId) {
        JsonObject app = mStore.get("apps", appId);
        for (JsonElement section : app == null || !app.has("appSections") ? new JsonArray() : app.getAsJsonArray("appSections")) {
            for (JsonElement item : section.getAsJsonObject().getAsJsonArray("workSheetInfo")) {
                if (worksheetId.equals(Tasks.text(item.getAsJsonObject(), "workSheetId"))) {
                    return item.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The worksheet's template, made empty (version 0) when it has none. */
    static JsonObject template(JsonObject sheet) {
        if (!sheet.has("template")) {
            JsonObject template = new JsonObject();
            template.addProperty("templateId", LocalServer.uuid());
            template.add("sourceId", sheet.get("id"));
            template.add("templateName", sheet.get("name"));
            template.addProperty("version", 0);
            template.add("controls", new JsonArray());
            sheet.add("template", template);
        }
        Worksheets.controls(sheet);
        return sheet.getAsJsonObject("template");
    }

    /**
     * The template version sent: the form's first "version" (the app adds its own version after
     * the fields of every form).
     */
    private static int templateVersion(Api.Call call) {
        for (String pair : new String(call.body, java.nio.charset.StandardCharsets.UTF_8).split("&")) {
            if (pair.startsWith("version=")) {
                return Integer.parseInt(pair.substring("version=".length()));
            }
        }
        return 0;
    }

    /**
     * The sent controls become the worksheet's fields, in the order sent; a control sent without
     * an id is new and gets one (and an empty data source when it names none), and a new field's "$row,col$" data source (an amount in words)
     * names the field at that place. The fields not sent any more, or named in deleteControls,
     * are gone. The version sent must be the template's (else 10000: changed meanwhile); it then
     * goes up by one.
     */
    private synchronized JsonElement saveTemplate(Api.Call call) throws Api.ApiError {
        JsonObject template = template(sheet(call.get("worksheetId")));
        if (templateVersion(call) != template.get("version").getAsInt()) {
            throw new Api.ApiError(10000, "the fields were changed meanwhile, open them again");
        }
        JsonArray controls = call.get("controls") == null ? new JsonArray() : new JsonParser().parse(call.get("controls")).getAsJsonArray();
        Set<String> deleted = new HashSet<>();
        for (JsonElement id : call.get("deleteControls") == null ? new JsonArray() : new JsonParser().parse(call.get("deleteControls")).getAsJsonArray()) {
            deleted.add(id.getAsString());
        }
        Map<String, String> places = new HashMap<>();
        JsonArray kept = new JsonArray();
        for (JsonElement element : controls) {
            JsonObject control = element.getAsJsonObject();
            String id = Tasks.text(control, "controlId");
            if (id != null && deleted.contains(id)) {
                continue;
            }
            if (id == null || id.isEmpty()) {
                control.addProperty("controlId", LocalServer.uuid());
            }
            if (!control.has("dataSource")) {
                control.addProperty("dataSource", "");
            }
            places.put("$" + Tasks.text(control, "row") + "," + Tasks.text(control, "col") + "$", Tasks.text(control, "controlId"));
            kept.add(control);
        }
        for (JsonElement element : kept) {
            JsonObject control = element.getAsJsonObject();
            String source = Tasks.text(control, "dataSource");
            if (source != null && places.containsKey(source)) {
                control.addProperty("dataSource", places.get(source));
            }
        }
        template.add("controls", kept);
        if (call.get("templateName") != null) {
            template.addProperty("templateName", call.get("templateName"));
        }
        template.addProperty("version", template.get("version").getAsInt() + 1);
        return new JsonPrimitive(true);
    }
}
