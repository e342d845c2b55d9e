/*
 * Drives the image and video preview screen: it saves images into the knowledge center or to local
 * storage, opens an image through a temporary copy, picks the share view, and finds videos already
 * downloaded. Local saves and opens go through ImageLoader.saveImage, and HEIF sources are
 * rewritten to request JPEG first. Download lookups strip query parameters from the key, keep only
 * records whose file still exists, and report the local path with the item's list position to the
 * view. Each chain is bound to the destroy event, so results stop once the presenter is destroyed.
 */
package com.lorbedor.presentation.ui.preview.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.data.model.local.preview.DownloadRecord;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.preview.view.IImagePreviewView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class ImagePreviewPresenter<T extends IImagePreviewView> extends BasePresenter<T> implements IImagePreviewPresenter {

    /**
     * Knowledge center source used to add nodes and fetch node details for sharing.
     */
    KnowledgeViewData mKnowledgeViewData;
    /**
     * Store of download records, looked up by key.
     */
    PreviewViewData mPreviewViewData;

    public ImagePreviewPresenter(KnowledgeViewData knowledgeViewData,
                                 PreviewViewData previewViewData) {

        mKnowledgeViewData = knowledgeViewData;
        mPreviewViewData = previewViewData;
    }

    /**
     * Uses the same folder mapping as the file presenter's save. A shared-folder root uses the
     * node as its own root, the "my files" node sends no ids, and any other node passes node_id
     * and root_id. The url is stored without its query parameters.
     */
    @Override
    public void saveImageToKC(String name, final String url, final long size, Node node) {

        String folderId;
        String rootId;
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

        mKnowledgeViewData.addNode(name, folderId, rootId, StringUtil.removeQueryParams(url), size, 2)
                .compose(ImagePreviewPresenter.this.<Node>bindToDestroyEvent())
                .compose(RxUtil.<Node>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node nodeDetail) {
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
    public void saveImageToLocal(String url, String name) {

        // For HEIF sources, the url gets a format query and the name gets a .jpg suffix, so the
        // saved file carries a JPEG extension.
        if (FileUtil.isHEIFImage(url)) {
            url += "?imageView2/1/format/jpg";
            name += ".jpg";
        }

        // On success, the toast names the folder the file landed in, and the file is passed to the
        // media scanner.
        ImageLoader.saveImage(mView.context(), url, name)
                .compose(this.<File>bindToDestroyEvent())
                .compose(RxUtil.<File>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<File>() {
                    @Override
                    public void onNext(File file) {
                        util().toastor().showToast(
                                mView.context().getString(R.string.save_image_format, file.getParent()));
                        util().app().notifyMediaToScan(mView.context(), file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e("保存图片失败", e);
                        util().toastor().showToast(R.string.save_image_failed);
                    }
                });
    }

    /**
     * Same HEIF handling and save as saveImageToLocal. The difference is that the saved file is
     * handed to the view's editor instead of producing a toast and a media scan.
     */
    @Override
    public void saveImageToLocalAndEdit(String url, String name) {

        if (FileUtil.isHEIFImage(url)) {
            url += "?imageView2/1/format/jpg";
            name += ".jpg";
        }

        ImageLoader.saveImage(mView.context(), url, name)
                .compose(this.<File>bindToDestroyEvent())
                .compose(RxUtil.<File>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<File>() {
                    @Override
                    public void onNext(File file) {
                        mView.editFile(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e("保存图片失败", e);
                        util().toastor().showToast(R.string.save_image_failed);
                    }
                });
    }

    @Override
    public void openImage(final String url, final String name) {
        // The temp path is produced inside the stream. An IOException from getTempImgPath
        // therefore arrives as onError and ends in the open-failed toast.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    String filePath = FileUtil.getTempImgPath();
                    subscriber.onNext(filePath);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        }).flatMap(new Func1<String, Observable<File>>() {
            @Override
            public Observable<File> call(String s) {
                // Saves the image to that temp path. The resulting file is then opened with
                // AppOpenUtil on success.
                return ImageLoader.saveImage(mView.context(), url, name, s, true);
            }
        }).compose(this.<File>bindToDestroyEvent())
                .compose(RxUtil.<File>applyAsySchedulers())
                .compose(RxUtil.<File>loadingDialog(mView))
                .subscribe(new SimpleSubscriber<File>() {
                    @Override
                    public void onNext(File file) {
                        AppOpenUtil.openFile(mView.context(), file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e("打开图片失败", e);
                        util().toastor().showToast(R.string.open_image_failed);
                    }
                });
    }


    @Override
    public void shareImage(PreviewImage previewImage) {
        // A null previewImage does nothing. An attached node marks the image as knowledge and
        // supplies its node id when that id is non-empty.
        if (previewImage != null) {
            if (previewImage.getNode() != null) {
                previewImage.setKnowledge(true);
                if (!TextUtils.isEmpty(previewImage.getNode().node_id)) {
                    previewImage.setNodeId(previewImage.getNode().node_id);
                }
            }
            // Knowledge images with a node id fetch node details before opening the knowledge
            // share view. Every other case opens the normal share view directly.
            if (!TextUtils.isEmpty(previewImage.getNodeId()) && previewImage.isKnowledge()) {
                mKnowledgeViewData.getNodeDetail(previewImage.getNodeId())
                        .compose(this.<Node>bindToDestroyEvent())
                        .compose(RxUtil.<Node>commonWithDialog(mView))
                        .subscribe(new SimpleSubscriber<Node>() {
                            @Override
                            public void onNext(Node nodeDetail) {
                                mView.openKnowledgeImageShareView(nodeDetail);
                            }
                        });
            } else {
                mView.openNormalImageShareView();
            }
        }
    }

    @Override
    public void checkDownloadRecord(final String key, final int position) {
        // The key is stripped of query parameters before lookup. Unlike the file presenter, a miss
        // is only logged, so the view hears nothing unless a record with an existing file is
        // found.
        mPreviewViewData.findRecordByKey(StringUtil.removeQueryParams(key))
                .filter(new Func1<DownloadRecord, Boolean>() {
                    @Override
                    public Boolean call(DownloadRecord entityRecord) {
                        if (entityRecord != null) return true;
                        L.d("没有找到下载记录1: " + key);
                        return false;
                    }
                })
                .filter(new Func1<DownloadRecord, Boolean>() {
                    @Override
                    public Boolean call(DownloadRecord entityRecord) {
                        if (FileUtil.isFileExist(entityRecord.mFilePath)) {
                            return true;
                        }
                        L.d("没有找到下载记录2: " + key);
                        return false;
                    }
                })
                .compose(this.<DownloadRecord>bindToDestroyEvent())
                .compose(RxUtil.<DownloadRecord>applyAsySchedulers())
                .compose(RxUtil.<DownloadRecord>loadingDialog(mView))
                .subscribe(new SimpleSubscriber<DownloadRecord>() {
                    @Override
                    public void onNext(DownloadRecord entityRecord) {
                        L.d("找到下载记录: " + entityRecord.mFilePath);
                        // The position is passed back so the view can update the matching list
                        // item.
                        mView.gotDownloadRecord(entityRecord.mFilePath, position);
                    }
                });
    }

    /**
     * Only video items that allow download are checked. An item whose own filePath names an
     * existing regular file is reported at once. Otherwise, or when there is no filePath, the
     * record store is queried by its origin url. Positions come from indexOf, so duplicate entries
     * report the first index: if one item appears twice in [a, b, a], the third entry reports 0.
     */
    @Override
    public void checkDownloadRecord(List<PreviewImage> previewImages) {
        for (PreviewImage previewImage : previewImages) {
            if (previewImage.isVideo && previewImage.allowDownload()) {
                if (TextUtils.isEmpty(previewImage.getFilePath())) {
                    checkDownloadRecord(previewImage.getOrigin(), previewImages.indexOf(previewImage));
                } else {
                    File file = new File(previewImage.getFilePath());
                    if (file.exists() && file.isFile()) {
                        mView.gotDownloadRecord(previewImage.getFilePath(), previewImages.indexOf(previewImage));
                    } else checkDownloadRecord(previewImage.getOrigin(), previewImages.indexOf(previewImage));
                }
            }
        }
    }
}
