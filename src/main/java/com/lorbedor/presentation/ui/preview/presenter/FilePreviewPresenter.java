/*
 * Drives the file preview screen: it downloads a file to a generated local path while reporting
 * percent progress, saves a file reference into the knowledge center, stores and looks up local
 * download records, and opens the right share view. Each operation builds an Rx chain and runs it
 * on RxUtil's async schedulers. All chains except record saving are bound to the destroy event.
 * The two download methods share one flow and differ only in the view callback on success. A
 * download that ends without a finished status, or with DownloadCanceledException, has its partial
 * file deleted.
 */
package com.lorbedor.presentation.ui.preview.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.exception.download.DownloadCanceledException;
import com.lorbedor.data.model.local.preview.DownloadRecord;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.view.IFilePreviewView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import java.io.File;
import java.io.IOException;

import rx.Observable;
import rx.functions.Func1;

public class FilePreviewPresenter<T extends IFilePreviewView> extends BasePresenter<T> implements IFilePreviewPresenter {

    /**
     * Store used to save and look up download records by key.
     */
    PreviewViewData mPreviewViewData;
    /**
     * Knowledge center source used to add nodes, add link files and fetch node details.
     */
    KnowledgeViewData mKnowledgeViewData;

    public FilePreviewPresenter(KnowledgeViewData knowledgeViewData,
                                PreviewViewData previewViewData) {

        mKnowledgeViewData = knowledgeViewData;
        mPreviewViewData = previewViewData;
    }

    /**
     * Same flow as downloadFile, but a successful download ends in downloadCompletePrint instead
     * of downloadComplete.
     */
    @Override
    public void downloadFileAndPrint(final String url, final String name, final long size) {
        final String filepath;
        try {
            // The local path is built from the display name. If it can't be produced, the view is
            // told the download failed and no request is sent.
            filepath = FileUtil.generateDownloadFilePath(name, true);
        } catch (IOException e) {
            L.e("获取下载路径失败", e);
            mView.downloadFailed();
            return;
        }
        util().downloadInteractor().download(new DownloadTaskModel.Builder()
                .url(url)
                .fileSize(size)
                .overwriteFile(true)
                .filePath(filepath)
                .build())
                .compose(RxUtil.<DownloadTaskModel>applyAsySchedulers())
                .compose(this.<DownloadTaskModel>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<DownloadTaskModel>() {
                    // Each subscription has its own flag. It is set only when an emitted status
                    // equals 0, so a stream that completes without such an emission is handled as
                    // a cancel.
                    private boolean mReallyCompleted = false;

                    @Override
                    public void onNext(DownloadTaskModel downloadTaskModel) {
                        // Progress is bytes so far over total length as a float, then scaled and
                        // truncated. For example, progress 512 of length 2048 gives 0.25, which is
                        // reported as 25.
                        final float progress = 1.0f * downloadTaskModel.getTaskStatus().progress / downloadTaskModel.getTaskStatus().length;
                        mView.updateDownloadProgress((int) (progress * 100));
                        if (downloadTaskModel.getTaskStatus().status == 0)
                            mReallyCompleted = true;
                    }

                    @Override
                    public void onCompleted() {
                        // Only a run that reached status 0 counts as success. Video files are
                        // handed to the media scanner before the view gets the finished path.
                        if (mReallyCompleted) {
                            if (FileUtil.isVideo(filepath))
                                notifyMediaUpdate(filepath);
                            mView.downloadCompletePrint(filepath);
                        } else
                            cancelDownload(url, filepath);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A cancel is not shown to the user as a failure: the partial file is
                        // removed and the view gets no downloadFailed callback.
                        if (e instanceof DownloadCanceledException)
                            cancelDownload(url, filepath);
                        else {
                            L.e("下载文件失败:" + url, e);
                            mView.downloadFailed();
                        }
                    }
                });
    }

