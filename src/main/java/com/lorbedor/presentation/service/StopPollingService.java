package com.lorbedor.presentation.service;

import android.content.Context;
import android.content.Intent;

import com.lorbedor.presentation.service.common.BaseJobIntentService;

public class StopPollingService extends BaseJobIntentService {

    /**
     * Job id 1002 identifies this service to the job scheduler.
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, StopPollingService.class, 1002, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // The stop happens on the work thread; stopSelf follows it.
        util().pollingManager().stop();
        stopSelf();
    }
}
