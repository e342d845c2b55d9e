/*
 * Dagger member injector for NewAddProjectActivity: it runs the BaseActivityV2 supertype injector
 * first, then sets mPresenter from the provider.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.INewAddProjectPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class NewAddProjectActivity_MembersInjector implements MembersInjector<NewAddProjectActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<INewAddProjectPresenter> mPresenterProvider;

  public NewAddProjectActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<INewAddProjectPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewAddProjectActivity instance) {
    // A null activity fails here with a NullPointerException before anything is injected.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Base-class fields are injected before the presenter, so they are ready when mPresenter is
    // set.
    supertypeInjector.injectMembers(instance);
    // get() runs once per injection; whether the presenter is shared or new depends on the
    // provider's binding.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewAddProjectActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<INewAddProjectPresenter> mPresenterProvider) {
    return new NewAddProjectActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
