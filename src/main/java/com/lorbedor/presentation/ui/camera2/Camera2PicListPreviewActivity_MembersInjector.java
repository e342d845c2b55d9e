/*
 * Injects the dependencies of a Camera2PicListPreviewActivity. The BaseActivityV2 injector fills
 * the inherited fields first, then the presenter is taken from its Provider. create() builds an
 * injector from these two dependencies.
 */
package com.lorbedor.presentation.ui.camera2;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.camera2.presenter.ICamera2PicListPreviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Camera2PicListPreviewActivity_MembersInjector
    implements MembersInjector<Camera2PicListPreviewActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<ICamera2PicListPreviewPresenter> mPresenterProvider;

  public Camera2PicListPreviewActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICamera2PicListPreviewPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(Camera2PicListPreviewActivity instance) {
    // A null instance fails at once, before either dependency is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injection, so each call assigns whatever the provider
    // yields at that moment.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<Camera2PicListPreviewActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICamera2PicListPreviewPresenter> mPresenterProvider) {
    return new Camera2PicListPreviewActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
