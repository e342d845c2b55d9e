/*
 * Presenter for the list of files shared in a session. The load-more base class calls
 * onFetchListData with its own page and pageSize. Each page is fetched for the session id set
 * through setSession, entries of type 2 get a thumbnail URL, and the list is converted to view
 * models. setSession must be called before the first fetch.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.chat.vm.ChatFileEntityVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.chat.view.IChatFileView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.QiNiuUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class ChatFilePresenter<T extends IChatFileView>
        extends BaseLoadMorePresenter<T, ChatFileEntityVM>
        implements IChatFilePresenter {

    /**
     * Passed unchanged into every page request; it stays null until setSession is called.
     */
    private String mSessionId;
    private final ChatViewData mChatViewData;

    public ChatFilePresenter(ChatViewData chatViewData) {
        this.mChatViewData = chatViewData;
    }

    @Override
    public void setSession(String sessionId) {
        mSessionId = sessionId;
    }

    @Override
    public Observable<List<ChatFileEntityVM>> onFetchListData() {
        // The null and -1 arguments leave the other filters of getGroupFiles unset; only the
        // session and paging vary.
        return mChatViewData.getGroupFiles(mSessionId, null, null, -1, page, pageSize)
                .doOnNext(new Action1<List<ChatFileEntity>>() {
                    @Override
                    public void call(List<ChatFileEntity> entities) {
                        // Runs before the view-model conversion below, so the VMs are built from
                        // entities that already carry thumb_url.
                        for (ChatFileEntity entity : entities){
                            if (entity.type == 2){
                                // The thumbnail URL is derived from the file's own URL with
                                // QiNiuUtil; entities of other types keep whatever thumb_url they
                                // had.
                                entity.thumb_url = QiNiuUtil.getThumbUrl(entity.url);
                            }
                        }
                    }
                })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<List<ChatFileEntity>>common(mView))
                .compose(VMUtil.<ChatFileEntity, ChatFileEntityVM>toVMList(ChatFileEntityVM.class));
    }

}
