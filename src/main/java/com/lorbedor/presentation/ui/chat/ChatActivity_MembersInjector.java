/*
 * Fills a ChatActivity's injected members. It first runs the ChatBaseActivity injector for
 * inherited members and then sets mPresenter from its provider, so base-class members are in place
 * before the presenter is assigned.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.presentation.ui.chat.presenter.IChatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final MembersInjector<ChatBaseActivity> supertypeInjector;
  private final Provider<IChatPresenter> mPresenterProvider;

  public ChatActivity_MembersInjector(
      MembersInjector<ChatBaseActivity> supertypeInjector,
      Provider<IChatPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injection, and whether it hands back a shared or a new
    // presenter depends on how that provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ChatActivity> create(
      MembersInjector<ChatBaseActivity> supertypeInjector,
      Provider<IChatPresenter> mPresenterProvider) {
    return new ChatActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
