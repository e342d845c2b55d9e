/*
 * Fills CustomPageH5Fragment's injected presenter after the BaseFragmentNoShdow injector has
 * filled the inherited members. injectMembers rejects a null instance, delegates to the supertype
 * injector, then takes a presenter from the provider. create is a static factory for the same
 * pairing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPageH5Presenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class CustomPageH5Fragment_MembersInjector implements MembersInjector<CustomPageH5Fragment> {
  private final MembersInjector<BaseFragmentNoShdow> supertypeInjector;

  private final Provider<ICustomPageH5Presenter> mPresenterProvider;

  public CustomPageH5Fragment_MembersInjector(MembersInjector<BaseFragmentNoShdow> supertypeInjector,
      Provider<ICustomPageH5Presenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CustomPageH5Fragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The superclass is injected first, so its members exist before the subclass field is
    // assigned.
    supertypeInjector.injectMembers(instance);
    // One provider call per injection; the provider's scope decides whether instances are reused.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CustomPageH5Fragment> create(
      MembersInjector<BaseFragmentNoShdow> supertypeInjector,
      Provider<ICustomPageH5Presenter> mPresenterProvider) {
    return new CustomPageH5Fragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
