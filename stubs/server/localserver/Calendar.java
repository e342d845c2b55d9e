package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.TreeMap;
import java.util.List;
import java.util.Map;

/**
 * Calendar events for the local stand-in for the app's server (ICalendarService), stored as the
 * app's ScheduleDetail reads them (event_id, name, begin_date, end_date, is_all_day_event,
 * address, event_description, create_account, event_members with confirm_status, category_id,
 * remind_time, ...). Dates are the app's "yyyy-MM-dd HH:mm" texts, compared as text. An invited
 * member's confirm_status is 0 until they accept (1) or decline (2) the invitation. The creator is
 * kept among the members and answered apart, as create_account alone.
 */
class Calendar {

    /** The event type of an inbox message inviting to an event (it opens the invitations to answer). */
    private static final JsonPrimitive INVITATION = new JsonPrimitive(1);

    private final LocalServer mServer;
    private final Store mStore;
    private final Api mApi;

    Calendar(LocalServer server, Api api) {
        mServer = server;
        mStore = server.store;
        mApi = api;
        api.route("v1/calendar/create_event", this::create);
        api.route("v1/calendar/get_event_details", call -> view(occurrence(event(call), call), call.userId()));
        api.route("v1/calendar/get_events_by_conditions", call -> LocalServer.array(views(events(call), call.userId())));
        api.route("v2/calendar/get_events_by_conditions", this::byDate);
        api.route("v1/calendar/search_events_by_keyword", call -> LocalServer.array(views(events(call), call.userId())));
        api.route("v1/calendar/remove_event", call -> {
            JsonObject event = event(call);
            if (!"false".equals(call.get("removing_all_recurring_events")) || occurrence(event, call) == event) {
                mStore.remove("calendars", Tasks.text(event, "event_id"));
            } else {
                own(event, call).addProperty("removed", true);
            }
            return null;
        });
        api.route("v1/calendar/add_members_to_event", call -> {
            // the accounts in member_ids are invited; the answer is the members added
            JsonObject event = event(call);
            JsonArray added = new JsonArray();
            for (JsonElement memberId : Api.split(call.get("member_ids"))) {
                JsonObject card = invite(event, memberId.getAsString(), 0);
                if (card != null) {
                    added.add(card);
                    Inbox.record(mServer, memberId.getAsString(), "calendar", 3, 10, call.userId(), Tasks.text(call.user, "fullname") + " invited you to " + Tasks.text(event, "name"), Tasks.text(event, "event_id") + "|" + Tasks.text(event, "name"),
                            "eventType", INVITATION);
                }
            }
            return added;
        });
        api.route("v1/calendar/remove_a_member_on_event", call -> {
            JsonObject event = event(call);
            event.getAsJsonArray("event_members").remove(member(event, call.get("member_id")));
            return null;
        });
        api.route("v1/calendar/get_unconfirmed_events", this::unconfirmed);
        api.route("v1/calendar/confirm_event_invitation", call -> answer(call, 1));
        api.route("v1/calendar/reject_event_invitation", call -> answer(call, 2));
        api.route("V2/Calendar/Get_Calendar_Topic_Count", call -> {
            // ScheduleCommentCount: the event's comments (Discussions, source type 3).
            JsonObject count = new JsonObject();
            count.addProperty("count", mStore.list("discussions", d -> String.valueOf(call.get("CalendarId")).equals(Tasks.text(d, "sourceId"))
                    && d.get("sourceType").getAsInt() == 3).size());
            return count;
        });
        api.route("v1/calendar/update_voice_remind", call -> {
            event(call).addProperty("voice_remind", "true".equals(call.get("voice_remind")));
            return new com.google.gson.JsonPrimitive(true);
        });
        // ---- the user's own categories (ScheduleCategory: category_id, category_name, color, display_order) ----
        api.route("v1/calendar/get_all_user_defined_categories", call -> LocalServer.array(categories(call)));
        api.route("v1/calendar/create_user_defined_category", call -> {
            String name = call.get("category_name");
            if (name == null || name.trim().isEmpty()) {
                throw new Api.ApiError(10000, "category name missing");
            }
            for (JsonObject category : categories(call)) {
                if (name.equals(Tasks.text(category, "category_name"))) {
                    throw new Api.ApiError(10000, "a category of that name exists");
                }
            }
            JsonObject category = new JsonObject();
            String id = mServer.newId();
            category.addProperty("category_id", id);
            category.addProperty("category_name", name);
            category.addProperty("color", call.getInt("color", 0));
            category.addProperty("display_order", categories(call).size() + 1);
            category.addProperty("account_id", call.userId());
            mStore.put("calendar_categories", id, category);
            return category;
        });
        api.route("v1/calendar/edit_properites_on_category", call -> {
            JsonObject category = category(call);
            if (call.get("category_name") != null) {
                category.addProperty("category_name", call.get("category_name"));
            }
            category.addProperty("color", call.getInt("color", category.get("color").getAsInt()));
            return null;
        });
        api.route("v1/calendar/remove_user_defined_category", call -> {
            JsonObject category = category(call);
            mStore.remove("calendar_categories", Tasks.text(category, "category_id"));
            for (JsonObject event : mStore.list("calendars", e -> Tasks.text(category, "category_id").equals(Tasks.text(e, "category_id")))) {
                event.addProperty("category_id", (String) null);
            }
            return null;
        });
        api.route("v1/calendar/edit_category_of_an_event", call -> {
            JsonObject event = event(call);
            if (call.get("category_id") != null) {
                category(call);
            }
            event.addProperty("category_id", call.get("category_id"));
            return null;
        });
        api.route("v1/calendar/get_calendar_subscription_url", call -> {
            // ScheduleUrl: the user's calendar feed on this server.
            JsonObject url = new JsonObject();
            url.addProperty("subscription_url", mServer.getHost() + "/calendar/" + call.userId() + ".ics");
            return url;
        });
        api.route("v1/calendar/edit_reminder_on_event", call -> {
            JsonObject event = event(call);
            event.addProperty("remind_time", call.getInt("remind_time", 0));
            event.addProperty("reminder_type", call.getInt("reminder_type", 0));
            return null;
        });
        api.route("v1/calendar/edit_is_private_property_on_event", call -> {
            event(call).addProperty("is_private_event", "true".equals(call.get("is_private_event")));
            return null;
        });
        api.route("v1/calendar/edit_common_properties_on_event", call -> {
            // one occurrence of a repeating event, unless all of them are being changed
            JsonObject event = "true".equals(call.get("modifying_all_recurring_events")) ? event(call) : own(event(call), call);
            for (String field : new String[]{"name", "begin_date", "end_date", "address", "event_description"}) {
                if (call.get(field) != null) {
                    event.addProperty(field, call.get(field));
                }
            }
            if (call.get("is_all_day_event") != null) {
                event.addProperty("is_all_day_event", "true".equals(call.get("is_all_day_event")));
            }
            if (call.get("is_recurring_event") != null && !event.has("is_independent_sub_event")) {
                event.addProperty("is_recurring", "true".equals(call.get("is_recurring_event")));
                repeat(event, call);
            }
            return null;
        });
    }

