/*
 * Fills the injected fields of an AppBottomGuideStyleFragment for Dagger. injectMembers first
 * rejects a null instance, then runs the BaseFragmentNoShdow injector so inherited fields are set,
 * and finally assigns mPresenter from its provider.
 */
package com.lorbedor.presentation.ui.app.fragment;

import com.lorbedor.presentation.ui.app.presenter.IAppGuidePresenter;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppBottomGuideStyleFragment_MembersInjector implements MembersInjector<AppBottomGuideStyleFragment> {
  private final MembersInjector<BaseFragmentNoShdow> supertypeInjector;

  private final Provider<IAppGuidePresenter> mPresenterProvider;

  public AppBottomGuideStyleFragment_MembersInjector(
      MembersInjector<BaseFragmentNoShdow> supertypeInjector,
      Provider<IAppGuidePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AppBottomGuideStyleFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injectMembers call asks the provider again, so whether fragments share a presenter
    // depends on how the provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<AppBottomGuideStyleFragment> create(MembersInjector<BaseFragmentNoShdow> supertypeInjector, Provider<IAppGuidePresenter> mPresenterProvider) {
    return new AppBottomGuideStyleFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
