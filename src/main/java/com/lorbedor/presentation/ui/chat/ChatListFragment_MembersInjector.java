/*
 * Sets the chat list fragment's presenter. injectMembers first runs the BaseFragmentV2 injector so
 * inherited fields are filled, then stores a value from the presenter provider in mPresenter. A
 * null fragment throws NullPointerException before anything is set. create is a plain factory that
 * wraps the two collaborators.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.chat.presenter.IChatListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatListFragment_MembersInjector implements MembersInjector<ChatListFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<IChatListPresenter> mPresenterProvider;

  public ChatListFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IChatListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ChatListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so base-class fields are set before the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ChatListFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IChatListPresenter> mPresenterProvider) {
    return new ChatListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
