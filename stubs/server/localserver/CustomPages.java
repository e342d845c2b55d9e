package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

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

    /**
     * mobile/customPage/[app]/[section]/page?access_token: a custom page, which the web front-end
     * draws (a host, not rebuilt); this plain stand-in draws the page's name and its components
     * shown on phones (mobile.visible), top to bottom, left to right: a report with the figures
     * report/report/get computes, rich text as it is, a web page in a frame, buttons by their names.
     */
    static void page(Store store, HttpExchange exchange) throws IOException {
        Map<String, String> params = LocalServer.params(exchange, LocalServer.readBody(exchange));
        String path = exchange.getRequestURI().getPath();
        JsonObject page = store.get("pages", path.substring(path.lastIndexOf('/') + 1));
        StringBuilder body = new StringBuilder();
        if (store.accessTokens.get(String.valueOf(params.get("access_token"))) == null || page == null) {
            body.append("<p>This page cannot be opened.</p>");
        } else {
            body.append("<h1>").append(Reports.escape(Tasks.text(page, "name"))).append("</h1>");
            List<JsonObject> components = new ArrayList<>();
            for (JsonElement component : page.getAsJsonArray("components")) {
                JsonObject mobile = component.getAsJsonObject().getAsJsonObject("mobile");
                if (mobile == null || !mobile.has("visible") || mobile.get("visible").getAsBoolean()) {
                    components.add(component.getAsJsonObject());
                }
            }
            components.sort(Comparator.comparingInt((JsonObject component) -> at(component, "y")).thenComparingInt(component -> at(component, "x")));
            for (JsonObject component : components) {
                body.append("<section>");
                switch (component.get("type").getAsInt()) {
                    case 1:
                        JsonObject asked = new JsonObject();
                        asked.add("reportId", component.get("value"));
                        try {
                            body.append(Reports.figures(store, Reports.detail(store, asked)));
                        } catch (Api.ApiError refused) {
                            body.append("<p>").append(refused.getMessage()).append("</p>");
                        }
                        break;
                    case 2:
                        body.append(Tasks.text(component, "value"));
                        break;
                    case 3:
                        body.append("<iframe src=\"").append(Reports.escape(Tasks.text(component, "value")).replace("\"", "&quot;")).append("\"></iframe>");
                        break;
                    case 4:
                        for (JsonElement button : component.getAsJsonObject("button").getAsJsonArray("buttonList")) {
                            body.append("<button>").append(Reports.escape(Tasks.text(button.getAsJsonObject(), "name"))).append("</button>");
                        }
                        break;
                    default:
                        break;
                }
                body.append("</section>");
            }
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Page</title></head><body>" + body + "</body></html>";
        LocalServer.send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A component's place on phones (mobile.layout x or y), 0 when it has none. */
    private static int at(JsonObject component, String axis) {
        JsonObject mobile = component.getAsJsonObject("mobile");
        JsonObject layout = mobile == null ? null : mobile.getAsJsonObject("layout");
        return layout == null || !layout.has(axis) ? 0 : layout.get(axis).getAsInt();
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
