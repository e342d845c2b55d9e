/*
 * Shows a time-style worksheet control as a single text value, and passes clicks on the whole row
 * to the item listener with the current layout position. bind lets the base holder handle the
 * shared parts with editing turned off. It then either writes the value, cut to a length chosen by
 * the control's unit, or clears it and picks a hint based on edit permission.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetControlTimeViewHolder extends BaseWorkSheetControlViewHolder {

    @BindView(R.id.tv_value)
    TextView mTvValue;

    /**
     * Kept from the latest bind, and used only to choose the hint when the value is empty.
     */
    private boolean mHasPermissionEdit;

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public WorkSheetControlTimeViewHolder(final ViewGroup parent, final OnRecyclerItemClickListener mOnRecyclerItemClickListener,
                                          final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(parent, onNormalOtherClickListener);
        this.mOnRecyclerItemClickListener = mOnRecyclerItemClickListener;
        // The handler uses the constructor parameter, which shadows the field of the same name and
        // holds the same reference. getLayoutPosition is read at click time.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecyclerItemClickListener != null) {
                    mOnRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    @Override
    public void bind(WorksheetTemplateControl control, boolean hasPermissionEdit) {
        // The base class always receives false here. The real permission is used only for the hint
        // below.
        super.bind(control, false);
        mHasPermissionEdit = hasPermissionEdit;
        if (!TextUtils.isEmpty(control.value)) {
            try {
                // If getUnit() does not parse as an int, the catch below shows the raw value
                // unchanged.
                Integer valueOf = Integer.valueOf(Integer.parseInt(control.getUnit()));
                switch (valueOf) {
                    case 1:
                        // Unit 1 keeps at most 5 characters and unit 6 at most 8. For example,
                        // "12:34:56" becomes "12:34" under unit 1 and stays whole under unit 6,
                        // since its length 8 is not over 8.
                        if (control.value.length() > 5) {
                            mTvValue.setText(control.value.substring(0, 5));
                        } else {
                            mTvValue.setText(control.value);
                        }
                        break;
                    case 6:
                        if (control.value.length() > 8) {
                            mTvValue.setText(control.value.substring(0, 8));
                        } else {
                            mTvValue.setText(control.value);
                        }
                        break;
                    // For other units the raw value is shown.
                    default:
                        mTvValue.setText(control.value);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                mTvValue.setText(control.value);
            }
        } else {
            // Text is cleared so the hint shows. An editable control uses its own hint, or none if
            // it has no hint. A control that cannot be edited always shows the not_filled string.
            mTvValue.setText("");
            if (!TextUtils.isEmpty(control.mHint)) {
                mTvValue.setHint(mHasPermissionEdit ? control.mHint : itemView.getContext().getString(R.string.not_filled));
            } else {
                mTvValue.setHint(mHasPermissionEdit ? "" : itemView.getContext().getString(R.string.not_filled));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_worksheet_time_control;
    }
}
