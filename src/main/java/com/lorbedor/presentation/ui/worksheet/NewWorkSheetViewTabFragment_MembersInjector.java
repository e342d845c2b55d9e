/*
 * Fills the fragment's injected fields. The supertype injector runs first for fields declared on
 * the base fragment class, then a presenter is taken from the provider and stored in mPresenter.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewTabPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class NewWorkSheetViewTabFragment_MembersInjector implements MembersInjector<NewWorkSheetViewTabFragment> {
  private final MembersInjector<LazyBaseNoShdowFragment> supertypeInjector;
  private final Provider<INewWorkSheetViewTabPresenter> mPresenterProvider;

  public NewWorkSheetViewTabFragment_MembersInjector(MembersInjector<LazyBaseNoShdowFragment> supertypeInjector, Provider<INewWorkSheetViewTabPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewWorkSheetViewTabFragment instance) {
    // A null instance fails here with this message before either injection step runs.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether fragments share one presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewWorkSheetViewTabFragment> create(MembersInjector<LazyBaseNoShdowFragment> supertypeInjector, Provider<INewWorkSheetViewTabPresenter> mPresenterProvider) {
    return new NewWorkSheetViewTabFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
