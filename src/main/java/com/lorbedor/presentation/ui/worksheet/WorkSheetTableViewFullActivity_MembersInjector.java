/*
 * Fills the injectable fields of WorkSheetTableViewFullActivity. injectMembers runs the
 * BaseActivityNoShadowV2 injector on the same instance first, then assigns mPresenter from its
 * Provider; create() is a static factory that builds the same object as the constructor.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetTableFullPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WorkSheetTableViewFullActivity_MembersInjector implements MembersInjector<WorkSheetTableViewFullActivity> {
  private final MembersInjector<BaseActivityNoShadowV2> supertypeInjector;

  private final Provider<IWorkSheetTableFullPresenter> mPresenterProvider;

  public WorkSheetTableViewFullActivity_MembersInjector(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<IWorkSheetTableFullPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetTableViewFullActivity instance) {
    // A null instance fails here with a NullPointerException carrying this message, before any
    // field is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The base-class fields are injected before mPresenter, so they are set by the time the
    // presenter is assigned.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection; whether it returns a new or a shared presenter
    // depends on how it is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetTableViewFullActivity> create(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<IWorkSheetTableFullPresenter> mPresenterProvider) {
    return new WorkSheetTableViewFullActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
