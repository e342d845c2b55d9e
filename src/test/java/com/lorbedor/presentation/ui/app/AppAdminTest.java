package com.lorbedor.presentation.ui.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberActivityTest;
import com.lorbedor.presentation.ui.worksheet.EditSheetFieldActivityTest;

import in.workarounds.bundler.Bundler;

import java.lang.reflect.Field;
import java.util.ArrayList;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Bob, not in Ann's new app, applies to join it from the app's page; Ann, its owner, sees the
 * application among the app's users and accepts him into the members role, then renames the app
 * and adds a section, drags the first section below it in the section sort, and takes it out again from its
 * more icon. As a member Bob may open the app but not edit it; Ann takes him out of the members role
 * from his row's more icon (the roles page's Hide members switch sits beside its words).
 */
@RunWith(RobolectricTestRunner.class)
public class AppAdminTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void anApplicantIsAcceptedIntoARoleAndTheOwnerEditsTheApp() throws Exception {
        IAPKRepository apk = app.component.apkRepository();
        String appId = apk.createApp("c0000001", "Orders", "0_lego", "#2196F3").toBlocking().single().appId;

        app.signIn("bob@example.test", "bob-pass-2");
        AppDetailActivity outside = app.open(AppDetailActivity.class,
                Bundler.appDetailActivity(new HomeApp(appId)).intent(RuntimeEnvironment.getApplication()));
        SignedInApp.tap(outside.getSupportFragmentManager().findFragmentById(R.id.fr_container).getView().findViewById(R.id.tv_apply_join));
        SignedInApp.idle();

        app.signIn("ann@example.test", "ann-pass-1");
        ArrayList<AppApprovalRole> applications = apk.getAppApplyInfo(appId).toBlocking().single();
        ArrayList<AppRole> roles = apk.getRolesWithUsers(appId).toBlocking().single();
        assertEquals("Bob Wu", applications.get(0).accountInfo.fullName);
        AppApplyRoleManagerActivity requests = app.open(AppApplyRoleManagerActivity.class,
                Bundler.appApplyRoleManagerActivity(appId, applications, roles).intent(RuntimeEnvironment.getApplication()));
        RecyclerView list = (RecyclerView) requests.findViewById(R.id.recycler_view);
        SignedInApp.tap(SignedInApp.shown(list).get(0).findViewById(R.id.tv_agree));
        SignedInApp.idle();
        AbsListView sheet = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        sheet.performItemClick(SignedInApp.shown(sheet).get(1), 1, 1);
        SignedInApp.idle();
        assertEquals("Bob Wu", apk.getRolesWithUsers(appId).toBlocking().single().get(1).users.get(0).fullName);

