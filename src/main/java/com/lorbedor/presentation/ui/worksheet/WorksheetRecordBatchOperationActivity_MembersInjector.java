/*
 * Dagger members injector for WorksheetRecordBatchOperationActivity. It reuses the injector of its
 * BaseActivityV2 supertype and adds one field, the presenter, which it takes from the given
 * provider each time it injects.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetBatchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the BaseActivityV2 members first, then the presenter.
 */
public final class WorksheetRecordBatchOperationActivity_MembersInjector implements MembersInjector<WorksheetRecordBatchOperationActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IWorksheetBatchPresenter> mPresenterProvider;

  public WorksheetRecordBatchOperationActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorksheetBatchPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorksheetRecordBatchOperationActivity instance) {
    // Fails before the supertype injector runs, so a null instance is never partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injection; whether each activity gets its own presenter
    // depends on how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that takes the same two arguments as the constructor.
   */
  public static MembersInjector<WorksheetRecordBatchOperationActivity> create(MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorksheetBatchPresenter> mPresenterProvider) {
    return new WorksheetRecordBatchOperationActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
