/*
 * Fills the injected fields of WorkSheetRecordDetailFragmentActivity for Dagger. injectMembers
 * delegates the inherited BaseActivityV2 fields to the supertype injector first, then sets
 * mPresenter from the IWorkSheetDetailActivityPresenter provider. create is a static factory that
 * wires the same two collaborators as the constructor.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetRecordDetailFragmentActivity_MembersInjector
    implements MembersInjector<WorkSheetRecordDetailFragmentActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IWorkSheetDetailActivityPresenter> mPresenterProvider;

  public WorkSheetRecordDetailFragmentActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetDetailActivityPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetRecordDetailFragmentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before mPresenter, so they are already in place when the
    // presenter is assigned. Each call asks the provider for a presenter again.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetRecordDetailFragmentActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetDetailActivityPresenter> mPresenterProvider) {
    return new WorkSheetRecordDetailFragmentActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
