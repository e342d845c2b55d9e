/*
 * Drives AppDetailActivity under Robolectric against the signed-in local server that the
 * SignedInApp rule provides. Each test first builds an app and its worksheets through the
 * IAPKRepository from the rule's component. It then opens the screen with a Bundler intent
 * carrying a HomeApp and acts on the fragment the activity puts in fr_container. Results are
 * checked in the views and again by reading the app detail back from the repository. Repository
 * calls block with toBlocking().single(), so the data exists before the screen opens, and
 * SignedInApp.idle() after each tap lets queued work and server replies land before the next
 * assertion.
 */
package com.lorbedor.presentation.ui.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleFragment;
import com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberActivityTest;

import in.workarounds.bundler.Bundler;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.fakes.RoboMenuItem;

/**
 * An app opened from the home grid shows its sections from the server; the owner adds two
 * worksheets to its section through the menu's dialog, and the server then lists them in the app.
 * Another member of the company who is not in the app gets the "apply to join" page. An app with the
 * bottom-guide navigation opens with a tab for each worksheet and the settings tab, and switches
 * between them as the tabs are clicked.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDetailActivityTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own rule with a fresh
     * signed-in session, component and helpers.
     */
    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void anOpenedAppTakesNewWorksheetsInItsSection() throws Exception {
        IAPKRepository apk = app.component.apkRepository();
        // The first argument is the company the app goes into; the bottom-guide test later reads
        // the home listing of that same id.
        CreateApp created = apk.createApp("c0000001", "Orders", "0_lego", "#2196F3").toBlocking().single();
        // The helper gives the screen a HomeApp holding only the app id, so everything else shown
        // comes from the server.
        AppDetailActivity screen = open(created.appId);
        // the app's name heads the screen, in its bar
        TextView title = screen.findViewById(R.id.tv_app_name);
        assertEquals("Orders", title.getText().toString());
        // getGlobalVisibleRect returns true only when some part of the title is actually on
        // screen, so this checks more than the text being set.
        assertTrue(title.getGlobalVisibleRect(new Rect()));
        // The cast fails if the screen put anything other than the worksheet list in fr_container
        // for this app.
        AppWorkSheetListFragment list = (AppWorkSheetListFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.fr_container);

        // Each pass adds one worksheet: the menu item opens a dialog, the name goes into its
        // et_name field, and the positive button submits it, so the section ends with Customers
        // then Invoices.
        for (String name : new String[]{"Customers", "Invoices"}) {
            list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add_worksheet));
            // Without this idle the dialog may not be shown yet, and getLatestDialog would return
            // an earlier dialog or null.
            SignedInApp.idle();
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.getCustomView().findViewById(R.id.et_name)).setText(name);
            SignedInApp.tap(dialog.getActionButton(DialogAction.POSITIVE));
            // Lets the add request finish before the next pass opens a new dialog or the detail is
            // read back.
            SignedInApp.idle();
        }

        AppDetailData detail = apk.getAppDetail(created.appId).toBlocking().single();
        // A new app has one section, named after the app, and both worksheets landed in it.
        AppSection section = detail.appSections.get(0);
        assertEquals("Orders", section.name);
        assertEquals(2, section.mAppWorkSheets.size());
        // Index 1 is the second name added, so worksheets come back in the order they were added.
        assertEquals("Invoices", section.mAppWorkSheets.get(1).workSheetName);
        // The same value is expected for apps installed from the library in AppLibraryTest.
        assertEquals(200, detail.permissionType);
        assertEquals(View.GONE, list.getView().findViewById(R.id.ll_error).getVisibility());
        // Beside its worksheets the owner sees neither the empty-app text nor "Request access".
        assertFalse(list.getView().findViewById(R.id.tv_empty).isShown());
        assertFalse(list.getView().findViewById(R.id.tv_apply_join).isShown());

        // Signs in as a different user, who was never added to this app, and reopens the same app
        // id.
        app.signIn("bob@example.test", "bob-pass-2");
        AppDetailActivity other = open(created.appId);
        // Only the tv_apply_join view of whatever fragment the non-member gets is checked, so the
        // fragment is not cast.
        View join = other.getSupportFragmentManager().findFragmentById(R.id.fr_container).getView()
                .findViewById(R.id.tv_apply_join);
        assertTrue(join.isShown());
    }

    @Test
    public void anAppWithTheBottomGuideSwitchesBetweenItsWorksheets() throws Exception {
        IAPKRepository apk = app.component.apkRepository();
        String appId = apk.createApp("c0000001", "Fleet", "0_lego", "#2196F3").toBlocking().single().appId;
        // addWorkSheet needs the id of the default section the new app was created with.
        String sectionId = apk.getAppDetail(appId).toBlocking().single().appSections.get(0).appSectionId;
        // Both worksheet ids are kept so the guide's selection can be compared after each tap.
        String vehicles = apk.addWorkSheet(appId, sectionId, "Vehicles", "1_1_sheet").toBlocking().single().workSheetId;
        String trips = apk.addWorkSheet(appId, sectionId, "Trips", "1_1_sheet").toBlocking().single().workSheetId;
        // Nav style 2 makes the screen use AppBottomGuideStyleFragment, which the cast below
        // relies on.
        apk.updateAppNavStyle(appId, 2).toBlocking().single();
        HomeApp fromHome = null;
        // The app is read back from the home listing instead of being built from its id, so the
        // intent carries the fields the server returns, nav style included; the loop keeps the
        // last matching entry and leaves null if none matches.
        for (HomeApp each : apk.getHomeAppV2ByProject("c0000001").toBlocking().single().allApps) {
            fromHome = appId.equals(each.appId) ? each : fromHome;
        }
        AppDetailActivity screen = app.open(AppDetailActivity.class,
                Bundler.appDetailActivity(fromHome).intent(RuntimeEnvironment.getApplication()));
        AppBottomGuideStyleFragment guide = (AppBottomGuideStyleFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.fr_container);

        // The second tab shows the second worksheet added, so the tabs follow worksheet order.
        assertEquals("Trips", ((TextView) guide.getView().findViewById(R.id.tv_worksheet_name_2)).getText().toString());
        SignedInApp.tap(guide.getView().findViewById(R.id.ll_bottom_guide_2));
        SignedInApp.idle();
        assertEquals(trips, guide.getCurrentSelectWorkSheetId());
        // The more tab moves the selection to position 2, past the two worksheet tabs at positions
        // 0 and 1.
        SignedInApp.tap(guide.getView().findViewById(R.id.ll_bottom_guide_more));
        SignedInApp.idle();
        assertEquals(2, guide.getCurrentSelectPosition());
        // Going back to the first tab selects Vehicles again, so the selection follows each tap
        // and not only the first.
        SignedInApp.tap(guide.getView().findViewById(R.id.ll_bottom_guide_1));
        SignedInApp.idle();
        assertEquals(vehicles, guide.getCurrentSelectWorkSheetId());
    }

    @Test
    public void aWorksheetHiddenWhileHiddenOnesAreLeftOutLeavesTheList() throws Exception {
        IAPKRepository apk = app.component.apkRepository();
        String appId = apk.createApp("c0000001", "Depot", "0_lego", "#2196F3").toBlocking().single().appId;
        String sectionId = apk.getAppDetail(appId).toBlocking().single().appSections.get(0).appSectionId;
        String bins = apk.addWorkSheet(appId, sectionId, "Bins", "1_1_sheet").toBlocking().single().workSheetId;
        apk.addWorkSheet(appId, sectionId, "Pallets", "1_1_sheet").toBlocking().single();
        // Bins gets status 2 before the screen opens; the hide action later writes the same value
        // to Pallets.
        apk.updateWorkSheetStatus(appId, bins, 2).toBlocking().single();
        AppDetailActivity screen = open(appId);
        View list = screen.getSupportFragmentManager().findFragmentById(R.id.fr_container).getView();
        // the owner leaves hidden worksheets out, then hides Pallets from its long press
        SignedInApp.tap(list.findViewById(R.id.sw_show_worksheet_hided));
        SignedInApp.idle();
        // The first lookup narrows to the part of the list holding Pallets, and the second finds
        // the view inside it that takes the long press.
        View section = ScheduleMemberActivityTest.row(list, "Pallets");
        ScheduleMemberActivityTest.row(section, "Pallets").performLongClick();
        SignedInApp.idle();
        // The long press opens a dialog of actions; its first shown item is the one that hides the
        // worksheet.
        AbsListView sheet = AppAdminTest.listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        sheet.performItemClick(SignedInApp.shown(sheet).get(0), 0, 0);
        SignedInApp.idle();
        // Pallets is the second worksheet (index 1), and its stored status now matches the hidden
        // Bins.
        assertEquals(2, apk.getAppDetail(appId).toBlocking().single().appSections.get(0).mAppWorkSheets.get(1).status);
        // With hidden worksheets left out, Pallets must vanish from the shown text without the
        // screen being reopened.
        assertFalse(SignedInApp.shownWords(list).contains("Pallets"));
    }

    /**
     * Only the id is set on the HomeApp; the screen loads the rest of the app from the server.
     */
    private AppDetailActivity open(String appId) throws InterruptedException {
        HomeApp homeApp = new HomeApp(appId);
        return app.open(AppDetailActivity.class,
                Bundler.appDetailActivity(homeApp).intent(RuntimeEnvironment.getApplication()));
    }
}
