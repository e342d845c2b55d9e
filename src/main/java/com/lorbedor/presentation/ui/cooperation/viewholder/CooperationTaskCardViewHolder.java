/*
 * Shows the cooperation task card inside a RecyclerView item as one of four panels: a loading
 * text, an error panel with a reload button, an empty panel, or a nested list of tasks with a
 * footer. The constructor inflates the layout, binds the views and subscribes once to clicks,
 * forwarding them to the card listener. bind switches those panels on the card's mStatus each time
 * the adapter rebinds the holder. For loaded cards with unread counts, it also fills in a tips
 * text built by UnReadCountBiz.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.presentation.biz.UnReadCountBiz;
import com.lorbedor.presentation.ui.cooperation.adapter.CardTaskDataAdapter;
import com.lorbedor.presentation.ui.cooperation.adapter.NewCooperationCardAdapter;
import com.lorbedor.presentation.util.res.ResUtilImpl;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class CooperationTaskCardViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_add_task)
    ImageView mIvAddTask;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_reload)
    TextView mTvReload;
    @Bind(R.id.ll_load_error)
    LinearLayout mLlLoadError;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @Bind(R.id.tv_loading)
    TextView mTvLoading;
    @Bind(R.id.tv_task_tips)
    TextView mTvTaskTips;
    @Bind(R.id.tv_more_tasks)
    DrawableBoundsTextView mTvMoreTasks;
    @Bind(R.id.rl_bottom_task)
    RelativeLayout mRlBottomTask;
    @Bind(R.id.ll_task_data_container)
    LinearLayout mLlTaskDataContainer;
    @Bind(R.id.ll_root_container)
    LinearLayout mLlRootContainer;

    private final Context mContext;
    /**
     * May be null; each click forwarder checks it before calling, and it is also handed to every
     * nested CardTaskDataAdapter.
     */
    private final NewCooperationCardAdapter.OnTaskCardClickListener mOnTaskCardClickListener;
    private CooperationModelCardData mCardData;

    public CooperationTaskCardViewHolder(ViewGroup parent, final NewCooperationCardAdapter.OnTaskCardClickListener onTaskCardClickListener) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself; the
        // parent is still passed so the layout root's params are resolved against it.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_cooperation_taskcard, parent, false));
        // Must run before the click subscriptions below, which read the bound view fields.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        this.mOnTaskCardClickListener = onTaskCardClickListener;
        // Subscribed once per holder rather than once per bind, so the same handlers serve every
        // card this recycled holder shows.
        RxViewUtil.clicks(mIvAddTask)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onTaskCardClickListener != null) {
                            onTaskCardClickListener.onAddTaskClick();
                        }
                    }
                });
        RxViewUtil.clicks(mTvTaskTips)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the task screen through Bundler with mLoadRemember false, without
                        // going through the listener, so it runs even when the listener is null.
                        Bundler.taskActivity().mLoadRemember(false).start(mContext);
                    }
                });
        RxViewUtil.clicks(mTvMoreTasks)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onTaskCardClickListener != null) {
                            onTaskCardClickListener.onMoreTaskClick();
                        }
                    }
                });
        RxViewUtil.clicks(mTvReload)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onTaskCardClickListener != null) {
                            onTaskCardClickListener.onReload();
                        }
                    }
                });
        // Tapping the empty panel calls onAddTaskClick, the same action as the add icon.
        RxViewUtil.clicks(mLlEmpty)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onTaskCardClickListener != null) {
                            onTaskCardClickListener.onAddTaskClick();
                        }
                    }
                });
    }

    /**
     * Each branch sets every panel's visibility explicitly because a recycled holder may still
     * show another card's state; a status other than 0, 1 or 2 changes nothing and leaves the
     * previous views as they were.
     */
    public void bind(CooperationModelCardData cardData) {
        mCardData = cardData;
        // status: 0 loading, 2 load error, 1 loaded
        if (cardData.mStatus == 0) {
            mTvLoading.setVisibility(View.VISIBLE);
            mLlTaskDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the footer's space in the layout while it is
            // hidden.
            mRlBottomTask.setVisibility(View.INVISIBLE);
        } else if (cardData.mStatus == 2) {
            mTvLoading.setVisibility(View.GONE);
            mLlTaskDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.GONE);
            mRlBottomTask.setVisibility(View.INVISIBLE);
        } else if (cardData.mStatus == 1) {
            mTvLoading.setVisibility(View.GONE);
            mLlTaskDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.GONE);
            mRlBottomTask.setVisibility(View.VISIBLE);
            // A null list and an empty list are treated alike and both show the empty panel.
            if (cardData.mDataList != null && cardData.mDataList.size() != 0) {
                mLlEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // A new layout manager and a new adapter are created on every bind of a loaded
                // card with tasks, so the nested list always shows the current mDataList.
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                CardTaskDataAdapter adapter = new CardTaskDataAdapter(cardData.mDataList, mOnTaskCardClickListener);
                mRecyclerView.setAdapter(adapter);
            } else {
                mLlEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
            // Tips are shown only when task or newTask is non-zero: counts 0 and 3 show the text,
            // while 0 and 0 hide it. In the loading and error branches the tips view is not
            // touched and keeps its visibility from the previous bind.
            if (cardData.mUnReadCount != null && (cardData.mUnReadCount.task != 0 || cardData.mUnReadCount.newTask != 0)) {
                String taskTips = UnReadCountBiz.getTaskTips(new ResUtilImpl(mContext), cardData.mUnReadCount);
                mTvTaskTips.setText(taskTips);
                mTvTaskTips.setVisibility(View.VISIBLE);
            } else {
                mTvTaskTips.setVisibility(View.GONE);
            }
        }
    }
}
