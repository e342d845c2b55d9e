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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J69: a custom page opened from its app loads, at the web front-end (a host, not served), the
 * page of that app and section, and offers sharing to the app's owner; a page opened by its id
 * alone (from a link or a message) gets its name, app and section from the server first. A page
 * in no app is loaded by its id alone.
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
        for (String[] page : new String[][]{{"p1", "Board"}, {"p2", "Stock"}, {"p3", "Loose"}}) {
            // Pages are designed on the web front-end; the app lists the first two (type 1).
            app.put("pages", "{\"id\":\"" + page[0] + "\",\"name\":\"" + page[1] + "\",\"apkId\":\"" + created.appId
                    + "\",\"desc\":\"Weekly figures\",\"version\":1,\"components\":[]}");
            if (!page[0].equals("p3")) {
                items.add(new JsonParser().parse("{\"workSheetId\":\"" + page[0] + "\",\"workSheetName\":\"" + page[1] + "\",\"type\":1,\"status\":1}"));
            }
        }

        CustomPageActivity fromApp = app.open(CustomPageActivity.class, Bundler.customPageActivity(new AppWorkSheet("p1", "Board"))
                .mAppId(created.appId).mGroupId(section).intent(RuntimeEnvironment.getApplication()));
        assertTrue(loaded(fromApp).contains("/mobile/customPage/" + created.appId + "/" + section + "/p1?"));
        assertTrue(shadowOf(fromApp).getOptionsMenu().findItem(R.id.menu_share).isVisible());

        CustomPageActivity fromLink = app.open(CustomPageActivity.class, Bundler.customPageActivity(new AppWorkSheet("p2"))
                .intent(RuntimeEnvironment.getApplication()));
        assertEquals("Stock", fromLink.barTitleView.getText().toString());
        assertTrue(loaded(fromLink).contains("/mobile/customPage/" + created.appId + "/" + section + "/p2?"));

        CustomPageActivity loose = app.open(CustomPageActivity.class, Bundler.customPageActivity(new AppWorkSheet("p3", "Loose"))
                .intent(RuntimeEnvironment.getApplication()));
        assertTrue(loaded(loose).contains("/mobile/customPage/p3?"));
    }

    private static String loaded(CustomPageActivity screen) {
        // The app's web view is the X5 browser's, around the platform's one.
        WebView page = screen.findViewById(R.id.webView);
        return page.getUrl();
    }
}
