/*
 * Injects an activity by first running the base-class injector for BaseActivityV2's members and
 * then setting mPresenter from the provider. create is the factory that pairs the two injectors.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectFolderSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectFolderSettingActivity_MembersInjector implements MembersInjector<ProjectFolderSettingActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IProjectFolderSettingPresenter> mPresenterProvider;

  public ProjectFolderSettingActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectFolderSettingPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectFolderSettingActivity instance) {
    // A null instance is rejected before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base members go in first, so the presenter is assigned only after the supertype
    // injection has finished. Each call takes a fresh value from the provider's get().
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectFolderSettingActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectFolderSettingPresenter> mPresenterProvider) {
    return new ProjectFolderSettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
