package com.lorbedor.presentation.ui.addressbook;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lorbedor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

/**
 * J20 the other collaborators' search, through the base activity's common search item: shown until
 * a search opens, hidden while it is open, shown again once back has closed it; a second back
 * leaves the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherCollaboratorsActivityTest {

    @Test
    public void theSearchItemOpensASearchThatBackClosesBeforeLeaving() {
        OtherCollaboratorsActivity activity = Robolectric.buildActivity(OtherCollaboratorsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_common_search).isVisible());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_common_search));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isSearched());
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_common_search).isVisible());

        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isSearched());
        assertFalse(activity.isFinishing());
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_common_search).isVisible());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
