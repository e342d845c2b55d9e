/*
 * Dagger member injector for Camera2RecordActivity: injectMembers first runs the BaseActivityV2
 * injector on the instance, then sets mPresenter from the presenter provider.
 */
package com.lorbedor.presentation.ui.camera2;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.camera2.presenter.ICamera2RecordPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class Camera2RecordActivity_MembersInjector implements MembersInjector<Camera2RecordActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<ICamera2RecordPresenter> mPresenterProvider;

  public Camera2RecordActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICamera2RecordPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(Camera2RecordActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Superclass members are injected before the activity's own field, so BaseActivityV2
    // dependencies exist when the presenter is assigned.
    supertypeInjector.injectMembers(instance);
    // Calls get() on each injection; whether this yields a new or a shared presenter depends on
    // the provider's binding scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<Camera2RecordActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICamera2RecordPresenter> mPresenterProvider) {
    return new Camera2RecordActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
