package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetsOfCompanyData;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetData;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.worksheet.WorksheetServiceFake;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J58, the worksheet list: personal worksheets are the group without a company, search results
 * are grouped by company, and a pin shows only once the server confirms it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorksheetListPresenterTest {

    private final WorksheetServiceFake mFake = new WorksheetServiceFake();
    private final ViewRecorder mRecorder = new ViewRecorder();
    private WorksheetListPresenter<IWorksheetListView> mPresenter;

    @Before
    public void setUp() {
        WorksheetServiceFake.immediateSchedulers();
        final UtilComponent util = mFake.util();
        mPresenter = new WorksheetListPresenter<IWorksheetListView>(null, mFake.viewData()) {
            @Override
            public UtilComponent util() {
                return util;
            }
        };
        ViewRecorder.attach(mPresenter, IWorksheetListView.class, mRecorder);
    }

    @After
    public void tearDown() {
        WorksheetServiceFake.resetSchedulers();
    }

    private static WorkSheetData group(String projectId, String name, WorkSheet... sheets) {
        WorkSheetData group = new WorkSheetData();
        group.projectId = projectId;
        group.name = name;
        group.worksheets = new ArrayList<>(Arrays.asList(sheets));
        return group;
    }

    private static WorkSheet sheet(String id) {
        WorkSheet sheet = new WorkSheet();
        sheet.id = id;
        return sheet;
    }

    @Test
    public void personalWorksheetsAreAskedWithoutCompanyAndTakenFromTheGroupWithoutOne() {
        WorkSheet mine = sheet("ws2");
        mFake.service.answer("getWorkSheets", Observable.just(new ArrayList<>(Arrays.asList(
                group("c1", "Example Works", sheet("ws1")), group(null, null, mine)))));
        WorkSheetsOfCompanyData personal = new WorkSheetsOfCompanyData();
        personal.mCompany = new Company("project_mine", "Personal");

        mPresenter.getWorksheetByCompanyId(personal);

        assertEquals("", mFake.sent("getWorkSheets")[4]);
        assertEquals(Arrays.asList(mine), personal.mWorkSheets);
        assertSame(personal, mRecorder.argsOf("refreshAdapter")[0]);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void searchGroupsByCompanyAndShowsEmptyForNothingOrAFailure() {
        mFake.service.answer("getWorkSheets", Observable.just(new ArrayList<>(Arrays.asList(
                group("c1", "Example Works", sheet("ws1")), group("", "ignored", sheet("ws2"))))));

        mPresenter.searchWorksheets("ord");

        assertEquals("ord", mFake.sent("getWorkSheets")[3]);
        List<WorkSheetsOfCompanyData> found = (List<WorkSheetsOfCompanyData>) mRecorder.argsOf("loadSearchDataList")[0];
        assertEquals("Example Works", found.get(0).mCompany.companyName);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.personal_project_with_friend), found.get(1).mCompany.companyName);
        assertEquals("ws2", found.get(1).mWorkSheets.get(0).id);

        mFake.service.answer("getWorkSheets", Observable.just(new ArrayList<WorkSheetData>()));
        mPresenter.searchWorksheets("none");
        mFake.service.answer("getWorkSheets", Observable.error(new APIException(1, "down", null)));
        mPresenter.searchWorksheets("ord");
        assertEquals(2, mRecorder.calls.stream().filter("showEmpty"::equals).count());
    }

    @Test
    public void aPinShowsOnlyWhenTheServerConfirmsIt() {
        WorkSheet sheet = sheet("ws1");
        mFake.service.answer("editWorksheetTop", Observable.just(false));
        mPresenter.editWorksheetTop(sheet, true);
        assertFalse(mRecorder.calls.contains("renderWorkSheetTopResult"));

        mFake.service.answer("editWorksheetTop", Observable.just(true));
        mPresenter.editWorksheetTop(sheet, true);
        assertArrayEquals(new Object[]{"t-1", "ws1", true}, mFake.sent("editWorksheetTop"));
        assertArrayEquals(new Object[]{sheet, true}, mRecorder.argsOf("renderWorkSheetTopResult"));
    }
}