    private JsonElement create(Api.Call call) throws Api.ApiError {
        if (call.get("name") == null || call.get("begin_date") == null) {
            throw new Api.ApiError(10000, "name and begin date needed");
        }
        JsonObject event = new JsonObject();
        String id = mServer.newId();
        event.addProperty("event_id", id);
        event.addProperty("name", call.get("name"));
        event.addProperty("begin_date", call.get("begin_date"));
        event.addProperty("end_date", call.get("end_date") != null ? call.get("end_date") : call.get("begin_date"));
        event.addProperty("is_all_day_event", "true".equals(call.get("is_all_day_event")));
        event.addProperty("address", call.get("address"));
        event.addProperty("event_description", call.get("event_description"));
        event.addProperty("is_private_event", "true".equals(call.get("is_private_event")));
        event.addProperty("is_recurring", "true".equals(call.get("is_recurring_event")));
        repeat(event, call);
        event.addProperty("category_id", call.get("category_id"));
        event.addProperty("remind_time", call.getInt("remind_time", 0));
        event.addProperty("reminder_type", call.getInt("reminder_type", 0));
        event.addProperty("voice_remind", "true".equals(call.get("voice_remind")));
        event.addProperty("create_time", LocalServer.now());
        event.addProperty("createUser", call.userId());
        event.add("create_account", mApi.card(call.user));
        event.add("event_members", new JsonArray());
        JsonArray memberIds = Api.split(call.get("member_ids"));
        memberIds.add(call.userId());
        for (JsonElement memberId : memberIds) {
            invite(event, memberId.getAsString(), memberId.getAsString().equals(call.userId()) ? 1 : 0);
        }
        mStore.put("calendars", id, event);
        memberIds.forEach(member -> Inbox.record(mServer, member.getAsString(), "calendar", 3, 10, call.userId(), Tasks.text(call.user, "fullname") + " invited you to " + call.get("name"), id + "|" + call.get("name"),
                "eventType", INVITATION));
        return view(event, call.userId());
    }

