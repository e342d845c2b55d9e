package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetSettingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J66: the worksheet settings screen saves its name, icon and description through the view data,
 * and a copy the server refuses (worksheet limit, expired company) reaches the view's plan dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorkSheetSettingPresenterTest {

    private final ViewRecorder mRecorder = new ViewRecorder();
    private String[] mEdited;
    private Observable<Boolean> mAnswer;

    private final WorksheetViewData mViewData = new WorksheetViewData(null, null, null) {
        @Override
        public Observable<Boolean> editWorkSheetInfoForApp(String appId, String appSectionId, String workSheetId, String workSheetName, String workSheetIcon, String describe) {
            mEdited = new String[]{appId, appSectionId, workSheetId, workSheetName, workSheetIcon, describe};
            return mAnswer;
        }

        @Override
        public Observable<Boolean> copyWorkSheet(String name, String projectId, String worksheetId, String chargeId, boolean isCopyBtnName, boolean isCopyDesc,
                                                 boolean isCopyRows, String cells, String appId, String appSectionId) {
            return mAnswer;
        }
    };

    private WorkSheetSettingPresenter<IWorkSheetSettingView> mPresenter;

    @Before
    public void setUp() {
        ViewRecorder.immediateSchedulers();
        mPresenter = new WorkSheetSettingPresenter<>(mViewData, null, null);
        ViewRecorder.attach(mPresenter, IWorkSheetSettingView.class, mRecorder);
    }

    @Test
    public void savedInfoGoesToTheWorksheetInItsAppSection() {
        mAnswer = Observable.just(true);
        AppWorkSheet sheet = new AppWorkSheet();
        sheet.workSheetId = "ws1";

        mPresenter.editWorkSheetInfo("app1", sheet, "Orders", "icon.svg", "All orders", "section1");

        assertArrayEquals(new String[]{"app1", "section1", "ws1", "Orders", "icon.svg", "All orders"}, mEdited);
        assertTrue(mRecorder.calls.contains("editInfoSuccess"));
    }

    @Test
    public void refusedOrFailedSavePutsBackTheStoredValues() {
        AppWorkSheet sheet = new AppWorkSheet();
        mAnswer = Observable.just(false);
        mPresenter.editWorkSheetInfo("app1", sheet, "Orders", "", "", "section1");
        mAnswer = Observable.error(new APIException(1, "down", null));
        mPresenter.editWorkSheetInfo("app1", sheet, "Orders", "", "", "section1");

        assertFalse(mRecorder.calls.contains("editInfoSuccess"));
        assertEquals(2, mRecorder.calls.stream().filter("editFailed"::equals).count());
    }

    @Test
    public void copyRefusedForLimitOrExpiryHandsTheCodeToTheView() {
        mAnswer = Observable.error(new APIException(9998, "expired", null));
        mPresenter.copyWorkSheet("Orders-copy", "p1", "ws1", null, true, true, true, "", "app1", "section1");
        assertEquals(9998, mRecorder.argsOf("showCopyErrorDialog")[0]);

        mAnswer = Observable.error(new APIException(300010, "limit", null));
        mPresenter.copyWorkSheet("Orders-copy", "p1", "ws1", null, true, true, true, "", "app1", "section1");
        assertEquals(300010, mRecorder.argsOf("showCopyErrorDialog")[0]);
    }
}
