package com.lorbedor.presentation.ui.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.repository.apk.IAPKRepository;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * J56: Bob, not in Ann's new app, applies to join it from the app's page; Ann, its owner, sees the
 * application among the app's users and accepts him into the members role, then renames the app
 * and adds a section, which she takes out again from its more icon. As a member Bob may open the
 * app but not edit it.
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
        ((EditText) page.findViewById(R.id.et_app_name)).setText("Purchase orders");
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
        // and takes it out again from its more icon
        View archive = null;
        for (View row : SignedInApp.shown(page)) {
            TextView name = row.findViewById(R.id.tv_section_name);
            archive = name != null && "Archive".contentEquals(name.getText()) ? row : archive;
        }
        ImageView more = archive.findViewById(R.id.iv_more_action);
        assertNotNull(more.getDrawable());
        SignedInApp.tap(more);
        // the section's pop-up menu (AppCompat's, which the test host does not show): its delete item
        Field menu = EditAppDetailActivity.class.getDeclaredField("mSectionMorePopMenu");
        menu.setAccessible(true);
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
