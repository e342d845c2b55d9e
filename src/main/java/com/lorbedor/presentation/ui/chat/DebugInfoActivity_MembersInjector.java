/*
 * Dagger members injector for DebugInfoActivity. injectMembers first fills the fields
 * BaseActivityV2 declares through the supertype injector, then sets mPresenter from the provider;
 * create is the static factory for it.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.chat.presenter.IDebugInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugInfoActivity_MembersInjector implements MembersInjector<DebugInfoActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IDebugInfoPresenter> mPresenterProvider;

  public DebugInfoActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IDebugInfoPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(DebugInfoActivity instance) {
    if (instance == null) {
      // Rejects null up front, before any field is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so base-class fields are already set when mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    // Asks the provider on every injection, so the scope of the provider's binding decides whether
    // instances are shared.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<DebugInfoActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IDebugInfoPresenter> mPresenterProvider) {
    return new DebugInfoActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
