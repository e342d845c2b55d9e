/*
 * Fills the injectable members of WorkSheetRecordHistroyListFragment. injectMembers first lets the
 * BaseFragmentV2 injector set the inherited members, then takes mPresenter from its provider.
 * create() is a static factory that calls the same constructor.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecordListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetRecordHistroyListFragment_MembersInjector implements MembersInjector<WorkSheetRecordHistroyListFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IWorksheetRecordListPresenter> mPresenterProvider;

  public WorkSheetRecordHistroyListFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IWorksheetRecordListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetRecordHistroyListFragment instance) {
    // Rejects null with a named exception before either injector touches the instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again, so whether fragments share a presenter depends on
    // how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetRecordHistroyListFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IWorksheetRecordListPresenter> mPresenterProvider) {
    return new WorkSheetRecordHistroyListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
