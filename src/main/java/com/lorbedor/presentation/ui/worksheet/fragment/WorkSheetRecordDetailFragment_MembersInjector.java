/*
 * Fills a WorkSheetRecordDetailFragment's injected state in two steps. First the base-class
 * injector runs for the members inherited from BaseFragmentV2, then the presenter field is set
 * from its provider. Instances come from the static create factory, which only stores the two
 * collaborators for later calls.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetRecordDetailFragment_MembersInjector implements MembersInjector<WorkSheetRecordDetailFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<IWorkSheetRecordDetailFragmentPresenter> mPresenterProvider;

  public WorkSheetRecordDetailFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IWorkSheetRecordDetailFragmentPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetRecordDetailFragment instance) {
    // A null fragment fails fast here, before either injector is touched, so no partial injection
    // can happen.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // The presenter is pulled from the provider on every injectMembers call, so whether fragments
    // share one presenter depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetRecordDetailFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IWorkSheetRecordDetailFragmentPresenter> mPresenterProvider) {
    return new WorkSheetRecordDetailFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
