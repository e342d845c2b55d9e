/*
 * Row holder for a folder member list: it inflates its own item layout, shows the avatar, name,
 * profession and a role badge, and forwards row and action clicks by layout position. The badge's
 * inflated text is saved once, after the views are bound, so admin rows can restore it after an
 * owner row has replaced it with the owner string. bind then uses the caller's flags to decide
 * whether the action button is visible.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.content.Context;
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
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class FolderMemberViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.iv_action)
    ImageView mIvAction;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_des)
    TextView mTvDes;
    @BindView(R.id.admin_text)
    TextView mAdminText;

    private final Context mContext;

    private final OnFolderMemberItemAction mOnFolderMemberItemAction;

    private final CharSequence mAdminDefaultText;

    public FolderMemberViewHolder(ViewGroup parent, OnFolderMemberItemAction onFolderMemberItemAction) {
        super(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_task_member, parent, false));

        mContext = parent.getContext();
        mOnFolderMemberItemAction = onFolderMemberItemAction;

        ButterKnife.bind(this, itemView);
        // Captured right after ButterKnife.bind and before any bind call changes it, so this holds
        // the layout's original badge text.
        mAdminDefaultText = mAdminText.getText();

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnFolderMemberItemAction != null) {
                    mOnFolderMemberItemAction.onClickItem(getLayoutPosition());
                }
            }
        });

        RxViewUtil.clicks(mIvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnFolderMemberItemAction != null) {
                    mOnFolderMemberItemAction.onClickAction(getLayoutPosition());
                }
            }
        });
    }

    public void bind(FolderMember folderMember, boolean isOwner, boolean isAdmin, boolean isCreate) {
        // A null member leaves the row as it was.
        if (folderMember == null) return;
        // Hidden first so that a recycled row loses any badge its previous member had.
        mAdminText.setVisibility(View.GONE);
        // An admin row restores the badge text the layout was inflated with.
        if (folderMember.isAdmin()) {
            mAdminText.setVisibility(View.VISIBLE);
            mAdminText.setText(mAdminDefaultText);
        }
        // Checked after the admin case, so a member who is both admin and owner shows the owner
        // text.
        if (folderMember.isOwner()) {
            mAdminText.setVisibility(View.VISIBLE);
            mAdminText.setText(mContext.getString(R.string.owner));
        }
        ImageLoader.displayAvatar(mContext, folderMember.avatar, mIvAvatar);
        mTvName.setText(folderMember.fullName);
        mTvDes.setText(folderMember.profession);
        //判断显示操作按钮
        if ((isCreate && !isOwner) ||
                (!isCreate && (isOwner || isAdmin))) {
            // Shown during creation for a non-owner, or outside creation for an owner or admin;
            // for example, isCreate false, isOwner false and isAdmin true shows the button.
            mIvAction.setVisibility(View.VISIBLE);
        } else {
            mIvAction.setVisibility(View.GONE);
        }
    }

    public interface OnFolderMemberItemAction {
        void onClickItem(int position);

        void onClickAction(int position);
    }
}
