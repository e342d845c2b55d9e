/*
 * Injects a SelectJobFragment by first running the injector for its BaseFragmentV2 members and
 * then setting mPresenter from the provider. A null fragment fails at once, before either step
 * runs.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectJobPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SelectJobFragment_MembersInjector implements MembersInjector<SelectJobFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<ISelectJobPresenter> mPresenterProvider;

  public SelectJobFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectJobPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectJobFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // get is called on every injectMembers, so whether fragments share a presenter or each gets a
    // new one depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectJobFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectJobPresenter> mPresenterProvider) {
    return new SelectJobFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
