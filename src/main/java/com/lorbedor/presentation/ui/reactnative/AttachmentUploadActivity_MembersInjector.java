/*
 * Fills the injectable members of an AttachmentUploadActivity through Dagger's MembersInjector
 * contract. It first hands the instance to the supertype injector for BaseActivityV2's members,
 * then sets mPresenter from its provider. create builds an injector from those two dependencies.
 */
package com.lorbedor.presentation.ui.reactnative;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.reactnative.presenter.IAttachmentUploadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttachmentUploadActivity_MembersInjector
    implements MembersInjector<AttachmentUploadActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IAttachmentUploadPresenter> mPresenterProvider;

  public AttachmentUploadActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IAttachmentUploadPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AttachmentUploadActivity instance) {
    // A null instance is rejected before either step runs, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the subclass field, so anything BaseActivityV2
    // receives is already set when mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again; whether it hands back a fresh or shared presenter depends
    // on the provider. The direct assignment requires mPresenter to be visible within this
    // package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AttachmentUploadActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IAttachmentUploadPresenter> mPresenterProvider) {
    return new AttachmentUploadActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
