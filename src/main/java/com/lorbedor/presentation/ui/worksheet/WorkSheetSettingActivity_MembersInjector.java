/*
 * Fills the injected members of WorkSheetSettingActivity for Dagger. injectMembers rejects a null
 * instance, runs the BaseActivityV2 injector so the inherited members are set first, then assigns
 * mPresenter from its provider.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSettingPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetSettingActivity_MembersInjector implements MembersInjector<WorkSheetSettingActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IWorkSheetSettingPresenter> mPresenterProvider;

  public WorkSheetSettingActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetSettingPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetSettingActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetSettingPresenter> mPresenterProvider) {
    return new WorkSheetSettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetSettingActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Runs before the subclass assignment, so base class members are in place when mPresenter is
    // set.
    supertypeInjector.injectMembers(instance);
    // Calls the provider once per injection; whether each call yields a new or a shared presenter
    // depends on how that provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }
}
