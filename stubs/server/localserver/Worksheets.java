package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.List;

/**
 * Worksheets and their records for the local stand-in for the app's server (IWorksheetService):
 * a worksheet as WorkSheet reads it (id, name, projectId, chargeAccount, count), listed by
 * company as WorkSheetData ({projectId, name, worksheets}); a record is the row that
 * AddWorksheetRow is sent ("cells": [{controlId, type, value}]) kept as {rowid, ctime, utime,
 * caid, ownerid, and each controlId with its value}; the record history answers each row as
 * JSON text (WorkSheetRecordHistoryEntity "data" is a list of texts), the row detail as
 * RowDetailData with the row's cells as its receiveControls.
 */
class Worksheets {

    private final LocalServer mServer;
    private final Store mStore;
    private final Api mApi;

    Worksheets(LocalServer server, Api api) {
        mServer = server;
        mStore = server.store;
        mApi = api;
        api.route("V1/Worksheet/AddWorkSheet", this::add);
        api.route("V1/Worksheet/GetWorkSheets", this::sheets);
        api.route("V1/Worksheet/AddWorksheetRow", this::addRow);
        api.route("V1/Worksheet/GetWorkSheetRecordHistory", this::history);
        api.route("V1/Worksheet/GetRowById", this::row);
        api.route("V1/Worksheet/DeleteWorksheet", call -> {
            mStore.remove("worksheets", sheet(call.get("worksheetId")).get("id").getAsString());
            return null;
        });
    }

    private JsonElement add(Api.Call call) throws Api.ApiError {
        if (call.get("name") == null) {
            throw new Api.ApiError(10000, "name missing");
        }
        JsonObject sheet = new JsonObject();
        String id = LocalServer.uuid();
        sheet.addProperty("id", id);
        sheet.addProperty("name", call.get("name"));
        sheet.addProperty("projectId", call.get("projectId"));
        JsonObject company = mStore.get("companies", call.get("projectId"));
        sheet.add("projectName", company == null ? null : company.get("companyName"));
        sheet.add("chargeAccount", mApi.card(call.user));
        sheet.addProperty("owner_id", call.userId());
        sheet.addProperty("btnName", "");
        sheet.addProperty("count", 0);
        mStore.put("worksheets", id, sheet);
        return sheet;
    }

    private JsonObject sheet(String id) throws Api.ApiError {
        JsonObject sheet = mStore.get("worksheets", id);
        if (sheet == null) {
            throw new Api.ApiError(10000, "no such worksheet");
        }
        return sheet;
    }

    /** The worksheets of the user's companies (or of "projectId"), by company, "name" in their names. */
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
            List<JsonObject> sheets = mStore.list("worksheets", sheet -> company.equals(Tasks.text(sheet, "projectId"))
                    && (name == null || Tasks.text(sheet, "name").contains(name)));
            JsonObject group = new JsonObject();
            group.addProperty("projectId", company);
            JsonObject stored = mStore.get("companies", company);
            group.add("name", stored == null ? null : stored.get("companyName"));
            group.add("worksheets", LocalServer.array(sheets));
            answer.add(group);
        }
        return answer;
    }

    private JsonElement addRow(Api.Call call) throws Api.ApiError {
        JsonObject sheet = sheet(call.get("worksheetId"));
        JsonObject row = new JsonObject();
        String id = LocalServer.uuid();
        row.addProperty("rowid", id);
        row.addProperty("worksheetId", Tasks.text(sheet, "id"));
        row.addProperty("ctime", LocalServer.now());
        row.addProperty("utime", LocalServer.now());
        row.addProperty("caid", call.userId());
        row.addProperty("ownerid", call.userId());
        JsonArray cells = call.get("cells") == null ? new JsonArray() : new JsonParser().parse(call.get("cells")).getAsJsonArray();
        row.add("cells", cells);
        for (JsonElement cell : cells) {
            JsonObject control = cell.getAsJsonObject();
            row.add(control.get("controlId").getAsString(), control.get("value"));
        }
        mStore.put("rows", id, row);
        sheet.addProperty("count", sheet.get("count").getAsInt() + 1);
        return page(List.of(row), 1);
    }

    /** WorkSheetRecordHistoryEntity: {"data": [row texts], "count", "resultCode"}. */
    private static JsonObject page(List<JsonObject> rows, int count) {
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject copy = new JsonParser().parse(row.toString()).getAsJsonObject();
            copy.remove("cells");
            data.add(new JsonPrimitive(copy.toString()));
        }
        JsonObject page = new JsonObject();
        page.add("data", data);
        page.addProperty("count", count);
        page.addProperty("resultCode", 1);
        return page;
    }

    /** The records of the worksheet "worksheetId", newest first, "keywords" in a value, by pageIndex (from 1) and pageSize. */
    private JsonElement history(Api.Call call) throws Api.ApiError {
        String sheetId = Tasks.text(sheet(call.get("worksheetId")), "id");
        String keywords = call.get("keywords");
        List<JsonObject> rows = mStore.list("rows", row -> sheetId.equals(Tasks.text(row, "worksheetId"))
                && (keywords == null || row.get("cells").toString().contains(keywords)));
        java.util.Collections.reverse(rows);
        int size = call.getInt("pageSize", 20);
        int from = Math.min(rows.size(), (Math.max(1, call.getInt("pageIndex", 1)) - 1) * size);
        return page(rows.subList(from, Math.min(rows.size(), from + size)), rows.size());
    }

    private JsonElement row(Api.Call call) throws Api.ApiError {
        JsonObject row = mStore.get("rows", call.get("rowId"));
        if (row == null) {
            JsonObject missing = new JsonObject();
            missing.addProperty("resultCode", 4);
            return missing;
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("resultCode", 1);
        detail.addProperty("isPermission", true);
        detail.add("rowId", row.get("rowid"));
        detail.add("worksheetId", row.get("worksheetId"));
        detail.add("receiveControls", row.get("cells"));
        detail.add("createTime", row.get("ctime"));
        detail.add("updateTime", row.get("utime"));
        detail.add("ownerAccount", mApi.cardOf(Tasks.text(row, "ownerid")));
        detail.add("createAccount", mApi.cardOf(Tasks.text(row, "caid")));
        detail.add("projectId", sheet(Tasks.text(row, "worksheetId")).get("projectId"));
        for (String right : new String[]{"allowEdit", "allowShare", "allowDelete"}) {
            detail.addProperty(right, true);
        }
        return detail;
    }
}
