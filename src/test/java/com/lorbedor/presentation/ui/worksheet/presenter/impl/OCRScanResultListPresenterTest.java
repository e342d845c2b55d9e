/*
 * Runs the OCR result presenter against data the test creates through the repository. It adds a
 * worksheet, reads the id of its first control, and adds two rows with different numbers in that
 * control. It then searches with scanned text that ends in a newline. The presenter's view is
 * recorded instead of shown, and the test checks the render call it receives: the relation control
 * passed in, and only the matching row, titled with its number.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.worksheet.view.IOCRScanResultListView;

import java.util.List;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Scan a document into a record: the text scanned for a relation field, without its line
 * breaks, searches the related worksheet on the server, and the records found go back to the
 * result list with their titles for that field.
 */
@RunWith(RobolectricTestRunner.class)
public class OCRScanResultListPresenterTest {

    /**
     * The rule supplies the signed-in app component whose repository and global entity back the
     * view data.
     */
    @Rule
    public SignedInApp app = new SignedInApp();

    @SuppressWarnings("unchecked")
    @Test
    public void scannedTextFindsTheRowsOfTheRelatedWorksheet() throws Exception {
        WorksheetViewData data = new WorksheetViewData(app.component.worksheetRepository(), null, app.component.globalEntity());
        WorkSheet invoices = data.addWorkSheet("Invoices", "c0000001", 0, null).toBlocking().single();
        // The new worksheet's first template control is the field the rows are written into and
        // titled by.
        String title = data.getAppWorkSheetDetailInfo(invoices.id, true, null, false).toBlocking().single().template.mControls.get(0).mControlId;
        for (String number : new String[]{"INV-2024-001", "INV-2024-002"}) {
            // Each add is awaited with toBlocking before the next, so both rows exist before the
            // search.
            data.addWorksheetRow(invoices.id, "[{\"controlId\":\"" + title + "\",\"type\":2,\"value\":\"" + number + "\"}]", "c0000001",
                    null, null, null, null, null, null).toBlocking().single().close();
        }
        ViewRecorder recorder = new ViewRecorder();
        // util is overridden so the presenter takes its utilities from the test app component.
        OCRScanResultListPresenter<IOCRScanResultListView> presenter = new OCRScanResultListPresenter<IOCRScanResultListView>(data) {
            @Override
            public UtilComponent util() {
                return app.component;
            }
        };
        // Calls made on the view interface are captured so their arguments can be read back.
        ViewRecorder.attach(presenter, IOCRScanResultListView.class, recorder);
        WorksheetTemplateControl relation = new WorksheetTemplateControl(29);
        relation.mControlId = "rel";

        // The text ends in a newline, and only one row must come back, so the search must use the
        // text without the break and leave out INV-2024-002.
        presenter.getWorkSheetRowEntities(invoices.id, "INV-2024-001\n", 1, "[]", "", null, 1, 1, Integer.MAX_VALUE,
                false, 7, null, false, "ws1", "row1", "rel", null, null, relation);
        // Pending work runs here so the render call is recorded before it is read.
        SignedInApp.idle();

        Object[] shown = recorder.argsOf("renderControlRelevanceEntities");
        // The same relation control instance is handed back with the rows, so the result list
        // knows which field they belong to.
        assertSame(relation, shown[0]);
        List<WorksheetRecordListEntity> rows = (List<WorksheetRecordListEntity>) shown[1];
        assertEquals(1, rows.size());
        assertEquals("INV-2024-001", rows.get(0).mTitle);
    }
}
