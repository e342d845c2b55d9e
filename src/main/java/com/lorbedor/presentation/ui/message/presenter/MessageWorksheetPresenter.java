/*
 * Loads paged worksheet inbox messages into a message list view. loadData requests page pageIndex
 * with 20 items, using the current mLoadType. When the first page arrives it calls
 * clearUnReadCount and queues UnReadCountIntentService work. It hands page 1 to renderData and
 * later pages to addData, then advances pageIndex once the stream completes.
 */
package com.lorbedor.presentation.ui.message.presenter;

import android.content.Intent;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.message.MessageWorksheet;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.message.view.IMessageBaseView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.functions.Action1;

public class MessageWorksheetPresenter<T extends IMessageBaseView<MessageWorksheet>> extends MessageBasePresenter<T> implements IMessageTaskPresenter {
    /**
     * Load type sent with every getInboxWorksheet request; it stays at the reset value 43 until
     * setLoadType changes it.
     */
    private int mLoadType;

    @Override
    public void setLoadType(int type) {
        this.mLoadType = type;
    }

    @Override
    public void resetLoadType() {
        this.mLoadType = 43;
    }

    public MessageWorksheetPresenter(MessageViewData messageViewData, IChatDataSource chatDataSourceDb) {
        super(messageViewData, chatDataSourceDb, "worksheet");
        // Without this call mLoadType would start at the int default 0 rather than the reset
        // value.
        resetLoadType();
    }

    @Override
    protected void loadData() {
        mMessageViewData.getInboxWorksheet(false, mIsFavorite, mLoadType, pageIndex, 20)
                .compose(RxUtil.common(mView))
                .compose(this.<List<MessageWorksheet>>bindToDestroyEvent())
                .doOnNext(new Action1<List<MessageWorksheet>>() {
                    @Override
                    public void call(List<MessageWorksheet> list) {
                        // A full page means more may follow: 20 items set mHasMoreData true, 19
                        // set it false.
                        mHasMoreData = list.size() >= 20;
                        // Runs in doOnNext, before the subscriber's onNext, and only for a
                        // non-empty first page, so paging further never clears the count again;
                        // the first item's createTime is what gets passed.
                        if (pageIndex == 1 && list.size() > 0) {
                            clearUnReadCount(list.get(0).createTime);

                            //通知更新未读消息数量
                            UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                        }
                    }
                })
                .subscribe(new SimpleSubscriber<List<MessageWorksheet>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Incremented only on completion, after onNext has used the old value. An
                        // error ends the stream without onCompleted, so the next load requests the
                        // same page again.
                        pageIndex++;
                    }

                    @Override
                    public void onNext(List<MessageWorksheet> messageTasks) {
                        if (1 == pageIndex) {
                            mView.renderData(messageTasks);
                        } else {
                            mView.addData(messageTasks);
                        }
                    }
                });
    }

}
