/*
 * Builds NodeListActivity for one list type through Robolectric, has it create and prepare a plain
 * MenuBuilder, and checks which items the menu holds and in what order. menuOf destroys the
 * activity before it returns, so the menu is inspected after its screen is gone. The test compares
 * MY_FILE, where the transfer-list item shows, with STAR_FILE, where it is hidden.
 */
package com.lorbedor.presentation.ui.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import androidx.appcompat.view.menu.MenuBuilder;

import com.lorbedor.R;

import in.workarounds.bundler.Bundler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The node list's options menu: the transfer list first (not for starred files), then search.
 * The menu is shared with address-book screens, which keep the transfer list hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class NodeListActivityMenuTest {

    private static Menu menuOf(int type) {
        // setup drives the activity through its lifecycle up to resumed, so it is in the state in
        // which it would build its menu.
        ActivityController<NodeListActivity> screen = Robolectric.buildActivity(NodeListActivity.class,
                Bundler.nodeListActivity(type).intent(RuntimeEnvironment.getApplication())).setup();
        NodeListActivity activity = screen.get();
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        // Both callbacks run, in the order Android uses, so the visibility set in either one is
        // what gets checked.
        activity.onPrepareOptionsMenu(menu);
        screen.destroy();
        return menu;
    }

    @Test
    public void folderListOffersTheTransferListExceptForStarredFiles() {
        Menu menu = menuOf(NodeListActivity.Type.MY_FILE);
        assertEquals(R.id.menu_tran_center, menu.getItem(0).getItemId());
        assertTrue(menu.getItem(0).isVisible());
        assertEquals(R.id.menu_common_search, menu.getItem(1).getItemId());

        Menu starred = menuOf(NodeListActivity.Type.STAR_FILE);
        // For starred files, only the first item's visibility is asserted, not its id.
        assertFalse(starred.getItem(0).isVisible());
    }
}
