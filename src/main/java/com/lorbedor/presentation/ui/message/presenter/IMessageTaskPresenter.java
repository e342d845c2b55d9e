package com.lorbedor.presentation.ui.message.presenter;

/**
 * An inbox whose filter picks a load type; resetLoadType goes back to the one for all messages.
 */
public interface IMessageTaskPresenter extends IMessageBasePresenter {

    void setLoadType(int type);

    void resetLoadType();
}
