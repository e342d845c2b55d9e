package com.lorbedor.presentation.service.messageJob;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.lorbedor.app.common.LorbedorApp;

/**
 * Runs scheduled jobs through the app's upload-file JobManager.
 */
public class UploadFileJobService extends FrameworkJobSchedulerService {

    @Override
    protected JobManager getJobManager() {
        return LorbedorApp.getInstance().getUploadFileManager();
    }
}
