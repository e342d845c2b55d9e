/*
 * Searches a chat session's messages for keywords and lists the matches, with pull-to-refresh and
 * scroll-driven loading of further results. Keywords can arrive through search before injection;
 * in that case they are stored, and initData uses them once storage permission is granted. After
 * injection, search goes straight to the presenter. The presenter answers through renderData for a
 * fresh result set and addData for each further batch, and an empty first result shows the empty
 * layout instead of the list. Row and text taps open the timeline activity at that message.
 */
package com.lorbedor.presentation.ui.chat;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.presenter.IChatBasePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistorySearchPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatHistorySearchView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class ChatHistorySearchFragment extends ChatBaseFragment implements IChatHistorySearchView {

    @Inject
    IChatHistorySearchPresenter mPresenter;

    Session mSession;

    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;
    CommonEmptyLayout mCel;

    private LinearLayoutManager mLayoutManager;
    private ChatActivityAdapter mAdapter;

    /**
     * Null unless search was called before mPresenter existed.
     */
    private String mKeywords;

    @Override
    protected void initInjector() {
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
        mRefreshLayout.setBackgroundColor(0xffeceff1);
        mLayoutManager = new LinearLayoutManager(getActivity());
        // This layout is not reversed, so position 0 is at the top and the last item is at the
        // bottom, which is where the scroll check looks.
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new ChatActivityAdapter(getActivity(), mSession, mPresenter.getCurUser(), util().cardLoader(), false);
        mRecyclerView.setAdapter(mAdapter);
        //下拉刷新
        RxSwipeRefreshLayout.refreshes(mRefreshLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.refreshData();
            }
        });

        //加载更多
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // More data is requested only when the presenter reports that more exists and the
                // last item is completely visible; with 20 items, position 19 must be fully on
                // screen. The adapter's last since-time is passed to getMoreData.
                if (mPresenter.hasMoreData()
                        && mLayoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                    mPresenter.getMoreData(mAdapter.getLastSinceTime());
                }
            }
        });
        //聊天列表点击事件监听
        mAdapter.setActionListener(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((ChatHistoryActivity) activity).setDispatchListener(mDispatchListener);
    }


    @Override
    protected void initData() {
        // Without the permission no search runs and only a message is shown. With it, the stored
        // mKeywords are searched, and they are null if no search call came before injection.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            mPresenter.search(mKeywords);
                        } else {
                            showMsg(R.string.please_grant_permission);
                        }
                    }
                });

    }

    @Override
    public void renderData(List<SessionMsgEntity> data) {
        // A non-empty result shows the list, replaces its contents and jumps to the top. An empty
        // result hides the list and shows the empty layout, leaving the previous adapter contents
        // in place.
        if (data.size() > 0) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mCel.setVisibility(View.GONE);
            mAdapter.setData(data);
            mRecyclerView.scrollToPosition(0);
            mAdapter.setLoadMoreEnable(false);
        } else {
            mRefreshLayout.setVisibility(View.GONE);
            mCel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addData(List<SessionMsgEntity> data) {
        // Appends a batch after the current rows; the adapter's own load-more stays off because
        // the scroll listener requests further batches.
        mAdapter.addData(data);
        mAdapter.setLoadMoreEnable(false);
    }

    @Override
    public void search(String keywords) {
        if (mPresenter == null) {
            // Not injected yet: keep the keywords for initData()
            mKeywords = keywords;
            return;
        }
        mPresenter.search(keywords);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_history_search;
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

    @Override
    public void onItemClick(int position) {
        // Opens the timeline activity for this session at the tapped message, looked up in the
        // adapter by position.
        Bundler.chatHistoryTimelineActivity(mSession, mAdapter.getItem(position)).start(getActivity());
    }

    //点击文字跳转到时间线页面
    @Override
    public void onMsgTextClick(int position) {
        super.onMsgTextClick(position);
        // The base class handles the text tap first, then it is treated as a row tap.
        onItemClick(position);
    }

    @Override
    public void onReferMsgClick(int position) {
    }

    @Override
    public void loadFaultMessage(int position, String id, String endMessage) {
    }

}
