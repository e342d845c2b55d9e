/*
 * Shows one worksheet record as a selectable row in a batch list. The constructor inflates the
 * row, binds its views, hides the title/value pairs beyond the configured line count, and forwards
 * touches on the inner control list to the row itself. bind fills the title, the sub, third and
 * fourth fields, the selection state, the unread and discussed markers and an optional cover from
 * a record entity. The record's show controls are loaded in a posted task, because the adapter is
 * given the inner list's measured width. refreshChecked, setReadStatus and setDiscussStatus can
 * also be called on their own to update one aspect of an already bound row.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowItemShowControlsAdapter;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorkSheetRecordBatchViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    DrawableBoundsTextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.tv_sub_value)
    RecordListItemView mTvSubValue;
    @BindView(R.id.ll_sub_control)
    LinearLayout mLlSubControl;
    @BindView(R.id.tv_third_title)
    TextView mTvThirdTitle;
    @BindView(R.id.tv_third_value)
    RecordListItemView mTvThirdValue;
    @BindView(R.id.ll_third_control)
    LinearLayout mLlThirdControl;
    @BindView(R.id.tv_four_title)
    TextView mTvFourTitle;
    @BindView(R.id.tv_four_value)
    RecordListItemView mTvFourValue;
    @BindView(R.id.ll_four_control)
    LinearLayout mLlFourControl;
    @BindView(R.id.ll_value)
    LinearLayout mLlValue;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.cl_root)
    public LinearLayout mClRoot;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.ll_root)
    public LinearLayout mLlRoot;

    @BindView(R.id.ll_image)
    LinearLayout mLlImage;

    /**
     * Inner list that displays the record's show controls.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRlShowControls;

    private final String mAppId;
    private final Context mContext;
    private final LoadMoreAdapterItemClickListener mItemClickListener;
    /**
     * May be null; bind and getWorkSheetViewAppShowMode both check for that.
     */
    private WorkSheetView mWorkSheetView;
    /**
     * Replaced by a new adapter on every bind.
     */
    private WorkSheetRowItemShowControlsAdapter mShowControlsAdapter;

    public WorkSheetRecordBatchViewHolder(ViewGroup parent,
                                          int mTitleLine,
                                          boolean isDisCuss,
                                          WorkSheetView workSheetView,
                                          String appId,
                                          LoadMoreAdapterItemClickListener itemClickListener) {
        // The parent is passed so the layout's params resolve against it, and attachToRoot is
        // false because RecyclerView adds the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_histroy_batch, parent, false));
        this.mContext = parent.getContext();
        // Binding has to happen before the switch below, which uses the bound views.
        ButterKnife.bind(this, itemView);
        mWorkSheetView = workSheetView;
        mItemClickListener = itemClickListener;
        // Example: a value of 2 keeps the title and the sub pair and hides the third and fourth
        // pairs. A value of 1 also hides the sub pair and removes mClRoot's padding. Any other
        // value, such as 0 or 4, hides nothing. Only the title and value views are hidden; their
        // ll_*_control containers keep their visibility.
        switch (mTitleLine) {
            case 3:
                mTvFourTitle.setVisibility(View.GONE);
                mTvFourValue.setVisibility(View.GONE);
                break;
            case 2:
                mTvThirdValue.setVisibility(View.GONE);
                mTvThirdTitle.setVisibility(View.GONE);
                mTvFourTitle.setVisibility(View.GONE);
                mTvFourValue.setVisibility(View.GONE);
                break;
            case 1:
                mTvSubTitle.setVisibility(View.GONE);
                mTvSubValue.setVisibility(View.GONE);
                mTvThirdValue.setVisibility(View.GONE);
                mTvThirdTitle.setVisibility(View.GONE);
                mTvFourTitle.setVisibility(View.GONE);
                mTvFourValue.setVisibility(View.GONE);
                mClRoot.setPadding(0, 0, 0, 0);
                break;
        }
        mAppId = appId;

        // Touches on the inner list are passed to itemView, so pressing the control area acts like
        // pressing the row, and the result of itemView.onTouchEvent is returned as the handled
        // flag.
        mRlShowControls.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return itemView.onTouchEvent(event);
            }
        });
    }

    /**
     * Falls back to "0" when there is no view or the view has no advance setting; the result is
     * passed to the show-controls adapter.
     */
    private String getWorkSheetViewAppShowMode() {
        return mWorkSheetView != null && mWorkSheetView.mWorkSheetViewAdvanceSetting != null ? mWorkSheetView.mWorkSheetViewAdvanceSetting.mAppCardShowType : "0";
    }

    /**
     * isFormDraft only chooses the inner list's orientation: vertical for drafts, horizontal
     * otherwise. mLlValue is hidden in both branches. isChecked controls only the selection icon's
     * visibility.
     */
    public void bind(final WorksheetRecordListEntity entity, boolean isChecked, boolean isFormDraft) {

        if (isFormDraft) {
            mLlValue.setVisibility(View.GONE);
            mRlShowControls.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        } else {
            mLlValue.setVisibility(View.GONE);
            mRlShowControls.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }
        mShowControlsAdapter = new WorkSheetRowItemShowControlsAdapter();
        mRlShowControls.setAdapter(mShowControlsAdapter);

        // Posted so that it runs after the inner list has been measured; run directly during a
        // first bind, getMeasuredWidth could still be 0.
        mRlShowControls.post(new Runnable() {
            @Override
            public void run() {
                // The processed list is written back into entity.mShowControls, so binding the
                // same entity again feeds the already processed list into handleShowControls.
                entity.mShowControls = WorkSheetControlUtils.handleShowControls(entity.mShowControls, mWorkSheetView, entity.mAllControls, entity);
                mShowControlsAdapter.setDataList(entity.mShowControls, mRlShowControls.getMeasuredWidth(), getWorkSheetViewAppShowMode(), mWorkSheetView);
                //阻止RecyclerView滑动透给父layout
                mRlShowControls.setOnTouchListener(new View.OnTouchListener() {
                    @SuppressLint("ClickableViewAccessibility")
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return itemView.onTouchEvent(event);
                    }
                });
            }
        });
        // Selection is refreshed through the same method used for checkbox-only updates, so both
        // paths show the same state.
        refreshChecked(entity, isChecked);
        //标题
        String title = WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(),mContext);
        mTvTitle.setText(title);
        //次要字段
        mTvSubTitle.setText(entity.getSubTitle());
        // Each value view gets the raw value together with its control type, enum default and
        // control, and does its own formatting from these.
        mTvSubValue.setValue(entity.getSubValue(), entity.mSubType, entity.getSubEnumDefault(), entity.getSubControl());
        //其他字段1
        mTvThirdTitle.setText(entity.getThirdTitle());
        mTvThirdValue.setValue(entity.getThirdValue(), entity.getThirdType(), entity.getThridEnumDefault(), entity.getThirdControl());
        //其他字段2
        mTvFourTitle.setText(entity.getFourTitle());
        mTvFourValue.setValue(entity.getFourValue(), entity.getFourType(), entity.getFourEnumDefault(), entity.getFourtControl());
        //是否未读
        setReadStatus(entity.isUnread);
        // 是否讨论过
        setDiscussStatus(entity.mDiscussUnreads);
        //封面
        if (mWorkSheetView != null) {
            // Cover column: it is hidden when there is no view or the view has no cover control
            // id. Otherwise the image is hidden when the record has no cover control, made
            // invisible when that control's value is empty, and loaded when a value exists.
            if (TextUtils.isEmpty(mWorkSheetView.coverCid)) {
                mLlImage.setVisibility(View.GONE);
            } else {
                if (entity.coverControl != null) {
                    if (!TextUtils.isEmpty(entity.coverControl.value)) {
                        mIvCover.setVisibility(View.VISIBLE);
                        Gson gson = new Gson();
                        // The cover value is parsed through handleConverControl with a new Gson,
                        // and the result is loaded into mIvCover, with the container and the row
                        // view also passed.
                        WorkSheetControlUtils.loadImageClick(entity, WorkSheetControlUtils.handleConverControl(entity, entity.coverControl.value, gson, new ArrayList<>()), mWorkSheetView, mAppId, mContext, mLlImage, mIvCover, itemView);
                        // The position is read when the click arrives rather than at bind time, so
                        // a recycled row reports its current layout position.
                        RxViewUtil.clicks(mIvCover).subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                if (mItemClickListener != null) {
                                    mItemClickListener.itemClickListener(WorkSheetRecordBatchViewHolder.this, getLayoutPosition());
                                }
                            }
                        });
                    } else {
                        // INVISIBLE keeps the image's space, so rows with and without a cover
                        // value stay aligned in a view that has covers.
                        mIvCover.setVisibility(View.INVISIBLE);
                    }
                } else {
                    mIvCover.setVisibility(View.GONE);
                }
            }
        } else {
            mLlImage.setVisibility(View.GONE);
        }
    }

    /**
     * The icon's visibility follows the isChecked argument, while the bordered background and the
     * blue or gray icon follow entity.isChecked(). For example, passing true for an unchecked
     * entity shows a gray icon on a plain background.
     */
    public void refreshChecked(WorksheetRecordListEntity entity, boolean isChecked) {

        mIvSelected.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        mClRoot.setBackground(entity.isChecked() ? mContext.getResources().getDrawable(R.drawable.shape_3_white_blue_boder) : null);
        mIvSelected.setImageResource(entity.isChecked() ? R.drawable.ic_row_selected_blue : R.drawable.ic_row_selected_gray);
    }

    public void setDiscussStatus(boolean isDisCuss) {
        if (isDisCuss) {
            // A discussed record shows ic_new_blue at the end of the title; otherwise all four
            // compound drawables are cleared, so a recycled row loses the marker.
            mTvTitle.setCompoundDrawables(null, null, itemView.getContext().getDrawable(R.drawable.ic_new_blue), null);
        } else {
            mTvTitle.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setReadStatus(boolean isUnread) {
        if (isUnread) {
            // The read branch resets to the default typeface explicitly, so a recycled row does
            // not stay bold after showing an unread record.
            mTvTitle.setTypeface(null, Typeface.BOLD);
        } else {
            mTvTitle.setTypeface(Typeface.DEFAULT);
        }
    }
}
