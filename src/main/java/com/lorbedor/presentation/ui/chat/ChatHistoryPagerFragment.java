/*
 * Shows one page of a chat session's message history in a reversed list, with pull-to-refresh and
 * first/previous/next/last buttons that each forward to the presenter. initInjector injects the
 * presenter, fills mSession from the arguments and hands the session to the presenter; setView
 * then builds the adapter and wires the listeners. initData asks for storage permission and calls
 * initCount only when it is granted. The presenter answers through renderData, refreshPageInfo,
 * showEmptyView and the loading methods. Tapping a row or its text opens the timeline activity for
 * that message.
 */
package com.lorbedor.presentation.ui.chat;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.presenter.IChatBasePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryPagerPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatHistoryPagerView;
import com.lorbedor.presentation.ui.chat.view.IChatHistoryView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class ChatHistoryPagerFragment extends ChatBaseFragment implements IChatHistoryPagerView {

    @Inject
    IChatHistoryPagerPresenter mPresenter;

    /**
     * Set from the fragment arguments by Bundler.inject in initInjector, then shared with the
     * presenter and the adapter.
     */
    Session mSession;

    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;

    ImageView mIvFirstPage;
    ImageView mIvPreviousPage;
    ImageView mIvNextPage;
    ImageView mIvLastPage;
    CommonEmptyLayout mCel;

    private ChatActivityAdapter mAdapter;

    @Override
    protected void initInjector() {
        // Order matters: mPresenter must be injected before setSession is called on it, and
        // mSession must be read from the arguments first, or the presenter gets the field's
        // earlier value.
        DaggerChatComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        mPresenter.setSession(mSession);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        super.setView();
        mAdapter = new ChatActivityAdapter(getActivity(), mSession, mPresenter.getCurUser(), util().cardLoader(), false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // A reversed layout puts position 0 at the bottom of the screen, so the
        // scrollToPosition(0) in renderData shows the bottom of each page.
        layoutManager.setReverseLayout(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        //下拉刷新
        RxSwipeRefreshLayout.refreshes(mRefreshLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.refreshData();
            }
        });
        //翻页到首页
        RxViewUtil.clicks(mIvFirstPage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.firstPage();
            }
        });
        //翻页到前一页
        RxViewUtil.clicks(mIvPreviousPage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.previousPage();
            }
        });
        //翻页到下一页
        RxViewUtil.clicks(mIvNextPage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.nextPage();
            }
        });
        //翻页到最后页
        RxViewUtil.clicks(mIvLastPage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.lastPage();
            }
        });

        //聊天列表点击事件监听
        mAdapter.setActionListener(this);
    }

    @Override
    public void onAttach(Activity activity) {
        // The cast requires the host to be ChatHistoryActivity; any other activity throws
        // ClassCastException here. The listener handed over is the inherited mDispatchListener.
        super.onAttach(activity);
        ((ChatHistoryActivity) activity).setDispatchListener(mDispatchListener);
    }

    //点击文字跳转到时间线页面
    @Override
    public void onMsgTextClick(int position) {
        super.onMsgTextClick(position);
        // After the base handling, a text tap behaves like a row tap and opens the timeline.
        onItemClick(position);
    }

    @Override
    public void setCanRefresh(boolean canRefresh) {
        // The refresh layout's enabled state decides whether a pull-to-refresh gesture can start
        // at all.
        mRefreshLayout.setEnabled(canRefresh);
    }

    @Override
    public void onReferMsgClick(int position) {
    }

    @Override
    public void loadFaultMessage(int position, String id, String endMessage) {
    }

    @Override
    protected void initData() {
        // Nothing loads without the storage permission: a refusal only shows a message, and
        // initCount is never called.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            mPresenter.initCount();
                        } else {
                            showMsg(R.string.please_grant_permission);
                        }
                    }
                });

    }

    //渲染页数相关数据
    @Override
    public void renderData(List<SessionMsgEntity> data) {
        // Replaces the adapter contents with a single page. Paging comes from the buttons, so the
        // adapter's own load-more is kept off.
        mAdapter.setData(data);
        mRecyclerView.scrollToPosition(0);
        mAdapter.setLoadMoreEnable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_history_pager;
    }
    //显示刷新页数文字
    @Override
    public void refreshPageInfo() {
        // Only a host that implements IChatHistoryView gets the label, built as "(index/count)";
        // page 2 of 5 gives "(2/5)". Either way, each button is enabled from the presenter's
        // matching can-go check.
        if (getActivity() instanceof IChatHistoryView) {
            ((IChatHistoryView) getActivity()).setPagerInfo("(" +
                    mPresenter.getPageIndex() + "/" + mPresenter.getPageCount() + ")");
        }
        //首页
        mIvFirstPage.setEnabled(mPresenter.canGotoFirstPage());
        //上一页
        mIvPreviousPage.setEnabled(mPresenter.canGotoPreviousPage());
        //下一页
        mIvNextPage.setEnabled(mPresenter.canGotoNextPage());
        //尾页
        mIvLastPage.setEnabled(mPresenter.canGotoLastPage());
    }

    @Override
    public void showEmptyView() {
        // Swaps the list area for the empty layout by hiding the refresh layout that contains the
        // list.
        mCel.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        mRefreshLayout.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.postRefreshing(false);
    }

    @Override
    protected ChatActivityAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected IChatBasePresenter getChatPresenter() {
        return mPresenter;
    }
    //页数列表点击跳转时间线聊天详情
    @Override
    public void onItemClick(int position) {
        // Opens the timeline activity for this session at the tapped message, which is taken from
        // the adapter by its position.
        Bundler.chatHistoryTimelineActivity(mSession, mAdapter.getItem(position)).start(getActivity());
    }

    //成功取得用户根节点，跳转到相应的文件夹
    @Override
    public void getUserRootExist(boolean isExist, Node node) {
        // Opens the folder preview from node.share_url; isExist is not consulted.
        PreviewUtil.previewFolder(getActivity(), node.share_url);
    }
}
