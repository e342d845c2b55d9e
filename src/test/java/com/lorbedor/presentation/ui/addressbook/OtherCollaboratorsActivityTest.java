package com.lorbedor.presentation.ui.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The other collaborators are the people Ann works with outside her company (her friends
 * Cara and Dan, not her colleague Bob); the common search item opens a search that narrows them
 * by name, hidden while it is open; back closes the search, a second back leaves the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherCollaboratorsActivityTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private static int shown(OtherCollaboratorsActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_common_recycler);
        return ((BaseLoadMoreRecyclerViewAdapter<?, ?>) list.getAdapter()).getCount();
    }

    @Test
    public void collaboratorsOutsideTheCompanyAndTheirSearch() throws Exception {
        OtherCollaboratorsActivity activity = app.open(OtherCollaboratorsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OtherCollaboratorsActivity.class));
        assertEquals(2, shown(activity));
        // Both laid out as rows, with no "no collaborators" text above them.
        RecyclerView rows = activity.findViewById(R.id.rv_common_recycler);
        assertEquals(2, rows.getChildCount());
        assertTrue(rows.getChildAt(1).getHeight() > 0);
        assertFalse(activity.findViewById(R.id.layout_empty).isShown());
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_common_search).isVisible());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_common_search));
        SignedInApp.idle();
        assertTrue(activity.isSearched());
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_common_search).isVisible());
        activity.onSearchTextChanged("Cara");
        SignedInApp.idle();
        assertEquals(1, shown(activity));
        activity.onSearchTextChanged("Bob");
        SignedInApp.idle();
        assertEquals(0, shown(activity));

        activity.onBackPressed();
        SignedInApp.idle();
        assertFalse(activity.isSearched());
        assertFalse(activity.isFinishing());
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_common_search).isVisible());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
