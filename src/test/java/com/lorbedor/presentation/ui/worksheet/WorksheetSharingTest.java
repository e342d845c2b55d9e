package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.view.MenuItem;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetShareActivity;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * A record is shared from its screen's "More": publicly by the link the server makes for it,
 * its share range turned on first, or to members by its address in the app; a worksheet's public
 * form is turned on by copying its link; a custom page's public link is turned on and off, each
 * turn of the switch sent. Someone who is not the worksheet's charger or admin cannot turn its
 * public form on, and nothing is copied.
 */
@RunWith(RobolectricTestRunner.class)
public class WorksheetSharingTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    /**
     * Built over the rule's worksheet repository; it is used both to set data up and to read back
     * what the screens saved.
     */
    private WorksheetViewData mData;
    /**
     * Made fresh in setUp; openPublicForm and the second test's stored-record lookup both key on
     * its id.
     */
    private WorkSheet mSheet;

    @Before
    public void setUp() {
        mData = new WorksheetViewData(app.component.worksheetRepository(), null, app.component.globalEntity());
        mSheet = mData.addWorkSheet("Orders", "c0000001", 0, null).toBlocking().single();
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        // Gives null when nothing has been copied, which the second test asserts; otherwise gives
        // the text of the first clip item.
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    /** The public form's share sheet, as the record screen opens it from the worksheet's detail. */
    private WorkSheetPublicShareActivity openPublicForm() throws Exception {
        WorkSheetDetail detail = mData.getAppWorkSheetDetailInfo(mSheet.id, true, null, false).toBlocking().single();
        // mShareOpened is true only when visibleType is 2, the value the first test expects once
        // the link has been copied.
        return app.open(WorkSheetPublicShareActivity.class, Bundler.workSheetPublicShareActivity(true, "Orders", "", true)
                .mPublicShareUrl(detail.publicShareUrl).mShareOpened(detail.visibleType == 2)
                .mAppId("").mWorkSheetId(mSheet.id).mViewId("").mWorkSheetName("Orders").mIsAdmindOwner(true)
                .intent(context()));
    }

    @Test
    public void aRecordAWorksheetAndAPageAreSharedByTheirLinks() throws Exception {
        // The user lets the app keep pictures (the record's card is shared as one).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Gives {appId, worksheetId, sectionId} of an app holding the two visits Acme and Globex.
        String[] ids = WorksheetViewsRecordsTest.visits(app, new String[][]{{"Acme", "repair", "3"}, {"Globex", "install", "7"}});
        NewWorkSheetViewTabActivity screen = WorksheetViewsRecordsTest.open(app, ids[0], ids[1], ids[2]);
        RecyclerView rows = WorksheetViewsRecordsTest.rows(screen);
        // Rows bind asynchronously, so the ids below are read only once both rows are in the
        // adapter.
        WorksheetRecordEditTest.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Ids are taken by position: row 0 is treated as Acme and row 1 as Globex, and the link
        // checks below rely on that order.
        String acme = ((WorkSheetHistoryListAdapter) rows.getAdapter()).getItem(0).mRowId;
        String globex = ((WorkSheetHistoryListAdapter) rows.getAdapter()).getItem(1).mRowId;

        WorksheetShareActivity record = share(screen, rows, 0, R.string.public_share);
        SignedInApp.tap(record.findViewById(R.id.dbt_file_share_copy_link));
        SignedInApp.idle();
        String link = clipboard();
        // Copying the public link stores shareRange 2 on Acme's row.
        assertEquals(2, app.record("rows", acme).get("shareRange").getAsInt());
        // The share id is the link's last path segment; for a link ending in "/abc" this gives
        // "abc", which must resolve to Acme's row id.
        assertEquals(acme, mData.getShareInfoByShareId(link.substring(link.lastIndexOf('/') + 1)).toBlocking().single().rowId);

        // To members only: the record's own address in the app.
        WorksheetShareActivity members = share(screen, rows, 1, R.string.member_visite);
        SignedInApp.tap(members.findViewById(R.id.dbt_file_share_copy_link));
        SignedInApp.idle();
        // The members link must hold the appId, the worksheetId, one more segment without a slash,
        // "row" and Globex's row id, in that order; the clipboard text is the failure message.
        assertTrue(clipboard(), clipboard().matches(".*/app/" + ids[0] + "/" + ids[1] + "/[^/]+/row/" + globex));

        WorkSheetPublicShareActivity form = openPublicForm();
        SignedInApp.tap(form.findViewById(R.id.dbt_file_share_copy_link));
        SignedInApp.idle();
        // Read again after the tap to see what the copy stored.
        WorkSheetDetail detail = mData.getAppWorkSheetDetailInfo(mSheet.id, true, null, false).toBlocking().single();
        assertEquals(2, detail.visibleType);
        assertEquals(detail.publicShareUrl, clipboard());
        // After a copy that is allowed, the form closes; the second test expects it to stay open.
        assertTrue(form.isFinishing());

        CustomPageShareEntity page = mData.getCustomPageShareEntity("page1", 21).toBlocking().single();
        // The page's share entity, fetched just before, is handed to the screen through its
        // intent.
        CustomPageShareActivity pageShare = app.open(CustomPageShareActivity.class,
                Bundler.customPageShareActivity(CustomPageFragment.class, "page1", "page1", null, page, true, "Dashboard").intent(context()));
        SwitchButton status = pageShare.findViewById(R.id.sb_share_status);
        SignedInApp.tap(status);
        SignedInApp.idle();
        assertEquals(1, pageStatus());
        SignedInApp.tap(status);
        SignedInApp.idle();
        assertEquals(0, pageStatus());
    }

    /**
     * Opens the record of the list's row, and from its "More" its share item, choosing the range
     * (members only or public); gives the share screen that opens.
     */
    private WorksheetShareActivity share(NewWorkSheetViewTabActivity screen, RecyclerView rows, int row, int range) throws Exception {
        // Waits out the click throttle, so this tap is not dropped as too close to an earlier one.
        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
        SignedInApp.tap(SignedInApp.shown(rows).get(row));
        WorkSheetRecordDetailFragmentActivity record = app.next(screen, WorkSheetRecordDetailFragmentActivity.class);
        WorksheetRecordEditTest.loaded(record);
        shadowOf(record).clickMenuItem(R.id.menu_more);
        WorkSheetBtnListActivity actions = app.next(record, WorkSheetBtnListActivity.class);
        SignedInApp.tap(actions.findViewById(R.id.ll_share));
        SignedInApp.idle();
        // The range choice shows as a dialog; its list is found inside the dialog's window.
        AdapterView<?> choices = WorksheetSearchBatchRecycleTest.options(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Each item's title is compared with the string for range, and the matching item is
        // clicked; if none matches, nothing is clicked and no share screen starts.
        for (int i = 0; i < choices.getCount(); i++) {
            if (record.getString(range).equals(String.valueOf(((MenuItem) choices.getItemAtPosition(i)).getTitle()))) {
                choices.performItemClick(null, i, choices.getItemIdAtPosition(i));
            }
        }
        // The share screen starts after the choice, not on the click itself, so the test waits
        // until the record screen has queued it.
        WorksheetRecordEditTest.waitFor(() -> shadowOf(record).peekNextStartedActivity() != null);
        return app.next(record, WorksheetShareActivity.class);
    }

    private int pageStatus() {
        return mData.getCustomPageShareEntity("page1", 21).toBlocking().single().status;
    }

    /**
     * Runs in Robolectric's native graphics mode, under which the geometry checks below are made.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onlyTheChargerTurnsAPublicFormOn() throws Exception {
        // The worksheet was made in setUp before this sign-in, so the form is opened by a user
        // other than the one who made it.
        app.signIn("bob@example.test", "bob-pass-2");

        WorkSheetPublicShareActivity form = openPublicForm();
        // "Copy link" lies whole in the window, and the switch on the row of its words "Public share".
        android.view.View copy = form.findViewById(R.id.dbt_file_share_copy_link);
        android.graphics.Rect seen = new android.graphics.Rect();
        // The rect is filled and matches the view's full size only when no part of the button is
        // clipped by the window.
        assertTrue(copy.getGlobalVisibleRect(seen) && seen.width() == copy.getWidth() && seen.height() == copy.getHeight());
        android.widget.TextView words = form.findViewById(R.id.tv_share_title);
        assertEquals(form.getString(R.string.public_share), words.getText().toString());
        int[] row = new int[2];
        int[] knob = new int[2];
        words.getLocationOnScreen(row);
        form.findViewById(R.id.sb_share_status).getLocationOnScreen(knob);
        // The vertical centre of the switch in screen pixels; for example, a switch at y 400 that
        // is 60 high gives 430, which must fall strictly between the title's top and bottom.
        int middle = knob[1] + form.findViewById(R.id.sb_share_status).getHeight() / 2;
        assertTrue(middle > row[1] && middle < row[1] + words.getHeight());
        SignedInApp.tap(copy);
        SignedInApp.idle();

        // The worksheet's stored visibleType stays 1 after the refused copy.
        assertEquals(1, app.record("worksheets", mSheet.id).get("visibleType").getAsInt());
        assertNull(clipboard());
        assertFalse(form.isFinishing());
    }
}
