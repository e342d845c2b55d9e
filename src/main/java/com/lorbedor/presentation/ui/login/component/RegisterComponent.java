/*
 * Declares the @PerActivity injector for the registration fragments, country selection and the two
 * guide activities, implemented by DaggerRegisterComponent. It draws repositories and data sources
 * from ApplicationComponent and builds presenters with RegisterModule and ViewDataModule.
 */
package com.lorbedor.presentation.ui.login.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.login.GuideToContactActivity;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivity;
import com.lorbedor.presentation.ui.login.RegisterAccountFragment;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment;
import com.lorbedor.presentation.ui.login.RegisterSetPasswordFragment;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectFragment;
import com.lorbedor.presentation.ui.login.module.RegisterModule;

import dagger.Component;

@PerActivity
@Component(dependencies = {
        ApplicationComponent.class
},modules = {
        RegisterModule.class,
        ViewDataModule.class
})
public interface RegisterComponent {

    void inject(RegisterAccountFragment registerAccountFragment);

    void inject(RegisterIdentifyCodeFragment registerIdentifyCodeFragment);//验证码

    void inject(RegisterSetPasswordFragment registerSetPasswordFragment);//设置密码

    // Country selection is injected from here as well, so it shares this component's
    // RegisterViewData with the registration steps.
    void inject(CountrySelectFragment fragment);

    void inject(GuideToContactActivity guideToContactActivity);

    void inject(GuideToSelectUserKindActivity guideToSelectUserKindActivity);
}
