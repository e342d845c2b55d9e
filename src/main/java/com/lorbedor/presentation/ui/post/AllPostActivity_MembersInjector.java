/*
 * Fills the injected fields of AllPostActivity. injectMembers first runs the BaseModuleActivity
 * injector so the inherited fields are set, and then assigns mPresenter from the provider. The
 * provider is asked on every call, so whether activities share a presenter depends on how that
 * provider is scoped.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.post.ipresenter.IAllPostPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class AllPostActivity_MembersInjector implements MembersInjector<AllPostActivity> {
  private final MembersInjector<BaseModuleActivity> supertypeInjector;

  private final Provider<IAllPostPresenter> mPresenterProvider;

  public AllPostActivity_MembersInjector(MembersInjector<BaseModuleActivity> supertypeInjector,
      Provider<IAllPostPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AllPostActivity instance) {
    // A null activity fails here with this message before any injection happens.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Superclass fields are filled before the subclass's own field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AllPostActivity> create(
      MembersInjector<BaseModuleActivity> supertypeInjector,
      Provider<IAllPostPresenter> mPresenterProvider) {
    return new AllPostActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
