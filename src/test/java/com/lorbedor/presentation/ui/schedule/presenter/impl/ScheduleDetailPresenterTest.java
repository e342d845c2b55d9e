package com.lorbedor.presentation.ui.schedule.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorbedor.app.common.Callback;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.schedule.ScheduleCommentCount;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.schedule.view.IScheduleDetailView;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J40: the detail page shows a schedule with its comment count, confirms an invitation and shows
 * the schedule again, hides another person's private schedule and a missing one, and deletes a
 * repeating schedule for the occurrences picked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScheduleDetailPresenterTest {

    private static final int MEMBER = 4;

    private final TaskViewRecorder mView = new TaskViewRecorder();
    private final AppsFlowFakes mSchedules = new AppsFlowFakes();
    private ScheduleDetailPresenter mPresenter;

    @Before
    public void setUp() {
        TaskViewRecorder.immediateSchedulers();
        AppsFlowFakes companies = new AppsFlowFakes().answer("getCompanyList", Observable.just(new ArrayList<Company>()));
        mPresenter = new ScheduleDetailPresenter(new ScheduleViewData(AppsFlowFakes.repository(IScheduleRepository.class, mSchedules), null),
                new CompanyViewData(null, AppsFlowFakes.repository(ICompanyDataSource.class, companies)));
        TaskViewRecorder.attach(mPresenter, IScheduleDetailView.class, mView);
        ScheduleCommentCount count = new ScheduleCommentCount();
        count.count = 3;
        mSchedules.answer("getScheduleCommentCount", Observable.just(count));
        mPresenter.init(null, "s1", "2026-03-02 09:00", ScheduleActivity.class, null);
    }

    @After
    public void tearDown() {
        mPresenter.destroy();
    }

    private void serverHas(boolean isPrivate, int role, boolean isRecurring) {
        ScheduleDetail detail = new ScheduleDetail();
        detail.id = "s1";
        detail.name = "Review";
        detail.isPrivate = isPrivate;
        detail.roleInThisEvent = role;
        detail.isRecurring = isRecurring;
        mSchedules.answer("getScheduleDetail", Observable.just(detail));
    }

    @Test
    public void confirmedInvitationShowsTheScheduleAgain() {
        serverHas(false, MEMBER, false);
        mPresenter.loadData();
        assertEquals("Review", mPresenter.getScheduleDetailVM().getTitle());
        assertTrue(mView.calls.contains("updatePageShow"));
        assertEquals(3, ((ScheduleCommentCount) mView.argsOf("renderCount")[0]).count);
        assertTrue(mPresenter.isMemberOfTheSchedule());

        mSchedules.answer("confirmEventInvitation", Observable.just((Void) null));
        mPresenter.acceptInvitation();

        assertEquals("s1", mSchedules.argsOfAll("confirmEventInvitation").get(0)[0]);
        assertEquals(2, mSchedules.argsOfAll("getScheduleDetail").size());
    }

    @Test
    public void anotherPersonsPrivateOrAMissingScheduleIsNotShown() {
        serverHas(true, 0, false);
        mPresenter.loadData();
        assertTrue(mView.calls.contains("showOtherPrivatePage"));
        assertFalse(mView.calls.contains("updatePageShow"));

        mSchedules.answer("getScheduleDetail", Observable.error(new RuntimeException("gone")));
        mPresenter.loadData();
        assertTrue(mView.calls.contains("showScheduleNotExist"));
    }

    @Test
    public void repeatingScheduleIsDeletedForTheOccurrencesPicked() {
        serverHas(false, 8, true);
        mPresenter.loadData();
        mSchedules.answer("removeSchedule", Observable.just((Void) null));

        mPresenter.confirmDeleteSchedule();
        assertTrue(mSchedules.argsOfAll("removeSchedule").isEmpty());
        Callback callback = (Callback) mView.argsOf("showRepeatSelectDialog")[0];
        mPresenter.selectRepeatMode(ScheduleDetailPresenter.REPEAT_ALL);
        callback.execute();

        Object[] sent = mSchedules.argsOfAll("removeSchedule").get(0);
        assertEquals("s1", sent[0]);
        assertEquals(Boolean.TRUE, sent[2]);
        assertEquals("s1", mView.argsOf("delete")[0]);
    }
}
