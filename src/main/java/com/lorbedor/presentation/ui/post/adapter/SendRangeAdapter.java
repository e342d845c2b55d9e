/*
 * Shows an expandable list in which each SetRange is a header row and its child items are
 * selectable PostGroupVM entries: people, all colleagues of a project, or groups. The base adapter
 * is given the range list and calls the create and bind hooks below. Child holders copy the click
 * listener when they are created, so setGroupItemClickListener has to be called before rows are
 * built; holders built earlier keep the old value. A tap on a child flips the item's selected flag
 * in the model and reports the position and item. The tick and text colour change only when the
 * row is bound again.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lighters.library.expanddrag.Adapter.ExpandDragRecyclerAdapter;
import com.lighters.library.expanddrag.Model.ParentListItem;
import com.lighters.library.expanddrag.ViewHolder.ChildViewHolder;
import com.lighters.library.expanddrag.ViewHolder.LoadMoreViewHolder;
import com.lighters.library.expanddrag.ViewHolder.ParentViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.ui.post.listener.OnGroupRangeItemClickListener;
import com.lorbedor.presentation.ui.post.model.SetRange;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

/**
 * The type arguments fix the holder kinds: SetRangeViewHolder for headers, GroupRangeViewHolder
 * for children, and LoadMoreViewHolder for load-more rows.
 */
