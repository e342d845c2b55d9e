/*
 * Draws one approver in a workflow row as an avatar, an overlay label and an approval status icon.
 * bind chooses one of three looks: an overflow tile showing "+n", a "me" tile for the current
 * user, or the contact's own avatar. It then picks a status icon from the operation type. Each
 * branch sets the visibility of both the label and the icon, because a recycled holder may still
 * show the previous row's state.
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
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.workflow.RowApprovalUser;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

public class RowWorkFlowApprovalUserViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_more_count)
    TextView mTvMoreCount;
    @BindView(R.id.iv_approval_status)
    ImageView mIvApprovalStatus;

    private final Context mContext;

    public RowWorkFlowApprovalUserViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_workflow_approval_user,parent,false));
        ButterKnife.bind(this,itemView);
        mContext = parent.getContext();
    }

    public void bind(RowApprovalUser rowApprovalUser,int moreCount) {

        // A non-zero moreCount wins over any user. For example, moreCount 3 shows "+3" in grey on
        // the more-count background. A null user or contact with moreCount 0 shows "+0". The
        // status icon is hidden, and the method returns before it reads rowApprovalUser.
        if (moreCount != 0 || rowApprovalUser == null || rowApprovalUser.mContact == null) {
            ImageLoader.displayImageWithGlide(mContext,R.drawable.shape_more_count_bg,mIvAvatar);
            mTvMoreCount.setVisibility(View.VISIBLE);
            mTvMoreCount.setText("+" + moreCount);
            mTvMoreCount.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            mIvApprovalStatus.setVisibility(View.GONE);
            return;
        }

        mTvMoreCount.setVisibility(View.GONE);

        // Getting the current user id and comparing it to contactId can throw, for example when
        // contactId is null. The catch then loads the contact's avatar instead. The row still
        // draws, and the status icon below is still set.
        try {
           String userId =  new GlobalEntity().getCurUserId();
            if (rowApprovalUser.mContact.contactId.equals(userId)) {
                mIvAvatar.setImageResource(R.drawable.shape_row_approval_my_bg);
                mTvMoreCount.setVisibility(View.VISIBLE);
                mTvMoreCount.setTextColor(mContext.getResources().getColor(R.color.text_white));
                mTvMoreCount.setText(R.string.me);
            }else {
                ImageLoader.displayImageWithGlide(mContext,rowApprovalUser.mContact.avatar,mIvAvatar);
                mTvMoreCount.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ImageLoader.displayImageWithGlide(mContext,rowApprovalUser.mContact.avatar,mIvAvatar);
        }

        // 已拒绝
        if (rowApprovalUser.mOperationType == 4) {
            mIvApprovalStatus.setVisibility(View.VISIBLE);
            mIvApprovalStatus.setImageResource(R.drawable.ic_wkflow_reject);
        }else if (rowApprovalUser.mOperationType == 1) {
            // 已核准
            mIvApprovalStatus.setVisibility(View.VISIBLE);
            mIvApprovalStatus.setImageResource(R.drawable.ic_row_wkflow_pass);
        }else if (rowApprovalUser.mOperationType == 2) {
            if (rowApprovalUser.mItemEntity != null
                    && rowApprovalUser.mItemEntity.mWorkItemLog != null
                    && rowApprovalUser.mItemEntity.mWorkItemLog.mAction == 17) {
                mIvApprovalStatus.setVisibility(View.VISIBLE);
                mIvApprovalStatus.setImageResource(R.drawable.ic_row_wkflow_pass);
            }else {
                mIvApprovalStatus.setVisibility(View.GONE);
            }
        }else {
            mIvApprovalStatus.setVisibility(View.GONE);
        }

    }
}
