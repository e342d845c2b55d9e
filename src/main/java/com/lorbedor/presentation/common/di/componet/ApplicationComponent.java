/*
 * Declares what the app-wide graph exposes beyond UtilComponent's getters: the context, the shared
 * GlobalEntity, Retrofit and app parameters, plus injection entry points for four base activity
 * classes.
 */
package com.lorbedor.presentation.common.di.componet;

import android.content.Context;

import com.lorbedor.data.di.module.ApiConfigModule;
import com.lorbedor.data.di.module.ApiServiceModule;
import com.lorbedor.data.di.module.DataSourceModule;
import com.lorbedor.data.di.module.RepositoryModule;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.presentation.common.di.module.ApplicationModule;
import com.lorbedor.presentation.common.di.module.UtilModule;
import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.BaseEditImageActivityV2;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * The application-wide graph: repositories, data sources, API services and utilities, built once
 * by the Application and handed to every screen's component as a dependency.
 */
@Singleton
@Component(modules = {RepositoryModule.class, ApiServiceModule.class, ApiConfigModule.class, DataSourceModule.class, UtilModule.class, ApplicationModule.class})
public interface ApplicationComponent extends UtilComponent {

    // Provision methods like these are the only bindings a dependent component such as
    // ActivityComponent can draw from this graph.
    Context context();

    GlobalEntity globalEntity();

    Retrofit retrofit();

    IAppParam appParam();

    // Each inject overload takes one base activity type; in DaggerApplicationComponent all four
    // set no fields.
    void inject(BaseActivityV2 baseActivityV2);

    void inject(BaseActivity3V2 baseActivity3V2);

    void inject(BaseActivityNoShadowV2 baseActivityNoShadowV2);

    void inject(BaseEditImageActivityV2 baseEditImageActivityV2);
}
