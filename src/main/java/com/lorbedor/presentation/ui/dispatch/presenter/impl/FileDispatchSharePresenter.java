/*
 * Drives the screen that forwards a previewed file to chat, a post or a task, and manages the
 * knowledge node behind that file. init stores the preview model, the optional node and the caller
 * class. share then picks a route from the action type and from whether the preview already holds
 * a MsgFileEntity, converting the attachment on the server when needed. Each route ends in a goto
 * method that opens the target page, posts a sticky EventFileDispatch wrapping the current model
 * and node, and closes this view. getNodeDetail and updateNodeVisibleType refresh or change the
 * node that later checks read.
 */
package com.lorbedor.presentation.ui.dispatch.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.net.chat.ConvertedMsgFileEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.dispatch.model.FileDispatchEntity;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchSharePresenter;
import com.lorbedor.presentation.ui.dispatch.view.IFileDispatchShareView;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;

import java.io.File;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Func1;

public class FileDispatchSharePresenter<T extends IFileDispatchShareView> extends BasePresenter<T> implements IFileDispatchSharePresenter {

    /**
     * share and getNodeDetail dereference this without a null check, so init must supply a
     * non-null model before they run.
     */
    private PreviewModel mPreviewModel;
    /**
     * Optional knowledge node. getNodeDetail may replace it, and updateNodeVisibleType changes its
     * visible_type in place.
     */
    private Node mNode;
    KnowledgeViewData mKnowledgeViewData;
    DispatchViewData mDispatchViewData;
    /**
     * Caller class, copied into every EventFileDispatch the goto methods post.
     */
    private Class mClass;

