package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Worksheets for the local stand-in for the app's server (IWorksheetService): the worksheets,
 * their templates (fields) and views, templates to start from, copies. Their records are served
 * by {@link WorksheetRows}.
 *
 * <p>A worksheet is kept under its id in the kind "worksheets", in the fields that WorkSheet (the
 * lists) and WorkSheetDetail (GetWorkSheetDetailInfo) read; other files add to the same records:
 * <pre>
 * id, worksheetId (the same id), name, projectId, projectName, appId, groupId (the app's section),
 * desc, btnName, entityName (what one record is called, "Record" at the start), iconUrl, createTime, updateTime, chargeAccount (a user card),
 * owner_id (the account that made it), count (records out of the recycle bin),
 * isTemplate and industryId (a template to start from, seeded), topOf (accounts that pinned it),
 * usedBy ({account: order} of making or opening it), visibleType and publicShareUrl (its public form),
 * member:   [{accountId, roleType (2 admin, 3 member, 5 notified), status (1 active), originType 0, account (card)}],
 * switches: [{type, state, viewIds}] (each of the app's switch types, all on at the start),
 * template: {templateId, templateName, sourceId (the worksheet id), version, controls},
 *   controls: [{controlId, controlName, type, attribute (1 the title), row, col, required,
 *               unique, options [{key, value, index}], enumDefault, enumDefault2, dataSource,
 *               advancedSetting {...}, ...}] as WorksheetTemplateControl reads them,
 * views:    [{viewId, name, worksheetId, viewType (0 table, 1 kanban, 2 hierarchy, 3 gallery,
 *             4 calendar, 5 Gantt), viewControl, sortCid, sortType, controls (hidden control ids),
 *             filters, fastFilters, displayControls, advancedSetting {...}, ...}] as WorkSheetView
 *             reads them.
 * </pre>
 * A new worksheet has its template with the controls it was made with (a blank one: one text
 * field, its title; from a template or a copy: that worksheet's controls) and one table view.
 * The caller's roleType in the detail: 1 for the charge account, else its member roleType, else 0.
 */
class Worksheets {

    static final String KIND = "worksheets";
    /** The switch types of WorkSheetDetail.WorkSheetSwitchType: creating, comments, logs, sharing, batch actions, printing. */
    private static final int[] SWITCHES = {10, 11, 12, 13, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 41};

    private final LocalServer mServer;
    private final Store mStore;
    private final Api mApi;

    Worksheets(LocalServer server, Api api) {
        mServer = server;
        mStore = server.store;
        mApi = api;
        api.route("V1/Worksheet/AddWorkSheet", this::add);
        api.route("V1/Worksheet/GetWorkSheets", this::sheets);
        api.route("V1/Worksheet/GetWorkSheetDetailInfo", this::detail);
        api.route("V1/Worksheet/CopyWorkSheet", this::copy);
        api.route("V1/Worksheet/GetWorksheetIndustry", call -> LocalServer.array(mStore.list("worksheetIndustries", i -> true)));
        api.route("V1/Worksheet/GetTemplateWorksheets", this::templates);
        api.route("V1/Worksheet/GetLastUseWorksheet", call -> {
            List<JsonObject> used = mStore.list(KIND, sheet -> visible(sheet, call) && sheet.has("usedBy")
                    && sheet.getAsJsonObject("usedBy").has(call.userId()));
            used.sort((a, b) -> Long.compare(lastUse(b, call), lastUse(a, call)));
            return LocalServer.array(used.subList(0, Math.min(used.size(), call.getInt("count", 20))));
        });
        api.route("V1/Worksheet/GetTopWorkSheets", call -> LocalServer.array(mStore.list(KIND,
                sheet -> visible(sheet, call) && sheet.has("topOf") && sheet.getAsJsonArray("topOf").contains(new JsonPrimitive(call.userId())))));
        api.route("V1/Worksheet/EditWorksheetTop", call -> {
            JsonObject sheet = sheet(call.get("worksheetId"));
            JsonArray topOf = sheet.has("topOf") ? sheet.getAsJsonArray("topOf") : new JsonArray();
            topOf.remove(new JsonPrimitive(call.userId()));
            if ("true".equals(call.get("top"))) {
                topOf.add(call.userId());
            }
            sheet.add("topOf", topOf);
            return new JsonPrimitive(true);
        });
        api.route("V1/Worksheet/DeleteWorksheet", call -> {
            mStore.remove(KIND, sheet(call.get("worksheetId")).get("id").getAsString());
            return new JsonPrimitive(true);
        });
        api.route("V1/Worksheet/GetWorkSheetFilters", call -> {
            String sheetId = Tasks.text(sheet(call.get("worksheetId")), "id");
            return LocalServer.array(mStore.list(FILTERS, filter -> sheetId.equals(Tasks.text(filter, "worksheetId"))
                    && (filter.get("type").getAsInt() == 2 || call.userId().equals(Tasks.text(filter, "createAccountId")))));
        });
        api.route("V1/Worksheet/SaveWorksheetFilter", this::saveFilter);
        api.route("V1/Worksheet/GetFilterById", call -> filter(call.get("filterId")));
        api.route("V1/Worksheet/DeleteWorkSheetFilter", call -> {
            mStore.remove(FILTERS, Tasks.text(filter(call.get("filterId")), "filterId"));
            return new JsonPrimitive(true);
        });
        // Field rules and queries are set up on the web; a worksheet keeps those it was seeded with.
        api.route("V1/Worksheet/GetControlRules", call -> list(sheet(call.get("worksheetId")), "rules"));
        api.route("V1/Worksheet/GetQueryByWorkSheetId", call -> list(sheet(call.get("worksheetId")), "queries"));
        // Custom buttons are made on the web; a worksheet keeps those it was seeded with ("btns",
        // as WorkSheetRowBtn reads them).
        api.route("V1/Worksheet/GetWorksheetBtns", call -> list(sheet(call.get("worksheetId")), "btns"));
        api.route("V1/Worksheet/GetWorksheetBtnByID", call -> {
            for (JsonElement btn : list(sheet(call.get("worksheetId")), "btns")) {
                if (call.get("btnId").equals(Tasks.text(btn.getAsJsonObject(), "btnId"))) {
                    return btn;
                }
            }
            throw new Api.ApiError(10000, "no such button");
        });
        api.route("V1/Worksheet/GetViewFieldPermission", call -> {
            // None for a worksheet that is gone: its detail tells the app so.
            JsonObject sheet = stored(call.get("worksheetId"));
            return sheet == null ? new JsonArray() : list(sheet, "fieldPermissions");
        });
        api.route("V1/Worksheet/GetWorkSheetViewPermission", call -> {
            // Everyone of the company reads and adds; the charge account and admins edit and remove.
            JsonObject sheet = sheet(call.get("worksheetId"));
            int role = roleOf(sheet, call.userId());
            boolean manages = role == 1 || role == 2;
            JsonObject view = new JsonObject();
            view.addProperty("viewId", call.get("viewId"));
            view.addProperty("canRead", true);
            view.addProperty("canEdit", manages);
            view.addProperty("canRemove", manages);
            JsonObject rights = new JsonObject();
            rights.add("sheetId", sheet.get("id"));
            rights.addProperty("canAdd", true);
            rights.addProperty("readLevel", 100);
            rights.addProperty("editLevel", manages ? 100 : 20);
            rights.addProperty("removeLevel", manages ? 100 : 20);
            JsonObject answer = new JsonObject();
            answer.add("view", view);
            answer.add("sheet", rights);
            return answer;
        });
        new WorksheetRows(server, api, this);
        new WorksheetPrints(server, api, this);
    }

    private static JsonArray list(JsonObject sheet, String name) {
        return sheet.has(name) ? sheet.getAsJsonArray(name) : new JsonArray();
    }

    // ---- saved filters (kind "worksheetFilters": {id, filterId, name, worksheetId, type (1 mine, 2 public), createAccountId, items}) ----

    static final String FILTERS = "worksheetFilters";

    private JsonObject filter(String filterId) throws Api.ApiError {
        JsonObject filter = mStore.get(FILTERS, filterId);
        if (filter == null) {
            throw new Api.ApiError(10000, "no such filter");
        }
        return filter;
    }

    /** A new filter (no "filterId") or the caller's filter changed: name, range, items. */
    private JsonElement saveFilter(Api.Call call) throws Api.ApiError {
        if (call.get("filterName") == null) {
            throw new Api.ApiError(10000, "name missing");
        }
        JsonObject filter = call.get("filterId") == null ? new JsonObject() : filter(call.get("filterId"));
        if (!filter.has("filterId")) {
            String id = LocalServer.uuid();
            filter.addProperty("id", id);
            filter.addProperty("filterId", id);
            filter.addProperty("worksheetId", Tasks.text(sheet(call.get("worksheetId")), "id"));
            filter.addProperty("createAccountId", call.userId());
        }
        filter.addProperty("name", call.get("filterName"));
        filter.addProperty("type", call.getInt("searchRange", 1));
        filter.add("items", LocalServer.array(parse(call.get("items"))));
        mStore.put(FILTERS, filter.get("filterId").getAsString(), filter);
        return filter;
    }

    /**
     * A new worksheet of the user's, stored: in the company "projectId" (and the app and section
     * when given), with the given controls (null: a blank worksheet's title field) and one table
     * view. Other areas (apps) make their worksheets with it.
     */
    static JsonObject create(LocalServer server, JsonObject user, String name, String projectId, String appId,
                             String groupId, JsonArray controls) {
        JsonObject sheet = new JsonObject();
        String id = LocalServer.uuid();
        sheet.addProperty("id", id);
        sheet.addProperty("worksheetId", id);
        sheet.addProperty("name", name);
        sheet.addProperty("projectId", projectId);
        JsonObject company = server.store.get("companies", projectId);
        sheet.add("projectName", company == null ? null : company.get("companyName"));
        sheet.addProperty("appId", appId);
        sheet.addProperty("groupId", groupId);
        sheet.addProperty("desc", "");
        sheet.addProperty("btnName", "");
        sheet.addProperty("entityName", "Record");
        sheet.addProperty("createTime", LocalServer.now());
        sheet.addProperty("updateTime", LocalServer.now());
        sheet.add("chargeAccount", server.api.card(user));
        sheet.addProperty("owner_id", user.get("account_id").getAsString());
        sheet.addProperty("count", 0);
        sheet.addProperty("visibleType", 1);
        sheet.addProperty("publicShareUrl", Sharing.publicUrl(server, id));
        sheet.add("member", new JsonArray());
        JsonArray switches = new JsonArray();
        for (int type : SWITCHES) {
            JsonObject open = new JsonObject();
            open.addProperty("type", type);
            open.addProperty("state", true);
            open.add("viewIds", new JsonArray());
            switches.add(open);
        }
        sheet.add("switches", switches);
        if (controls == null) {
            controls = new JsonArray();
            JsonObject title = new JsonObject();
            title.addProperty("controlId", LocalServer.uuid());
            title.addProperty("controlName", "Title");
            title.addProperty("type", 2);
            title.addProperty("attribute", 1);
            title.addProperty("row", 0);
            title.addProperty("col", 0);
            controls.add(title);
        }
        JsonObject template = new JsonObject();
        template.addProperty("templateId", LocalServer.uuid());
        template.addProperty("templateName", name);
        template.addProperty("sourceId", id);
        template.addProperty("version", 0);
        template.add("controls", controls);
        sheet.add("template", template);
        JsonArray views = new JsonArray();
        views.add(view(id, "All", 0));
        sheet.add("views", views);
        server.store.put(KIND, id, sheet);
        return sheet;
    }

    /** A view as WorkSheetView reads it, showing every field, newest records first. */
    static JsonObject view(String worksheetId, String name, int viewType) {
        JsonObject view = new JsonObject();
        view.addProperty("viewId", LocalServer.uuid());
        view.addProperty("name", name);
        view.addProperty("worksheetId", worksheetId);
        view.addProperty("viewType", viewType);
        view.addProperty("viewControl", "");
        view.addProperty("sortCid", "ctime");
        view.addProperty("sortType", 1);
        view.addProperty("customDisplay", false);
        for (String list : new String[]{"controls", "filters", "fastFilters", "displayControls", "moreSort", "navGroup"}) {
            view.add(list, new JsonArray());
        }
        view.add("advancedSetting", new JsonObject());
        return view;
    }

    /** The worksheet of that id, or error 10000. */
    JsonObject sheet(String id) throws Api.ApiError {
        JsonObject sheet = stored(id);
        if (sheet == null) {
            throw new Api.ApiError(10000, "no such worksheet");
        }
        return sheet;
    }

    /**
     * The worksheet of that id, or null; one seeded or made elsewhere (an app's) with parts of the
     * shape above missing gets them as a new one has them (one request at a time: a screen's
     * requests for the same worksheet come at once).
     */
    synchronized JsonObject stored(String id) {
        JsonObject sheet = mStore.get(KIND, id);
        if (sheet == null || sheet.has("isTemplate") || sheet.has("template") && sheet.has("chargeAccount")
                && sheet.has("views") && sheet.getAsJsonArray("views").size() > 0) {
            return sheet;
        }
        String sheetId = Tasks.text(sheet, "id");
        JsonObject made = create(mServer, mStore.get("users", Tasks.text(sheet, "owner_id")), Tasks.text(sheet, "name"),
                Tasks.text(sheet, "projectId"), Tasks.text(sheet, "appId"), Tasks.text(sheet, "appSectionId"),
                sheet.has("template") ? controls(sheet) : null);
        mStore.remove(KIND, Tasks.text(made, "id"));
        for (String field : made.keySet()) {
            if (!sheet.has(field) || sheet.get(field).isJsonNull() || field.equals("views") && sheet.getAsJsonArray(field).size() == 0) {
                sheet.add(field, made.get(field));
            }
        }
        sheet.addProperty("worksheetId", sheetId);
        JsonObject template = sheet.getAsJsonObject("template");
        for (String field : made.getAsJsonObject("template").keySet()) {
            if (!template.has(field)) {
                template.add(field, made.getAsJsonObject("template").get(field));
            }
        }
        template.addProperty("sourceId", sheetId);
        for (JsonElement view : sheet.getAsJsonArray("views")) {
            view.getAsJsonObject().addProperty("worksheetId", sheetId);
        }
        return sheet;
    }

    /**
     * The worksheet's template controls (its fields), each with the texts the app reads ("" when not
     * set) and its advancedSetting (an empty one when none was set).
     */
    static JsonArray controls(JsonObject sheet) {
        JsonArray controls = sheet.getAsJsonObject("template").getAsJsonArray("controls");
        for (JsonElement control : controls) {
            for (String text : new String[]{"dataSource", "default", "hint", "unit", "sourceControlId", "strDefault"}) {
                if (!control.getAsJsonObject().has(text)) {
                    control.getAsJsonObject().addProperty(text, "");
                }
            }
            if (!control.getAsJsonObject().has("advancedSetting")) {
                control.getAsJsonObject().add("advancedSetting", new JsonObject());
            }
        }
        return controls;
    }

    /**
     * Each field that links another worksheet (its dataSource) with that worksheet's entity name
     * ("sourceEntityName"); a sub-table (type 34) also with that worksheet's fields ("relationControls").
     */
    JsonArray named(JsonArray controls) {
        for (JsonElement control : controls) {
            JsonObject linked = stored(Tasks.text(control.getAsJsonObject(), "dataSource"));
            if (linked != null) {
                control.getAsJsonObject().add("sourceEntityName", linked.get("entityName"));
                if ("34".equals(Tasks.text(control.getAsJsonObject(), "type"))) {
                    control.getAsJsonObject().add("relationControls", controls(linked.deepCopy()));
                }
            }
        }
        return controls;
    }

    /** Whether the caller may see the worksheet: in its company, its charge account or a member. */
    static boolean visible(JsonObject sheet, Api.Call call) {
        JsonArray companies = call.user.has("companies") ? call.user.getAsJsonArray("companies") : new JsonArray();
        return companies.contains(sheet.get("projectId")) || roleOf(sheet, call.userId()) != 0;
    }

    /** 1 for the worksheet's charge account, else the member's roleType, else 0. */
    static int roleOf(JsonObject sheet, String accountId) {
        if (accountId.equals(Tasks.text(sheet.getAsJsonObject("chargeAccount"), "account_id"))) {
            return 1;
        }
        for (JsonElement member : sheet.has("member") ? sheet.getAsJsonArray("member") : new JsonArray()) {
            if (accountId.equals(Tasks.text(member.getAsJsonObject(), "accountId"))) {
                return member.getAsJsonObject().get("roleType").getAsInt();
            }
        }
        return 0;
    }

    private static long lastUse(JsonObject sheet, Api.Call call) {
        return sheet.getAsJsonObject("usedBy").get(call.userId()).getAsLong();
    }

    /** Notes that the caller made or opened the worksheet now (GetLastUseWorksheet lists them). */
    private void use(JsonObject sheet, Api.Call call) {
        if (!sheet.has("usedBy")) {
            sheet.add("usedBy", new JsonObject());
        }
        sheet.getAsJsonObject("usedBy").addProperty(call.userId(), Long.parseLong(mServer.newId()));
    }

    /** A blank worksheet (sourceType 1) or one from the template worksheet "sourceId" (sourceType 4). */
    private JsonElement add(Api.Call call) throws Api.ApiError {
        if (call.get("name") == null) {
            throw new Api.ApiError(10000, "name missing");
        }
        unexpired(call.get("projectId"));
        JsonArray controls = call.get("sourceId") == null ? null : controls(sheet(call.get("sourceId"))).deepCopy();
        JsonObject sheet = create(mServer, call.user, call.get("name"), call.get("projectId"), null, null, controls);
        use(sheet, call);
        return sheet;
    }

    /**
     * The worksheets of the user's companies (or of "projectId"), by company, "name" in their
     * names; without "projectId" also the user's personal ones (no company) as a group with an
     * empty projectId.
     */
    private JsonElement sheets(Api.Call call) {
        String only = call.get("projectId");
        String name = call.get("name");
        JsonArray answer = new JsonArray();
        JsonArray companies = call.user.has("companies") ? call.user.getAsJsonArray("companies") : new JsonArray();
        for (JsonElement companyId : companies) {
            String company = companyId.getAsString();
            if (only != null && !only.equals(company)) {
                continue;
            }
            List<JsonObject> sheets = mStore.list(KIND, sheet -> company.equals(Tasks.text(sheet, "projectId"))
                    && (name == null || Tasks.text(sheet, "name").contains(name)));
            JsonObject group = new JsonObject();
            group.addProperty("projectId", company);
            JsonObject stored = mStore.get("companies", company);
            group.add("name", stored == null ? null : stored.get("companyName"));
            group.add("worksheets", LocalServer.array(sheets));
            answer.add(group);
        }
        if (only == null) {
            JsonObject personal = new JsonObject();
            personal.addProperty("projectId", "");
            personal.add("worksheets", LocalServer.array(mStore.list(KIND, sheet -> !sheet.has("isTemplate")
                    && Tasks.text(sheet, "projectId") == null && roleOf(sheet, call.userId()) != 0
                    && (name == null || Tasks.text(sheet, "name").contains(name)))));
            answer.add(personal);
        }
        return answer;
    }

    /**
     * GetWorkSheetDetailInfo: the stored worksheet with the caller's roleType, its template when
     * "getTemplate" and its views when "GetViews"; resultCode 1, or 4 when there is no such
     * worksheet (the app shows it as deleted), 7 when the caller may not see it.
     */
    private JsonElement detail(Api.Call call) {
        JsonObject sheet = stored(call.get("worksheetId"));
        JsonObject detail = new JsonObject();
        if (sheet == null || !visible(sheet, call)) {
            detail.addProperty("resultCode", sheet == null ? 4 : 7);
            if (sheet != null) {
                for (String field : new String[]{"worksheetId", "name", "entityName", "chargeAccount"}) {
                    detail.add(field, sheet.get(field));
                }
            }
            return detail;
        }
        use(sheet, call);
        detail = detail(sheet, call);
        if (!"true".equals(call.get("getTemplate"))) {
            detail.remove("template");
        }
        if (!"true".equals(call.get("GetViews"))) {
            detail.remove("views");
        }
        return detail;
    }

    /**
     * The worksheet as its detail shows it to the caller (WorkSheetDetail): role, template, views,
     * and its advancedSetting (an empty one when none was set: the record form's built-in words).
     */
    JsonObject detail(JsonObject sheet, Api.Call call) {
        JsonObject detail = sheet.deepCopy();
        detail.remove("topOf");
        detail.remove("usedBy");
        if (!detail.has("advancedSetting")) {
            detail.add("advancedSetting", new JsonObject());
        }
        detail.addProperty("resultCode", 1);
        detail.addProperty("roleType", roleOf(sheet, call.userId()));
        detail.addProperty("allowAdd", true);
        detail.addProperty("isTop", sheet.has("topOf") && sheet.getAsJsonArray("topOf").contains(new JsonPrimitive(call.userId())));
        named(controls(detail));
        return detail;
    }

    /**
     * CopyWorkSheet: a new worksheet "name" in "projectId" (and "appId"/"appSectionId") with the
     * charge account "chargeId", the source's fields and views, its button name, description and
     * records when asked.
     */
    private JsonElement copy(Api.Call call) throws Api.ApiError {
        JsonObject source = sheet(call.get("worksheetId"));
        if (call.get("name") == null) {
            throw new Api.ApiError(10000, "name missing");
        }
        String projectId = call.get("projectId") == null ? Tasks.text(source, "projectId") : call.get("projectId");
        unexpired(projectId);
        JsonObject charge = mStore.get("users", call.get("chargeId"));
        JsonObject copy = copyOf(mServer, charge == null ? call.user : charge, source, call.get("name"), projectId,
                call.get("appId"), call.get("appSectionId"));
        copy.addProperty("owner_id", call.userId());
        if ("true".equals(call.get("isCopyBtnName"))) {
            copy.add("btnName", source.get("btnName"));
        }
        if ("true".equals(call.get("isCopyDesc"))) {
            copy.add("desc", source.get("desc"));
        }
        if ("true".equals(call.get("isCopyRows"))) {
            String from = Tasks.text(source, "id");
            String to = Tasks.text(copy, "id");
            for (JsonObject row : mStore.list(WorksheetRows.KIND, row -> from.equals(Tasks.text(row, "worksheetId")))) {
                JsonObject copied = row.deepCopy();
                copied.addProperty("rowid", LocalServer.uuid());
                copied.addProperty("worksheetId", to);
                mStore.put(WorksheetRows.KIND, copied.get("rowid").getAsString(), copied);
            }
            copy.add("count", source.get("count"));
        }
        // A copy made in an app is listed in the section given, as a worksheet added there is.
        JsonObject app = mStore.get("apps", call.get("appId"));
        if (app != null) {
            Apps.list(app, Apps.section(app, call.get("appSectionId")), Tasks.text(copy, "id"), call.get("name"), null);
        }
        return new JsonPrimitive(true);
    }

    /**
     * A new worksheet "name" of the company, app and section given, in the charge of "user", with
     * the source's fields and views (a source that has none yet gets those a new worksheet has).
     */
    static JsonObject copyOf(LocalServer server, JsonObject user, JsonObject source, String name, String projectId,
                             String appId, String sectionId) {
        JsonObject copy = create(server, user, name, projectId, appId, sectionId,
                source.has("template") ? controls(source).deepCopy() : null);
        if (source.has("views") && source.getAsJsonArray("views").size() > 0) {
            JsonArray views = new JsonArray();
            for (JsonElement view : source.getAsJsonArray("views")) {
                JsonObject copied = view.getAsJsonObject().deepCopy();
                copied.addProperty("viewId", LocalServer.uuid());
                copied.addProperty("worksheetId", copy.get("id").getAsString());
                views.add(copied);
            }
            copy.add("views", views);
        }
        return copy;
    }

    /** 9998 when the organization's licence has run out (its "expire_date" has passed): it takes no new worksheet. */
    private void unexpired(String projectId) throws Api.ApiError {
        String until = Tasks.text(projectId == null ? null : mStore.get("companies", projectId), "expire_date");
        if (until != null && until.compareTo(LocalServer.now()) < 0) {
            throw new Api.ApiError(9998, "the organization has expired");
        }
    }

    /** The template worksheets of the industry "industryId" as one group named after it. */
    private JsonElement templates(Api.Call call) {
        String industry = call.get("industryId");
        JsonObject stored = mStore.get("worksheetIndustries", industry);
        JsonObject group = new JsonObject();
        group.addProperty("projectId", "");
        group.add("name", stored == null ? null : stored.get("name"));
        group.add("worksheets", LocalServer.array(mStore.list(KIND, sheet -> sheet.has("isTemplate")
                && (industry == null || industry.equals(Tasks.text(sheet, "industryId"))))));
        JsonArray answer = new JsonArray();
        answer.add(group);
        return answer;
    }

    static List<JsonObject> parse(String json) {
        List<JsonObject> items = new ArrayList<>();
        if (json != null && json.startsWith("[")) {
            for (JsonElement item : new JsonParser().parse(json).getAsJsonArray()) {
                items.add(item.getAsJsonObject());
            }
        }
        return items;
    }
}
