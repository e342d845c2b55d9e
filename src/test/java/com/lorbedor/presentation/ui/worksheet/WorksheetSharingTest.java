package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.google.gson.JsonParser;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetShareActivity;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J70: a record is shared by the link the server makes for it, its share range turned on first;
 * a worksheet's public form is turned on by copying its link; a custom page's public link is
 * turned on and off, each turn of the switch sent. Someone who is not the worksheet's charger or
 * admin cannot turn its public form on, and nothing is copied.
 */
@RunWith(RobolectricTestRunner.class)
public class WorksheetSharingTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private WorksheetViewData mData;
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
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    /** The public form's share sheet, as the record screen opens it from the worksheet's detail. */
    private WorkSheetPublicShareActivity openPublicForm() throws Exception {
        WorkSheetDetail detail = mData.getAppWorkSheetDetailInfo(mSheet.id, true, null, false).toBlocking().single();
        return app.open(WorkSheetPublicShareActivity.class, Bundler.workSheetPublicShareActivity(true, "Orders", "", true)
                .mPublicShareUrl(detail.publicShareUrl).mShareOpened(detail.visibleType == 2)
                .mAppId("").mWorkSheetId(mSheet.id).mViewId("").mWorkSheetName("Orders").mIsAdmindOwner(true)
                .intent(context()));
    }

    @Test
    public void aRecordAWorksheetAndAPageAreSharedByTheirLinks() throws Exception {
        String row = new JsonParser().parse(mData.addWorksheetRow(mSheet.id, "[]", "c0000001", null, null, null, null, null, null)
                .map(body -> {
                    try (body) {
                        return body.string();
                    } catch (java.io.IOException e) {
                        throw new IllegalStateException(e);
                    }
                }).toBlocking().single()).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("data").get(0).getAsString();
        String rowId = new JsonParser().parse(row).getAsJsonObject().get("rowid").getAsString();

        WorksheetShareActivity record = app.open(WorksheetShareActivity.class,
                Bundler.worksheetShareActivity(WorkSheetRecordDetailFragment.class, null, mSheet.id, false, "", "", "")
                        .mRowId(rowId).mWorksheetName("Order 1").intent(context()));
        record.findViewById(R.id.dbt_file_share_copy_link).performClick();
        SignedInApp.idle();
        String link = clipboard();
        assertEquals(2, app.record("rows", rowId).get("shareRange").getAsInt());
        assertEquals(rowId, mData.getShareInfoByShareId(link.substring(link.lastIndexOf('/') + 1)).toBlocking().single().rowId);

        WorkSheetPublicShareActivity form = openPublicForm();
        form.findViewById(R.id.dbt_file_share_copy_link).performClick();
        SignedInApp.idle();
        WorkSheetDetail detail = mData.getAppWorkSheetDetailInfo(mSheet.id, true, null, false).toBlocking().single();
        assertEquals(2, detail.visibleType);
        assertEquals(detail.publicShareUrl, clipboard());
        assertTrue(form.isFinishing());

        CustomPageShareEntity page = mData.getCustomPageShareEntity("page1", 21).toBlocking().single();
        CustomPageShareActivity pageShare = app.open(CustomPageShareActivity.class,
                Bundler.customPageShareActivity(CustomPageFragment.class, "page1", "page1", null, page, true, "Dashboard").intent(context()));
        SwitchButton status = pageShare.findViewById(R.id.sb_share_status);
        status.performClick();
        SignedInApp.idle();
        assertEquals(1, pageStatus());
        status.performClick();
        SignedInApp.idle();
        assertEquals(0, pageStatus());
    }

    private int pageStatus() {
        return mData.getCustomPageShareEntity("page1", 21).toBlocking().single().status;
    }

    @Test
    public void onlyTheChargerTurnsAPublicFormOn() throws Exception {
        app.signIn("bob@example.test", "bob-pass-2");

        WorkSheetPublicShareActivity form = openPublicForm();
        form.findViewById(R.id.dbt_file_share_copy_link).performClick();
        SignedInApp.idle();

        assertEquals(1, app.record("worksheets", mSheet.id).get("visibleType").getAsInt());
        assertNull(clipboard());
        assertFalse(form.isFinishing());
    }
}
