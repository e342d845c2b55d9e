/*
 * A Dagger members injector for the fragment. `injectMembers` first runs the base-class injector
 * on the instance, then assigns `mPresenter` from whatever its provider returns. `create` is a
 * static factory around the constructor.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.ISelectWorkingMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectWorkingMemberFragment_MembersInjector implements MembersInjector<SelectWorkingMemberFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<ISelectWorkingMemberPresenter> mPresenterProvider;

  public SelectWorkingMemberFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectWorkingMemberPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectWorkingMemberFragment instance) {
    // Rejects a null target with a `NullPointerException` before any injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectWorkingMemberFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<ISelectWorkingMemberPresenter> mPresenterProvider) {
    return new SelectWorkingMemberFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
