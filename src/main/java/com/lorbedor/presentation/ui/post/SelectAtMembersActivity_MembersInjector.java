/*
 * Fills a SelectAtMembersActivity's injected fields. injectMembers rejects a null instance, then
 * runs the BaseActivityV2 injector first so inherited fields are set, then assigns mPresenter from
 * the provider. create() is a static factory that takes the same two collaborators as the
 * constructor.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectAtMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAtMembersActivity_MembersInjector implements MembersInjector<SelectAtMembersActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ISelectAtMemberPresenter> mPresenterProvider;

  public SelectAtMembersActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectAtMemberPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectAtMembersActivity instance) {
    // Fails fast with a NullPointerException rather than handing null on to the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectAtMembersActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectAtMemberPresenter> mPresenterProvider) {
    return new SelectAtMembersActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
