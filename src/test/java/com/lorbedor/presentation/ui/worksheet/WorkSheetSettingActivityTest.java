/*
 * Drives the worksheet settings, detail, admins, member-permission and copy screens against the
 * local server held by SignedInApp. Each test first creates what it needs through the
 * repositories, most of them an app whose first section gets the worksheet, and some screens need
 * the worksheet detail saved in WeakDataHolder before they open. A screen started by another is
 * taken with app.next, or rebuilt with app.open from the started intent, and results of screens
 * started for a result are handed back by hand with receiveResult. Outcomes are checked both on
 * screen and in the server's records read through app.record, and sign-ins switch the account
 * between steps, so their order matters.
 */
package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivityBundler;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * A worksheet of an app renamed on its settings screen is renamed in the app too, and an
 * empty name is refused on the screen; on its detail screen a colleague is added to its admins
 * (listed once, counted once), who may then change it (its description), and is later made a
 * plain member, leaving the admins.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkSheetSettingActivityTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void aRenamedWorksheetAndANewAdmin() throws Exception {
        IAPKRepository apk = app.component.apkRepository();
        WorksheetViewData data = new WorksheetViewData(app.component.worksheetRepository(), null, app.component.globalEntity());
        // A new app comes with a section; the worksheet is added to its first one.
        CreateApp created = apk.createApp("c0000001", "Sales", "0_lego", "#2196F3").toBlocking().single();
        String section = apk.getAppDetail(created.appId).toBlocking().single().appSections.get(0).appSectionId;
        String sheetId = apk.addWorkSheet(created.appId, section, "Orders", "1_1_sheet").toBlocking().single().workSheetId;
        WorkSheetDetail detail = data.getAppWorkSheetDetailInfo(sheetId, true, created.appId, true).toBlocking().single();
        // As the views list does before it opens the settings.
        WeakDataHolder.getInstance().saveData(WeakDataHolder.WrokSheetDetailInfoKey + sheetId, detail);

        WorkSheetSettingActivity settings = app.open(WorkSheetSettingActivity.class, Bundler.workSheetSettingActivity(
                new AppWorkSheet(sheetId, "Orders"), null, created.appId, null, section, false, false).intent(RuntimeEnvironment.getApplication()));
        EditText name = settings.findViewById(R.id.et_work_sheet_name);
        // A name of only a space counts as empty: confirming leaves the screen open.
        name.setText(" ");
        shadowOf(settings).clickMenuItem(R.id.action_confirm);
        SignedInApp.idle();
        assertFalse(settings.isFinishing());
        name.setText("Orders 2024");
        shadowOf(settings).clickMenuItem(R.id.action_confirm);
        SignedInApp.idle();
        // A name with words is saved and the screen closes; the next two lines show the name
        // changed in the worksheet's own detail and in the app's section list.
        assertTrue(settings.isFinishing());
        assertEquals("Orders 2024", data.getAppWorkSheetDetailInfo(sheetId, true, created.appId, false).toBlocking().single().mName);
        assertEquals("Orders 2024", apk.getAppDetail(created.appId).toBlocking().single().appSections.get(0).mAppWorkSheets.get(0).workSheetName);

        WorkSheetDetailActivity about = app.open(WorkSheetDetailActivity.class, Bundler.workSheetDetailActivity(sheetId).intent(RuntimeEnvironment.getApplication()));
        // The admins row is laid out with its words, so a user finds it.
        assertTrue(about.findViewById(R.id.tv_manager).getWidth() > 0);
        SignedInApp.tap(about.findViewById(R.id.rl_admins));
        // handedOver sends the started intent through a parcel, as Android would, before the
        // admins screen is built from it.
        WorkSheetAdminsActivity admins = app.open(WorkSheetAdminsActivity.class, handedOver(shadowOf(about).getNextStartedActivity()));
        shadowOf(admins).clickMenuItem(R.id.menu_members_add);
        // The address book picker's intent is read only for its source id, which the answer event
        // carries back.
        Intent picker = shadowOf(admins).getNextStartedActivity();
        Contact bob = new Contact();
        bob.contactId = "a0000002";
        bob.fullName = "Bob Wu";
        // The colleague picked in the address book, as the picker hands it back.
        MDEventBus.getBus().post(new ContactSelectResultEvent(WorkSheetAdminsActivity.class,
                AddressBookSelectActivityBundler.parse(picker).mSourceId(), Collections.singletonList(bob)));
        RecyclerView list = admins.findViewById(R.id.recycler_view);
        // Adding goes through the server, so the test waits until the title shows a count of 1
        // before checking.
        WorksheetRecordEditTest.waitFor(() -> admins.barTitleView.getText().toString().endsWith("(1)"));
        assertEquals(admins.getString(R.string.admin) + " (1)", admins.barTitleView.getText().toString());
        String listed = WorksheetViewsRecordsTest.texts(list);
        // The list starts with the member header and then the added colleague, whose name shows
        // once: added once, not twice.
        assertTrue(listed, listed.startsWith(admins.getString(R.string.member) + "|Bob Wu|") && listed.indexOf("Bob") == listed.lastIndexOf("Bob"));

        // Signed in as the added colleague, the description change succeeds at the server, so the
        // admin right took effect.
        app.signIn("bob@example.test", "bob-pass-2");
        assertTrue(data.editWorkSheetDec(sheetId, "All orders of the year").toBlocking().single());
        assertEquals("All orders of the year", data.getAppWorkSheetDetailInfo(sheetId, true, created.appId, false).toBlocking().single().mDesc);

        // Back as the charger, Bob is made a plain member: he leaves the admins.
        app.signIn("ann@example.test", "ann-pass-1");
        // New detail and admins screens under the first account, reading the admins afresh.
        WorkSheetDetailActivity again = app.open(WorkSheetDetailActivity.class, Bundler.workSheetDetailActivity(sheetId).intent(RuntimeEnvironment.getApplication()));
        SignedInApp.tap(again.findViewById(R.id.rl_admins));
        WorkSheetAdminsActivity reopened = app.open(WorkSheetAdminsActivity.class, handedOver(shadowOf(again).getNextStartedActivity()));
        RecyclerView shown = reopened.findViewById(R.id.recycler_view);
        // Waits until the server's admin list shows the colleague before tapping.
        WorksheetRecordEditTest.waitFor(() -> WorksheetViewsRecordsTest.texts(shown).contains("Bob Wu|"));
        // Shown row 1 is the colleague's row, after the header; its action icon opens a dialog of
        // choices.
        SignedInApp.tap(SignedInApp.shown(shown).get(1).findViewById(R.id.iv_action));
        AdapterView<?> choices = WorksheetSearchBatchRecycleTest.options(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The choices are MenuItems; only the one titled with set_as_member is clicked.
        for (int i = 0; i < choices.getCount(); i++) {
            if (reopened.getString(R.string.set_as_member).equals(String.valueOf(((MenuItem) choices.getItemAtPosition(i)).getTitle()))) {
                choices.performItemClick(null, i, choices.getItemIdAtPosition(i));
            }
        }
        // With no admin left the title has no count, just the plain admin word.
        WorksheetRecordEditTest.waitFor(() -> reopened.barTitleView.getText().toString().equals(reopened.getString(R.string.admin)));
        assertEquals(reopened.getString(R.string.admin), reopened.barTitleView.getText().toString());
        // The server's member record for that account now has roleType 3.
        assertEquals(3, member(sheetId, "a0000002").get("roleType").getAsInt());
        admins.finish();
    }

    /**
     * The started screen's intent as Android hands it over: through a parcel, so the screen gets
     * copies of the lists it is given (the host here would hand over the caller's own lists).
     */
    private static Intent handedOver(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The parcel must be rewound to the start, or createFromParcel would read from its end.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // Recycled only after the copy has been read out of it.
        parcel.recycle();
        return copy;
    }

    /** The worksheet's member record of that account at the server. */
    private JsonObject member(String sheetId, String accountId) {
        // Walks the worksheet record's member array and returns the entry with that accountId;
        // with none, it fails the test with the account id as message.
        for (JsonElement member : app.record("worksheets", sheetId).getAsJsonArray("member")) {
            if (accountId.equals(member.getAsJsonObject().get("accountId").getAsString())) {
                return member.getAsJsonObject();
            }
        }
        throw new AssertionError(accountId);
    }

    /**
     * The worksheet's "more" sheet opens its members' permissions (their own records to edit,
     * in words); the owner lets members export the records they may view, which the server keeps,
     * and the screen, opened again, shows it.
     */
    @Test
    public void theMembersMayBeLetExport() throws Exception {
        // A worksheet made outside an app, which is enough for the permission screens.
        String sheetId = new WorksheetViewData(app.component.worksheetRepository(), null, app.component.globalEntity())
                .addWorkSheet("Orders", "c0000001", 0, null).toBlocking().single().id;
        EditMemberPermissionFirstActivity permissions = permissions(sheetId);
        String export = permissions.getString(R.string.worksheet_permission_not_export);
        String tips = ((TextView) permissions.findViewById(R.id.tv_tips_of_member_permission)).getText().toString();
        // Before any change the tips end with the not-export words and name the edit right in
        // words.
        assertTrue(tips, tips.endsWith(export) && tips.contains("Can edit my records"));

        SignedInApp.tap(permissions.findViewById(R.id.tv_edit_permission));
        // Kept so the second screen's result can be handed back to the first; Robolectric does not
        // deliver results by itself.
        Intent toTypes = shadowOf(permissions).getNextStartedActivityForResult().intent;
        EditMemberPermissionSecondActivity types = app.next(permissions, EditMemberPermissionSecondActivity.class);
        String listed = WorksheetViewsRecordsTest.texts(types.findViewById(R.id.ll_container));
        // The types are listed as View with its scope (all), then Edit and the rest.
        assertTrue(listed, listed.startsWith("View|" + permissions.getString(R.string.all) + "|Edit|"));
        View exportRow = WorksheetRelatedRecordsTest.clickable(WorksheetRelatedRecordsTest.find(types.findViewById(R.id.ll_container), "Export"));
        SignedInApp.tap(exportRow);
        Intent toOptions = shadowOf(types).getNextStartedActivityForResult().intent;
        EditMemberPermissionThirdActivity options = app.next(types, EditMemberPermissionThirdActivity.class);
        SignedInApp.tap(WorksheetRelatedRecordsTest.clickable(WorksheetRelatedRecordsTest.find(options.findViewById(R.id.ll_container), "Records one may view")));
        // The option's result must reach the types screen before it is confirmed, and only then is
        // the types screen's result handed to the first.
        shadowOf(types).receiveResult(toOptions, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
        shadowOf(types).clickMenuItem(R.id.action_confirm);
        SignedInApp.idle();
        shadowOf(permissions).receiveResult(toTypes, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());

        // Once changed, the tips end with the exportable words followed by the visible-records
        // words.
        String canExport = permissions.getString(R.string.exportable) + permissions.getString(R.string.worksheet_permission_visible);
        assertTrue(((TextView) permissions.findViewById(R.id.tv_tips_of_member_permission)).getText().toString().endsWith(canExport));
        // A permissions screen opened anew shows the same ending, so the server kept the change.
        assertTrue(((TextView) permissions(sheetId).findViewById(R.id.tv_tips_of_member_permission)).getText().toString().endsWith(canExport));
    }

    /** The worksheet's records, their "more" sheet and its Edit permissions, as a user taps them. */
    private EditMemberPermissionFirstActivity permissions(String sheetId) throws Exception {
        WorkSheetRecordHistoryListActivity records = app.open(WorkSheetRecordHistoryListActivity.class,
                Bundler.workSheetRecordHistoryListActivity(WorkSheetModuleActivity.class, null).mWorksheetId(sheetId).mGetType(1)
                        .intent(RuntimeEnvironment.getApplication()));
        ((MenuItemImpl) ((Toolbar) records.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_common_more)).invoke();
        SignedInApp.idle();
        // The "more" sheet is a dialog; its Edit permissions entry is found by its words.
        SignedInApp.tap(WorksheetRelatedRecordsTest.clickable(WorksheetRelatedRecordsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                records.getString(R.string.edit_permissions))));
        return app.next(records, EditMemberPermissionFirstActivity.class);
    }

    /**
     * A worksheet copied on its settings in an app is listed in the app when it is opened
     * again; once the organization's licence has run out no copy is made, and the screen tells so.
     */
    @Test
    public void aCopyIsListedInItsAppAndRefusedOnceExpired() throws Exception {
        IAPKRepository apk = app.component.apkRepository();
        CreateApp created = apk.createApp("c0000001", "Sales", "0_lego", "#2196F3").toBlocking().single();
        String section = apk.getAppDetail(created.appId).toBlocking().single().appSections.get(0).appSectionId;
        String sheetId = apk.addWorkSheet(created.appId, section, "Orders", "1_1_sheet").toBlocking().single().workSheetId;
        // The settings screen needs the worksheet detail saved under this key before it opens.
        WeakDataHolder.getInstance().saveData(WeakDataHolder.WrokSheetDetailInfoKey + sheetId,
                new WorksheetViewData(app.component.worksheetRepository(), null, app.component.globalEntity())
                        .getAppWorkSheetDetailInfo(sheetId, true, created.appId, true).toBlocking().single());

        // The first copy, while the licence is valid.
        copy(created.appId, sheetId, section);
        AppDetailActivity reopened = app.open(AppDetailActivity.class, Bundler.appDetailActivity(new HomeApp(created.appId))
                .intent(RuntimeEnvironment.getApplication()));
        String listed = WorksheetViewsRecordsTest.texts(reopened.findViewById(R.id.recycler_view));
        // The reopened app lists both the original and the copy, named with "-" and the copy word
        // after the original name.
        assertTrue(listed, listed.contains("Orders|") && listed.contains("Orders-" + reopened.getString(R.string.copy) + "|"));

        // Sets the organization's expiry in the past at the server's record.
        app.record("companies", "c0000001").addProperty("expire_date", "2020-12-31 23:59:59");
        WorkSheetSettingActivity settings = copy(created.appId, sheetId, section);
        // The refusal is told in a dialog whose content is the expiry tip.
        TextView told = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals(settings.getString(R.string.company_expire_tips), told.getText().toString());
        // Still two worksheets, the original and the first copy: no copy was made this time.
        assertEquals(2, apk.getAppDetail(created.appId).toBlocking().single().appSections.get(0).mAppWorkSheets.size());
    }

    /** The worksheet's settings in the app, and Copy tapped there. */
    private WorkSheetSettingActivity copy(String appId, String sheetId, String section) throws Exception {
        WorkSheetSettingActivity settings = app.open(WorkSheetSettingActivity.class, Bundler.workSheetSettingActivity(
                new AppWorkSheet(sheetId, "Orders"), null, appId, null, section, false, false).intent(RuntimeEnvironment.getApplication()));
        View copy = settings.findViewById(R.id.tv_copy_worksheet);
        // Scrolled into view first, since the copy row can lie below the visible part of the
        // screen.
        SignedInApp.scrollTo(copy);
        SignedInApp.tap(copy);
        // Lets the server call and its dialog finish before the caller checks.
        SignedInApp.idle();
        return settings;
    }
}
