/*
 * Row holder for a chat group in search results. The constructor inflates the row, keeps the
 * parent's Context for avatar loading, binds the views and forwards taps to an optional listener
 * by position. bind writes the group's avatar, name and company name.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SearchGroupViewHolder extends RecyclerView.ViewHolder {
    RoundedImageView mIvAvatar;
    TextView mTvName;
    TextView mTvCompany;

    private final Context mContext;

    public SearchGroupViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_group, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != actionListener) {
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(GlobalSearch.GroupsWrapperEntity.GroupsEntity groupsEntity) {
        // Passes true for showBottomDivider to the two-argument overload.
        bind(groupsEntity, true);
    }

    public void bind(GlobalSearch.GroupsWrapperEntity.GroupsEntity groupsEntity, boolean showBottomDivider) {
        // A null entity leaves the row unchanged, so a recycled holder keeps showing the previous
        // group.
        if (null == groupsEntity) {
            return;
        }
        // The avatar is loaded from the group's avatar field into the rounded image view.
        ImageLoader.displayAvatar(mContext, groupsEntity.avatar, mIvAvatar);
        mTvName.setText(groupsEntity.groupName);
        mTvCompany.setText(groupsEntity.companyName);
    }
}
