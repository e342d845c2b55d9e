/*
 * Fetches push debug information from the chat data layer and passes it to the view for display.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.IPushSettingsView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class PushSettingsPresenter<T extends IPushSettingsView> extends BasePresenter<T> implements IPushSettingsPresenter {
    private final ChatViewData mChatViewData;

    public PushSettingsPresenter(ChatViewData mChatViewData) {
        this.mChatViewData = mChatViewData;
    }


    @Override
    public void getDebugTokenInfo() {
        // Composes RxUtil.commonWithDialog(mView) before bindToDestroyEvent. The subscriber acts
        // only in onNext, so completion and errors produce no view call from this class.
        mChatViewData.getDebuginfo()
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<DebugInfoData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DebugInfoData debugInfoData) {
                        mView.updateDebugInfoData(debugInfoData);
                    }
                });
    }
}
