/*
 * Drives the developer API setting screen. One test reaches it from the login screen by tapping
 * the logo ten times, adds an address of the local server, selects it and confirms, then checks
 * that the app's base URL and a sign-in both use it. The other adds an upload address under the
 * Upload header and removes it through the long-press dialog.
 */
package com.lorbedor.presentation.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.task.ProjectCreateTest;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The developer API setting: ten taps on the login screen's logo open it; the user adds an
 * API address, picks it and confirms, and the app's calls then go there.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiSettingActivityTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void anAddedApiAddressIsPutInUseAndAnswersTheLogin() throws Exception {
        // Signs out and clears the started activities, so that the next one the login screen
        // starts can only come from the logo taps.
        app.component.globalManager().logout((String) null);
        shadowOf(LorbedorApp.getInstance()).clearNextStartedActivities();
        LoginActivity login = app.open(LoginActivity.class, new Intent());
        View logo = login.findViewById(R.id.img_login_cube_layout);
        for (int i = 0; i < 10; i++) {
            SignedInApp.tap(logo);
        }
        Thread.sleep(1200);
        SignedInApp.idle();
        Intent started = shadowOf(login).getNextStartedActivity();
        assertNotNull(started);
        ApiSettingActivity setting = app.open(ApiSettingActivity.class, started);

        RecyclerView list = setting.findViewById(R.id.recycler_view);
        SignedInApp.tap(list.getChildAt(0).findViewById(R.id.tv_add));
        // The address points at the local server's port, so the later sign-in succeeding shows
        // calls really go there.
        String chosen = "http://localhost:" + app.server.getPort() + "/api/";
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(chosen);
        SignedInApp.idle();
        SignedInApp.tap(dialog.getActionButton(DialogAction.POSITIVE));
        SignedInApp.idle();
        // swiped to its end and back, every row of the list is drawn (the check entries after the uploads)
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        SignedInApp.idle();
        list.scrollToPosition(0);
        SignedInApp.idle();
        // the API group: its header, the address in use, the added one
        SignedInApp.tap(SignedInApp.shown(list).get(2));
        shadowOf(setting).clickMenuItem(R.id.menu_confirm);

        // Both the constant and the Retrofit base URL must take the chosen address.
        assertEquals(chosen, NetConstant.API);
        assertEquals(chosen, app.component.retrofit().baseUrl().toString());
        app.signIn("ann@example.test", "ann-pass-1");
        assertEquals("a0000001", app.component.globalEntity().getCurUserId());
    }

    @Test
    public void aLongPressedUploadAddressIsDeletedFromTheUploadGroup() throws Exception {
        ApiSettingActivity setting = app.open(ApiSettingActivity.class, new Intent());
        RecyclerView list = setting.findViewById(R.id.recycler_view);
        // The Upload header is the parent of the view showing that text; its add button adds to
        // that group only.
        View header = (View) ProjectCreateTest.withText(list, "Upload").getParent();
        SignedInApp.tap(header.findViewById(R.id.tv_add));
        String added = "http://localhost:" + app.server.getPort() + "/upload/";
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(added);
        SignedInApp.idle();
        SignedInApp.tap(dialog.getActionButton(DialogAction.POSITIVE));
        SignedInApp.idle();

        ((View) ProjectCreateTest.withText(list, added).getParent()).performLongClick();
        SignedInApp.idle();
        SignedInApp.touch(ProjectCreateTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                setting.getString(R.string.api_setting_delete)));
        SignedInApp.idle();
        // withText returns null when no view in the list still shows the address.
        assertNull(ProjectCreateTest.withText(list, added));
    }
}
