package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A worksheet's people for the local stand-in for the app's server (IRoleService, entity type 3):
 * its charger ("chargeAccount") and its members (Worksheets: "member", each {accountId, roleType
 * (2 admins, 3 members, 5 notice members), status (1 normal, 2 applied, 3 refused), originType,
 * account}), one role each. The roles themselves are kept in the worksheet's record as "roles":
 * [{roleId, roleName, roleType, permissionIds: [ints]}], made at the first ask; a role is
 * summarized with the permission types a role of a worksheet has (PermissionType: typeId 301 view,
 * 302 edit, 303 share, 304 export, each with the options it is given one of, SubPermission: id
 * typeId * 1000 + 100 what one may view / all, + 101 one's own), and permissionIds are the options
 * it is given (an edit, share or export type with none given is not allowed). Only the charger
 * and the admins change them (else 300007).
 */
class Roles {

    private final Store mStore;
    private final Api mApi;

    Roles(LocalServer server, Api api) {
        mStore = server.store;
        mApi = api;
        api.route("V1/Worksheet/GetEntitySummaryRole", call -> {
            JsonObject sheet = sheet(call.get("EntityId"));
            JsonArray summaries = new JsonArray();
            for (JsonElement element : roles(sheet)) {
                JsonObject role = element.getAsJsonObject();
                JsonObject summary = new JsonObject();
                for (String field : new String[]{"roleId", "roleName", "roleType"}) {
                    summary.add(field, role.get(field));
                }
                summary.add("permissionTypes", permissionTypes(sheet));
                summary.add("projectId", sheet.get("projectId"));
                summary.add("entityId", sheet.get("id"));
                summary.addProperty("entityType", 3);
                summary.addProperty("userCount", members(sheet, role).size());
                summaries.add(summary);
            }
            return summaries;
        });
        api.route("V1/Worksheet/GetPageUserIds", call -> {
            JsonObject sheet = sheet(call.get("EntityId"));
            JsonObject role = role(sheet, call.get("RoleId"));
            List<JsonElement> cards = cards(sheet, role, 0);
            int size = call.getInt("PageSize", 20);
            int from = Math.min(cards.size(), (Math.max(1, call.getInt("PageIndex", 1)) - 1) * size);
            JsonObject page = new JsonObject();
            page.addProperty("pageIndex", call.getInt("PageIndex", 1));
            page.addProperty("allCount", cards.size());
            page.add("roleId", role.get("roleId"));
            page.add("roleName", role.get("roleName"));
            page.add("list", LocalServer.array(cards.subList(from, Math.min(cards.size(), from + size))));
            return page;
        });
        api.route("V1/Worksheet/GetPageUserDetail", call -> {
            JsonObject sheet = sheet(call.get("EntityId"));
            List<JsonElement> cards = cards(sheet, role(sheet, call.get("Roleid")), call.getInt("Status", 0));
            int size = call.getInt("PageSize", 20);
            int from = Math.min(cards.size(), (Math.max(1, call.getInt("PageIndex", 1)) - 1) * size);
            return LocalServer.array(cards.subList(from, Math.min(cards.size(), from + size)));
        });
        api.route("V1/Worksheet/GetRolePermissions", call -> role(sheet(call.get("entityId")), call.get("roleId")).get("permissionIds"));
        api.route("V1/Worksheet/EditeRolePermission", call -> {
            JsonObject role = role(managed(call, call.get("entityId")), call.get("roleId"));
            JsonArray permissions = new JsonArray();
            for (JsonElement id : Api.split(call.get("permissionIds"))) {
                permissions.add(Integer.parseInt(id.getAsString()));
            }
            role.add("permissionIds", permissions);
            if (call.get("roleName") != null) {
                role.addProperty("roleName", call.get("roleName"));
            }
            return new JsonPrimitive(true);
        });
        api.route("V1/Worksheet/AddUserToEntityRoleBatch", call -> {
            if (call.getInt("UserScopeType", 0) != 0) {
                throw new Api.ApiError(10000, "only accounts are added here");
            }
            JsonObject sheet = managed(call, call.get("EntityId"));
            JsonObject role = role(sheet, call.get("RoleId"));
            for (JsonElement id : Api.split(call.get("UserScopeIds"))) {
                if (mStore.get("users", id.getAsString()) == null) {
                    throw new Api.ApiError(10000, "no such account");
                }
                put(sheet, role, id.getAsString(), call.getInt("UserRoleStatus", 1), mApi);
            }
            return new JsonPrimitive(true);
        });
        api.route("V1/Worksheet/RemoveUserFromRole", call -> {
            // One leaves a worksheet by oneself; others are removed by its charger or admins.
            JsonObject sheet = call.userId().equals(call.get("AccountId")) ? sheet(call.get("EntityId")) : managed(call, call.get("EntityId"));
            JsonObject member = member(sheet, call.get("AccountId"));
            if (member == null || member.get("roleType").getAsInt() != role(sheet, call.get("RoleId")).get("roleType").getAsInt()) {
                throw new Api.ApiError(10000, "not in the role");
            }
            sheet.getAsJsonArray("member").remove(member);
            return new JsonPrimitive(true);
        });
        api.route("V1/Worksheet/EditUserRoleId", call -> {
            JsonObject sheet = managed(call, call.get("EntityId"));
            put(sheet, role(sheet, call.get("RoleId")), call.get("AccountId"), 1, mApi);
            return new JsonPrimitive(true);
        });
        api.route("V1/Worksheet/RefuseJoinWorksheet", call -> {
            JsonObject sheet = managed(call, call.get("EntityId"));
            JsonObject member = member(sheet, call.get("AccountId"));
            if (member != null) {
                member.addProperty("status", 3);
            }
            return new JsonPrimitive(true);
        });
        api.route("V1/Worksheet/ApplyJoinWorksheet", call -> {
            JsonObject sheet = sheet(call.get("worksheetId"));
            if (Worksheets.roleOf(sheet, call.userId()) == 0) {
                for (JsonElement role : roles(sheet)) {
                    if (role.getAsJsonObject().get("roleType").getAsInt() == 3) {
                        put(sheet, role.getAsJsonObject(), call.userId(), 2, mApi);
                    }
                }
            }
            return new JsonPrimitive(true);
        });
        api.route("V1/Worksheet/EditWorksheetChargeAccount", call -> {
            JsonObject sheet = managed(call, call.get("worksheetId"));
            if (mStore.get("users", call.get("accountId")) == null) {
                throw new Api.ApiError(10000, "no such account");
            }
            sheet.add("chargeAccount", mApi.cardOf(call.get("accountId")));
            return new JsonPrimitive(true);
        });
        api.route("V1/Worksheet/GetOwnRowCount", call -> {
            String sheetId = Tasks.text(sheet(call.get("worksheetId")), "id");
            return new JsonPrimitive(mStore.list("rows", row -> sheetId.equals(Tasks.text(row, "worksheetId"))
                    && call.get("accountId").equals(Tasks.text(row, "ownerid"))).size());
        });
    }

    private JsonObject sheet(String id) throws Api.ApiError {
        JsonObject sheet = mStore.get("worksheets", id);
        if (sheet == null) {
            throw new Api.ApiError(10000, "no such worksheet");
        }
        return sheet;
    }

    private JsonObject managed(Api.Call call, String id) throws Api.ApiError {
        return managed(sheet(id), call);
    }

    /** The worksheet, for its charger or one of its admins. */
    static JsonObject managed(JsonObject sheet, Api.Call call) throws Api.ApiError {
        int role = Worksheets.roleOf(sheet, call.userId());
        if (role != 1 && role != 2) {
            throw new Api.ApiError(300007, "only the worksheet's charger and admins");
        }
        return sheet;
    }

    static JsonArray roles(JsonObject sheet) {
        if (!sheet.has("roles")) {
            JsonArray roles = new JsonArray();
            // Admins do all to every record, members view all and edit and share their own, notice
            // members view.
            String[][] kinds = {{"2", "Admins", "301100,302100,303100,304100"}, {"3", "Members", "301100,302101,303101"},
                    {"5", "Notice members", "301100"}};
            for (String[] kind : kinds) {
                JsonObject role = new JsonObject();
                role.addProperty("roleId", LocalServer.uuid());
                role.addProperty("roleName", kind[1]);
                role.addProperty("roleType", Integer.parseInt(kind[0]));
                JsonArray permissions = new JsonArray();
                for (String id : kind[2].split(",")) {
                    permissions.add(Integer.parseInt(id));
                }
                role.add("permissionIds", permissions);
                roles.add(role);
            }
            sheet.add("roles", roles);
        }
        return sheet.getAsJsonArray("roles");
    }

    /** The options of the permission types by id, with their names: view, edit, share and export, each of all (or what one may view) and of one's own. */
    private static final Map<Integer, String> OPTIONS = new LinkedHashMap<>();

    static {
        OPTIONS.put(301100, "All records");
        OPTIONS.put(301101, "Own records");
        for (int type = 302; type <= 304; type++) {
            OPTIONS.put(type * 1000 + 101, "Own records");
            OPTIONS.put(type * 1000 + 100, "Records one may view");
        }
    }

    /** The permission types of a worksheet's roles, each with its options. */
    private static JsonArray permissionTypes(JsonObject sheet) {
        JsonArray types = new JsonArray();
        String[] names = {"View", "Edit", "Share", "Export"};
        for (int type = 301; type <= 304; type++) {
            JsonObject permissionType = new JsonObject();
            permissionType.addProperty("typeId", type);
            permissionType.addProperty("typeName", names[type - 301]);
            permissionType.addProperty("entityType", 3);
            permissionType.add("entityId", sheet.get("id"));
            JsonArray options = new JsonArray();
            for (Map.Entry<Integer, String> option : OPTIONS.entrySet()) {
                if (option.getKey() / 1000 == type) {
                    JsonObject subPermission = new JsonObject();
                    subPermission.addProperty("permissionId", option.getKey());
                    subPermission.addProperty("permissionName", option.getValue());
                    subPermission.addProperty("typeId", type);
                    subPermission.addProperty("typeName", names[type - 301]);
                    subPermission.addProperty("entityType", 3);
                    options.add(subPermission);
                }
            }
            permissionType.add("subPermissions", options);
            types.add(permissionType);
        }
        return types;
    }

    private static JsonObject role(JsonObject sheet, String roleId) throws Api.ApiError {
        for (JsonElement role : roles(sheet)) {
            if (role.getAsJsonObject().get("roleId").getAsString().equals(roleId)) {
                return role.getAsJsonObject();
            }
        }
        throw new Api.ApiError(10000, "no such role");
    }

    private static JsonArray members(JsonObject sheet) {
        if (!sheet.has("member")) {
            sheet.add("member", new JsonArray());
        }
        return sheet.getAsJsonArray("member");
    }

    private static JsonObject member(JsonObject sheet, String accountId) {
        for (JsonElement member : members(sheet)) {
            if (member.getAsJsonObject().get("accountId").getAsString().equals(accountId)) {
                return member.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<JsonObject> members(JsonObject sheet, JsonObject role) {
        List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement member : members(sheet)) {
            if (member.getAsJsonObject().get("roleType").getAsInt() == role.get("roleType").getAsInt()) {
                found.add(member.getAsJsonObject());
            }
        }
        return found;
    }

    /** The account in the role with the status, out of any other role of the worksheet. */
    private static void put(JsonObject sheet, JsonObject role, String accountId, int status, Api api) {
        JsonObject member = member(sheet, accountId);
        if (member != null) {
            members(sheet).remove(member);
        }
        member = new JsonObject();
        member.addProperty("accountId", accountId);
        member.add("roleType", role.get("roleType"));
        member.addProperty("status", status);
        member.addProperty("originType", 0);
        member.add("account", api.cardOf(accountId));
        members(sheet).add(member);
    }

    /** The cards of the role's people, of one status (0: all). */
    private List<JsonElement> cards(JsonObject sheet, JsonObject role, int status) {
        List<JsonElement> cards = new java.util.ArrayList<>();
        for (JsonObject member : members(sheet, role)) {
            if (status == 0 || member.get("status").getAsInt() == status) {
                cards.add(mApi.cardOf(member.get("accountId").getAsString()));
            }
        }
        return cards;
    }
}
