/*
 * A list row pairing a worksheet control name with the value the OCR scan read for it. Tapping the
 * row toggles the control's selection, rebinds the row and then reports the tap.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

/**
 * ocr扫描结果与当前表格字段匹配
 */
public class OCRScanMatchResultListViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_scan_result)
    TextView mTvScanResult;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;

    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    /**
     * The last control given to bind. The click handler flips its mIsSelected and rebinds it, so
     * the row must be bound before it is clicked.
     */
    private WorkSheetOcrControl mControl;

    public OCRScanMatchResultListViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ocr_scan_match_result_list, parent, false));
        ButterKnife.bind(this, itemView);
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Rebinding right after the flip updates the check mark and background before the
                // listener receives the layout position.
                mControl.mIsSelected = !mControl.mIsSelected;
                bind(mControl);
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * The visual state comes only from the control. When selected, the check mark shows over a
     * fixed tint parsed from an ARGB string. When unselected, the mark is INVISIBLE, so it keeps
     * its space, and the background is the white color resource.
     */
    public void bind(WorkSheetOcrControl control) {
        mControl = control;
        mTvControlName.setText(control.mControlName);
        mTvScanResult.setText(control.mValue);
        mIvSelected.setVisibility(control.mIsSelected ? View.VISIBLE : View.INVISIBLE);
        mLlBg.setBackgroundColor(control.mIsSelected ? Color.parseColor("#112196F3") : ResUtil.getColorRes(R.color.white));
    }
}
