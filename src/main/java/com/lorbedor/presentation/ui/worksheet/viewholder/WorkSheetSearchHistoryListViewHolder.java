/*
 * Shows one worksheet record as a list row, in either a history list or a search-result list. The
 * constructor picks between two layouts, binds views, and hides the value rows that the control
 * count does not need. bind and bindSearchData differ only in the record-count text; both then
 * call setCommonData. setCommonData fills the title, up to three title/value pairs and the status
 * styling. The public setters can also be called alone to update a single part of an already bound
 * row.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

public class WorkSheetSearchHistoryListViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;
    @BindView(R.id.cl_root)
    public ConstraintLayout mClRoot;
    @BindView(R.id.tv_title)
    public DrawableBoundsTextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    public TextView mTvSubTitle;
    @BindView(R.id.tv_sub_value)
    public RecordListItemView mTvSubValue;
    @BindView(R.id.tv_third_title)
    public TextView mTvThirdTitle;
    @BindView(R.id.tv_third_value)
    public RecordListItemView mTvThirdValue;
    /**
     * Not annotated for binding but looked up by id in the constructor. It is null when the
     * inflated layout has no tv_record_size, which is why both bind methods check it first.
     */
    public TextView mTvRecordSize;
    @BindView(R.id.fl_edit_tag)
    public FrameLayout mFlEditTag;
    @BindView(R.id.tv_four_title)
    TextView mTvFourTitle;
    @BindView(R.id.tv_four_value)
    RecordListItemView mTvFourValue;

    /**
     * hasTitle picks item_worksheet_title_histroy over item_worksheet_histroy. controlSize is the
     * number of shown rows, counting the title.
     */
    public WorkSheetSearchHistoryListViewHolder(@NonNull ViewGroup parent, boolean hasTitle, int controlSize) {
        super(hasTitle ? LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_title_histroy, parent, false)
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_histroy, parent, false));
        ButterKnife.bind(this, this.itemView);
        mContext = parent.getContext();

        mTvRecordSize = itemView.findViewById(R.id.tv_record_size);

        // With controlSize 2, the title and sub row stay visible while the third and fourth rows
        // are gone. With 1, only the title remains and the root padding drops to zero. Any other
        // value, such as 0 or 4, hides nothing.
        switch (controlSize) {
            case 1:
                mTvSubTitle.setVisibility(View.GONE);
                mTvSubValue.setVisibility(View.GONE);
                mTvThirdValue.setVisibility(View.GONE);
                mTvThirdTitle.setVisibility(View.GONE);
                mTvFourTitle.setVisibility(View.GONE);
                mTvFourValue.setVisibility(View.GONE);
                mClRoot.setPadding(0, 0, 0, 0);
                break;
            case 2:
                mTvThirdValue.setVisibility(View.GONE);
                mTvThirdTitle.setVisibility(View.GONE);
                mTvFourTitle.setVisibility(View.GONE);
                mTvFourValue.setVisibility(View.GONE);
                break;
            case 3:
                mTvFourTitle.setVisibility(View.GONE);
                mTvFourValue.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * size is turned into a string (5 becomes "5") and placed in the num_record format. Then the
     * shared fields are filled.
     */
    public void bind(WorksheetRecordListEntity entity, int size) {

        if (mTvRecordSize != null) {
            mTvRecordSize.setText(itemView.getContext().getString(R.string.num_record, size + ""));
        }
        setCommonData(entity);
    }

    /**
     * Fills every row even when the constructor has hidden it, so hidden rows still hold current
     * data. The status calls come last because they restyle the title after its text is set.
     */
    private void setCommonData(WorksheetRecordListEntity entity) {
        setTitle(WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(), mContext));
        mTvSubTitle.setText(entity.getSubTitle());
        setSecondValue(entity);
        mTvThirdTitle.setText(entity.getThirdTitle());
        setThirdValue(entity);
        mTvFourTitle.setText(entity.getFourTitle());
        setFourValue(entity);

        setReadStatus(entity.isUnread);
        setDiscussStatus(entity.mDiscussUnreads);
        setDeleted(entity.mIsDeleted);
        setEdited(entity.mIsEdited);
    }

    public void setEdited(boolean isEdited) {
        mFlEditTag.setVisibility(isEdited ? View.VISIBLE : View.GONE);
    }

    public void setFourValue(WorksheetRecordListEntity entity) {
        mTvFourValue.setValue(entity.getFourValue(), entity.getFourType(), entity.getFourEnumDefault(), entity.getFourtControl());
    }

    public void setThirdValue(WorksheetRecordListEntity entity) {
        mTvThirdValue.setValue(entity.getThirdValue(), entity.getThirdType(), entity.getThridEnumDefault(), entity.getThirdControl());
    }

    public void setSecondValue(WorksheetRecordListEntity entity) {
        mTvSubValue.setValue(entity.getSubValue(), entity.getSubType(), entity.getSubEnumDefault(), entity.getSubControl());
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * Callers pass the entity's isUnread flag: true makes the title bold and false restores the
     * default typeface.
     */
    public void setReadStatus(boolean read) {
        if (read) {
            mTvTitle.setTypeface(null, Typeface.BOLD);
        } else {
            mTvTitle.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * Sets ic_new_blue as the title's right-hand drawable when there are unread discussions, and
     * clears all four drawables otherwise.
     */
    public void setDiscussStatus(boolean mDiscussUnreads) {
        if (mDiscussUnreads) {
            mTvTitle.setCompoundDrawables(null, null,
                    itemView.getContext().getDrawable(R.drawable.ic_new_blue), null);
        } else {
            mTvTitle.setCompoundDrawables(null, null,
                    null, null);
        }
    }

    /**
     * When deleted, the paint flags are replaced by anti-alias plus strike-through, so any other
     * flags are dropped. When not deleted, only the strike-through bit is cleared from the current
     * flags and the rest are kept.
     */
    public void setDeleted(boolean del) {
        mTvTitle.getPaint().setFlags(del ? Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG
                : mTvTitle.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
    }

    /**
     * Same as bind, but the count goes into the x_search_result format instead.
     */
    public void bindSearchData(WorksheetRecordListEntity entity, int size) {
        if (mTvRecordSize != null) {
            mTvRecordSize.setText(itemView.getContext().getString(R.string.x_search_result, size + ""));
        }
        setCommonData(entity);
    }
}
