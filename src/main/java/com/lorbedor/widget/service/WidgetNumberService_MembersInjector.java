/*
 * Fills the injected field of WidgetNumberService. injectMembers first lets the base-class
 * injector fill the BaseJobIntentService members, then assigns mWidgetDataLoadPatch from its
 * provider; create builds the injector from those two dependencies.
 */
package com.lorbedor.widget.service;

import com.lorbedor.domain.interactor.passport.WidgetDataLoadPatch;
import com.lorbedor.presentation.service.common.BaseJobIntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetNumberService_MembersInjector implements MembersInjector<WidgetNumberService> {
  private final MembersInjector<BaseJobIntentService> supertypeInjector;

  private final Provider<WidgetDataLoadPatch> mWidgetDataLoadPatchProvider;

  public WidgetNumberService_MembersInjector(
      MembersInjector<BaseJobIntentService> supertypeInjector,
      Provider<WidgetDataLoadPatch> mWidgetDataLoadPatchProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mWidgetDataLoadPatchProvider = mWidgetDataLoadPatchProvider;
  }

  @Override
  public void injectMembers(WidgetNumberService instance) {
    // A null instance fails at once, before either injector step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each injection, so each service instance gets whatever the
    // provider's scope hands out.
    instance.mWidgetDataLoadPatch = mWidgetDataLoadPatchProvider.get();
  }

  public static MembersInjector<WidgetNumberService> create(
      MembersInjector<BaseJobIntentService> supertypeInjector,
      Provider<WidgetDataLoadPatch> mWidgetDataLoadPatchProvider) {
    return new WidgetNumberService_MembersInjector(supertypeInjector, mWidgetDataLoadPatchProvider);
  }
}
