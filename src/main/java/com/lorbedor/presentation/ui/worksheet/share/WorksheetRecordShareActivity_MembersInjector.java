/*
 * Dagger members injector for the share activity. It first runs the base activity's injector, then
 * takes a presenter from the provider and assigns it to mPresenter.
 */
package com.lorbedor.presentation.ui.worksheet.share;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IShareSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorksheetRecordShareActivity_MembersInjector implements MembersInjector<WorksheetRecordShareActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IShareSettingPresenter> mPresenterProvider;

  public WorksheetRecordShareActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IShareSettingPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorksheetRecordShareActivity instance) {
    // A null instance is rejected before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether instances are shared depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<WorksheetRecordShareActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IShareSettingPresenter> mPresenterProvider) {
    return new WorksheetRecordShareActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
