/*
 * Injects a ProjectCustomConfigActivity in two steps: the supertype injector fills
 * BaseActivityV2's members, then mPresenter receives a presenter from its provider. The base-class
 * fields are therefore set before the subclass field. A null instance throws NullPointerException
 * before either injector runs.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectCustomConfigPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectCustomConfigActivity_MembersInjector implements MembersInjector<ProjectCustomConfigActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IProjectCustomConfigPresenter> mPresenterProvider;

  public ProjectCustomConfigActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectCustomConfigPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectCustomConfigActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A new get() runs on every injection; the provider's scope decides whether separate
    // activities receive the same presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectCustomConfigActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectCustomConfigPresenter> mPresenterProvider) {
    return new ProjectCustomConfigActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
