/*
 * Shows every task tag in a list and lets the user toggle tags as filter criteria, reporting each
 * toggle to a container view. Dagger injects the presenter; setView wires the list, its click
 * handler and the back button; initData asks the presenter for all tags, which arrive through
 * updateTagList. Tags held in mSelectedTagList are marked selected when the full list arrives, so
 * that list must be filled before updateTagList runs. The adapter shares mAllTagList with the
 * fragment, so refilling that list in place and calling notifyDataSetChanged redraws the rows.
 */
package com.lorbedor.presentation.ui.task;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilterTagPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskFilterContainerView;
import com.lorbedor.presentation.ui.task.view.ITaskTagFilterView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.tag.TagCircleView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class TaskFilterTagFragment extends BaseFragmentV2 implements ITaskTagFilterView {
    public static final String TAG = "TaskFilterTagFragment";

    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;
    ImageView mIvBack;

    /**
     * Tags to pre-mark as selected, matched against fetched tags by equals through indexOf;
     * package-private so the bundle parser can assign it directly.
     */
    ArrayList<TaskTagVM> mSelectedTagList = new ArrayList<>();

    @Inject
    ITaskFilterTagPresenter mPresenter;

    private TagPickerListAdapter mAdapter;
    /**
     * Shared by reference with the adapter; it is only cleared and refilled, never replaced, so
     * the adapter keeps seeing current data.
     */
    private ArrayList<TaskTagVM> mAllTagList = new ArrayList<>();
    /**
     * Null until setTaskFilterContainerView is called; every use checks for null, so earlier
     * clicks only change local state.
     */
    private ITaskFilterContainerView mContainerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter_tag;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Pull-to-refresh is turned off; tags arrive only through updateTagList.
        mRefreshLayout.setEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new TagPickerListAdapter(mAllTagList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position comes from the holder's getLayoutPosition and indexes mAllTagList
                // directly, because the adapter displays that same list.
                TaskTagVM taskTagVM = mAllTagList.get(position);
                // The flag lives on the tag object, so it survives rebinding. For example, a tag
                // with selected false becomes true and the container gets onTagSelected; a second
                // click sets it false and sends onTagCanceled.
                taskTagVM.setSelected(!taskTagVM.isSelected());
                if (mContainerView != null) {
                    if (taskTagVM.isSelected()) {
                        mContainerView.onTagSelected(taskTagVM);
                    } else {
                        mContainerView.onTagCanceled(taskTagVM);
                    }
                }
                // Redraws every row, not only the clicked one.
                mAdapter.notifyDataSetChanged();
            }
        });

        // The back arrow asks the container to go to the previous page and does nothing while no
        // container is set.
        RxViewUtil.clicks(mIvBack)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mContainerView != null) {
                            mContainerView.gotoPreviousPage();
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        mPresenter.getAllTaskTag();
    }

    @Override
    public void setTaskFilterContainerView(ITaskFilterContainerView view) {
        mContainerView = view;
    }

    @Override
    public void updateTagList(List<TaskTagVM> tagList) {
        // Refilled in place rather than reassigned, so the adapter's reference stays valid.
        mAllTagList.clear();
        mAllTagList.addAll(tagList);
        // Marks a fetched tag selected when mSelectedTagList holds an equal element. Tags not
        // found keep whatever flag they arrived with, so this never clears a selection. For
        // example, fetched [A, B, C] with selected [B] sets B, and A and C are untouched.
        for (TaskTagVM taskTagVM : mAllTagList) {
            int index = mSelectedTagList.indexOf(taskTagVM);
            if (index != -1) {
                taskTagVM.setSelected(true);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSelectedTagList(List<TaskTagVM> tagList) {
        // Replaces the contents, not the list object; it only affects the marks applied on the
        // next updateTagList, not rows already shown.
        mSelectedTagList.clear();
        mSelectedTagList.addAll(tagList);
    }

    /**
     * Holds the caller's list, not a copy. The listener must be set before rows are created, since
     * each holder captures it once at construction.
     */
    final static class TagPickerListAdapter extends RecyclerView.Adapter<TagViewHolder> {

        private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
        private List<TaskTagVM> mTagVMList;

        public TagPickerListAdapter(List<TaskTagVM> taskTagVMList) {
            mTagVMList = taskTagVMList;
        }

        public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
            this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        }

        @Override
        public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TagViewHolder(parent, mOnRecyclerItemClickListener);
        }

        @Override
        public void onBindViewHolder(TagViewHolder holder, int position) {
            holder.bind(mTagVMList.get(position));
        }

        @Override
        public int getItemCount() {
            return mTagVMList.size();
        }
    }

    /**
     * A row showing the tag color, its name and a check image. Its views are bound by ButterKnife
     * in the constructor, and clicks on the whole row are forwarded with the row's layout
     * position.
     */
    final static class TagViewHolder extends RecyclerView.ViewHolder {
        TagCircleView mTcvTagColor;
        TextView mTvTagName;
        ImageView mIvTagSelected;

        public TagViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_tag, parent, false));

            ButterKnife.bind(this, itemView);

            RxViewUtil.clicks(itemView)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // The listener was captured when the holder was built; if it was null
                            // then, clicks on this row stay no-ops.
                            if (onRecyclerItemClickListener != null) {
                                onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                            }
                        }
                    });
        }

        public void bind(TaskTagVM taskTagVM) {
            mTvTagName.setText(taskTagVM.getTagName());
            mTcvTagColor.setCircleColor(taskTagVM.getTagColor());
            // Both branches set visibility because a recycled holder keeps the previous row's
            // state.
            if (taskTagVM.isSelected()) {
                mIvTagSelected.setVisibility(View.VISIBLE);
            } else {
                mIvTagSelected.setVisibility(View.GONE);
            }
        }
    }
}
