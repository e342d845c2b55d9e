/*
 * Background service that syncs contacts for the signed-in user. onCreate builds the patch
 * component and injects mContactPatch before any intent is handled. Each intent then runs the
 * update only when a current user id is set and logs the outcome. On success it posts an event so
 * project lists refresh.
 */
package com.lorbedor.presentation.service;

import android.content.Intent;
import android.text.TextUtils;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.presentation.common.di.componet.DaggerPatchComponent;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.common.BaseIntentService;
import com.lorbedor.presentation.service.event.EventUpdateProjectList;
import com.dalteza.assist.L;

import javax.inject.Inject;

import rx.Observer;

/**
 * 通讯录同步Service
 */
public class ContactIntentService extends BaseIntentService {

    @Inject
    ContactPatch mContactPatch;

    public ContactIntentService() {
        super(ContactIntentService.class.getName());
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
        // A null or empty user id means nobody is signed in, so the intent is dropped without
        // syncing.
        if (!TextUtils.isEmpty(LorbedorApp.getInstance().getApplicationComponent().globalEntity().getCurUserId())) {
            mContactPatch.executeUpdate().subscribe(new Observer<Boolean>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    L.e(e);
                }

                @Override
                public void onNext(Boolean isSuccess) {
                    // Only a true result posts EventUpdateProjectList; false is logged as a
                    // failure, and errors go to onError instead.
                    if (isSuccess) {
                        L.d("联系人同步成功");
                        MDEventBus.getBus().post(new EventUpdateProjectList());
                    } else {
                        L.e("联系人同步失败");
                    }
                }
            });
        }
    }
}
