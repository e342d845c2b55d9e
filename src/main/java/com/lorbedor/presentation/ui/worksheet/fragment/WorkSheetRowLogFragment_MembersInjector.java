/*
 * Dagger members injector for WorkSheetRowLogFragment. It runs the injector for
 * BaseLoadMoreFragment typed to WorkSheetLogVm so inherited fields are filled, then assigns
 * mPresenter from the log presenter provider. Instances come from the static create factory, and a
 * null target is rejected with a NullPointerException.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.domain.viewdata.worksheet.vm.WorkSheetLogVm;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetRowLogFragment_MembersInjector implements MembersInjector<WorkSheetRowLogFragment> {
  private final MembersInjector<BaseLoadMoreFragment<WorkSheetLogVm>> supertypeInjector;

  private final Provider<IWorkSheetLogPresenter> mPresenterProvider;

  public WorkSheetRowLogFragment_MembersInjector(
      MembersInjector<BaseLoadMoreFragment<WorkSheetLogVm>> supertypeInjector,
      Provider<IWorkSheetLogPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetRowLogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first so the subclass assignment comes last.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each injection; whether it returns a new presenter depends on its
    // binding.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetRowLogFragment> create(
      MembersInjector<BaseLoadMoreFragment<WorkSheetLogVm>> supertypeInjector,
      Provider<IWorkSheetLogPresenter> mPresenterProvider) {
    return new WorkSheetRowLogFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
