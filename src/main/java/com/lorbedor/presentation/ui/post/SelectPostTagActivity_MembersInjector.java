/*
 * Fills SelectPostTagActivity's injected fields. It runs the injector for BaseActivityV2's members
 * first, then sets mSelectPostTagPresenter from its provider. create builds the injector from
 * those two pieces.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostTagPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPostTagActivity_MembersInjector implements MembersInjector<SelectPostTagActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<ISelectPostTagPresenter> mSelectPostTagPresenterProvider;

  public SelectPostTagActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISelectPostTagPresenter> mSelectPostTagPresenterProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.mSelectPostTagPresenterProvider = mSelectPostTagPresenterProvider;
  }

  @Override
  public void injectMembers(SelectPostTagActivity instance) {  
    // A null instance is rejected before any injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled first, then the presenter. Each call takes a fresh get() from
    // the provider, and the provider's scoping decides whether every activity shares one
    // presenter.
    supertypeInjector.injectMembers(instance);
    instance.mSelectPostTagPresenter = mSelectPostTagPresenterProvider.get();
  }

  public static MembersInjector<SelectPostTagActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISelectPostTagPresenter> mSelectPostTagPresenterProvider) {  
      return new SelectPostTagActivity_MembersInjector(supertypeInjector, mSelectPostTagPresenterProvider);
  }
}
