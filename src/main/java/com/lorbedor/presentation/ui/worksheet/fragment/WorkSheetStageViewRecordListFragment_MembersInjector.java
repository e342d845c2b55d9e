/*
 * Fills the injected fields of a WorkSheetStageViewRecordListFragment under Dagger's
 * MembersInjector contract. injectMembers first lets the LazyBaseNoShdowFragment injector fill the
 * inherited fields, then assigns mPresenter from the provider.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetStageViewRecordListFragment_MembersInjector implements MembersInjector<WorkSheetStageViewRecordListFragment> {
  private final MembersInjector<LazyBaseNoShdowFragment> supertypeInjector;

  private final Provider<IWorkSheetStageViewRecordListPresenter> mPresenterProvider;

  public WorkSheetStageViewRecordListFragment_MembersInjector(
      MembersInjector<LazyBaseNoShdowFragment> supertypeInjector,
      Provider<IWorkSheetStageViewRecordListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetStageViewRecordListFragment instance) {
    // Rejects null up front, before the supertype injector or the presenter field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Asks the provider on every call. Whether each fragment gets a new presenter depends on how
    // that provider is scoped. mPresenter must stay non-private for this direct assignment.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetStageViewRecordListFragment> create(
      MembersInjector<LazyBaseNoShdowFragment> supertypeInjector,
      Provider<IWorkSheetStageViewRecordListPresenter> mPresenterProvider) {
    return new WorkSheetStageViewRecordListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
