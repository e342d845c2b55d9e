/*
 * Builds AddWorksheetFragmentPresenter instances for the dagger graph. Each get() constructs a new
 * presenter with a WorksheetViewData taken from the provider, then runs the members injector on
 * it.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorksheetFragmentView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddWorksheetFragmentPresenter_Factory<T extends IAddWorksheetFragmentView>
    implements Factory<AddWorksheetFragmentPresenter<T>> {
  private final MembersInjector<AddWorksheetFragmentPresenter<T>>
      addWorksheetFragmentPresenterMembersInjector;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  public AddWorksheetFragmentPresenter_Factory(
      MembersInjector<AddWorksheetFragmentPresenter<T>> addWorksheetFragmentPresenterMembersInjector,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    this.addWorksheetFragmentPresenterMembersInjector =
        addWorksheetFragmentPresenterMembersInjector;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
  }

  /**
   * The constructor argument is resolved first, and member injection runs only on the fully
   * constructed instance, so injected members are set after the constructor returns. Each call
   * returns a new presenter.
   */
  @Override
  public AddWorksheetFragmentPresenter<T> get() {
    AddWorksheetFragmentPresenter<T> instance =
        new AddWorksheetFragmentPresenter<T>(worksheetViewDataProvider.get());
    addWorksheetFragmentPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor; T is inferred from the caller's target type.
   */
  public static <T extends IAddWorksheetFragmentView> Factory<AddWorksheetFragmentPresenter<T>> create(
      MembersInjector<AddWorksheetFragmentPresenter<T>> addWorksheetFragmentPresenterMembersInjector,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    return new AddWorksheetFragmentPresenter_Factory<T>(
        addWorksheetFragmentPresenterMembersInjector, worksheetViewDataProvider);
  }
}
