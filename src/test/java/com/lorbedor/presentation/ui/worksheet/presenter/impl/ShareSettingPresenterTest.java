package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.worksheet.WorksheetServiceFake;
import com.lorbedor.presentation.ui.worksheet.event.share.EventChangeShareRangeStatus;
import com.lorbedor.presentation.ui.worksheet.view.IShareSettingView;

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
 * J70, share settings of a worksheet or record: a changed share range is announced to the other
 * screens and a failed one puts the switch back; the link asked for is a worksheet link (1)
 * without a row and a record link (2) with one, and sharing a record that is not shared yet
 * shares it first.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareSettingPresenterTest {

    private final WorksheetServiceFake mFake = new WorksheetServiceFake();
    private final ViewRecorder mRecorder = new ViewRecorder();
    private final Changes mChanges = new Changes();
    private ShareSettingPresenter<IShareSettingView> mPresenter;

    public static class Changes {
        final List<Integer> statuses = new ArrayList<>();

        @Subscribe
        public void onChanged(EventChangeShareRangeStatus event) {
            statuses.add(event.mShareStatus);
        }
    }

    @Before
    public void setUp() {
        WorksheetServiceFake.immediateSchedulers();
        final UtilComponent util = mFake.util();
        mPresenter = new ShareSettingPresenter<IShareSettingView>(mFake.viewData()) {
            @Override
            public UtilComponent util() {
                return util;
            }
        };
        ViewRecorder.attach(mPresenter, IShareSettingView.class, mRecorder);
        MDEventBus.getBus().register(mChanges);
    }

    @After
    public void tearDown() {
        WorksheetServiceFake.resetSchedulers();
        MDEventBus.getBus().unregister(mChanges);
    }

    @Test
    public void aChangedRangeIsAnnouncedAndAFailedOnePutsTheSwitchBack() {
        mFake.service.answer("editWorksheetShareRange", Observable.just(true));
        mPresenter.editShareRange("ws1", true);

        assertArrayEquals(new Object[]{"t-1", "ws1", 2}, mFake.sent("editWorksheetShareRange"));
        assertArrayEquals(new Object[]{true}, mRecorder.argsOf("showEditShareRangeSuccess"));
        assertEquals("[2]", mChanges.statuses.toString());

        mFake.service.answer("editWorksheetShareRange", Observable.error(new APIException(1, "down", null)));
        mPresenter.editShareRange("ws1", false);
        assertArrayEquals(new Object[]{true}, mRecorder.argsOf("restoreShareStatus"));
        assertEquals("[2]", mChanges.statuses.toString());
    }

    @Test
    public void aRecordLinkIsAskedForTheRowAndSharingAnUnsharedRecordSharesItFirst() {
        mFake.service.answer("getWorksheetShareUrl", Observable.just("http://127.0.0.1/share/r1"));
        mFake.service.answer("editWorksheetRowShareRange", Observable.just(true));
        mPresenter.setWorksheetRowName("ws1", "r1", "Order 1");

        mPresenter.getShareUrl("ws1", "r1", "app1", "v1");
        mPresenter.share(0, false, true);

        assertEquals(2, mFake.sent("getWorksheetShareUrl")[3]);
        assertArrayEquals(new Object[]{"t-1", "ws1", "r1", 2}, mFake.sent("editWorksheetRowShareRange"));
        assertArrayEquals(new Object[]{true}, mRecorder.argsOf("restoreShareStatus"));
        assertArrayEquals(new Object[]{"http://127.0.0.1/share/r1"}, mRecorder.argsOf("jumpToChatSelect"));

        APIException refused = new APIException(1, "down", null);
        mFake.service.answer("getWorksheetShareUrl", Observable.error(refused));
        mPresenter.getShareUrl("ws1", "", "app1", "v1");
        assertEquals(1, mFake.sent("getWorksheetShareUrl")[3]);
        assertSame(refused, mRecorder.argsOf("showGetShareUrlError")[0]);
    }
}
