/*
 * Supplies a ChatHistoryTimelineFragment's injected fields. A null target throws
 * NullPointerException; otherwise the ChatBaseFragment injector runs first and mPresenter is then
 * set from its provider. create just builds an injector from those two collaborators.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryTimelinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatHistoryTimelineFragment_MembersInjector
    implements MembersInjector<ChatHistoryTimelineFragment> {
  private final MembersInjector<ChatBaseFragment> supertypeInjector;
  private final Provider<IChatHistoryTimelinePresenter> mPresenterProvider;

  public ChatHistoryTimelineFragment_MembersInjector(
      MembersInjector<ChatBaseFragment> supertypeInjector,
      Provider<IChatHistoryTimelinePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ChatHistoryTimelineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Running the supertype injector first means the base fragment's fields are ready before the
    // subclass presenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ChatHistoryTimelineFragment> create(
      MembersInjector<ChatBaseFragment> supertypeInjector,
      Provider<IChatHistoryTimelinePresenter> mPresenterProvider) {
    return new ChatHistoryTimelineFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
