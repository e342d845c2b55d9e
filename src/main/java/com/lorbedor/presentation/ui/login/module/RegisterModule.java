/*
 * Dagger module for the registration screens, binding six presenter interfaces to their concrete
 * classes with the PerActivity annotation on each. Presenters draw on RegisterViewData,
 * PassportViewData, CurUserViewData and OauthViewData as their constructors need, and the
 * RegisterModule factory classes call these methods and refuse null results.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.login.presenter.CountrySelectPresenter;
import com.lorbedor.presentation.ui.login.presenter.GuideToContactPresenter;
import com.lorbedor.presentation.ui.login.presenter.GuideToSelectUserKindPresenter;
import com.lorbedor.presentation.ui.login.presenter.ICountrySelectPresenter;
import com.lorbedor.presentation.ui.login.presenter.IGuideToContactPresenter;
import com.lorbedor.presentation.ui.login.presenter.IGuideToSelectUserKindPresenter;
import com.lorbedor.presentation.ui.login.presenter.IRegisterAccountPresenter;
import com.lorbedor.presentation.ui.login.presenter.IRegisterIdentifyCodePresenter;
import com.lorbedor.presentation.ui.login.presenter.IRegisterSetPasswordPresenter;
import com.lorbedor.presentation.ui.login.presenter.RegisterAccountPresenter;
import com.lorbedor.presentation.ui.login.presenter.RegisterIdentifyCodePresenter;
import com.lorbedor.presentation.ui.login.presenter.RegisterSetPasswordPresenter;

import dagger.Provides;

@dagger.Module
public class RegisterModule {

    @PerActivity
    @Provides
    IRegisterAccountPresenter provideRegisterAccountPresenter(RegisterViewData loginAccountViewData, PassportViewData passportViewData) {
        return new RegisterAccountPresenter(loginAccountViewData, passportViewData);
    }

    @PerActivity
    @Provides
    IRegisterIdentifyCodePresenter provideRegisterIdentifyCodePresenter(RegisterViewData registerViewData, PassportViewData passportViewData) {
        return new RegisterIdentifyCodePresenter(registerViewData, passportViewData);
    }

    @PerActivity
    @Provides
    IRegisterSetPasswordPresenter provideRegisterSetPasswordPresenter(RegisterViewData registerViewData, CurUserViewData curUserViewData, OauthViewData oauthViewData) {
        return new RegisterSetPasswordPresenter(registerViewData, curUserViewData, oauthViewData);
    }

    @PerActivity
    @Provides
    ICountrySelectPresenter provideCountrySelectPresenter(RegisterViewData registerViewData) {
        return new CountrySelectPresenter(registerViewData);
    }

    @PerActivity
    @Provides
    IGuideToContactPresenter provideGuideToContactPresenter() {
        return new GuideToContactPresenter();
    }

    @PerActivity
    @Provides
    IGuideToSelectUserKindPresenter provideGuideToSelectUserKindPresenter(PassportViewData passportViewData, CurUserViewData curUserViewData) {
        return new GuideToSelectUserKindPresenter(passportViewData, curUserViewData);
    }

}
