package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.SearAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity;
import com.lorbedor.presentation.ui.other.AddressDetailinfoActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * A record's place field, and its text field by quick input, filled from the map picker, each
 * time just after the customer is typed in: the device finds no fix, the address search (the map
 * host's part played: the places it returns handed to the app's listener) offers two, the one
 * tapped comes back into the field and is saved with the record, and the saved record's place
 * opens its map screen with its address; sending with no place picked is refused.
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

        WorkSheetRecordDetailFragment form = add(records, "Acme");
        SendAddressActivity address = app.next(form.getActivity(), SendAddressActivity.class);
        assertEquals(View.VISIBLE, address.findViewById(R.id.textview_no_data).getVisibility());
        shadowOf(address).clickMenuItem(R.id.action_send);
        assertFalse(address.isFinishing());
        pick(address, 1);
        String south = WorksheetRecordEditTest.field(form, "v-place").value;
        assertTrue(south, south.contains("\"title\":\"South pier\"") && south.contains("\"x\":110.3") && south.contains("\"y\":20.0"));
        assertTrue(shown(form, "Place|").contains("South pier|9 Pier Street|"));
        assertEquals("Acme", WorksheetRecordEditTest.field(form, "v-customer").value);
        save(form);

        form = add(records, "Globex");
        pick(app.next(form.getActivity(), SendAddressActivity.class), 0);
        assertTrue(shown(form, "Place|").contains("North gate|1 Harbour Road|"));
        // The customer's text by quick input from the picker, added to what was typed.
        SignedInApp.tap(rowOf(form, "Customer|"));
        SignedInApp.tap(form.getView().findViewById(R.id.iv_location));
        pick(app.next(form.getActivity(), SendAddressActivity.class), 1);
        SignedInApp.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE));
        assertEquals("Globex,South pier 9 Pier Street", WorksheetRecordEditTest.field(form, "v-customer").value);
        save(form);

        RecyclerView list = records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        WorksheetRecordEditTest.waitFor(() -> list.getAdapter().getItemCount() == 2);
        String[][] saved = {{"North gate", "1 Harbour Road"}, {"South pier", "9 Pier Street"}};
        for (int i = 0; i < saved.length; i++) {
            SignedInApp.tap(WorksheetRecordEditTest.listRow(list, i));
            WorkSheetRecordDetailFragment record = WorksheetRecordEditTest.loaded(app.next(records, WorkSheetRecordDetailFragmentActivity.class));
            SignedInApp.tap(rowOf(record, "Place|").findViewById(R.id.layout_address_result));
            AddressDetailinfoActivity map = app.next(record.getActivity(), AddressDetailinfoActivity.class);
            assertEquals(saved[i][0], ((TextView) map.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(saved[i][1], ((TextView) map.findViewById(R.id.tv_tv_address)).getText().toString());
        }
        assertEquals(south, app.record("rows", ((WorkSheetHistoryListAdapter) list.getAdapter()).getItem(1).mRowId).get("v-place").getAsString());
    }

    /**
     * Adds a record from the list: its customer typed in, then its place tapped at once (the
     * picker is started); gives the form.
     */
    private WorkSheetRecordDetailFragment add(WorkSheetRecordHistoryListActivity records, String customer) throws Exception {
        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
        SignedInApp.tap(records.findViewById(R.id.tv_add_record));
        WorkSheetRecordDetailFragment form = WorksheetRecordEditTest.loaded(app.next(records, WorkSheetRecordDetailFragmentActivity.class));
        type(form, "Customer|", customer);
        SignedInApp.tap(rowOf(form, "Place|"));
        return form;
    }

    /** Taps the row of the field of that name and types the words into its field (which the tap focuses). */
    static void type(WorkSheetRecordDetailFragment form, String name, String words) throws InterruptedException {
        SignedInApp.tap(rowOf(form, name));
        SignedInApp.idle();
        TextView field = rowOf(form, name).findViewById(R.id.et_control_value);
        assertTrue(name, field.isFocused());
        field.setText(words);
    }

    private static void save(WorkSheetRecordDetailFragment form) throws InterruptedException {
        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
        SignedInApp.tap(form.getView().findViewById(R.id.tv_create_worksheet_row));
        WorksheetRecordEditTest.waitFor(form.getActivity()::isFinishing);
    }

    /** The form's row of the field of that name, the form scrolled as a user does until it is in sight. */
    static View rowOf(WorkSheetRecordDetailFragment form, String name) throws InterruptedException {
        RecyclerView fields = form.getView().findViewById(R.id.recycler_view_create);
        for (int i = 0; i < fields.getAdapter().getItemCount(); i++) {
            View row = WorksheetRecordEditTest.listRow(fields, i);
            if (WorksheetViewsRecordsTest.texts(row).contains(name)) {
                return row;
            }
        }
        throw new AssertionError(name);
    }

    private static String shown(WorkSheetRecordDetailFragment form, String name) throws InterruptedException {
        return WorksheetViewsRecordsTest.texts(rowOf(form, name));
    }

    /** Picks one of the two places the address search offers (the map host's part played) and sends it. */
    private void pick(SendAddressActivity address, int which) throws Exception {
        SignedInApp.tap(address.findViewById(R.id.tv_search));
        SearAddressActivity search = app.next(address, SearAddressActivity.class);
        ((TextView) search.findViewById(R.id.search_src_text)).setText("l");
        WorksheetRecordEditTest.waitFor(() -> searched(search) != null && "l".equals(searched(search).getQueryString()));
        ArrayList<PoiItem> places = new ArrayList<>();
        places.add(new PoiItem("p1", new LatLonPoint(45.7, 126.6), "North gate", "1 Harbour Road"));
        places.add(new PoiItem("p2", new LatLonPoint(20.0, 110.3), "South pier", "9 Pier Street"));
        search.onPoiSearched(PoiResult.createPagedResult(searched(search), null, null, null, 30, 1, places), 1000);
        SignedInApp.idle();
        SignedInApp.tap(SignedInApp.shown((RecyclerView) search.findViewById(R.id.rv_filter)).get(which));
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
