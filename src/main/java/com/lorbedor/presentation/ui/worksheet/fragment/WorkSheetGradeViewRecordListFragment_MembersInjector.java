/*
 * Fills the injectable fields of a WorkSheetGradeViewRecordListFragment for Dagger. The injector
 * for the parent LazyBaseNoShdowFragment runs first, and then the presenter field is set from its
 * provider; the static create factory supplies both collaborators.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGradeViewRecordListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetGradeViewRecordListFragment_MembersInjector implements MembersInjector<WorkSheetGradeViewRecordListFragment> {
  private final MembersInjector<LazyBaseNoShdowFragment> supertypeInjector;

  private final Provider<IWorkSheetGradeViewRecordListPresenter> mPresenterProvider;

  public WorkSheetGradeViewRecordListFragment_MembersInjector(
      MembersInjector<LazyBaseNoShdowFragment> supertypeInjector,
      Provider<IWorkSheetGradeViewRecordListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetGradeViewRecordListFragment instance) {
    // A null instance fails at once, before either injector touches anything, so no object is ever
    // left half-filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass field. The presenter is fetched from the
    // provider on every call, so whether each fragment gets a new presenter depends on how the
    // provider is bound.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetGradeViewRecordListFragment> create(
      MembersInjector<LazyBaseNoShdowFragment> supertypeInjector,
      Provider<IWorkSheetGradeViewRecordListPresenter> mPresenterProvider) {
    return new WorkSheetGradeViewRecordListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