    /** The repeat rule sent: its frequency, interval, weekday mask (bit 0 Sunday), count and end date. */
    private static void repeat(JsonObject event, Api.Call call) {
        event.addProperty("repeat_frequency", call.getInt("repeat_frequency", 0));
        event.addProperty("repeat_interval", call.getInt("repeat_interval", 0));
        event.addProperty("repeat_week_day", call.getInt("repeat_weekday", 0));
        event.addProperty("repeat_times", call.getInt("repeat_times", 0));
        event.addProperty("repeat_end_date", call.get("repeat_end_date"));
    }

    /** Adds an account to the event's members (its card, with confirm_status); null when it is no user or a member already. */
    private JsonObject invite(JsonObject event, String accountId, int status) {
        JsonElement card = mApi.cardOf(accountId);
        if (!card.isJsonObject() || member(event, accountId) != null) {
            return null;
        }
        card.getAsJsonObject().addProperty("id", accountId);
        card.getAsJsonObject().addProperty("confirm_status", status);
        event.getAsJsonArray("event_members").add(card);
        return card.getAsJsonObject();
    }

    /** The event as the user sees it: role_in_this_event 8 its creator, 4 a member (12 both), 0 neither. */
    private static JsonObject view(JsonObject event, String userId) {
        JsonObject view = event.deepCopy();
        view.remove("occurrences");
        view.addProperty("role_in_this_event", (userId.equals(Tasks.text(event, "createUser")) ? 8 : 0)
                | (member(event, userId) != null ? 4 : 0));
        view.getAsJsonArray("event_members").remove(member(view, Tasks.text(event, "createUser")));
        return view;
    }

    private static List<JsonObject> views(List<JsonObject> events, String userId) {
        List<JsonObject> views = new java.util.ArrayList<>();
        for (JsonObject event : events) {
            views.add(view(event, userId));
        }
        return views;
    }

    private JsonObject event(Api.Call call) throws Api.ApiError {
        JsonObject event = mStore.get("calendars", call.get("event_id"));
        if (event == null) {
            throw new Api.ApiError(10000, "no such event");
        }
        return event;
    }

    /**
     * The events of the users "account_ids" (else the user) that overlap begin_date..end_date,
     * with "keyword" in their name when given, in begin order.
     */
    private List<JsonObject> events(Api.Call call) {
        JsonArray accounts = Api.split(call.get("account_ids") != null ? call.get("account_ids") : call.userId());
        String begin = call.get("begin_date");
        String end = call.get("end_date");
        String keyword = call.get("keyword");
        List<JsonObject> events = new java.util.ArrayList<>();
        for (JsonObject stored : mStore.list("calendars", event -> {
            boolean mine = false;
            for (JsonElement member : event.getAsJsonArray("event_members")) {
                mine |= accounts.contains(member.getAsJsonObject().get("id"));
            }
            return mine;
        })) {
            for (JsonObject event : occurrences(stored, end)) {
                if ((end == null || Tasks.text(event, "begin_date").compareTo(end + " 23:59") <= 0)
                        && (begin == null || Tasks.text(event, "end_date").compareTo(begin) >= 0)
                        && (keyword == null || Tasks.text(event, "name").contains(keyword))) {
                    events.add(event);
                }
            }
        }
        events.sort((a, b) -> Tasks.text(a, "begin_date").compareTo(Tasks.text(b, "begin_date")));
        return events;
    }

