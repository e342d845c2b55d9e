/*
 * Lists one applicant for an app approval role with an avatar, a full name and an agree label
 * whose look depends on the request status. bind stores the role in mRole and styles the row. The
 * click handler on mTvAgree and the long-click handler on the whole row both read mRole, so bind
 * must run before any input. Both handlers pass on the current layout position only while the
 * status is 1.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AppApplyRoleManageViewHolder extends RecyclerView.ViewHolder {
    private final Context mContext;

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_agree)
    TextView mTvAgree;

    /**
     * The last bound role, read by both input handlers.
     */
    private AppApprovalRole mRole;


    public AppApplyRoleManageViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener, final OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_apply_role_manager, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        RxViewUtil.clicks(mTvAgree).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Only status 1 forwards the tap; with status 3 the label still shows the refusal
                // text, but taps on it are dropped.
                if (mRole.status == 1) {
                    if (onRecyclerItemClickListener != null) {
                        onRecyclerItemClickListener.onItemClick(mTvAgree, getLayoutPosition());
                    }
                }
            }
        });

        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The long click is gated the same way, so only rows with status 1 reach the
                // long-click listener.
                if (mRole.status == 1) {
                    if (onRecyclerItemLongClickListener != null) {
                        onRecyclerItemLongClickListener.onItemLongClick(itemView, getLayoutPosition());
                    }
                }
            }
        });
    }

    public void bind(AppApprovalRole appApprovalRole) {
        mRole = appApprovalRole;
        ImageLoader.displayAvatar(mContext, appApprovalRole.accountInfo.avatar, mIvAvatar);
        mTvName.setText(appApprovalRole.accountInfo.fullName);
        // Status 1 shows blue agree text, status 2 hides the label, and status 3 shows gray
        // refusal text; any other value leaves the label as a recycled holder last set it.
        switch (appApprovalRole.status) {
            case 1:
                mTvAgree.setText(R.string.agree);
                mTvAgree.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                mTvAgree.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTvAgree.setVisibility(View.GONE);
                break;
            case 3:
                mTvAgree.setText(R.string.already_refuse);
                mTvAgree.setTextColor(ResUtil.getColorRes(R.color.gray_link_bg));
                mTvAgree.setVisibility(View.VISIBLE);
                break;
        }
    }
}
