/*
 * Fills LinkFileActivity's injected fields. It rejects a null instance, runs the injector for
 * BaseActivityV2's members first, and then sets mPresenter from its provider. create is a static
 * factory that does the same as the constructor.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ILinkFilePresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class LinkFileActivity_MembersInjector implements MembersInjector<LinkFileActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ILinkFilePresenter> mPresenterProvider;

  public LinkFileActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ILinkFilePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(LinkFileActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // get() is called on every injectMembers call; whether the same presenter comes back depends
    // on how the provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<LinkFileActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ILinkFilePresenter> mPresenterProvider) {
    return new LinkFileActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
