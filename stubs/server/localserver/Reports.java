package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.time.temporal.IsoFields;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Worksheet reports (statistics) for the local stand-in for the app's server: the
 * {@code /report/report/...} paths of IWorksheetService, which lie outside /api/. Reports are
 * designed on the web front-end, so here they are kept records of kind "reports" (a test or the
 * seed puts them): {id, appId (the worksheet), name, reportType (1 bar, 2 line, 3 pie, 4 number),
 * ownerId (a personal report's owner; none for a public one), xControlId (the field that rows are
 * grouped by), yControlId (the field that is summed up; none: records are counted), normType
 * (1 sum, 2 max, 3 min, 4 average), particleSizeType (1 day, 2 week, 3 month: how dates are
 * grouped), rangeType, rangeValue, filterRangeId (the date field that the range is on; none: the
 * record's creation time)}. The figures are computed from the worksheet's records (WorksheetRows,
 * not those in the recycle bin or drafts) in the body's range and filters (Filters), the field
 * names read from the worksheet's template.
 */
class Reports {

    private static final ZoneId ZONE = ZoneId.of("GMT+8");

    private final Store mStore;

    Reports(LocalServer server, Api api) {
        mStore = server.store;
        api.route("report/report/list", this::list);
        api.route("report/report/get", this::get);
    }

    /** WorkSheetReportListData: the public (or, with isOwner, the user's own) reports of a worksheet by page, and the user's role. */
    private JsonElement list(Api.Call call) throws Api.ApiError {
        String sheetId = call.get("appId");
        JsonObject sheet = mStore.get("worksheets", sheetId);
        if (sheet == null) {
            throw new Api.ApiError(10000, "no such worksheet");
        }
        boolean own = Boolean.parseBoolean(call.get("isOwner"));
        List<JsonObject> reports = mStore.list("reports", report -> sheetId.equals(Tasks.text(report, "appId"))
                && (own ? call.userId().equals(Tasks.text(report, "ownerId")) : !report.has("ownerId")));
        int size = call.getInt("pageSize", 20);
        int from = Math.min(reports.size(), (Math.max(1, call.getInt("pageIndex", 1)) - 1) * size);
        JsonObject answer = new JsonObject();
        answer.add("reports", LocalServer.array(reports.subList(from, Math.min(reports.size(), from + size))));
        // RoleType: 1 the worksheet's charger, 2 an admin, 3 a member (notice members too), 0 none.
        int role = Worksheets.roleOf(sheet, call.userId());
        answer.addProperty("roleType", role == 5 ? 3 : role);
        return answer;
    }

    /**
     * WorkSheetReportDetail of the body's reportId, its figures computed from the rows in the
     * body's date range (rangeType, rangeValue) on its filterRangeId: the number of a number
     * report, or for the others the "map" of one series, each x value with its figure. A report
     * whose fields are no longer in the worksheet is answered with status 0 (not shown).
     */
    private JsonElement get(Api.Call call) throws Api.ApiError {
        return detail(mStore, new JsonParser().parse(new String(call.body, StandardCharsets.UTF_8)).getAsJsonObject());
    }

    /** The WorkSheetReportDetail that report/report/get answers for the asked (its body). */
    static JsonObject detail(Store store, JsonObject asked) throws Api.ApiError {
        JsonObject report = store.get("reports", Tasks.text(asked, "reportId"));
        if (report == null) {
            throw new Api.ApiError(10000, "no such report");
        }
        JsonObject sheet = store.get("worksheets", Tasks.text(report, "appId"));
        JsonObject detail = new JsonParser().parse(report.toString()).getAsJsonObject();
        detail.addProperty("reportId", Tasks.text(report, "id"));
        for (String field : new String[]{"filterRangeId", "particleSizeType", "rangeType", "rangeValue"}) {
            if (asked.has(field) && !asked.get(field).isJsonNull()) {
                detail.add(field, asked.get(field));
            }
        }
        String y = Tasks.text(report, "yControlId");
        String x = Tasks.text(report, "xControlId");
        JsonObject yControl = control(sheet, y);
        JsonObject xControl = control(sheet, x);
        boolean valid = sheet != null && (y == null || yControl != null) && (x == null || xControl != null);
        detail.addProperty("status", valid ? 1 : 0);
        if (!valid) {
            return detail;
        }
        int norm = y == null ? 0 : report.has("normType") ? report.get("normType").getAsInt() : 1;
        String yName = y == null ? "Records" : Tasks.text(yControl, "controlName");
        detail.addProperty("yaxisName", yName);
        detail.addProperty("normType", norm);
        JsonObject yAxis = new JsonObject();
        yAxis.addProperty("controlId", y == null ? "record_count" : y);
        yAxis.addProperty("controlName", yName);
        yAxis.addProperty("controlType", y == null ? 0 : yControl.get("type").getAsInt());
        yAxis.addProperty("normType", norm);
        JsonArray yAxes = new JsonArray();
        yAxes.add(yAxis);
        detail.add("yaxisList", yAxes);
        if (!detail.has("displaySetup")) {
            detail.add("displaySetup", new JsonObject());
        }

        LocalDate[] range = range(intOf(detail, "rangeType"), Tasks.text(detail, "rangeValue"));
        String dateField = Tasks.text(detail, "filterRangeId");
        String sheetId = Tasks.text(report, "appId");
        List<JsonObject> filters = asked.has("filterControls") && asked.get("filterControls").isJsonArray()
                ? Worksheets.parse(asked.get("filterControls").toString()) : new ArrayList<>();
        List<JsonObject> rows = store.list(WorksheetRows.KIND, row -> sheetId.equals(Tasks.text(row, "worksheetId"))
                && (!row.has("status") || row.get("status").getAsInt() == 1)
                && inRange(Tasks.text(row, dateField == null ? "ctime" : dateField), range) && Filters.pass(row, filters));
        if (intOf(report, "reportType") == 4) {
            detail.addProperty("number", figure(rows, y, norm));
            return detail;
        }
        int particle = intOf(detail, "particleSizeType");
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            String key = x == null ? "" : group(Tasks.text(row, x), particle);
            groups.computeIfAbsent(key == null ? "" : key, k -> new ArrayList<>()).add(row);
        }
        JsonArray values = new JsonArray();
        double total = 0;
        for (Map.Entry<String, List<JsonObject>> group : groups.entrySet()) {
            JsonObject value = new JsonObject();
            value.addProperty("x", group.getKey());
            double v = figure(group.getValue(), y, norm);
            value.addProperty("v", v);
            total += v;
            values.add(value);
        }
        JsonObject series = new JsonObject();
        series.addProperty("key", yName);
        series.add("value", values);
        JsonArray map = new JsonArray();
        map.add(series);
        detail.add("map", map);
        detail.addProperty("xaxisName", x == null ? "" : Tasks.text(xControl, "controlName"));
        detail.addProperty("number", total);
        return detail;
    }

    /**
     * mobileChart?reportId&access_token: a chart report's page, which the web front-end draws (a
     * host, not rebuilt); this plain stand-in draws the figures report/report/get computes, a bar
     * each x value (an option shown by its name) 200 pixels long at the largest figure, or the
     * number of a number report.
     */
    static void chartPage(Store store, HttpExchange exchange) throws IOException {
        Map<String, String> params = LocalServer.params(exchange, LocalServer.readBody(exchange));
        String body = "<p>This report cannot be opened.</p>";
        if (store.accessTokens.get(String.valueOf(params.get("access_token"))) != null && store.get("reports", String.valueOf(params.get("reportId"))) != null) {
            JsonObject asked = new JsonObject();
            asked.addProperty("reportId", params.get("reportId"));
            try {
                body = figures(store, detail(store, asked));
            } catch (Api.ApiError refused) {
                body = "<p>" + refused.getMessage() + "</p>";
            }
        }
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Chart</title></head><body>" + body + "</body></html>";
        LocalServer.send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** A report's detail drawn as HTML: its name, then its number or its bars. */
    static String figures(Store store, JsonObject detail) {
        StringBuilder html = new StringBuilder("<h2>").append(escape(Tasks.text(detail, "name"))).append("</h2>");
        if (detail.get("status").getAsInt() == 0) {
            return html.append("<p>This report cannot be shown: its fields are no longer in the worksheet.</p>").toString();
        }
        if (!detail.has("map")) {
            return html.append("<p class=\"number\">").append(number(detail.get("number").getAsDouble())).append("</p>").toString();
        }
        JsonObject xControl = control(store.get("worksheets", Tasks.text(detail, "appId")), Tasks.text(detail, "xControlId"));
        JsonArray values = detail.getAsJsonArray("map").get(0).getAsJsonObject().getAsJsonArray("value");
        double max = 0;
        for (JsonElement value : values) {
            max = Math.max(max, value.getAsJsonObject().get("v").getAsDouble());
        }
        for (JsonElement element : values) {
            JsonObject value = element.getAsJsonObject();
            double v = value.get("v").getAsDouble();
            html.append("<div class=\"bar\" style=\"width:").append(max == 0 ? 0 : Math.round(v / max * 200)).append("px;background:#2196F3\">")
                    .append(escape(label(xControl, Tasks.text(value, "x")))).append(" ").append(number(v)).append("</div>");
        }
        return html.toString();
    }

    /** An x value as the chart labels it: the names of the options it holds, else as it is. */
    private static String label(JsonObject xControl, String x) {
        if (xControl == null || !xControl.has("options") || x == null || !x.startsWith("[")) {
            return x;
        }
        StringBuilder names = new StringBuilder();
        for (JsonElement key : new JsonParser().parse(x).getAsJsonArray()) {
            for (JsonElement option : xControl.getAsJsonArray("options")) {
                if (key.getAsString().equals(Tasks.text(option.getAsJsonObject(), "key"))) {
                    names.append(names.length() > 0 ? ", " : "").append(Tasks.text(option.getAsJsonObject(), "value"));
                }
            }
        }
        return names.toString();
    }

    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;");
    }

    private static int intOf(JsonObject record, String name) {
        String text = Tasks.text(record, name);
        return text == null || text.isEmpty() ? 0 : (int) Double.parseDouble(text);
    }

    /** The control of the worksheet's template with that id, or null. */
    static JsonObject control(JsonObject sheet, String controlId) {
        if (sheet == null || controlId == null || !sheet.has("template")) {
            return null;
        }
        for (JsonElement control : sheet.getAsJsonObject("template").getAsJsonArray("controls")) {
            if (controlId.equals(Tasks.text(control.getAsJsonObject(), "controlId"))) {
                return control.getAsJsonObject();
            }
        }
        return null;
    }

    /** The count of the rows (no field), or the sum, max, min or average of the field's numbers. */
    private static double figure(List<JsonObject> rows, String y, int norm) {
        if (y == null) {
            return rows.size();
        }
        double sum = 0;
        double max = Double.NEGATIVE_INFINITY;
        double min = Double.POSITIVE_INFINITY;
        int count = 0;
        for (JsonObject row : rows) {
            String text = Tasks.text(row, y);
            if (text == null || text.isEmpty()) {
                continue;
            }
            double value;
            try {
                value = Double.parseDouble(text);
            } catch (NumberFormatException notANumber) {
                continue;
            }
            sum += value;
            max = Math.max(max, value);
            min = Math.min(min, value);
            count++;
        }
        if (count == 0) {
            return 0;
        }
        return norm == 2 ? max : norm == 3 ? min : norm == 4 ? sum / count : sum;
    }

    /** A date value grouped by day (yyyy-MM-dd), week (yyyy-Www) or month (yyyy-MM); any other value as it is. */
    private static String group(String value, int particle) {
        LocalDate date = date(value);
        if (date == null || particle < 1 || particle > 3) {
            return value;
        }
        if (particle == 2) {
            return String.format("%d-W%02d", date.get(IsoFields.WEEK_BASED_YEAR), date.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
        }
        return particle == 3 ? date.toString().substring(0, 7) : date.toString();
    }

    private static LocalDate date(String value) {
        if (value == null || value.length() < 10) {
            return null;
        }
        try {
            return LocalDate.parse(value.substring(0, 10).replace('/', '-'));
        } catch (DateTimeParseException notADate) {
            return null;
        }
    }

    private static boolean inRange(String value, LocalDate[] range) {
        if (range == null) {
            return true;
        }
        LocalDate date = date(value);
        return date != null && !date.isBefore(range[0]) && date.isBefore(range[1]);
    }

    /**
     * The days [from, to) of a RangeType: 1-3 today, yesterday, tomorrow; 4-6 this, last, next
     * week; 8-10 month; 11-13 quarter; 15-17 year; 18 the past and 19 the next rangeValue days;
     * 20 the rangeValue "start-end" (yyyy/MM/dd each). Null for all time (0) or what it can't read.
     */
    static LocalDate[] range(int type, String value) {
        LocalDate today = LocalDate.now(ZONE);
        if (type == 18 || type == 19) {
            int days;
            try {
                days = Integer.parseInt(value.trim());
            } catch (RuntimeException notANumber) {
                return null;
            }
            return type == 18 ? new LocalDate[]{today.minusDays(days), today.plusDays(1)}
                    : new LocalDate[]{today, today.plusDays(days + 1)};
        }
        if (type == 20) {
            String[] ends = value == null ? new String[0] : value.split("-");
            LocalDate from = ends.length == 2 ? date(ends[0].trim()) : null;
            LocalDate to = ends.length == 2 ? date(ends[1].trim()) : null;
            return from == null || to == null ? null : new LocalDate[]{from, to.plusDays(1)};
        }
        int[] firsts = {1, 4, 8, 11, 15};
        for (int kind = 0; kind < firsts.length; kind++) {
            int step = type - firsts[kind];
            if (step < 0 || step > 2) {
                continue;
            }
            int shift = step == 0 ? 0 : step == 1 ? -1 : 1;
            switch (kind) {
                case 0:
                    return new LocalDate[]{today.plusDays(shift), today.plusDays(shift + 1)};
                case 1:
                    LocalDate monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).plusWeeks(shift);
                    return new LocalDate[]{monday, monday.plusWeeks(1)};
                case 2:
                    LocalDate month = today.withDayOfMonth(1).plusMonths(shift);
                    return new LocalDate[]{month, month.plusMonths(1)};
                case 3:
                    LocalDate quarter = today.withDayOfMonth(1).withMonth((today.getMonthValue() - 1) / 3 * 3 + 1).plusMonths(3L * shift);
                    return new LocalDate[]{quarter, quarter.plusMonths(3)};
                default:
                    LocalDate year = today.withDayOfYear(1).plusYears(shift);
                    return new LocalDate[]{year, year.plusYears(1)};
            }
        }
        return null;
    }
}
