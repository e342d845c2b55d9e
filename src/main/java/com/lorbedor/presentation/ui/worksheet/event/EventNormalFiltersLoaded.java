package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;

import java.util.ArrayList;

/**
 * Posted when the normal (saved) filters of a worksheet have been loaded.
 */
public class EventNormalFiltersLoaded {

    public ArrayList<WorkSheetFilterList> mNormalFilters;
    public String sheetId;

    public EventNormalFiltersLoaded(ArrayList<WorkSheetFilterList> normalFilters, String sheetId) {
        mNormalFilters = normalFilters;
        this.sheetId = sheetId;
    }
}
