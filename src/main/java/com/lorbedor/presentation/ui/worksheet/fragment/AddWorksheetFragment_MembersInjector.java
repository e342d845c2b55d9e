/*
 * Fills AddWorksheetFragment's injected presenter after letting the BaseFragmentV2 injector fill
 * the inherited members. injectMembers rejects a null instance, delegates to the supertype
 * injector, then takes a presenter from the provider. create is a static factory for the same
 * pairing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorksheetFragmentPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class AddWorksheetFragment_MembersInjector implements MembersInjector<AddWorksheetFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<IAddWorksheetFragmentPresenter> mPresenterProvider;

  public AddWorksheetFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IAddWorksheetFragmentPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AddWorksheetFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Superclass members are injected first, so inherited dependencies are in place before the
    // subclass field is set.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injection; whether the presenter is shared or new depends on
    // how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AddWorksheetFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IAddWorksheetFragmentPresenter> mPresenterProvider) {
    return new AddWorksheetFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
