package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.message.InboxTest;
import com.lorbedor.presentation.ui.message.MessageWorksheetActivity;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * In an app's worksheet, a record's comments written (an empty one is not sent) and deleted
 * from the record's comment screen, and its log of what was done to it on the log tab, through
 * the server stand-in; the log's times read as the app's. The one a comment names finds it in
 * the worksheet inbox, and it opens the record.
 */
@RunWith(RobolectricTestRunner.class)
public class WorksheetRecordCommentsLogTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void commentsAreWrittenAndDeletedAndTheLogTellsWhatWasDone() throws Exception {
        String[] ids = WorksheetViewsRecordsTest.visits(app, new String[][]{{"Acme", "repair", "3"}});
        NewWorkSheetViewTabActivity screen = WorksheetViewsRecordsTest.open(app, ids[0], ids[1], ids[2]);
        SignedInApp.tap(SignedInApp.shown(WorksheetViewsRecordsTest.rows(screen)).get(0));
        WorkSheetRecordDetailFragmentActivity record = app.next(screen, WorkSheetRecordDetailFragmentActivity.class);
        WorkSheetRecordDetailFragment form = WorksheetRecordEditTest.loaded(record);
        WorksheetRecordEditTest.type(form, "Units", "4");
        shadowOf(record).clickMenuItem(R.id.menu_update);
        WorksheetRecordEditTest.waitFor(() -> "4".equals(app.record("rows", form.getCurrentRowId()).get("units").getAsString()));
        // The record's tabs show its comment row (the form's own is hidden there).
        View commentRow = (View) record.findViewById(R.id.ll_comment).getParent();
        assertTrue(commentRow.isShown());
        SignedInApp.tap(commentRow);
        WorkSheetCommentFileActivity comments = app.next(record, WorkSheetCommentFileActivity.class);

        assertTrue(WorksheetViewsRecordsTest.texts(comments.findViewById(R.id.rl_comment)).startsWith(comments.getString(R.string.worksheet_add_comment) + "|"));
        SignedInApp.tap(comments.findViewById(R.id.rl_comment));
        NewSendPostActivity empty = app.next(comments, NewSendPostActivity.class);
        assertFalse(shadowOf(empty).getOptionsMenu().findItem(R.id.menu_finish).isEnabled());
        for (String words : new String[]{"Parts ordered", "Visit booked"}) {
            Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
            SignedInApp.tap(comments.findViewById(R.id.rl_comment));
            NewSendPostActivity send = app.next(comments, NewSendPostActivity.class);
            ((EditText) send.findViewById(R.id.et_content)).setText(words);
            shadowOf(send).clickMenuItem(R.id.menu_finish);
            SignedInApp.idle();
        }
        WorksheetRecordEditTest.waitFor(() -> shown(comments).contains("Parts ordered"));
        assertEquals("Ann Lee|Visit booked|Ann Lee|Parts ordered|", shown(comments));
        View newest = comments.getSupportFragmentManager().getFragments().get(0).getView();
        SignedInApp.tap(newest.findViewById(R.id.iv_more_action));
        SignedInApp.idle();
        SignedInApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_comment));
        SignedInApp.idle();
        WorksheetRecordEditTest.waitFor(() -> !shown(comments).contains("Visit booked"));
        assertEquals("Ann Lee|Parts ordered|", shown(comments));

        TabLayout tabs = comments.findViewById(R.id.tab_layout);
        SignedInApp.tap(WorksheetRelatedRecordsTest.clickable(WorksheetRelatedRecordsTest.find(tabs, comments.getString(R.string.log))));
        SignedInApp.idle();
        // The X5 web view shows its page in the system web view it holds.
        WebView log = webView(comments.getSupportFragmentManager().getFragments().get(1).getView());
        // The page as the web view fetches it.
        String page;
        try (InputStream in = new URL(shadowOf(log).getLastLoadedUrl()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        int changed = page.indexOf("Ann Lee changed Units of Acme");
        assertTrue(page, changed >= 0 && page.indexOf("Ann Lee created Acme") > changed);
        // Its times read as the app reads times: the change was made just now, on the device's clock.
        Matcher time = Pattern.compile("changed Units of Acme (\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d)").matcher(page);
        assertTrue(page, time.find());
        long at = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time.group(1)).getTime();
        assertTrue(page, Math.abs(System.currentTimeMillis() - at) < 120_000);

        // A comment naming Bob, picked from the address book: he finds it under "Mentioned me" in his
        // worksheet inbox, and it opens the record as it was seen (its app and view).
        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
        SignedInApp.tap(comments.findViewById(R.id.rl_comment));
        NewSendPostActivity named = app.next(comments, NewSendPostActivity.class);
        InboxTest.mention(app, named, R.string.at_from_address_book, "Bob Wu");
        ((EditText) named.findViewById(R.id.et_content)).append("call the client");
        shadowOf(named).clickMenuItem(R.id.menu_finish);
        SignedInApp.idle();
        app.signIn("bob@example.test", "bob-pass-2");
        MessageWorksheetActivity inbox = app.open(MessageWorksheetActivity.class, Bundler.messageWorksheetActivity().intent(app.component.context()));
        WorkSheetRecordDetailFragmentActivityBundler.Parser opened = WorkSheetRecordDetailFragmentActivityBundler.parse(
                InboxTest.openMention(app, inbox, "@Bob Wu call the client", WorkSheetRecordDetailFragmentActivity.class).getIntent());
        String view = WorkSheetRecordDetailFragmentActivityBundler.parse(record.getIntent()).mWorkSheetView().viewId;
        assertEquals(Arrays.asList(ids[1], form.getCurrentRowId(), ids[0], view),
                Arrays.asList(opened.mWorkSheetId(), opened.mRowId(), opened.mAppId(), opened.mWorkSheetView().viewId));
    }

    private static WebView webView(View view) {
        for (int i = 0; view instanceof ViewGroup && !(view instanceof WebView) && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof WebView ? (WebView) view : null;
    }

    /** The comments the comment screen shows laid out in its window, without times. */
    private static String shown(WorkSheetCommentFileActivity comments) {
        View list = comments.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.id_stickynavlayout_innerscrollview);
        return list.getHeight() == 0 ? "" : WorksheetViewsRecordsTest.texts(list)
                .replaceAll("[0-9:-]+ ?[0-9:]*\\|", "").replaceAll("\\|+", "|");
    }
}
