/*
 * Shows one OCR control of a worksheet record as a RecyclerView row: a title, an OCR type icon and
 * label, and either a scan button or a no-permission text. The constructor inflates
 * item_worksheet_record_ocr_control and binds its views with ButterKnife. It also sends taps on
 * the button and on the whole row to the listener, together with the row's layout position. bind
 * must be called for each position it shows. It stores the control, chooses the button or the text
 * from the permission flag, sets the title through updateRequired and picks the label and icon
 * from mEnumDefault.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class WorkSheetRecordOCRViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.iv_ocr_type)
    ImageView mIvOcrType;
    @BindView(R.id.tv_ocr_type)
    TextView mTvOcrType;
    @BindView(R.id.ll_oct_btn)
    LinearLayout mLlOctBtn;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    private WorksheetTemplateControl mControl;

    public WorkSheetRecordOCRViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        // The parent is passed so the XML's layout params apply, but attachToRoot is false because
        // RecyclerView adds the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_record_ocr_control, parent, false));
        // Binding has to run before the click subscriptions below, because they read mLlOctBtn.
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(mLlOctBtn).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    // getLayoutPosition is read when the tap happens, so a recycled holder reports
                    // the row it shows now, not the row it was created for.
                    onRecyclerItemClickListener.onItemClick(mLlOctBtn, getLayoutPosition());
                }
            }
        });
        // A tap anywhere on the row triggers the same listener call as the button, and it also
        // passes mLlOctBtn as the view.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(mLlOctBtn, getLayoutPosition());
                }
            }
        });
    }

    public void bind(@NonNull WorksheetTemplateControl item, boolean mHasPermissionEdit) {
        // Exactly one of the scan button and the no-permission text is visible: true shows the
        // button and false shows the text.
        mLlOctBtn.setVisibility(mHasPermissionEdit ? View.VISIBLE : View.GONE);
        mTvNoPermission.setVisibility(mHasPermissionEdit ? View.GONE : View.VISIBLE);
        mControl = item;
        // updateRequired can clear item.mShowMustInputError, so bind changes the item it is given
        // as well as drawing it.
        updateRequired(item);
        mIvDesc.setVisibility(TextUtils.isEmpty(item.mDesc) ? View.GONE : View.VISIBLE);
        // A value of 2 selects the id-card label and icon and 3 the invoice ones. Every other
        // value, including 0 or an unrecognised type, falls back to the text OCR label and icon.
        switch (item.mEnumDefault) {
            case 2:
                mTvOcrType.setText(R.string.ocr_control_idcard);
                mIvOcrType.setImageResource(R.drawable.ic_ocr_control_id_card);
                break;
            case 3:
                mTvOcrType.setText(R.string.ocr_control_invoice);
                mIvOcrType.setImageResource(R.drawable.ic_ocr_control_invoice);
                break;
            default:
                mTvOcrType.setText(R.string.ocr_control_text);
                mIvOcrType.setImageResource(R.drawable.ic_ocr_control_text);
                break;
        }

    }

    /**
     * Picks the title text from the item's required flag, must-input flag and ruleErrMsg. It then
     * lets WorkSheetControlUtils set the required mark, the no-permission icon and the description
     * layout.
     */
    private void updateRequired(WorksheetTemplateControl item) {
        //只要有传值（且不是 []）就是填写过了
        if (!TextUtils.isEmpty(item.value) && !"[]".equals(item.value)) {
            // This step only ever clears the flag. An empty value or "[]" leaves it as it was, so
            // an error flagged elsewhere stays on until the control gets a value.
            item.mShowMustInputError = false;
        }

        // With an empty name this method never sets the title text, so a recycled row keeps
        // whatever text it showed before.
        if (!TextUtils.isEmpty(item.mControlName)) {
            if (item.isRequiredResult()) {
                // The must-input error wins over ruleErrMsg, and ruleErrMsg wins over the plain
                // name. For example, the name "Amount" with the flag set shows "Amount", a space
                // and the not_empty string, all in red.
                if (item.mShowMustInputError) {
                    String content = item.mControlName + " " + ResUtil.getStringRes(R.string.not_empty);
                    SpannableStringBuilder sp = new SpannableStringBuilder(content);
                    sp.setSpan(new ForegroundColorSpan(Color.RED), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(sp);
                } else if (!TextUtils.isEmpty(item.ruleErrMsg)) {
                    SpannableStringBuilder sp = new SpannableStringBuilder(item.ruleErrMsg);
                    sp.setSpan(new ForegroundColorSpan(Color.RED), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(sp);
                } else {
                    SpannableStringBuilder sp = new SpannableStringBuilder(item.mControlName);
                    sp.setSpan(new ForegroundColorSpan(Color.RED), sp.length(), sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(sp);
                }
            } else {
                // A control that is not required still shows a non-empty ruleErrMsg in red in
                // place of its name.
                if (!TextUtils.isEmpty(item.ruleErrMsg)) {
                    SpannableStringBuilder sp = new SpannableStringBuilder(item.ruleErrMsg);
                    sp.setSpan(new ForegroundColorSpan(Color.RED), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(sp);
                } else {
                    mTvControlName.setText(item.mControlName);
                }
            }
        }
        // Runs after the title text is settled, and also when the name is empty.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(item, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
    }

}
