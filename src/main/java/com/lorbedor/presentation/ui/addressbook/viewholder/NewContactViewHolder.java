/*
 * Shows one row of the new-contacts list and sends its clicks to an adapter listener. The
 * constructor binds the views through ButterKnife. bind then fills the views from a Contact and
 * picks the row's state from friendStatus. It also subscribes three click streams: the whole row,
 * the main action text and the secondary text. Each of those looks up the listener and the layout
 * position only when a click arrives. setContactItemClickListener may be called before or after
 * bind, because every handler checks for null.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.adapter.NewContactAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class NewContactViewHolder extends RecyclerView.ViewHolder {

    RoundedImageView mIvAvatar;
    TextView mTvOperate;
    TextView mTvRefuse;
    TextView mTvName;
    LinearLayout mJobInfo;
    TextView mTvCompany;
    TextView mTvProfession;
    TextView mTvApplyInfo;
    View mDivider;

    /**
     * Read inside the click callbacks, not at subscription time, so a listener set after bind
     * still gets the clicks.
     */
    private NewContactAdapter.OnContactItemClickListener mContactItemClickListener;

    private Context mContext;

    public NewContactViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }

    /**
     * isLast hides the bottom divider. Every visibility, text and color that the switch changes on
     * some branch is reset first, so a recycled holder does not keep the previous contact's state.
     */
    public void bind(Contact contact, boolean isLast) {

        // The contact is captured when bind runs. The position comes from getLayoutPosition() at
        // click time, so it follows later moves of the row.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mContactItemClickListener != null){
                    mContactItemClickListener.onContactItemClick(contact, getLayoutPosition());
                }

            }
        });

        if(isLast){
            mDivider.setVisibility(View.GONE);
        }else{
            mDivider.setVisibility(View.VISIBLE);
        }

        ImageLoader.displayAvatar(mContext, contact.avatar, mIvAvatar);

        // Resets for recycling. The job block becomes visible, the action text turns green and the
        // secondary button is hidden, because the default branch below changes all three.
        mJobInfo.setVisibility(View.VISIBLE);
        mTvName.setText(contact.fullName);
        mTvCompany.setText(contact.companyName);
        mTvCompany.requestLayout();
        mTvProfession.setText(contact.profession);
        mTvOperate.setTextColor(ResUtil.getColorRes(R.color.text_green));
        mTvRefuse.setVisibility(View.GONE);
        // Status 0 is an incoming request: agree, the secondary button shown, and the message if
        // one is present. Status 1 shows added and status 3 shows refused, both in gray. Any other
        // value, for example 2, offers add and ignore and shows the phone-contact name instead of
        // the job info.
        switch (contact.friendStatus){
            case 0:
                mTvOperate.setText(R.string.agree);
                mTvRefuse.setVisibility(View.VISIBLE);
                if(TextUtils.isEmpty(contact.message)){
                    mTvApplyInfo.setVisibility(View.GONE);
                }else {
                    mTvApplyInfo.setVisibility(View.VISIBLE);
                    mTvApplyInfo.setText(contact.message);
                }
                break;
            case 1:
                mTvOperate.setText(R.string.already_add);
                mTvOperate.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                break;
            case 3:
                mTvOperate.setText(R.string.already_refuse);
                mTvOperate.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                break;
            default:
                mTvRefuse.setVisibility(View.VISIBLE);
                mTvRefuse.setText(R.string.ignore);
                mTvOperate.setText(R.string.add);
                mTvApplyInfo.setVisibility(View.VISIBLE);
                //职务信息不显示
                mJobInfo.setVisibility(View.GONE);
                // An empty or null mobileName falls back to the not_filled string, and the result
                // is formatted into mobile_name_format. For example, an empty name still gives a
                // full line with the placeholder in it.
                String mobileName = TextUtils.isEmpty(contact.mobileName) ? mContext.getString(R.string.not_filled) : contact.mobileName;
                mTvApplyInfo.setText(mContext.getString(R.string.mobile_name_format, mobileName));
                break;
        }

        // friendStatus is checked again at click time. With 0 the action means agree to the
        // request; with any other status, including 1 and 3, it calls onAddFriendClick.
        RxViewUtil.clicks(mTvOperate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mContactItemClickListener != null){
                    if(contact.friendStatus != 0){
                        mContactItemClickListener.onAddFriendClick(contact, getLayoutPosition());
                    }else {
                        mContactItemClickListener.onAgreeApply(contact, getLayoutPosition());
                    }
                }
            }
        });

        // Uses the same split as the action text: status 0 means refuse the request, and any other
        // value means ignore the recommendation.
        RxViewUtil.clicks(mTvRefuse).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mContactItemClickListener != null){
                    if(contact.friendStatus != 0){
                        mContactItemClickListener.onIgnoreCommendClick(contact, getLayoutPosition());
                    }else {
                        mContactItemClickListener.onRefuseApply(contact, getLayoutPosition());
                    }
                }
            }
        });

    }

    public void setContactItemClickListener(NewContactAdapter.OnContactItemClickListener contactItemClickListener){
        mContactItemClickListener = contactItemClickListener;
    }

}
