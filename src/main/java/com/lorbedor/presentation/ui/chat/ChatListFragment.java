/*
 * Shows the sessions in a RecyclerView backed by the injected presenter. setView builds the list,
 * its click, long-press and load-more listeners, and pull-to-refresh. initData asks the presenter
 * for the first load, and renderChatList plus the loading callbacks display results. The fragment
 * registers on the event bus in initInjector and unregisters in onDestroy. Every bus handler runs
 * on the main thread and either reloads from the local store, reloads from the network, or passes
 * a targeted change to the presenter.
 */
package com.lorbedor.presentation.ui.chat;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.chat.NewWithDrawGroupMessageEntity;
import com.lorbedor.data.model.local.chat.NewWithdrawUserMessageEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.EventChatConvertToGroup;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.chat.adapter.ChatListAdapter;
import com.lorbedor.presentation.ui.chat.adapter.SessionDiffUtil;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.event.EventBanSpeak;
import com.lorbedor.presentation.ui.chat.event.EventChatConnectionChanged;
import com.lorbedor.presentation.ui.chat.event.EventChatListReload;
import com.lorbedor.presentation.ui.chat.event.EventClearAllUnRead;
import com.lorbedor.presentation.ui.chat.event.EventClearUnRead;
import com.lorbedor.presentation.ui.chat.event.EventGroupAdminAdded;
import com.lorbedor.presentation.ui.chat.event.EventGroupAdminRemoved;
import com.lorbedor.presentation.ui.chat.event.EventGroupMemberRemoved;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventGroupNoticeChanged;
import com.lorbedor.presentation.ui.chat.event.EventGroupRenamed;
import com.lorbedor.presentation.ui.chat.event.EventGroupShake;
import com.lorbedor.presentation.ui.chat.event.EventMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged;
import com.lorbedor.presentation.ui.chat.event.EventMessageUpdated;
import com.lorbedor.presentation.ui.chat.event.EventMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventNewGroup;
import com.lorbedor.presentation.ui.chat.event.EventNewNotify;
import com.lorbedor.presentation.ui.chat.event.EventNewSession;
import com.lorbedor.presentation.ui.chat.event.EventNotificationClear;
import com.lorbedor.presentation.ui.chat.event.EventPermitSpeak;
import com.lorbedor.presentation.ui.chat.event.EventRemovedFromGroup;
import com.lorbedor.presentation.ui.chat.event.EventSendClearUnRead;
import com.lorbedor.presentation.ui.chat.event.EventSessionDraftChanged;
import com.lorbedor.presentation.ui.chat.event.EventSessionRemoved;
import com.lorbedor.presentation.ui.chat.presenter.IChatListPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatListView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Page 0 of the home's message tab: the chat sessions and the system inboxes, newest first, each
 * with its unread count. The list is read from the local store and refreshed from the server; the
 * socket's events update it as messages arrive.
 */
public class ChatListFragment extends BaseFragmentV2 implements IChatListView {

    /**
     * Filled by the Dagger component in initInjector; bindPresenter returns the same instance to
     * the base class.
     */
    @Inject
    IChatListPresenter mPresenter;

    /**
     * These three stay null until setView looks them up, which is why the loading callbacks check
     * mRefreshLayout first.
     */
    RefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    CommonEmptyLayout mCel;

