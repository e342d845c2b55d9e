/*
 * Fills the activity's injected fields for Dagger. injectMembers first runs the injector for the
 * base activity type, then sets mPresenter, taking one value from the provider per call. create is
 * a static factory that takes the same two dependencies as the constructor.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.INewProjectBoardSettingPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class NewProjectBoardSettingActivity_MembersInjector implements MembersInjector<NewProjectBoardSettingActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<INewProjectBoardSettingPresenter> mPresenterProvider;

  public NewProjectBoardSettingActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<INewProjectBoardSettingPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewProjectBoardSettingActivity instance) {
    // A null activity fails here with a NullPointerException carrying this message, before either
    // injection step runs.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewProjectBoardSettingActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<INewProjectBoardSettingPresenter> mPresenterProvider) {
    return new NewProjectBoardSettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
