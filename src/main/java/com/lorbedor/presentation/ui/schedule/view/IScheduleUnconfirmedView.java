/*
 * Paged view for unconfirmed invitations: it redraws one row by position and prompts for a phone
 * number.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

public interface IScheduleUnconfirmedView extends IBaseLoadMoreView {

    void updateItemViewShow(int position);

    void showNoPhoneDialog();
}
