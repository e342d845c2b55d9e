package com.lorbedor.presentation.service.common;

import android.app.Service;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;

/**
 * Base for plain Services, with the same component access as the other bases.
 */
public abstract class BaseService extends Service {
    public ApplicationComponent getApplicationComponent() {
        return LorbedorApp.getInstance().getApplicationComponent();
    }
    public UtilComponent util() {
        return getApplicationComponent();
    }
}
