/*
 * Declares the @PerActivity injector for LoginActivity, RouterActivity,
 * PrivateDeploySettingActivity, WelcomeActivity and PrivateApiHistoryActivity. It draws on
 * ApplicationComponent and on ActivityModule, LoginModule and ViewDataModule. By extending
 * ActivityComponent, it serves that interface's members from this same graph.
 */
package com.lorbedor.presentation.ui.login.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ActivityComponent;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.module.ActivityModule;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.PrivateApiHistoryActivity;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivity;
import com.lorbedor.presentation.ui.login.RouterActivity;
import com.lorbedor.presentation.ui.login.WelcomeActivity;
import com.lorbedor.presentation.ui.login.module.LoginModule;

import dagger.Component;

/**
 * Scoped bindings are cached for a single component instance, so they live only as long as the
 * caller keeps the component.
 */
@PerActivity
@Component(dependencies = {
        ApplicationComponent.class
}, modules = {
        ActivityModule.class,
        LoginModule.class,
        ViewDataModule.class
})
public interface LoginComponent extends ActivityComponent {

    void inject(LoginActivity loginActivity);

    void inject(RouterActivity routerActivity);

    void inject(PrivateDeploySettingActivity privateDeploySettingActivity);

    void inject(WelcomeActivity welcomeActivity);

    void inject(PrivateApiHistoryActivity privateApiHistoryActivity);
}
