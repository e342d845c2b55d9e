package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * The records of worksheets for the local stand-in for the app's server (IWorksheetService).
 *
 * <p>A record is kept under its id in the kind "rows": {rowid, worksheetId, ctime, utime, caid
 * (creator), ownerid, uaid (last editor), status (1 a record, 9 in the recycle bin, 21 a draft),
 * master {worksheetId, rowId, controlId} (a sub-table's record), and each field's controlId with
 * its value as the app sends it (text; options, members, relations and files as JSON text; a
 * sub-table how many records it holds)}.
 * The app sends values as cells [{controlid, controlname, type, value, editType}]. A list answers
 * WorkSheetRecordHistoryEntity {data: [each record as JSON text], count, resultCode 1} (a board's
 * or Gantt view's: [each stage, with its records, as JSON text]). Changes are
 * logged in the kind "worksheetLogs" ({id, worksheetId, rowId, accountId, message, createTime}).
 */
class WorksheetRows {

    static final String KIND = "rows";

    private final LocalServer mServer;
    private final Store mStore;
    private final Api mApi;
    private final Worksheets mSheets;

    WorksheetRows(LocalServer server, Api api, Worksheets sheets) {
        mServer = server;
        mStore = server.store;
        mApi = api;
        mSheets = sheets;
        api.route("V1/Worksheet/AddWorksheetRow", this::add);
        api.route("V1/Worksheet/GetWorkSheetRecordHistory", this::records);
        for (String list : new String[]{"GetFilterRowsByQueryDefault",
                "GetWorkSheetRecordHistoryWithFastFilter", "GetWorkSheetRecordHistoryWithFastFilterNavFilter",
                "GetCalendarWorkSheetRecordHistory", "GetWorkSheetRecordHistoryFilters"}) {
            api.route("V1/Worksheet/" + list, this::list);
        }
        api.route("V1/Worksheet/GetWorkSheetRecordLayerHistory", this::layers);
        api.route("V1/Worksheet/GetWorkSheetStageRecordHistory", this::stages);
        api.route("V1/Worksheet/GetNavGroup", this::navGroup);
        api.route("V1/Worksheet/GetRowRelationRows", this::related);
        api.route("V1/Worksheet/UpdateRowRelationRows", this::relate);
        api.route("V1/Worksheet/GetRowById", this::detail);
        api.route("V1/Worksheet/GetRowByIdCheckView", this::detail);
        api.route("V1/Worksheet/GetRowsByIds", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement id : Api.split(call.get("rowIds"))) {
                JsonObject row = mStore.get(KIND, id.getAsString());
                if (row != null) {
                    rows.add(row);
                }
            }
            return page(rows, rows.size(), null);
        });
        api.route("V1/Worksheet/UpdateWorksheetRow", this::update);
        api.route("V1/Worksheet/NewUpdateWorksheetRows", this::updateMany);
        api.route("V1/Worksheet/UpdateWorksheetRows", this::updateMany);
        api.route("V1/Worksheet/DeleteWorksheetRows", call -> status(call, 1, 9));
        api.route("V1/Worksheet/RestoreWorksheetRows", call -> status(call, 9, 1));
        api.route("V1/Worksheet/RemoveWorksheetRowComplete", call -> status(call, 9, 0));
        api.route("V1/Worksheet/DeleteDraftRows", call -> status(call, 21, 0));
        api.route("V1/Worksheet/GetWorkSheetLogs", this::logs);
    }

    // ---- records in and out ----

    private JsonElement add(Api.Call call) throws Api.ApiError {
        JsonObject sheet = mSheets.sheet(call.get("worksheetId"));
        JsonObject row = made(sheet, call.userId(), call.getInt("RowStatus", 1),
                call.get("masterWorksheetId"), call.get("masterRowId"), call.get("masterControlId"));
        String id = Tasks.text(row, "rowid");
        write(sheet, row, call.get("cells"), call.userId());
        mStore.put(KIND, id, row);
        count(sheet);
        log(sheet, row, call.userId(), "created");
        // "isviewdata": whether the view it was made from (viewId) shows it, by that view's filters.
        JsonObject made = row.deepCopy();
        JsonObject view = view(sheet, call.get("viewId"));
        List<JsonObject> filters = new ArrayList<>();
        for (JsonElement filter : view == null ? new JsonArray() : view.getAsJsonArray("filters")) {
            filters.add(filter.getAsJsonObject());
        }
        made.addProperty("isviewdata", Filters.pass(row, filters));
        return page(List.of(made), 1, null);
    }

    /** A new record of the worksheet by the account, in that status; a sub-table's when masterRowId is sent. */
    private static JsonObject made(JsonObject sheet, String accountId, int status, String masterWorksheetId, String masterRowId, String masterControlId) {
        JsonObject row = new JsonObject();
        row.addProperty("rowid", LocalServer.uuid());
        row.addProperty("worksheetId", Tasks.text(sheet, "id"));
        row.addProperty("ctime", LocalServer.now());
        row.addProperty("caid", accountId);
        row.addProperty("ownerid", accountId);
        row.addProperty("status", status);
        if (masterRowId != null) {
            JsonObject master = new JsonObject();
            master.addProperty("worksheetId", masterWorksheetId);
            master.addProperty("rowId", masterRowId);
            master.addProperty("controlId", masterControlId);
            row.add("master", master);
        }
        return row;
    }

    /**
     * Sets the sent cells' values on the row (a field of the template, by "controlid" or
     * "controlId", or its owner "ownerid"), its editor and time; 100005 with the names of the
     * unique fields whose value another record of the worksheet holds. A sub-table field's value is
     * its rows ({@link #subRows}), and it keeps how many it holds.
     */
    private List<String> write(JsonObject sheet, JsonObject row, String cells, String accountId) throws Api.ApiError {
        JsonArray taken = new JsonArray();
        List<String> changed = new ArrayList<>();
        Map<String, JsonElement> values = new TreeMap<>();
        Map<JsonObject, String> subTables = new java.util.LinkedHashMap<>();
        for (JsonObject cell : Worksheets.parse(cells)) {
            String controlId = Tasks.text(cell, cell.has("controlid") ? "controlid" : "controlId");
            JsonObject control = control(sheet, controlId);
            if (control == null && "ownerid".equals(controlId)) {
                // The record's owner (no field of the template): the new owner's account id.
                control = new JsonObject();
                control.addProperty("controlName", "owner");
            }
            if (control == null) {
                continue;
            }
            JsonElement value = cell.has("value") ? cell.get("value") : new JsonPrimitive("");
            String text = value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
            if (control.has("unique") && control.get("unique").getAsBoolean() && !text.isEmpty()
                    && !mStore.list(KIND, other -> other != row && text.equals(Tasks.text(other, controlId))
                    && Tasks.text(row, "worksheetId").equals(Tasks.text(other, "worksheetId"))).isEmpty()) {
                taken.add(Tasks.text(control, "controlName"));
            }
            if (control.has("type") && control.get("type").getAsInt() == 34) {
                subTables.put(control, text);
                changed.add(Tasks.text(control, "controlName"));
                continue;
            }
            boolean files = control.has("type") && control.get("type").getAsInt() == 14 && text.startsWith("{");
            boolean signature = control.has("type") && control.get("type").getAsInt() == 42 && text.startsWith("{");
            values.put(controlId, new JsonPrimitive(files ? files(Tasks.text(row, controlId), text).toString()
                    : signature ? signature(text).toString() : text));
            if (!text.equals(Tasks.text(row, controlId) == null ? "" : Tasks.text(row, controlId))) {
                changed.add(Tasks.text(control, "controlName"));
            }
        }
        if (taken.size() > 0) {
            throw new Api.ApiError(100005, "value already exists", taken);
        }
        values.forEach(row::add);
        for (Map.Entry<JsonObject, String> field : subTables.entrySet()) {
            row.addProperty(Tasks.text(field.getKey(), "controlId"), String.valueOf(subRows(sheet, row, field.getKey(), field.getValue(), accountId)));
        }
        row.addProperty("utime", LocalServer.now());
        row.addProperty("uaid", accountId);
        return changed;
    }

    /**
     * A sub-table field's rows as the app sends them ([{rowId, editType, newOldControl: cells}]):
     * editType 1 a new record of the field's worksheet (dataSource) under the record and field
     * ("master"), 0 the cells set on such a record, 2 such a record deleted; gives how many rows
     * the field holds then.
     */
    private int subRows(JsonObject sheet, JsonObject row, JsonObject field, String sent, String accountId) throws Api.ApiError {
        JsonObject source = mSheets.sheet(Tasks.text(field, "dataSource"));
        String controlId = Tasks.text(field, "controlId");
        List<JsonObject> held = subRows(row, controlId);
        for (JsonObject sunRow : Worksheets.parse(sent)) {
            int editType = sunRow.has("editType") ? sunRow.get("editType").getAsInt() : 0;
            JsonObject child = editType == 1 ? made(source, accountId, 1, Tasks.text(sheet, "id"), Tasks.text(row, "rowid"), controlId) : null;
            for (JsonObject other : held) {
                child = Tasks.text(other, "rowid").equals(Tasks.text(sunRow, "rowId")) ? other : child;
            }
            if (child != null && editType == 2) {
                child.addProperty("status", 9);
            } else if (child != null) {
                write(source, child, sunRow.has("newOldControl") ? sunRow.get("newOldControl").toString() : "[]", accountId);
                mStore.put(KIND, Tasks.text(child, "rowid"), child);
            }
        }
        count(source);
        return subRows(row, controlId).size();
    }

    /** The records made under the record's sub-table field (not deleted). */
    private List<JsonObject> subRows(JsonObject row, String controlId) {
        return mStore.list(KIND, child -> child.has("master") && row.get("rowid").equals(child.getAsJsonObject("master").get("rowId"))
                && controlId.equals(Tasks.text(child.getAsJsonObject("master"), "controlId")) && child.get("status").getAsInt() == 1);
    }

    /**
     * An attachment field's files, as the app reads them (its task-file model: file_id, file_name,
     * original_file_full_path…), from what it sends ({attachments, knowledgeAtts}): a file the field
     * had is sent with its fileID and kept, a new upload or knowledge file is added.
     */
    private JsonArray files(String had, String sent) {
        JsonObject upload = new JsonParser().parse(sent).getAsJsonObject();
        JsonArray old = had != null && had.startsWith("[") ? new JsonParser().parse(had).getAsJsonArray() : new JsonArray();
        JsonArray files = new JsonArray();
        JsonArray added = new JsonArray();
        for (JsonElement item : upload.has("attachments") ? upload.getAsJsonArray("attachments") : new JsonArray()) {
            String id = Tasks.text(item.getAsJsonObject(), "fileID");
            int before = files.size();
            for (JsonElement file : old) {
                if (id != null && id.equals(Tasks.text(file.getAsJsonObject(), "file_id"))) {
                    files.add(file);
                }
            }
            if (files.size() == before) {
                added.add(item);
            }
        }
        files.addAll(Discussions.attachments(mServer, added.toString(),
                upload.has("knowledgeAtts") ? upload.get("knowledgeAtts").toString() : null));
        return files;
    }

    /**
     * A signature sent as its stored upload ({bucket, key}, as an edited record sends it): the
     * file list a signature is kept as when a record is made, naming that upload.
     */
    private JsonArray signature(String sent) {
        String key = Tasks.text(new JsonParser().parse(sent).getAsJsonObject(), "key");
        JsonObject file = new JsonObject();
        file.addProperty("key", key);
        file.addProperty("status", 1);
        file.addProperty("originalFileFullPath", mServer.getHost() + "/file/" + key);
        JsonArray files = new JsonArray();
        files.add(file);
        return files;
    }

    private static JsonObject control(JsonObject sheet, String controlId) {
        for (JsonElement control : Worksheets.controls(sheet)) {
            if (control.getAsJsonObject().get("controlId").getAsString().equals(controlId)) {
                return control.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The record as a list shows it: its fields, its creator, owner and last editor as member
     * fields are (JSON text of a list of their cards), then who may do what with it.
     */
    private String text(JsonObject row) {
        JsonObject copy = row.deepCopy();
        copy.remove("master");
        copy.addProperty("wsid", Tasks.text(row, "worksheetId"));
        for (String account : new String[]{"caid", "ownerid", "uaid"}) {
            JsonElement card = row.has(account) ? mApi.cardOf(Tasks.text(row, account)) : JsonNull.INSTANCE;
            copy.addProperty(account, card.isJsonNull() ? "[]" : "[" + card + "]");
        }
        for (String right : new String[]{"allowedit", "allowdelete", "allowshare", "allowprint"}) {
            copy.addProperty(right, true);
        }
        return copy.toString();
    }

    /** WorkSheetRecordHistoryEntity: {"data": [row texts], "count", "resultCode"} (and the worksheet's template). */
    private JsonObject page(List<JsonObject> rows, int count, JsonObject sheet) {
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) {
            data.add(new JsonPrimitive(text(row)));
        }
        JsonObject page = new JsonObject();
        page.add("data", data);
        page.addProperty("count", count);
        page.addProperty("resultCode", 1);
        if (sheet != null) {
            Worksheets.controls(sheet);
            page.add("template", sheet.get("template"));
            page.add("templateId", sheet.getAsJsonObject("template").get("templateId"));
        }
        return page;
    }

    private void count(JsonObject sheet) {
        String id = Tasks.text(sheet, "id");
        sheet.addProperty("count", mStore.list(KIND, row -> id.equals(Tasks.text(row, "worksheetId"))
                && row.get("status").getAsInt() == 1).size());
    }

    /**
     * Every row query of the views: the records of "worksheetId" in the "status" asked (1 when
     * none; 9 the recycle bin), with "keywords" in a value, passing the view's filters and the sent
     * filterControls, fastFilter and navgroupFilters, sorted by sortControls (else the view's sort,
     * else newest first), by pageIndex (from 1) and pageSize; the calendar's between begin and end.
     */
    private JsonElement list(Api.Call call) throws Api.ApiError {
        JsonObject sheet = mSheets.sheet(call.get("worksheetId"));
        List<JsonObject> rows = query(call, sheet);
        int size = call.getInt("pageSize", 20);
        int from = Math.min(rows.size(), (Math.max(1, call.getInt("pageIndex", 1)) - 1) * size);
        JsonObject page = page(rows.subList(from, Math.min(rows.size(), from + size)), rows.size(),
                "true".equals(call.get("isGetWorksheet")) ? sheet : null);
        if ("true".equals(call.get("isGetWorksheet"))) {
            page.add("worksheet", mSheets.detail(sheet, call));
        }
        return page;
    }

    /**
     * GetWorkSheetRecordHistory: for a board or Gantt view ("viewId" of viewType 1 or 5; the
     * record search over it asks so) the records grouped as the board's stages, else list's.
     */
    private JsonElement records(Api.Call call) throws Api.ApiError {
        JsonObject view = view(mSheets.sheet(call.get("worksheetId")), call.get("viewId"));
        int type = view == null || !view.has("viewType") ? 0 : view.get("viewType").getAsInt();
        return type == 1 || type == 5 ? stages(call) : list(call);
    }

    /**
     * The hierarchy view: its records, each with its parent "pid" (the record that the view's
     * relation field, viewControl, names) and "childrenids" (JSON text of the ids of the records
     * that name it there); with "groupFilters" (parent ids, comma separated) their children alone;
     * with the worksheet's template when "isGetWorksheet".
     */
    private JsonElement layers(Api.Call call) throws Api.ApiError {
        JsonObject sheet = mSheets.sheet(call.get("worksheetId"));
        JsonObject view = view(sheet, call.get("viewId"));
        String by = view == null ? null : Tasks.text(view, "viewControl");
        String parents = call.get("groupFilters");
        List<JsonObject> rows = query(call, sheet);
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject copy = row.deepCopy();
            List<String> up = by == null ? List.of() : linked(row, by);
            JsonArray children = new JsonArray();
            for (JsonObject other : rows) {
                if (by != null && linked(other, by).contains(Tasks.text(row, "rowid"))) {
                    children.add(Tasks.text(other, "rowid"));
                }
            }
            copy.addProperty("pid", up.isEmpty() ? "" : up.get(0));
            copy.addProperty("childrenids", children.toString());
            if (parents == null || parents.isEmpty() || List.of(parents.split(",")).contains(Tasks.text(copy, "pid"))) {
                shown.add(copy);
            }
        }
        int size = call.getInt("pageSize", 20);
        int from = Math.min(shown.size(), (Math.max(1, call.getInt("pageIndex", 1)) - 1) * size);
        return page(shown.subList(from, Math.min(shown.size(), from + size)), shown.size(),
                "true".equals(call.get("isGetWorksheet")) ? sheet : null);
    }

    /** The records of the call's worksheet, view, status, keywords, filters and dates, sorted. */
    private List<JsonObject> query(Api.Call call, JsonObject sheet) {
        String sheetId = Tasks.text(sheet, "id");
        int status = call.getInt("status", 1);
        String keywords = call.get("keywords");
        JsonObject view = view(sheet, call.get("viewId"));
        List<JsonObject> filters = new ArrayList<>();
        if (view != null) {
            for (JsonElement filter : view.getAsJsonArray("filters")) {
                filters.add(filter.getAsJsonObject());
            }
        }
        for (String sent : new String[]{"filterControls", "fastFilter", "navgroupFilters"}) {
            filters.addAll(Worksheets.parse(call.get(sent)));
        }
        List<JsonObject> rows = mStore.list(KIND, row -> sheetId.equals(Tasks.text(row, "worksheetId"))
                && row.get("status").getAsInt() == (status == 9 || status == 21 ? status : 1)
                && (keywords == null || matches(sheet, row, keywords)) && Filters.pass(row, filters));
        if (call.get("begin") != null && view != null) {
            String begin = call.get("begin");
            String end = call.get("end");
            String dateId = Filters.calendarControl(view, sheet);
            rows.removeIf(row -> {
                String date = Tasks.text(row, dateId);
                return date == null || date.isEmpty() || date.compareTo(begin) < 0 || end != null && date.substring(0, Math.min(date.length(), end.length())).compareTo(end) > 0;
            });
        }
        sort(rows, Worksheets.parse(call.get("sortControls")), view);
        return rows;
    }

    /**
     * The kanban: the records of the view grouped by its field (viewControl), one stage
     * (WorkSheetRowStage: key, name, totalNum, sort, rows) a choice of an option field, a member of
     * a member field (its account id, named by its card as JSON text), else one a value held, and
     * "-1" for none; a page of each, or of the stage "kanbanKey" alone; "count" the records in them.
     */
    private JsonElement stages(Api.Call call) throws Api.ApiError {
        JsonObject sheet = mSheets.sheet(call.get("worksheetId"));
        JsonObject view = view(sheet, call.get("viewId"));
        String by = view == null ? null : Tasks.text(view, "viewControl");
        JsonObject field = by == null ? null : control(sheet, by);
        Map<String, String> names = new java.util.LinkedHashMap<>();
        if (field != null && field.has("options")) {
            for (JsonElement option : field.getAsJsonArray("options")) {
                names.put(Tasks.text(option.getAsJsonObject(), "key"), Tasks.text(option.getAsJsonObject(), "value"));
            }
        }
        Map<String, List<JsonObject>> grouped = new java.util.LinkedHashMap<>();
        names.keySet().forEach(key -> grouped.put(key, new ArrayList<>()));
        grouped.put("-1", new ArrayList<>());
        boolean members = field != null && field.get("type").getAsInt() == 26;
        for (JsonObject row : query(call, sheet)) {
            String value = by == null ? null : Tasks.text(row, by);
            String key = "-1";
            if (members) {
                for (JsonObject member : Worksheets.parse(value)) {
                    key = Tasks.text(member, "account_id");
                    names.put(key, mApi.cardOf(key).toString());
                }
            } else {
                for (String option : names.keySet()) {
                    if (value != null && value.contains("\"" + option + "\"")) {
                        key = option;
                    }
                }
                if (names.isEmpty() && value != null && !value.isEmpty()) {
                    key = value;
                    names.put(value, value);
                }
            }
            grouped.computeIfAbsent(key, k -> new ArrayList<>()).add(row);
        }
        JsonArray data = new JsonArray();
        int size = call.getInt("pageSize", 20);
        int from = (Math.max(1, call.getInt("pageIndex", 1)) - 1) * size;
        int sort = 0;
        int count = 0;
        for (Map.Entry<String, List<JsonObject>> stage : grouped.entrySet()) {
            if (call.get("kanbanKey") != null && !call.get("kanbanKey").equals(stage.getKey())) {
                continue;
            }
            List<JsonObject> rows = stage.getValue();
            count += rows.size();
            JsonObject group = new JsonObject();
            group.addProperty("key", stage.getKey());
            group.addProperty("name", names.getOrDefault(stage.getKey(), ""));
            group.addProperty("totalNum", rows.size());
            group.addProperty("type", field == null ? 0 : field.get("type").getAsInt());
            group.addProperty("sort", sort++);
            JsonArray texts = new JsonArray();
            for (JsonObject row : rows.subList(Math.min(rows.size(), from), Math.min(rows.size(), from + size))) {
                texts.add(text(row));
            }
            group.add("rows", texts);
            data.add(group.toString());
        }
        JsonObject page = new JsonObject();
        page.add("data", data);
        page.addProperty("count", count);
        page.addProperty("resultCode", 1);
        return page;
    }

    /**
     * The counts of the view's navigation group ("chartid" names the view): for its field
     * (navGroup's first controlId), how many of the records passing the sent filters and keywords
     * hold each choice or value ({key, count}).
     */
    private JsonElement navGroup(Api.Call call) throws Api.ApiError {
        JsonObject sheet = mSheets.sheet(call.get("worksheetId"));
        JsonObject view = view(sheet, call.get("chartid"));
        JsonArray counts = new JsonArray();
        if (view == null || !view.has("navGroup") || view.getAsJsonArray("navGroup").size() == 0) {
            return counts;
        }
        String by = Tasks.text(view.getAsJsonArray("navGroup").get(0).getAsJsonObject(), "controlId");
        JsonObject field = control(sheet, by);
        Map<String, Integer> found = new java.util.LinkedHashMap<>();
        if (field != null && field.has("options")) {
            for (JsonElement option : field.getAsJsonArray("options")) {
                found.put(Tasks.text(option.getAsJsonObject(), "key"), 0);
            }
        }
        Api.Call query = new Api.Call(new java.util.HashMap<>(call.params), call.body);
        query.user = call.user;
        query.params.put("viewId", call.get("chartid"));
        query.params.put("fastFilter", call.get("fastFilters"));
        for (JsonObject row : query(query, sheet)) {
            String value = Tasks.text(row, by);
            if (value == null || value.isEmpty()) {
                continue;
            }
            boolean option = false;
            for (String key : found.keySet()) {
                if (value.contains("\"" + key + "\"")) {
                    found.put(key, found.get(key) + 1);
                    option = true;
                }
            }
            if (!option) {
                found.merge(value, 1, Integer::sum);
            }
        }
        found.forEach((key, count) -> {
            JsonObject one = new JsonObject();
            one.addProperty("key", key);
            one.addProperty("count", String.valueOf(count));
            counts.add(one);
        });
        return counts;
    }

    /** Whether a value of the record's fields holds the keywords. */
    private static boolean matches(JsonObject sheet, JsonObject row, String keywords) {
        for (JsonElement control : Worksheets.controls(sheet)) {
            String value = Tasks.text(row, control.getAsJsonObject().get("controlId").getAsString());
            if (value != null && value.contains(keywords)) {
                return true;
            }
        }
        return false;
    }

    static JsonObject view(JsonObject sheet, String viewId) {
        if (viewId != null && sheet.has("views")) {
            for (JsonElement view : sheet.getAsJsonArray("views")) {
                if (viewId.equals(Tasks.text(view.getAsJsonObject(), "viewId"))) {
                    return view.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static void sort(List<JsonObject> rows, List<JsonObject> sorts, JsonObject view) {
        if (sorts.isEmpty() && view != null && Tasks.text(view, "sortCid") != null) {
            JsonObject sort = new JsonObject();
            sort.add("controlId", view.get("sortCid"));
            sort.addProperty("isAsc", view.get("sortType").getAsInt() == 2);
            sorts.add(sort);
        }
        Comparator<JsonObject> order = (a, b) -> 0;
        for (JsonObject sort : sorts) {
            String controlId = Tasks.text(sort, sort.has("controlid") ? "controlid" : "controlId");
            Comparator<JsonObject> by = (a, b) -> Filters.compare(Tasks.text(a, controlId), Tasks.text(b, controlId));
            order = order.thenComparing("true".equals(Tasks.text(sort, "isAsc")) ? by : by.reversed());
        }
        // Kept in the order made: records made in the same second come newest first in a list sorted newest first.
        if (sorts.isEmpty() || !"true".equals(Tasks.text(sorts.get(0), "isAsc"))) {
            Collections.reverse(rows);
        }
        rows.sort(order);
    }

    /** RowDetailData: the worksheet's fields, each with the record's value, and the record's people and rights; resultCode 4 when it is gone. */
    private JsonElement detail(Api.Call call) throws Api.ApiError {
        JsonObject row = mStore.get(KIND, call.get("rowId"));
        JsonObject detail = new JsonObject();
        if (row == null || row.get("status").getAsInt() == 9) {
            detail.addProperty("resultCode", 4);
            return detail;
        }
        JsonObject sheet = mSheets.sheet(Tasks.text(row, "worksheetId"));
        JsonArray controls = mSheets.named(Worksheets.controls(sheet).deepCopy());
        for (JsonElement control : controls) {
            JsonObject field = control.getAsJsonObject();
            field.add("value", row.get(field.get("controlId").getAsString()));
        }
        detail.addProperty("resultCode", 1);
        detail.addProperty("isPermission", true);
        detail.add("rowId", row.get("rowid"));
        detail.add("worksheetId", row.get("worksheetId"));
        detail.add("projectId", sheet.get("projectId"));
        detail.add("groupId", sheet.get("groupId"));
        detail.add("entityName", sheet.get("entityName"));
        detail.add("receiveControls", controls);
        detail.add("createTime", row.get("ctime"));
        detail.add("updateTime", row.get("utime"));
        detail.add("ownerAccount", mApi.cardOf(Tasks.text(row, "ownerid")));
        detail.add("createAccount", mApi.cardOf(Tasks.text(row, "caid")));
        detail.add("editAccount", mApi.cardOf(Tasks.text(row, "uaid")));
        JsonObject view = view(sheet, call.get("viewId"));
        detail.add("view", view);
        // Whether the record is (still) among those its view shows (GetRowByIdCheckView).
        List<JsonObject> filters = new ArrayList<>();
        for (JsonElement filter : view == null ? new JsonArray() : view.getAsJsonArray("filters")) {
            filters.add(filter.getAsJsonObject());
        }
        detail.addProperty("isViewData", Filters.pass(row, filters));
        // Shared by link (2) or not (1): Sharing's EditWorksheetRowShareRange.
        detail.addProperty("shareRange", row.has("shareRange") ? row.get("shareRange").getAsInt() : 1);
        for (String right : new String[]{"allowEdit", "allowShare", "allowDelete", "allowPrint"}) {
            detail.addProperty(right, true);
        }
        return detail;
    }

    /** UpdateWorksheetRow: the sent receiveControls' values set on the record; the record's text back. */
    private JsonElement update(Api.Call call) throws Api.ApiError {
        JsonObject sheet = mSheets.sheet(call.get("worksheetId"));
        JsonObject row = mStore.get(KIND, call.get("rowId"));
        if (row == null || row.get("status").getAsInt() == 9) {
            throw new Api.ApiError(10000, "no such record");
        }
        log(sheet, row, call.userId(), "changed " + String.join(", ", write(sheet, row, call.get("receiveControls"), call.userId())) + " of");
        return new JsonPrimitive(text(row));
    }

    /** The batch edit: the sent cells set on each record of "rowIds" (comma separated). */
    private JsonElement updateMany(Api.Call call) throws Api.ApiError {
        JsonObject sheet = mSheets.sheet(call.get("worksheetId"));
        for (JsonElement id : Api.split(call.get("rowIds"))) {
            JsonObject row = mStore.get(KIND, id.getAsString());
            if (row != null && Tasks.text(sheet, "id").equals(Tasks.text(row, "worksheetId"))) {
                log(sheet, row, call.userId(), "changed " + String.join(", ", write(sheet, row, call.get("cells"), call.userId())) + " of");
            }
        }
        return new JsonPrimitive(true);
    }

    /**
     * The records of "rowIds" (comma separated) of "worksheetid" that are in the status "from"
     * moved to "to" (0: removed for good); ResultCountEntity {successCount}.
     */
    private JsonElement status(Api.Call call, int from, int to) throws Api.ApiError {
        String worksheetId = call.get("worksheetid") != null ? call.get("worksheetid") : call.get("worksheetId");
        JsonObject sheet = mSheets.sheet(worksheetId);
        int done = 0;
        for (JsonElement id : Api.split(call.get("rowIds"))) {
            JsonObject row = mStore.get(KIND, id.getAsString());
            if (row == null || !Tasks.text(sheet, "id").equals(Tasks.text(row, "worksheetId")) || row.get("status").getAsInt() != from) {
                continue;
            }
            if (to == 0) {
                mStore.remove(KIND, id.getAsString());
            } else {
                row.addProperty("status", to);
            }
            log(sheet, row, call.userId(), to == 9 ? "deleted" : to == 1 ? "restored" : "removed");
            done++;
        }
        count(sheet);
        JsonObject answer = new JsonObject();
        answer.addProperty("successCount", done);
        return answer;
    }

    // ---- related records ----

    /**
     * The records related to a record's field "conId": for a relation field those its value
     * names ([{sid, name}]), for a sub-table the records made under it; "keywords" in their
     * values, by pageIndex and pageSize; with the related worksheet when "isGetWorksheet".
     */
    private JsonElement related(Api.Call call) throws Api.ApiError {
        JsonObject sheet = mSheets.sheet(call.get("worksheetId"));
        JsonObject row = record(sheet, call.get("rowId"));
        JsonObject field = control(sheet, call.get("conId"));
        if (field == null) {
            throw new Api.ApiError(10000, "no such field");
        }
        JsonObject source = mSheets.sheet(Tasks.text(field, "dataSource"));
        List<JsonObject> rows = new ArrayList<>();
        if (field.get("type").getAsInt() == 34) {
            rows = subRows(row, call.get("conId"));
        } else {
            for (String id : linked(row, call.get("conId"))) {
                JsonObject other = mStore.get(KIND, id);
                if (other != null && other.get("status").getAsInt() == 1) {
                    rows.add(other);
                }
            }
        }
        String keywords = call.get("keywords");
        rows.removeIf(other -> keywords != null && !matches(source, other, keywords));
        int size = call.getInt("pageSize", 20);
        int from = Math.min(rows.size(), (Math.max(1, call.getInt("pageIndex", 1)) - 1) * size);
        boolean withSheet = "true".equals(call.get("isGetWorksheet"));
        JsonObject page = page(rows.subList(from, Math.min(rows.size(), from + size)), rows.size(), withSheet ? source : null);
        if (withSheet) {
            page.add("worksheet", mSheets.detail(source, call));
        }
        return page;
    }

    /** The record of that id in the worksheet (not in the recycle bin), or 10000. */
    private JsonObject record(JsonObject sheet, String rowId) throws Api.ApiError {
        JsonObject row = mStore.get(KIND, rowId);
        if (row == null || !Tasks.text(sheet, "id").equals(Tasks.text(row, "worksheetId")) || row.get("status").getAsInt() == 9) {
            throw new Api.ApiError(10000, "no such record");
        }
        return row;
    }

    /** The ids of the records a relation field's value names. */
    private static List<String> linked(JsonObject row, String controlId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject link : Worksheets.parse(Tasks.text(row, controlId))) {
            ids.add(Tasks.text(link, "sid"));
        }
        return ids;
    }

    /**
     * UpdateRowRelationRows: the records "rowIds" (comma separated) of the field's worksheet
     * linked to the record's relation field "conId" ("isAdd") or unlinked; each link keeps the
     * related record's title as its name.
     */
    private JsonElement relate(Api.Call call) throws Api.ApiError {
        JsonObject sheet = mSheets.sheet(call.get("worksheetId"));
        JsonObject row = record(sheet, call.get("rowid"));
        String conId = call.get("conId");
        JsonObject field = control(sheet, conId);
        if (field == null || field.get("type").getAsInt() != 29) {
            throw new Api.ApiError(10000, "no such relation field");
        }
        JsonObject source = mSheets.sheet(Tasks.text(field, "dataSource"));
        List<String> ids = linked(row, conId);
        for (JsonElement id : Api.split(call.get("rowIds"))) {
            ids.remove(id.getAsString());
            if ("true".equals(call.get("isAdd"))) {
                record(source, id.getAsString());
                ids.add(id.getAsString());
            }
        }
        if ("1".equals(Tasks.text(field, "enumDefault")) && ids.size() > 1) {
            ids = ids.subList(ids.size() - 1, ids.size());
        }
        JsonArray links = new JsonArray();
        for (String id : ids) {
            JsonObject link = new JsonObject();
            link.addProperty("sid", id);
            link.addProperty("name", title(source, mStore.get(KIND, id)));
            links.add(link);
        }
        row.addProperty(conId, links.toString());
        row.addProperty("utime", LocalServer.now());
        row.addProperty("uaid", call.userId());
        log(sheet, row, call.userId(), "changed " + Tasks.text(field, "controlName") + " of");
        return new JsonPrimitive(true);
    }

    /** The value of the record's title field. */
    static String title(JsonObject sheet, JsonObject row) {
        for (JsonElement control : Worksheets.controls(sheet)) {
            if ("1".equals(Tasks.text(control.getAsJsonObject(), "attribute"))) {
                String value = Tasks.text(row, Tasks.text(control.getAsJsonObject(), "controlId"));
                return value == null ? "" : value;
            }
        }
        return "";
    }

    // ---- logs ----

    /** Logs what the account did to the record: "<name> <what> <the record's title>". */
    private void log(JsonObject sheet, JsonObject row, String accountId, String what) {
        JsonObject log = new JsonObject();
        String id = LocalServer.uuid();
        String rowId = Tasks.text(row, "rowid");
        JsonObject user = mStore.get("users", accountId);
        log.addProperty("id", id);
        log.add("worksheetId", sheet.get("id"));
        log.addProperty("entityId", rowId);
        log.add("templateId", sheet.getAsJsonObject("template").get("templateId"));
        log.addProperty("rowId", rowId);
        log.addProperty("accountId", accountId);
        log.addProperty("message", (user == null ? accountId : Tasks.text(user, "fullname")) + " " + what + " " + title(sheet, row));
        log.addProperty("type", 1);
        log.addProperty("createTime", LocalServer.now());
        log.addProperty("cTime", LocalServer.now());
        mStore.put("worksheetLogs", id, log);
    }

    /**
     * mobileLog?access_token&worksheetId&rowId&getLogParams: a record's log page, which the web
     * front-end draws (a host, not rebuilt); this plain stand-in lists what was done to the record,
     * newest first, one line each (its message and its time, shown in the viewer's zone as the app
     * shows the server's GMT+8 times).
     */
    static void logPage(Store store, HttpExchange exchange) throws IOException {
        Map<String, String> params = LocalServer.params(exchange, LocalServer.readBody(exchange));
        StringBuilder lines = new StringBuilder();
        if (store.accessTokens.get(String.valueOf(params.get("access_token"))) == null) {
            lines.append("<p>This log cannot be opened.</p>");
        } else {
            List<JsonObject> logs = store.list("worksheetLogs", log -> String.valueOf(params.get("worksheetId")).equals(Tasks.text(log, "worksheetId"))
                    && String.valueOf(params.get("rowId")).equals(Tasks.text(log, "rowId")));
            Collections.reverse(logs);
            for (JsonObject log : logs) {
                lines.append("<div class=\"log\">").append(Reports.escape(Tasks.text(log, "message")))
                        .append(" ").append(shown(Tasks.text(log, "createTime"))).append("</div>");
            }
        }
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Log</title></head><body>" + lines + "</body></html>";
        LocalServer.send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** A time the server keeps (GMT+8) as the page shows it: to the minute, in the viewer's zone. */
    private static String shown(String time) {
        SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        server.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(server.parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    /** The worksheet's logs (or one record's, "rowId"), newest first, by pageIndex and pageSize. */
    private JsonElement logs(Api.Call call) throws Api.ApiError {
        String sheetId = Tasks.text(mSheets.sheet(call.get("worksheetId")), "id");
        String rowId = call.get("rowId");
        List<JsonObject> logs = mStore.list("worksheetLogs", log -> sheetId.equals(Tasks.text(log, "worksheetId"))
                && (rowId == null || rowId.equals(Tasks.text(log, "rowId"))));
        Collections.reverse(logs);
        int size = call.getInt("pageSize", 20);
        int from = Math.min(logs.size(), (Math.max(1, call.getInt("pageIndex", 1)) - 1) * size);
        return LocalServer.array(logs.subList(from, Math.min(logs.size(), from + size)));
    }
}
