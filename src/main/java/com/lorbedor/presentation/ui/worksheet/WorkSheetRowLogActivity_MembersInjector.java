/*
 * Fills WorkSheetRowLogActivity's injectable fields. injectMembers runs the injector for the
 * BaseLoadMoreActivity<WorkSheetLogVm> supertype, then asks the provider for an
 * IWorkSheetLogPresenter and stores it in mPresenter. create() wraps the constructor.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.domain.viewdata.worksheet.vm.WorkSheetLogVm;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetRowLogActivity_MembersInjector implements MembersInjector<WorkSheetRowLogActivity> {
  private final MembersInjector<BaseLoadMoreActivity<WorkSheetLogVm>> supertypeInjector;

  private final Provider<IWorkSheetLogPresenter> mPresenterProvider;

  public WorkSheetRowLogActivity_MembersInjector(
      MembersInjector<BaseLoadMoreActivity<WorkSheetLogVm>> supertypeInjector,
      Provider<IWorkSheetLogPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetRowLogActivity instance) {
    // Rejects a null target before the supertype injector or the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every call, so whether two injected activities share a
    // presenter depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetRowLogActivity> create(
      MembersInjector<BaseLoadMoreActivity<WorkSheetLogVm>> supertypeInjector,
      Provider<IWorkSheetLogPresenter> mPresenterProvider) {
    return new WorkSheetRowLogActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
