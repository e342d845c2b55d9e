/*
 * Shows the header item of a worksheet record detail list: the control's title, a tag with the
 * worksheet name and the row owner's avatar. The constructor inflates the layout, binds the three
 * views through ButterKnife and sends taps on each view to the listener with the holder's
 * position. bind fills the views for one item and can run many times as the holder is recycled.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.addressbook.LinkMovementClickMethod;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class WorkSheetControlTitleViewHolder extends RecyclerView.ViewHolder {
    // Bound by WorkSheetControlTitleViewHolder$$ViewBinder
    TextView mTvRowTitle;
    ImageView mIvRowOwner;
    DrawableBoundsTextView mTvWorkSheet;

    private final Context mContext;
    private final boolean mHasPermissionEdit;
    public WorkSheetControlTitleViewHolder(ViewGroup parent, boolean hasPermissionEdit, final WorkSheetRecordDetailControlAdapter.OnHeadTitleClickListener onHeadTitleClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_sheet_title, parent, false));
        mContext = parent.getContext();
        // This must run before the lines below use mTvRowTitle, mIvRowOwner or mTvWorkSheet, since
        // those fields are null until bound.
        ButterKnife.bind(this, itemView);
        mHasPermissionEdit = hasPermissionEdit;
        // bind may set a Spannable on the title, and a TextView only passes taps to its spans once
        // a movement method like this is set.
        mTvRowTitle.setMovementMethod(LinkMovementClickMethod.getInstance());
        // The position is read when the click happens rather than at construction, so it still
        // matches after recycling or item moves; a null listener turns every click into a no-op.
        RxViewUtil.clicks(mTvRowTitle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onHeadTitleClickListener != null) {
                    onHeadTitleClickListener.onTiitleClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mTvWorkSheet).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onHeadTitleClickListener != null) {
                    onHeadTitleClickListener.onWorkSheetTitleClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mIvRowOwner).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onHeadTitleClickListener != null) {
                    onHeadTitleClickListener.onRowOwnerClick(getLayoutPosition());
                }
            }
        });
    }

    /**
     * Each branch sets a state for every view, including clearing the hint and hiding views, so
     * nothing from the previously bound item stays on a recycled holder.
     */
    public void bind(WorksheetTemplateControl customControl, WorkSheetDetail workSheetDetail, RowDetailData rowDetailData) {
        // When a hint exists, users with edit permission see it, and other users see the
        // not-filled text instead.
        if (!TextUtils.isEmpty(customControl.mHint)) {
            mTvRowTitle.setHint(mHasPermissionEdit ? customControl.mHint : itemView.getContext().getString(R.string.not_filled));
        } else {
            mTvRowTitle.setHint("");
        }
        // The unnamed text appears both when the control has no value and when formatting that
        // value gives an empty title.
        if (!TextUtils.isEmpty(customControl.value)) {
            String controlTitle = WorkSheetControlUtils.formatControlTitleValue(customControl, mContext);
            if (TextUtils.isEmpty(controlTitle)) {
                mTvRowTitle.setText(mContext.getString(R.string.unnamed));
            } else {
                Spannable spannable = new MDStringFormatter(controlTitle)
                        .addEvent(true, mTvRowTitle.getContext())
                        .format();
                mTvRowTitle.setText(spannable);
            }
        } else {
            mTvRowTitle.setText(mContext.getString(R.string.unnamed));
        }

        // A null worksheet hides the tag, and a worksheet with an empty name shows the unnamed
        // text instead of the work_sheet_tag format.
        if (workSheetDetail == null) {
            mTvWorkSheet.setVisibility(View.GONE);
        } else {
            mTvWorkSheet.setVisibility(View.VISIBLE);
            mTvWorkSheet.setText(TextUtils.isEmpty(workSheetDetail.mName) ? ResUtil.getStringRes(R.string.unnamed) : ResUtil.getStringRes(R.string.work_sheet_tag, workSheetDetail.mName));
        }
        // The avatar is shown only when both the row and its owner account exist, with
        // default_avatar as the placeholder image.
        if (rowDetailData == null) {
            mIvRowOwner.setVisibility(View.GONE);
        } else if (rowDetailData.ownerAccount == null) {
            mIvRowOwner.setVisibility(View.GONE);
        } else {
            mIvRowOwner.setVisibility(View.VISIBLE);
            ImageLoader.displayCircleImage(mContext, rowDetailData.ownerAccount.avatar, R.drawable.default_avatar, mIvRowOwner);
        }
    }
}
