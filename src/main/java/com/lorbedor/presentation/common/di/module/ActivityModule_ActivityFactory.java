/*
 * Dagger factory that asks an ActivityModule for its Activity on every get() call. It throws
 * NullPointerException on a null result, because the binding is not marked @Nullable.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Activity;

import dagger.internal.Factory;

public final class ActivityModule_ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    Activity provided = module.activity();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityModule_ActivityFactory(module);
  }
}
