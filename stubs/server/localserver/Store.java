package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * The local stand-in server's memory: what the app sends is kept here, by kind ("users",
 * "companies", "tasks", "projects", "messages", ...), each record a JSON object under its id,
 * in the order written, so that what one call writes the next reads. Access and refresh tokens
 * map to the signed-in account id.
 */
class Store {

    private final Map<String, Map<String, JsonObject>> mKinds = new ConcurrentHashMap<>();
    /** Login account (email or phone) to account id. */
    private final Map<String, String> mAccounts = new ConcurrentHashMap<>();
    final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** The deployment's settings (v1/Setting/GetSetting), from the seed's "settings". */
    JsonObject settings = new JsonObject();

    /**
     * The seed file: {"users": [{"account_id", "account", "password", "fullname", "email",
     * "mobile_phone", "companies": [company ids]}], "companies": [{"projectId", "companyName",
     * "departments": [{"department_id", "department_name", "parent_id"}]}], "settings": {...}}; any
     * other kind is a list of records, each kept under its "id".
     */
    void seed(JsonObject seed) {
        for (Map.Entry<String, JsonElement> kind : seed.entrySet()) {
            if (kind.getKey().equals("settings")) {
                settings = kind.getValue().getAsJsonObject();
                continue;
            }
            for (JsonElement item : kind.getValue().getAsJsonArray()) {
                JsonObject record = item.getAsJsonObject();
                String id = kind.getKey().equals("companies") ? record.get("projectId").getAsString()
                        : record.has("account_id") ? record.get("account_id").getAsString() : record.get("id").getAsString();
                put(kind.getKey(), id, record);
                if (record.has("account")) {
                    mAccounts.put(record.get("account").getAsString(), id);
                }
            }
        }
    }

    synchronized void put(String kind, String id, JsonObject record) {
        mKinds.computeIfAbsent(kind, k -> new LinkedHashMap<>()).put(id, record);
    }

    synchronized JsonObject get(String kind, String id) {
        Map<String, JsonObject> records = mKinds.get(kind);
        return records == null || id == null ? null : records.get(id);
    }

    synchronized JsonObject remove(String kind, String id) {
        Map<String, JsonObject> records = mKinds.get(kind);
        return records == null ? null : records.remove(id);
    }

    synchronized List<JsonObject> list(String kind, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        Map<String, JsonObject> records = mKinds.get(kind);
        if (records != null) {
            for (JsonObject record : records.values()) {
                if (filter.test(record)) {
                    found.add(record);
                }
            }
        }
        return found;
    }

    /** The user record of a login account, or null. */
    JsonObject userByAccount(String account) {
        String id = account == null ? null : mAccounts.get(account);
        return get("users", id);
    }

    /** A login account of a user that is made after the seed (registration, a changed account). */
    void addAccount(String account, String id) {
        mAccounts.put(account, id);
    }

    List<String> accounts() {
        return new ArrayList<>(mAccounts.keySet());
    }
}
