/*
 * Fills the fragment's injected fields for Dagger: first everything the base fragment class
 * declares, through the injector passed in, then mPresenter from its provider. A null fragment is
 * rejected with a NullPointerException before any field is touched.
 */
package com.lorbedor.presentation.ui.app.fragment;

import com.lorbedor.presentation.ui.app.presenter.IAppBottomGuideStyleMoreSettingPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppBottomGuideStyleMoreSettingFragment_MembersInjector implements MembersInjector<AppBottomGuideStyleMoreSettingFragment> {
  private final MembersInjector<LazyBaseNoShdowFragment> supertypeInjector;
  private final Provider<IAppBottomGuideStyleMoreSettingPresenter> mPresenterProvider;

  public AppBottomGuideStyleMoreSettingFragment_MembersInjector(MembersInjector<LazyBaseNoShdowFragment> supertypeInjector, Provider<IAppBottomGuideStyleMoreSettingPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AppBottomGuideStyleMoreSettingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, and whether that yields a new or a shared presenter
    // depends on how the provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AppBottomGuideStyleMoreSettingFragment> create(MembersInjector<LazyBaseNoShdowFragment> supertypeInjector, Provider<IAppBottomGuideStyleMoreSettingPresenter> mPresenterProvider) {
    return new AppBottomGuideStyleMoreSettingFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
