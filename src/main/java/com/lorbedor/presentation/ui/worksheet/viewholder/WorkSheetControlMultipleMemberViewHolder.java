/*
 * Inflates a member row for a RecyclerView list and shows a contact's full name and avatar. The
 * action icon is shown only when the caller has edit permission. Clicks on the avatar and on the
 * action icon are wired once, in the constructor, and reported to the adapter's listener with the
 * row's current layout position. Because of that, bind can attach the same holder to other
 * contacts without subscribing again.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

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
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetControlMultipleMemberAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetControlMultipleMemberViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_action)
    ImageView mIvAction;

    private final Context mContext;

    public WorkSheetControlMultipleMemberViewHolder(ViewGroup parent, final WorkSheetControlMultipleMemberAdapter.OnMemberClickActionListener onMemberClickActionListener) {
        // attachToRoot is false, so the RecyclerView adds the row to the parent rather than the
        // inflater doing it.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_sheet_multiple_member, parent, false));
        // View binding has to come before the click subscriptions below, because they read
        // mIvAvatar and mIvAction.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(mIvAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null listener is allowed; clicks are then ignored.
                if (onMemberClickActionListener != null) {
                    onMemberClickActionListener.onAvatarClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mIvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onMemberClickActionListener != null) {
                    onMemberClickActionListener.onMoreActionClick(getLayoutPosition());
                }
            }
        });

    }

    /**
     * Visibility is set in both directions on every bind, so a recycled holder never keeps the
     * icon state of its previous row; GONE also removes the icon's space from the layout.
     */
    public void bind(Contact contact, boolean hasEditPermission) {
        mIvAction.setVisibility(hasEditPermission ? View.VISIBLE : View.GONE);
        mTvName.setText(contact.fullName);
        ImageLoader.displayAvatar(mContext, contact.avatar, mIvAvatar);

    }
}
