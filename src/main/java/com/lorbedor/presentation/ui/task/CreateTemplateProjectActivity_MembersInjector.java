/*
 * Injects CreateTemplateProjectActivity: the BaseActivityV2 injector first fills the inherited
 * members, then mPresenter is taken from the provider.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ICreateTemplateProjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateTemplateProjectActivity_MembersInjector implements MembersInjector<CreateTemplateProjectActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<ICreateTemplateProjectPresenter> mPresenterProvider;

  public CreateTemplateProjectActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICreateTemplateProjectPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CreateTemplateProjectActivity instance) {
    // A null instance fails at once, before the supertype injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are set first, so they are in place before mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection; whether it returns a new presenter depends on how
    // that provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CreateTemplateProjectActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICreateTemplateProjectPresenter> mPresenterProvider) {
    return new CreateTemplateProjectActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
