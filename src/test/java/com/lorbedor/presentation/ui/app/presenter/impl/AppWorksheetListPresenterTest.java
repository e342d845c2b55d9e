package com.lorbedor.presentation.ui.app.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.app.NewCreateWorkSheet;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.app.view.IAppWorksheetListView;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J55: an opened app shows its detail and worksheet list; a worksheet is hidden or shown again
 * (status 1 and 2); adding a worksheet to an expired company (9998) or past the worksheet limit
 * (300010) brings up the matching licence dialog instead of a new sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppWorksheetListPresenterTest {

    private final TaskViewRecorder mView = new TaskViewRecorder();
    private final AppsFlowFakes mApk = new AppsFlowFakes();
    private AppWorksheetListPresenter<IAppWorksheetListView> mPresenter;

    @Before
    public void setUp() {
        TaskViewRecorder.immediateSchedulers();
        mPresenter = new AppWorksheetListPresenter<>(new APKViewData(AppsFlowFakes.repository(IAPKRepository.class, mApk), null), null);
        TaskViewRecorder.attach(mPresenter, IAppWorksheetListView.class, mView);
    }

    private static APIException error(int code) {
        APIException e = new APIException("refused");
        e.errorCode = code;
        return e;
    }

    @Test
    public void openedAppRendersItsDetail() {
        AppDetailData detail = new AppDetailData();
        mApk.answer("getAppDetail", Observable.just(detail));

        mPresenter.getAppDetail("app-1");

        assertEquals("app-1", mApk.argsOfAll("getAppDetail").get(0)[0]);
        assertSame(detail, mView.argsOf("renderAppDetail")[0]);
        assertTrue(mView.calls.contains("hideRefresh"));
    }

    @Test
    public void failedDetailShowsTheErrorPage() {
        mApk.answer("getAppDetail", Observable.error(error(404)));

        mPresenter.getAppDetail("app-1");

        assertFalse(mView.calls.contains("renderAppDetail"));
        assertTrue(mView.calls.contains("showErrorView"));
    }

    @Test
    public void hidingAShownWorksheetSendsTwoAndBackAgainOne() {
        mApk.answer("updateWorkSheetStatus", Observable.just(true));
        AppWorkSheet sheet = new AppWorkSheet();
        sheet.workSheetId = "sheet-1";
        sheet.status = 1;

        mPresenter.updateWorkSheetStatus("app-1", sheet);
        assertEquals(2, mApk.argsOfAll("updateWorkSheetStatus").get(0)[2]);
        assertEquals(2, sheet.status);
        assertSame(sheet, mView.argsOf("updateAppWorksheetStatusSuccess")[0]);

        mPresenter.updateWorkSheetStatus("app-1", sheet);
        assertEquals(1, mApk.argsOfAll("updateWorkSheetStatus").get(1)[2]);
        assertEquals(1, sheet.status);
    }

    @Test
    public void newWorksheetIsATableInTheChosenSection() {
        NewCreateWorkSheet created = new NewCreateWorkSheet();
        created.workSheetId = "sheet-9";
        mApk.answer("addWorkSheet", Observable.just(created));

        mPresenter.addWorkSheet("app-1", "section-1", "Orders");

        assertEquals("table", mApk.argsOfAll("addWorkSheet").get(0)[3]);
        Object[] args = mView.argsOf("renderNewCreateWorkSheet");
        assertEquals("section-1", args[0]);
        assertSame(created, args[1]);
        assertEquals("Orders", args[2]);
    }

    @Test
    public void expiredCompanyAndWorksheetLimitGetTheirLicenceDialogs() {
        mApk.answer("addWorkSheet", Observable.error(error(9998)));
        mPresenter.addWorkSheet("app-1", "section-1", "Orders");
        assertTrue(mView.calls.contains("showCompanyExpiredDialog"));
        assertFalse(mView.calls.contains("showNumErrorDialog"));

        mApk.answer("addWorkSheet", Observable.error(error(300010)));
        mPresenter.addWorkSheet("app-1", "section-1", "Orders");
        assertTrue(mView.calls.contains("showNumErrorDialog"));
        assertFalse(mView.calls.contains("renderNewCreateWorkSheet"));
    }
}
