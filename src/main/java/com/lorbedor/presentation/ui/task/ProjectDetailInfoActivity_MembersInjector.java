/*
 * Fills a ProjectDetailInfoActivity's injected members, first everything the base activity
 * declares through the supertype injector and then its presenter from the provider. create builds
 * an injector from those two collaborators.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectDetailInfoPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ProjectDetailInfoActivity_MembersInjector implements MembersInjector<ProjectDetailInfoActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IProjectDetailInfoPresenter> mPresenterProvider;

  public ProjectDetailInfoActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectDetailInfoPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectDetailInfoActivity instance) {
    // A null instance fails here with this message before anything is injected.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The base class's members go in first, so they are already set when the presenter field is
    // assigned.
    supertypeInjector.injectMembers(instance);
    // The provider is called once for each injection; whether it returns a shared or a new
    // presenter depends on how it is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectDetailInfoActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectDetailInfoPresenter> mPresenterProvider) {
    return new ProjectDetailInfoActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
