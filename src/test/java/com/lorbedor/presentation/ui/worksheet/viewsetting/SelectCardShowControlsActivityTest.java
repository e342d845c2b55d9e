/*
 * Checks SelectCardShowControlsActivity.toggle: it flips a control's mIsSelected and appends the
 * control's id to the end of mSelectedIds or removes it from the list. The activity is made with
 * new instead of through a Robolectric lifecycle, so only plain fields and methods are used.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The card settings of a view show the ticked fields in the order they were ticked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SelectCardShowControlsActivityTest {

    private static WorksheetTemplateControl control(String id) {
        // Only the id matters to the toggling, so the type is fixed.
        WorksheetTemplateControl control = new WorksheetTemplateControl(2);
        control.mControlId = id;
        return control;
    }

    @Test
    public void tickingAppendsAndUntickingRemovesTheField() {
        SelectCardShowControlsActivity activity = new SelectCardShowControlsActivity();
        // Wrapped in an ArrayList because a list from Arrays.asList alone has a fixed size and
        // would throw on add or remove.
        activity.mSelectedIds = new ArrayList<>(Arrays.asList("b"));
        WorksheetTemplateControl a = control("a");
        WorksheetTemplateControl b = control("b");
        // b starts ticked and already in the list, so its flag and the list agree before toggling.
        b.mIsSelected = true;

        activity.toggle(a);
        assertTrue(a.mIsSelected);
        // The new id goes after the existing one, which keeps the order of ticking.
        assertEquals(Arrays.asList("b", "a"), activity.mSelectedIds);

        activity.toggle(b);
        assertFalse(b.mIsSelected);
        // Unticking removes only b's id; a stays in place.
        assertEquals(Arrays.asList("a"), activity.mSelectedIds);
    }
}
