/*
 * Fills in the dependencies of a ChatFileFragment. It first runs the injector of the load-more
 * base class, then sets the presenter from its provider. The static create method builds an
 * injector from these two parts.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.domain.viewdata.chat.vm.ChatFileEntityVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.chat.presenter.IChatFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFileFragment_MembersInjector implements MembersInjector<ChatFileFragment> {
  private final MembersInjector<BaseLoadMoreFragment<ChatFileEntityVM>> supertypeInjector;
  private final Provider<IChatFilePresenter> mPresenterProvider;

  public ChatFileFragment_MembersInjector(
      MembersInjector<BaseLoadMoreFragment<ChatFileEntityVM>> supertypeInjector,
      Provider<IChatFilePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ChatFileFragment instance) {
    // A null fragment fails at once with an explicit message instead of failing later inside the
    // base class injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are filled first, so they are already set when the presenter is assigned.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each injection, and whether that returns a new or a shared
    // presenter is left to the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ChatFileFragment> create(
      MembersInjector<BaseLoadMoreFragment<ChatFileEntityVM>> supertypeInjector,
      Provider<IChatFilePresenter> mPresenterProvider) {
    return new ChatFileFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
