/*
 * Background service that syncs groups. onCreate injects mGroupPatch from the patch component, and
 * every handled intent runs its update and logs whether it succeeded. Unlike the contact sync, it
 * checks no user and posts no event.
 */
package com.lorbedor.presentation.service;

import android.content.Intent;

import com.lorbedor.domain.interactor.group.GroupPatch;
import com.lorbedor.presentation.common.di.componet.DaggerPatchComponent;
import com.lorbedor.presentation.service.common.BaseIntentService;
import com.dalteza.assist.L;

import javax.inject.Inject;

import rx.Observer;

/**
 * 群组同步Service
 */
public class GroupIntentService extends BaseIntentService {
    @Inject
    GroupPatch mGroupPatch;
    public GroupIntentService() {
        super(GroupIntentService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        inject();
    }

    private void inject() {
        DaggerPatchComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The intent's extras are ignored; each start triggers one full update.
        mGroupPatch.executeUpdate().subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                    L.e(e);
            }

            @Override
            public void onNext(Boolean result) {
                // A false result and an error are both only logged.
                if (result) {
                    L.d("群组同步成功");
                } else {
                    L.e("群组同步失败");
                }
            }
        });
    }
}
