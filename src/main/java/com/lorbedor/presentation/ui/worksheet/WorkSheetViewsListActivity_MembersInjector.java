/*
 * Fills the injectable members of a WorkSheetViewsListActivity. The BaseActivityV2 members are
 * injected first through the supertype injector, then mPresenter is taken from its provider.
 * create() is a static factory for the same constructor.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetViewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetViewsListActivity_MembersInjector implements MembersInjector<WorkSheetViewsListActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IWorkSheetViewsPresenter> mPresenterProvider;

  public WorkSheetViewsListActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetViewsPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetViewsListActivity instance) {
    // Fails fast with a message instead of a bare NullPointerException later.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members go first, so they are already in place when this class's own field is
    // set.
    supertypeInjector.injectMembers(instance);
    // Calls the provider on each injection; whether that returns a new or a shared presenter
    // depends on the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetViewsListActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetViewsPresenter> mPresenterProvider) {
    return new WorkSheetViewsListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
