/*
 * Fills a ChatHistorySearchFragment's injected fields. injectMembers rejects a null target, lets
 * the ChatBaseFragment injector fill the inherited fields, then stores a value from the presenter
 * provider into mPresenter. The static create factory only wraps the two collaborators.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.presentation.ui.chat.presenter.IChatHistorySearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatHistorySearchFragment_MembersInjector
    implements MembersInjector<ChatHistorySearchFragment> {
  private final MembersInjector<ChatBaseFragment> supertypeInjector;
  private final Provider<IChatHistorySearchPresenter> mPresenterProvider;

  public ChatHistorySearchFragment_MembersInjector(
      MembersInjector<ChatBaseFragment> supertypeInjector,
      Provider<IChatHistorySearchPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ChatHistorySearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, so the subclass's mPresenter assignment always comes
    // last.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ChatHistorySearchFragment> create(
      MembersInjector<ChatBaseFragment> supertypeInjector,
      Provider<IChatHistorySearchPresenter> mPresenterProvider) {
    return new ChatHistorySearchFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
