/*
 * Injects a MessageTaskActivity: the MessageBaseActivity<MessageTask> injector fills inherited
 * fields, after which mPresenter is assigned from the IMessageTaskPresenter provider. create is a
 * static factory over the same two collaborators.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.presentation.ui.message.presenter.IMessageTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageTaskActivity_MembersInjector implements MembersInjector<MessageTaskActivity> {
  private final MembersInjector<MessageBaseActivity<MessageTask>> supertypeInjector;

  private final Provider<IMessageTaskPresenter> mPresenterProvider;

  public MessageTaskActivity_MembersInjector(
      MembersInjector<MessageBaseActivity<MessageTask>> supertypeInjector, Provider<IMessageTaskPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MessageTaskActivity instance) {
    // Rejects a null target with a NullPointerException before doing any work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned after the parent injector, taking a value from get() on every injectMembers call.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MessageTaskActivity> create(MembersInjector<MessageBaseActivity<MessageTask>> supertypeInjector, Provider<IMessageTaskPresenter> mPresenterProvider) {
    return new MessageTaskActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
