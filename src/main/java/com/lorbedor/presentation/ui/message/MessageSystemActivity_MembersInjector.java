/*
 * Fills the injectable fields of a MessageSystemActivity in two steps: the injector for its
 * MessageBaseActivity<MessageSystem> parent runs first, then mPresenter is set from the presenter
 * provider. The static create factory just pairs those two collaborators.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.presentation.ui.message.presenter.IMessageSystemPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageSystemActivity_MembersInjector implements MembersInjector<MessageSystemActivity> {
  private final MembersInjector<MessageBaseActivity<MessageSystem>> supertypeInjector;

  private final Provider<IMessageSystemPresenter> mPresenterProvider;

  public MessageSystemActivity_MembersInjector(
      MembersInjector<MessageBaseActivity<MessageSystem>> supertypeInjector, Provider<IMessageSystemPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MessageSystemActivity instance) {
    // A null target fails at once, before the parent injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields go first, so the base class is filled before this subclass's presenter.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MessageSystemActivity> create(MembersInjector<MessageBaseActivity<MessageSystem>> supertypeInjector, Provider<IMessageSystemPresenter> mPresenterProvider) {
    return new MessageSystemActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
