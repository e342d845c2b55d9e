package com.lorbedor.presentation.ui.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragment;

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
 * J55: an app opened from the home grid shows its sections from the server; the owner adds two
 * worksheets to its section through the menu's dialog, and the server then lists them in the app.
 * Another member of the company who is not in the app gets the "apply to join" page.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDetailActivityTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void anOpenedAppTakesNewWorksheetsInItsSection() throws Exception {
        IAPKRepository apk = app.component.apkRepository();
        CreateApp created = apk.createApp("c0000001", "Orders", "0_lego", "#2196F3").toBlocking().single();
        AppDetailActivity screen = open(created.appId);
        AppWorkSheetListFragment list = (AppWorkSheetListFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.fr_container);

        for (String name : new String[]{"Customers", "Invoices"}) {
            list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add_worksheet));
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.getCustomView().findViewById(R.id.et_name)).setText(name);
            dialog.getActionButton(DialogAction.POSITIVE).performClick();
            SignedInApp.idle();
        }

        AppDetailData detail = apk.getAppDetail(created.appId).toBlocking().single();
        AppSection section = detail.appSections.get(0);
        assertEquals("Orders", section.name);
        assertEquals(2, section.mAppWorkSheets.size());
        assertEquals("Invoices", section.mAppWorkSheets.get(1).workSheetName);
        assertEquals(200, detail.permissionType);
        assertEquals(View.GONE, list.getView().findViewById(R.id.ll_error).getVisibility());

        app.signIn("bob@example.test", "bob-pass-2");
        AppDetailActivity other = open(created.appId);
        View join = other.getSupportFragmentManager().findFragmentById(R.id.fr_container).getView()
                .findViewById(R.id.tv_apply_join);
        assertEquals(View.VISIBLE, join.getVisibility());
    }

    private AppDetailActivity open(String appId) throws InterruptedException {
        HomeApp homeApp = new HomeApp(appId);
        return app.open(AppDetailActivity.class,
                Bundler.appDetailActivity(homeApp).intent(RuntimeEnvironment.getApplication()));
    }
}
