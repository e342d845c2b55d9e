/*
 * Drives a worksheet record's relation tab end to end under Robolectric. An app is built with a
 * Sites sheet of two rows and a Visits sheet of one visit, then the visit is opened and its Site
 * tab chosen. The picker is opened three times: a search for "Nowhere" must offer nothing, while
 * "South" and "North" each offer one site, which is picked and confirmed. North's delete icon and
 * its confirmation dialog then unlink it, leaving South alone. Small helpers find views by shown
 * text, climb to clickable or row ancestors, and dig the relation fragment out of nested fragment
 * managers.
 */
package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRelevanceRowListFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * In an app's worksheet, a record's related records (the sites of a service visit) linked
 * from its relation tab through the picker, found there by a word typed into its search (a word
 * no site holds finds none), and one unlinked, through the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WorksheetRelatedRecordsTest {

    /**
     * Each test gets a signed-in app whose component hands out the repositories that sites uses to
     * build its data.
     */
    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void relatedRecordsAreFoundLinkedAndUnlinked() throws Exception {
        // Holds appId, then the Visits worksheetId, then the sectionId, in the order open takes
        // them.
        String[] ids = sites(app);
        NewWorkSheetViewTabActivity screen = WorksheetViewsRecordsTest.open(app, ids[0], ids[1], ids[2]);
        // Visits holds only the "Acme" row, so the first shown row is that visit.
        SignedInApp.tap(SignedInApp.shown(WorksheetViewsRecordsTest.rows(screen)).get(0));
        WorkSheetRecordDetailFragmentActivity record = app.next(screen, WorkSheetRecordDetailFragmentActivity.class);
        WorksheetRecordEditTest.loaded(record);
        SignedInApp.idle();
        TabLayout tabs = record.findViewById(R.id.tab_layout);
        // The "Site" label is a text view that may not be clickable itself, so clickable climbs to
        // the first clickable ancestor, which receives the tap.
        SignedInApp.tap(clickable(find(tabs, "Site")));
        SignedInApp.frames(record);
        // The relation page can sit inside another fragment's child manager, so page searches
        // recursively rather than only the top-level list.
        Fragment sites = page(record.getSupportFragmentManager().getFragments());
        TextView add = sites.getView().findViewById(R.id.tv_add_record);
        assertEquals("Add Record", add.getText().toString());

        // Each pair is a search word and the expected offered titles, joined by "|" with a
        // trailing bar. South is linked before North, yet the linked list is later expected as
        // "North yard|South yard|".
        for (String[] search : new String[][]{{"Nowhere", "No records you can see|"}, {"South", "South yard|"}, {"North", "North yard|"}}) {
            // Waits out the click throttle so that each repeated tap on add is not dropped.
            Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
            SignedInApp.tap(add);
            SelectRelevanceRowActivity picker = app.next(record, SelectRelevanceRowActivity.class);
            EditText words = picker.findViewById(R.id.et_search_content);
            // The field is focused and filled, and the search action then submits the word as a
            // keyboard would.
            words.requestFocus();
            words.setText(search[0]);
            words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            RecyclerView offered = picker.findViewById(R.id.rv_common_recycler);
            // Polls until the offered titles match; the assert that follows reports any mismatch.
            WorksheetRecordEditTest.waitFor(() -> WorksheetSearchBatchRecycleTest.titles(offered).equals(search[1]));
            assertEquals(search[1], WorksheetSearchBatchRecycleTest.titles(offered));
            // (the picker keeps its pages' records off the main thread: none is loading when it is confirmed)
            SignedInApp.idle();
            // A search for "Nowhere" offers no row to pick, so nothing is tapped or confirmed for
            // it.
            if (!search[0].equals("Nowhere")) {
                SignedInApp.tap(SignedInApp.shown(offered).get(0));
                shadowOf(picker).clickMenuItem(R.id.menu_confirm);
                SignedInApp.idle();
            }
        }
        RecyclerView linked = sites.getView().findViewById(R.id.recycler_view);
        WorksheetRecordEditTest.waitFor(() -> linked(linked).equals("North yard|South yard|"));
        assertEquals("North yard|South yard|", linked(linked));

        View north = find(linked, "North yard");
        // Climbs from the matched title up to the row that holds the delete icon.
        while (north.findViewById(R.id.iv_delete) == null) {
            north = (View) north.getParent();
        }
        SignedInApp.tap(north.findViewById(R.id.iv_delete));
        SignedInApp.idle();
        // The delete opens a MaterialDialog, and its positive button confirms the unlink.
        SignedInApp.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        WorksheetRecordEditTest.waitFor(() -> linked(linked).equals("South yard|"));
        assertEquals("South yard|", linked(linked));
    }

    /**
     * An app "Field service" with a worksheet "Sites" (site, city) of two sites and a worksheet
     * "Visits" (customer, and site: the sites it relates to) with a visit "Acme", made by its owner
     * through the app's own data calls. Gives {appId, visits' worksheetId, sectionId}.
     */
    static String[] sites(SignedInApp app) {
        IAPKRepository apk = app.component.apkRepository();
        // The app is created and its first section is taken as the home of both worksheets.
        String appId = apk.createApp("c0000001", "Field service", "0_lego", "#2196F3").toBlocking().single().appId;
        String sectionId = apk.getAppDetail(appId).toBlocking().single().appSections.get(0).appSectionId;
        WorksheetViewData data = new WorksheetViewData(app.component.worksheetRepository(), null, app.component.globalEntity());
        String sites = apk.addWorkSheet(appId, sectionId, "Sites", "1_1_sheet").toBlocking().single().workSheetId;
        data.getAppWorkSheetDetailInfo(sites, true, appId, true).toBlocking().single();
        // Each sheet's detail is loaded before its template of controls is saved.
        data.saveTemplateFiled("c0000001", sites, null, 0, "Sites", "[{\"controlId\":\"site\",\"controlName\":\"Site\",\"type\":2,\"attribute\":1},"
                + "{\"controlId\":\"city\",\"controlName\":\"City\",\"type\":2}]", "1").toBlocking().single();
        for (String[] site : new String[][]{{"North yard", "Harbin"}, {"South yard", "Haikou"}}) {
            // Values are spliced straight into the row JSON, which holds here because no site name
            // or city contains a quote or backslash.
            data.addWorksheetRow(sites, "[{\"controlid\":\"site\",\"type\":2,\"value\":\"" + site[0] + "\"},{\"controlid\":\"city\",\"type\":2,"
                    + "\"value\":\"" + site[1] + "\"}]", "c0000001", null, appId, null, null, null, null).toBlocking().single().close();
        }
        String visits = apk.addWorkSheet(appId, sectionId, "Visits", "1_1_sheet").toBlocking().single().workSheetId;
        data.getAppWorkSheetDetailInfo(visits, true, appId, true).toBlocking().single();
        // The site control's dataSource is the Sites worksheetId, tying the visit's relation tab
        // to the Sites rows.
        data.saveTemplateFiled("c0000001", visits, null, 0, "Visits", "[{\"controlId\":\"customer\",\"controlName\":\"Customer\",\"type\":2,"
                + "\"attribute\":1},{\"controlId\":\"site\",\"controlName\":\"Site\",\"type\":29,\"enumDefault\":2,\"dataSource\":\"" + sites + "\"}]",
                "1").toBlocking().single();
        data.addWorksheetRow(visits, "[{\"controlid\":\"customer\",\"type\":2,\"value\":\"Acme\"}]", "c0000001", null, appId, null, null, null, null)
                .toBlocking().single().close();
        return new String[]{appId, visits, sectionId};
    }

    /** The record's relation page among its tabs' fragments. */
    private static Fragment page(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            // Depth first: a matching fragment is returned as is; otherwise its children are
            // searched. The first match wins, and null means none was found at any depth.
            Fragment page = fragment instanceof WorkSheetRelevanceRowListFragment ? fragment : page(fragment.getChildFragmentManager().getFragments());
            if (page != null) {
                return page;
            }
        }
        return null;
    }

    /** The linked records the list shows, by their titles. */
    private static String linked(RecyclerView list) {
        // Runs of bars collapse to one, e.g. "North yard||South yard|" becomes "North yard|South
        // yard|".
        return WorksheetViewsRecordsTest.texts(list).replaceAll("\\|+", "|");
    }

    /** The text view that shows the text, or null. */
    static View find(View view, String text) {
        // contentEquals compares against any CharSequence, including styled text. The search is
        // preorder and returns the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns the view itself if it is clickable; otherwise it returns the nearest clickable
     * ancestor.
     */
    static View clickable(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
