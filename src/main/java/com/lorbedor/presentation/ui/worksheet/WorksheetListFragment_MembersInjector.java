/*
 * Dagger members injector for WorksheetListFragment. It first runs the BaseFragmentV2 injector on
 * the same instance and then sets the fragment's mPresenter from the presenter provider.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorksheetListFragment_MembersInjector implements MembersInjector<WorksheetListFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<IWorksheetListPresenter> mPresenterProvider;

  public WorksheetListFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IWorksheetListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorksheetListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class injector runs first so inherited fields are filled before this class's own. A
    // null instance is rejected above, before either step runs.
    supertypeInjector.injectMembers(instance);
    // Each injectMembers call makes a fresh get() call; whether that returns a shared presenter
    // depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorksheetListFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IWorksheetListPresenter> mPresenterProvider) {
    return new WorksheetListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
