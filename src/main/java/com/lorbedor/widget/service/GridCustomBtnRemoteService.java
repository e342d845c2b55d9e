/*
 * Supplies the grid factory for custom-button widgets, first letting Bundler inject the intent's
 * extras, then passing that same intent to the factory.
 */
package com.lorbedor.widget.service;

import android.content.Intent;
import android.widget.RemoteViewsService;

import com.lorbedor.widget.adapter.GridCustomBtnViewsFactory;

import in.workarounds.bundler.Bundler;

public class GridCustomBtnRemoteService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        Bundler.inject(this, intent);
        return new GridCustomBtnViewsFactory(this, intent);
    }
}
