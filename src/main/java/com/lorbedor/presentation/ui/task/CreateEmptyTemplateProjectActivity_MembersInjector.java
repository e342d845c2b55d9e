/*
 * Fills the injectable fields of the activity. It first runs the supertype injector for everything
 * BaseActivityV2 declares, then sets mPresenter from its provider. create is the factory that
 * builds one from both sources.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ICreateTemplateProjectPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class CreateEmptyTemplateProjectActivity_MembersInjector implements MembersInjector<CreateEmptyTemplateProjectActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ICreateTemplateProjectPresenter> mPresenterProvider;

  public CreateEmptyTemplateProjectActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICreateTemplateProjectPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CreateEmptyTemplateProjectActivity instance) {
    // A null instance fails at once with this message, before any field is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Superclass members are injected first, so base fields are set before the presenter.
    supertypeInjector.injectMembers(instance);
    // A presenter is requested from the provider on each injection; whether instances are shared
    // depends on the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CreateEmptyTemplateProjectActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICreateTemplateProjectPresenter> mPresenterProvider) {
    return new CreateEmptyTemplateProjectActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
