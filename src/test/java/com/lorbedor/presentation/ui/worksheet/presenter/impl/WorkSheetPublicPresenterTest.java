package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.worksheet.WorksheetServiceFake;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetPublicShareView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;

/**
 * J70, share a worksheet by public link: sharing a link that is not public yet first turns it
 * public through the view data, repository and worksheet service, and shares nothing if the server
 * does not confirm; a members-only link is shared without asking the server.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkSheetPublicPresenterTest {

    private static final String LINK = "http://127.0.0.1/public/ws1";
    private final WorksheetServiceFake mFake = new WorksheetServiceFake();
    private final ViewRecorder mRecorder = new ViewRecorder();
    private WorkSheetPublicPresenter<IWorkSheetPublicShareView> mPresenter;

    @Before
    public void setUp() {
        WorksheetServiceFake.immediateSchedulers();
        final UtilComponent util = mFake.util();
        mPresenter = new WorkSheetPublicPresenter<IWorkSheetPublicShareView>(mFake.viewData()) {
            @Override
            public UtilComponent util() {
                return util;
            }
        };
        ViewRecorder.attach(mPresenter, IWorkSheetPublicShareView.class, mRecorder);
        mPresenter.initId("app1", "ws1", "v1", "Orders", "Orders list");
    }

    @After
    public void tearDown() {
        WorksheetServiceFake.resetSchedulers();
    }

    private static CharSequence clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText() : null;
    }

    @Test
    public void copyingALinkThatIsNotPublicYetTurnsItPublicFirst() {
        mFake.service.answer("updatePublicWorksheetState", Observable.just(true));

        mPresenter.share(6, true, false, LINK, "all orders");

        assertArrayEquals(new Object[]{"t-1", "ws1", 2}, mFake.sent("updatePublicWorksheetState"));
        assertArrayEquals(new Object[]{true}, mRecorder.argsOf("updateShareStatus"));
        assertEquals(LINK, clipboard().toString());
        assertTrue(mRecorder.calls.contains("finishView"));
    }

    @Test
    public void anUnconfirmedSwitchSharesNothingAndKeepsTheSwitch() {
        mFake.service.answer("updatePublicWorksheetState", Observable.just(false));

        mPresenter.share(6, true, false, LINK, "all orders");
        mPresenter.updateStatus(false);

        assertArrayEquals(new Object[]{"t-1", "ws1", 1}, mFake.sent("updatePublicWorksheetState"));
        assertFalse(mRecorder.calls.contains("updateShareStatus"));
        assertFalse(mRecorder.calls.contains("finishView"));
        assertNull(clipboard());

        mFake.service.answer("updatePublicWorksheetState", Observable.just(true));
        mPresenter.updateStatus(false);
        assertArrayEquals(new Object[]{false}, mRecorder.argsOf("updateShareStatus"));
    }

    @Test
    public void aMembersOnlyLinkGoesToChatWithoutTheServerAndNotToOtherApps() {
        mPresenter.share(0, false, false, LINK, "all orders");
        mPresenter.share(3, false, false, LINK, "all orders");

        assertTrue(mFake.service.calls.isEmpty());
        assertEquals("[jumpToChatSelect]", mRecorder.calls.toString());
        assertArrayEquals(new Object[]{LINK}, mRecorder.argsOf("jumpToChatSelect"));
    }
}
