/*
 * Fills the injected fields of FolderMemberActivity. It first injects everything BaseActivityV2
 * declares, through the supertype injector, then sets mPresenter from its provider. Whether that
 * is a new presenter instance or a shared one depends on how the provider is scoped.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.knowledge.presenter.IFolderMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FolderMemberActivity_MembersInjector implements MembersInjector<FolderMemberActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IFolderMemberPresenter> mPresenterProvider;

  public FolderMemberActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IFolderMemberPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(FolderMemberActivity instance) {
    // Rejects a null target up front, before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before the activity's own, so base-class members are ready
    // first.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<FolderMemberActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IFolderMemberPresenter> mPresenterProvider) {
    return new FolderMemberActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
