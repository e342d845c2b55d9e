/*
 * Dagger module that declares @Singleton bindings for Application and Context, which UtilComponent
 * uses for its utility providers.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class FakeApplicationModule {

    @Provides
    @Singleton
    Application provideApplication() {
        return null;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return null;
    }
}
