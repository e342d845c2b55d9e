/*
 * Fills the injected fields of SubordinateTaskActivity. It delegates first to the BaseActivityV2
 * injector so inherited fields are set, then assigns mPresenter from its provider, which is asked
 * again on every injectMembers call; create is a plain factory for the constructor.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ISubordinatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubordinateTaskActivity_MembersInjector implements MembersInjector<SubordinateTaskActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ISubordinatePresenter> mPresenterProvider;

  public SubordinateTaskActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISubordinatePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SubordinateTaskActivity instance) {
    // Fails fast on null, before any delegate or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection runs before the presenter is assigned, so inherited fields are already
    // set when mPresenter is.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SubordinateTaskActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISubordinatePresenter> mPresenterProvider) {
    return new SubordinateTaskActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
