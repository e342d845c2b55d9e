/*
 * Presenter contract for schedule selection that adds no methods beyond IPresenter.
 */
package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IScheduleSelectPresenter extends IPresenter {
}
