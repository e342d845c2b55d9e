/*
 * Fills MessagePostActivity's injected fields. The base class's injector runs first, and then
 * mPresenter is taken from its provider. create is the static factory that pairs these two
 * dependencies.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.presentation.ui.message.presenter.IMessagePostPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagePostActivity_MembersInjector implements MembersInjector<MessagePostActivity> {
  private final MembersInjector<MessageBaseActivity<MessagePost>> supertypeInjector;
  private final Provider<IMessagePostPresenter> mPresenterProvider;

  public MessagePostActivity_MembersInjector(
      MembersInjector<MessageBaseActivity<MessagePost>> supertypeInjector,
      Provider<IMessagePostPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MessagePostActivity instance) {
    // A null activity is rejected with a NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every call, so whether each activity gets a new presenter depends
    // on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MessagePostActivity> create(
      MembersInjector<MessageBaseActivity<MessagePost>> supertypeInjector,
      Provider<IMessagePostPresenter> mPresenterProvider) {
    return new MessagePostActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
