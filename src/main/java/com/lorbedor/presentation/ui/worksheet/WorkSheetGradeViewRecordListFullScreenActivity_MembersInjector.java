/*
 * Fills the injectable fields of WorkSheetGradeViewRecordListFullScreenActivity. injectMembers
 * rejects a null instance, lets the BaseActivityNoShadowV2 injector fill the inherited fields, and
 * then sets mPresenter from its provider, so base-class fields are filled first.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGradeViewRecordListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetGradeViewRecordListFullScreenActivity_MembersInjector implements MembersInjector<WorkSheetGradeViewRecordListFullScreenActivity> {
  private final MembersInjector<BaseActivityNoShadowV2> supertypeInjector;

  private final Provider<IWorkSheetGradeViewRecordListPresenter> mPresenterProvider;

  public WorkSheetGradeViewRecordListFullScreenActivity_MembersInjector(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<IWorkSheetGradeViewRecordListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetGradeViewRecordListFullScreenActivity instance) {
    // Null is rejected before either injector runs, so no inherited field is touched for a missing
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on each injection, so whether activities share a presenter is decided by the
    // provider's binding, not by this class.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that takes the same two dependencies as the constructor and wraps them in a new
   * injector.
   */
  public static MembersInjector<WorkSheetGradeViewRecordListFullScreenActivity> create(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<IWorkSheetGradeViewRecordListPresenter> mPresenterProvider) {
    return new WorkSheetGradeViewRecordListFullScreenActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
