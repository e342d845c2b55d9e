/*
 * Shows an OCR control row in the worksheet record list. bind picks the icon and label for the OCR
 * kind and shows either the action button or the no-permission text. Taps on the button and on the
 * whole row both go to the same listener.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetRecordOCRV2ViewHolder extends BaseWorkSheetControlViewHolder {

    @BindView(R.id.iv_ocr_type)
    ImageView mIvOcrType;

    @BindView(R.id.tv_ocr_type)
    TextView mTvOcrType;

    @BindView(R.id.ll_oct_btn)
    LinearLayout mLlOctBtn;

    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;

    public WorkSheetRecordOCRV2ViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        // The listener is held by the click subscriptions below and is not passed to the base
        // constructor; a null listener makes both taps do nothing.
        super(parent, null);
        RxViewUtil.clicks(mLlOctBtn).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(mLlOctBtn, getLayoutPosition());
                }
            }
        });
        // A tap anywhere on the row reports mLlOctBtn as the clicked view, exactly as a button tap
        // does, so the listener cannot tell the two apart.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(mLlOctBtn, getLayoutPosition());
                }
            }
        });
    }

    @Override
    public void bind(WorksheetTemplateControl customControl, boolean mHasPermissionEdit) {
        // The base bind gets false rather than mHasPermissionEdit; for this row, edit permission
        // shows only through the two visibility lines below.
        super.bind(customControl, false);
        mLlOctBtn.setVisibility(mHasPermissionEdit ? View.VISIBLE : View.GONE);
        mTvNoPermission.setVisibility(mHasPermissionEdit ? View.GONE : View.VISIBLE);
        mControl = customControl;
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);
        //ID card, text, and invoice
        switch (customControl.mEnumDefault) {
            case 2:
                mTvOcrType.setText(R.string.ocr_control_idcard);
                mIvOcrType.setImageResource(R.drawable.ic_ocr_control_id_card);
                break;
            case 3:
                mTvOcrType.setText(R.string.ocr_control_invoice);
                mIvOcrType.setImageResource(R.drawable.ic_ocr_control_invoice);
                break;
            default:
                //By default, treat it as text OCR
                mTvOcrType.setText(R.string.ocr_control_text);
                mIvOcrType.setImageResource(R.drawable.ic_ocr_control_text);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_worksheet_record_ocr_control_v2;
    }
}
