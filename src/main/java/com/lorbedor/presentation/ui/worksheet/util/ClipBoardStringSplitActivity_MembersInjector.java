/*
 * Fills the activity's injected members. It injects the base class's members first through
 * supertypeInjector, then sets mPresenter from its provider. create is the factory that assembles
 * it from those two dependencies.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IClipBoardStringSplitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClipBoardStringSplitActivity_MembersInjector implements MembersInjector<ClipBoardStringSplitActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IClipBoardStringSplitPresenter> mPresenterProvider;

  public ClipBoardStringSplitActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IClipBoardStringSplitPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;

    this.mPresenterProvider = mPresenterProvider;

  }

  @Override
  public void injectMembers(ClipBoardStringSplitActivity instance) {
    // A null instance fails at once with a clear message, before any injection work starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);

    // get() is called on every injection; whether it returns a shared or a fresh presenter depends
    // on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();

  }

  public static MembersInjector<ClipBoardStringSplitActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IClipBoardStringSplitPresenter> mPresenterProvider) {
    return new ClipBoardStringSplitActivity_MembersInjector(
        supertypeInjector,
        mPresenterProvider);
  }
}
