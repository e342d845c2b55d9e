package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetData;
import com.lorbedor.data.model.local.worksheet.WorkSheetsOfCompanyData;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.worksheet.WorksheetServiceFake;
import com.lorbedor.presentation.ui.worksheet.view.ICreateEmptyWorksheetView;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetListView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J58, create a worksheet: a blank or templated worksheet goes through the view data, the
 * repository and the worksheet service into the chosen company, then shows in that company's
 * list; personal worksheets go out with no company and the choice is kept for the next time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CreateEmptyWorkSheetPresenterTest {

    private final WorksheetServiceFake mFake = new WorksheetServiceFake();
    private final ViewRecorder mRecorder = new ViewRecorder();
    private CreateEmptyWorkSheetPresenter<ICreateEmptyWorksheetView> mPresenter;

    @Before
    public void setUp() {
        ViewRecorder.immediateSchedulers();
        final UtilComponent util = mFake.util();
        mPresenter = new CreateEmptyWorkSheetPresenter<ICreateEmptyWorksheetView>(null, mFake.viewData()) {
            @Override
            public UtilComponent util() {
                return util;
            }
        };
        ViewRecorder.attach(mPresenter, ICreateEmptyWorksheetView.class, mRecorder);
    }

    private static WorkSheet sheet(String id, String name) {
        WorkSheet sheet = new WorkSheet();
        sheet.id = id;
        sheet.name = name;
        return sheet;
    }

    @Test
    public void aBlankWorksheetIsCreatedInTheCompanyAndListedThere() {
        WorkSheet created = sheet("ws9", "Orders");
        mFake.service.answer("addWorkSheet", Observable.just(created));

        mPresenter.createWorkSheet("Orders", "c1", null);

        assertArrayEquals(new Object[]{"t-1", "Orders", "c1", 1, null}, mFake.sent("addWorkSheet"));
        assertSame(created, mRecorder.argsOf("onSuccessCreate")[0]);

        WorkSheetData company = new WorkSheetData();
        company.projectId = "c1";
        company.worksheets = new ArrayList<>(Arrays.asList(created));
        mFake.service.answer("getWorkSheets", Observable.just(new ArrayList<>(Arrays.asList(company))));
        WorksheetListPresenter<IWorksheetListView> list = new WorksheetListPresenter<>(null, mFake.viewData());
        ViewRecorder listView = new ViewRecorder();
        ViewRecorder.attach(list, IWorksheetListView.class, listView);
        WorkSheetsOfCompanyData shown = new WorkSheetsOfCompanyData();
        shown.mCompany = new Company("c1", "Example Works");

        list.getWorksheetByCompanyId(shown);

        assertArrayEquals(new Object[]{"t-1", "", false, "", "c1", false}, mFake.sent("getWorkSheets"));
        assertSame(shown, listView.argsOf("refreshAdapter")[0]);
        assertEquals(Arrays.asList(created), shown.mWorkSheets);
    }

    @Test
    public void aTemplateIsSentAsTheSourceAndPersonalWorksheetsHaveNoCompany() {
        mFake.service.answer("addWorkSheet", Observable.just(sheet("ws9", "Orders")));

        mPresenter.createWorkSheet("Orders", "project_mine", "tpl1");

        assertArrayEquals(new Object[]{"t-1", "Orders", "", 4, "tpl1"}, mFake.sent("addWorkSheet"));
        mPresenter.saveCompanyId("");
        assertEquals("project_mine", mPresenter.getLastCompanyId());
    }

    @Test
    public void anAnswerWithoutIdOrAnErrorCreatesNothing() {
        mFake.service.answer("addWorkSheet", Observable.just(sheet("", "Orders")));
        mPresenter.createWorkSheet("Orders", "c1", null);
        APIException expired = new APIException(9998, "expired", null);
        mFake.service.answer("addWorkSheet", Observable.error(expired));
        mPresenter.createWorkSheet("Orders", "c1", null);

        assertFalse(mRecorder.calls.contains("onSuccessCreate"));
        assertSame(expired, mRecorder.argsOf("showError")[0]);
    }
}
