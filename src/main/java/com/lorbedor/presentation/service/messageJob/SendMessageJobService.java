package com.lorbedor.presentation.service.messageJob;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.lorbedor.app.common.LorbedorApp;

/**
 * Runs scheduled jobs through the app's send-message JobManager.
 */
public class SendMessageJobService extends FrameworkJobSchedulerService {

    @Override
    protected JobManager getJobManager() {
        return LorbedorApp.getInstance().getSendMessageManager();
    }
}
