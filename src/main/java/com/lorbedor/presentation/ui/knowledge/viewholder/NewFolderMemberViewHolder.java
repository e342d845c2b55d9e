/*
 * Shows one folder member row: the avatar, the full name, and either agree and refuse buttons for
 * a member still waiting for approval or an optional action icon for anyone else. The constructor
 * inflates the row layout, keeps the parent's context for image loading and binds the view fields.
 * bind() then fills the row and wires clicks to the adapter's listener, and every handler checks
 * that listener for null. The fields must be bound before bind() runs, since it touches them
 * directly.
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
import com.lorbedor.presentation.ui.knowledge.adapter.FolderMemberAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class NewFolderMemberViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.riv_avatar)
    RoundedImageView mRivAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_action)
    ImageView mIvAction;
    @BindView(R.id.tv_agree)
    TextView mTvAgree;
    @BindView(R.id.tv_refuse)
    TextView mTvRefuse;

    /**
     * Context of the parent ViewGroup, used only to load the avatar image.
     */
    private Context mContext;

    public NewFolderMemberViewHolder(ViewGroup parent) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder_member, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
    }

    public void bind(final FolderMember member, boolean enableDeleteMember, final FolderMemberAdapter.OnMemberClickListener listener) {
        // A null member returns before any view is touched, so the row keeps whatever it showed
        // before.
        if(member == null){
            return;
        }
        ImageLoader.displayAvatar(mContext, member.avatar, mRivAvatar);
        mTvName.setText(member.fullName);
        //等待审核
        if(member.waitingForApply()){
            // Pending members hide the action icon and show both agree and refuse, whatever
            // enableDeleteMember says.
            mIvAction.setVisibility(View.GONE);
            mTvAgree.setVisibility(View.VISIBLE);
            mTvRefuse.setVisibility(View.VISIBLE);
            // The agree and refuse handlers capture the member from this call and report it to the
            // listener.
            RxViewUtil.clicks(mTvAgree).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if(listener != null) {
                        listener.onApplyAgree(member);
                    }
                }
            });
            RxViewUtil.clicks(mTvRefuse).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if(listener != null) {
                        listener.onApplyRefuse(member);
                    }
                }
            });
        }else{
            mTvAgree.setVisibility(View.GONE);
            mTvRefuse.setVisibility(View.GONE);
            // For other members the action icon shows only when enableDeleteMember is true; its
            // click handler is attached either way, but a GONE view takes no taps.
            mIvAction.setVisibility(enableDeleteMember ? View.VISIBLE : View.GONE);
            RxViewUtil.clicks(mIvAction).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if(listener != null) {
                        listener.onAction(member);
                    }
                }
            });
        }
        // The whole-row click is wired in both branches, so a pending member's row reports onClick
        // as well as agree or refuse.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(listener != null) {
                    listener.onClick(member);
                }
            }
        });
    }
}
