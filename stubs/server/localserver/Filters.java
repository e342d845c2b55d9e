package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Worksheet filters for the local stand-in's record queries (WorksheetRows): each filter item as
 * WorkSheetFilterItem writes it ({controlId, dataType, filterType, spliceType (1 and, 2 or),
 * value, values, minValue, maxValue, dateRange, isGroup, groupFilters}) tried on a record's
 * values (text; options, members and relations as JSON text, which a value of the filter must be
 * in). Numbers compare as numbers, dates as their text.
 */
final class Filters {

    private Filters() {
    }

    /** Whether the record passes the filters: all of them, or any when one is joined by "or". */
    static boolean pass(JsonObject row, List<JsonObject> filters) {
        if (filters.isEmpty()) {
            return true;
        }
        boolean any = false;
        for (JsonObject filter : filters) {
            if (filter.has("spliceType") && filter.get("spliceType").getAsInt() == 2) {
                any = true;
            }
        }
        for (JsonObject filter : filters) {
            boolean passes = filter.has("isGroup") && filter.get("isGroup").getAsBoolean()
                    ? pass(row, Worksheets.parse(String.valueOf(filter.get("groupFilters")))) : passOne(row, filter);
            if (passes == any) {
                return any;
            }
        }
        return !any;
    }

    private static boolean passOne(JsonObject row, JsonObject filter) {
        String controlId = Tasks.text(filter, "controlId");
        if (controlId == null || controlId.isEmpty()) {
            return true;
        }
        String stored = Tasks.text(row, controlId);
        String value = stored == null ? "" : stored;
        List<String> wanted = new ArrayList<>();
        if (filter.has("values") && filter.get("values").isJsonArray()) {
            for (JsonElement one : filter.getAsJsonArray("values")) {
                wanted.add(one.getAsString());
            }
        }
        String single = Tasks.text(filter, "value");
        if (wanted.isEmpty() && single != null) {
            wanted.add(single);
        }
        String first = wanted.isEmpty() ? "" : wanted.get(0);
        String min = Tasks.text(filter, "minValue");
        String max = Tasks.text(filter, "maxValue");
        switch (filter.has("filterType") ? filter.get("filterType").getAsInt() : 0) {
            case 1: // like
                return anyIn(value, wanted);
            case 2: // equal
            case 26:
                return value.startsWith("[") ? anyIn(value, wanted) : wanted.isEmpty() || wanted.stream().anyMatch(w -> compare(value, w) == 0);
            case 3:
                return value.startsWith(first);
            case 4:
                return value.endsWith(first);
            case 5:
                return !anyIn(value, wanted);
            case 6:
            case 27:
                return value.startsWith("[") ? !anyIn(value, wanted) : wanted.stream().noneMatch(w -> compare(value, w) == 0);
            case 7:
            case 25:
                return empty(value);
            case 8:
            case 24:
                return !empty(value);
            case 9:
                return !value.startsWith(first);
            case 10:
                return !value.endsWith(first);
            case 11:
            case 31:
                return !empty(value) && between(value, min, max);
            case 12:
            case 32:
                return empty(value) || !between(value, min, max);
            case 13:
            case 33:
                return !empty(value) && compare(value, bound(filter, first)) > 0;
            case 14:
            case 34:
                return !empty(value) && compare(value, bound(filter, first)) >= 0;
            case 15:
            case 35:
                return !empty(value) && compare(value, bound(filter, first)) < 0;
            case 16:
            case 36:
                return !empty(value) && compare(value, bound(filter, first)) <= 0;
            case 17:
                return !empty(value) && inRange(value, filter);
            case 18:
                return empty(value) || !inRange(value, filter);
            default:
                return true;
        }
    }

    private static boolean empty(String value) {
        return value.isEmpty() || value.equals("[]");
    }

    private static boolean anyIn(String value, List<String> wanted) {
        return wanted.isEmpty() || wanted.stream().anyMatch(value::contains);
    }

    private static String bound(JsonObject filter, String first) {
        return first.isEmpty() && Tasks.text(filter, "minValue") != null ? Tasks.text(filter, "minValue") : first;
    }

    private static boolean between(String value, String min, String max) {
        return (min == null || min.isEmpty() || compare(value, min) >= 0)
                && (max == null || max.isEmpty() || compare(value.length() > max.length() && !number(value) ? value.substring(0, max.length()) : value, max) <= 0);
    }

    /** A date field in one of the ranges of DateRangeEnum: today, yesterday, tomorrow, this week, month or year, a custom range. */
    private static boolean inRange(String value, JsonObject filter) {
        Calendar from = Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT+8"));
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        Calendar to = (Calendar) from.clone();
        switch (filter.has("dateRange") ? filter.get("dateRange").getAsInt() : 18) {
            case 1:
                break;
            case 2:
                from.add(Calendar.DAY_OF_MONTH, -1);
                to.add(Calendar.DAY_OF_MONTH, -1);
                break;
            case 3:
                from.add(Calendar.DAY_OF_MONTH, 1);
                to.add(Calendar.DAY_OF_MONTH, 1);
                break;
            case 4:
                from.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                to = (Calendar) from.clone();
                to.add(Calendar.DAY_OF_MONTH, 6);
                break;
            case 7:
                from.set(Calendar.DAY_OF_MONTH, 1);
                to.set(Calendar.DAY_OF_MONTH, to.getActualMaximum(Calendar.DAY_OF_MONTH));
                break;
            case 15:
                from.set(Calendar.DAY_OF_YEAR, 1);
                to.set(Calendar.DAY_OF_YEAR, to.getActualMaximum(Calendar.DAY_OF_YEAR));
                break;
            default:
                return between(value, Tasks.text(filter, "minValue"), Tasks.text(filter, "maxValue"));
        }
        String day = value.length() >= 10 ? value.substring(0, 10) : value;
        return day.compareTo(day(from.getTime())) >= 0 && day.compareTo(day(to.getTime())) <= 0;
    }

    private static String day(Date date) {
        return LocalServer.format("yyyy-MM-dd", date);
    }

    private static boolean number(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Two values in order: as numbers when both are, else as text (dates sort so); null first. */
    static int compare(String a, String b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (number(a) && number(b)) {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        }
        return a.compareTo(b);
    }

    /** The date field a calendar view shows: its first begin date setting, else the first date field. */
    static String calendarControl(JsonObject view, JsonObject sheet) {
        JsonObject setting = view.has("advancedSetting") ? view.getAsJsonObject("advancedSetting") : new JsonObject();
        String cids = Tasks.text(setting, "calendarcids");
        if (cids != null && cids.startsWith("[") && !cids.equals("[]")) {
            JsonArray configs = new JsonParser().parse(cids).getAsJsonArray();
            return Tasks.text(configs.get(0).getAsJsonObject(), "begin");
        }
        if (Tasks.text(setting, "begindate") != null) {
            return Tasks.text(setting, "begindate");
        }
        for (JsonElement control : Worksheets.controls(sheet)) {
            int type = control.getAsJsonObject().get("type").getAsInt();
            if (type == 15 || type == 16) {
                return control.getAsJsonObject().get("controlId").getAsString();
            }
        }
        return "ctime";
    }
}
