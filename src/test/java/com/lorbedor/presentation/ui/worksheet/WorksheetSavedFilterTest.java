package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J59/J63: a saved filter of a worksheet, picked in the view's filter drawer, leaves the records
 * it lets through in the view, through the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WorksheetSavedFilterTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void aSavedFilterPickedInTheDrawerFiltersTheView() throws Exception {
        String[] ids = WorksheetViewsRecordsTest.visits(app, new String[][]{{"Acme", "repair", "3"}, {"Globex", "install", "7"}, {"Initech", "repair", "5"}});
        // Saved on the custom filter screen: the visits whose kind is repair.
        new WorksheetViewData(app.component.worksheetRepository(), null, app.component.globalEntity()).saveWorksheetFilter(null, "Repairs", 1, ids[1],
                "[{\"controlId\":\"kind\",\"dataType\":11,\"filterType\":2,\"spliceType\":1,\"values\":[\"repair\"]}]", ids[0]).toBlocking().single();
        NewWorkSheetViewTabActivity screen = WorksheetViewsRecordsTest.open(app, ids[0], ids[1], ids[2]);
        RecyclerView rows = WorksheetViewsRecordsTest.rows(screen);
        assertEquals("Initech|Globex|Acme|", WorksheetSearchBatchRecycleTest.titles(rows));

        SignedInApp.tap(screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.iv_filter));
        SignedInApp.frames(screen);
        View drawer = screen.findViewById(R.id.fl_drawer_container);
        SignedInApp.tap(WorksheetRelatedRecordsTest.clickable(WorksheetRelatedRecordsTest.find(drawer, "Repairs")));
        SignedInApp.tap(drawer.findViewById(R.id.tv_confirm));
        SignedInApp.frames(screen);
        SignedInApp.idle();
        WorksheetRecordEditTest.waitFor(() -> WorksheetSearchBatchRecycleTest.titles(rows).equals("Initech|Acme|"));
        assertEquals("Initech|Acme|", WorksheetSearchBatchRecycleTest.titles(rows));
    }
}
