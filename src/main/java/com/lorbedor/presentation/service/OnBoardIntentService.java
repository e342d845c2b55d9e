/*
 * Fetches the user's onboarding progress once and caches it in user preferences. Work is queued
 * through enqueueWork and runs in onHandleWork after onCreate has injected mOnBoardPatch. When all
 * five flags are already stored, the request is skipped. Otherwise the server status is merged
 * into the stored flags, and a sticky OnBoardStatusUpdateEvent is posted whether the request
 * succeeds or fails.
 */
package com.lorbedor.presentation.service;

import android.content.Context;
import android.content.Intent;

import com.lorbedor.data.model.net.user.OnboardStatus;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.user.OnBoardPatch;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.common.di.componet.DaggerPatchComponent;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.OnBoardStatusUpdateEvent;
import com.lorbedor.presentation.service.common.BaseJobIntentService;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import javax.inject.Inject;

public class OnBoardIntentService extends BaseJobIntentService {

    @Inject
    OnBoardPatch mOnBoardPatch;

    /**
     * All work for this service uses job id 1000; JobIntentService expects one fixed id per
     * service class.
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, OnBoardIntentService.class, 1000, work);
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
    protected void onHandleWork(Intent intent) {
        // 如果onboard状态存在就不再请求了
        if (checkOnboardExists()) {
            L.e("OnBoardIntentService: Skip request onboard status");
            return;
        }

        mOnBoardPatch.execute()
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<OnboardStatus>() {
                    @Override
                    public void onNext(OnboardStatus result) {
                        // Every key is written on the first success, because each is either
                        // absent, false or already true, so the next run's check finds all five
                        // and skips the request.
                        updateIfNotTrue("onboard_group_created", result.isCreateGroup);
                        updateIfNotTrue("onboard_task_created", result.isCreateTask);
                        updateIfNotTrue("onboard_share_folder_created", result.isCreateKc);
                        updateIfNotTrue("onboard_schedule_created", result.isCreateCalendar);
                        updateIfNotTrue("onboard_work_sheet_created", result.isCreateWorkShet);
                        // onboard状态已经获取
                        MDEventBus.getBus().postSticky(new OnBoardStatusUpdateEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error writes no keys, so the next enqueued work requests the status
                        // again.
                        super.onError(e);
                        // Posted on failure as well, so waiting listeners hear back whether or not
                        // the request worked; the early skip posts nothing.
                        MDEventBus.getBus().postSticky(new OnBoardStatusUpdateEvent());
                    }
                });

    }

    /**
     * Merges one flag so it only moves from false to true. A stored true is kept even if the
     * server sends false, while an absent or false flag takes the server value; for example,
     * stored absent and server false stores false.
     */
    private void updateIfNotTrue(String key, boolean result) {
        IPreferenceManager preferenceManager = util().preferenceManager();
        boolean existValue = preferenceManager.uGet(key, false);
        if (!existValue) {
            preferenceManager.uPut(key, result);
        }
    }

    /**
     * 检查OnBoard状态是否存在
     */
    private boolean checkOnboardExists() {
        // All five keys must be present; a single missing one makes the service fetch again.
        IPreferenceManager preferenceManager = util().preferenceManager();
        return preferenceManager.uContains("onboard_group_created")
                && preferenceManager.uContains("onboard_task_created")
                && preferenceManager.uContains("onboard_share_folder_created")
                && preferenceManager.uContains("onboard_schedule_created")
                && preferenceManager.uContains("onboard_work_sheet_created");
    }

}
