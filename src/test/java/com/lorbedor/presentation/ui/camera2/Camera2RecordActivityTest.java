/*
 * Checks the skip path of the camera screen opened for a record's front input. The test object
 * subscribes to the bus itself, opens Camera2RecordActivity with mIsFrontInput set, taps tv_skip,
 * and expects exactly one skip event addressed to WorkSheetRecordDetailFragment with id bus-1,
 * then the screen finishing. Unregistering in a finally block keeps a failed assertion from
 * leaving the test object on the bus.
 */
package com.lorbedor.presentation.ui.camera2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetFrontInputSkip;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

/**
 * A record's front input by camera: the field may be skipped, and the record detail that opened
 * the camera hears it and goes on to its next input.
 */
@RunWith(RobolectricTestRunner.class)
public class Camera2RecordActivityTest {

    /**
     * Every skip event is kept, so a second one from a single tap would show in the count.
     */
    private final List<EventWorkSheetFrontInputSkip> mSkips = new ArrayList<>();

    @Subscribe
    public void onSkip(EventWorkSheetFrontInputSkip event) {
        mSkips.add(event);
    }

    @Test
    public void aFrontInputIsSkippedBackToTheRecord() {
        MDEventBus.getBus().register(this);
        try {
            Camera2RecordActivity activity = Robolectric.buildActivity(Camera2RecordActivity.class,
                    Bundler.camera2RecordActivity(2, 1, WorkSheetRecordDetailFragment.class, "bus-1", 1)
                            .mIsFrontInput(true).intent(RuntimeEnvironment.getApplication())).setup().get();
            ShadowLooper.idleMainLooper();
            View skip = activity.findViewById(R.id.tv_skip);
            // The skip button is visible only because mIsFrontInput was set on the intent.
            assertEquals(View.VISIBLE, skip.getVisibility());
            SignedInApp.tap(skip);
            assertEquals(1, mSkips.size());
            assertTrue(mSkips.get(0).check(WorkSheetRecordDetailFragment.class, "bus-1"));
            assertTrue(activity.isFinishing());
        } finally {
            MDEventBus.getBus().unregister(this);
        }
    }
}
