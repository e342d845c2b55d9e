package com.lorbedor.presentation.ui.message.presenter;

/**
 * The post inbox: its filter picks a load type.
 */
public interface IMessagePostPresenter extends IMessageTaskPresenter {
}
