/*
 * Schedule-selection view that needs only the year-and-month title update it inherits.
 */
package com.lorbedor.presentation.ui.schedule.view;

public interface IScheduleSelectView extends IScheduleTitleView {

}
