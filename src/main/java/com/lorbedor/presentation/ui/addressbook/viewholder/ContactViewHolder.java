/*
 * Renders a contact, or a task working member, as a child row of an expandable list: avatar, name,
 * company, profession, a selection tick and an optional initial-letter header. The constructor
 * stores the Context and has ButterKnife fill the widget fields. Callers then use showTvInitial,
 * setInitialChar and hidePorjectProfession for the section layout and bind for the data.
 * setOnContactItemClickListener can be called at any time, since clicks read the listener only
 * when they fire. Both bind overloads report a tap as the row's layout position plus the bound
 * object, and ignore taps on shielded entries.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.lighters.library.expanddrag.ViewHolder.ChildViewHolder;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.TaskWorkingMember;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class ContactViewHolder extends ChildViewHolder {

    public ImageView mIvAvatar;

    TextView mTvInitial;

    TextView mTvName;

    TextView mTvCompany;

    TextView mTvProfession;

    TextView mTvRoleName;

    ImageView mIvSelectTick;

    RelativeLayout mRlProject;

    private Context mContext;

    private OnContactItemClickListener mOnContactItemClickListener;

    public ContactViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    /**
     * GONE rather than INVISIBLE, so the header takes no space when hidden.
     */
    public void showTvInitial(boolean isShow) {
        if (isShow)
            mTvInitial.setVisibility(View.VISIBLE);
        else
            mTvInitial.setVisibility(View.GONE);
    }

    public void setInitialChar(String c) {
        mTvInitial.setText(c);
    }

    /**
     * Passing true removes the whole project block with GONE so it takes no space; false shows it
     * again.
     */
    public void hidePorjectProfession(boolean isHide) {
        mRlProject.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    /**
     * Picks one of three display modes from contactId. External users show their mobile phone in
     * the company slot. A fixed set of system ids shows only name and avatar. Everyone else shows
     * company and profession, each with fallbacks.
     */
    public void bind(final Contact contact) {
        // A shielded contact's tap is dropped, so such a row can show the gray tick but never
        // reaches the listener.
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnContactItemClickListener != null && !contact.isShield)
                    mOnContactItemClickListener.onContactItemClick(getLayoutPosition(), contact);
            }
        });
        if (!TextUtils.isEmpty(contact.avatar)) {
            ImageLoader.displayCircleImage(mContext, contact.avatar, R.drawable.ic_default, mIvAvatar);
        } else {
            WorkSheetControlUtils.setSpecialUserContactAvatar(contact.contactId, mIvAvatar);
        }
        mTvName.setText(contact.fullName);
        // External users reuse mTvCompany for the phone number and hide the profession line.
        if (WorkSheetControlUtils.isExternalUserById(contact.contactId)) {
            mTvCompany.setVisibility(View.VISIBLE);
            mTvCompany.setText(contact.mobilePhone);
            mTvProfession.setVisibility(View.GONE);
        } else if (mContext.getResources().getString(R.string.user_undefined_id).equals(contact.contactId) ||
                mContext.getResources().getString(R.string.user_self_id).equals(contact.contactId) ||
                mContext.getResources().getString(R.string.user_sub_id).equals(contact.contactId) ||
                "worksheet_filter_system_model_id".equals(contact.contactId) ||
                "user-api".equals(contact.contactId) ||
                "user-workflow".equals(contact.contactId) ||
                "user-publicform".equals(contact.contactId)
                ) {
            // special system users show no company, profession or role
            mTvCompany.setText("");
            mTvProfession.setText("");
            mTvCompany.setVisibility(View.GONE);
            mTvProfession.setVisibility(View.GONE);
            mTvRoleName.setVisibility(View.GONE);
        } else {
            // Visibility is reset here because a recycled row may come from the system-id branch,
            // which hid both lines.
            mTvCompany.setVisibility(View.VISIBLE);
            mTvProfession.setVisibility(View.VISIBLE);
            // Company text falls back in order: project company, then own company, then the
            // lorbedor_friends label filled with OemTypeEnumBiz.mCurrentAppName. For example,
            // empty projectCompanyName and companyName yield that label.
            if (!TextUtils.isEmpty(contact.projectCompanyName)) {
                mTvCompany.setText(contact.projectCompanyName);
            } else if (!TextUtils.isEmpty(contact.companyName)) {
                mTvCompany.setText(contact.companyName);
            } else {
                mTvCompany.setText(mContext.getString(R.string.lorbedor_friends, OemTypeEnumBiz.mCurrentAppName));
            }

            // Profession follows the same order: project profession, then profession, and finally
            // the not_filled string.
            if (!TextUtils.isEmpty(contact.projectProfession)) {
                mTvProfession.setText(contact.projectProfession);
            } else if (!TextUtils.isEmpty(contact.profession)) {
                mTvProfession.setText(contact.profession);
            } else {
                mTvProfession.setText(R.string.not_filled);
            }
        }
        mTvCompany.requestLayout();

        // isSelected takes priority over isShield. A contact that is both selected and shielded
        // shows the normal tick, a shielded unselected one shows the gray tick, and any other
        // contact shows none.
        if (contact.isSelected) {
            mIvSelectTick.setVisibility(View.VISIBLE);
            mIvSelectTick.setImageResource(R.drawable.ic_choose_svg);
        } else if (contact.isShield) {
            mIvSelectTick.setVisibility(View.VISIBLE);
            mIvSelectTick.setImageResource(R.drawable.ic_choose_svg_gray);
        } else {
            mIvSelectTick.setVisibility(View.GONE);
        }
    }

    /**
     * Overload for task members. It only sets the click handler, avatar and texts, with no
     * special-id handling, and leaves the visibility of company, profession and tick as the
     * recycled row had it.
     */
    public void bind(final TaskWorkingMember contact) {
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnContactItemClickListener != null && !contact.isShield)
                    mOnContactItemClickListener.onContactItemClick(getLayoutPosition(), contact);
            }
        });
        // The avatar is passed straight to ImageLoader, even when it is empty, with ic_default as
        // the placeholder.
        ImageLoader.displayCircleImage(mContext, contact.avatar, R.drawable.ic_default, mIvAvatar);
        mTvName.setText(contact.fullName);
        mTvCompany.setText(contact.companyName);
        mTvProfession.setText(contact.profession);
        mTvCompany.requestLayout();
    }

    public void setOnContactItemClickListener(OnContactItemClickListener listener) {
        mOnContactItemClickListener = listener;
    }

}
