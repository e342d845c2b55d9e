/*
 * Fills CreateProjectActivity's injected presenter field for Dagger. injectMembers rejects a null
 * activity, lets the BaseActivityV2 injector fill the inherited fields, and then sets mPresenter
 * from the provider. Each call gets whatever instance that provider returns.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ICreateProjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateProjectActivity_MembersInjector implements MembersInjector<CreateProjectActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<ICreateProjectPresenter> mPresenterProvider;

  public CreateProjectActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICreateProjectPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CreateProjectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Runs after the supertype injection, so the base fields are set before the presenter is
    // assigned.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CreateProjectActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICreateProjectPresenter> mPresenterProvider) {
    return new CreateProjectActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