        // Ann renames the app on its edit page and, at the page's end, adds a section
        AppDetailData detail = apk.getAppDetail(appId).toBlocking().single();
        EditAppDetailActivity edit = app.open(EditAppDetailActivity.class,
                Bundler.editAppDetailActivity(detail).intent(RuntimeEnvironment.getApplication()));
        RecyclerView page = (RecyclerView) edit.findViewById(R.id.recycler_view);
        assertTrue(SignedInApp.onTop(edit.findViewById(R.id.my_toolbar)));
        // its title bar spans the window
        assertEquals(edit.findViewById(android.R.id.content).getWidth(), edit.findViewById(R.id.my_toolbar).getWidth());
        ((EditText) page.findViewById(R.id.et_app_name)).setText("Purchase orders");
        // a colour picked after it keeps the typed name in its field
        SignedInApp.tap(SignedInApp.shown((ViewGroup) page.findViewById(R.id.recycler_view_color)).get(2));
        SignedInApp.idle();
        assertEquals("Purchase orders", ((EditText) page.findViewById(R.id.et_app_name)).getText().toString());
        Shadows.shadowOf(edit).clickMenuItem(R.id.action_confirm);
        SignedInApp.idle();
        page.scrollToPosition(page.getAdapter().getItemCount() - 1);
        SignedInApp.idle();
        SignedInApp.tap(page.findViewById(R.id.ll_add_section));
        MaterialDialog section = (MaterialDialog) ShadowDialog.getLatestDialog();
        section.getInputEditText().setText("Archive");
        SignedInApp.idle();
        SignedInApp.tap(section.getActionButton(DialogAction.POSITIVE));
        SignedInApp.idle();
        detail = apk.getAppDetail(appId).toBlocking().single();
        assertEquals("Purchase orders", detail.name);
        assertEquals("Archive", detail.appSections.get(1).name);
        // She sorts the sections from its more icon: the first, held by its handle, is dragged below Archive
        ImageView more = ScheduleMemberActivityTest.row(page, "Archive").findViewById(R.id.iv_more_action);
        assertNotNull(more.getDrawable());
        SignedInApp.tap(more);
        // the section's pop-up menu (AppCompat's, which the test host does not show): its sort item
        Field menu = EditAppDetailActivity.class.getDeclaredField("mSectionMorePopMenu");
        menu.setAccessible(true);
        ((PopupMenu) menu.get(edit)).getMenu().performIdentifierAction(R.id.section_sort, 0);
        AppWorkSheetSectionSortActivity sort = app.next(edit, AppWorkSheetSectionSortActivity.class);
        ImageView handle = SignedInApp.shown((ViewGroup) sort.findViewById(R.id.recycler_view)).get(0).findViewById(R.id.iv_sort);
        assertNotNull(handle.getDrawable());
        holdAndDragDown(handle);
        sort.onBackPressed();
        SignedInApp.idle();
        assertEquals("Archive", apk.getAppDetail(appId).toBlocking().single().appSections.get(0).name);
        // and takes it out again from its more icon
        SignedInApp.tap(ScheduleMemberActivityTest.row(page, "Archive").findViewById(R.id.iv_more_action));
        ((PopupMenu) menu.get(edit)).getMenu().performIdentifierAction(R.id.delete_section, 0);
        SignedInApp.idle();
        assertEquals(1, apk.getAppDetail(appId).toBlocking().single().appSections.size());

        // Bob, a member, may not rename it
        app.signIn("bob@example.test", "bob-pass-2");
        AppDetailData asMember = apk.getAppDetail(appId).toBlocking().single();
        assertEquals(50, asMember.permissionType);
        EditAppDetailActivity notHis = app.open(EditAppDetailActivity.class,
                Bundler.editAppDetailActivity(asMember).intent(RuntimeEnvironment.getApplication()));
        ((EditText) notHis.findViewById(R.id.et_app_name)).setText("Mine now");
        Shadows.shadowOf(notHis).clickMenuItem(R.id.action_confirm);
        SignedInApp.idle();
        assertEquals("Purchase orders", apk.getAppDetail(appId).toBlocking().single().name);
        // and his rejected name gives way to the saved one
        assertEquals("Purchase orders", ((EditText) notHis.findViewById(R.id.et_app_name)).getText().toString());

