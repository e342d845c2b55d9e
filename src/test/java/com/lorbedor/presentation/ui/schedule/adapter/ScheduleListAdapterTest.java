package com.lorbedor.presentation.ui.schedule.adapter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * In the schedule list the first schedule of each day carries the day's date; the index of
 * those rows is worked out again once the list was refilled and the index cleared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScheduleListAdapterTest {

    private TimeZone mDefaultZone;

    @Before
    public void setUp() {
        // The server's times are Beijing time; the days are those of a device in the same zone.
        mDefaultZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(mDefaultZone);
    }

    private static ScheduleDetailVM schedule(String begin) {
        ScheduleDetail detail = new ScheduleDetail();
        detail.beginDate = begin;
        ScheduleDetailVM vm = new ScheduleDetailVM();
        vm.setData(detail);
        return vm;
    }

    @Test
    public void firstScheduleOfEachDayStartsItsDay() {
        List<ScheduleDetailVM> list = new ArrayList<>();
        list.add(schedule("2026-03-02 00:30"));
        list.add(schedule("2026-03-02 23:30"));
        list.add(schedule("2026-03-03 08:00"));
        ScheduleListAdapter adapter = new ScheduleListAdapter(null, list, true);

        assertTrue(adapter.isFirstOfDay(0));
        assertFalse(adapter.isFirstOfDay(1));
        assertTrue(adapter.isFirstOfDay(2));

        list.clear();
        list.add(schedule("2026-03-01 18:00"));
        list.add(schedule("2026-03-02 09:00"));
        list.add(schedule("2026-03-02 14:30"));
        assertTrue("the index stays until it is cleared", adapter.isFirstOfDay(2));
        adapter.clearDataIndex();
        assertTrue(adapter.isFirstOfDay(1));
        assertFalse(adapter.isFirstOfDay(2));
    }
}
