/*
 * Declares an activity-scoped graph that takes repositories from ApplicationComponent and bindings
 * from ReactNativeModule and ViewDataModule, and that injects AttachmentUploadActivity.
 */
package com.lorbedor.presentation.ui.reactnative.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.module.ReactNativeModule;

import dagger.Component;

/**
 * Bindings marked with this scope live as long as one component instance.
 */
@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules={ReactNativeModule.class, ViewDataModule.class})
public interface ReactNativeComponent {
    // Fills the activity's injectable members from this graph.
    void inject(AttachmentUploadActivity attachmentUploadActivity);
}
