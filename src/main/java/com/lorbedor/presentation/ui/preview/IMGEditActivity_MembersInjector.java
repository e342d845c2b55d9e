/*
 * Dagger member injector for IMGEditActivity. injectMembers first lets the BaseEditImageActivityV2
 * injector fill the inherited fields, then sets mPresenter to whatever mPresenterProvider returns.
 * create only wraps the constructor.
 */
package com.lorbedor.presentation.ui.preview;

import com.lorbedor.presentation.ui.base.BaseEditImageActivityV2;
import com.lorbedor.presentation.ui.preview.presenter.IImgEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMGEditActivity_MembersInjector implements MembersInjector<IMGEditActivity> {
  private final MembersInjector<BaseEditImageActivityV2> supertypeInjector;

  private final Provider<IImgEditPresenter> mPresenterProvider;

  public IMGEditActivity_MembersInjector(
      MembersInjector<BaseEditImageActivityV2> supertypeInjector,
      Provider<IImgEditPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(IMGEditActivity instance) {
    // A null instance fails with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, so they are already set when mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<IMGEditActivity> create(
      MembersInjector<BaseEditImageActivityV2> supertypeInjector,
      Provider<IImgEditPresenter> mPresenterProvider) {
    return new IMGEditActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
