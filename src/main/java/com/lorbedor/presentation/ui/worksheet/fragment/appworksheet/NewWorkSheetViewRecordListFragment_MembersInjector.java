/*
 * Dagger members injector for the fragment: it first lets the superclass injector fill inherited
 * members, then sets mPresenter from the provider; create is a static factory taking the same two
 * dependencies.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewWorkSheetViewRecordListFragment_MembersInjector implements MembersInjector<NewWorkSheetViewRecordListFragment> {
  private final MembersInjector<LazyBaseNoShdowFragment> supertypeInjector;

  private final Provider<INewWorkSheetViewRecordListPresenter> mPresenterProvider;

  public NewWorkSheetViewRecordListFragment_MembersInjector(
      MembersInjector<LazyBaseNoShdowFragment> supertypeInjector,
      Provider<INewWorkSheetViewRecordListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewWorkSheetViewRecordListFragment instance) {
    // A null instance is rejected with an explicit message before either injector step touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are injected first, so the subclass's own field is always assigned
    // last.
    supertypeInjector.injectMembers(instance);
    // get() is called once per injection; whether each fragment receives a new presenter or a
    // shared one depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewWorkSheetViewRecordListFragment> create(
      MembersInjector<LazyBaseNoShdowFragment> supertypeInjector,
      Provider<INewWorkSheetViewRecordListPresenter> mPresenterProvider) {
    return new NewWorkSheetViewRecordListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
