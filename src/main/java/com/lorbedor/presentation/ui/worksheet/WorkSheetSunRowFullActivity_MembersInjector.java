/*
 * Fills the injectable fields of WorkSheetSunRowFullActivity. injectMembers first runs the
 * BaseActivityNoShadowV2 injector on the same instance, then sets mPresenter from its Provider;
 * create() builds the same object as the constructor.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSunRowFullPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WorkSheetSunRowFullActivity_MembersInjector implements MembersInjector<WorkSheetSunRowFullActivity> {
  private final MembersInjector<BaseActivityNoShadowV2> supertypeInjector;

  private final Provider<IWorkSheetSunRowFullPresenter> mPresenterProvider;

  public WorkSheetSunRowFullActivity_MembersInjector(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<IWorkSheetSunRowFullPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetSunRowFullActivity instance) {
    // A null instance fails here with a NullPointerException carrying this message, before either
    // injector touches it.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Base-class fields are injected first, so they are already set when mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection; whether this yields a new or a shared presenter depends
    // on how the provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetSunRowFullActivity> create(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<IWorkSheetSunRowFullPresenter> mPresenterProvider) {
    return new WorkSheetSunRowFullActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
