package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Worksheet views for the local stand-in for the app's server (IWorksheetService): a worksheet's
 * views are kept in its record (kind "worksheets") as "views", in their order, each as
 * WorkSheetView reads it: {viewId, worksheetId, name, viewType (0 table, 1 board, 2 hierarchy,
 * 3 gallery, 4 calendar), sortCid, sortType, controls (hidden field ids), filters, moreSort,
 * coverCid, coverType, customDisplay, displayControls, showControlName, viewControl (the field a
 * board groups by), advancedSetting (card, cover and calendar settings), unRead, createAccountId}.
 */
class Views {

    private final Store mStore;

    Views(LocalServer server, Api api) {
        mStore = server.store;
        api.route("V1/Worksheet/GetWorkSheetViews", call -> views(sheet(call.get("worksheetId"))));
        api.route("V1/Worksheet/SaveWorksheetView", this::save);
        api.route("V1/Worksheet/CopyWorksheetView", call -> {
            JsonObject sheet = sheetOf(call.get("viewId"));
            JsonObject view = view(sheet, call.get("viewId"));
            JsonObject copy = new JsonParser().parse(view.toString()).getAsJsonObject();
            copy.addProperty("viewId", LocalServer.uuid());
            copy.addProperty("name", Tasks.text(view, "name") + "-copy");
            copy.addProperty("createAccountId", call.userId());
            JsonArray views = views(sheet);
            JsonArray copied = new JsonArray();
            for (JsonElement each : views) {
                copied.add(each);
                if (each == view) {
                    copied.add(copy);
                }
            }
            sheet.add("views", copied);
            return copy;
        });
        api.route("V1/Worksheet/DeleteWorksheetView", call -> {
            // A worksheet keeps at least one view.
            JsonObject sheet = sheetOf(call.get("viewId"));
            JsonArray views = views(sheet);
            if (views.size() < 2) {
                throw new Api.ApiError(10000, "a worksheet keeps one view");
            }
            views.remove(view(sheet, call.get("viewId")));
            return new JsonPrimitive(true);
        });
        api.route("V1/Worksheet/SortWorksheetView", call -> {
            // The views in the order of the ids sent; those not named keep their place after them.
            JsonObject sheet = sheet(call.get("worksheetId"));
            JsonArray sorted = new JsonArray();
            for (JsonElement id : Api.split(call.get("viewIds"))) {
                sorted.add(view(sheet, id.getAsString()));
            }
            for (JsonElement view : views(sheet)) {
                if (!sorted.contains(view)) {
                    sorted.add(view);
                }
            }
            sheet.add("views", sorted);
            return new JsonPrimitive(true);
        });
    }

    private JsonObject sheet(String id) throws Api.ApiError {
        JsonObject sheet = mStore.get("worksheets", id);
        if (sheet == null) {
            throw new Api.ApiError(10000, "no such worksheet");
        }
        return sheet;
    }

    static JsonArray views(JsonObject sheet) {
        if (!sheet.has("views")) {
            sheet.add("views", new JsonArray());
        }
        return sheet.getAsJsonArray("views");
    }

    private static JsonObject view(JsonObject sheet, String viewId) throws Api.ApiError {
        for (JsonElement view : views(sheet)) {
            if (Tasks.text(view.getAsJsonObject(), "viewId").equals(viewId)) {
                return view.getAsJsonObject();
            }
        }
        throw new Api.ApiError(10000, "no such view");
    }

    /** The worksheet that has the view. */
    private JsonObject sheetOf(String viewId) throws Api.ApiError {
        for (JsonObject sheet : mStore.list("worksheets", sheet -> sheet.has("views"))) {
            for (JsonElement view : sheet.getAsJsonArray("views")) {
                if (Tasks.text(view.getAsJsonObject(), "viewId").equals(viewId)) {
                    return sheet;
                }
            }
        }
        throw new Api.ApiError(10000, "no such view");
    }

