/*
 * Declares the per-activity component that takes presenter and view data bindings from its two
 * modules and the data layer from ApplicationComponent, then injects FirstActivity.
 */
package com.lorbedor.sso.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.sso.FirstActivity;
import com.lorbedor.sso.module.SSOModule;

import dagger.Component;

@PerActivity
@Component(
        modules = {
                ViewDataModule.class,
                SSOModule.class
        },
        dependencies = {ApplicationComponent.class}
)
public interface SSOComponent {
    void inject(FirstActivity ssoAccountActivity);
}
