/*
 * Supplies WorksheetListPresenter instances to Dagger. Each get() takes one CompanyViewData and
 * one WorksheetViewData from their providers, passes them to the constructor in that order, and
 * then applies the members injector to the new object before returning it. Nothing is cached, so
 * every call builds a separate presenter. The static create method only wraps the constructor and
 * keeps the view type T.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetListView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorksheetListPresenter_Factory<T extends IWorksheetListView> implements Factory<WorksheetListPresenter<T>> {
  private final MembersInjector<WorksheetListPresenter<T>> membersInjector;
  private final Provider<CompanyViewData> companyViewDataProvider;
  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  public WorksheetListPresenter_Factory(
      MembersInjector<WorksheetListPresenter<T>> membersInjector,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    this.membersInjector = membersInjector;
    this.companyViewDataProvider = companyViewDataProvider;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
  }

  @Override
  public WorksheetListPresenter<T> get() {
    WorksheetListPresenter<T> instance =
        new WorksheetListPresenter<T>(companyViewDataProvider.get(), worksheetViewDataProvider.get());
    // Injection of fields and methods runs only after construction, on the complete object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static <T extends IWorksheetListView> Factory<WorksheetListPresenter<T>> create(
      MembersInjector<WorksheetListPresenter<T>> membersInjector,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    return new WorksheetListPresenter_Factory<T>(membersInjector, companyViewDataProvider, worksheetViewDataProvider);
  }
}
