/*
 * Fetches one knowledge node and either opens a preview of it or refuses with a toast, then closes
 * the view; every path through onNext and onError ends in finishView. The request runs on async
 * schedulers and through RxUtil's loadingCancelDialog and error transformers before the subscriber
 * sees it.
 */
package com.lorbedor.presentation.ui.other.presenter.impl;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.other.presenter.IDialogActivityPresenter;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.rx.RxUtil;

public class DialogActivityPresenter<T extends IBaseView> extends BasePresenter<T> implements IDialogActivityPresenter {

    private KnowledgeViewData mKnowledgeViewData;

    public DialogActivityPresenter(KnowledgeViewData viewData) {
        mKnowledgeViewData = viewData;
    }

    @Override
    public void getNodeDetail(String nodeId) {
        mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // A node without can_preview is not previewed, and the view is closed here
                        // as well, so neither branch leaves it open.
                        if (!node.can_preview) {
                            util().toastor().showToast(com.lorbedor.R.string.no_preview_authority);
                            mView.finishView();
                            return;
                        }
                        // 预览
                        PreviewUtil.previewNode(mView.context(), node);
                        mView.finishView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first and the view closes
                        // after it, so a failed lookup also ends the screen.
                        super.onError(e);
                        mView.finishView();
                    }
                });
    }
}
