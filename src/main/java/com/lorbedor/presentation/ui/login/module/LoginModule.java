/*
 * Dagger module binding the login screens' presenter interfaces to concrete presenters, each built
 * from view-data objects and other dependencies that the component supplies. Each method only
 * calls a constructor and carries the PerActivity annotation alongside @Provides; the matching
 * LoginModule factory classes call these methods and reject a null result.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.presentation.ui.login.RouterPresenterImpl;
import com.lorbedor.presentation.ui.login.presenter.ILoginPresenter;
import com.lorbedor.presentation.ui.login.presenter.IPrivateApiHistoryPresenter;
import com.lorbedor.presentation.ui.login.presenter.IPrivateDeploySettingPresenter;
import com.lorbedor.presentation.ui.login.presenter.IRouterPresenter;
import com.lorbedor.presentation.ui.login.presenter.IWelcomePresenter;
import com.lorbedor.presentation.ui.login.presenter.LoginPresenter;
import com.lorbedor.presentation.ui.login.presenter.WelcomePresenter;
import com.lorbedor.presentation.ui.login.presenter.impl.PrivateApiHistoryPresenter;
import com.lorbedor.presentation.ui.login.presenter.impl.PrivateDeploySettingPresenter;

import dagger.Provides;

@dagger.Module
public class LoginModule {

    @PerActivity
    @Provides
    ILoginPresenter provideLoginPresenter(CurUserViewData curUserViewData, OauthViewData oauthViewData, IAppParam appParam, GlobalEntity globalEntity) {
        // The diamond leaves the presenter's type argument to be inferred from the ILoginPresenter
        // return type.
        return new LoginPresenter<>(curUserViewData, oauthViewData, appParam, globalEntity);
    }

    @PerActivity
    @Provides
    IWelcomePresenter provideWelcomePresenter(CurUserViewData viewData) {
        return new WelcomePresenter<>(viewData);
    }

    @PerActivity
    @Provides
    IRouterPresenter provideRouterPresenter(KnowledgeViewData knowledgeViewData, APKViewData apkViewData, CompanyViewData companyViewData) {
        return new RouterPresenterImpl(knowledgeViewData, apkViewData, companyViewData);
    }

    @PerActivity
    @Provides
    IPrivateDeploySettingPresenter provideIPrivateDeploySettingPresenter(CurUserViewData curUserViewData) {
        return new PrivateDeploySettingPresenter<>(curUserViewData);
    }

    @PerActivity
    @Provides
    IPrivateApiHistoryPresenter provideIPrivateApiHistoryPresenter(CurUserViewData curUserViewData) {
        return new PrivateApiHistoryPresenter<>(curUserViewData);
    }
}