    public FileDispatchSharePresenter(DispatchViewData dispatchViewData, KnowledgeViewData knowledgeViewData) {
        mDispatchViewData = dispatchViewData;
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void init(PreviewModel previewModel, Node node, Class c) {
        mPreviewModel = previewModel;
        mNode = node;
        mClass = c;
    }

    @Override
    public boolean needOpenSharedPermission() {
        // Example: a node with visible_type 1 returns true, and after updateNodeVisibleType
        // succeeds it holds 4, so this returns false.
        return mNode != null && mNode.visible_type == 1;
    }

    @Override
    public void share(int actionType) {
        // actionType: 1 聊天, 2 动态, 3 任务
        if (mPreviewModel.getMsgFileEntity() != null) {
            // A preview that already has a MsgFileEntity takes this switch, and every other
            // preview takes the second one. Action types outside 1 to 3 match no case and do
            // nothing.
            switch (actionType) {
                case 1:
                    // The existing MsgFileEntity is reused as it is, so chat needs no conversion
                    // request here.
                    gotoChatSelectPage();
                    break;
                case 2:
                    // Videos skip conversion and open the post page with the preview unchanged.
                    if (FileUtil.isVideo(mPreviewModel.getName())) {
                        gotoPostSendPage();
                    } else {
                        // Local images go to the view's own local-post flow instead of the
                        // sticky-event route.
                        if (mPreviewModel instanceof PreviewImage && ((PreviewImage) mPreviewModel).isLocalFile()) {
                            mView.gotoSendLocalImagePost();
                        } else {
                            // Any other file is first converted from its current origin. The
                            // returned string becomes the new origin before the post page opens,
                            // so the event carries the converted reference.
                            mDispatchViewData.convertOtherAttachment(mPreviewModel.getOrigin())
                                    .compose(RxUtil.<String>commonWithDialog(mView))
                                    .subscribe(new SimpleSubscriber<String>() {
                                        @Override
                                        public void onNext(String string) {
                                            if (mPreviewModel instanceof PreviewImage) {
                                                if (((PreviewImage) mPreviewModel).isLocalFile()) {
                                                    ((PreviewImage) mPreviewModel).setStatus(0);
                                                    mPreviewModel.setOrigin(((PreviewImage) mPreviewModel).getFilePath());
                                                } else {
                                                    mPreviewModel.setOrigin(string);
                                                }
                                            } else {
                                                mPreviewModel.setOrigin(string);
                                            }
                                            gotoPostSendPage();
                                        }
                                    });
                        }

                    }
                    break;
                case 3:
                    if (mPreviewModel instanceof PreviewImage && ((PreviewImage) mPreviewModel).isLocalFile()) {
                        mView.gotoSendLocalImageTask();
                    } else {
                        // Same conversion as the post route, followed by the task selection page.
                        // A local image again takes the view's own task flow.
                        mDispatchViewData.convertOtherAttachment(mPreviewModel.getOrigin())
                                .compose(RxUtil.<String>commonWithDialog(mView))
                                .subscribe(new SimpleSubscriber<String>() {
                                    @Override
                                    public void onNext(String string) {
                                        mPreviewModel.setOrigin(string);
                                        gotoTaskSelectPage();
                                    }
                                });
                    }
                    break;
            }
        } else {
            switch (actionType) {
                case 1:
                    // Knowledge files and local images go to chat without conversion. No
                    // MsgFileEntity exists on this branch, so the event gets null for it.
                    if (mNode != null) {
                        gotoChatSelectPage();
                    } else {
                        if (mPreviewModel instanceof PreviewImage && ((PreviewImage) mPreviewModel).isLocalFile()) {
                            gotoChatSelectPage();
                        } else {
                            // Other files are converted into a message attachment. The result is
                            // reshaped into a MsgFileEntity stored on the preview, which
                            // gotoChatSelectPage then copies into the event.
                            mDispatchViewData.convertMessageAttachment(mPreviewModel.getOrigin())
                                    .compose(RxUtil.<ConvertedMsgFileEntity>commonWithDialog(mView))
                                    .subscribe(new SimpleSubscriber<ConvertedMsgFileEntity>() {
                                        @Override
                                        public void onNext(ConvertedMsgFileEntity entity) {
                                            MsgFileEntity msgFileEntity = new MsgFileEntity();
                                            msgFileEntity.ft = entity.type;
                                            msgFileEntity.hash = entity.hash;
                                            // aid is the current user's account id. name keeps the
                                            // preview's own file name rather than anything from
                                            // the conversion result, and len is fixed at 0.
                                            msgFileEntity.aid = getCurUserAccountId();
                                            msgFileEntity.size = entity.size;
                                            msgFileEntity.key = entity.key;
                                            msgFileEntity.url = entity.url;
                                            msgFileEntity.name = mPreviewModel.getName();
                                            msgFileEntity.len = 0;
                                            // The origin switches to the converted url, so later
                                            // reads of the preview point at the converted file.
                                            mPreviewModel.setOrigin(entity.url);
                                            mPreviewModel.setMsgFileEntity(msgFileEntity);
                                            gotoChatSelectPage();
                                        }
                                    });
                        }
                    }
                    break;
                case 2:
                    // Without a MsgFileEntity, the post and task routes pass files on without
                    // conversion; only local images branch off to the view's local flows.
                    if (mPreviewModel instanceof PreviewImage && ((PreviewImage) mPreviewModel).isLocalFile()) {
                        mView.gotoSendLocalImagePost();
                    } else {
                        gotoPostSendPage();
                    }
                    break;
                case 3:
                    if (mPreviewModel instanceof PreviewImage && ((PreviewImage) mPreviewModel).isLocalFile()) {
                        mView.gotoSendLocalImageTask();
                    } else {
                        gotoTaskSelectPage();
                    }
                    break;
            }
        }
    }

    /**
     * Opens the chat page, then posts the event as sticky so a subscriber registering after
     * navigation can still read it, then closes this view. The preview's MsgFileEntity, possibly
     * null, is copied onto the dispatch entity.
     */
    private void gotoChatSelectPage() {
        EventFileDispatch eventFileDispatch = new EventFileDispatch(getFileDispatchEntity(), 1, mClass);
        eventFileDispatch.mDispatchEntity.mMsgFileEntity = mPreviewModel.getMsgFileEntity();
        mView.gotoSendMsgPage();
        MDEventBus.getBus().postSticky(eventFileDispatch);
        mView.finishView();
    }

    /**
     * Same sequence as the chat route, with type 2 and no MsgFileEntity copied.
     */
    private void gotoPostSendPage() {
        EventFileDispatch eventFileDispatch = new EventFileDispatch(getFileDispatchEntity(), 2, mClass);
        mView.gotoSendPostPage();
        MDEventBus.getBus().postSticky(eventFileDispatch);
        mView.finishView();
    }

    private void gotoTaskSelectPage() {
        EventFileDispatch eventFileDispatch = new EventFileDispatch(getFileDispatchEntity(), 3, mClass);
        // Passes the node id, or an empty string when there is no node.
        mView.gotoTaskSelectPage(mNode != null ? mNode.node_id : "");
        MDEventBus.getBus().postSticky(eventFileDispatch);
        mView.finishView();
    }

    /**
     * Builds a fresh wrapper on each call that references the current preview model and node.
     * Changes made to the preview before navigation, such as a new origin, therefore travel with
     * the event.
     */
    private FileDispatchEntity getFileDispatchEntity() {
        FileDispatchEntity fileDispatchEntity = new FileDispatchEntity();
        fileDispatchEntity.mPreviewModel = mPreviewModel;
        fileDispatchEntity.mNode = mNode;
        return fileDispatchEntity;
    }

    @Override
    public boolean isFileFormKnowledge() {
        //知识或聊天来的文件
        if (mNode != null) {
            return true;
        } else {
            // With a node the result is always true. Without one it comes from the preview model's
            // own knowledge flag.
            return mPreviewModel.isKnowledge();
        }
    }

    @Override
    public void openImage(final String url, final String name) {
        // Resolves a temp image path, saves the image from the url into it, then shares the saved
        // file. An IOException while getting the path goes straight to onError, which logs it and
        // shows a toast.
        rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    subscriber.onNext(FileUtil.getTempImgPath());
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        })
                .flatMap(new Func1<String, Observable<File>>() {
                    @Override
                    public Observable<File> call(String s) {
                        // The save runs inside flatMap, so it starts only after a temp path has
                        // been emitted.
                        return ImageLoader.saveImage(mView.context(), url, name, s, true);
                    }
                })
                .compose(this.<File>bindToDestroyEvent())
                .compose(RxUtil.<File>applyAsySchedulers())
                .compose(RxUtil.<File>loadingDialog(mView))
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs whenever the subscription ends, whether by success, error or the
                        // destroy binding, so the screen closes after any outcome.
                        mView.finishView();
                    }
                })
                .subscribe(new SimpleSubscriber<File>() {
                    @Override
                    public void onNext(File file) {
                        AppOpenUtil.shareFileDirectly(mView.context(), file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e("打开图片失败", e);
                        util().toastor().showToast(com.lorbedor.R.string.open_image_failed);
                    }
                });
    }

    @Override
    public void getNodeDetail() {
        // Takes the node id from the preview model, falling back to the id of the preview's
        // attached node. If both are empty, no request is made and mNode keeps its value.
        String nodeId = mPreviewModel.getNodeId();
        if (TextUtils.isEmpty(nodeId)) {
            if (mPreviewModel.getNode() != null) {
                nodeId = mPreviewModel.getNode().node_id;
            }
        }
        if (!TextUtils.isEmpty(nodeId)) {
            mKnowledgeViewData.getNodeDetail(nodeId)
                    .compose(this.<Node>bindToDestroyEvent())
                    .compose(RxUtil.<Node>common(mView))
                    .subscribe(new SimpleSubscriber<Node>() {
                        @Override
                        public void onNext(Node node) {
                            // Replacing mNode changes what needOpenSharedPermission,
                            // isFileFormKnowledge, the task page node id and updateNodeVisibleType
                            // use afterwards.
                            mNode = node;
                            mView.updateNode(node);
                        }
                    });
        }
    }

    private int getFileType() {
        return (mPreviewModel instanceof PreviewImage ? 1 : 2);
    }

    @Override
    public void updateNodeVisibleType() {
        // mNode must be set before this call. It sends visibility type 4 and resends the node's
        // current download and edit flags.
        mKnowledgeViewData.updateNodeShare(mNode.node_id,
                mNode.is_downloadable,
                mNode.is_editable,
                4)
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // The local node is changed only after the server call emits, so the
                        // refreshed view shows the saved state.
                        mNode.visible_type = 4;
                        mView.refreshView();
                    }
                });
    }
}
