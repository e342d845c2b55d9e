/*
 * Fills the injected fields of a ColleagueTaskListActivity: the StarTaskListActivity injector runs
 * first for inherited fields, then mPresenter receives a presenter from its provider. A null
 * instance throws NullPointerException before anything is injected, and create() just builds the
 * injector from both collaborators.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.IColleagueTaskListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ColleagueTaskListActivity_MembersInjector implements MembersInjector<ColleagueTaskListActivity> {
  private final MembersInjector<StarTaskListActivity> supertypeInjector;

  private final Provider<IColleagueTaskListPresenter> mPresenterProvider;

  public ColleagueTaskListActivity_MembersInjector(
      MembersInjector<StarTaskListActivity> supertypeInjector,
      Provider<IColleagueTaskListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ColleagueTaskListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injectMembers call takes its own get() from the provider; whether that yields a new
    // presenter depends on the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ColleagueTaskListActivity> create(
      MembersInjector<StarTaskListActivity> supertypeInjector,
      Provider<IColleagueTaskListPresenter> mPresenterProvider) {
    return new ColleagueTaskListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