    /**
     * Downloads to a generated path with overwrite on and reports progress. On success it passes
     * the local path to downloadComplete.
     */
    @Override
    public void downloadFile(final String url, final String name, final long size) {
        final String filepath;
        try {
            filepath = FileUtil.generateDownloadFilePath(name, true);
        } catch (IOException e) {
            L.e("获取下载路径失败", e);
            mView.downloadFailed();
            return;
        }
        util().downloadInteractor().download(new DownloadTaskModel.Builder()
                .url(url)
                .fileSize(size)
                .overwriteFile(true)
                .filePath(filepath)
                .build())
                .compose(RxUtil.<DownloadTaskModel>applyAsySchedulers())
                .compose(this.<DownloadTaskModel>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<DownloadTaskModel>() {
                    private boolean mReallyCompleted = false;

                    @Override
                    public void onNext(DownloadTaskModel downloadTaskModel) {
                        final float progress = 1.0f * downloadTaskModel.getTaskStatus().progress / downloadTaskModel.getTaskStatus().length;
                        mView.updateDownloadProgress((int) (progress * 100));
                        if (downloadTaskModel.getTaskStatus().status == 0)
                            mReallyCompleted = true;
                    }

                    @Override
                    public void onCompleted() {
                        // Same completion rule as the print variant: without a status 0 emission,
                        // the file at filepath is deleted instead of being reported.
                        if (mReallyCompleted) {
                            if (FileUtil.isVideo(filepath))
                                notifyMediaUpdate(filepath);
                            mView.downloadComplete(filepath);
                        } else
                            cancelDownload(url, filepath);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof DownloadCanceledException)
                            cancelDownload(url, filepath);
                        else {
                            L.e("下载文件失败:" + url, e);
                            mView.downloadFailed();
                        }
                    }
                });
    }

    /**
     * 下载完成后通知图库更新
     */
    private void notifyMediaUpdate(final String filePath) {
        // The view's context is needed for the media scan, so this must run while the view is
        // attached.
        util().app().notifyMediaToScan(mView.context(), filePath);
    }

    /**
     * 清理释放的资源空间
     */
    private void cancelDownload(String url, String filepath) {
        // The url is used only for logging. Deleting the file at filepath, when present, removes
        // the partial download.
        L.d("取消下载: " + url);
        File file = new File(filepath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Maps the target folder node to the folderId and rootId pair sent to the knowledge center,
     * adds the file, and toasts the outcome.
     */
    @Override
    public void saveFileToKC(final String name, String url, long size, Node node) {
        String folderId;
        String rootId;
        // For example, a node whose root_id is the shared-folder flag is sent with its own node_id
        // as both folder and root.
        if (TextUtils.equals("share_folder_id_flag", node.root_id)) {
            // 共享文件夹：以自身为根节点
            folderId = node.node_id;
            rootId = node.node_id;
        } else if (TextUtils.equals("file_node_mine_id", node.node_id)) {
            // 我的文件：不传节点
            folderId = null;
            rootId = null;
        } else {
            folderId = node.node_id;
            rootId = node.root_id;
        }

        Observable<Node> fileObservable;
        // Link files are added by name and full url. Other files go through addNode with the url
        // stripped of its query parameters, plus the given size.
        if (FileUtil.isLinkFile(name)) {
            fileObservable = mKnowledgeViewData.addLinkFile(name, url, folderId, rootId);
        } else {
            fileObservable = mKnowledgeViewData.addNode(name, folderId, rootId, StringUtil.removeQueryParams(url), size, 2);
        }

        fileObservable
                .compose(this.<Node>bindToDestroyEvent())
                .compose(RxUtil.<Node>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node nodeDetail) {
                        // One success toast per emitted node.
                        util().toastor().showToast(R.string.save_success);
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e("保存到知识中心失败", e);
                        util().toastor().showToast(R.string.save_failed);
                    }
                });
    }

    @Override
    public void saveDownloadRecord(String key, String localPath) {
        // Writes the key-to-path record in the background. The Boolean result is ignored and the
        // chain is not tied to the destroy event.
        mPreviewViewData.saveRecord(new DownloadRecord(key, localPath))
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
    }

    @Override
    public void checkDownloadRecord(String key) {
        L.d("查询是否已经下载: " + key);
        // The two filters drop a missing record and a record whose file is no longer on disk,
        // calling notFindDownload in either case. So onNext only receives records whose file
        // existed when checked.
        mPreviewViewData.findRecordByKey(key)
                .filter(new Func1<DownloadRecord, Boolean>() {
                    @Override
                    public Boolean call(DownloadRecord entityRecord) {
                        if (entityRecord != null) return true;
                        mView.notFindDownload();
                        return false;
                    }
                })
                .filter(new Func1<DownloadRecord, Boolean>() {
                    @Override
                    public Boolean call(DownloadRecord entityRecord) {
                        if (FileUtil.isFileExist(entityRecord.mFilePath)) {
                            return true;
                        }
                        mView.notFindDownload();
                        return false;
                    }
                })
                .compose(RxUtil.<DownloadRecord>applyAsySchedulers())
                .compose(RxUtil.<DownloadRecord>loadingDialog(mView))
                .subscribe(new SimpleSubscriber<DownloadRecord>() {
                    @Override
                    public void onNext(DownloadRecord entityRecord) {
                        L.d("找到下载记录: " + entityRecord.mFilePath);
                        mView.gotDownloadRecord(entityRecord);
                    }
                });
    }

    @Override
    public void shareFile(PreviewFile previewFile) {
        // A null previewFile does nothing.
        if (previewFile != null) {
            // An attached node marks the file as a knowledge file. When the node's node_id is
            // non-empty, it is copied onto the file before the decision below.
            if (previewFile.getNode() != null) {
                previewFile.setKnowledge(true);
                if (!TextUtils.isEmpty(previewFile.getNode().node_id)) {
                    previewFile.setNodeId(previewFile.getNode().node_id);
                }
            }
            // Knowledge files with a node id need the node details fetched first. Every other case
            // opens the plain share view at once.
            if (previewFile.isKnowledge() && !TextUtils.isEmpty(previewFile.getNodeId())) {
                mKnowledgeViewData.getNodeDetail(previewFile.getNodeId())
                        .compose(this.<Node>bindToDestroyEvent())
                        .compose(RxUtil.<Node>applyAsySchedulers())
                        .compose(RxUtil.<Node>loadingDialog(mView))
                        .subscribe(new SimpleSubscriber<Node>() {
                            @Override
                            public void onNext(Node nodeDetail) {
                                mView.openKnowledgeFileShareView(nodeDetail);
                            }
                        });
            } else {
                mView.openNormalFileShareView();
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
