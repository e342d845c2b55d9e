package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarOnlyShowWorkActivity;

/**
 * The calendar view's work-day setting under its older name; the screen is
 * SelectCalendarOnlyShowWorkActivity.
 */
public class SelectWorkSheetViewCalendarOnlyShowWorkDayActivity extends SelectCalendarOnlyShowWorkActivity {
}
