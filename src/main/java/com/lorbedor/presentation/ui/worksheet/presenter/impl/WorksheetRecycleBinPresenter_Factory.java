/*
 * Creates WorksheetRecycleBinPresenter instances for Dagger. get() takes a WorksheetViewData from
 * the provider and passes it to the @Inject constructor. The members injector then fills any
 * injected fields before the presenter is returned. create() only wraps the injector and provider
 * in a new factory.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecycleBinView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorksheetRecycleBinPresenter_Factory<T extends IWorksheetRecycleBinView>
        implements Factory<WorksheetRecycleBinPresenter<T>> {
  private final MembersInjector<WorksheetRecycleBinPresenter<T>> membersInjector;

  private final Provider<WorksheetViewData> workSheetViewDataProvider;

  public WorksheetRecycleBinPresenter_Factory(
      MembersInjector<WorksheetRecycleBinPresenter<T>> membersInjector,
      Provider<WorksheetViewData> workSheetViewDataProvider) {
    this.membersInjector = membersInjector;
    this.workSheetViewDataProvider = workSheetViewDataProvider;
  }

  @Override
  public WorksheetRecycleBinPresenter<T> get() {
    // Construction must come before injectMembers, because member injection needs an existing
    // instance to act on.
    WorksheetRecycleBinPresenter<T> instance =
        new WorksheetRecycleBinPresenter<T>(workSheetViewDataProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static <T extends IWorksheetRecycleBinView> Factory<WorksheetRecycleBinPresenter<T>> create(
      MembersInjector<WorksheetRecycleBinPresenter<T>> membersInjector,
      Provider<WorksheetViewData> workSheetViewDataProvider) {
    return new WorksheetRecycleBinPresenter_Factory<T>(membersInjector, workSheetViewDataProvider);
  }
}
