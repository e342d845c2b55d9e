/*
 * Injects a CustomPageFragment in two steps. It first runs the injector for its
 * BaseFragmentNoShdow parent, then sets mPresenter from the presenter provider.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomPageFragment_MembersInjector implements MembersInjector<CustomPageFragment> {
  private final MembersInjector<BaseFragmentNoShdow> supertypeInjector;

  private final Provider<ICustomPagePresenter> mPresenterProvider;

  public CustomPageFragment_MembersInjector(
      MembersInjector<BaseFragmentNoShdow> supertypeInjector, Provider<ICustomPagePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CustomPageFragment instance) {
    // Rejects null before any step runs, so no field is set partway.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent members are injected first, so base class fields are in place before the presenter is
    // assigned.
    supertypeInjector.injectMembers(instance);
    // Calls get on every injection; whether that yields a new or a shared presenter depends on the
    // provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<CustomPageFragment> create(
      MembersInjector<BaseFragmentNoShdow> supertypeInjector, Provider<ICustomPagePresenter> mPresenterProvider) {
    return new CustomPageFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
