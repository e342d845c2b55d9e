package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

/**
 * Contacts for the local stand-in for the app's server (IUserService): colleagues of a company,
 * friends and friend requests (friend_status as Contact.FriendStatus: 0 applied, 1 friends,
 * 2 ignored, 3 refused, -1 deleted; an added friend must be verified), finding an account by its
 * phone or email, the onboarding state made from what the user has created, the departments
 * of the user's companies (from the seed), and the people the user works with on tasks.
 */
class Contacts {

    private final Store mStore;
    private final Api mApi;

    Contacts(LocalServer server, Api api) {
        mStore = server.store;
        mApi = api;
        api.route("v1/user/get_onboarding_status", this::onboarding);
        api.route("v1/user/get_project_users", this::colleagues);
        api.route("v1/user/get_my_friends", call -> stamp(friends(call.userId())));
        api.route("v1/user/get_new_friends", this::requests);
        api.route("v1/user/add_friend", this::addFriend);
        api.route("v1/user/update_friend_status", this::answer);
        api.route("v1/user/remove_friend", call -> {
            mStore.remove("friends", key(call.userId(), call.get("account_id")));
            mStore.remove("friends", key(call.get("account_id"), call.userId()));
            return null;
        });
        api.route("v1/user/get_account_byphone", this::byPhone);
        api.route("v2/company/get_project_departments", this::departments);
        api.route("v1/user/get_user_subordinate", this::subordinates);
        api.route("v1/user/get_task_subordinate", this::subordinates);
        api.route("v1/task/select_working_member", this::workingMembers);
        api.route("v1/user/get_user_card", this::userCard);
        api.route("v1/user/get_other_collaborators", this::otherCollaborators);
        api.route("v1/user/add_mobile_address_with_name", call -> {
            JsonArray mobiles = new JsonArray();
            String sent = String.valueOf(call.get("mobiles")).replaceAll("[\\[\\]\"]", "");
            for (String mobile : sent.split(",")) {
                if (!mobile.trim().isEmpty()) {
                    mobiles.add(mobile.trim());
                }
            }
            call.user.add("phone_book", mobiles);
            return new JsonPrimitive(true);
        });
        api.route("v1/user/get_mobile_address_recommend", this::recommends);
        api.route("v1/user/ignore_commend", call -> {
            Groups.ids(call.user, "ignored_recommends").add(call.get("account_id"));
            return null;
        });
        api.route("v1/user/shield_friend", call -> {
            JsonArray shielded = Groups.ids(call.user, "shielded");
            shielded.remove(new JsonPrimitive(String.valueOf(call.get("account_id"))));
            if ("true".equals(call.get("is_shield"))) {
                shielded.add(call.get("account_id"));
            }
            return new JsonPrimitive(true);
        });
    }

