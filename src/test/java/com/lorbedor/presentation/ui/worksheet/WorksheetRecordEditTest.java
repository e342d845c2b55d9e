package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J60: records made on the record screen with a value of each field kind, shown and edited,
 * through the server stand-in; a required field left empty is refused by the app.
 */
@RunWith(RobolectricTestRunner.class)
public class WorksheetRecordEditTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private WorkSheetRecordHistoryListActivity records() throws InterruptedException {
        Intent intent = Bundler.workSheetRecordHistoryListActivity(WorkSheetModuleActivity.class, "").mWorksheetId("ws-visits")
                .intent(RuntimeEnvironment.getApplication());
        return app.open(WorkSheetRecordHistoryListActivity.class, intent);
    }

    /** The record screen the list started, its form loaded. */
    private WorkSheetRecordDetailFragment form(WorkSheetRecordHistoryListActivity records) throws InterruptedException {
        return loaded(app.open(WorkSheetRecordDetailFragmentActivity.class, shadowOf(records).getNextStartedActivity()));
    }

    /** Lets the app run until the check holds (the network answers may come late). */
    static void waitFor(java.util.function.BooleanSupplier check) throws InterruptedException {
        for (int i = 0; i < 60 && !check.getAsBoolean(); i++) {
            SignedInApp.idle();
        }
    }

    /**
     * Lets the app run until the record list has its worksheet, which its add button hands on (the
     * screen's title may come first, from the screen's own request).
     */
    static void waitForWorksheet(WorkSheetRecordHistoryListActivity records) throws InterruptedException {
        waitFor(() -> {
            try {
                java.lang.reflect.Field detail = WorkSheetRecordHistroyListFragment.class.getDeclaredField("mWorkSheetDetailInfo");
                detail.setAccessible(true);
                return detail.get(records.getSupportFragmentManager().getFragments().get(0)) != null;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The record screen's form once its fields are there. */
    static WorkSheetRecordDetailFragment loaded(WorkSheetRecordDetailFragmentActivity screen) throws InterruptedException {
        WorkSheetRecordDetailFragment form = null;
        for (int i = 0; i < 20 && (form == null || form.getControls() == null || form.getControls().isEmpty()); i++) {
            form = find(screen.getSupportFragmentManager().getFragments());
            SignedInApp.idle();
        }
        return form;
    }

    /** The form among the screen's fragments (a record's tabs hold it in their first page). */
    static WorkSheetRecordDetailFragment find(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            WorkSheetRecordDetailFragment form = fragment instanceof WorkSheetRecordDetailFragment
                    ? (WorkSheetRecordDetailFragment) fragment : find(fragment.getChildFragmentManager().getFragments());
            if (form != null) {
                return form;
            }
        }
        return null;
    }

    static WorksheetTemplateControl field(WorkSheetRecordDetailFragment form, String controlId) {
        for (WorksheetTemplateControl control : form.getControls()) {
            if (control.mControlId.equals(controlId)) {
                return control;
            }
        }
        throw new AssertionError(controlId);
    }

    /** Makes a record as a user fills the form: each field's value as its input sets it. */
    private void make(String customer, String units, String kind) throws InterruptedException {
        WorkSheetRecordHistoryListActivity records = records();
        waitForWorksheet(records);
        records.findViewById(R.id.tv_add_record).performClick();
        WorkSheetRecordDetailFragment form = form(records);
        Activity screen = form.getActivity();
        View create = form.getView().findViewById(R.id.tv_create_worksheet_row);
        create.performClick();
        assertTrue(field(form, "v-customer").mShowMustInputError);

        field(form, "v-customer").value = customer;
        field(form, "v-units").value = units;
        field(form, "v-fee").value = "120.5";
        field(form, "v-kind").value = "[\"" + kind + "\"]";
        field(form, "v-date").value = "2024-05-06";
        field(form, "v-engineer").value = "[{\"accountId\":\"a0000002\",\"fullname\":\"Bob Wu\"}]";
        field(form, "v-place").value = "{\"x\":126.6,\"y\":45.7,\"title\":\"North gate\",\"address\":\"1 Harbour Rd\"}";
        field(form, "v-site").value = "[{\"sid\":\"site-north\",\"name\":\"North yard\"}]";
        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
        create.performClick();
        waitFor(screen::isFinishing);
    }

    /** The records the list shows, each as the texts of its row. */
    private List<String> listed(WorkSheetRecordHistoryListActivity records) throws InterruptedException {
        RecyclerView list = records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        for (int i = 0; i < 20 && list.getAdapter().getItemCount() == 0; i++) {
            SignedInApp.idle();
        }
        List<String> rows = new ArrayList<>();
        for (View row : shown(list)) {
            rows.add(texts(row));
        }
        return rows;
    }

    @Test
    public void recordsAreMadeShownAndEdited() throws Exception {
        make("Acme", "3", "repair");
        make("Globex", "7", "install");

        WorkSheetRecordHistoryListActivity records = records();
        List<String> rows = listed(records);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("Globex|") && rows.get(0).contains("Units|7|"));
        assertTrue(rows.get(1), rows.get(1).startsWith("Acme|") && rows.get(1).contains("Units|3|"));

        RecyclerView list = records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        shown(list).get(1).performClick();
        WorkSheetRecordDetailFragment acme = form(records);
        assertEquals("3", field(acme, "v-units").value);
        assertEquals("[\"repair\"]", field(acme, "v-kind").value);
        assertTrue(field(acme, "v-engineer").value.contains("a0000002"));
        assertTrue(field(acme, "v-site").value.contains("site-north"));
        WorksheetTemplateControl units = field(acme, "v-units");
        units.value = "5";
        acme.addUpdateControls(units);
        shadowOf(acme.getActivity()).clickMenuItem(R.id.menu_update);
        waitFor(() -> "5".equals(app.record("rows", acme.getCurrentRowId()).get("v-units").getAsString()));

        rows = listed(records());
        assertTrue(rows.get(1), rows.get(1).startsWith("Acme|") && rows.get(1).contains("Units|5|"));
    }

    /** The list's rows laid out on a tall screen, so that all of them show. */
    static List<View> shown(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 6000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The texts a row shows, joined by "|". */
    static String texts(View view) {
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + "|" : "";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
