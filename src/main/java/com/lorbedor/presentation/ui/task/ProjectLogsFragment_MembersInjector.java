/*
 * Fills the injected members of ProjectLogsFragment for Dagger. injectMembers first hands the
 * instance to the BaseFragmentV2 injector so inherited members are set. It then stores a presenter
 * taken from mPresenterProvider in mPresenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectLogsFragmentPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ProjectLogsFragment_MembersInjector implements MembersInjector<ProjectLogsFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<IProjectLogsFragmentPresenter> mPresenterProvider;

  public ProjectLogsFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IProjectLogsFragmentPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectLogsFragment instance) {
    // A null instance fails here with a NullPointerException carrying this message, before either
    // injector step runs.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider anew; whether the fragment gets a shared or a new presenter
    // depends on that provider's binding.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectLogsFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IProjectLogsFragmentPresenter> mPresenterProvider) {
    return new ProjectLogsFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
