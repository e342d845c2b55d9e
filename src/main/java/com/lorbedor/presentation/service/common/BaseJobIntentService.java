package com.lorbedor.presentation.service.common;

import androidx.core.app.JobIntentService;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;

/**
 * Base for JobIntentService subclasses; it looks up the app-wide component on each call.
 */
public abstract class BaseJobIntentService extends JobIntentService {
    public ApplicationComponent getApplicationComponent() {
        return LorbedorApp.getInstance().getApplicationComponent();
    }
    public UtilComponent util() {
        // util() hands back the ApplicationComponent typed as UtilComponent.
        return getApplicationComponent();
    }
}
