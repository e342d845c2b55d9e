/*
 * Dagger member injector for WorkSheetCustomFilterActivity. It first runs the injector for
 * BaseActivityV2's fields, then stores a presenter obtained from mPresenterProvider in the
 * activity's mPresenter field.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCustomFilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetCustomFilterActivity_MembersInjector implements MembersInjector<WorkSheetCustomFilterActivity>{
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IWorkSheetCustomFilterPresenter> mPresenterProvider;

  public WorkSheetCustomFilterActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IWorkSheetCustomFilterPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetCustomFilterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is filled before the presenter is assigned. Each injectMembers call asks the
    // provider again; whether the presenter is new or shared depends on how the provider is bound.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetCustomFilterActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IWorkSheetCustomFilterPresenter> mPresenterProvider) {  
      return new WorkSheetCustomFilterActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
