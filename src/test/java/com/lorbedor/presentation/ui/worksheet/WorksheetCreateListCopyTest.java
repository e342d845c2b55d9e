package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.presentation.ui.home.NewHomeActivity;

import in.workarounds.bundler.Bundler;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/**
 * From home's Modules tab the worksheet module's create screen makes worksheets blank and
 * from a template, listed by company, copied from the record screen's "more" sheet, through the
 * server stand-in; a copy screen whose worksheet did not load stays open when its rows are tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class WorksheetCreateListCopyTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    /** The add screen's page of an industry (0: the commonly used), its tab tapped, laid out. */
    private List<View> templates(AddWorkSheetActivity add, int page) throws InterruptedException {
        SignedInApp.tap(((TabLayout) add.findViewById(R.id.tab_layout)).getTabAt(page).view);
        SignedInApp.frames(add);
        Fragment industry = add.getSupportFragmentManager().getFragments().get(page);
        return SignedInApp.shown((RecyclerView) industry.getView().findViewById(R.id.rv_common_recycler));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void blankAndTemplateWorksheetsAreMadeListedAndCopied() throws Exception {
        // From home: the Modules tab's worksheet card opens the worksheet module, whose first-use
        // page offers to make one.
        NewHomeActivity home = app.open(NewHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class));
        ViewPager pages = home.findViewById(R.id.view_pager);
        // the home's own tabs, below its pages (the message page has tabs of its own)
        TabLayout tabs = (TabLayout) ((ViewGroup) pages.getParent()).getChildAt(1);
        assertEquals(home.getString(R.string.modules), ((TextView) tabs.getTabAt(NewHomeActivity.TAB_MODULES).getCustomView()
                .findViewById(R.id.tv_name)).getText().toString());
        SignedInApp.tap(tabs.getTabAt(NewHomeActivity.TAB_MODULES).view);
        SignedInApp.frames(home);
        View card = WorksheetRelatedRecordsTest.find(pages.getChildAt(pages.getCurrentItem()), home.getString(R.string.work_sheet));
        SignedInApp.tap(WorksheetRelatedRecordsTest.clickable(card));
        WorkSheetModuleActivity module = app.next(home, WorkSheetModuleActivity.class);
        SignedInApp.tap(module.findViewById(R.id.btn_content_guide_create));
        AddWorkSheetActivity add = app.next(module, AddWorkSheetActivity.class);
        List<View> common = templates(add, 0);
        assertEquals(1, common.size());
        SignedInApp.tap(common.get(0));
        CreateEmptyWorksheetActivity blank = app.open(CreateEmptyWorksheetActivity.class, shadowOf(add).getNextStartedActivity());
        shadowOf(blank).clickMenuItem(R.id.menu_create_project);
        assertEquals(blank.getString(R.string.worksheet_name_not_null), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(blank).getNextStartedActivity());

        ((EditText) blank.findViewById(R.id.et_project_name)).setText("Orders");
        shadowOf(blank).clickMenuItem(R.id.menu_create_project);
        SignedInApp.idle();
        assertEquals(EditSheetFieldActivity.class.getName(), shadowOf(blank).getNextStartedActivity().getComponent().getClassName());
        assertTrue(app.component.preferenceManager().uGet("onboard_work_sheet_created", false));

        module = app.open(WorkSheetModuleActivity.class, new Intent());
        shadowOf(module).clickMenuItem(R.id.menu_add_worksheet);
        add = app.next(module, AddWorkSheetActivity.class);
        assertEquals("Orders", texts(templates(add, 0).get(1)));
        List<View> sales = templates(add, 1);
        assertEquals("Customers", texts(sales.get(0)));
        // the template's name reads over its icon
        Rect named = new Rect();
        Rect icon = new Rect();
        sales.get(0).findViewById(R.id.tv_template_name).getGlobalVisibleRect(named);
        sales.get(0).findViewById(R.id.iv_icon).getGlobalVisibleRect(icon);
        assertTrue(named + " over " + icon, icon.contains(named));
        assertEquals(Collections.emptyList(), SignedInApp.faintWords(add.getWindow().getDecorView()));
        SignedInApp.tap(sales.get(0));
        CreateEmptyWorksheetActivity fromTemplate = app.open(CreateEmptyWorksheetActivity.class, shadowOf(add).getNextStartedActivity());
        // the template's name, white, lies on the template's picture, where it can be read
        assertEquals("[]", SignedInApp.faintWords(fromTemplate.getWindow().getDecorView()).toString());
        shadowOf(fromTemplate).clickMenuItem(R.id.menu_create_project);
        SignedInApp.idle();
        Intent records = shadowOf(fromTemplate).getNextStartedActivity();
        assertEquals(WorkSheetRecordHistoryListActivity.class.getName(), records.getComponent().getClassName());

        module = app.open(WorkSheetModuleActivity.class, new Intent());
        // The company's worksheets show opened (the module opened them when the first was made).
        RecyclerView list = module.findViewById(R.id.recycler_view);
        assertNotNull(row(list, "Customers"));
        SignedInApp.tap(row(list, "Orders"));
        WorkSheetRecordHistoryListActivity orders = app.open(WorkSheetRecordHistoryListActivity.class, shadowOf(module).getNextStartedActivity());
        Menu menu = ((Toolbar) orders.findViewById(R.id.toolbar)).getMenu();
        ((MenuItemImpl) menu.findItem(R.id.menu_common_more)).invoke();
        SignedInApp.idle();
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        for (View item : SignedInApp.shown(sheet)) {
            if (texts(item).equals(orders.getString(R.string.copy))) {
                SignedInApp.tap(item);
            }
        }
        CopyWorkSheetActivity copy = app.open(CopyWorkSheetActivity.class, shadowOf(orders).getNextStartedActivity());
        assertEquals("Orders-" + copy.getString(R.string.copy), ((EditText) copy.findViewById(R.id.et_name)).getText().toString());
        shadowOf(copy).clickMenuItem(R.id.menu_save);
        SignedInApp.idle();
        assertTrue(copy.isFinishing());

        module = app.open(WorkSheetModuleActivity.class, new Intent());
        assertNotNull(row((RecyclerView) module.findViewById(R.id.recycler_view), "Orders-" + copy.getString(R.string.copy)));
    }

    /**
     * The copy screen of a worksheet opened while the server cannot be reached: the worksheet
     * never loads, and its template and charger rows and its save, tapped, leave it open.
     */
    @Test
    public void aCopyScreenWhoseWorksheetDidNotLoadStaysOpenOnItsRowsAndSave() throws Exception {
        IAPKRepository apk = app.component.apkRepository();
        CreateApp created = apk.createApp("c0000001", "Sales", "0_lego", "#2196F3").toBlocking().single();
        String section = apk.getAppDetail(created.appId).toBlocking().single().appSections.get(0).appSectionId;
        String sheetId = apk.addWorkSheet(created.appId, section, "Orders", "1_1_sheet").toBlocking().single().workSheetId;
        app.server.stop();
        CopyWorkSheetActivity copy = app.open(CopyWorkSheetActivity.class,
                Bundler.copyWorkSheetActivity(sheetId, null, null).intent(RuntimeEnvironment.getApplication()));
        SignedInApp.tap(copy.findViewById(R.id.rl_copy_template));
        SignedInApp.tap(copy.findViewById(R.id.rl_charger));
        shadowOf(copy).clickMenuItem(R.id.menu_save);
        SignedInApp.idle();
        assertNull(shadowOf(copy).getNextStartedActivity());
        assertFalse(copy.isFinishing());
    }

    /** The list's row that shows only that name, scrolled into sight as a user does (null when there is none). */
    private static View row(RecyclerView list, String name) throws InterruptedException {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            SignedInApp.idle();
            for (View row : SignedInApp.shown(list)) {
                if (texts(row).equals(name)) {
                    return row;
                }
            }
        }
        return null;
    }

    /** The texts a row shows, joined. */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
