/*
 * Dagger uses this class to fill the fields of a WorkSheetLogFragment. It runs the injector for
 * BaseTaskDetailTabFragment over WorkSheetLogVm first, then assigns the log presenter from its
 * provider.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.domain.viewdata.worksheet.vm.WorkSheetLogVm;
import com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetLogFragment_MembersInjector implements MembersInjector<WorkSheetLogFragment> {
  private final MembersInjector<BaseTaskDetailTabFragment<WorkSheetLogVm>> supertypeInjector;

  private final Provider<IWorkSheetLogPresenter> mPresenterProvider;

  public WorkSheetLogFragment_MembersInjector(
      MembersInjector<BaseTaskDetailTabFragment<WorkSheetLogVm>> supertypeInjector,
      Provider<IWorkSheetLogPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetLogFragment instance) {
    // Rejecting null here means neither injector ever sees a missing fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection comes first, so inherited fields are already filled when the subclass
    // field is set. A new provider.get() call is made for each instance injected.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetLogFragment> create(
      MembersInjector<BaseTaskDetailTabFragment<WorkSheetLogVm>> supertypeInjector,
      Provider<IWorkSheetLogPresenter> mPresenterProvider) {
    return new WorkSheetLogFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
