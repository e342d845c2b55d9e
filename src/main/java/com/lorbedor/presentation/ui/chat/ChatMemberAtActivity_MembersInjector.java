/*
 * Sets ChatMemberAtActivity's mPresenter. injectMembers rejects a null activity with
 * NullPointerException, runs the BaseActivityV2 injector for inherited fields, then stores a value
 * taken from the presenter provider. initInjector relies on this field being set before it calls
 * setSession.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.chat.presenter.IChatMemberAtPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatMemberAtActivity_MembersInjector implements MembersInjector<ChatMemberAtActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IChatMemberAtPresenter> mPresenterProvider;

  public ChatMemberAtActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IChatMemberAtPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ChatMemberAtActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injection, so it alone decides whether the presenter is
    // shared or new.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ChatMemberAtActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IChatMemberAtPresenter> mPresenterProvider) {
    return new ChatMemberAtActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
