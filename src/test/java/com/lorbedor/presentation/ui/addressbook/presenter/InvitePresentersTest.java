package com.lorbedor.presentation.ui.addressbook.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.invitation.InvitationRecord;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.invitation.vm.InvitationRecordVM;
import com.lorbedor.presentation.ui.addressbook.event.InviteExtendExtraEvent;
import com.lorbedor.presentation.ui.addressbook.model.PhoneContact;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyView;
import com.lorbedor.presentation.ui.addressbook.view.IInviteExtendView;
import com.lorbedor.presentation.ui.addressbook.view.IInviteRecordsView;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J18: colleagues are invited by link, QR code, phone or from the selector; the invitation
 * controls are covered while every company of the user is a free one; records come page by page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InvitePresentersTest {

    private final AppsFlowFakes mData = new AppsFlowFakes();
    private InvitationViewData mInvitationViewData;
    private CompanyViewData mCompanyViewData;

    @Before
    public void setUp() {
        mInvitationViewData = new InvitationViewData(AddressBookTestViews.fake(IInvitationRepository.class, mData));
        mCompanyViewData = new CompanyViewData(AddressBookTestViews.fake(ICompanyRepository.class, mData), AddressBookTestViews.fake(ICompanyDataSource.class, mData));
    }

    private static Company company(String id, int status) {
        Company company = new Company(id, id);
        company.status = status;
        return company;
    }

    private InviteExtendPresenter<IInviteExtendView> inviteExtend(String sourceId, int inviteType) {
        InviteExtendPresenter<IInviteExtendView> presenter = new InviteExtendPresenter<>(mInvitationViewData, mCompanyViewData);
        presenter.setSourceId(sourceId);
        presenter.setInviteType(inviteType);
        presenter.setSourceName("Acme");
        return presenter;
    }

    @Test
    public void theControlsAreCoveredOnlyWhileEveryCompanyIsFree() {
        InviteExtendPresenter<IInviteExtendView> presenter = inviteExtend("c1", 4);
        TaskViewRecorder view = AddressBookTestViews.attach(presenter, IInviteExtendView.class);

        mData.answer("getCompanyList", Observable.just(new ArrayList<>(Arrays.asList(
                company("c1", Company.Status.WAIT_CHARGE), company("c2", Company.Status.WAIT_OPEN)))));
        presenter.checkAllFreeCompany();
        assertEquals(Boolean.TRUE, view.argsOf("renderAllFreeCompany")[0]);

        mData.answer("getCompanyList", Observable.just(new ArrayList<>(Arrays.asList(
                company("c1", Company.Status.WAIT_CHARGE), company("c2", Company.Status.USING)))));
        presenter.checkAllFreeCompany();
        assertEquals(Boolean.FALSE, view.argsOf("renderAllFreeCompany")[0]);

        mData.answer("getCompanyList", Observable.just(new ArrayList<Company>()));
        presenter.checkAllFreeCompany();
        assertEquals(Boolean.FALSE, view.argsOf("renderAllFreeCompany")[0]);
    }

    @Test
    public void theQrCodeAsksForTheSourcesQrLink() {
        InviteExtendPresenter<IInviteExtendView> presenter = inviteExtend("g1", 1);
        TaskViewRecorder view = AddressBookTestViews.attach(presenter, IInviteExtendView.class);
        mData.answer("getInviteLink", Observable.just("https://example.test/q/1"));

        presenter.getQrCode();

        assertEquals(Arrays.asList("g1", 1, 4), Arrays.asList(mData.argsOfAll("getInviteLink").get(0)));
        assertEquals("https://example.test/q/1", view.argsOf("showMyQrCode")[0]);
        assertEquals("Acme", view.argsOf("showMyQrCode")[1]);
    }

    @Test
    public void aPhoneInviteHandsTheFoundPeopleOnWithTheHostsTexts() {
        InviteExtendPresenter<IInviteExtendView> presenter = inviteExtend("t1", 2);
        TaskViewRecorder view = AddressBookTestViews.attach(presenter, IInviteExtendView.class);
        presenter.onInviteExtendExtraEvent(new InviteExtendExtraEvent("Waiting for the owner", "Not invited"));
        Contact found = new Contact();
        mData.answer("inviteUserByAccount", Observable.just(Collections.singletonList(found)));

        presenter.inviteByPhone("13800000000");

        assertEquals(Arrays.asList("t1", 2, "13800000000"), Arrays.asList(mData.argsOfAll("inviteUserByAccount").get(0)));
        assertSame(found, view.argsOf("sendContactSelectEvent")[0]);
        assertEquals("Waiting for the owner", view.argsOf("showMsg")[0]);

        mData.answer("inviteUserByAccount", Observable.error(new RuntimeException("offline")));
        presenter.inviteByEmail("a@example.test");
        assertEquals("Not invited", view.argsOf("showMsg")[0]);
    }

    @Test
    public void pickedColleaguesAreInvitedToTheCompanyByAccountId() {
        CompanyPresenter<ICompanyView> presenter = new CompanyPresenter<>(null, mInvitationViewData);
        TaskViewRecorder view = AddressBookTestViews.attach(presenter, ICompanyView.class);
        mData.answer("inviteUserByAccountIds", Observable.<Void>empty());
        Contact a = new Contact();
        a.contactId = "a1";
        Contact b = new Contact();
        b.contactId = "a2";

        presenter.inviteColleague("c1", Arrays.asList(a, b));

        Object[] args = mData.argsOfAll("inviteUserByAccountIds").get(0);
        assertEquals("c1", args[0]);
        assertEquals(CompanyPresenter.INVITE_TYPE_COMPANY, args[1]);
        assertEquals(Arrays.asList("a1", "a2"), args[2]);
        assertTrue(view.calls.contains("inviteColleagueSuccess"));
    }

    @Test
    public void recordsComePageByPage() {
        InviteRecordsPresenter presenter = new InviteRecordsPresenter(mInvitationViewData);
        presenter.setCompanyId("c1");
        List<InvitationRecord> page = new ArrayList<>();
        for (int i = 0; i < presenter.pageSize; i++) page.add(new InvitationRecord());
        mData.answer("getProjectInviteList", Observable.just(page));

        List<InvitationRecordVM> first = presenter.loadNextPage().toBlocking().first();
        presenter.executePage(first);
        presenter.loadNextPage().toBlocking().first();

        assertEquals(presenter.pageSize, first.size());
        assertEquals(Arrays.asList("c1", 1, 20), Arrays.asList(mData.argsOfAll("getProjectInviteList").get(0)));
        assertEquals(2, mData.argsOfAll("getProjectInviteList").get(1)[1]);
    }

    @Test
    public void phoneContactsSortAndMatchByNamePinyinOrNumber() {
        PhoneContact zhang = new PhoneContact();
        zhang.name = "张三";
        zhang.phoneNum = "138 0000 1111";
        PhoneContact amy = new PhoneContact();
        amy.name = "Amy";
        amy.phoneNum = "139 2222 3333";
        List<PhoneContact> sorted = InviteContactsPresenter.sortByPinyin(new ArrayList<>(Arrays.asList(zhang, amy)));

        assertSame(amy, sorted.get(0));
        assertEquals(Collections.singletonList(zhang), InviteContactsPresenter.search(sorted, "zhang"));
        assertEquals(Collections.singletonList(zhang), InviteContactsPresenter.search(sorted, "1380000"));
        assertEquals(Collections.singletonList(amy), InviteContactsPresenter.search(sorted, "AM"));
        assertTrue(InviteContactsPresenter.search(sorted, "nobody").isEmpty());
    }
}
