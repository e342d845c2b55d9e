/*
 * Dagger module that binds IAppParam to a new SecretAppParam and IAppUrl to a new AppUrl, each
 * @Singleton so one component keeps one of each.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.net.common.AppUrl;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.SecretAppParam;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApiConfigModule {

    @Provides
    @Singleton
    public IAppParam provideAppParam(){
        return new SecretAppParam();
    }

    @Provides
    @Singleton
    public IAppUrl provideAppUrl(){
        return new AppUrl();
    }
}
