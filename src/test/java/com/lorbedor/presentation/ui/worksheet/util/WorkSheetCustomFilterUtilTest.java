/*
 * Checks the static helpers of WorkSheetCustomFilterUtil. getFilterRuleTypeByType maps a field
 * type number, and for some types the control itself, to a rule family from 1 to 5, or to 0 for a
 * type it does not know. The view helpers read filter state from a WorkSheetView. parseIsMy reads
 * the selection of the preset with id "own", parseNormFilterSelected gives the id of the other
 * selected preset, and parseCustomFilterItems returns the view's custom items only while
 * mIsCustomFilterSelected is set. resetWorkSheetViewFilters clears all three.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;

import java.util.ArrayList;

import org.junit.Test;

/**
 * Record filters group each field type into the rule family that decides how its values are
 * cleared and checked; a view keeps its preset and custom filter choice.
 */
public class WorkSheetCustomFilterUtilTest {

    /**
     * Only filterId and isSelected are set; the helpers here read nothing else.
     */
    private static WorkSheetFilterList preset(String id, boolean selected) {
        WorkSheetFilterList filter = new WorkSheetFilterList();
        filter.filterId = id;
        filter.isSelected = selected;
        return filter;
    }

    @Test
    public void fieldTypesFallIntoTheirFilterRuleFamily() {
        // These types need no control, so null is passed for the second argument.
        assertEquals(1, WorkSheetCustomFilterUtil.getFilterRuleTypeByType(2, null));
        assertEquals(2, WorkSheetCustomFilterUtil.getFilterRuleTypeByType(6, null));
        assertEquals(3, WorkSheetCustomFilterUtil.getFilterRuleTypeByType(26, null));
        assertEquals(4, WorkSheetCustomFilterUtil.getFilterRuleTypeByType(36, null));
        assertEquals(5, WorkSheetCustomFilterUtil.getFilterRuleTypeByType(15, null));
        // An unknown type number gives 0 and does not throw.
        assertEquals(0, WorkSheetCustomFilterUtil.getFilterRuleTypeByType(999, null));
    }

    @Test
    public void formulaDateFollowsItsEnumDefault() {
        WorksheetTemplateControl numberResult = new WorksheetTemplateControl(38);
        numberResult.mEnumDefault = 1;
        WorksheetTemplateControl dateResult = new WorksheetTemplateControl(38);
        dateResult.mEnumDefault = 2;

        // Type 38 alone does not fix the family; mEnumDefault does. 1 gives family 2 and 2 gives
        // family 5, the same families types 6 and 15 get.
        assertEquals(2, WorkSheetCustomFilterUtil.getFilterRuleTypeByType(38, numberResult));
        assertEquals(5, WorkSheetCustomFilterUtil.getFilterRuleTypeByType(38, dateResult));
    }

    @Test
    public void viewFilterStateIsReadFromPresetsAndCustomFlag() {
        WorkSheetView view = new WorkSheetView();
        // "own" and "f2" are selected, "f1" is not.
        view.mNormalFilters.add(preset("own", true));
        view.mNormalFilters.add(preset("f1", false));
        view.mNormalFilters.add(preset("f2", true));
        view.mCustomFilterItems = new ArrayList<>();
        view.mCustomFilterItems.add(new WorkSheetFilterItem());

        assertTrue(WorkSheetCustomFilterUtil.parseIsMy(view));
        // The "own" preset is excluded, so "f2" is the answer although "own" is selected too.
        assertEquals("f2", WorkSheetCustomFilterUtil.parseNormFilterSelected(view));
        // The view holds one custom item, but the flag is still false, so an empty list comes
        // back.
        assertTrue(WorkSheetCustomFilterUtil.parseCustomFilterItems(view).isEmpty());

        view.mIsCustomFilterSelected = true;
        // assertSame: with the flag set, the view's own list comes back, not a copy.
        assertSame(view.mCustomFilterItems, WorkSheetCustomFilterUtil.parseCustomFilterItems(view));
    }

    @Test
    public void resetLeavesTheViewUnfiltered() {
        WorkSheetView view = new WorkSheetView();
        view.mNormalFilters.add(preset("own", true));
        view.mCustomFilterItems = new ArrayList<>();
        view.mCustomFilterItems.add(new WorkSheetFilterItem());
        view.mIsCustomFilterSelected = true;

        // An empty control list is passed along with the view.
        WorkSheetCustomFilterUtil.resetWorkSheetViewFilters(view, new ArrayList<WorksheetTemplateControl>());

        // The "own" preset ends up deselected.
        assertFalse(WorkSheetCustomFilterUtil.parseIsMy(view));
        // Custom items are emptied and the custom flag is cleared, so a following
        // parseCustomFilterItems would return empty either way.
        assertTrue(view.mCustomFilterItems.isEmpty());
        assertFalse(view.mIsCustomFilterSelected);
    }
}
