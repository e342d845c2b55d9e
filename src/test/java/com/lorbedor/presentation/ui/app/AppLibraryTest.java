/*
 * Walks the app library from the home screen: opens the Apps tab, then the library tab, taps the
 * first category to start AppLibraryListActivity, and installs each of its two entries through the
 * install dialog. After each install, the next activity started is parsed back into its HomeApp,
 * and the new app's detail is read from the repository to check its name, section count, one
 * worksheet name and permission type. The library fragment sits inside a parent fragment, so find
 * searches child fragment managers as well.
 */
package com.lorbedor.presentation.ui.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragment;

import java.util.List;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Apps tab's library page lists the library's categories; a category lists its entries,
 * and installing two of them into the company (its tick on it) makes apps with the entries' sections and
 * worksheets, each opened once installed. An entry that has no video shows no video button.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLibraryTest {

    /**
     * Provides the signed-in session and the open, next, tap and frames helpers.
     */
    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void installingTwoEntriesMakesTheirApps() throws Exception {
        NewHomeActivity home = app.open(NewHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class));
        // the user opens the home's Apps tab, then its library
        ViewGroup bottom = (ViewGroup) home.findViewById(R.id.view_pager).getParent();
        SignedInApp.tap(((TabLayout) bottom.getChildAt(1)).getTabAt(1).view);
        // Lets frames run so the tab's fragments are attached and laid out before they are
        // searched.
        SignedInApp.frames(home);
        HomeAppCategoryListFragment library = find(home.getSupportFragmentManager().getFragments(), HomeAppCategoryListFragment.class);
        // The library is the second tab of the parent fragment's tab_layout.
        SignedInApp.tap(((TabLayout) library.getParentFragment().getView().findViewById(R.id.tab_layout)).getTabAt(1).view);
        SignedInApp.frames(home);
        RecyclerView categories = list(library.getView());
        assertEquals(2, SignedInApp.shown(categories).size());
        SignedInApp.tap(SignedInApp.shown(categories).get(0));
        // The category tap starts AppLibraryListActivity, and app.next builds it from the intent
        // home started.
        AppLibraryListActivity entries = app.next(home, AppLibraryListActivity.class);
        RecyclerView list = list(entries.findViewById(android.R.id.content));
        assertEquals(2, SignedInApp.shown(list).size());

        // The first entry has no video, so its video button is gone rather than only empty.
        assertEquals(View.GONE, SignedInApp.shown(list).get(0).findViewById(R.id.tv_video).getVisibility());

        for (int position = 0; position < 2; position++) {
            Thread.sleep(600); // taps on one button count once in half a second
            SignedInApp.tap(SignedInApp.shown(list).get(position).findViewById(R.id.tv_install));
            SignedInApp.idle();
            MaterialDialog install = (MaterialDialog) ShadowDialog.getLatestDialog();
            // the company it goes into carries its tick
            ImageView tick = SignedInApp.shown((RecyclerView) install.getCustomView().findViewById(R.id.recycler_view))
                    .get(0).findViewById(R.id.iv_selected);
            // Both conditions must hold: the tick is on screen and has an image, so the first
            // company is already chosen before confirming.
            assertTrue(tick.isShown() && tick.getDrawable() != null);
            SignedInApp.tap(install.getActionButton(DialogAction.POSITIVE));
            SignedInApp.idle();
            // getNextStartedActivity removes the intent it returns, so each pass reads the app
            // started by its own install.
            HomeApp installed = AppDetailActivityBundler.parse(shadowOf(entries).getNextStartedActivity()).mHomeApp();
            AppDetailData detail = app.component.apkRepository().getAppDetail(installed.appId).toBlocking().single();
            // Entry 0 makes Inventory with one section whose third worksheet is Goods out; entry 1
            // makes Fleet with two sections whose first section starts with Vehicles.
            assertEquals(position == 0 ? "Inventory" : "Fleet", detail.name);
            assertEquals(position == 0 ? 1 : 2, detail.appSections.size());
            assertEquals(position == 0 ? "Goods out" : "Vehicles", detail.appSections.get(0).mAppWorkSheets
                    .get(position == 0 ? 2 : 0).workSheetName);
            assertEquals(200, detail.permissionType);
        }
    }

    /**
     * Returns null if the root has no recycler_view.
     */
    private static RecyclerView list(View root) {
        return (RecyclerView) root.findViewById(R.id.recycler_view);
    }

    /**
     * Depth-first: each fragment is matched itself before its children are searched, and children
     * are searched only for added fragments, so an unattached fragment is never asked for its
     * child manager; returns null when nothing matches.
     */
    private static <F> F find(List<Fragment> fragments, Class<F> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            F inner = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
