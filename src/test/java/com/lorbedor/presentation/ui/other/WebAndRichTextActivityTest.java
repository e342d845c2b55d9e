/*
 * Exercises WebViewActivity, RichTextEditorActivity and DialogActivity under Robolectric with a
 * signed-in app rule. Before each test the instance registers on the app's event bus, and its two
 * subscribers collect editor results and browser exits into mPosted for later assertions. Browser
 * tests build WebViewActivity through web() from Bundler intents. They check its loaded URL,
 * finishing state, toast, native-link handling and the reply its JavaScript bridge loads. The
 * editor tests check view visibility and the event the finish menu posts, and the node tests poll
 * DialogActivity until it finishes.
 */
package com.lorbedor.presentation.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.fragment.MyFragment;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.FilePreviewTest;
import com.lorbedor.presentation.ui.other.event.FinishWebViewEvent;
import com.lorbedor.presentation.ui.other.event.WebViewExitEvent;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivityBundler;
import com.lorbedor.presentation.util.app.MDH5Interface;

import in.workarounds.bundler.Bundler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import localserver.SignedInApp;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


/**
 * Signed in through the server stand-in: the help centre opens the current host's page (which
 * it serves) in the in-app browser; a page opened from another screen tells its opener when it closes; links of the
 * app's own records open natively; the rich-text description editor; the dialog screen that
 * previews a linked file (one the user may not read only closes).
 */
@RunWith(RobolectricTestRunner.class)
public class WebAndRichTextActivityTest {

    /**
     * Supplies the signed-in app, its server and its component for each test.
     */
    @Rule
    public SignedInApp app = new SignedInApp();

    /**
     * Events caught by the two subscribers, in arrival order; JUnit makes a new instance per test,
     * so the list starts empty each time.
     */
    private final List<Object> mPosted = new ArrayList<>();

    /**
     * Receives the editor's result; it is only called while the instance is registered, between
     * setUp and tearDown.
     */
    @Subscribe
    public void onEvent(EventRichEditorResult event) {
        mPosted.add(event);
    }

    @Subscribe
    public void onEvent(WebViewExitEvent event) {
        mPosted.add(event);
    }

    @Before
    public void setUp() {
        // Registration must come before anything a test posts, or those events never reach
        // mPosted.
        MDEventBus.getBus().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering stops this instance from receiving events posted by later tests on the
        // same bus.
        MDEventBus.getBus().unregister(this);
    }

    private static ActivityController<WebViewActivity> web(Intent intent) {
        // setup() runs create, start and resume, so the WebView has been given its URL before the
        // caller reads it.
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup();
    }

