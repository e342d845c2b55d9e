package com.lorbedor.presentation.ui.message.presenter;

/**
 * The examine inbox: its filter picks a load type.
 */
public interface IMessageExaminePresenter extends IMessageTaskPresenter {
}
