package com.lorbedor.presentation.service.other;

import android.content.Intent;

import com.dalteza.assist.L;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.presentation.common.di.componet.DaggerPatchComponent;
import com.lorbedor.presentation.service.common.BaseIntentService;

import in.workarounds.bundler.Bundler;

/**
 * Signs the current user in to the Youzan shop pages. The Youzan SDK is a host service that is not
 * part of this build, so the service only takes the user in and records that the shop sign-in is
 * not available.
 */
public class YouzanIntentService extends BaseIntentService {

    public CurUser mCurUser;

    public YouzanIntentService() {
        super(YouzanIntentService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerPatchComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundler.inject(this, intent);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (mCurUser != null) {
            L.d("youzan: shop sign-in is not available in this build");
        }
    }
}
