/*
 * Fills the injected fields of WorkSheetPublicShareActivity for Dagger. injectMembers first runs
 * the BaseActivityV2 injector so that inherited fields are filled, then assigns mPresenter from
 * the IWorkSheetPublicPresenter provider. The provider is asked again on each injection, so
 * whether activities share one presenter depends on how that provider is bound.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetPublicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetPublicShareActivity_MembersInjector implements MembersInjector<WorkSheetPublicShareActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IWorkSheetPublicPresenter> mPresenterProvider;

  public WorkSheetPublicShareActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetPublicPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetPublicShareActivity instance) {
    // A null instance is refused before either injector runs, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetPublicShareActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetPublicPresenter> mPresenterProvider) {
    return new WorkSheetPublicShareActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
