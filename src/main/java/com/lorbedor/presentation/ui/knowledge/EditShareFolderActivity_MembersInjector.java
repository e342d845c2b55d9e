/*
 * Injects an EditShareFolderActivity: base-class members first through the supertype injector,
 * then mPresenter from its provider. create is a static factory taking the same two dependencies.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.knowledge.presenter.IEditShareFolderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditShareFolderActivity_MembersInjector
    implements MembersInjector<EditShareFolderActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IEditShareFolderPresenter> mPresenterProvider;

  public EditShareFolderActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IEditShareFolderPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(EditShareFolderActivity instance) {
    // A null instance is rejected before any injection starts, so no partial injection can happen.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again, so whether screens share a presenter depends on how
    // that provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<EditShareFolderActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IEditShareFolderPresenter> mPresenterProvider) {
    return new EditShareFolderActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
