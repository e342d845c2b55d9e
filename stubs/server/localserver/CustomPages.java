package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;

/**
 * Custom pages (dashboards) for the local stand-in for the app's server: {@code /report/custom/...}
 * (outside /api/) and V1/Worksheet/GetPageName. A page is designed on the web front-end, so here it
 * is a kept record of kind "pages" (a test or the seed puts it), as CustomPageData reads it: {id,
 * name, apkId (its app), version, desc, adjustScreen, components: [{id, type (0 empty, 1 report
 * with the report id as value and its reportType, 2 rich text, 3 web page, 4 buttons), value, name,
 * mobile: {visible, layout: {x, y, w, h}}}]}, answered with its app (apk, as HomeApp reads it). The
 * app lists it as an item of type 1 in one of its sections.
 */
class CustomPages {

    private final Store mStore;

    CustomPages(LocalServer server, Api api) {
        mStore = server.store;
        api.route("report/custom/getPage", call -> {
            JsonObject page = page(call.get("appid"));
            JsonObject data = new JsonParser().parse(page.toString()).getAsJsonObject();
            data.addProperty("appId", Tasks.text(page, "id"));
            JsonObject app = mStore.get("apps", Tasks.text(page, "apkId"));
            if (app != null) {
                data.add("apk", Apps.view(app, call.userId()));
            }
            return data;
        });
        api.route("report/custom/updatePage", this::update);
        api.route("V1/Worksheet/GetPageName", call -> page(call.get("pageId")).get("name"));
    }

    private JsonObject page(String id) throws Api.ApiError {
        JsonObject page = mStore.get("pages", id);
        if (page == null) {
            throw new Api.ApiError(10000, "no such page");
        }
        return page;
    }

    /** The body's (UpdateCustomPageData) description and screen fit become the page's; its version goes up. */
    private synchronized JsonElement update(Api.Call call) throws Api.ApiError {
        JsonObject sent = new JsonParser().parse(new String(call.body, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject page = page(Tasks.text(sent, "appId"));
        page.add("desc", sent.get("desc"));
        if (sent.has("adjustScreen")) {
            page.add("adjustScreen", sent.get("adjustScreen"));
        }
        page.addProperty("version", (page.has("version") ? page.get("version").getAsInt() : 0) + 1);
        return new JsonPrimitive(true);
    }
}
