/*
 * Fills the injected fields of a ChatHistoryPagerFragment. It first injects everything
 * ChatBaseFragment declares through the supertype injector, then sets mPresenter from its
 * provider. create is a static factory that is the same as calling the constructor.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryPagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatHistoryPagerFragment_MembersInjector implements MembersInjector<ChatHistoryPagerFragment> {
  private final MembersInjector<ChatBaseFragment> supertypeInjector;

  private final Provider<IChatHistoryPagerPresenter> mPresenterProvider;

  public ChatHistoryPagerFragment_MembersInjector(MembersInjector<ChatBaseFragment> supertypeInjector, Provider<IChatHistoryPagerPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ChatHistoryPagerFragment instance) {
    // A null instance fails fast with NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before mPresenter, so the base-class state is in place when
    // the subclass field is set.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ChatHistoryPagerFragment> create(MembersInjector<ChatBaseFragment> supertypeInjector, Provider<IChatHistoryPagerPresenter> mPresenterProvider) {
    return new ChatHistoryPagerFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
