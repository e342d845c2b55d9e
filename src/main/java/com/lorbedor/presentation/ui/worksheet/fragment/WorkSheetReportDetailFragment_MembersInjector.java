/*
 * Dagger members injector for WorkSheetReportDetailFragment. It first runs the injector for
 * LazyBaseFragment so inherited fields are filled, then assigns mPresenter from the presenter
 * provider. Instances come from the static create factory, and a null target is rejected with a
 * NullPointerException.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.base.LazyBaseFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetReportDetailFragment_MembersInjector implements MembersInjector<WorkSheetReportDetailFragment> {
  private final MembersInjector<LazyBaseFragment> supertypeInjector;

  private final Provider<IWorkSheetReportDetailPresenter> mPresenterProvider;

  public WorkSheetReportDetailFragment_MembersInjector(
      MembersInjector<LazyBaseFragment> supertypeInjector,
      Provider<IWorkSheetReportDetailPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetReportDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before the subclass field, so the fragment's own presenter is
    // assigned last.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection; whether it returns a fresh presenter depends on
    // how it was bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetReportDetailFragment> create(
      MembersInjector<LazyBaseFragment> supertypeInjector,
      Provider<IWorkSheetReportDetailPresenter> mPresenterProvider) {
    return new WorkSheetReportDetailFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
