/*
 * Fills in a ProjectFilterTagFragment's injected members. It first runs the supertype injector for
 * everything BaseFragmentV2 declares, then sets mPresenter from its provider. create wraps the two
 * dependencies in a new injector.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilterTagPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectFilterTagFragment_MembersInjector implements MembersInjector<ProjectFilterTagFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<ITaskFilterTagPresenter> mPresenterProvider;

  public ProjectFilterTagFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ITaskFilterTagPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectFilterTagFragment instance) {
    // A null instance is rejected at once, before the supertype injector can touch it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Runs after the supertype step and asks the provider again on each injection, so whether
    // fragments share a presenter depends on how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectFilterTagFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ITaskFilterTagPresenter> mPresenterProvider) {
    return new ProjectFilterTagFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
