/*
 * Supplies AddWorksheetPresenter instances to dagger. Each get() builds a new presenter from the
 * WorksheetViewData provider, then applies the members injector.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorksheetView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddWorksheetPresenter_Factory<T extends IAddWorksheetView>
    implements Factory<AddWorksheetPresenter<T>> {
  /**
   * Applied to every instance after construction to set its injectable members.
   */
  private final MembersInjector<AddWorksheetPresenter<T>> addWorksheetPresenterMembersInjector;

  private final Provider<WorksheetViewData> viewDataProvider;

  public AddWorksheetPresenter_Factory(
      MembersInjector<AddWorksheetPresenter<T>> addWorksheetPresenterMembersInjector,
      Provider<WorksheetViewData> viewDataProvider) {
    this.addWorksheetPresenterMembersInjector = addWorksheetPresenterMembersInjector;
    this.viewDataProvider = viewDataProvider;
  }

  /**
   * Construction happens before member injection, so anything the injector sets on the presenter
   * is not yet available inside its constructor.
   */
  @Override
  public AddWorksheetPresenter<T> get() {
    AddWorksheetPresenter<T> instance = new AddWorksheetPresenter<T>(viewDataProvider.get());
    addWorksheetPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Creates the factory from the two dependencies; T is fixed by the caller's target type.
   */
  public static <T extends IAddWorksheetView> Factory<AddWorksheetPresenter<T>> create(
      MembersInjector<AddWorksheetPresenter<T>> addWorksheetPresenterMembersInjector,
      Provider<WorksheetViewData> viewDataProvider) {
    return new AddWorksheetPresenter_Factory<T>(addWorksheetPresenterMembersInjector, viewDataProvider);
  }
}
