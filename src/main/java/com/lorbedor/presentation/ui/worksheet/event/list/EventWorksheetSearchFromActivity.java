/*
 * Passes either a search text or a hide-search flag; each constructor sets one field and leaves
 * the other at its default, null or false.
 */
package com.lorbedor.presentation.ui.worksheet.event.list;

public class EventWorksheetSearchFromActivity {

    public String mSearchValue;

    public boolean mHideSeach;

    public EventWorksheetSearchFromActivity(boolean hideSeach) {
        this.mHideSeach = hideSeach;
    }

    public EventWorksheetSearchFromActivity(String searchValue) {
        this.mSearchValue = searchValue;
    }
}
