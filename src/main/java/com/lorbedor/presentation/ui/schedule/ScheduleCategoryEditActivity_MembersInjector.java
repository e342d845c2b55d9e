/*
 * Sets ScheduleCategoryEditActivity's injected members. It first delegates to the BaseActivityV2
 * injector so inherited fields are filled, then assigns mCategoryEditPresenter from its provider.
 * create is a static factory that builds the injector from those two dependencies.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategoryEditPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ScheduleCategoryEditActivity_MembersInjector implements MembersInjector<ScheduleCategoryEditActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IScheduleCategoryEditPresenter> mCategoryEditPresenterProvider;

  public ScheduleCategoryEditActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IScheduleCategoryEditPresenter> mCategoryEditPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mCategoryEditPresenterProvider = mCategoryEditPresenterProvider;
  }

  @Override
  public void injectMembers(ScheduleCategoryEditActivity instance) {
    // A null instance fails immediately with a NullPointerException carrying this message, before
    // any field is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Superclass members are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection; whether repeated calls return the same presenter
    // depends on the provider's scope.
    instance.mCategoryEditPresenter = mCategoryEditPresenterProvider.get();
  }

  public static MembersInjector<ScheduleCategoryEditActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IScheduleCategoryEditPresenter> mCategoryEditPresenterProvider) {
    return new ScheduleCategoryEditActivity_MembersInjector(supertypeInjector, mCategoryEditPresenterProvider);
  }
}
