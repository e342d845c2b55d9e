/*
 * Declares the Dagger component that injects AmbassadorActivity within a per-activity scope.
 * App-wide bindings such as the ambassador repository come from ApplicationComponent, while
 * AmbassadorModule and ViewDataModule supply the presenter and its view data.
 */
package com.lorbedor.presentation.ui.share.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.share.AmbassadorActivity;
import com.lorbedor.presentation.ui.share.module.AmbassadorModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {AmbassadorModule.class,
                ViewDataModule.class})
public interface AmbassadorModuleComponent {
    void inject(AmbassadorActivity activity);
}
