/*
 * Renders one phone contact row in an alphabetically grouped list, with an avatar, title, subtitle
 * and an initial header, plus a check mark in multiple-choice mode. The view fields are assigned
 * by PhoneContactItem$$ViewBinder. bind reads them and compares this row's prefix with its
 * neighbours in mData to decide whether the header and divider are shown.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.model.PhoneContact;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class PhoneContactItem extends BaseAdapterItem<PhoneContact>{


    RoundedImageView mAvatar;
    TextView mNameTv;
    TextView mJobEt;
    TextView mTvInitial;
    LinearLayout mNameLayout;
    TextView mAdminTv;
    ImageButton mImgBtn;
    TextView mTvNotOptional;
    TextView mTvNameCenter;
    FrameLayout mLayoutOption;
    View divider;

    private boolean mIsShowMultipleChoice;


    /**
     * The Boolean is auto-unboxed, so passing null throws NullPointerException.
     */
    public PhoneContactItem(Boolean isShowMultipleChoice){
        mIsShowMultipleChoice = isShowMultipleChoice;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_contact;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<PhoneContact> mData, PhoneContact data, int position) {

        if (data == null) {
            return;
        }
        // A positive photoId loads the avatar from the contact URI built from contactId. Otherwise
        // the fixed drawable is set, so a reused row drops the previous contact's image.
        if (data.photoId > 0) {
            Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, data.contactId);
            ImageLoader.displayAvatar(mView.getContext(),uri.toString(),mAvatar);
        } else {
            mAvatar.setImageResource(R.drawable.contact_blue);
        }
        mNameTv.setText(data.getTitle());
        mJobEt.setText(data.getSubTitle());
        mTvInitial.setText(data.getPrefix());

        // The header shows only on the first row of each prefix group. For example, prefixes A, A,
        // B show it at positions 0 and 2. This relies on mData keeping equal prefixes adjacent and
        // on getPrefix returning non-null.
        if (position == 0 || !mData.get(position - 1).getPrefix().equals(data.getPrefix())) {
            mTvInitial.setVisibility(View.VISIBLE);
        } else {
            mTvInitial.setVisibility(View.GONE);
        }

        // Hide the divider only when the next item belongs to the same initial group
        if (position < mData.size() -1 && data.getPrefix().equals(mData.get(position + 1).getPrefix())) {
            divider.setVisibility(View.GONE);
        }else {
            divider.setVisibility(View.VISIBLE);
        }

        // When multiple choice is off, mImgBtn's visibility is not touched, so it keeps whatever
        // the layout or an earlier bind set.
        if (mIsShowMultipleChoice){
            if (data.isChecked){
                mImgBtn.setVisibility(View.VISIBLE);
            } else {
                mImgBtn.setVisibility(View.GONE);
            }
        }
    }
}
