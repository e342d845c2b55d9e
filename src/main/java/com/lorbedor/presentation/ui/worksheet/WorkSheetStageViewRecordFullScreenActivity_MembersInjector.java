/*
 * Fills the injectable fields of WorkSheetStageViewRecordFullScreenActivity through Dagger's
 * MembersInjector contract. The BaseActivityNoShadowV2 injector runs first. The presenter is then
 * taken from its provider and assigned to the activity's field.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordFullScreenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetStageViewRecordFullScreenActivity_MembersInjector implements MembersInjector<WorkSheetStageViewRecordFullScreenActivity> {
  /**
   * Sets the fields declared on BaseActivityNoShadowV2, so this class only has to set the
   * subclass's own presenter field.
   */
  private final MembersInjector<BaseActivityNoShadowV2> supertypeInjector;

  private final Provider<IWorkSheetStageViewRecordFullScreenPresenter> mPresenterProvider;

  public WorkSheetStageViewRecordFullScreenActivity_MembersInjector(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<IWorkSheetStageViewRecordFullScreenPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetStageViewRecordFullScreenActivity instance) {
    // Fails fast with a clear message before either injector touches the instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get() once per injection, so whether activities share one presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetStageViewRecordFullScreenActivity> create(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<IWorkSheetStageViewRecordFullScreenPresenter> mPresenterProvider) {
    return new WorkSheetStageViewRecordFullScreenActivity_MembersInjector(
        supertypeInjector, mPresenterProvider);
  }
}
