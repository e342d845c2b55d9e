/*
 * Fills a CountrySelectFragment's injected fields: the BaseFragmentV2 injector runs first for
 * inherited fields, then mCountrySelectPresenter is taken from its provider.
 */
package com.lorbedor.presentation.ui.login.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.login.presenter.ICountrySelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountrySelectFragment_MembersInjector implements MembersInjector<CountrySelectFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<ICountrySelectPresenter> mCountrySelectPresenterProvider;

  public CountrySelectFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ICountrySelectPresenter> mCountrySelectPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mCountrySelectPresenterProvider = mCountrySelectPresenterProvider;
  }

  @Override
  public void injectMembers(CountrySelectFragment instance) {
    // Fails fast with a clear message on null rather than failing later on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are set before the subclass field, matching construction order; each call
    // asks the provider again, so any reuse of the presenter is up to that provider.
    supertypeInjector.injectMembers(instance);
    instance.mCountrySelectPresenter = mCountrySelectPresenterProvider.get();
  }

  public static MembersInjector<CountrySelectFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ICountrySelectPresenter> mCountrySelectPresenterProvider) {
    return new CountrySelectFragment_MembersInjector(
        supertypeInjector, mCountrySelectPresenterProvider);
  }
}
