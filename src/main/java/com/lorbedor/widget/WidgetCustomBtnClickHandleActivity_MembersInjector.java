/*
 * Dagger member injector for WidgetCustomBtnClickHandleActivity. It first injects the
 * BaseActivityV2 members through supertypeInjector, then sets mPresenter from its provider.
 */
package com.lorbedor.widget;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.widget.presenter.IWidgetCustomBtnClickPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class WidgetCustomBtnClickHandleActivity_MembersInjector implements MembersInjector<WidgetCustomBtnClickHandleActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IWidgetCustomBtnClickPresenter> mPresenterProvider;

  public WidgetCustomBtnClickHandleActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWidgetCustomBtnClickPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WidgetCustomBtnClickHandleActivity instance) {
    // A null instance throws NullPointerException with this message before anything is injected.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, and whether that gives a new presenter depends on the
    // binding's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WidgetCustomBtnClickHandleActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWidgetCustomBtnClickPresenter> mPresenterProvider) {
    return new WidgetCustomBtnClickHandleActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
