/*
 * Fills the injectable members of WorkSheetReportDetailViewPagerActivity. It runs the
 * BaseActivityV2 injector first and then sets mPresenter from its provider.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailViewPagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetReportDetailViewPagerActivity_MembersInjector implements MembersInjector<WorkSheetReportDetailViewPagerActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IWorkSheetReportDetailViewPagerPresenter> mPresenterProvider;

  public WorkSheetReportDetailViewPagerActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IWorkSheetReportDetailViewPagerPresenter> mPresenterProvider) {  
    this.supertypeInjector = supertypeInjector;  
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetReportDetailViewPagerActivity instance) {
    // Rejects a null target before any member is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before this class's own field, so the supertype's injections
    // finish first.
    supertypeInjector.injectMembers(instance);
    // Takes whatever the provider returns at this call; injecting again assigns the field a second
    // time.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetReportDetailViewPagerActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IWorkSheetReportDetailViewPagerPresenter> mPresenterProvider) {  
      return new WorkSheetReportDetailViewPagerActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
