/*
 * Setup signs in as bob to create one event whose arguments include a0000001, then signs in as
 * Ann, refreshes her companies and builds a presenter over them and a schedule view data, with
 * util() returning the app component. A TaskViewRecorder attached as the page view records each
 * view call by name with its arguments, read through calls and argsOf. The first test calls
 * init(0) and expects the invitation count; the second calls init(1) and expects none.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragment;
import com.lorbedor.presentation.ui.schedule.view.ISchedulePageView;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;

import java.util.ArrayList;
import java.util.List;

import localserver.SignedInApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Through the server stand-in: the schedule page knows the user's companies (for the
 * colleague entry), opens the calendars of the colleagues picked for it, counts the invitations to
 * confirm on one's own page only, and hands on the user's calendar subscription URL.
 */
@RunWith(RobolectricTestRunner.class)
public class SchedulePagePresenterTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private final TaskViewRecorder mView = new TaskViewRecorder();
    private SchedulePagePresenter mPresenter;

    @Before
    public void setUp() throws Exception {
        // Bob's event is made while he is signed in; after Ann signs in, her page counts it as one
        // unconfirmed invitation.
        app.signIn("bob@example.test", "bob-pass-2");
        app.component.scheduleRepository().createSchedule(null, "Design review", "2026-12-20 14:00", "2026-12-20 15:00", false,
                null, null, false, "a0000001", "", false, 0, 0, 0, 0, 0, null, 0, null, false).toBlocking().single();
        app.signIn("ann@example.test", "ann-pass-1");
        CompanyViewData companies = new CompanyViewData(app.component.companyRepository(), app.component.companyDataSource());
        // The companies are refreshed and waited for before the presenter is built on them.
        companies.refreshCompanies().toBlocking().single();
        mPresenter = new SchedulePagePresenter(companies, new ScheduleViewData(app.component.scheduleRepository(), null)) {
            @Override
            public UtilComponent util() {
                // as on the schedule screen
                return app.component;
            }
        };
        // From here the presenter's calls on its view land in mView.
        TaskViewRecorder.attach(mPresenter, ISchedulePageView.class, mView);
    }

    @After
    public void tearDown() {
        mPresenter.destroy();
    }

    @Test
    public void ownPageKnowsItsCompaniesOpensThePickedColleaguesAndCountsItsInvitations() throws Exception {
        mPresenter.init(0);
        SignedInApp.idle();
        assertTrue(mPresenter.hasCompanies());

        List<Contact> picked = new ArrayList<>();
        picked.add(new Contact());
        picked.add(new Contact());
        // A selection reported for the member fragment is ignored, and so is an empty one for the
        // schedule activity: neither opens colleagues' calendars, as the next assertion checks.
        mPresenter.onColleaguesSelected(new ContactSelectResultEvent(ScheduleMemberFragment.class, "", picked));
        mPresenter.onColleaguesSelected(new ContactSelectResultEvent(ScheduleActivity.class, "", new ArrayList<Contact>()));
        assertFalse(mView.calls.contains("gotoColleaguesSchedule"));
        mPresenter.onColleaguesSelected(new ContactSelectResultEvent(ScheduleActivity.class, "", picked));
        // The schedule activity's two picked contacts reach gotoColleaguesSchedule as its first
        // argument.
        assertEquals(2, ((List<?>) mView.argsOf("gotoColleaguesSchedule")[0]).size());

        mPresenter.loadUnreadCount();
        SignedInApp.idle();
        // Bob's one event gives the count 1 in the subtitle format.
        assertEquals(app.component.context().getString(R.string.schedule_unconfirmed_count, 1), mView.argsOf("updateSubTitle")[0]);
    }

    @Test
    public void invitationsAreCountedOnOnesOwnPageOnly() throws Exception {
        // With init(1) and the count loaded right after, the view never gets updateSubTitle.
        mPresenter.init(1);
        mPresenter.loadUnreadCount();
        SignedInApp.idle();
        assertFalse(mView.calls.contains("updateSubTitle"));
    }

    @Test
    public void theUsersSubscriptionUrlIsHandedToThePage() throws Exception {
        // Called without init; the URL must be the server host, /calendar/, Ann's id and .ics.
        mPresenter.getScheduleSubscribeUrl();
        SignedInApp.idle();
        assertEquals(app.server.getHost() + "/calendar/a0000001.ics", mView.argsOf("getSubscribeUrlSuccess")[0]);
    }
}
