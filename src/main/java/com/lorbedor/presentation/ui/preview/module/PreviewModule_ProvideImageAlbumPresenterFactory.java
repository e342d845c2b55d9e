/*
 * Produces IImageAlbumPresenter instances by calling PreviewModule.provideImageAlbumPresenter,
 * which needs no other dependencies.
 */
package com.lorbedor.presentation.ui.preview.module;

import com.lorbedor.presentation.ui.preview.presenter.IImageAlbumPresenter;

import dagger.internal.Factory;

public final class PreviewModule_ProvideImageAlbumPresenterFactory implements Factory<IImageAlbumPresenter> {
  private final PreviewModule module;

  public PreviewModule_ProvideImageAlbumPresenterFactory(PreviewModule module) {
    this.module = module;
  }

  @Override
  public IImageAlbumPresenter get() {
    // No result is kept, so each call asks the module for a new presenter.
    IImageAlbumPresenter provided = module.provideImageAlbumPresenter();
    // A null from the module fails here as a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IImageAlbumPresenter> create(PreviewModule module) {
    return new PreviewModule_ProvideImageAlbumPresenterFactory(module);
  }
}
