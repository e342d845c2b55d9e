/*
 * Shows a read-only timeline of one chat session's messages around a chosen message and briefly
 * highlights that message. After injection gives the presenter its session, setView builds a
 * reversed list backed by ChatActivityAdapter and asks the presenter for more pages when the user
 * scrolls to either end. initData starts loading only after storage permission is granted. The
 * presenter answers through renderData, addData and scrollToReferMsg. lastHighlightPosition tracks
 * the highlighted row, and a weak handler message clears it one second later.
 */
package com.lorbedor.presentation.ui.chat;

import android.Manifest;
import android.app.Activity;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.presenter.IChatBasePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryTimelinePresenter;
import com.lorbedor.presentation.ui.chat.view.IChatHistoryTimelineView;
import com.lorbedor.presentation.util.handler.HandlerCallBack;
import com.lorbedor.presentation.util.handler.WeakFragmentHandler;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.List;

import javax.inject.Inject;

@SuppressWarnings("NullReferencePossible")
public class ChatHistoryTimelineFragment extends ChatBaseFragment implements IChatHistoryTimelineView {

  @SuppressWarnings({"NullProblems", "ConstantConditions", "PublicField", "WeakerAccess"})
  @Arg
  Session mSession;

  @SuppressWarnings({"NullProblems", "ConstantConditions", "PublicField", "WeakerAccess"})
  @Arg
  SessionMsgEntity mSessionMsgEntity;

  @SuppressWarnings("NullProblems")
  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;

  @SuppressWarnings("NullProblems")
  @BindView(R.id.refresh_layout)
  RefreshLayout mRefreshLayout;

  @Inject
  @SuppressWarnings("NullProblems")
  IChatHistoryTimelinePresenter mPresenter;

  private ChatActivityAdapter mAdapter;

  private final int HANDLER_RESET_HIGHTLIGHT = 1;

  /**
   * Adapter position of the highlighted row, or -1 when no row is highlighted.
   */
  private int lastHighlightPosition = -1;

  private LinearLayoutManager mLayoutManager;


  @Override
  protected ChatActivityAdapter getAdapter() {
    return mAdapter;
  }

  @Override
  protected IChatBasePresenter getChatPresenter() {
    return mPresenter;
  }

  @Override
  protected void initInjector() {
    // Dagger fills mPresenter and Bundler fills the @Arg fields before the presenter receives
    // mSession, so this order must be kept.
    DaggerChatComponent.builder().applicationComponent(getAppComponent())
            .build().inject(this);
    Bundler.inject(this);
    mPresenter.setSession(mSession);
  }

  @Nullable
  @Override
  protected IPresenter bindPresenter() {
    return mPresenter;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.layout_recycler_view;
  }

  @Override
  protected void setView() {
    super.setView();
    // Pull-to-refresh is off; the layout serves only as a loading indicator through showLoading
    // and hideLoading.
    mRefreshLayout.setEnabled(false);
    mRecyclerView.setBackgroundColor(0xffeceff1);
    mLayoutManager = new LinearLayoutManager(getActivity());
    // A reversed layout puts adapter position 0 at the bottom of the screen.
    mLayoutManager.setReverseLayout(true);
    mLayoutManager.setSmoothScrollbarEnabled(true);
    mRecyclerView.setLayoutManager(mLayoutManager);
    mAdapter = new ChatActivityAdapter(getActivity(), mSession, mPresenter.getCurUser(), util().cardLoader(), false);
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.setActionListener(this);
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // On each scroll state change, at most one request is made: reaching the last item loads
        // data after getLastSinceTime, and otherwise reaching position 0 loads data before
        // getFirstSinceTime.
        if (mPresenter.hasMoreDataAfter()
                && mLayoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.getItemCount() - 1) {
          mPresenter.getMoreData(mAdapter.getLastSinceTime(), false);
        } else if (mPresenter.hasMoreDataBefore()
                && mLayoutManager.findFirstVisibleItemPosition() == 0) {
          mPresenter.getMoreData(mAdapter.getFirstSinceTime(), true);
        }
      }
    });
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ((ChatHistoryTimelineActivity) activity).setDispatchListener(mDispatchListener);
  }

  @Override
  protected void initData() {
    // If permission is denied, only a message is shown and no data is requested.
    requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe(new SimpleSubscriber<Permission>() {
              @Override
              public void onNext(Permission permission) {
                if (permission.granted) {
                  mPresenter.initData(mSessionMsgEntity);
                } else {
                  showMsg(R.string.please_grant_permission);
                }
              }
            });
  }

  @Override
  public void renderData(List<SessionMsgEntity> msgEntities) {
    mAdapter.setData(msgEntities);
    // indexOf relies on SessionMsgEntity equality; if the target message is found, it is scrolled
    // to and highlighted.
    int pos = mAdapter.getDataList().indexOf(mSessionMsgEntity);
    if (pos != -1) {
      scrollToReferMsg(pos);
    }
    mAdapter.setLoadMoreEnable(false);
  }

  @Override
  public void addData(List<SessionMsgEntity> msgEntities, boolean previous) {
    mAdapter.addData(msgEntities, previous);
    mAdapter.setLoadMoreEnable(false);
  }

  @Override
  public void scrollToReferMsg(int pos) {
    hideLoadingDialog();
    mRecyclerView.scrollToPosition(pos);
    // If another row is still highlighted, it is cleared before pos is highlighted.
    if (lastHighlightPosition != -1 && lastHighlightPosition != pos) {
      mAdapter.getDataList().get(lastHighlightPosition).highlightBg = false;
      mAdapter.notifyItemChanged(lastHighlightPosition);
    }
    // Example: row 5 is highlighted and then 8 is requested. Row 5 is cleared, row 8 is set and a
    // reset for 8 is queued, and the older reset for 5 later finds no match. Requesting 8 again
    // does nothing.
    if(lastHighlightPosition != pos){
      mAdapter.getDataList().get(pos).highlightBg = true;
      mAdapter.notifyItemChanged(pos);
      lastHighlightPosition = pos;

      Message msg = Message.obtain();
      msg.what = HANDLER_RESET_HIGHTLIGHT;
      // The position travels in msg.obj so the handler can check whether this highlight is still
      // the current one after 1000 ms.
      msg.obj = pos;
      mHandler.sendMessageDelayed(msg, 1000);
    }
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
  public void onReferMsgClick(int position) {
    mPresenter.getReferMsgPosition(mAdapter.getItem(position).refer.msgid, mAdapter.getDataList());
  }

  private final WeakFragmentHandler mHandler = new WeakFragmentHandler<>(this, new HandlerCallBack() {
    @Override
    public void handleMessage(Message msg) {
      // Stale messages are ignored; the "refresh_bg" payload asks the adapter for a partial update
      // of that row.
      if (lastHighlightPosition == (int)msg.obj) {
        mAdapter.getDataList().get(lastHighlightPosition).highlightBg = false;
        mAdapter.notifyItemChanged(lastHighlightPosition, "refresh_bg");
        lastHighlightPosition = -1;
      }
    }
  });

  @Override
  public void loadFaultMessage(int position, String startMessage, String endMessage) {
  }
}
