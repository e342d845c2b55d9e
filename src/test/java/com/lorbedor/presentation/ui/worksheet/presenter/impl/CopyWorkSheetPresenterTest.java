package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.worksheet.WorksheetServiceFake;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyWorksheetSuccess;
import com.lorbedor.presentation.ui.worksheet.view.ICopyWorkSheetView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

/**
 * J58, copy a worksheet: only a copy the server confirms is announced to the app's worksheet
 * lists and closes the screen; a refusal (plan limit, expired company) goes to the screen's error.
 */
@RunWith(RobolectricTestRunner.class)
public class CopyWorkSheetPresenterTest {

    private final WorksheetServiceFake mFake = new WorksheetServiceFake();
    private final ViewRecorder mRecorder = new ViewRecorder();
    private final Announcements mAnnounced = new Announcements();
    private CopyWorkSheetPresenter<ICopyWorkSheetView> mPresenter;

    public static class Announcements {
        final List<String> appIds = new ArrayList<>();

        @Subscribe
        public void onCopied(EventCopyWorksheetSuccess event) {
            appIds.add(event.mAppId);
        }
    }

    @Before
    public void setUp() {
        WorksheetServiceFake.immediateSchedulers();
        mPresenter = new CopyWorkSheetPresenter<>(mFake.viewData());
        ViewRecorder.attach(mPresenter, ICopyWorkSheetView.class, mRecorder);
        MDEventBus.getBus().register(mAnnounced);
    }

    @After
    public void tearDown() {
        WorksheetServiceFake.resetSchedulers();
        MDEventBus.getBus().unregister(mAnnounced);
    }

    private void copy() {
        mPresenter.copyWorkSheet("Orders (copy)", "c1", "ws1", "a1", true, true, false, "", "app1", "section1");
    }

    @Test
    public void onlyAConfirmedCopyIsAnnouncedAndClosesTheScreen() {
        mFake.service.answer("copyWorkSheet", Observable.just(false));
        copy();
        assertTrue(mAnnounced.appIds.isEmpty());
        assertFalse(mRecorder.calls.contains("finishView"));

        mFake.service.answer("copyWorkSheet", Observable.just(true));
        copy();
        assertEquals(1, mAnnounced.appIds.size());
        assertEquals("app1", mAnnounced.appIds.get(0));
        assertTrue(mRecorder.calls.contains("finishView"));

        APIException limit = new APIException(300010, "limit", null);
        mFake.service.answer("copyWorkSheet", Observable.error(limit));
        copy();
        assertSame(limit, mRecorder.argsOf("showError")[0]);
        assertEquals(1, mAnnounced.appIds.size());
    }
}
