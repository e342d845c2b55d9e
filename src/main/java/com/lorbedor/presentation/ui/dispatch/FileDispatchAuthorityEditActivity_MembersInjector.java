/*
 * Dagger members injector for FileDispatchAuthorityEditActivity: injectMembers runs the
 * BaseActivityV2 injector and then sets mPresenter from its provider, making one get() call per
 * injection.
 */
package com.lorbedor.presentation.ui.dispatch;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchAuthorityEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileDispatchAuthorityEditActivity_MembersInjector
    implements MembersInjector<FileDispatchAuthorityEditActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IFileDispatchAuthorityEditPresenter> mPresenterProvider;

  public FileDispatchAuthorityEditActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IFileDispatchAuthorityEditPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(FileDispatchAuthorityEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so base-class fields are injected before the presenter; a null
    // instance is rejected above before either step.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that wraps the constructor with the same two arguments.
   */
  public static MembersInjector<FileDispatchAuthorityEditActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IFileDispatchAuthorityEditPresenter> mPresenterProvider) {
    return new FileDispatchAuthorityEditActivity_MembersInjector(
        supertypeInjector, mPresenterProvider);
  }
}
