/*
 * Dagger members injector for ProjectBoardSettingActivity. It first lets the BaseActivityV2
 * injector fill the inherited members, then assigns the presenter from its provider. create() is a
 * static factory that takes the same two dependencies as the constructor.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectBoardSettingPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ProjectBoardSettingActivity_MembersInjector implements MembersInjector<ProjectBoardSettingActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IProjectBoardSettingPresenter> mPresenterProvider;

  public ProjectBoardSettingActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectBoardSettingPresenter> mPresenterProvider) 
  {
    this.supertypeInjector = supertypeInjector;
    
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectBoardSettingActivity instance) {
    // A null activity fails here with this message, before any injection starts.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Supertype members are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    // Each call takes a fresh value from the provider; whether it is shared depends on the
    // provider's binding.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectBoardSettingActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectBoardSettingPresenter> mPresenterProvider) 
  {
    return new ProjectBoardSettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
