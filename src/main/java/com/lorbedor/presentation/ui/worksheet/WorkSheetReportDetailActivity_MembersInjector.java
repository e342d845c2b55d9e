/*
 * Fills the injected fields of WorkSheetReportDetailActivity through Dagger's MembersInjector
 * interface. injectMembers runs the BaseActivityV2 injector on the instance first, then stores a
 * presenter taken from the provider in mPresenter. create() is a static factory with the
 * constructor's arguments.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetReportDetailActivity_MembersInjector implements MembersInjector<WorkSheetReportDetailActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IWorkSheetReportDetailPresenter> mPresenterProvider;

  public WorkSheetReportDetailActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IWorkSheetReportDetailPresenter> mPresenterProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetReportDetailActivity instance) {  
    if (instance == null) {
      // Rejects null before any injector runs, so the supertype injector never receives it.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled first, then the presenter.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injection; its scope decides whether instances share a
    // presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetReportDetailActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IWorkSheetReportDetailPresenter> mPresenterProvider) {  
      return new WorkSheetReportDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