    /** A new view (no viewId) added after the others, or the sent settings of one kept. */
    private synchronized JsonElement save(Api.Call call) throws Api.ApiError {
        JsonObject sheet = sheet(call.get("worksheetId"));
        if (call.get("name") == null) {
            throw new Api.ApiError(10000, "name missing");
        }
        JsonObject view;
        if (call.get("viewId") == null) {
            view = new JsonObject();
            view.addProperty("viewId", LocalServer.uuid());
            view.add("worksheetId", sheet.get("id"));
            view.addProperty("createAccountId", call.userId());
            views(sheet).add(view);
        } else {
            view = view(sheet, call.get("viewId"));
        }
        view.addProperty("name", call.get("name"));
        view.addProperty("viewType", call.getInt("viewType", 0));
        view.addProperty("sortType", call.getInt("sortType", 0));
        view.addProperty("coverType", call.getInt("coverType", 0));
        for (String[] field : new String[][]{{"sortCid", "sortCid"}, {"coverCid", "coverCid"}, {"viewControl", "viewControl"}}) {
            view.addProperty(field[1], call.get(field[0]));
        }
        for (String[] field : new String[][]{{"unRead", "unRead"}, {"isCustomDisplay", "customDisplay"}, {"showControlName", "showControlName"}}) {
            view.addProperty(field[1], Boolean.parseBoolean(call.get(field[0])));
        }
        view.add("controls", Api.split(call.get("hideControlIds")));
        view.add("displayControls", Api.split(call.get("displayControls")));
        view.add("filters", json(call.get("filters"), new JsonArray()));
        view.add("moreSort", json(call.get("moreSort"), new JsonArray()));
        view.add("advancedSetting", json(call.get("advancedSetting"), new JsonObject()));
        return view;
    }

    /**
     * mobileGunter?appId&worksheetId&viewId&access_token: the Gantt view's page, which the web
     * front-end draws (a host, not rebuilt); this plain stand-in draws one bar a record, from the
     * view's begin date field (advancedSetting "begindate") to its end date field ("enddate"),
     * 20 pixels a day from the earliest begin, in the order of their begin.
     */
    static void ganttPage(Store store, HttpExchange exchange) throws IOException {
        Map<String, String> params = LocalServer.params(exchange, LocalServer.readBody(exchange));
        JsonObject sheet = store.get("worksheets", String.valueOf(params.get("worksheetId")));
        JsonObject view = sheet == null ? null : WorksheetRows.view(sheet, params.get("viewId"));
        StringBuilder bars = new StringBuilder();
        if (store.accessTokens.get(String.valueOf(params.get("access_token"))) == null || view == null) {
            bars.append("<p>This view cannot be opened.</p>");
        } else {
            JsonObject setting = view.has("advancedSetting") ? view.getAsJsonObject("advancedSetting") : new JsonObject();
            String begin = Tasks.text(setting, "begindate");
            String end = Tasks.text(setting, "enddate");
            List<JsonObject> rows = store.list(WorksheetRows.KIND, row -> Tasks.text(sheet, "id").equals(Tasks.text(row, "worksheetId"))
                    && row.get("status").getAsInt() == 1 && day(row, begin) != null);
            rows.sort(Comparator.comparing(row -> day(row, begin)));
            for (JsonObject row : rows) {
                LocalDate from = day(row, begin);
                LocalDate to = day(row, end) == null || day(row, end).isBefore(from) ? from : day(row, end);
                bars.append("<div class=\"bar\" style=\"margin-left:").append(ChronoUnit.DAYS.between(day(rows.get(0), begin), from) * 20)
                        .append("px;width:").append((ChronoUnit.DAYS.between(from, to) + 1) * 20).append("px;background:#2196F3\">")
                        .append(WorksheetRows.title(sheet, row).replace("<", "&lt;")).append(" ").append(from).append(" ").append(to).append("</div>");
            }
        }
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Gantt</title></head><body>" + bars + "</body></html>";
        LocalServer.send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** The day a record's date field holds, or null. */
    private static LocalDate day(JsonObject row, String controlId) {
        String value = controlId == null ? null : Tasks.text(row, controlId);
        return value == null || value.length() < 10 ? null : LocalDate.parse(value.substring(0, 10));
    }

    private static JsonElement json(String text, JsonElement otherwise) {
        return text == null ? otherwise : new JsonParser().parse(text);
    }
}
