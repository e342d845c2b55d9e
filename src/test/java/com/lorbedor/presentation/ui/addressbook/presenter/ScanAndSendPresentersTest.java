package com.lorbedor.presentation.ui.addressbook.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.view.IQRScannerView;
import com.lorbedor.presentation.ui.addressbook.view.ISendAddressView;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J21, J22: a scanned join link is resolved to what it invites to (or to nothing, so the scanner
 * opens it as a page), a company code to the company's settings; an address reaches the
 * attendance code it was scanned from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScanAndSendPresentersTest {

    private final AppsFlowFakes mData = new AppsFlowFakes();
    private final CompanyViewData mCompanyViewData = new CompanyViewData(AddressBookTestViews.fake(ICompanyRepository.class, mData),
            AddressBookTestViews.fake(ICompanyDataSource.class, mData));

    @Test
    public void aScannedJoinLinkIsResolvedOrLeftToTheBrowser() {
        QRScannerPresenter<IQRScannerView> presenter = new QRScannerPresenter<>(
                new InvitationViewData(AddressBookTestViews.fake(IInvitationRepository.class, mData)), mCompanyViewData, null, null);
        TaskViewRecorder view = AddressBookTestViews.attach(presenter, IQRScannerView.class);
        InvitationQrcodeEntity group = new InvitationQrcodeEntity();
        group.fromType = 1;
        group.sourceId = "g1";
        mData.answer("getQrCodeEntity", Observable.just(group));

        presenter.getQrCodeEntity("https://example.test/join/1");
        assertEquals("https://example.test/join/1", mData.argsOfAll("getQrCodeEntity").get(0)[0]);
        assertEquals("https://example.test/join/1", view.argsOf("handleScanResult")[0]);
        assertSame(group, view.argsOf("handleScanResult")[1]);

        mData.answer("getQrCodeEntity", Observable.error(new RuntimeException("not ours")));
        presenter.getQrCodeEntity("https://elsewhere.test/");
        assertEquals("https://elsewhere.test/", view.argsOf("handleScanResult")[0]);
        assertNull(view.argsOf("handleScanResult")[1]);

        CompanySetting setting = new CompanySetting();
        mData.answer("getCompanyByCode", Observable.just(setting));
        Company company = new Company("c1", "Acme");
        company.companyCode = "ACME01";
        presenter.getCompanySetting(company);
        assertEquals("ACME01", mData.argsOfAll("getCompanyByCode").get(0)[0]);
        assertSame(setting, view.argsOf("renderCompanySetting")[0]);
    }

    @Test
    public void anAddressIsSentToTheScannedAttendanceCode() {
        SendAddressPresenter<ISendAddressView> presenter = new SendAddressPresenter<>(mCompanyViewData);
        TaskViewRecorder view = AddressBookTestViews.attach(presenter, ISendAddressView.class);

        mData.answer("uploadAttanceConfig", Observable.just((Void) null));
        presenter.uploadAddress("{\"title\":\"Gate\"}", "u1");
        Object[] args = mData.argsOfAll("uploadAttanceConfig").get(0);
        assertEquals(NetConstant.CHECK + "/api/QRCode/u1", args[0]);
        assertEquals("{address:{\"title\":\"Gate\"}}", args[1]);
        assertTrue(view.calls.contains("showSuccess"));

        mData.answer("uploadAttanceConfig", Observable.error(new RuntimeException("expired code")));
        presenter.uploadAddress("{}", "u1");
        assertEquals("expired code", view.argsOf("ShowFailed")[0]);
    }
}
