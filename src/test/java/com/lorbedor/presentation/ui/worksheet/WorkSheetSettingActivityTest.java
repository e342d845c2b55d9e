package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetAdminsActivity;
import com.lorbedor.presentation.eventbus.MDEventBus;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * J66: a worksheet of an app renamed on its settings screen is renamed in the app too, and an
 * empty name is refused on the screen; on its detail screen a colleague is added to its admins,
 * who may then change it (its description).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class WorkSheetSettingActivityTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void aRenamedWorksheetAndANewAdmin() throws Exception {
        IAPKRepository apk = app.component.apkRepository();
        WorksheetViewData data = new WorksheetViewData(app.component.worksheetRepository(), null, app.component.globalEntity());
        CreateApp created = apk.createApp("c0000001", "Sales", "0_lego", "#2196F3").toBlocking().single();
        String section = apk.getAppDetail(created.appId).toBlocking().single().appSections.get(0).appSectionId;
        String sheetId = apk.addWorkSheet(created.appId, section, "Orders", "1_1_sheet").toBlocking().single().workSheetId;
        WorkSheetDetail detail = data.getAppWorkSheetDetailInfo(sheetId, true, created.appId, true).toBlocking().single();
        // As the views list does before it opens the settings.
        WeakDataHolder.getInstance().saveData(WeakDataHolder.WrokSheetDetailInfoKey + sheetId, detail);

        WorkSheetSettingActivity settings = app.open(WorkSheetSettingActivity.class, Bundler.workSheetSettingActivity(
                new AppWorkSheet(sheetId, "Orders"), null, created.appId, null, section, false, false).intent(RuntimeEnvironment.getApplication()));
        EditText name = settings.findViewById(R.id.et_work_sheet_name);
        name.setText(" ");
        shadowOf(settings).clickMenuItem(R.id.action_confirm);
        SignedInApp.idle();
        assertFalse(settings.isFinishing());
        name.setText("Orders 2024");
        shadowOf(settings).clickMenuItem(R.id.action_confirm);
        SignedInApp.idle();
        assertTrue(settings.isFinishing());
        assertEquals("Orders 2024", data.getAppWorkSheetDetailInfo(sheetId, true, created.appId, false).toBlocking().single().mName);
        assertEquals("Orders 2024", apk.getAppDetail(created.appId).toBlocking().single().appSections.get(0).mAppWorkSheets.get(0).workSheetName);

        WorkSheetDetailActivity about = app.open(WorkSheetDetailActivity.class, Bundler.workSheetDetailActivity(sheetId).intent(RuntimeEnvironment.getApplication()));
        // The admins row is laid out with its words, so a user finds it.
        assertTrue(about.findViewById(R.id.rl_admins).getHeight() > 0);
        assertTrue(about.findViewById(R.id.tv_manager).getWidth() > 0);
        about.findViewById(R.id.rl_admins).performClick();
        WorkSheetAdminsActivity admins = app.open(WorkSheetAdminsActivity.class, shadowOf(about).getNextStartedActivity());
        Contact bob = new Contact();
        bob.contactId = "a0000002";
        // The colleague picked in the address book, as the picker hands it back.
        MDEventBus.getBus().post(new ContactSelectResultEvent(WorkSheetAdminsActivity.class, sheetId, Collections.singletonList(bob)));
        SignedInApp.idle();

        app.signIn("bob@example.test", "bob-pass-2");
        assertTrue(data.editWorkSheetDec(sheetId, "All orders of the year").toBlocking().single());
        assertEquals("All orders of the year", data.getAppWorkSheetDetailInfo(sheetId, true, created.appId, false).toBlocking().single().mDesc);
        admins.finish();
    }

    /** J58: a worksheet of an organization whose licence has run out is not copied; the screen tells so. */
    @Test
    public void copyRefusedWhenTheOrganizationHasExpired() throws Exception {
        IAPKRepository apk = app.component.apkRepository();
        CreateApp created = apk.createApp("c0000001", "Sales", "0_lego", "#2196F3").toBlocking().single();
        String section = apk.getAppDetail(created.appId).toBlocking().single().appSections.get(0).appSectionId;
        String sheetId = apk.addWorkSheet(created.appId, section, "Orders", "1_1_sheet").toBlocking().single().workSheetId;
        WeakDataHolder.getInstance().saveData(WeakDataHolder.WrokSheetDetailInfoKey + sheetId,
                new WorksheetViewData(app.component.worksheetRepository(), null, app.component.globalEntity())
                        .getAppWorkSheetDetailInfo(sheetId, true, created.appId, true).toBlocking().single());
        app.record("companies", "c0000001").addProperty("expire_date", "2020-12-31 23:59:59");

        WorkSheetSettingActivity settings = app.open(WorkSheetSettingActivity.class, Bundler.workSheetSettingActivity(
                new AppWorkSheet(sheetId, "Orders"), null, created.appId, null, section, false, false).intent(RuntimeEnvironment.getApplication()));
        settings.findViewById(R.id.tv_copy_worksheet).performClick();
        SignedInApp.idle();
        TextView told = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals(settings.getString(R.string.company_expire_tips), told.getText().toString());
        assertEquals(1, apk.getAppDetail(created.appId).toBlocking().single().appSections.get(0).mAppWorkSheets.size());
    }
}
