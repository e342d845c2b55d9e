package com.lorbedor.presentation.ui.message.presenter;

/**
 * The schedule inbox: its filter picks a load type.
 */
public interface IMessageSchedulePresenter extends IMessageTaskPresenter {
}
