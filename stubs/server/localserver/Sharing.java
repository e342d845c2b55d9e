package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Sharing of worksheets, records and custom pages for the local stand-in for the app's server
 * (IWorksheetService). A worksheet's public form is on or off in its record ("visibleType" 2 on,
 * 1 off, and "publicShareUrl", as WorkSheetDetail reads them; only its charger and admins turn it); its and its records' share
 * range are kept in them ("shareRange"). A share link (kind "shares": {id, worksheetId, rowId,
 * appId, viewId}, WorkSheetShareIds) is made on demand and read back by its id. A page's or a
 * report's public link is kind "pageShares", CustomPageShareEntity {id, url, sourceId,
 * sourceType (21 page, 31 report), status 1 on / 0 off, shareAuthor}. The links point at this
 * server's host, where the web front-end (a host, not served) would show them.
 */
class Sharing {

    private final LocalServer mServer;
    private final Store mStore;

    Sharing(LocalServer server, Api api) {
        mServer = server;
        mStore = server.store;
        api.route("V1/Worksheet/UpdatePublicWorksheetState", call -> {
            // Only the worksheet's charger and admins turn its public form on or off.
            JsonObject sheet = sheet(call.get("worksheetId"));
            int type = call.getInt("type", 1);
            if (type != 1 && type != 2) {
                throw new Api.ApiError(10000, "type is 2 (public) or 1 (not public)");
            }
            Roles.managed(sheet, call);
            sheet.addProperty("visibleType", type);
            return new JsonPrimitive(true);
        });
        api.route("V1/Worksheet/EditWorksheetShareRange", call -> {
            sheet(call.get("worksheetId")).addProperty("shareRange", call.getInt("changeShareStatusType", 1));
            return new JsonPrimitive(true);
        });
        api.route("V1/Worksheet/EditWorksheetRowShareRange", call -> {
            JsonObject row = mStore.get("rows", call.get("rowId"));
            if (row == null || !Tasks.text(sheet(call.get("worksheetId")), "id").equals(Tasks.text(row, "worksheetId"))) {
                throw new Api.ApiError(10000, "no such record");
            }
            row.addProperty("shareRange", call.getInt("shareRange", 1));
            return new JsonPrimitive(true);
        });
        api.route("V1/Worksheet/GetWorksheetShareUrl", this::shareUrl);
        api.route("V1/Worksheet/GetShareInfoByShareId", call -> {
            JsonObject share = mStore.get("shares", call.get("shareId"));
            if (share == null) {
                throw new Api.ApiError(10000, "no such share");
            }
            JsonObject ids = new JsonObject();
            for (String field : new String[]{"worksheetId", "rowId", "appId", "viewId"}) {
                ids.add(field, share.get(field));
            }
            ids.add("shareId", share.get("id"));
            return ids;
        });
        api.route("V1/Worksheet/GetCustomPageShareEntity", call -> pageShare(call.get("sourceId"), call.getInt("sourceType", 21), call));
        api.route("V1/Worksheet/EditPageShareEntityToken", call -> {
            JsonObject share = pageShare(call.get("sourceId"), call.getInt("sourceType", 21), call);
            share.addProperty("status", call.getInt("status", 0) == 1 ? 1 : 0);
            JsonObject answer = new JsonObject();
            answer.addProperty("flag", true);
            answer.add("appEntityShare", share);
            return answer;
        });
    }

    /** The link of a worksheet's public form (WorkSheetDetail.publicShareUrl), on or off. */
    static String publicUrl(LocalServer server, String worksheetId) {
        return server.getHost() + "/public/form/" + worksheetId;
    }

    private JsonObject sheet(String id) throws Api.ApiError {
        JsonObject sheet = mStore.get("worksheets", id);
        if (sheet == null) {
            throw new Api.ApiError(10000, "no such worksheet");
        }
        return sheet;
    }

    /** The link of a worksheet view (objectType 1) or of one record (2), as a new share of them. */
    private JsonElement shareUrl(Api.Call call) throws Api.ApiError {
        JsonObject sheet = sheet(call.get("worksheetId"));
        boolean record = call.getInt("objectType", 1) == 2;
        if (record && mStore.get("rows", call.get("rowId")) == null) {
            throw new Api.ApiError(10000, "no such record");
        }
        JsonObject share = new JsonObject();
        String id = LocalServer.uuid();
        share.addProperty("id", id);
        share.add("worksheetId", sheet.get("id"));
        share.addProperty("rowId", record ? call.get("rowId") : null);
        share.addProperty("appId", call.get("appId"));
        share.addProperty("viewId", call.get("viewId"));
        mStore.put("shares", id, share);
        return new JsonPrimitive(mServer.getHost() + "/public/" + (record ? "record/" : "view/") + id);
    }

    /** The public link of a page or report, made (off) at the first ask. */
    private JsonObject pageShare(String sourceId, int sourceType, Api.Call call) throws Api.ApiError {
        if (sourceId == null) {
            throw new Api.ApiError(10000, "sourceId missing");
        }
        String key = sourceType + ":" + sourceId;
        JsonObject share = mStore.get("pageShares", key);
        if (share == null) {
            share = new JsonObject();
            String id = LocalServer.uuid();
            share.addProperty("id", id);
            share.addProperty("url", mServer.getHost() + "/public/page/" + id);
            share.addProperty("sourceId", sourceId);
            share.addProperty("sourceType", sourceType);
            share.addProperty("status", 0);
            share.addProperty("shareAuthor", call.userId());
            mStore.put("pageShares", key, share);
        }
        return share;
    }
}
