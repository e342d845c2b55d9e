package com.lorbedor.presentation.service.common;

import android.app.IntentService;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;

/**
 * Base for IntentService subclasses; it gives access to the application's DI component.
 */
public abstract class BaseIntentService extends IntentService {

    public BaseIntentService(String name) {
        super(name);
    }

    public ApplicationComponent getApplicationComponent() {
        return LorbedorApp.getInstance().getApplicationComponent();
    }

    public UtilComponent util() {
        // The application component also serves as the UtilComponent.
        return getApplicationComponent();
    }
}
