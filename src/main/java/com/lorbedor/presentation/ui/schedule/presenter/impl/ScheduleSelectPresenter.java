/*
 * Schedule-selection presenter with no behaviour of its own; everything comes from BasePresenter,
 * typed to IScheduleSelectView.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleSelectPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleSelectView;

public class ScheduleSelectPresenter<T extends IScheduleSelectView> extends BasePresenter<T> implements IScheduleSelectPresenter {

}
