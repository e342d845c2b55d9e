package com.lorbedor.presentation.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity;
import com.lorbedor.presentation.ui.mine.MineMiscTestViews;
import com.lorbedor.presentation.ui.other.event.FinishWebViewEvent;
import com.lorbedor.presentation.ui.other.event.WebViewExitEvent;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivityBundler;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import rx.Observable;

/**
 * J79: the in-app browser (a page opened from another screen, links of the app's own worksheets
 * opened natively, the exit told to the opener), the rich-text description editor and the dialog
 * screen that previews a linked file.
 */
@RunWith(RobolectricTestRunner.class)
public class WebAndRichTextActivityTest {

    private final AppsFlowFakes mData = new AppsFlowFakes();
    private final List<Object> mPosted = new ArrayList<>();

    @Subscribe
    public void onEvent(EventRichEditorResult event) {
        mPosted.add(event);
    }

    @Subscribe
    public void onEvent(WebViewExitEvent event) {
        mPosted.add(event);
    }

    @Before
    public void setUp() throws Exception {
        MineMiscTestViews.ioAtOnce();
        Map<String, Object> swapped = new HashMap<>();
        swapped.put("worksheetRepository", AppsFlowFakes.repository(IWorksheetRepository.class, mData));
        swapped.put("knowledgeRepository", AppsFlowFakes.repository(IKnowledgeRepository.class, mData));
        MineMiscTestViews.swapInApp(swapped);
        MDEventBus.getBus().register(this);
    }

    @After
    public void tearDown() {
        MineMiscTestViews.dropSchedulers();
        MDEventBus.getBus().unregister(this);
    }

    private static ActivityController<WebViewActivity> web(Intent intent) {
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup();
    }

    @Test
    public void aPageOpensInTheBrowserAndItsCloseIsToldToTheOpener() {
        ActivityController<WebViewActivity> controller = web(Bundler.webViewActivity("https://market.test/apps", ExtendAppsActivity.class, null)
                .listenExit(true).intent(RuntimeEnvironment.getApplication()));
        WebViewActivity activity = controller.get();
        assertEquals("https://market.test/apps", activity.mWebView.getUrl());

        MDEventBus.getBus().post(new FinishWebViewEvent());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(1, mPosted.size());
        assertTrue(((WebViewExitEvent) mPosted.get(0)).check(ExtendAppsActivity.class, null));
    }

    @Test
    public void withoutAnAddressTheBrowserSaysSoAndCloses() {
        WebViewActivity activity = web(Bundler.webViewActivity(null, null, null).intent(RuntimeEnvironment.getApplication())).get();
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.miss_params), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAppsOwnWorksheetLinksOpenNativelyAndOtherLinksStayInThePage() {
        WebViewActivity activity = web(Bundler.webViewActivity("https://site.test/", null, null)
                .intent(RuntimeEnvironment.getApplication())).get();

        assertTrue(activity.openNative("https://app.test/app/record/a1/w1/v1/r1"));
        Intent row = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkSheetRecordDetailFragmentActivity.class.getName(), row.getComponent().getClassName());
        WorkSheetRecordDetailFragmentActivityBundler.Parser opened = WorkSheetRecordDetailFragmentActivityBundler.parse(row);
        assertEquals("r1", opened.mRowId());
        assertEquals("a1", opened.mAppId());

        WorkSheetShareIds view = new WorkSheetShareIds();
        view.worksheetId = "w2";
        view.appId = "a2";
        view.viewId = "v2";
        mData.answer("getShareInfoByShareId", Observable.just(view));
        assertTrue(activity.openNative("https://app.test/worksheetshare/s1"));
        ShadowLooper.idleMainLooper();
        assertEquals("s1", mData.argsOfAll("getShareInfoByShareId").get(0)[0]);
        assertEquals(NewWorkSheetViewTabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        assertFalse(activity.openNative("https://news.test/story/1"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anEditableDescriptionOpensInTheEditorAndItsTextGoesBackToTheProject() {
        RichTextEditorActivity activity = Robolectric.buildActivity(RichTextEditorActivity.class,
                Bundler.richTextEditorActivity(ProjectDetailInfoActivity.class, "p1", true)
                        .mContent("<p>plan</p>").mIntoEditMode(true).intent(RuntimeEnvironment.getApplication())).setup().get();
        activity.invalidateOptionsMenu();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.re_editor).getVisibility());

        shadowOf(activity).clickMenuItem(R.id.menu_rich_editor_finish);
        EventRichEditorResult result = (EventRichEditorResult) mPosted.get(0);
        assertTrue(result.check(ProjectDetailInfoActivity.class, "p1"));
        assertEquals("<p>plan</p>", result.mContent);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDescriptionThatCannotBeEditedIsOnlyShown() {
        RichTextEditorActivity activity = Robolectric.buildActivity(RichTextEditorActivity.class,
                Bundler.richTextEditorActivity(ProjectDetailInfoActivity.class, "p1", false)
                        .mContent("<p>plan</p>").mIntoEditMode(true).intent(RuntimeEnvironment.getApplication())).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.re_editor).getVisibility());
        assertNull(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_rich_editor_edit));
    }

    @Test
    public void aNodeIsPreviewedOnlyWithPermissionAndItsDialogAlwaysCloses() {
        Node hidden = new Node();
        hidden.can_preview = false;
        mData.answer("getNodeDetail", Observable.just(hidden));
        DialogActivity activity = node("n1");
        assertEquals("n1", mData.argsOfAll("getNodeDetail").get(0)[0]);
        assertEquals(activity.getString(R.string.no_preview_authority), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());

        mData.answer("getNodeDetail", Observable.error(new RuntimeException("404")));
        assertTrue(node("n2").isFinishing());
    }

    private static DialogActivity node(String nodeId) {
        DialogActivity activity = Robolectric.buildActivity(DialogActivity.class, Bundler.dialogActivity(DialogActivity.Type.GET_NODE_DETAIL)
                .mExt(nodeId).intent(RuntimeEnvironment.getApplication())).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }
}
