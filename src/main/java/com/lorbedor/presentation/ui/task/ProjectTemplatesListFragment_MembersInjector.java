/*
 * Fills the injected fields of a ProjectTemplatesListFragment. injectMembers rejects a null
 * instance, runs the BaseFragmentV2 injector first so the base class fields are set, and then
 * assigns mPresenter from the provider; create is a static factory taking the same two
 * dependencies.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectTemplateListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectTemplatesListFragment_MembersInjector implements MembersInjector<ProjectTemplatesListFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<IProjectTemplateListPresenter> mPresenterProvider;

  public ProjectTemplatesListFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IProjectTemplateListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectTemplatesListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Provider.get is called on every injection, so each injectMembers call reassigns the
    // presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectTemplatesListFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IProjectTemplateListPresenter> mPresenterProvider) {  
      return new ProjectTemplatesListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
