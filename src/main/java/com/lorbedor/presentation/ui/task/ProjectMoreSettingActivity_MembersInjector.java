/*
 * Fills the injected fields of a ProjectMoreSettingActivity. It first runs the BaseActivityV2
 * injector on the instance, then assigns mPresenter from the presenter Provider; create() pairs
 * the two sources.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectMoreSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectMoreSettingActivity_MembersInjector implements MembersInjector<ProjectMoreSettingActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IProjectMoreSettingPresenter> mPresenterProvider;

  public ProjectMoreSettingActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectMoreSettingPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectMoreSettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass field, so the base class's members are in
    // place before mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    // get() is called on each injection, so each activity receives whatever instance the provider
    // hands out at that moment.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectMoreSettingActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectMoreSettingPresenter> mPresenterProvider) {
    return new ProjectMoreSettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
