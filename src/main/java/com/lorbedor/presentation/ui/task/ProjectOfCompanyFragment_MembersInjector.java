/*
 * Fills the injected fields of a ProjectOfCompanyFragment: the base-class members first through
 * the supertype injector, then mPresenter from its Provider. create is a static factory that takes
 * the same two inputs as the constructor.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectOfCompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectOfCompanyFragment_MembersInjector implements MembersInjector<ProjectOfCompanyFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<IProjectOfCompanyPresenter> mPresenterProvider;

  public ProjectOfCompanyFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IProjectOfCompanyPresenter> mPresenterProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectOfCompanyFragment instance) {  
    // A null instance fails at once with a NullPointerException, before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called again on every injection; whether the presenter is shared depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectOfCompanyFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IProjectOfCompanyPresenter> mPresenterProvider) {  
      return new ProjectOfCompanyFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
