/*
 * Checks the row order the filter adapter builds from a public and a personal filter list: one add
 * row, the public tab, its filters, the personal tab, then its filters. View types are compared
 * only with each other, so the test does not depend on which constants the adapter uses.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The record filter sheet lists the custom filter row, the public tab and filters, then the
 * personal tab and filters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorkSheetDialogFilterAdapterTest {

    /**
     * Each filter gets the given string as both id and name, so every row traces back to one
     * argument; no arguments give an empty list.
     */
    private static ArrayList<WorkSheetFilterList> filters(String... ids) {
        ArrayList<WorkSheetFilterList> list = new ArrayList<>();
        for (String id : ids) {
            WorkSheetFilterList filter = new WorkSheetFilterList();
            filter.filterId = id;
            filter.name = id;
            list.add(filter);
        }
        return list;
    }

    @Test
    public void rowsAreAddRowThenPublicTabAndFiltersThenMyTabAndFilters() {
        WorkSheetDialogFilterAdapter adapter = new WorkSheetDialogFilterAdapter();
        adapter.setDataList(filters("p1", "p2"), filters("m1"));

        // Six rows come from 1 add row, 1 public tab, 2 public filters, 1 personal tab and 1
        // personal filter.
        assertEquals(6, adapter.getItemCount());
        int add = adapter.getItemViewType(0);
        int publicTab = adapter.getItemViewType(1);
        int filter = adapter.getItemViewType(2);
        // The personal tab sits at index 4 because the two public filters take indexes 2 and 3.
        int myTab = adapter.getItemViewType(4);
        assertEquals(filter, adapter.getItemViewType(3));
        assertEquals(filter, adapter.getItemViewType(5));
        assertNotEquals(add, filter);
        assertNotEquals(publicTab, filter);
        assertNotEquals(myTab, filter);
        assertNotEquals(publicTab, myTab);
    }
}
