/*
 * Fills FileDispatchShareActivity's injected members. It first lets the base activity's injector
 * fill inherited members, then sets mPresenter from the presenter provider. create pairs the two
 * injectors into a new instance.
 */
package com.lorbedor.presentation.ui.dispatch;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileDispatchShareActivity_MembersInjector implements MembersInjector<FileDispatchShareActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IFileDispatchSharePresenter> mPresenterProvider;

  public FileDispatchShareActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IFileDispatchSharePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(FileDispatchShareActivity instance) {
    // A null instance is rejected with NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called on every injection, so whether two activities share a presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<FileDispatchShareActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IFileDispatchSharePresenter> mPresenterProvider) {
    return new FileDispatchShareActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
