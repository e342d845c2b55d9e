/*
 * Fills the injected fields of a ProjectFileFragment. The superclass injector runs first for the
 * BaseLoadMoreFragment<ProjectFileVM> fields, and then mPresenter is taken from its provider;
 * create is a static factory that takes the same two dependencies.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.task.vm.ProjectFileVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectFileFragment_MembersInjector
    implements MembersInjector<ProjectFileFragment> {
  private final MembersInjector<BaseLoadMoreFragment<ProjectFileVM>> supertypeInjector;

  private final Provider<IProjectFilePresenter> mPresenterProvider;

  public ProjectFileFragment_MembersInjector(
      MembersInjector<BaseLoadMoreFragment<ProjectFileVM>> supertypeInjector,
      Provider<IProjectFilePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectFileFragment instance) {
    if (instance == null) {
      // A null instance fails at once, before either injector is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection finishes before the subclass field is assigned.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again; whether it hands back a new presenter or a shared one
    // depends on how that provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectFileFragment> create(
      MembersInjector<BaseLoadMoreFragment<ProjectFileVM>> supertypeInjector,
      Provider<IProjectFilePresenter> mPresenterProvider) {
    return new ProjectFileFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