    private static final java.time.format.DateTimeFormatter MINUTES = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /**
     * A repeating event's occurrences that begin by the day "until" (the event alone when it does
     * not repeat or no day is given), by its rule: every interval days (frequency 1), weeks on the
     * weekdays of its mask, which hold the start's (2), months (3) or years (4), up to repeat_times occurrences or
     * repeat_end_date. Each is the event moved to its day with that begin as its
     * event_recurring_time, or the occurrence as edited on its own; removed ones are left out.
     */
    private static List<JsonObject> occurrences(JsonObject event, String until) {
        int frequency = event.get("repeat_frequency") == null ? 0 : event.get("repeat_frequency").getAsInt();
        if (until == null || !repeats(event) || frequency < 1 || frequency > 4) {
            return java.util.Collections.singletonList(event);
        }
        int interval = Math.max(1, event.get("repeat_interval").getAsInt());
        int times = event.get("repeat_times").getAsInt();
        int weekDays = event.get("repeat_week_day").getAsInt();
        String last = Tasks.text(event, "repeat_end_date");
        java.time.LocalDateTime first = java.time.LocalDateTime.parse(Tasks.text(event, "begin_date").substring(0, 16), MINUTES);
        if (((weekDays >> (first.getDayOfWeek().getValue() % 7)) & 1) == 0) {
            // no days, or days its start has moved off (an edit of the times keeps the days sent before)
            weekDays = 1 << (first.getDayOfWeek().getValue() % 7);
        }
        List<JsonObject> occurrences = new java.util.ArrayList<>();
        int count = 0;
        for (int step = 0; times == 0 || count < times; step++) {
            java.time.LocalDateTime begin = frequency == 1 ? first.plusDays((long) step * interval)
                    : frequency == 2 ? first.plusDays(step)
                    : frequency == 3 ? first.plusMonths((long) step * interval) : first.plusYears((long) step * interval);
            String day = begin.format(MINUTES);
            if (day.compareTo(until + " 23:59") > 0 || (last != null && day.substring(0, 10).compareTo(last.substring(0, Math.min(10, last.length()))) > 0)) {
                break;
            }
            if (frequency == 2 && ((weekDays >> (begin.getDayOfWeek().getValue() % 7)) & 1) == 0
                    || frequency == 2 && step / 7 % interval != 0) {
                continue;
            }
            count++;
            JsonObject occurrence = occurrence(event, day);
            if (!occurrence.has("removed")) {
                occurrences.add(occurrence);
            }
        }
        return occurrences;
    }

    /** The occurrence of the event that begins at "time": as edited on its own, else the event moved there. */
    private static JsonObject occurrence(JsonObject event, String time) {
        JsonObject own = event.getAsJsonObject("occurrences");
        if (own != null && own.has(time)) {
            return own.getAsJsonObject(time);
        }
        JsonObject occurrence = event.deepCopy();
        occurrence.remove("occurrences");
        java.time.LocalDateTime begin = java.time.LocalDateTime.parse(Tasks.text(event, "begin_date").substring(0, 16), MINUTES);
        java.time.Duration length = java.time.Duration.between(begin, java.time.LocalDateTime.parse(Tasks.text(event, "end_date").substring(0, 16), MINUTES));
        occurrence.addProperty("begin_date", time);
        occurrence.addProperty("end_date", java.time.LocalDateTime.parse(time, MINUTES).plus(length).format(MINUTES));
        occurrence.addProperty("event_recurring_time", time);
        return occurrence;
    }

    /** The occurrence the call names by event_recurring_time (the first when it names none; the event itself when it does not repeat). */
    private static JsonObject occurrence(JsonObject event, Api.Call call) {
        String time = call.get("event_recurring_time") != null ? call.get("event_recurring_time") : Tasks.text(event, "begin_date");
        return time.length() < 16 || !repeats(event) ? event : occurrence(event, time.substring(0, 16));
    }

    private static boolean repeats(JsonObject event) {
        return event.has("is_recurring") && event.get("is_recurring").getAsBoolean();
    }

