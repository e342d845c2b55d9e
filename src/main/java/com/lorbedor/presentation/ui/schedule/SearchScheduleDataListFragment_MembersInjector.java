/*
 * Fills the fragment's injected state: it first runs the BaseFragmentV2 injector on the same
 * instance, then sets mPresenter from its provider. create is a static factory that calls the
 * constructor.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchScheduleDataListFragment_MembersInjector implements MembersInjector<SearchScheduleDataListFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<IScheduleSearchPresenter> mPresenterProvider;

  public SearchScheduleDataListFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IScheduleSearchPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SearchScheduleDataListFragment instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first so base-class fields are set before this class's own; get is called
    // on every injection, and whether a new presenter results depends on the provider.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SearchScheduleDataListFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IScheduleSearchPresenter> mPresenterProvider) {
    return new SearchScheduleDataListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
