package com.lorbedor.presentation.ui.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivity;
import com.lorbedor.presentation.ui.other.WebViewActivity;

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
 * J21: what the scanner reads (the decoder's part played) opens its screen: Ann's company
 * invitation leads Dan to the company's joining card, her group invitation to the group, an
 * attendance device's code to its Wi-Fi page, and an address the stand-in does not know as an
 * invitation to the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanJobTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Before
    public void allowCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The screen a scanned text opens. */
    private Intent scan(String text) throws Exception {
        QRCodeScannerActivity scanner = app.open(QRCodeScannerActivity.class, Bundler.qRCodeScannerActivity()
                .intent(RuntimeEnvironment.getApplication()));
        scanner.onQRCodeRead(text);
        SignedInApp.idle();
        return shadowOf(scanner).getNextStartedActivity();
    }

    @Test
    public void scannedCodesOpenTheirScreens() throws Exception {
        GroupDetail group = app.component.groupRepository().createDiscussionGroup(Arrays.asList("a0000002")).toBlocking().single();
        String companyLink = app.component.invitationRepository().getInviteLink("c0000001", 4, 2).toBlocking().single();
        String groupLink = app.component.invitationRepository().getInviteLink(group.groupId, 1, 2).toBlocking().single();

        app.signIn("+8613800000004", "dan-pass-4");
        Intent joining = scan(companyLink);
        assertEquals(EditCompanyCardActivity.class.getName(), joining.getComponent().getClassName());
        assertTrue(String.valueOf(joining.getExtras()).contains("EXWORK"));

        Intent groupPage = scan(groupLink);
        assertEquals(GroupDetailActivity.class.getName(), groupPage.getComponent().getClassName());
        assertEquals(group.groupId, groupPage.getStringExtra("m_group_id"));

        Intent wifi = scan(app.server.getHost() + "/attendance?action=configAttendance&type=wifi&uniqueId=q0000001");
        assertEquals(SendWifiActivity.class.getName(), wifi.getComponent().getClassName());

        Intent page = scan(app.server.getHost() + "/invite/no-such-link");
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
    }
}
