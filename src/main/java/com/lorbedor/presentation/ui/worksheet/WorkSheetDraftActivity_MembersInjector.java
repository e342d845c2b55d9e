/*
 * Fills the injectable fields of WorkSheetDraftActivity. injectMembers rejects a null instance,
 * lets the BaseActivityV2 injector fill the inherited fields, and then sets mPresenter from its
 * provider.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDraftPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetDraftActivity_MembersInjector implements MembersInjector<WorkSheetDraftActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IWorkSheetDraftPresenter> mPresenterProvider;

  public WorkSheetDraftActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetDraftPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetDraftActivity instance) {
    // Fails fast on null, so neither injector ever touches a missing instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before the subclass field, so the base-class members are set by
    // the time mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so what each activity receives depends on the provider's
    // binding.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetDraftActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetDraftPresenter> mPresenterProvider) {
    return new WorkSheetDraftActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