    private ChatListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_list;
    }

    @Override
    protected void initInjector() {
        DaggerChatComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // greenrobot EventBus throws if an already registered object registers again, so this must
        // run once per instance; onDestroy removes the registration.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        View root = getRootView();
        mRefreshLayout = (RefreshLayout) root.findViewById(R.id.refresh_layout);
        mRecyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        mCel = (CommonEmptyLayout) root.findViewById(R.id.cel);

        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The current user is read from the presenter once, when the adapter is built.
        mAdapter = new ChatListAdapter(getActivity(), mPresenter.getCurUser());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void itemClickListener(RecyclerView.ViewHolder viewHolder, int position) {
                // Positions outside 0 to getCount - 1, such as -1, are ignored so getItem is never
                // asked for a missing session.
                if (position >= 0 && position < mAdapter.getCount()) {
                    Session session = mAdapter.getItem(position);
                    // System sessions open an inbox screen chosen by their type; all other
                    // sessions open the chat screen.
                    if (session.isSysType()) {
                        openInbox(session.type);
                    } else {
                        mPresenter.enterChatActivity(getActivity(), session);
                    }
                }
            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder viewHolder, int position) {
                if (position >= 0 && position < mAdapter.getCount()) {
                    // Captured when the long press happens, so the dialog removes this session
                    // even if the list changes before the user confirms.
                    final Session session = mAdapter.getItem(position);
                    new AlertDialog.Builder(getActivity())
                            .setMessage(R.string.chat_remove_session_confirm)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mPresenter.removeSession(session);
                                }
                            })
                            .show();
                }
            }

            @Override
            public void loadMore() {
                // Reaching the end of the list and tapping the footer row both request the next
                // page.
                mPresenter.loadMreSession();
            }

            @Override
            public void footViewClick() {
                mPresenter.loadMreSession();
            }
        });
        mRefreshLayout.setOnRefreshListener(new androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh goes to the network, not the local store.
                mPresenter.refreshChatListFromNet(false);
            }
        });
        // Set once here; renderChatList decides whether the empty layout is visible.
        mCel.setTitle(getString(R.string.chat_list_empty));
    }

    /**
     * A system session opens its inbox, by the type numbers the pushes use for the same inboxes.
     */
    private void openInbox(int type) {
        switch (type) {
            case 3:
                Bundler.messagePostActivity().start(getActivity());
                break;
            case 10:
                Bundler.messageTaskActivity().start(getActivity());
                break;
            case 11:
                Bundler.messageScheduleActivity().start(getActivity());
                break;
            case 12:
                Bundler.messageKCActivity().start(getActivity());
                break;
            // Types 13 and 14 open the same screen, and any type not listed falls through to the
            // system inbox.
            case 13:
            case 14:
                Bundler.messageExamineActivity().start(getActivity());
                break;
            case 16:
                Bundler.messageWorksheetActivity().start(getActivity());
                break;
            case 17:
                Bundler.messageWorkflowActivity().start(getActivity());
                break;
            default:
                Bundler.messageSystemActivity().start(getActivity());
                break;
        }
    }

    @Override
    protected void initData() {
        mPresenter.initData();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy keeps further bus events from reaching this
        // fragment during teardown.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        if (mRefreshLayout != null) {
            mRefreshLayout.postRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (mRefreshLayout != null) {
            mRefreshLayout.postRefreshing(false);
        }
    }

    /**
     * Shows the sessions; only the rows that changed are redrawn. hasMore keeps the load-more row.
     */
    @Override
    public void renderChatList(List<Session> list, boolean hasMore) {
        // Copied so the old side of the diff stays fixed while the adapter's data is replaced
        // below.
        List<Session> old = new ArrayList<>(mAdapter.getDataList());
        // Read before setLoadMoreEnable changes it, so the comparison below sees the old state.
        boolean hadMore = mAdapter.isShowLoadMore();
        // Move detection is on, so a session that moves to the top is reported as a move rather
        // than a removal plus an insertion.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new SessionDiffUtil(old, list), true);
        // Replaces the data without notifying, so exactly one of the notifications below reaches
        // the adapter.
        mAdapter.setDataWithoutNotify(list);
        mAdapter.setLoadMoreEnable(hasMore);
        // The diff covers only sessions, not the load-more row, so a first fill or a change in
        // that row gets a full redraw; otherwise only the diffed changes are dispatched.
        if (old.size() == 0 || hadMore != hasMore) {
            mAdapter.notifyDataSetChanged();
        } else {
            result.dispatchUpdatesTo(mAdapter);
        }
        // Depends only on the list being empty; a load-more row still expected does not hide the
        // empty layout.
        mCel.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Scrolls to the next session with unread messages after the first one shown, wrapping to
     * the top.
     */
    public void moveToFirstUnReadPosition() {
        // With no sessions there is nothing to scroll to.
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        // findFirstVisibleItemPosition returns -1 when nothing is laid out, and nextUnReadPosition
        // then starts from index 0.
        int target = nextUnReadPosition(mAdapter.getDataList(), mLayoutManager.findFirstVisibleItemPosition());
        // When no session has unread messages the result is -1, and the list scrolls to the top.
        mLayoutManager.scrollToPositionWithOffset(target < 0 ? 0 : target, 0);
    }

    /**
     * The first session after from (-1: none shown) with an unread count, muted groups included,
     * wrapping to the top; -1 when none has any.
     */
    static int nextUnReadPosition(List<Session> sessions, int from) {
        // An empty list skips the loop and gives -1, so the modulo never divides by zero.
        int size = sessions.size();
        // Every negative start becomes -1, so the first index checked is 0. With size 5 and from
        // 3, the order is 4, 0, 1, 2 and finally 3 itself.
        int start = from < 0 ? -1 : from;
        for (int i = 1; i <= size; i++) {
            // Worked case: counts [0, 2, 0, 0, 1] with from 4 check index 0, then index 1, and
            // return 1.
            int index = (start + i) % size;
            if (sessions.get(index).count > 0) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public void showSessionRemoveProgressDialog() {
        showLoadingDialog();
    }

    @Override
    public void hideSessionRemoveProgressDialog() {
        hideLoadingDialog();
    }

    /**
     * Most bus events end here, reloading the list from the local store without a network call.
     */
    private void refreshLocal() {
        mPresenter.refreshChatListFromLocal();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGroupMessageWithdraw(EventGroupMessageWithdraw msg) {
        refreshLocal();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessageWithdraw(EventMessageWithdraw msg) {
        refreshLocal();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNewMessageWithdraw(NewWithdrawUserMessageEntity msg) {
        // For a one-to-one recall the sender id goes in the first argument, where the group
        // handler below passes the group id; the third argument is null in both.
        mPresenter.updateRevokeFromOther(msg.from, msg.id, null, msg.from, msg.uname);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNewGroupMessageWithdraw(NewWithDrawGroupMessageEntity msg) {
        mPresenter.updateRevokeFromOther(msg.gid, msg.id, null, msg.from, msg.uname);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChatListReload(EventChatListReload event) {
        // This event, a new group, a new notification, a chat turned into a group and a new
        // session all reload from the network rather than the local store.
        mPresenter.refreshChatListFromNet(false);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessageReceived(EventMessageReceived event) {
        refreshLocal();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessageUpdated(EventMessageUpdated event) {
        refreshLocal();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGroupMessageReceived(EventGroupMessageReceived event) {
        refreshLocal();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSessionRemoved(EventSessionRemoved event) {
        // Removing the session and being removed from a group both delete the local session by the
        // event's id.
        mPresenter.deleteLocalSession(event.id);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSessionDraftChanged(EventSessionDraftChanged event) {
        mPresenter.updateDraft(event.sessionId, event.draftJson);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNewGroup(EventNewGroup event) {
        mPresenter.refreshChatListFromNet(false);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGroupRenamed(EventGroupRenamed event) {
        // The new name is passed to the presenter first, then the list is reloaded from the local
        // store.
        mPresenter.updateName(event.gid, event.name);
        refreshLocal();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRemovedFromGroup(EventRemovedFromGroup event) {
        mPresenter.deleteLocalSession(event.id);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGroupMemberRemoved(EventGroupMemberRemoved event) {
        refreshLocal();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNewNotify(EventNewNotify event) {
        mPresenter.refreshChatListFromNet(false);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChatConvertToGroup(EventChatConvertToGroup event) {
        mPresenter.refreshChatListFromNet(false);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNewSession(EventNewSession event) {
        mPresenter.refreshChatListFromNet(false);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGroupNoticeChanged(EventGroupNoticeChanged event) {
        refreshLocal();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChatMessageStatusChanged(EventMessageStatusChanged event) {
        refreshLocal();
    }

    /**
     * A new connection may have missed messages, so the list is fetched again.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChatConnectionChanged(EventChatConnectionChanged event) {
        // Only a new connection triggers the reload; a lost connection is ignored.
        if (event.mIsConnected) {
            mPresenter.refreshChatListFromNet(false);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNotificationClear(EventNotificationClear event) {
        refreshLocal();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGroupShake(EventGroupShake event) {
        refreshLocal();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGroupAdminAdded(EventGroupAdminAdded event) {
        refreshLocal();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGroupAdminRemoved(EventGroupAdminRemoved event) {
        refreshLocal();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClearUnRead(EventClearUnRead event) {
        refreshLocal();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClearAllUnRead(EventClearAllUnRead event) {
        refreshLocal();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSendClearUnRead(EventSendClearUnRead event) {
        refreshLocal();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBanSpeak(EventBanSpeak event) {
        refreshLocal();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPermitSpeak(EventPermitSpeak event) {
        refreshLocal();
    }
}
