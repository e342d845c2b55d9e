package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.SearAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J74: a record's place field, and its text field by quick input, filled from the map picker: the
 * device finds no fix, the address search (the map host's part played: the places it returns
 * handed to the app's listener) offers two, the one tapped comes back into the field and is saved
 * with the record; sending with no place picked is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class WorksheetPlacePickerTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void thePlacePickedComesBackIntoTheField() throws Exception {
        WorkSheetRecordHistoryListActivity records = app.open(WorkSheetRecordHistoryListActivity.class,
                Bundler.workSheetRecordHistoryListActivity(WorkSheetModuleActivity.class, "").mWorksheetId("ws-visits")
                        .intent(RuntimeEnvironment.getApplication()));
        WorksheetRecordEditTest.waitForWorksheet(records);
        records.findViewById(R.id.tv_add_record).performClick();
        WorkSheetRecordDetailFragmentActivity screen = app.next(records, WorkSheetRecordDetailFragmentActivity.class);
        WorkSheetRecordDetailFragment form = WorksheetRecordEditTest.loaded(screen);
        RecyclerView fields = form.getView().findViewById(R.id.recycler_view_create);
        for (View row : WorksheetRecordEditTest.shown(fields)) {
            if (WorksheetViewsRecordsTest.texts(row).startsWith("Place|")) {
                row.performClick();
            }
        }
        SendAddressActivity address = app.next(screen, SendAddressActivity.class);
        assertEquals(View.VISIBLE, address.findViewById(R.id.textview_no_data).getVisibility());
        shadowOf(address).clickMenuItem(R.id.action_send);
        assertFalse(address.isFinishing());

        pick(address, 1);
        String place = WorksheetRecordEditTest.field(form, "v-place").value;
        assertTrue(place, place.contains("\"title\":\"South pier\"") && place.contains("\"x\":110.3") && place.contains("\"y\":20.0"));

        // The customer's text by quick input from the picker.
        for (View row : WorksheetRecordEditTest.shown(fields)) {
            if (WorksheetViewsRecordsTest.texts(row).contains("Customer|")) {
                row.performClick();
            }
        }
        form.getView().findViewById(R.id.iv_location).performClick();
        pick(app.next(screen, SendAddressActivity.class), 0);
        assertEquals("North gate 1 Harbour Road", WorksheetRecordEditTest.field(form, "v-customer").value);
        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
        form.getView().findViewById(R.id.tv_create_worksheet_row).performClick();
        SignedInApp.idle();
        RecyclerView list = records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        WorksheetRecordEditTest.waitFor(() -> list.getAdapter().getItemCount() > 0);
        WorksheetRecordEditTest.shown(list).get(0).performClick();
        WorkSheetRecordDetailFragment saved = WorksheetRecordEditTest.loaded(app.next(records, WorkSheetRecordDetailFragmentActivity.class));
        assertEquals(place, WorksheetRecordEditTest.field(saved, "v-place").value);
    }

    /** Picks one of the two places the address search offers (the map host's part played) and sends it. */
    private void pick(SendAddressActivity address, int which) throws Exception {
        address.findViewById(R.id.tv_search).performClick();
        SearAddressActivity search = app.next(address, SearAddressActivity.class);
        ((TextView) search.findViewById(R.id.search_src_text)).setText("l");
        WorksheetRecordEditTest.waitFor(() -> searched(search) != null && "l".equals(searched(search).getQueryString()));
        ArrayList<PoiItem> places = new ArrayList<>();
        places.add(new PoiItem("p1", new LatLonPoint(45.7, 126.6), "North gate", "1 Harbour Road"));
        places.add(new PoiItem("p2", new LatLonPoint(20.0, 110.3), "South pier", "9 Pier Street"));
        search.onPoiSearched(PoiResult.createPagedResult(searched(search), null, null, null, 30, 1, places), 1000);
        WorksheetRecordEditTest.shown((RecyclerView) search.findViewById(R.id.rv_filter)).get(which).performClick();
        SignedInApp.idle();
        shadowOf(address).clickMenuItem(R.id.action_send);
        SignedInApp.idle();
    }

    /** The query the address search gave the map host. */
    public static PoiSearch.Query searched(SearAddressActivity search) {
        try {
            Field query = SearAddressActivity.class.getDeclaredField("query");
            query.setAccessible(true);
            return (PoiSearch.Query) query.get(search);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