    /**
     * The departments of the company "project_id", which the user must belong to, each with its
     * parent_id; paged by pageindex (from 1) and pagesize, all of them when pageindex is below 1.
     */
    private JsonElement departments(Api.Call call) throws Api.ApiError {
        String companyId = call.get("project_id");
        JsonObject company = mStore.get("companies", companyId);
        if (company == null || !call.user.has("companies")
                || !call.user.getAsJsonArray("companies").contains(new JsonPrimitive(companyId))) {
            throw new Api.ApiError(10000, "not a member of this company");
        }
        JsonArray all = new JsonArray();
        if (company.has("departments")) {
            for (JsonElement department : company.getAsJsonArray("departments")) {
                // a department at the top has no parent: its parent_id is empty
                JsonObject copy = department.getAsJsonObject().deepCopy();
                if (!copy.has("parent_id")) {
                    copy.addProperty("parent_id", "");
                }
                all.add(copy);
            }
        }
        int page = call.getInt("pageindex", -1);
        int size = call.getInt("pagesize", 0);
        if (page < 1 || size < 1) {
            return all;
        }
        JsonArray paged = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            paged.add(all.get(i));
        }
        return paged;
    }

    private JsonElement onboarding(Api.Call call) {
        String me = call.userId();
        JsonObject status = new JsonObject();
        status.addProperty("is_create_group", !mStore.list("groups", g -> me.equals(Tasks.text(g, "create_user"))).isEmpty());
        status.addProperty("is_create_task", !mStore.list("tasks", t -> me.equals(Tasks.text(t.getAsJsonObject("create_user"), "account_id"))).isEmpty());
        status.addProperty("is_create_calendar", !mStore.list("calendars", c -> me.equals(Tasks.text(c, "createUser"))).isEmpty());
        status.addProperty("is_create_kc", !mStore.list("nodes", n -> me.equals(Tasks.text(n, "owner_id"))).isEmpty());
        status.addProperty("is_create_worksheet", !mStore.list("worksheets", w -> me.equals(Tasks.text(w, "owner_id"))).isEmpty());
        return status;
    }

    /** ContactStamp: {"timestamp", "accounts": [cards]}. */
    private static JsonObject stamp(JsonArray cards) {
        JsonObject stamp = new JsonObject();
        stamp.addProperty("timestamp", LocalServer.now());
        stamp.add("accounts", cards);
        return stamp;
    }

    /**
     * The users of the company "project_id" (status 1: working there), of one department when
     * "department_id" is given, filtered by "keywords" in their names; each card with the
     * department and job of the user's card for that company.
     */
    private JsonElement colleagues(Api.Call call) {
        String company = call.get("project_id");
        String keywords = call.get("keywords");
        String department = call.get("department_id");
        JsonArray cards = new JsonArray();
        for (JsonObject user : mStore.list("users", user -> Companies.isMember(user, String.valueOf(company))
                && (keywords == null || Tasks.text(user, "fullname").contains(keywords))
                && (department == null || department.equals(Tasks.text(companyCard(user, company), "department_id"))))) {
            cards.add(colleague(user, company));
        }
        return stamp(cards);
    }

    /** A colleague's contact card in a company. */
    private JsonObject colleague(JsonObject user, String company) {
        JsonObject card = mApi.card(user);
        card.remove("cards");
        card.remove("subordinates");
        JsonObject companyCard = companyCard(user, company);
        card.addProperty("companyId", company);
        card.addProperty("status", 1);
        card.addProperty("department", Tasks.text(companyCard, "department"));
        String job = Tasks.text(companyCard, "job");
        card.addProperty("profession", job != null ? job : Tasks.text(user, "profession"));
        return card;
    }

    /** What the user's card for the company holds (department, department_id, job), or nothing. */
    private static JsonObject companyCard(JsonObject user, String company) {
        JsonObject cards = user.has("cards") ? user.getAsJsonObject("cards") : null;
        return cards != null && company != null && cards.has(company) ? cards.getAsJsonObject(company) : new JsonObject();
    }

    /**
     * friend_status of {@code other} as {@code me} sees it: 1 friends, 0 {@code other} asked to be
     * friends and waits for {@code me}, 2 or 3 {@code me} ignored or refused it, -1 none (or only
     * {@code me} asked).
     */
    private int friendStatus(String me, String other) {
        JsonObject mine = mStore.get("friends", key(me, other));
        JsonObject theirs = mStore.get("friends", key(other, me));
        if (mine != null && mine.get("friend_status").getAsInt() == 1 || theirs != null && theirs.get("friend_status").getAsInt() == 1) {
            return 1;
        }
        return theirs != null ? theirs.get("friend_status").getAsInt() : -1;
    }

    /**
     * ContactCard of "account_id": the profile, the friend state, and a project (the user's card)
     * for each company both share; phone and e-mail only for colleagues, friends and oneself.
     */
    private JsonElement userCard(Api.Call call) throws Api.ApiError {
        JsonObject user = mStore.get("users", call.get("account_id"));
        if (user == null) {
            throw new Api.ApiError(10000, "no such account");
        }
        String me = call.userId();
        JsonObject card = new JsonObject();
        for (String[] field : new String[][]{{"account_id", "account_id"}, {"full_name", "fullname"}, {"avatar", "avatar"},
                {"mobile_phone", "mobile_phone"}, {"email", "email"}, {"birth", "birth"}, {"profession", "profession"},
                {"company_name", "company_name"}}) {
            card.add(field[0], user.get(field[1]));
        }
        card.addProperty("status", 1);
        int status = Tasks.text(user, "account_id").equals(me) ? 1 : friendStatus(me, Tasks.text(user, "account_id"));
        card.addProperty("friend_status", status);
        card.addProperty("is_shield", Groups.ids(call.user, "shielded").contains(user.get("account_id")));
        JsonArray projects = new JsonArray();
        for (JsonElement company : Groups.ids(user, "companies")) {
            if (Groups.ids(call.user, "companies").contains(company)) {
                JsonObject shared = mStore.get("companies", company.getAsString());
                JsonObject companyCard = companyCard(user, company.getAsString());
                JsonObject project = new JsonObject();
                project.add("project_id", company);
                project.addProperty("company_name", Tasks.text(shared, "companyName"));
                for (String field : new String[]{"department", "job", "job_number", "work_site", "contact_phone"}) {
                    project.add(field, companyCard.get(field));
                }
                projects.add(project);
            }
        }
        card.add("projects", projects);
        if (projects.size() == 0 && status != 1) {
            card.remove("mobile_phone");
            card.remove("email");
        }
        return card;
    }

    /**
     * The people the user works with outside the user's companies: friends and members of the
     * user's groups who share no company with the user; by the first letter of their name
     * ("first_code") and "keywords", paged by pageindex (from 1) and pagesize.
     */
    private JsonElement otherCollaborators(Api.Call call) {
        String me = call.userId();
        JsonArray myCompanies = Groups.ids(call.user, "companies");
        java.util.Set<String> people = new java.util.LinkedHashSet<>();
        for (JsonElement friend : friends(me)) {
            people.add(Tasks.text(friend.getAsJsonObject(), "account_id"));
        }
        for (JsonObject group : mStore.list("groups", g -> Chats.isMember(g, me))) {
            for (JsonElement member : group.getAsJsonArray("members")) {
                people.add(member.getAsString());
            }
        }
        String first = call.get("first_code");
        String keywords = call.get("keywords");
        List<JsonObject> found = new java.util.ArrayList<>();
        for (String id : people) {
            JsonObject user = mStore.get("users", id);
            String name = Tasks.text(user, "fullname");
            boolean colleague = false;
            for (JsonElement company : Groups.ids(user, "companies")) {
                colleague |= myCompanies.contains(company);
            }
            if (user != null && !id.equals(me) && !colleague && (keywords == null || name.contains(keywords))
                    && (first == null || name.toUpperCase().startsWith(first.toUpperCase()))) {
                found.add(mApi.card(user));
            }
        }
        return stamp(Chats.page(call, found));
    }

    /** The last eleven digits of a phone number, as numbers in phone books are compared. */
    private static String digits(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("\\D", "");
        return digits.length() > 11 ? digits.substring(digits.length() - 11) : digits;
    }

    /** People in the user's uploaded phone book who have an account, are not yet friends and were not ignored. */
    private JsonElement recommends(Api.Call call) {
        JsonArray cards = new JsonArray();
        List<String> book = new java.util.ArrayList<>();
        for (JsonElement mobile : Groups.ids(call.user, "phone_book")) {
            book.add(digits(mobile.getAsString()));
        }
        for (JsonObject user : mStore.list("users", u -> !call.userId().equals(Tasks.text(u, "account_id"))
                && book.contains(digits(Tasks.text(u, "mobile_phone"))) && !Groups.ids(call.user, "ignored_recommends").contains(u.get("account_id"))
                && friendStatus(call.userId(), Tasks.text(u, "account_id")) != 1)) {
            JsonObject card = mApi.card(user);
            card.addProperty("mobile_name", Tasks.text(user, "fullname"));
            card.addProperty("friend_status", friendStatus(call.userId(), Tasks.text(user, "account_id")));
            cards.add(card);
        }
        return cards;
    }

    /** The user's subordinates who work in the company "project_id". */
    private JsonElement subordinates(Api.Call call) {
        String company = call.get("project_id");
        JsonArray cards = new JsonArray();
        if (call.user.has("subordinates")) {
            for (JsonElement id : call.user.getAsJsonArray("subordinates")) {
                JsonObject user = mStore.get("users", id.getAsString());
                if (user != null && user.has("companies") && (company == null || user.getAsJsonArray("companies").contains(new JsonPrimitive(company)))) {
                    cards.add(colleague(user, company));
                }
            }
        }
        return cards;
    }

    /**
     * TeamWorkMemberCollection: the people the user may work with in the company "project_id"
     * (its other members; without a company, those who share the user's tasks of no company), and
     * of them those who share tasks of it with the user, most shared first; each with is_subordinate.
     */
    private JsonElement workingMembers(Api.Call call) {
        String me = call.userId();
        String company = call.get("project_id");
        List<JsonObject> tasks = mStore.list("tasks", t -> Tasks.involves(t, me) && (company == null
                ? Tasks.text(t, "project_id") == null || Tasks.text(t, "project_id").isEmpty() : company.equals(Tasks.text(t, "project_id"))));
        JsonArray subordinates = call.user.has("subordinates") ? call.user.getAsJsonArray("subordinates") : new JsonArray();
        JsonArray all = new JsonArray();
        List<JsonObject> sharing = new java.util.ArrayList<>();
        java.util.Map<String, Long> shared = new java.util.HashMap<>();
        for (JsonObject user : mStore.list("users", u -> !me.equals(Tasks.text(u, "account_id")))) {
            long count = tasks.stream().filter(t -> Tasks.involves(t, Tasks.text(user, "account_id"))).count();
            if (company == null ? count == 0 : !Companies.isMember(user, company)) {
                continue;
            }
            JsonObject card = colleague(user, company);
            card.addProperty("is_subordinate", subordinates.contains(user.get("account_id")));
            all.add(card);
            if (count > 0) {
                sharing.add(card);
                shared.put(Tasks.text(card, "account_id"), count);
            }
        }
        sharing.sort((a, b) -> Long.compare(shared.get(Tasks.text(b, "account_id")), shared.get(Tasks.text(a, "account_id"))));
        JsonObject members = new JsonObject();
        members.add("members_working_with_me", all);
        members.add("members_frequently_working_with_me", LocalServer.array(sharing));
        return members;
    }

    private static String key(String from, String to) {
        return from + "|" + to;
    }

    private JsonArray friends(String me) {
        JsonArray cards = new JsonArray();
        for (JsonObject relation : mStore.list("friends", r -> r.get("friend_status").getAsInt() == 1
                && (me.equals(Tasks.text(r, "from")) || me.equals(Tasks.text(r, "to"))))) {
            String other = me.equals(Tasks.text(relation, "from")) ? Tasks.text(relation, "to") : Tasks.text(relation, "from");
            JsonElement card = mApi.cardOf(other);
            if (card.isJsonObject()) {
                card.getAsJsonObject().addProperty("friend_status", 1);
                card.getAsJsonObject().addProperty("status", 1);
                cards.add(card);
            }
        }
        return cards;
    }

    /** Requests made to the user, newest first, each the requester's card with its status and reason. */
    private JsonElement requests(Api.Call call) {
        List<JsonObject> requests = mStore.list("friends", r -> call.userId().equals(Tasks.text(r, "to")));
        java.util.Collections.reverse(requests);
        JsonArray cards = new JsonArray();
        for (JsonObject request : requests) {
            JsonElement card = mApi.cardOf(Tasks.text(request, "from"));
            if (card.isJsonObject()) {
                card.getAsJsonObject().add("friend_status", request.get("friend_status"));
                card.getAsJsonObject().add("message", request.get("message"));
                card.getAsJsonObject().add("create_time", request.get("create_time"));
                cards.add(card);
            }
        }
        return cards;
    }

    private JsonElement addFriend(Api.Call call) throws Api.ApiError {
        String other = call.get("account_id");
        if (mStore.get("users", other) == null || other.equals(call.userId())) {
            throw new Api.ApiError(10000, "no such account");
        }
        JsonObject request = new JsonObject();
        request.addProperty("from", call.userId());
        request.addProperty("to", other);
        request.addProperty("friend_status", 0);
        request.addProperty("message", call.get("reason"));
        request.addProperty("create_time", LocalServer.now());
        mStore.put("friends", key(call.userId(), other), request);
        JsonObject result = new JsonObject();
        result.addProperty("type", 1);
        return result;
    }

    /** The user's answer to the request of "account_id": its new friend_status. */
    private JsonElement answer(Api.Call call) throws Api.ApiError {
        JsonObject request = mStore.get("friends", key(call.get("account_id"), call.userId()));
        if (request == null) {
            throw new Api.ApiError(10000, "no such request");
        }
        request.addProperty("friend_status", call.getInt("friend_status", 1));
        return null;
    }

    private JsonElement byPhone(Api.Call call) throws Api.ApiError {
        String identifier = call.get("identifier");
        List<JsonObject> found = mStore.list("users", user -> identifier != null && (identifier.equals(Tasks.text(user, "mobile_phone"))
                || identifier.equals(Tasks.text(user, "email")) || identifier.equals(Tasks.text(user, "account"))));
        if (found.isEmpty()) {
            throw new Api.ApiError(10000, "no such account");
        }
        return mApi.card(found.get(0));
    }
}
