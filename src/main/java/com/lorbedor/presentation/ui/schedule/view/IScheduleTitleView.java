/*
 * Base view contract for screens whose title shows a selected year and month.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IScheduleTitleView extends IBaseView {
    void updateTitle(int selectYear, int selectMonth);
}
