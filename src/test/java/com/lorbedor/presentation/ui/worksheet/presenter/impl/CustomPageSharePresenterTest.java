package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.EditCustomPageShareEntity;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.worksheet.WorksheetServiceFake;
import com.lorbedor.presentation.ui.worksheet.view.ICustomPageShareView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J70, share a custom page: a link that is not public is turned on first and shared with the
 * link the server then hands out, only when it answers that sharing is on; a switch the server
 * turns down goes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CustomPageSharePresenterTest {

    private final WorksheetServiceFake mFake = new WorksheetServiceFake();
    private final ViewRecorder mRecorder = new ViewRecorder();
    private CustomPageSharePresenter<ICustomPageShareView> mPresenter;

    @Before
    public void setUp() {
        WorksheetServiceFake.immediateSchedulers();
        final UtilComponent util = mFake.util();
        mPresenter = new CustomPageSharePresenter<ICustomPageShareView>(mFake.viewData()) {
            @Override
            public UtilComponent util() {
                return util;
            }
        };
        ViewRecorder.attach(mPresenter, ICustomPageShareView.class, mRecorder);
        CustomPageShareEntity page = new CustomPageShareEntity();
        page.sourceId = "page1";
        page.sourceType = 21;
        page.url = "http://127.0.0.1/old";
        mPresenter.initData(page, "Dashboard");
    }

    @After
    public void tearDown() {
        WorksheetServiceFake.resetSchedulers();
    }

    private static EditCustomPageShareEntity reply(boolean flag, int status, String url) {
        EditCustomPageShareEntity reply = new EditCustomPageShareEntity();
        reply.flag = flag;
        reply.mCustomPageShareEntity = new CustomPageShareEntity();
        reply.mCustomPageShareEntity.status = status;
        reply.mCustomPageShareEntity.url = url;
        return reply;
    }

    @Test
    public void anUnsharedPageIsSharedWithTheNewLinkOnlyOnceTheServerTurnsItOn() {
        mFake.service.answer("editPageShareEntityToken", Observable.just(reply(true, 0, "http://127.0.0.1/off")));
        mPresenter.share(8, false);
        assertFalse(mRecorder.calls.contains("intoQrViewActivity"));

        EditCustomPageShareEntity on = reply(true, 1, "http://127.0.0.1/new");
        mFake.service.answer("editPageShareEntityToken", Observable.just(on));
        mPresenter.share(8, false);

        assertArrayEquals(new Object[]{"t-1", "page1", 21, 1}, mFake.sent("editPageShareEntityToken"));
        assertSame(on.mCustomPageShareEntity, mRecorder.argsOf("sendShareEntityChangedEvent")[0]);
        assertArrayEquals(new Object[]{true}, mRecorder.argsOf("restoreShareStatus"));
        assertArrayEquals(new Object[]{"http://127.0.0.1/new"}, mRecorder.argsOf("intoQrViewActivity"));
    }

    @Test
    public void aSwitchTheServerTurnsDownGoesBack() {
        mFake.service.answer("editPageShareEntityToken", Observable.just(reply(false, 0, null)));

        mPresenter.editShareStatus(false);

        assertArrayEquals(new Object[]{"t-1", "page1", 21, 0}, mFake.sent("editPageShareEntityToken"));
        assertArrayEquals(new Object[]{true}, mRecorder.argsOf("restoreShareStatus"));
        assertFalse(mRecorder.calls.contains("sendShareEntityChangedEvent"));
    }
}
