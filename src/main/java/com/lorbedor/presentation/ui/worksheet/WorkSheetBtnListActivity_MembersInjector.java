/*
 * Dagger members injector for WorkSheetBtnListActivity. injectMembers first runs the
 * BaseActivityV2 injector so the base-class fields are filled in, then sets mPresenter from its
 * provider. create() builds an injector from those two dependencies.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetBtnListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetBtnListActivity_MembersInjector implements MembersInjector<WorkSheetBtnListActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IWorkSheetBtnListPresenter> mPresenterProvider;

  public WorkSheetBtnListActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetBtnListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetBtnListActivity instance) {
    if (instance == null) {
      // Fails fast with a clear message instead of an NPE raised partway through the base-class
      // injection.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get() once per injection; whether a new or a shared presenter comes back depends on
    // the provider passed in.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetBtnListActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetBtnListPresenter> mPresenterProvider) {
    return new WorkSheetBtnListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
