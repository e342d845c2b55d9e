/*
 * Makes two independent requests through ChatViewData. getDebugTokenInfo shows a dialog while it
 * loads and hands the DebugInfoData to the view; sendCheckPush requests a test push for the given
 * token and only logs whether the request was accepted. Both subscriptions are bound to the
 * presenter's destroy event, and errors go to SimpleSubscriber's default handling.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.dalteza.assist.L;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.IOwnPushTestView;
import com.lorbedor.presentation.util.rx.RxUtil;

/**
 * Reads the push debug information for the test screen and asks the server to send a test push;
 * the screen itself waits for that push to arrive.
 */
public class OwnPushTestPresenter<T extends IOwnPushTestView> extends BasePresenter<T> implements IOwnPushTestPresenter {
    private final ChatViewData mChatViewData;

    public OwnPushTestPresenter(ChatViewData chatViewData) {
        mChatViewData = chatViewData;
    }

    @Override
    public void getDebugTokenInfo() {
        mChatViewData.getDebuginfo()
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<DebugInfoData>() {
                    @Override
                    public void onNext(DebugInfoData debugInfoData) {
                        mView.updateDebugInfoData(debugInfoData);
                    }
                });
    }

    @Override
    public void sendCheckPush(String token) {
        mChatViewData.sendCheckPush(token)
                .compose(RxUtil.<Boolean>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean sent) {
                        // The view is not told this result; it only means the request went
                        // through, and the test itself ends when the push arrives on the screen.
                        L.d("test push requested: " + sent);
                    }
                });
    }
}
