/*
 * Shows a list for picking a project's filter tags, in one of two modes chosen by isSelectColor:
 * project tags loaded through the presenter, or custom options handed in by the caller. setView
 * builds the adapter for the mode, and a row tap flips that item's selected flag, reports it to
 * the ProjectFilterChangeListener and redraws the list. In tag mode, initData asks the presenter
 * for tags, and updateTagList later fills mAllTagList, marking the entries found in
 * mSelectedTagList. Views are bound in onCreateView and released in onDestroyView.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.SelectCustomProjectFilterTagAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.interfaces.ProjectFilterChangeListener;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilterTagPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskFilterContainerView;
import com.lorbedor.presentation.ui.task.view.ITaskTagFilterView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.tag.TagCircleView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class ProjectFilterTagFragment extends BaseFragmentV2 implements ITaskTagFilterView {

    public final static String TAG = "ProjectFilterTagFragment";

    /**
     * True shows project tags fetched by the presenter; false shows the custom option list. Both
     * setView and initData branch on it.
     */
    boolean isSelectColor;

    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;
    ImageView mIvBack;
    LinearLayout mNoPermission;

    String mProjectId;
    String mCompanyId;
    @Inject
    ITaskFilterTagPresenter mPresenter;

    /**
     * Read only by updateTagList, so a selection set after the tags have arrived is not applied to
     * rows already shown.
     */
    ArrayList<TaskTagVM> mSelectedTagList = new ArrayList<>();
    /**
     * The custom adapter built in setView holds this same list, which is why
     * setSelectedCustomOptionList changes it in place instead of replacing it.
     */
    ArrayList<TaskProjectOption> mSelectedCustomOptionList = new ArrayList<>();
    /**
     * Backing list of TagPickerListAdapter; click positions index straight into it.
     */
    private ArrayList<TaskTagVM> mAllTagList = new ArrayList<>();
    private TagPickerListAdapter mAdapter;
    private SelectCustomProjectFilterTagAdapter mCustomAdapter;

    private ProjectFilterChangeListener mFilterChangeListener;
    Unbinder unbinder;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mRefreshLayout.setEnabled(false);
        mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only the adapter for the current mode is created, so the null checks below attach a
        // click listener to that one alone.
        if (isSelectColor) {
            mAdapter = new TagPickerListAdapter(mAllTagList);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mCustomAdapter = new SelectCustomProjectFilterTagAdapter(mSelectedCustomOptionList);
            mRecyclerView.setAdapter(mCustomAdapter);
        }

        if (mAdapter != null) {
            mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The tag object is changed in place, so the entry in mAllTagList keeps the
                    // new state. For example, tapping a selected tag in row 2 clears its flag,
                    // passes it to onTagChanged and redraws every row.
                    final TaskTagVM tagVM = mAllTagList.get(position);
                    tagVM.setSelected(!tagVM.isSelected());
                    if (mFilterChangeListener != null) {
                        mFilterChangeListener.onTagChanged(tagVM);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
        }

        if (mCustomAdapter != null) {
            mCustomAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Same toggle for custom options, flipping the public isSelected field of the
                    // option held in mSelectedCustomOptionList.
                    final TaskProjectOption tagVM = mSelectedCustomOptionList.get(position);
                    tagVM.isSelected = !tagVM.isSelected;
                    if (mFilterChangeListener != null) {
                        mFilterChangeListener.onCustomTagChanged(tagVM);
                    }
                    mCustomAdapter.notifyDataSetChanged();
                }
            });
        }

        // The back arrow only forwards to the listener; while no listener is set, taps are
        // ignored.
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mFilterChangeListener != null) {
                    mFilterChangeListener.goBack();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Custom option mode loads nothing here; its rows come only from
        // setSelectedCustomOptionList.
        if (isSelectColor) {
            mPresenter.getProjectTags(mCompanyId, mProjectId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter_tag;
    }

    @Override
    public void setTaskFilterContainerView(ITaskFilterContainerView filterContainerView) {
    }

    @Override
    public void updateTagList(List<TaskTagVM> tagVMList) {
        // The contents are copied, not the reference, because the adapter keeps hold of
        // mAllTagList itself.
        mAllTagList.clear();
        mAllTagList.addAll(tagVMList);

        // An empty result hides the list and shows the no-permission layout instead.
        if (mAllTagList == null || mAllTagList.size() == 0) {
            mNoPermission.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mNoPermission.setVisibility(View.GONE);
        }

        // Matching uses indexOf, so TaskTagVM.equals decides which tags count as selected; tags
        // not found keep whatever flag they arrived with.
        for (TaskTagVM tagVM : mAllTagList) {
            //标签设置选中状态
            if (mSelectedTagList.indexOf(tagVM) != -1) {
                tagVM.setSelected(true);
            }
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setSelectedTagList(List<TaskTagVM> selectedList) {
        mSelectedTagList.clear();
        mSelectedTagList.addAll(selectedList);
    }

    /**
     * Items stored before setView still appear, because the custom adapter is built on this same
     * list; after that, the existing adapter is redrawn.
     */
    public void setSelectedCustomOptionList(List<TaskProjectOption> selectedTagList) {
        mSelectedCustomOptionList.clear();
        mSelectedCustomOptionList.addAll(selectedTagList);
        if (mCustomAdapter != null) {
            mCustomAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so that onDestroyView can null the view fields.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setFilterChangeListener(ProjectFilterChangeListener filterChangeListener) {
        mFilterChangeListener = filterChangeListener;
    }

    static final class TagViewHolder extends RecyclerView.ViewHolder {
        TagCircleView mTcvTagColor;
        TextView mTvTagName;
        ImageView mIvTagSelected;

        /**
         * Inflates item_task_tag without attaching it, because RecyclerView attaches rows itself.
         */
        public TagViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_tag, parent, false));
            ButterKnife.bind(this, itemView);
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (onRecyclerItemClickListener != null) {
                        // getLayoutPosition is read at click time, so a recycled holder reports
                        // the row it currently shows.
                        onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                    }
                }
            });
        }

        /**
         * Selection is shown only through the check image; GONE also removes it from the row's
         * layout when the tag is unselected.
         */
        public void bind(TaskTagVM tagVM) {
            mTvTagName.setText(tagVM.getTagName());
            mTcvTagColor.setCircleColor(tagVM.getTagColor());
            if (tagVM.isSelected()) {
                mIvTagSelected.setVisibility(View.VISIBLE);
            } else {
                mIvTagSelected.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the tag list by reference, so changes to it appear after notifyDataSetChanged. Each
     * holder keeps the click listener current at onCreateViewHolder time, so a listener set later
     * reaches only newly created rows.
     */
    static final class TagPickerListAdapter extends RecyclerView.Adapter<TaskFilterTagFragment.TagViewHolder> {
        private List<TaskTagVM> mTagVMList;

        private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

        public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
            mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        }

        public TagPickerListAdapter(List<TaskTagVM> tagVMList) {
            mTagVMList = tagVMList;
        }

        @Override
        public TaskFilterTagFragment.TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TaskFilterTagFragment.TagViewHolder(parent, mOnRecyclerItemClickListener);
        }

        @Override
        public void onBindViewHolder(TaskFilterTagFragment.TagViewHolder holder, int position) {
            holder.bind(mTagVMList.get(position));
        }

        @Override
        public int getItemCount() {
            return mTagVMList.size();
        }
    }
}
