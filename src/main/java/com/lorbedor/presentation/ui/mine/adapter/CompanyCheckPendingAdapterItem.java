/*
 * Renders one entry in a list of users waiting for company approval, reading the GetApprovalUser
 * wrapped in each GetApprovalUserVM. bind fills name, department, job, avatar, email and phone. It
 * then picks the status badge, action button and modifier text from the numeric status. Last, it
 * decides whether this row shows its date header by comparing it with the previous entry in the
 * same list. Action-button taps go to OnActionApprovalListener with the bound position; the
 * listener is read at tap time, so it only needs to be set before the tap.
 */
package com.lorbedor.presentation.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.user.GetApprovalUser;
import com.lorbedor.domain.viewdata.contact.vm.GetApprovalUserVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;

import java.util.List;

import rx.functions.Action1;

public class CompanyCheckPendingAdapterItem extends BaseAdapterItem<GetApprovalUserVM> {
    RoundedImageView mIvUserAvatar;

    TextView mTvUserName;
    TextView mTvCheckStatus;
    TextView mTvActionUser;
    TextView mTvBranch;
    TextView mTvProfession;
    TextView mTvEmail;
    TextView mTvPhoneNum;
    TextView mTvActionBtn;
    CardView mCardContainer;
    TextView mTvCreateTime;

    /**
     * Null until setOnActionApprovalListener is called; while null, the action button does
     * nothing.
     */
    private OnActionApprovalListener mOnActionApprovalListener;

    public interface OnActionApprovalListener {
        void onApprove(int position);
    }

    @Override
    public void setViews() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_company_check_pending;
    }

    @Override
    public void bind(final List<GetApprovalUserVM> list, GetApprovalUserVM getApprovalUserVM, final int position) {
        GetApprovalUser getApprovalUser = getApprovalUserVM.getData();
        // Empty branches write an empty string, so text from an earlier bind of this item does not
        // remain.
        if (!TextUtils.isEmpty(getApprovalUser.full_name)) {
            mTvUserName.setText(getApprovalUser.full_name);
        } else {
            mTvUserName.setText("");
        }
        // Department and job collapse with GONE when empty, so the card shrinks instead of showing
        // blank lines.
        if (!TextUtils.isEmpty(getApprovalUser.department_name)) {
            mTvBranch.setVisibility(View.VISIBLE);
            mTvBranch.setText(getApprovalUser.department_name);
        } else {
            mTvBranch.setText("");
            mTvBranch.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(getApprovalUser.job_name)) {
            mTvProfession.setText(getApprovalUser.job_name);
            mTvProfession.setVisibility(View.VISIBLE);
        } else {
            mTvProfession.setText("");
            mTvProfession.setVisibility(View.GONE);
        }
        ImageLoader.displayAvatar(mView.getContext(), getApprovalUser.avatar, mIvUserAvatar);
        // A null email or phone becomes an empty string before formatting, so the placeholder
        // shows blank rather than the text null.
        mTvEmail.setText(ResUtil.getStringRes(R.string.email_value, getApprovalUser.email == null ? "" : getApprovalUser.email));
        mTvPhoneNum.setText(ResUtil.getStringRes(R.string.phone_num, getApprovalUser.mobile_phone == null ? "" : getApprovalUser.mobile_phone));
        // Status 2 shows a refused badge, a re-approve button and the modifier line formatted
        // through action_user. Status values other than 2, 3 and 5 leave these four views as the
        // previous bind set them.
        if (getApprovalUser.status == 2) {
            mTvCheckStatus.setVisibility(View.VISIBLE);
            mTvActionBtn.setVisibility(View.VISIBLE);
            mTvCheckStatus.setText(ResUtil.getStringRes(R.string.schedule_refuse));
            mTvCheckStatus.setBackground(ResUtil.getDrawableRes(R.drawable.shape_refuse_company_pending));
            mTvActionBtn.setText(ResUtil.getStringRes(R.string.company_re_approve));
            mTvActionUser.setVisibility(View.VISIBLE);
            // With a modifier but an empty name, the text is cleared.
            if (getApprovalUser.last_modify_user != null) {
                if (!TextUtils.isEmpty(getApprovalUser.last_modify_user.fullName)) {
                    mTvActionUser.setText(ResUtil.getStringRes(R.string.action_user, getApprovalUser.last_modify_user.fullName));
                } else {
                    mTvActionUser.setText("");
                }
            } else {
                mTvActionUser.setText("");
            }
        } else if (getApprovalUser.status == 3) {
            mTvCheckStatus.setVisibility(View.GONE);
            mTvActionBtn.setVisibility(View.VISIBLE);
            mTvActionBtn.setText(ResUtil.getStringRes(R.string.company_approve));
            mTvActionUser.setVisibility(View.GONE);
        } else if (getApprovalUser.status == 5) {
            mTvCheckStatus.setVisibility(View.VISIBLE);
            mTvActionBtn.setVisibility(View.GONE);
            mTvCheckStatus.setText(ResUtil.getStringRes(R.string.company_user_accept));
            mTvCheckStatus.setBackground(ResUtil.getDrawableRes(R.drawable.shape_accept_company_pending));
            mTvActionBtn.setText(ResUtil.getStringRes(R.string.company_re_approve));
            mTvActionUser.setVisibility(View.VISIBLE);
            if (getApprovalUser.last_modify_user != null) {
                if (!TextUtils.isEmpty(getApprovalUser.last_modify_user.fullName)) {
                    mTvActionUser.setText(getApprovalUser.last_modify_user.fullName);
                } else {
                    mTvActionUser.setText("");
                }
            } else {
                mTvActionUser.setText("");
            }
        }

        // position is the value captured at bind time, not a live adapter position.
        RxViewUtil.clicks(mTvActionBtn).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnActionApprovalListener != null) {
                    mOnActionApprovalListener.onApprove(position);
                }
            }
        });
        // create_time is parsed with the pattern yyyy-MM-dd HH:mm, then turned into display text
        // by getCheckPendingDate.
        mTvCreateTime.setText(DateUtil.getCheckPendingDate(mTvCreateTime.getContext(), DateUtil.getDate(getApprovalUser.create_time, "yyyy-MM-dd HH:mm")));
        // 第一个显示时间
        if (position == 0) {
            mTvCreateTime.setVisibility(View.VISIBLE);
        } else {
            // Later rows compare their display date with the previous entry's and hide the header
            // when the two are equal. For display dates A, A, B, the header shows on rows 0 and 2.
            // Grouping looks only at the neighbouring row, so same-date rows split by another date
            // each show the header.
            if (DateUtil.getCheckPendingDate(mTvCreateTime.getContext(), DateUtil.getDate(getApprovalUser.create_time, "yyyy-MM-dd HH:mm"))
                    .equals(DateUtil.getCheckPendingDate(mTvCreateTime.getContext(), DateUtil.getDate(list.get(position - 1).getData().create_time, "yyyy-MM-dd HH:mm")))) {
                mTvCreateTime.setVisibility(View.GONE);
            } else {
                mTvCreateTime.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setOnActionApprovalListener(OnActionApprovalListener onActionApprovalListener) {
        mOnActionApprovalListener = onActionApprovalListener;
    }
}
