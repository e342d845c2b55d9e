/*
 * Feeds the OCR result screen its scanned controls through WeakDataHolder, builds it, then calls
 * renderControlRelevanceEntities directly as if the related-row lookups had come back. A
 * subscriber registered on MDEventBus around each test collects every EventOCRResultSelect the
 * screen posts, and confirming is checked through the first event collected. The test keeps the
 * very control objects it stored, so it reads their mIsSelected and mValue after each step and
 * finds them by identity in the handed-back list. The scanned values given type 29 are the ones
 * that wait for rows; the one given type 2 does not.
 */
package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.event.EventOCRResultSelect;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectOcrRelevanceRow;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localserver.SignedInApp;

/**
 * The OCR result list: scanned values start chosen, except relation fields, which wait for
 * the related rows their text finds (one row is chosen and written as the field's value, several
 * are left to the user's pick in the row picker, none clear the value); confirming hands the
 * chosen values back to the record that asked (a refused scan: WorksheetOcrTest).
 */
@RunWith(RobolectricTestRunner.class)
public class OCRScanResultListActivityTest {

    /**
     * Collects what the screen posts during one test; JUnit makes a new test instance, and so a
     * new list, for each test method.
     */
    private final Posted mPosted = new Posted();

    public static class Posted {
        final List<Object> events = new ArrayList<>();

        /**
         * Keeps events in posting order, so index 0 is the first selection the screen handed back.
         */
        @Subscribe
        public void onSelected(EventOCRResultSelect event) {
            events.add(event);
        }
    }

    /**
     * Registered before the activity is built, so an event posted anywhere in the test is caught.
     */
    @Before
    public void setUp() {
        MDEventBus.getBus().register(mPosted);
    }

    /**
     * Unregistering stops this instance from catching events posted by later tests on the shared
     * bus.
     */
    @After
    public void tearDown() {
        MDEventBus.getBus().unregister(mPosted);
    }

    /**
     * Only id, type and value are set; whether the control is chosen is left for the screen to
     * decide.
     */
    private static WorkSheetOcrControl scanned(String id, int type, String value) {
        WorkSheetOcrControl control = new WorkSheetOcrControl();
        control.mControlId = id;
        control.mType = type;
        control.mValue = value;
        return control;
    }

    /**
     * A found row with just the row id and title, the two that end up as sid and name in a written
     * value.
     */
    private static WorksheetRecordListEntity row(String id, String title) {
        WorksheetRecordListEntity row = new WorksheetRecordListEntity();
        row.mRowId = id;
        row.mTitle = title;
        return row;
    }

    /**
     * A template control of type 29 carrying only the id, which is matched against the scanned
     * control of the same id.
     */
    private static WorksheetTemplateControl field(String id) {
        WorksheetTemplateControl field = new WorksheetTemplateControl(29);
        field.mControlId = id;
        return field;
    }

