/*
 * Fills the injected fields of an ImageAlbumActivity for Dagger. injectMembers first lets the
 * BaseActivityV2 injector fill the inherited members, then assigns mPresenter from its provider.
 * create is a static factory that wires both collaborators into a new injector.
 */
package com.lorbedor.presentation.ui.preview;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.preview.presenter.IImageAlbumPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageAlbumActivity_MembersInjector implements MembersInjector<ImageAlbumActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IImageAlbumPresenter> mPresenterProvider;

  public ImageAlbumActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IImageAlbumPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ImageAlbumActivity instance) {
    // A null target is rejected before either injector or provider is used, so no presenter is
    // obtained for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class injection runs first, so inherited members are in place before the subclass
    // field is assigned.
    supertypeInjector.injectMembers(instance);
    // The provider's binding decides whether each call yields a shared or a fresh presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ImageAlbumActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IImageAlbumPresenter> mPresenterProvider) {
    return new ImageAlbumActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