    @Test
    public void theHelpCentreIsTheCurrentHostsPage() throws Exception {
        NewHomeActivity home = app.open(NewHomeActivity.class, new Intent());
        // Home's own tab bar, under its pages (a page may hold a tab bar of its own).
        ViewPager pages = home.findViewById(R.id.view_pager);
        ViewGroup bar = (ViewGroup) pages.getParent();
        // Home's tab bar is the pager's next sibling; the last tab is Me.
        TabLayout tabs = (TabLayout) bar.getChildAt(bar.indexOfChild(pages) + 1);
        SignedInApp.tap(tabs.getTabAt(tabs.getTabCount() - 1).view);
        SignedInApp.frames(home);
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                SignedInApp.scrollTo(fragment.getView().findViewById(R.id.ll_help_center));
                SignedInApp.tap(fragment.getView().findViewById(R.id.ll_help_center));
            }
        }
        // Takes the intent home recorded for the help row and builds the browser from it, since
        // Robolectric does not launch the started activity itself.
        WebViewActivity help = web(shadowOf(home).getNextStartedActivity()).get();
        // The URL must be exactly the server host with /help appended; any extra slash or query
        // would fail this.
        assertEquals(app.server.getHost() + "/help", help.mWebView.getUrl());
        // the page the browser loads from there
        HttpURLConnection page = (HttpURLConnection) new URL(help.mWebView.getUrl()).openConnection();
        // The content type is compared as a whole string, charset and spacing included.
        assertEquals("text/html; charset=utf-8", page.getContentType());
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>Help centre</title>"));
        }
    }

    @Test
    public void aPageOpensInTheBrowserAndItsCloseIsToldToTheOpener() {
        // ExtendAppsActivity is the opener with a null key, and listenExit(true) asks that the
        // browser's close be reported back.
        ActivityController<WebViewActivity> controller = web(Bundler.webViewActivity("https://market.test/apps", ExtendAppsActivity.class, null)
                .listenExit(true).intent(RuntimeEnvironment.getApplication()));
        WebViewActivity activity = controller.get();
        assertEquals("https://market.test/apps", activity.mWebView.getUrl());

        MDEventBus.getBus().post(new FinishWebViewEvent());
        assertTrue(activity.isFinishing());
        // The exit event is counted only after pause, stop and destroy have all run, so whichever
        // step posts it has happened.
        controller.pause().stop().destroy();
        // Exactly one event: a second exit or any editor result would fail this.
        assertEquals(1, mPosted.size());
        // check must match the opener class and the null key given at launch.
        assertTrue(((WebViewExitEvent) mPosted.get(0)).check(ExtendAppsActivity.class, null));
    }

    @Test
    public void withoutAnAddressTheBrowserSaysSoAndCloses() {
        // URL, opener and key all null: with no address the activity finishes during setup and
        // shows the miss_params toast.
        WebViewActivity activity = web(Bundler.webViewActivity(null, null, null).intent(RuntimeEnvironment.getApplication())).get();
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.miss_params), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAppsOwnWorksheetLinksOpenNativelyAndOtherLinksStayInThePage() {
        // The page loaded is neutral; the checks below call openNative directly rather than
        // following links.
        WebViewActivity activity = web(Bundler.webViewActivity("https://site.test/", null, null)
                .intent(RuntimeEnvironment.getApplication())).get();

        // Of the four segments after /app/record/, the parser reads the first back as mAppId and
        // the last as mRowId.
        assertTrue(activity.openNative("https://app.test/app/record/a1/w1/v1/r1"));
        Intent row = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkSheetRecordDetailFragmentActivity.class.getName(), row.getComponent().getClassName());
        WorkSheetRecordDetailFragmentActivityBundler.Parser opened = WorkSheetRecordDetailFragmentActivityBundler.parse(row);
        assertEquals("r1", opened.mRowId());
        assertEquals("a1", opened.mAppId());

        // A link of any other shape returns false and starts nothing, so it stays with the page.
        assertFalse(activity.openNative("https://news.test/story/1"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * A page that asks for the phone's place while the phone finds no fix (the stand-in's location
     * never has one) is answered, as the device's error, rather than left waiting.
     */
    @Test
    public void aPageAskingForThePlaceIsToldWhenThePhoneFindsNone() throws Exception {
        // Fine-location permission is granted first, so the error checked below comes from finding
        // no fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WebViewActivity activity = web(Bundler.webViewActivity("https://site.test/", null, null)
                .intent(RuntimeEnvironment.getApplication())).get();
        // The bridge is registered on the underlying WebView under the name Android, so the
        // wrapper's view is cast to reach it.
        WebView view = (WebView) activity.mWebView.getView();
        ((MDH5Interface) shadowOf(view).getJavascriptInterface("Android")).MD_APP_REQUEST(Base64.getEncoder().encodeToString(
                "{\"type\":\"gps\",\"sessionId\":\"s1\"}".getBytes(StandardCharsets.UTF_8)));
        // Starts empty so the loop runs at least once.
        String answer = "";
        // Polls up to 20 idle rounds; each load replaces the last loaded URL, so the loop stops at
        // the first reply seen and the assertion below gets the last URL if none came.
        for (int i = 0; i < 20 && !answer.startsWith("javascript:MD_APP_RESPONSE("); i++) {
            SignedInApp.idle();
            answer = String.valueOf(shadowOf(view).getLastLoadedUrl());
        }
        // The reply is a script call whose single argument is a quoted Base64 string.
        assertTrue(answer, answer.startsWith("javascript:MD_APP_RESPONSE('"));
        // Takes the text between the first and last single quote, decodes it from Base64 as UTF-8
        // and parses the result as a JSON object.
        JsonObject response = new JsonParser().parse(new String(Base64.getDecoder().decode(
                answer.substring(answer.indexOf('\'') + 1, answer.lastIndexOf('\''))), StandardCharsets.UTF_8)).getAsJsonObject();
        // The reply carries back the sessionId sent in the request, and its error object has code
        // 4.
        assertEquals("s1", response.get("sessionId").getAsString());
        assertEquals(4, response.getAsJsonObject("error").get("code").getAsInt());
    }

    @Test
    public void anEditableDescriptionOpensInTheEditorAndItsTextGoesBackToTheProject() {
        // Opened for ProjectDetailInfoActivity with key p1, editing allowed (true) and edit mode
        // requested.
        RichTextEditorActivity activity = Robolectric.buildActivity(RichTextEditorActivity.class,
                Bundler.richTextEditorActivity(ProjectDetailInfoActivity.class, "p1", true)
                        .mContent("<p>plan</p>").mIntoEditMode(true).intent(RuntimeEnvironment.getApplication())).setup().get();
        // Rebuilds the options menu so the finish item exists before it is clicked.
        activity.invalidateOptionsMenu();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.re_editor).getVisibility());

        shadowOf(activity).clickMenuItem(R.id.menu_rich_editor_finish);
        // Read right after the click with no idling, so the result must have been delivered on the
        // calling thread during the click.
        EventRichEditorResult result = (EventRichEditorResult) mPosted.get(0);
        // The result names the opener class and key given at launch, and its content is the HTML
        // passed in, unchanged.
        assertTrue(result.check(ProjectDetailInfoActivity.class, "p1"));
        assertEquals("<p>plan</p>", result.mContent);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDescriptionThatCannotBeEditedIsOnlyShown() {
        // Same launch with editing refused: although edit mode is requested, the editor stays gone
        // and the menu has no edit item.
        RichTextEditorActivity activity = Robolectric.buildActivity(RichTextEditorActivity.class,
                Bundler.richTextEditorActivity(ProjectDetailInfoActivity.class, "p1", false)
                        .mContent("<p>plan</p>").mIntoEditMode(true).intent(RuntimeEnvironment.getApplication())).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.re_editor).getVisibility());
        assertNull(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_rich_editor_edit));
    }

    @Test
    public void aNodeIsPreviewedWhenTheUserMayReadItAndItsDialogAlwaysCloses() throws Exception {
        // Uploaded by the signed-in user, so the preview is allowed.
        Node own = FilePreviewTest.upload(app, "plan.txt", "the plan");
        DialogActivity activity = node(own.node_id);
        // A readable node starts the preview screen and the dialog finishes as well.
        assertEquals(FilePreviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // An id the server does not know: no preview starts, but the dialog still finishes.
        DialogActivity unknown = node("no-such-node");
        assertNull(shadowOf(unknown).getNextStartedActivity());
        assertTrue(unknown.isFinishing());
    }

    /**
     * Builds the dialog for a node lookup with the id as its extra, then idles up to 20 rounds
     * until it finishes. If it never finishes, the caller's isFinishing assertion fails rather
     * than the test hanging.
     */
    private static DialogActivity node(String nodeId) throws InterruptedException {
        DialogActivity activity = Robolectric.buildActivity(DialogActivity.class, Bundler.dialogActivity(DialogActivity.Type.GET_NODE_DETAIL)
                .mExt(nodeId).intent(RuntimeEnvironment.getApplication())).setup().get();
        for (int i = 0; i < 20 && !activity.isFinishing(); i++) {
            SignedInApp.idle();
        }
        return activity;
    }
}
