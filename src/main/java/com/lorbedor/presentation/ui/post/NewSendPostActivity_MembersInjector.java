/*
 * Fills NewSendPostActivity's injected members. injectMembers rejects a null instance, runs the
 * BaseActivityV2 injector first so the inherited members are set, and then assigns
 * mSendPostPresenter. create is a static factory taking the same two collaborators as the
 * constructor.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.post.ipresenter.ISendPostPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewSendPostActivity_MembersInjector implements MembersInjector<NewSendPostActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<ISendPostPresenter> mSendPostPresenterProvider;

  public NewSendPostActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISendPostPresenter> mSendPostPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mSendPostPresenterProvider = mSendPostPresenterProvider;
  }

  @Override
  public void injectMembers(NewSendPostActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get() once per injection; whether that returns a new or shared presenter depends on
    // the provider's scope.
    instance.mSendPostPresenter = mSendPostPresenterProvider.get();
  }

  public static MembersInjector<NewSendPostActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISendPostPresenter> mSendPostPresenterProvider) {
    return new NewSendPostActivity_MembersInjector(supertypeInjector, mSendPostPresenterProvider);

  }
}