    /** The named occurrence kept as its own, to be changed alone (the event itself when it names none). */
    private static JsonObject own(JsonObject event, Api.Call call) {
        JsonObject occurrence = occurrence(event, call);
        if (occurrence != event && !occurrence.has("is_independent_sub_event")) {
            occurrence.addProperty("is_independent_sub_event", true);
            if (!event.has("occurrences")) {
                event.add("occurrences", new JsonObject());
            }
            event.getAsJsonObject("occurrences").add(Tasks.text(occurrence, "event_recurring_time"), occurrence);
        }
        return occurrence;
    }

    /** The user's entry among the event's members, with its confirm_status (null when not a member). */
    static JsonObject member(JsonObject event, String accountId) {
        for (JsonElement member : event.getAsJsonArray("event_members")) {
            if (accountId.equals(Tasks.text(member.getAsJsonObject(), "id"))) {
                return member.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonElement answer(Api.Call call, int status) throws Api.ApiError {
        JsonObject member = member(event(call), call.userId());
        if (member == null) {
            throw new Api.ApiError(10000, "not invited to this event");
        }
        member.addProperty("confirm_status", status);
        return null;
    }

    /** The events the user is invited to and has not answered, in begin order, paged by page_index (from 1) and page_size. */
    private JsonElement unconfirmed(Api.Call call) {
        List<JsonObject> events = mStore.list("calendars", event -> {
            JsonObject me = member(event, call.userId());
            return me != null && me.get("confirm_status").getAsInt() == 0;
        });
        events.sort((a, b) -> Tasks.text(a, "begin_date").compareTo(Tasks.text(b, "begin_date")));
        return LocalServer.array(views(Discussions.page(events, call.getInt("page_index", 1), call.getInt("page_size", 0)), call.userId()));
    }

    /**
     * ScheduleDateList: {"date", "events"} for each day an event begins on, in day order. The
     * days, asked and answered, are those of the zone Time_Zone (hours east of GMT); the events
     * keep China time.
     */
    private JsonElement byDate(Api.Call call) {
        int hours = call.getInt("Time_Zone", 8) - 8;
        String first = call.get("begin_date") != null ? call.get("begin_date").substring(0, 10) : null;
        String last = call.get("end_date") != null ? call.get("end_date").substring(0, 10) : null;
        if (first != null) {
            call.params.put("begin_date", shift(first + " 00:00", -hours));
        }
        if (last != null) {
            // the day's last minute in China time: what begins up to it is taken, as up to a day's end
            call.params.put("end_date", shift(last + " 23:59", -hours));
        }
        Map<String, JsonArray> days = new TreeMap<>();
        for (JsonObject event : views(events(call), call.userId())) {
            // an all-day event keeps its days (the app writes them as its own) in every zone
            boolean allDay = event.get("is_all_day_event").getAsBoolean();
            String day = (allDay ? Tasks.text(event, "begin_date") : shift(Tasks.text(event, "begin_date"), hours)).substring(0, 10);
            if (allDay && (last != null && day.compareTo(last) > 0 || first != null && Tasks.text(event, "end_date").substring(0, 10).compareTo(first) < 0)) {
                continue;
            }
            days.computeIfAbsent(day, k -> new JsonArray()).add(event);
        }
        JsonArray answer = new JsonArray();
        for (Map.Entry<String, JsonArray> day : days.entrySet()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("date", day.getKey());
            entry.add("events", day.getValue());
            answer.add(entry);
        }
        return answer;
    }

    /** The "yyyy-MM-dd HH:mm" time moved by the hours. */
    private static String shift(String time, int hours) {
        return java.time.LocalDateTime.parse(time.substring(0, 16), MINUTES).plusHours(hours).format(MINUTES);
    }

    private List<JsonObject> categories(Api.Call call) {
        return mStore.list("calendar_categories", c -> call.userId().equals(Tasks.text(c, "account_id")));
    }

    /** The user's category "category_id". */
    private JsonObject category(Api.Call call) throws Api.ApiError {
        JsonObject category = mStore.get("calendar_categories", call.get("category_id"));
        if (category == null || !call.userId().equals(Tasks.text(category, "account_id"))) {
            throw new Api.ApiError(10000, "no such category");
        }
        return category;
    }
}
