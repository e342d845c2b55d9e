package com.lorbedor.presentation.ui.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * J54: the Apps tab's library page lists the library's categories; a category lists its entries,
 * and installing two of them into the company makes apps with the entries' sections and
 * worksheets, each opened once installed. Tapping the video of an entry that has none opens
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class AppLibraryTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void installingTwoEntriesMakesTheirApps() throws Exception {
        NewHomeActivity home = app.open(NewHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class));
        HomeAppCategoryListFragment library = find(home.getSupportFragmentManager().getFragments(), HomeAppCategoryListFragment.class);
        RecyclerView categories = list(library.getView());
        assertEquals(2, SignedInApp.shown(categories).size());
        SignedInApp.shown(categories).get(0).performClick();
        AppLibraryListActivity entries = app.next(home, AppLibraryListActivity.class);
        RecyclerView list = list(entries.findViewById(android.R.id.content));
        assertEquals(2, SignedInApp.shown(list).size());

        SignedInApp.shown(list).get(0).findViewById(R.id.tv_video).performClick();
        SignedInApp.idle();
        assertNull(shadowOf(entries).getNextStartedActivity());

        for (int position = 0; position < 2; position++) {
            Thread.sleep(600); // taps on one button count once in half a second
            SignedInApp.shown(list).get(position).findViewById(R.id.tv_install).performClick();
            SignedInApp.idle();
            MaterialDialog install = (MaterialDialog) ShadowDialog.getLatestDialog();
            install.getActionButton(DialogAction.POSITIVE).performClick();
            SignedInApp.idle();
            HomeApp installed = AppDetailActivityBundler.parse(shadowOf(entries).getNextStartedActivity()).mHomeApp();
            AppDetailData detail = app.component.apkRepository().getAppDetail(installed.appId).toBlocking().single();
            assertEquals(position == 0 ? "Inventory" : "Fleet", detail.name);
            assertEquals(position == 0 ? 1 : 2, detail.appSections.size());
            assertEquals(position == 0 ? "Goods out" : "Vehicles", detail.appSections.get(0).mAppWorkSheets
                    .get(position == 0 ? 2 : 0).workSheetName);
            assertEquals(200, detail.permissionType);
        }
    }

    private static RecyclerView list(View root) {
        return (RecyclerView) root.findViewById(R.id.recycler_view);
    }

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
