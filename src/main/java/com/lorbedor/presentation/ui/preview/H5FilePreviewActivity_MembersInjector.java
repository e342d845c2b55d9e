package com.lorbedor.presentation.ui.preview;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.preview.presenter.IH5FilePreviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects an H5FilePreviewActivity: base-class members come first, then its own presenter field.
 */
public final class H5FilePreviewActivity_MembersInjector implements MembersInjector<H5FilePreviewActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IH5FilePreviewPresenter> mPresenterProvider;

  public H5FilePreviewActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IH5FilePreviewPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(H5FilePreviewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are filled before the presenter, so anything the supertype injector sets is in
    // place by the time mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again; the scope of that binding decides whether instances are
    // shared.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<H5FilePreviewActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IH5FilePreviewPresenter> mPresenterProvider) {
    return new H5FilePreviewActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