        // Ann sees Bob in the members role with no empty-list words beside him, and takes him out from his row's more icon
        app.signIn("ann@example.test", "ann-pass-1");
        AppRolesActivity people = app.open(AppRolesActivity.class,
                Bundler.appRolesActivity(apk.getAppDetail(appId).toBlocking().single()).intent(RuntimeEnvironment.getApplication()));
        // its Hide members page: the switch on a row with its words
        Shadows.shadowOf(people).clickMenuItem(R.id.menu_hide_member);
        AppRoleMemberHideSettingActivity hide = app.next(people, AppRoleMemberHideSettingActivity.class);
        assertEquals(hide.getString(R.string.menu_hide_member), EditSheetFieldActivityTest.wordsBeside(hide.findViewById(R.id.sw_btn)));
        hide.finish();
        SignedInApp.tap(ScheduleMemberActivityTest.row(people.findViewById(R.id.recycler_view), "Members"));
        AppRoleMembersListActivity members = app.next(people, AppRoleMembersListActivity.class);
        ImageView bobsMore = ScheduleMemberActivityTest.row(members.findViewById(R.id.recycler_view), "Bob Wu").findViewById(R.id.iv_action);
        assertNotNull(bobsMore.getDrawable());
        assertFalse(members.findViewById(R.id.tv_no_permission).isShown());
        SignedInApp.tap(bobsMore);
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.string.remove_app_role, 0);
        SignedInApp.idle();
        SignedInApp.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        SignedInApp.idle();
        assertTrue(apk.getRolesWithUsers(appId).toBlocking().single().get(1).users.isEmpty());
        assertTrue(members.findViewById(R.id.tv_no_permission).isShown());
        assertNotNull(((ImageView) members.findViewById(R.id.iv_empty_icon)).getDrawable());
    }

    @Test
    public void theOwnerCopiesAnAppWithItsSectionsAndWorksheets() throws Exception {
        AppDetailActivity screen = app.open(AppDetailActivity.class,
                Bundler.appDetailActivity(new HomeApp("b0000001")).intent(RuntimeEnvironment.getApplication()));
        Shadows.shadowOf(screen).clickMenuItem(R.id.menu_copy_app);
        SignedInApp.idle();
        SignedInApp.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        SignedInApp.idle();

        IAPKRepository apk = app.component.apkRepository();
        HomeApp copy = null;
        for (HomeApp each : apk.getHomeAppV2ByProject("c0000001").toBlocking().single().allApps) {
            copy = "Purchasing-Copy".equals(each.name) ? each : copy;
        }
        AppWorkSheet sheet = apk.getAppDetail(copy.appId).toBlocking().single().appSections.get(0).mAppWorkSheets.get(0);
        assertEquals("Purchase requests", sheet.workSheetName);
        assertNotEquals("w0000001", sheet.workSheetId);
        assertTrue(screen.isFinishing());
    }

    /** A description the server cannot take keeps its editor open, its text not lost. */
    @Test
    public void aDescriptionTheServerCannotTakeKeepsItsEditorOpen() throws Exception {
        AppDetailData detail = app.component.apkRepository().getAppDetail("b0000001").toBlocking().single();
        // frames come only as time passes, as on a phone: the editor lays itself out again on every frame
        ShadowChoreographer.setPaused(true);
        EditAppDescriptionActivity editor = app.open(EditAppDescriptionActivity.class,
                Bundler.editAppDescriptionActivity(detail, true).intent(RuntimeEnvironment.getApplication()));
        app.server.stop();
        Shadows.shadowOf(editor).clickMenuItem(R.id.action_confirm);
        editor.Save("<p>Orders of the week</p>"); // the editor page's part played: it hands its text back
        SignedInApp.idle();
        assertFalse(editor.isFinishing());
    }

    /** The roles page pulled down to refresh while the server is out of reach: its spinner goes away again. */
    @Test
    public void aFailedRefreshOfTheRolesPutsItsSpinnerAway() throws Exception {
        AppDetailData detail = app.component.apkRepository().getAppDetail("b0000001").toBlocking().single();
        AppRolesActivity people = app.open(AppRolesActivity.class,
                Bundler.appRolesActivity(detail).intent(RuntimeEnvironment.getApplication()));
        app.server.stop();
        SwipeRefreshLayout refresh = people.findViewById(R.id.swipe_refresh);
        // a pull to refresh: the spinner turns, and the layout hands the pull on once its spinner has
        // settled (a slide the test host does not draw, so handed on here as the layout does)
        refresh.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        SignedInApp.idle();
        SignedInApp.idle();
        assertFalse(refresh.isRefreshing());
    }

    /** A finger held on the handle until its row is picked up, moved down by one and a half rows, and lifted. */
    private static void holdAndDragDown(View handle) throws InterruptedException {
        Rect seen = new Rect();
        handle.getGlobalVisibleRect(seen);
        int drop = ((View) handle.getParent()).getHeight() * 3 / 2;
        long start = SystemClock.uptimeMillis();
        for (int step = 0; step <= 11; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, seen.centerX(), seen.centerY() + drop * Math.min(step, 10) / 10, 0);
            handle.getRootView().dispatchTouchEvent(event);
            event.recycle();
            SignedInApp.idle();
        }
    }

    /** The first list under the view. */
    public static AbsListView listIn(View view) {
        if (view instanceof AbsListView) {
            return (AbsListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AbsListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
