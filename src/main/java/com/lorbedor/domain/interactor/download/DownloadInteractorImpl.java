/*
 * Feeds the download repository's Progress stream into the given DownloadTaskModel by updating its
 * TaskStatus, and re-emits that same model on each item. An error marks the status FAIL and still
 * reaches the subscriber. Cancelling and the running check identify a task by its url and file
 * path.
 */
package com.lorbedor.domain.interactor.download;

import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.repository.download.IDownloadRepository;
import com.lorbedor.data.repository.download.Progress;
import com.lorbedor.data.repository.download.TaskStatus;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Runs downloads through the download repository and copies each Progress into the model's
 * TaskStatus.
 */
public class DownloadInteractorImpl implements IDownloadInteractor {

    private final IDownloadRepository mDownloadRepository;

    @Inject
    public DownloadInteractorImpl(IDownloadRepository downloadRepository) {
        mDownloadRepository = downloadRepository;
    }

    @Override
    public Observable<DownloadTaskModel> download(final DownloadTaskModel downloadTaskModel) {
        return mDownloadRepository.download(downloadTaskModel.getUrl(), downloadTaskModel.getFilePath(),
                downloadTaskModel.getFileSize(), downloadTaskModel.isOverwriteFile())
                .map(new Func1<Progress, DownloadTaskModel>() {
                    @Override
                    public DownloadTaskModel call(Progress progress) {
                        // The same model and TaskStatus instance are changed and re-emitted for
                        // every Progress, so subscribers all see one shared object, not snapshots.
                        TaskStatus taskStatus = downloadTaskModel.getTaskStatus();
                        taskStatus.progress = progress.getProgress();
                        taskStatus.length = progress.getTotalLength();
                        // COMPLETE takes priority over PAUSE: a Progress that is both complete and
                        // paused yields COMPLETE, and one that is neither yields LOADING.
                        taskStatus.status = progress.isComplete() ? TaskStatus.Status.COMPLETE
                                : progress.isPause() ? TaskStatus.Status.PAUSE : TaskStatus.Status.LOADING;
                        return downloadTaskModel;
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // doOnError only sets FAIL as a side effect; the error itself still
                        // propagates downstream.
                        downloadTaskModel.getTaskStatus().status = TaskStatus.Status.FAIL;
                    }
                });
    }

    @Override
    public Observable<Boolean> cancelDownload(DownloadTaskModel downloadTaskModel) {
        return mDownloadRepository.cancelDownload(downloadTaskModel.getUrl(), downloadTaskModel.getFilePath());
    }

    @Override
    public Observable<Boolean> isDownloading(DownloadTaskModel downloadTaskModel) {
        // Looks up url concatenated with file path in the repository's static executingTasks, so
        // url "a" with path "b" is checked as "ab". Observable.just evaluates its argument now, so
        // the answer reflects this call time, not subscription time.
        return Observable.just(IDownloadRepository.executingTasks.contains(downloadTaskModel.getUrl() + downloadTaskModel.getFilePath()));
    }
}
