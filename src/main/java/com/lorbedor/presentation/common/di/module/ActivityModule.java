package com.lorbedor.presentation.common.di.module;

import android.app.Activity;

import com.lorbedor.data.scope.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the Activity a screen's component was built for.
 */
@Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    Activity activity() {
        return activity;
    }
}
