/*
 * Fills the injected fields of an ImagePreviewActivity for Dagger. injectMembers hands the
 * instance to the BaseActivityV2 injector for inherited members, then sets mPresenter from the
 * presenter provider. create is a static factory that builds an injector from those two
 * collaborators.
 */
package com.lorbedor.presentation.ui.preview;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.preview.presenter.IImagePreviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImagePreviewActivity_MembersInjector implements MembersInjector<ImagePreviewActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IImagePreviewPresenter> mPresenterProvider;

  public ImagePreviewActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IImagePreviewPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ImagePreviewActivity instance) {
    // Null is refused up front, before any injection or provider call happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled first, so the base part is complete when mPresenter is
    // assigned.
    supertypeInjector.injectMembers(instance);
    // Whether the presenter is shared or new on each call depends on the provider's binding.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ImagePreviewActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IImagePreviewPresenter> mPresenterProvider) {
    return new ImagePreviewActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
