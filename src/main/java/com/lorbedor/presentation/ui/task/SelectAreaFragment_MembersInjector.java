/*
 * Fills SelectAreaFragment's injected field. injectMembers rejects a null fragment with
 * NullPointerException, runs the BaseFragmentV2 injector first so inherited fields are set, and
 * then stores a presenter from the provider in mPresenter. create is a static shortcut for the
 * constructor.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.ISelectAreaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAreaFragment_MembersInjector implements MembersInjector<SelectAreaFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<ISelectAreaPresenter> mPresenterProvider;

  public SelectAreaFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<ISelectAreaPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectAreaFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called once per injection, so the provider's scope decides whether fragments share
    // a presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectAreaFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<ISelectAreaPresenter> mPresenterProvider) {
    return new SelectAreaFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
