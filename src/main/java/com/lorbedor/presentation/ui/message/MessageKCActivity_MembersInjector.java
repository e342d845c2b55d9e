/*
 * Fills MessageKCActivity's injected fields. The base class's injector runs first, and then
 * mPresenter is taken from its provider. create is the static factory that pairs these two
 * dependencies.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.presentation.ui.message.presenter.IMessageKCPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageKCActivity_MembersInjector implements MembersInjector<MessageKCActivity> {
  private final MembersInjector<MessageBaseActivity<MessageSystem>> supertypeInjector;
  private final Provider<IMessageKCPresenter> mPresenterProvider;

  public MessageKCActivity_MembersInjector(
      MembersInjector<MessageBaseActivity<MessageSystem>> supertypeInjector,
      Provider<IMessageKCPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MessageKCActivity instance) {
    // A null activity is rejected with a NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every call, so whether each activity gets a new presenter depends
    // on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MessageKCActivity> create(
      MembersInjector<MessageBaseActivity<MessageSystem>> supertypeInjector,
      Provider<IMessageKCPresenter> mPresenterProvider) {
    return new MessageKCActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
