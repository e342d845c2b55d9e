/*
 * Binds the presenter interface to a new SSOAccountPresenter built from company and application
 * view data, scoped so one component holds a single presenter.
 */
package com.lorbedor.sso.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.sso.presenter.ISSOAccountPresenter;
import com.lorbedor.sso.presenter.SSOAccountPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SSOModule {
    @PerActivity
    @Provides
    ISSOAccountPresenter provideSSOAccountPresenter(CompanyViewData companyViewData, ApplicationViewData applicationViewData){
        // The constructor takes the application view data first, the reverse of this method's
        // parameter order.
        return new SSOAccountPresenter(applicationViewData,companyViewData);
    }
}
