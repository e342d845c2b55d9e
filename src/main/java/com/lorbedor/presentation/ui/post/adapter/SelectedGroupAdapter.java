/*
 * Lists PostGroupVM entries as selectable group rows in a RecyclerView. Each row is inflated from
 * item_group_range, its views are wired by ButterKnife inside GroupViewHolder, and bind fills the
 * name lines and the tick from the entry's type and selected flag. Clicks travel from the row to
 * the adapter's OnGroupRangeItemClickListener together with the row's layout position and the
 * entry bound to it. The listener is copied into each holder when the holder is created.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lighters.library.expanddrag.ViewHolder.ChildViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.ui.post.listener.OnGroupRangeItemClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class SelectedGroupAdapter extends RecyclerView.Adapter<SelectedGroupAdapter.GroupViewHolder> {

    private List<PostGroupVM> mPostGroupVMList;

    private LayoutInflater mInflater;

    private OnGroupRangeItemClickListener mGroupItemClickListener;

    public SelectedGroupAdapter(Context context, List<PostGroupVM> postGroupVMList) {
        mPostGroupVMList = postGroupVMList;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Only swaps the reference; no notify call is made here, so the caller has to signal the
     * RecyclerView before the new list is drawn.
     */
    public void setPostGroupVMList(List<PostGroupVM> postGroupVMList) {
        mPostGroupVMList = postGroupVMList;
    }

    @Override
    public SelectedGroupAdapter.GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GroupViewHolder groupViewHolder = new GroupViewHolder(
                mInflater.inflate(R.layout.item_group_range, parent, false));
        // Holders keep the listener they received at creation, so a listener set later reaches
        // only holders made afterwards.
        groupViewHolder.setGroupItemClickListener(mGroupItemClickListener);
        return groupViewHolder;
    }

    @Override
    public void onBindViewHolder(SelectedGroupAdapter.GroupViewHolder holder, int position) {
        holder.bind(mPostGroupVMList.get(position));
    }

    @Override
    public int getItemCount() {
        return mPostGroupVMList.size();
    }

    public void setGroupItemClickListener(OnGroupRangeItemClickListener mGroupItemClickListener) {
        this.mGroupItemClickListener = mGroupItemClickListener;
    }

    public static class GroupViewHolder extends ChildViewHolder {

        LinearLayout mllRoot;

        RoundedImageView mRivGroupAvatar;

        TextView mTvName;

        ImageView mIvSelectTick;

        TextView mTvProjectName;

        private Context mContext;

        private OnGroupRangeItemClickListener mGroupItemClickListener;


        public GroupViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            ButterKnife.bind(this, itemView);
            // Every row gets a white background and a hidden avatar, whatever entry it will show.
            mllRoot.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            mRivGroupAvatar.setVisibility(View.GONE);
        }

        public void setGroupItemClickListener(OnGroupRangeItemClickListener mGroupItemClickListener) {
            this.mGroupItemClickListener = mGroupItemClickListener;
        }

        public void bind(final PostGroupVM groupVM) {
            if (groupVM.getType() == 1) {
                mTvProjectName.setVisibility(View.VISIBLE);
            } else {
                mTvProjectName.setVisibility(View.GONE);
            }

            // Type 1 shows a fixed string on the name line and moves the entry name to the project
            // line; types 0 and 2 show the entry name. Any other type leaves mTvName with whatever
            // text the recycled view last held.
            switch (groupVM.getType()) {
                case 0:
                    mTvName.setText(groupVM.getName());
                    break;
                case 1:
                    mTvName.setText(mContext.getString(R.string.all_colleague));
                    mTvProjectName.setText(groupVM.getName());
                    break;
                case 2:
                    mTvName.setText(groupVM.getName());
                    break;
            }

            // The listener field and getLayoutPosition are read when the click happens, while
            // groupVM is the entry captured at this bind.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mGroupItemClickListener != null) {
                        mGroupItemClickListener.onGroupItemClick(getLayoutPosition(), groupVM);
                    }
                }
            });

            if (groupVM.isSelected()) {
                mIvSelectTick.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the tick's space, so unselected rows keep the
                // same layout as selected ones.
                mIvSelectTick.setVisibility(View.INVISIBLE);
            }
        }
    }
}
