/*
 * Builds a sectioned list for picking a posting range from a PostSelectableRangeVM, using three
 * rows when the model has projects and two rows when it has none. When there are projects, the
 * rows are a "net" label, one row per project, and a final "other group" personal row. When there
 * are none, the rows are a "personal" label followed by personal groups. getItemViewType maps each
 * position to a row kind, and onCreateViewHolder and onBindViewHolder pick the holder and data
 * from it. Clicks go to the one OnPostFilterRangeClickListener, which each holder receives when it
 * is created.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostProjectVM;
import com.lorbedor.domain.viewdata.post.vm.PostSelectableRangeVM;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class PostSelectableRangeAdapter extends RecyclerView.Adapter {

    /**
     * Row kinds returned by getItemViewType; label kinds share one layout, and group kinds share
     * another.
     */
    private static final int ITEM_TYPE_LABEL_COMMON = 0;
    private static final int ITEM_TYPE_COMMON = 1;
    private static final int ITEM_TYPE_LABEL_PROJECT = 2;
    private static final int ITEM_TYPE_PERSONAL = 3;
    private static final int ITEM_TYPE_PROJECT = 4;
    private static final int ITEM_TYPE_LABEL_PERSONAL = 5;
    private static final int ITEM_TYPE_PERSONAL_GROUP = 6;

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Read on every count, type and bind call, so it must not be null once the adapter is
     * attached.
     */
    private PostSelectableRangeVM mSelectableRangeVM;
    /**
     * Copied into each holder at creation, so a later change reaches only holders created
     * afterwards.
     */
    private OnPostFilterRangeClickListener mRangeClickListener;

    public PostSelectableRangeAdapter(Context context, PostSelectableRangeVM selectableRangeVM) {
        mSelectableRangeVM = selectableRangeVM;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Only swaps the model reference; rows already shown stay unchanged until the caller triggers
     * a RecyclerView notify method.
     */
    public void setSelectableRangeVM(PostSelectableRangeVM selectableRangeVM) {
        mSelectableRangeVM = selectableRangeVM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM_TYPE_LABEL_COMMON:
            case ITEM_TYPE_LABEL_PROJECT:
            case ITEM_TYPE_LABEL_PERSONAL:
                viewHolder = new LabelViewHolder(mInflater.inflate(R.layout.item_post_filter_label, parent, false));
                break;
            case ITEM_TYPE_COMMON:
            case ITEM_TYPE_PERSONAL_GROUP:
                PostGroupViewHolder postGroupViewHolder = new PostGroupViewHolder(mInflater.inflate(R.layout.item_post_filter_group, parent, false));
                // The listener is captured now, so setRangeClickListener should be called before
                // the list first lays out.
                postGroupViewHolder.setPostFilterRangeClickListener(mRangeClickListener);
                viewHolder = postGroupViewHolder;
                break;
            case ITEM_TYPE_PERSONAL:
                PostPersonalViewHolder postPersonalViewHolder = new PostPersonalViewHolder(mInflater.inflate(R.layout.item_post_filter_personal, parent, false));
                postPersonalViewHolder.setPostFilterRangeClickListener(mRangeClickListener);
                viewHolder = postPersonalViewHolder;
                break;
            case ITEM_TYPE_PROJECT:
                PostProjectViewHolder postProjectViewHolder = new PostProjectViewHolder(mInflater.inflate(R.layout.item_post_filter_project, parent, false));
                postProjectViewHolder.setPostFilterRangeClickListener(mRangeClickListener);
                viewHolder = postProjectViewHolder;
                break;
        }
        // Stays null for a view type not listed in the switch.
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Recomputes the row kind from the current model, so the model must match the counts
        // RecyclerView last saw.
        switch (getItemViewType(position)) {
            case ITEM_TYPE_LABEL_COMMON:
                if (holder instanceof LabelViewHolder) {
                    LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
                    labelViewHolder.bind(mContext.getString(R.string.most_common));
                }
                break;
            case ITEM_TYPE_LABEL_PROJECT:
                if (holder instanceof LabelViewHolder) {
                    LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
                    labelViewHolder.bind(mContext.getString(R.string.net));
                }
                break;
            case ITEM_TYPE_LABEL_PERSONAL:
                if (holder instanceof LabelViewHolder) {
                    LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
                    labelViewHolder.bind(mContext.getString(R.string.personal));
                }
                break;
            case ITEM_TYPE_PROJECT:
                if (holder instanceof PostProjectViewHolder) {
                    PostProjectViewHolder postProjectViewHolder = (PostProjectViewHolder) holder;
                    // Position 0 is the label, so project rows start at list index 0; with three
                    // projects, positions 1 to 3 map to indexes 0 to 2.
                    postProjectViewHolder.bind(mSelectableRangeVM.getPostProjectVMList().get(position - 1));
                }
                break;
            case ITEM_TYPE_COMMON:
                if (holder instanceof PostGroupViewHolder) {
                    PostGroupVM postGroupVM = mSelectableRangeVM.getCommonPostGroupVMList().get(position - 1);
                    PostGroupViewHolder postGroupViewHolder = (PostGroupViewHolder) holder;
                    postGroupViewHolder.bind(postGroupVM);
                }
                break;
            case ITEM_TYPE_PERSONAL:
                if (holder instanceof PostPersonalViewHolder) {
                    PostPersonalViewHolder postPersonalViewHolder = (PostPersonalViewHolder) holder;
                    // This row carries no list item, only a fixed title plus the model's selected
                    // personal group name.
                    postPersonalViewHolder.bind(mContext.getString(R.string.other_group), mSelectableRangeVM.getSelectedPersonGroupName());
                }
                break;
            case ITEM_TYPE_PERSONAL_GROUP:
                if (holder instanceof PostGroupViewHolder) {
                    // In personal mode the label occupies position 0, so position 2 reads the
                    // second personal group at index 1.
                    PostGroupVM postGroupVM = mSelectableRangeVM.getPersonalPostGroupVMList().get(position - 1);
                    PostGroupViewHolder postGroupViewHolder = (PostGroupViewHolder) holder;
                    postGroupViewHolder.bind(postGroupVM);
                }
        }
    }

    @Override
    public int getItemCount() {
        // With projects, the count is the project count plus the trailing personal row plus the
        // label, so three projects give 5 rows. Without projects, it is the personal groups plus
        // the label, so zero groups give a single label row.
        int itemCount = 0;
        if (mSelectableRangeVM.getProjectSize() > 0) {
            itemCount += mSelectableRangeVM.getProjectSize() + 1;
        } else {
            itemCount += mSelectableRangeVM.getPersonalSize();
        }
        //加上头标签
        itemCount += 1;
        return itemCount;
    }

    /**
     * Affects only holders created after this call.
     */
    public void setRangeClickListener(OnPostFilterRangeClickListener rangeClickListener) {
        mRangeClickListener = rangeClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Which layout applies depends only on whether the project count is above zero.
        if (mSelectableRangeVM.getProjectSize() > 0) {
            if (position == 0) {
                //头标签
                return ITEM_TYPE_LABEL_PROJECT;
            } else if (position == getItemCount() - 1) {
                // With three projects, the count is 5, so position 4 is the personal row and
                // positions 1 to 3 are projects.
                return ITEM_TYPE_PERSONAL;
            } else {
                return ITEM_TYPE_PROJECT;
            }
        } else {
            if (position == 0) {
                return ITEM_TYPE_LABEL_PERSONAL;
            } else {
                //个人组
                return ITEM_TYPE_PERSONAL_GROUP;
            }
        }
    }


    /**
     * Callbacks for the three clickable row kinds; label rows report no clicks.
     */
    public interface OnPostFilterRangeClickListener {

        void onProjectItemClick(PostProjectVM postProjectVM);

        void onCommonGroupItemClick(PostGroupVM postGroupVM);

        void onPersonalItemClick();

    }


    /**
     * Shows one group with its avatar and name, marking the selected group with blue text and a
     * visible tick.
     */
    public static class PostGroupViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.riv_group_avatar)
        RoundedImageView mRivGroupAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_select_tick)
        ImageView mIvSelectTick;
        private OnPostFilterRangeClickListener mPostFilterRangeClickListener;
        private Context mContext;

        public PostGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The context is kept so that colours can be resolved during bind.
            mContext = itemView.getContext();
        }

        public void bind(final PostGroupVM postGroupVM) {
            // A fresh subscription is made on each bind, and the click reports the group passed to
            // this call; it checks for a listener only when the click happens.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mPostFilterRangeClickListener != null) {
                        mPostFilterRangeClickListener.onCommonGroupItemClick(postGroupVM);
                    }
                }
            });
            ImageLoader.displayAvatar(itemView.getContext(), postGroupVM.getAvatar(), mRivGroupAvatar);
            mTvName.setText(postGroupVM.getName());
            // Both branches set colour and tick visibility, so a recycled holder never keeps a
            // previous row's selection look.
            if (postGroupVM.isSelected()) {
                mTvName.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
                mIvSelectTick.setVisibility(View.VISIBLE);
            } else {
                mTvName.setTextColor(mContext.getResources().getColor(R.color.text_dark));
                mIvSelectTick.setVisibility(View.GONE);
            }
        }

        public void setPostFilterRangeClickListener(OnPostFilterRangeClickListener postFilterRangeClickListener) {
            mPostFilterRangeClickListener = postFilterRangeClickListener;
        }


    }

    /**
     * Shows a project name, the group selected within it when there is one, and a due tip.
     */
    public static class PostProjectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_project_name)
        TextView mTvProjectName;
        @BindView(R.id.tv_selected_group_name)
        TextView mTvSelectedGroupName;
        @BindView(R.id.tv_due_tips)
        TextView mTvDueTips;

        private OnPostFilterRangeClickListener mPostFilterRangeClickListener;

        public PostProjectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final PostProjectVM postProjectVM) {
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mPostFilterRangeClickListener != null) {
                        mPostFilterRangeClickListener.onProjectItemClick(postProjectVM);
                    }
                }
            });


            // An empty or null group name hides the view, which collapses its space, instead of
            // showing blank text.
            if (!TextUtils.isEmpty(postProjectVM.getSelectedGroupName())) {
                mTvSelectedGroupName.setVisibility(View.VISIBLE);
                mTvSelectedGroupName.setText(postProjectVM.getSelectedGroupName());
            } else {
                mTvSelectedGroupName.setVisibility(View.GONE);
            }

            if (postProjectVM.isDue()) {
                mTvDueTips.setVisibility(View.VISIBLE);
            } else {
                mTvDueTips.setVisibility(View.GONE);
            }

            mTvProjectName.setText(postProjectVM.getName());
            // Asks for a new layout pass after the name text changes.
            mTvProjectName.requestLayout();
        }

        public void setPostFilterRangeClickListener(OnPostFilterRangeClickListener postFilterRangeClickListener) {
            mPostFilterRangeClickListener = postFilterRangeClickListener;
        }
    }

    /**
     * The single row in project mode that stands for choosing outside projects; its click passes
     * no data.
     */
    public static class PostPersonalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_selected_group_name)
        TextView mTvSelectGroupName;

        private OnPostFilterRangeClickListener mPostFilterRangeClickListener;


        public PostPersonalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(String name, String selectGroupName) {
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mPostFilterRangeClickListener != null) {
                        mPostFilterRangeClickListener.onPersonalItemClick();
                    }
                }
            });
            // As with projects, the selected-group line is hidden when the name is empty or null.
            if (!TextUtils.isEmpty(selectGroupName)) {
                mTvSelectGroupName.setVisibility(View.VISIBLE);
                mTvSelectGroupName.setText(selectGroupName);
            } else {
                mTvSelectGroupName.setVisibility(View.GONE);
            }
            mTvName.setText(name);
        }

        public void setPostFilterRangeClickListener(OnPostFilterRangeClickListener postFilterRangeClickListener) {
            mPostFilterRangeClickListener = postFilterRangeClickListener;
        }
    }

    /**
     * Header row; its text comes from a string resource chosen by row kind in onBindViewHolder.
     */
    public static class LabelViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_label)
        TextView mTvLabel;

        public LabelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(String label) {
            mTvLabel.setText(label);
        }
    }
}
