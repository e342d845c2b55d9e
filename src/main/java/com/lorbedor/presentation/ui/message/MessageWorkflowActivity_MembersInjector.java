/*
 * Injects a MessageWorkflowActivity by running the MessageBaseActivity<MessageWorkflow> injector
 * for inherited fields and then setting the public mPresenter from the MessageWorkflowPresenter
 * provider. The static create method builds one from the same pair.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.data.model.local.message.MessageWorkflow;
import com.lorbedor.presentation.ui.message.presenter.MessageWorkflowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageWorkflowActivity_MembersInjector implements MembersInjector<MessageWorkflowActivity> {
  private final MembersInjector<MessageBaseActivity<MessageWorkflow>> supertypeInjector;

  private final Provider<MessageWorkflowPresenter> mPresenterProvider;

  public MessageWorkflowActivity_MembersInjector(
      MembersInjector<MessageBaseActivity<MessageWorkflow>> supertypeInjector, Provider<MessageWorkflowPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MessageWorkflowActivity instance) {
    // A null instance is rejected with a NullPointerException before either step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before the subclass field.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injectMembers call.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MessageWorkflowActivity> create(MembersInjector<MessageBaseActivity<MessageWorkflow>> supertypeInjector, Provider<MessageWorkflowPresenter> mPresenterProvider) {
    return new MessageWorkflowActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
