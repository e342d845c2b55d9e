package com.lorbedor.presentation.ui.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.model.SchedulePageData;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleCreateOrEditPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCreateOrEditView;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J39: the create page's form is saved through ScheduleViewData; a weekly repeat picked in the
 * form falls on the start's weekday, and moving the start or the end keeps the end after the
 * start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScheduleCreateOrEditActivityTest {

    private final TaskViewRecorder mView = new TaskViewRecorder();
    private final AppsFlowFakes mSchedules = new AppsFlowFakes();
    private ScheduleCreateOrEditPresenter mPresenter;
    private TimeZone mDefaultZone;

    @Before
    public void setUp() {
        mDefaultZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        TaskViewRecorder.immediateSchedulers();
        AppsFlowFakes companies = new AppsFlowFakes().answer("getCompanyList", Observable.just(new ArrayList<Company>()));
        mPresenter = new ScheduleCreateOrEditPresenter(
                new ScheduleViewData(AppsFlowFakes.repository(IScheduleRepository.class, mSchedules), null),
                new CompanyViewData(null, AppsFlowFakes.repository(ICompanyDataSource.class, companies)));
        TaskViewRecorder.attach(mPresenter, IScheduleCreateOrEditView.class, mView);
    }

    @After
    public void tearDown() {
        mPresenter.destroy();
        TimeZone.setDefault(mDefaultZone);
    }

    private SchedulePageData openCreatePage() {
        ScheduleDetailVM vm = new ScheduleDetailVM();
        vm.init();
        mPresenter.init(vm, null, "2026-03-02", 0, null, ScheduleActivity.class, null);
        return (SchedulePageData) mView.argsOf("updatePageData")[0];
    }

    private static Calendar at(int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2026, Calendar.MARCH, day, hour, minute);
        return calendar;
    }

    @Test
    public void createdScheduleIsSavedThroughViewData() {
        ScheduleDetail saved = new ScheduleDetail();
        saved.id = "s1";
        mSchedules.answer("createSchedule", Observable.just(saved));
        SchedulePageData form = openCreatePage();
        form.c_name = "Review";
        form.c_stime = at(2, 9, 30);
        form.c_etime = at(2, 10, 30);

        mPresenter.saveDataRemote(form);

        Object[] sent = mSchedules.argsOfAll("createSchedule").get(0);
        assertEquals("Review", sent[1]);
        assertEquals("2026-03-02 09:30:00", sent[2]);
        assertEquals("2026-03-02 10:30:00", sent[3]);
        assertEquals(Boolean.FALSE, sent[4]);
        ScheduleCreateEvent created = (ScheduleCreateEvent) mView.argsOf("postCreateSuccessEvent")[0];
        assertEquals("s1", created.mScheduleDetailVM.getId());
    }

    @Test
    public void weeklyRepeatFallsOnTheStartsWeekday() {
        mSchedules.answer("createSchedule", Observable.just(new ScheduleDetail()));
        SchedulePageData form = openCreatePage();
        form.c_name = "Stand-up";
        form.c_stime = at(2, 9, 0);
        form.c_etime = at(2, 9, 15);

        ScheduleCreateOrEditActivity.setRepeat(form, 2);
        mPresenter.saveDataRemote(form);

        Object[] sent = mSchedules.argsOfAll("createSchedule").get(0);
        assertEquals(Boolean.TRUE, sent[10]);
        assertEquals(2, sent[11]);
        assertEquals(1, sent[12]);
        assertEquals("Monday is the second bit of the weekday mask", 1 << 1, sent[13]);

        ScheduleCreateOrEditActivity.setRepeat(form, 0);
        assertEquals(0, form.is_recur);
        assertNull(form.repeatWeekDays);
    }

    @Test
    public void endIsKeptAfterTheStart() {
        SchedulePageData form = new SchedulePageData();
        form.c_stime = at(2, 9, 0);
        form.c_etime = at(2, 10, 0);
        Calendar lastValidEnd = at(2, 10, 0);

        form.c_stime = at(2, 11, 0);
        ScheduleCreateOrEditActivity.keepEndAfterStart(form, true, lastValidEnd);
        assertEquals(at(2, 12, 0).getTimeInMillis(), form.c_etime.getTimeInMillis());

        form.c_stime = at(2, 9, 0);
        form.c_etime = at(2, 8, 0);
        ScheduleCreateOrEditActivity.keepEndAfterStart(form, false, lastValidEnd);
        assertEquals(lastValidEnd.getTimeInMillis(), form.c_etime.getTimeInMillis());

        form.c_etime = at(2, 9, 30);
        ScheduleCreateOrEditActivity.keepEndAfterStart(form, false, lastValidEnd);
        assertEquals(at(2, 9, 30).getTimeInMillis(), form.c_etime.getTimeInMillis());
    }
}
