package com.lorbedor.presentation.ui.schedule.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.schedule.ScheduleUrl;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragment;
import com.lorbedor.presentation.ui.schedule.view.ISchedulePageView;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J38 and J41: the schedule page knows whether there are companies (for the colleague entry),
 * opens the calendars of the colleagues picked for it, counts the invitations to confirm on one's
 * own page only, and hands on the calendar subscription URL.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SchedulePagePresenterTest {

    private final TaskViewRecorder mView = new TaskViewRecorder();
    private final AppsFlowFakes mSchedules = new AppsFlowFakes();
    private final AppsFlowFakes mCompanies = new AppsFlowFakes();
    private SchedulePagePresenter mPresenter;

    @Before
    public void setUp() {
        TaskViewRecorder.immediateSchedulers();
        mCompanies.answer("getCompanyList", Observable.just(new ArrayList<>(Collections.singletonList(new Company()))));
        mPresenter = new SchedulePagePresenter(
                new CompanyViewData(null, AppsFlowFakes.repository(ICompanyDataSource.class, mCompanies)),
                new ScheduleViewData(AppsFlowFakes.repository(IScheduleRepository.class, mSchedules), null));
        TaskViewRecorder.attach(mPresenter, ISchedulePageView.class, mView);
    }

    @After
    public void tearDown() {
        mPresenter.destroy();
    }

    @Test
    public void ownPageKnowsItsCompaniesAndOpensThePickedColleaguesCalendars() {
        mPresenter.init(0);
        assertTrue(mPresenter.hasCompanies());

        List<Contact> picked = new ArrayList<>();
        picked.add(new Contact());
        picked.add(new Contact());
        mPresenter.onColleaguesSelected(new ContactSelectResultEvent(ScheduleMemberFragment.class, "", picked));
        assertFalse(mView.calls.contains("gotoColleaguesSchedule"));
        mPresenter.onColleaguesSelected(new ContactSelectResultEvent(ScheduleActivity.class, "", new ArrayList<Contact>()));
        assertFalse(mView.calls.contains("gotoColleaguesSchedule"));

        mPresenter.onColleaguesSelected(new ContactSelectResultEvent(ScheduleActivity.class, "", picked));
        assertEquals(2, ((List<?>) mView.argsOf("gotoColleaguesSchedule")[0]).size());

        mSchedules.answer("getUnconfirmedEvents", Observable.just(new ArrayList<ScheduleDetail>()));
        mPresenter.loadUnreadCount();
        assertEquals(1, mSchedules.argsOfAll("getUnconfirmedEvents").size());
        assertNull(mView.argsOf("updateSubTitle")[0]);
    }

    @Test
    public void invitationsAreCountedOnOnesOwnPageOnly() {
        mSchedules.answer("getUnconfirmedEvents", Observable.just(new ArrayList<ScheduleDetail>()));
        mPresenter.init(1);
        mPresenter.loadUnreadCount();
        assertFalse(mSchedules.calls.contains("getUnconfirmedEvents"));
    }

    @Test
    public void subscriptionUrlIsHandedToThePage() {
        ScheduleUrl url = new ScheduleUrl();
        url.subscriptionUrl = "webcal://127.0.0.1/calendar.ics";
        mSchedules.answer("getSubscriptionUrl", Observable.just(url));

        mPresenter.getScheduleSubscribeUrl();

        assertEquals(url.subscriptionUrl, mView.argsOf("getSubscribeUrlSuccess")[0]);
    }
}
