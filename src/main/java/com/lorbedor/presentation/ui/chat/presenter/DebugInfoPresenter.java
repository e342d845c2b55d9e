/*
 * Presenter for the network debug screen. It shows a loading dialog and fetches debug info through
 * ChatViewData off the main thread, with the request passed through RxUtil.common and tied to the
 * presenter's destroy event. In onNext the info is rendered first and the dialog hidden after.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.view.IDebugInfoView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class DebugInfoPresenter<T extends IDebugInfoView> extends BasePresenter<T> implements IDebugInfoPresenter {

    private final ChatViewData mChatViewData;

    public DebugInfoPresenter(ChatViewData chatViewData) {
        mChatViewData = chatViewData;
    }

    @Override
    public void initData() {
        mView.showLoadingDialog();
        mChatViewData.getDebuginfo()
                .compose(RxUtil.common(mView))
                .compose(RxUtil.<DebugInfoData>applyAsySchedulers())
                .compose(this.<DebugInfoData>bindToDestroyEvent())
                .subscribe(new Subscriber<DebugInfoData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DebugInfoData debugInfoData) {
                        mView.renderNetDebugInfo(debugInfoData);
                        mView.hideLoadingDialog();
                    }
                });
    }
}
