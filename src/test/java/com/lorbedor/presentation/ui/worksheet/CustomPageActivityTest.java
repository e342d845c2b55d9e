package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.R;
import com.tencent.smtt.sdk.WebView;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.repository.apk.IAPKRepository;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A custom page opened from its app loads, at the web front-end (played by the stand-in's
 * page), the page of that app and section, drawn from its components (a chart from the records,
 * its text; one hidden on phones left out), and offers sharing to the app's owner; a page opened
 * by its id alone (from a link or a message) gets its name, app and section from the server first
 * (a number report and a button). A page in no app is loaded by its id alone.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomPageActivityTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void pagesLoadWithTheirAppAndSection() throws Exception {
        IAPKRepository apk = app.component.apkRepository();
        CreateApp created = apk.createApp("c0000001", "Sales", "0_lego", "#2196F3").toBlocking().single();
        String section = apk.getAppDetail(created.appId).toBlocking().single().appSections.get(0).appSectionId;
        JsonArray items = app.record("apps", created.appId).getAsJsonArray("appSections").get(0).getAsJsonObject().getAsJsonArray("workSheetInfo");
        String sheet = WorksheetViewsRecordsTest.visits(app, new String[][]{{"Acme", "repair", "3"}, {"Globex", "install", "7"}})[1];
        app.put("reports", "{\"id\":\"r-kind\",\"appId\":\"" + sheet + "\",\"name\":\"Visits by kind\",\"reportType\":3,\"xControlId\":\"kind\"}");
        app.put("reports", "{\"id\":\"r-units\",\"appId\":\"" + sheet + "\",\"name\":\"Units\",\"reportType\":4,\"yControlId\":\"units\"}");
        String at = ",\"mobile\":{\"visible\":%b,\"layout\":{\"x\":0,\"y\":%d,\"w\":2,\"h\":2}}}";
        String[] components = {
                "{\"id\":\"c1\",\"type\":1,\"value\":\"r-kind\",\"reportType\":3" + String.format(at, true, 2) + ","
                        + "{\"id\":\"c2\",\"type\":2,\"value\":\"<p>Opening <b>hours</b></p>\"" + String.format(at, true, 0) + ","
                        + "{\"id\":\"c3\",\"type\":2,\"value\":\"<p>Draft</p>\"" + String.format(at, false, 4),
                "{\"id\":\"c4\",\"type\":1,\"value\":\"r-units\",\"reportType\":4" + String.format(at, true, 0) + ","
                        + "{\"id\":\"c5\",\"type\":4,\"button\":{\"buttonList\":[{\"name\":\"All visits\",\"action\":2,\"value\":\"" + sheet + "\"}]}"
                        + String.format(at, true, 2),
                ""};
        String[][] pages = {{"p1", "Board"}, {"p2", "Stock"}, {"p3", "Loose"}};
        for (int i = 0; i < pages.length; i++) {
            String[] page = pages[i];
            // Pages are designed on the web front-end; the app lists the first two (type 1).
            app.put("pages", "{\"id\":\"" + page[0] + "\",\"name\":\"" + page[1] + "\",\"apkId\":\"" + created.appId
                    + "\",\"desc\":\"Weekly figures\",\"version\":1,\"components\":[" + components[i] + "]}");
            if (!page[0].equals("p3")) {
                items.add(new JsonParser().parse("{\"workSheetId\":\"" + page[0] + "\",\"workSheetName\":\"" + page[1] + "\",\"type\":1,\"status\":1}"));
            }
        }

        CustomPageActivity fromApp = app.open(CustomPageActivity.class, Bundler.customPageActivity(new AppWorkSheet("p1", "Board"))
                .mAppId(created.appId).mGroupId(section).intent(RuntimeEnvironment.getApplication()));
        assertTrue(loaded(fromApp).contains("/mobile/customPage/" + created.appId + "/" + section + "/p1?"));
        // The page as the front-end (played by the stand-in) draws it: the text above the chart,
        // a bar an option from the records, the component hidden on phones left out.
        assertEquals("<h1>Board</h1><section><p>Opening <b>hours</b></p></section><section><h2>Visits by kind</h2>"
                + "<div class=\"bar\" style=\"width:200px;background:#2196F3\">Repair 1</div>"
                + "<div class=\"bar\" style=\"width:200px;background:#2196F3\">Install 1</div></section>", drawn(fromApp));
        assertTrue(shadowOf(fromApp).getOptionsMenu().findItem(R.id.menu_share).isVisible());

        CustomPageActivity fromLink = app.open(CustomPageActivity.class, Bundler.customPageActivity(new AppWorkSheet("p2"))
                .intent(RuntimeEnvironment.getApplication()));
        assertEquals("Stock", fromLink.barTitleView.getText().toString());
        assertTrue(loaded(fromLink).contains("/mobile/customPage/" + created.appId + "/" + section + "/p2?"));
        assertEquals("<h1>Stock</h1><section><h2>Units</h2><p class=\"number\">10</p></section><section><button>All visits</button></section>", drawn(fromLink));

        CustomPageActivity loose = app.open(CustomPageActivity.class, Bundler.customPageActivity(new AppWorkSheet("p3", "Loose"))
                .intent(RuntimeEnvironment.getApplication()));
        assertTrue(loaded(loose).contains("/mobile/customPage/p3?"));
    }

    /** The body of the page the screen's web view shows, as it fetches it. */
    private static String drawn(CustomPageActivity screen) throws IOException {
        try (InputStream page = new URL(loaded(screen)).openStream()) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            return html.substring(html.indexOf("<body>") + 6, html.indexOf("</body>"));
        }
    }

    private static String loaded(CustomPageActivity screen) {
        // The app's web view is the X5 browser's, around the platform's one.
        WebView page = screen.findViewById(R.id.webView);
        return page.getUrl();
    }
}
