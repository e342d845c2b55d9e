package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.worksheet.WorksheetServiceFake;
import com.lorbedor.presentation.ui.worksheet.view.IOCRScanResultListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J71, scan a document into a record: the text scanned for a relation field, without its line
 * breaks, searches the related worksheet through the view data, repository and worksheet service,
 * and the rows found go back to the result list with their titles for that field.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OCRScanResultListPresenterTest {

    private final WorksheetServiceFake mFake = new WorksheetServiceFake();
    private final ViewRecorder mRecorder = new ViewRecorder();
    private OCRScanResultListPresenter<IOCRScanResultListView> mPresenter;

    @Before
    public void setUp() {
        WorksheetServiceFake.immediateSchedulers();
        final UtilComponent util = mFake.util();
        mPresenter = new OCRScanResultListPresenter<IOCRScanResultListView>(mFake.viewData()) {
            @Override
            public UtilComponent util() {
                return util;
            }
        };
        ViewRecorder.attach(mPresenter, IOCRScanResultListView.class, mRecorder);
    }

    @After
    public void tearDown() {
        WorksheetServiceFake.resetSchedulers();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void scannedTextFindsTheRowsOfTheRelatedWorksheet() {
        WorksheetTemplateControl title = new WorksheetTemplateControl(2);
        title.mControlId = "c1";
        title.mControlName = "Number";
        title.mAttribute = 1;
        WorkSheetRecordHistoryEntity page = new WorkSheetRecordHistoryEntity();
        page.resultCode = 1;
        page.mTemplates.mControls = new ArrayList<>(Arrays.asList(title));
        page.mDatas = new String[]{"{\"rowid\":\"r1\",\"c1\":\"INV-2024-001\"}"};
        mFake.service.answer("getWorkSheetRecordHistoryFilters", Observable.just(page));
        WorksheetTemplateControl relation = new WorksheetTemplateControl(29);
        relation.mControlId = "rel";

        mPresenter.getWorkSheetRowEntities("ws2", "INV-2024-001\n", 1, "[]", "", null, 1, 1, Integer.MAX_VALUE,
                false, 7, null, false, "ws1", "row1", "rel", "app1", "v2", relation);

        Object[] sent = mFake.sent("getWorkSheetRecordHistoryFilters");
        assertEquals("ws2", sent[1]);
        assertEquals("INV-2024-001", sent[2]);
        assertEquals("ws1", sent[14]);
        assertEquals("rel", sent[16]);
        Object[] shown = mRecorder.argsOf("renderControlRelevanceEntities");
        assertSame(relation, shown[0]);
        List<WorksheetRecordListEntity> rows = (List<WorksheetRecordListEntity>) shown[1];
        assertEquals(1, rows.size());
        assertEquals("r1", rows.get(0).getRowId());
        assertEquals("INV-2024-001", rows.get(0).mTitle);
        assertArrayEquals(page.mDatas, (String[]) shown[2]);
    }
}
