/*
 * Each scan test drives QRCodeScannerActivity by handing it a decoded text through onQRCodeRead
 * and then reads the intent the scanner started, checking its target class and extras. The first
 * test builds every shared link through the repositories under the rule's account, then signs in
 * as another account before scanning, so the links already exist on the server when they are read.
 * scan() opens a new scanner for each text, so one read's started activity cannot carry over into
 * the next check. The second test passes a custom page button bean in the scanner's bundle and
 * checks that the read text reaches the result screen unchanged.
 */
package com.lorbedor.presentation.ui.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.gson.JsonParser;
import com.lorbedor.R;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivity;
import com.lorbedor.presentation.ui.other.WebViewActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageBtnQrCodeResultActivity;
import com.lorbedor.presentation.ui.worksheet.EditSheetFieldActivityTest;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the scanner reads (the decoder's part played) opens its screen: Ann's company
 * invitation leads Dan to the company's joining card, her group invitation to the group, an
 * attendance device's code to its Wi-Fi page, a record's share link to the record, and an address the stand-in does not know as an
 * invitation to the browser. The scanner's settings name its special-scanning switch beside it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /**
     * The rule supplies app.component's repositories, app.server's host and the open, next and
     * signIn helpers used below.
     */
    @Rule
    public SignedInApp app = new SignedInApp();

    @Before
    public void allowCamera() {
        // Granted through Robolectric's application shadow before each test, so every scanner
        // opened below already holds the CAMERA permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The screen a scanned text opens. */
    private Intent scan(String text) throws Exception {
        // A fresh scanner per call; getNextStartedActivity takes from this scanner's own queue, so
        // an earlier scan's intent is never returned here.
        QRCodeScannerActivity scanner = app.open(QRCodeScannerActivity.class, Bundler.qRCodeScannerActivity()
                .intent(RuntimeEnvironment.getApplication()));
        // onQRCodeRead plays the decoder's result; the idle lets the lookups the read starts
        // finish before the started intent is taken.
        scanner.onQRCodeRead(text);
        SignedInApp.idle();
        // Returns null when nothing was started, and the callers dereference it directly, so a
        // scan that opens nothing fails there with a NullPointerException.
        return shadowOf(scanner).getNextStartedActivity();
    }

    @Test
    public void scannedCodesOpenTheirScreens() throws Exception {
        // The group is made first because the group link below needs its groupId.
        GroupDetail group = app.component.groupRepository().createDiscussionGroup(Arrays.asList("a0000002")).toBlocking().single();
        // toBlocking().single() waits for the observable and throws if it emits no item or more
        // than one, so a failed link request fails the test here.
        String companyLink = app.component.invitationRepository().getInviteLink("c0000001", 4, 2).toBlocking().single();
        String groupLink = app.component.invitationRepository().getInviteLink(group.groupId, 1, 2).toBlocking().single();
        WorksheetViewData data = new WorksheetViewData(app.component.worksheetRepository(), null, app.component.globalEntity());
        // A sheet with one row gives the record link something to point at; the row's id is not
        // returned by the add, so it is read back from the history.
        WorkSheet sheet = data.addWorkSheet("Orders", "c0000001", 0, null).toBlocking().single();
        data.addWorksheetRow(sheet.id, "[]", "c0000001", null, null, null, null, null, null).toBlocking().single().close();
        // With a single row added, the first entry of mDatas is that row; it is parsed as a JSON
        // object and its rowid field taken as text.
        String rowId = new JsonParser().parse(data.getNewWorkSheetRecordHistory(sheet.id, "", 1, null, null, "", 1, 1, 20, false, 0, "", null,
                null, null, null, null).toBlocking().single().mDatas[0]).getAsJsonObject().get("rowid").getAsString();
        String recordLink = data.getWorksheetShareUrl(sheet.id, rowId, 2, null, null).toBlocking().single();

        // Every link is made before this switch, so they are scanned by an account other than the
        // one that created them.
        app.signIn("+8613800000004", "dan-pass-4");
        Intent joining = scan(companyLink);
        assertEquals(EditCompanyCardActivity.class.getName(), joining.getComponent().getClassName());
        // Only checks that the extras' printed text contains EXWORK somewhere, not which key holds
        // it.
        assertTrue(String.valueOf(joining.getExtras()).contains("EXWORK"));

        Intent groupPage = scan(groupLink);
        assertEquals(GroupDetailActivity.class.getName(), groupPage.getComponent().getClassName());
        assertEquals(group.groupId, groupPage.getStringExtra("m_group_id"));

        // This address is built from the server host and query parameters, not fetched from a
        // repository.
        Intent wifi = scan(app.server.getHost() + "/attendance?action=configAttendance&type=wifi&uniqueId=q0000001");
        assertEquals(SendWifiActivity.class.getName(), wifi.getComponent().getClassName());

        Intent record = scan(recordLink);
        assertEquals(WorkSheetRecordDetailFragmentActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(rowId, record.getStringExtra("m_row_id"));

        // An invite path no lookup resolves falls through to the web view.
        Intent page = scan(app.server.getHost() + "/invite/no-such-link");
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());

        // the scanner's settings: the special-scanning switch on a row with its words
        QRCodeScannerActivity scanner = app.open(QRCodeScannerActivity.class, Bundler.qRCodeScannerActivity()
                .intent(RuntimeEnvironment.getApplication()));
        // app.next opens the activity the menu tap started, cast to the settings type.
        shadowOf(scanner).clickMenuItem(R.id.action_settings);
        QrCodeScannerSettingsActivity settings = app.next(scanner, QrCodeScannerSettingsActivity.class);
        // The helper from the worksheet field test checks every switch on the screen has words
        // beside it.
        EditSheetFieldActivityTest.eachSwitchHasItsWords(settings);
        assertEquals(settings.getString(R.string.qrcode_scan_settings_special),
                EditSheetFieldActivityTest.wordsBeside(settings.findViewById(R.id.sw_special_scan_enabled)));
    }

    @Test
    public void aButtonScanWhoseSheetFailsShowsTheScan() throws Exception {
        // a custom page's scan button names a worksheet the stand-in does not have: the scan still shows
        ComponentButton.ButtonListBean button = new ComponentButton.ButtonListBean();
        // A worksheet id that does not exist, so the button's sheet lookup fails.
        button.value = "no-such-sheet";
        QRCodeScannerActivity scanner = app.open(QRCodeScannerActivity.class, Bundler.qRCodeScannerActivity()
                .mComponentBtnListBean(button).intent(RuntimeEnvironment.getApplication()));
        scanner.onQRCodeRead("PART-0042");
        SignedInApp.idle();
        Intent result = shadowOf(scanner).getNextStartedActivity();
        // The message makes a scan that opened nothing fail clearly instead of with a
        // NullPointerException on the next line.
        assertTrue("no screen opened", result != null);
        assertEquals(CustomPageBtnQrCodeResultActivity.class.getName(), result.getComponent().getClassName());
        // The read text must reach the result screen unchanged as m_result.
        assertEquals("PART-0042", result.getStringExtra("m_result"));
    }
}
