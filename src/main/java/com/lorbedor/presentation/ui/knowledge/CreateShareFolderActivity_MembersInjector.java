/*
 * Dagger injector that fills the folder creation screen's presenter field after the base
 * activity's own members are injected.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.knowledge.presenter.ICreateShareFolderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateShareFolderActivity_MembersInjector implements MembersInjector<CreateShareFolderActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<ICreateShareFolderPresenter> mPresenterProvider;

  public CreateShareFolderActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICreateShareFolderPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CreateShareFolderActivity instance) {
    // Rejects a null target up front instead of failing partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members go first, so BaseActivityV2's fields are set before this class's field;
    // the presenter is fetched from the provider on each call.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that pairs the base injector with the presenter provider.
   */
  public static MembersInjector<CreateShareFolderActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICreateShareFolderPresenter> mPresenterProvider) {
    return new CreateShareFolderActivity_MembersInjector(
        supertypeInjector, mPresenterProvider);
  }
}