public class SendRangeAdapter extends ExpandDragRecyclerAdapter<SendRangeAdapter.SetRangeViewHolder,
        SendRangeAdapter.GroupRangeViewHolder, LoadMoreViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private OnGroupRangeItemClickListener mGroupItemClickListener;

    /**
     * Every parent item must be a SetRange, because onBindParentViewHolder casts to it.
     */
    public SendRangeAdapter(Context context, List<SetRange> selectableRangeList) {
        super(selectableRangeList);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public SetRangeViewHolder onCreateParentViewHolder(ViewGroup parent) {
        return new SetRangeViewHolder(mInflater.inflate(R.layout.item_set_range, parent, false));
    }

    @Override
    public GroupRangeViewHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        GroupRangeViewHolder groupRangeViewHolder = new GroupRangeViewHolder(mInflater.inflate(R.layout.item_group_range, viewGroup, false));
        // The listener is copied here once per holder, not on each bind.
        groupRangeViewHolder.setGroupItemClickListener(mGroupItemClickListener);
        return groupRangeViewHolder;
    }

    @Override
    public void onBindParentViewHolder(SetRangeViewHolder parentViewHolder, int parentPosition, ParentListItem parentListItem) {
        parentViewHolder.bind((SetRange) parentListItem);
    }

    @Override
    public void onBindChildViewHolder(GroupRangeViewHolder childViewHolder, int childPosition, Object childListItem) {
        // Children must be PostGroupVM instances, or the cast throws ClassCastException.
        childViewHolder.bind((PostGroupVM) childListItem);
        childViewHolder.itemView.setOnLongClickListener(null);
    }

    /**
     * Load-more rows get no binding, and onCreateLoadMoreViewHolder supplies no holder for them.
     */
    @Override
    public void onBindLoadMoreViewHolder(LoadMoreViewHolder loadMoreViewHolder, int parentPosition, int childPosition, Object loadMoreItem) {

    }

    public void setGroupItemClickListener(OnGroupRangeItemClickListener groupItemClickListener) {
        mGroupItemClickListener = groupItemClickListener;
    }

    @Override
    public LoadMoreViewHolder onCreateLoadMoreViewHolder(ViewGroup parent) {
        return null;
    }

    /**
     * Header row: the arrow points up only while the header is expanded and the range is not due,
     * and the due tip is shown only for due ranges.
     */
    public static class SetRangeViewHolder extends ParentViewHolder {
        @BindView(R.id.iv_expand_flag)
        ImageView mIvExpandFlag;
        @BindView(R.id.tv_set_range_name)
        TextView mTvSetRangeName;
        @BindView(R.id.tv_due_tips)
        TextView mTvDueTips;
        private SetRange mSetRange;

        public SetRangeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(SetRange setRange) {
            // For example, an expanded header whose range has isDue true still shows the triangle,
            // so a due range never looks open.
            if (isExpanded() && !setRange.isDue) {
                mIvExpandFlag.setImageResource(R.drawable.group_drop_up);
            } else {
                mIvExpandFlag.setImageResource(R.drawable.contacts_department_triangle);
            }

            // The range is stored so that a later setExpanded call can apply the same due check.
            mSetRange = setRange;
            if (setRange.isDue) {
                mTvDueTips.setVisibility(View.VISIBLE);
            } else {
                mTvDueTips.setVisibility(View.GONE);
            }

            mTvSetRangeName.setText(setRange.mName);
            mTvSetRangeName.requestLayout();
        }

        /**
         * Expansion toggles may arrive without a rebind. Before the first bind mSetRange is null,
         * so the triangle is shown.
         */
        @Override
        public void setExpanded(boolean expanded) {
            super.setExpanded(expanded);
            if (expanded && null != mSetRange && !mSetRange.isDue) {
                mIvExpandFlag.setImageResource(R.drawable.group_drop_up);
            } else {
                mIvExpandFlag.setImageResource(R.drawable.contacts_department_triangle);
            }
        }

    }

    /**
     * Child row: one selectable person, project or group, drawn according to its type and selected
     * flag.
     */
    public static class GroupRangeViewHolder extends ChildViewHolder {
        @BindView(R.id.riv_group_avatar)
        RoundedImageView mRivGroupAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_select_tick)
        ImageView mIvSelectTick;
        @BindView(R.id.tv_project_name)
        TextView mTvProjectName;

        private OnGroupRangeItemClickListener mGroupItemClickListener;
        private Context mContext;

        public GroupRangeViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();

            ButterKnife.bind(this, itemView);
        }

        public void setGroupItemClickListener(OnGroupRangeItemClickListener groupItemClickListener) {
            mGroupItemClickListener = groupItemClickListener;
        }

        public void bind(final PostGroupVM group) {
            // The project name line is shown only for common items of type 1.
            if (group.isCommon && group.getType() == 1) {
                mTvProjectName.setVisibility(View.VISIBLE);
            } else {
                mTvProjectName.setVisibility(View.GONE);
            }

            // Any type other than 0, 1 or 2 leaves the name and avatar unchanged, so a recycled
            // row keeps the previous item's values.
            switch (group.getType()) {
                case 0://人员
                    mTvName.setText(group.getName());
                    mRivGroupAvatar.setVisibility(View.VISIBLE);
                    ImageLoader.displayAvatar(mContext, group.getAvatar(), mRivGroupAvatar);
                    break;
                case 1://项目全部同事
                    mTvName.setText(mContext.getString(R.string.all_colleague));
                    mTvProjectName.setText(group.getName());
                    mRivGroupAvatar.setVisibility(View.INVISIBLE);
                    break;
                case 2://群组
                    mTvName.setText(group.getName());
                    mRivGroupAvatar.setVisibility(View.INVISIBLE);
                    break;
            }

            // The listener null check comes first: with no listener, a tap changes nothing, not
            // even the selected flag. The position is read at tap time, so it reflects the row's
            // current layout position.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mGroupItemClickListener != null) {
                        group.setSelected(!group.isSelected());
                        mGroupItemClickListener.onGroupItemClick(getLayoutPosition(), group);
                    }
                }
            });

            // Selection is drawn from the model's flag: a selected item gets blue text and a
            // visible tick, otherwise dark text and a hidden tick that still takes up space.
            if (group.isSelected()) {
                mTvName.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
                mIvSelectTick.setVisibility(View.VISIBLE);
            } else {
                mTvName.setTextColor(mContext.getResources().getColor(R.color.text_dark));
                mIvSelectTick.setVisibility(View.INVISIBLE);
            }
        }
    }
}
