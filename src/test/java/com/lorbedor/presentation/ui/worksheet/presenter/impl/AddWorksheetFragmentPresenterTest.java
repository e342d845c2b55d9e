package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.IndustryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetData;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.worksheet.WorksheetServiceFake;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorksheetFragmentView;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorksheetView;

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
 * J58, pick a template: the industry tabs start with the common group; the common page offers a
 * blank worksheet before the recently used ones, an industry page its first group of templates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AddWorksheetFragmentPresenterTest {

    private final WorksheetServiceFake mFake = new WorksheetServiceFake();
    private final ViewRecorder mRecorder = new ViewRecorder();
    private AddWorksheetFragmentPresenter<IAddWorksheetFragmentView> mPresenter;
    private UtilComponent mUtil;

    @Before
    public void setUp() {
        WorksheetServiceFake.immediateSchedulers();
        mUtil = mFake.util();
        mPresenter = new AddWorksheetFragmentPresenter<IAddWorksheetFragmentView>(mFake.viewData()) {
            @Override
            public UtilComponent util() {
                return mUtil;
            }
        };
        ViewRecorder.attach(mPresenter, IAddWorksheetFragmentView.class, mRecorder);
    }

    @After
    public void tearDown() {
        WorksheetServiceFake.resetSchedulers();
    }

    private static String text(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    @SuppressWarnings("unchecked")
    private List<WorkSheet> shown() {
        return (List<WorkSheet>) mRecorder.argsOf("loadTemplates")[0];
    }

    @Test
    public void theCommonTabComesFirstAndOffersABlankWorksheetBeforeTheRecentOnes() {
        IndustryEntity retail = new IndustryEntity();
        retail.mIndustryId = "ind1";
        mFake.service.answer("getWorksheetIndustry", Observable.just(new ArrayList<>(Arrays.asList(retail))));
        AddWorksheetPresenter<IAddWorksheetView> tabs = new AddWorksheetPresenter<IAddWorksheetView>(mFake.viewData()) {
            @Override
            public UtilComponent util() {
                return mUtil;
            }
        };
        ViewRecorder tabsView = new ViewRecorder();
        ViewRecorder.attach(tabs, IAddWorksheetView.class, tabsView);

        tabs.getWorksheetTemplate();

        List<IndustryEntity> industries = (List<IndustryEntity>) tabsView.argsOf("loadWorksheetTemplate")[0];
        assertEquals(text(R.string.commonly_used), industries.get(0).mIndustryName);
        assertNull(industries.get(0).mIndustryId);
        assertSame(retail, industries.get(1));

        WorkSheet recent = new WorkSheet();
        recent.id = "ws1";
        mFake.service.answer("getLastUseWorksheet", Observable.just(new ArrayList<>(Arrays.asList(recent))));
        mPresenter.getWorksheetTemplates(industries.get(0).mIndustryId, "c1");

        assertArrayEquals(new Object[]{"t-1", 20}, mFake.sent("getLastUseWorksheet"));
        assertEquals(2, shown().size());
        assertEquals(text(R.string.empty_worksheet), shown().get(0).name);
        assertSame(recent, shown().get(1));

        mFake.service.answer("getLastUseWorksheet", Observable.just(new ArrayList<WorkSheet>()));
        mPresenter.getWorksheetTemplates("", "c1");
        assertEquals(1, shown().size());
        assertEquals(text(R.string.empty_worksheet), shown().get(0).name);
    }

    @Test
    public void anIndustryShowsItsFirstGroupAndNoTemplatesIsAnError() {
        WorkSheetData first = new WorkSheetData();
        first.worksheets = new ArrayList<>(Arrays.asList(new WorkSheet()));
        mFake.service.answer("getTemplateWorksheets", Observable.just(new ArrayList<>(Arrays.asList(first, new WorkSheetData()))));

        mPresenter.getWorksheetTemplates("ind1", "c1");

        assertArrayEquals(new Object[]{"t-1", "ind1", true}, mFake.sent("getTemplateWorksheets"));
        assertSame(first.worksheets, shown());

        mFake.service.answer("getTemplateWorksheets", Observable.just(new ArrayList<WorkSheetData>()));
        mPresenter.getWorksheetTemplates("ind1", "c1");
        assertArrayEquals(new Object[]{null}, mRecorder.argsOf("showError"));
    }
}
