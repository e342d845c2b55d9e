/*
 * Shows one selected member in a quick-filter tab, with a name, an avatar and a delete icon. The
 * constructor inflates the row layout, binds the view fields with ButterKnife and sends delete
 * taps to the listener's onDeleteClick, passing the filter item given at construction and the
 * holder's layout position. bind(String) parses the item as JSON into a WorkSheetFilterMember and
 * fills in the name and avatar. When either is empty, it falls back to WorkSheetControlUtils
 * lookups by contactId.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class WorkSheetFastFilterMemberTabViewHolder extends RecyclerView.ViewHolder {

    RoundedImageView mIvAvatar;
    TextView         mTvValue;
    ImageView        mIvDelete;

    private final WorksheetTemplateControl mControl;
    private final Gson    mGson;
    private final Context mContext;

    public WorkSheetFastFilterMemberTabViewHolder(ViewGroup parent, WorksheetTemplateControl control, final QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesActionListener, final WorkSheetFilterItem workSheetFilterItem) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter_member_tab, parent, false));
        // Fills mIvAvatar, mTvValue and mIvDelete, which the click subscriptions below rely on.
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
            }
        });
        mControl = control;
        mGson = new Gson();
        mContext = parent.getContext();
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // getLayoutPosition is read when the tap happens, so the reported position follows
                // the row if it has moved since creation. With a null listener the tap does
                // nothing.
                if (null != onFilterValuesActionListener)
                    onFilterValuesActionListener.onDeleteClick(workSheetFilterItem, getLayoutPosition());
            }
        });
    }

    public void bind(String item) {
        // Parsing runs outside the try block, so malformed JSON throws out of bind. A null or
        // empty string makes Gson return null, and the NullPointerException from reading name is
        // then caught and logged.
        WorkSheetFilterMember filterMember = mGson.fromJson(item, WorkSheetFilterMember.class);
        try {
            if (!TextUtils.isEmpty(filterMember.name)) {
                mTvValue.setText(filterMember.name);
            } else {
                WorkSheetControlUtils.setSpecialUserContactName(filterMember.contactId, mTvValue);
            }

            if (!TextUtils.isEmpty(filterMember.avatar)) {
                ImageLoader.displayAvatar(mContext, filterMember.avatar, mIvAvatar);
            } else {
                WorkSheetControlUtils.setSpecialUserContactAvatar(filterMember.contactId, mIvAvatar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
