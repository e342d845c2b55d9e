/*
 * Exercises the home's Apps tab, reached by tapping tab 1 of the TabLayout next to the view pager,
 * and a group's detail page. The last tile of each grid opens a naming dialog that create fills
 * and confirms. After each creation the grid is read again and the company's apps are fetched back
 * from the repository, so both the screen and the server are checked. A separate Gson test checks
 * that handleGroupDatas gives each company group its apps from the flat apps list. tiles and find
 * dig the nested RecyclerView and fragment out of the home.
 */
package com.lorbedor.presentation.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsV2Fragment;

import in.workarounds.bundler.Bundler;

import java.util.List;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The company's app settings let Ann create apps, so the Apps tab shows the add tile after
 * the company's apps; two apps made from it join the grid and the company's apps on the server, an
 * empty name cannot be confirmed, and an app made on a group's page joins that group.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAppsTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void theAddTileCreatesAppsOnTheHomeAndInAGroup() throws Exception {
        NewHomeActivity home = app.open(NewHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class));
        // the user opens the home's Apps tab
        ViewGroup bottom = (ViewGroup) home.findViewById(R.id.view_pager).getParent();
        SignedInApp.tap(((TabLayout) bottom.getChildAt(1)).getTabAt(1).view);
        SignedInApp.frames(home);
        // The Apps fragment may be nested inside another fragment, so the search also walks child
        // fragment managers.
        MyHomeAppsV2Fragment apps = find(home.getSupportFragmentManager().getFragments(), MyHomeAppsV2Fragment.class);
        for (String name : new String[]{"Orders", "Invoices"}) {
            // The tiles are looked up again on every pass, because the grid redraws after each app
            // is created.
            List<View> tiles = tiles(apps.getView());
            Thread.sleep(600); // taps on one tile count once in half a second
            // The add tile comes after the company's apps, so it is always the last tile shown.
            SignedInApp.tap(tiles.get(tiles.size() - 1));
            create(name);
            // One seeded app plus the add tile makes two tiles; after "Orders" there are three,
            // and after "Invoices" four.
            assertEquals(tiles.size() + 1, tiles(apps.getView()).size());
        }
        HomeAppsOutDataV2 company = app.component.apkRepository().getHomeAppV2ByProject("c0000001").toBlocking().single();
        // The server lists the apps in the order they were made, so the second new app ends up at
        // index 2.
        assertEquals(3, company.allApps.size());
        assertEquals("Invoices", company.allApps.get(2).name);

        // The wait keeps this tap from landing within half a second of the previous tap on the
        // same tile.
        Thread.sleep(600);
        List<View> tiles = tiles(apps.getView());
        SignedInApp.tap(tiles.get(tiles.size() - 1));
        SignedInApp.idle();
        MaterialDialog empty = (MaterialDialog) ShadowDialog.getLatestDialog();
        // With the name left empty, the positive button stays disabled, so nothing can be created.
        assertFalse(empty.getActionButton(DialogAction.POSITIVE).isEnabled());
        // Closing the dialog without creating anything keeps the app count at three.
        empty.dismiss();

        HomeAppGroup operations = company.projectGroups.get(0);
        Company works = new Company();
        works.companyId = "c0000001";
        // The Company passed to the page carries only its id, which is all the group page is given
        // here.
        HomeGroupDetailActivity page = app.open(HomeGroupDetailActivity.class,
                Bundler.homeGroupDetailActivity(works, operations).intent(RuntimeEnvironment.getApplication()));
        List<View> groupTiles = SignedInApp.shown((RecyclerView) page.findViewById(R.id.recycler_view));
        // The group starts with one app, so the second of its two tiles is the add tile.
        assertEquals(2, groupTiles.size());
        SignedInApp.tap(groupTiles.get(1));
        create("Deliveries");
        // Page 1 of the group's detail now counts two apps, with the new one listed second.
        HomeAppGroup group = app.component.apkRepository().getHomeAppGroupDetail(operations.id, 1, "c0000001").toBlocking().single();
        assertEquals(2, group.count);
        assertEquals("Deliveries", group.mApps.get(1).name);
    }

    @Test
    public void companyGroupsGetTheirAppsWhenTheAnswerHasNoPersonalGroups() {
        // The answer has apps and projectGroups but no personal groups; the group names its apps
        // only by id in appIds.
        HomeAppsOutDataV2 home = new Gson().fromJson("{\"apps\":[{\"id\":\"a1\",\"name\":\"Orders\"}],"
                + "\"projectGroups\":[{\"id\":\"g1\",\"appIds\":[\"a1\"]}]}", HomeAppsOutDataV2.class);
        home.handleGroupDatas();
        assertEquals("Orders", home.projectGroups.get(0).mApps.get(0).name);
    }

    private static void create(String name) throws InterruptedException {
        // Idling first lets the dialog opened by the preceding tap appear, so that it is the
        // latest dialog.
        SignedInApp.idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(name);
        SignedInApp.tap(dialog.getActionButton(DialogAction.POSITIVE));
        SignedInApp.idle();
    }

    /** The tiles the grid of all the company's apps shows. */
    private static List<View> tiles(View apps) {
        RecyclerView rows = (RecyclerView) apps.findViewById(R.id.recycler_view);
        // The rows are searched in order, and the first shown row that holds its own RecyclerView
        // is taken as the grid of all apps.
        for (View row : SignedInApp.shown(rows)) {
            RecyclerView grid = (RecyclerView) row.findViewById(R.id.recycler_view);
            if (grid != null) {
                return SignedInApp.shown(grid);
            }
        }
        // The failure message gives the number of shown rows and the adapter's count, to tell rows
        // not yet laid out apart from an absent grid.
        throw new AssertionError("no apps grid in " + SignedInApp.shown(rows).size() + " " + rows.getAdapter().getItemCount());
    }

    static <F> F find(List<Fragment> fragments, Class<F> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            // The search goes depth first, and only added fragments have their child managers
            // searched; null comes back when no fragment matches.
            F inner = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