    @Test
    public void relationFieldsTakeTheOneRowFoundAndConfirmingHandsTheChoiceBack() {
        WorkSheetOcrControl name = scanned("name", 2, "Tom");
        WorkSheetOcrControl invoice = scanned("invoice", 29, "INV-1");
        WorkSheetOcrControl customer = scanned("customer", 29, "Acme");
        WorkSheetOcrControl supplier = scanned("supplier", 29, "Nobody");
        ArrayList<WorkSheetOcrControl> controls = new ArrayList<>(Arrays.asList(name, invoice, customer, supplier));
        // The screen takes its controls from this key, so they must be saved before buildActivity;
        // the list holds the test's own objects, so the screen's changes show on them.
        WeakDataHolder.getInstance().saveData(OCRScanResultListActivity.WorkSheetOcrControlScanKey, controls);
        OCRScanResultListActivity activity = Robolectric.buildActivity(OCRScanResultListActivity.class,
                in.workarounds.bundler.Bundler.oCRScanResultListActivity("ev1", "app1", "row1", "ws1")
                        .intent(RuntimeEnvironment.getApplication())).setup().get();

        // Straight after setup the type 2 value is chosen while the type 29 one is not.
        assertTrue(name.mIsSelected);
        assertFalse(invoice.mIsSelected);

        // Three lookups answered: one row, two rows and none; the String array gives each row's
        // source value, in the same order as the rows.
        activity.renderControlRelevanceEntities(field("invoice"), new ArrayList<>(Arrays.asList(row("r1", "INV-1"))),
                new String[]{"{\"rowid\":\"r1\"}"});
        activity.renderControlRelevanceEntities(field("customer"), new ArrayList<>(Arrays.asList(row("r2", "Acme"), row("r3", "Acme 2"))),
                new String[]{"{}", "{}"});
        activity.renderControlRelevanceEntities(field("supplier"), new ArrayList<WorksheetRecordListEntity>(), new String[0]);

        assertTrue(invoice.mIsSelected);
        // With one row the value becomes a JSON array of one entry: sid from the row id, name from
        // its title, sourcevalue from the matching string.
        WorkSheetRelevanceRowData[] written = new Gson().fromJson(invoice.mValue, WorkSheetRelevanceRowData[].class);
        assertEquals(1, written.length);
        assertEquals("r1", written[0].sid);
        assertEquals("INV-1", written[0].name);
        assertEquals("{\"rowid\":\"r1\"}", written[0].sourcevalue);
        // With two rows the field stays unchosen and keeps its scanned text until the user picks.
        assertFalse(customer.mIsSelected);
        assertEquals("Acme", customer.mValue);
        // With no rows the scanned text is cleared to an empty string.
        assertEquals("", supplier.mValue);

        // The row picker's answer as it would be posted: position 1 picks the second row, r3, and
        // carries the screen's own mChageRelevanceEventBusId.
        MDEventBus.getBus().post(new EventSelectOcrRelevanceRow("customer", new ArrayList<>(Arrays.asList(1)),
                OCRScanResultListActivity.class, activity.mChageRelevanceEventBusId));
        assertTrue(customer.mIsSelected);
        assertEquals("r3", new Gson().fromJson(customer.mValue, WorkSheetRelevanceRowData[].class)[0].sid);

        shadowOf(activity).clickMenuItem(R.id.menu_confirm);

        // check is given the first id passed to the bundler, ev1, the one this screen was opened
        // with.
        EventOCRResultSelect chosen = (EventOCRResultSelect) mPosted.events.get(0);
        assertTrue(chosen.check("ev1"));
        assertTrue(chosen.mSelectedControls.contains(name));
        assertTrue(chosen.mSelectedControls.contains(invoice));
        assertTrue(chosen.mSelectedControls.contains(customer));
        assertTrue(activity.isFinishing());
    }

    /** A relation field with several rows found, ticked and then unticked, is not handed back. */
    @Test
    public void aRelationFieldTickedThenUntickedIsNotHandedBack() throws Exception {
        WorkSheetOcrControl name = scanned("name", 2, "Tom");
        WorkSheetOcrControl customer = scanned("customer", 29, "Acme");
        WeakDataHolder.getInstance().saveData(OCRScanResultListActivity.WorkSheetOcrControlScanKey, new ArrayList<>(Arrays.asList(name, customer)));
        OCRScanResultListActivity activity = Robolectric.buildActivity(OCRScanResultListActivity.class,
                in.workarounds.bundler.Bundler.oCRScanResultListActivity("ev1", "app1", "row1", "ws1")
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        // Two rows, so the field waits for the user, as in the test above.
        activity.renderControlRelevanceEntities(field("customer"), new ArrayList<>(Arrays.asList(row("r2", "Acme"), row("r3", "Acme 2"))),
                new String[]{"{}", "{}"});
        // Lets the list lay out its rows before the shown rows are read.
        SignedInApp.idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // Row 1 follows the plain field's row, so it is the relation field's row; a tap chooses
        // it.
        SignedInApp.tap(SignedInApp.shown(list).get(1));
        assertTrue(customer.mIsSelected);
        // Waits out the click throttle, or the second tap would be dropped as a repeat of the
        // first.
        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
        SignedInApp.tap(SignedInApp.shown(list).get(1));
        assertFalse(customer.mIsSelected);
        shadowOf(activity).clickMenuItem(R.id.menu_confirm);

        EventOCRResultSelect chosen = (EventOCRResultSelect) mPosted.events.get(0);
        assertTrue(chosen.mSelectedControls.contains(name));
        assertFalse(chosen.mSelectedControls.contains(customer));
    }
}
