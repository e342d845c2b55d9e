/*
 * Base receiver that lets subclasses reach the application's dependency graph through the app
 * singleton.
 */
package com.lorbedor.presentation.receivers.common;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;

public abstract class BaseBroadcastReceiver extends BroadcastReceiver {

    public ApplicationComponent getApplicationComponent(Context context){
        return LorbedorApp.getInstance().getApplicationComponent();
    }

    /**
     * Returns the same application component, viewed through its UtilComponent type; the context
     * argument is unused.
     */
    public UtilComponent util(Context context) {
        return getApplicationComponent(context);
    }
}
