/*
 * Shows one template control as a settings row with a type icon, the control name, a switch for
 * the control's mIsCardShow flag and an optional divider. The constructor inflates
 * item_card_filed_setting, binds the views and keeps the adapter's listener. bind then fills the
 * row from a WorksheetTemplateControl each time the holder is reused. Toggling the switch passes
 * the new state and the row's current layout position to that listener, and the holder does not
 * write the new state back into the control.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCardFiledSettingAdapter;

public class WorkSheetCardFiledSettingViewHolder extends RecyclerView.ViewHolder {
    /**
     * These fields are package-private so the ViewBinder in this package can assign them, and they
     * stay null until ButterKnife.bind runs in the constructor.
     */
    ImageView mIvType;
    TextView mTvControlName;
    SwitchButton mSbChecked;
    View mDivider;

    /**
     * This listener may be null, so the switch callback checks it before each use.
     */
    private final WorkSheetCardFiledSettingAdapter.OnSwitchCheckChangeListener mOnSwitchCheckChangeListener;

    public WorkSheetCardFiledSettingViewHolder(ViewGroup parent, WorkSheetCardFiledSettingAdapter.OnSwitchCheckChangeListener onSwitchCheckChangeListener) {
        // Passing attachToRoot as false leaves adding the view to RecyclerView, while the parent
        // still resolves the row layout's params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_filed_setting, parent, false));
        // This must run before bind, because every view field is null until here.
        ButterKnife.bind(this, itemView);
        mOnSwitchCheckChangeListener = onSwitchCheckChangeListener;
    }

    public void bind(final WorksheetTemplateControl control, boolean showDivider) {
        // Only the caller knows whether a divider belongs after this row, and GONE also removes
        // the divider's space.
        mDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        mSbChecked.setChecked(control.mIsCardShow);
        // A fresh listener is set on each bind, so it never carries state from an earlier control.
        mSbChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mOnSwitchCheckChangeListener != null) {
                    // getLayoutPosition is read when the switch changes rather than captured at
                    // bind, so the index matches where the row sits at that moment.
                    mOnSwitchCheckChangeListener.onCheckChanged(isChecked,getLayoutPosition());
                }
            }
        });
        mTvControlName.setText(control.mControlName);
        // Scale is reset to 1 on every bind so a recycled view always starts at normal size.
        mIvType.setScaleX(1);
        mIvType.setScaleY(1);
        // Icon by control type
        switch (control.mType) {
            // Several codes share one icon; here 1 and 2 both get the text icon.
            case 1:
            case 2:
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
            case 3:
            case 4:
                mIvType.setImageResource(R.drawable.ic_field_phone_gray);
                break;
            case 5:
                mIvType.setImageResource(R.drawable.ic_mailbox_gray);
                break;
            case 6:
                mIvType.setImageResource(R.drawable.ic_number_gray);
                break;
            case 7:
                mIvType.setImageResource(R.drawable.ic_certificate_gray);
                break;
            case 8:
                mIvType.setImageResource(R.drawable.ic_amount_gray);
                break;
            case 9:
            case 10:
                mIvType.setImageResource(R.drawable.ic_option_gray);
                break;
            case 11:
                mIvType.setImageResource(R.drawable.ic_selected_gray);
                break;
            case 14:
                mIvType.setImageResource(R.drawable.ic_document_gray);
                break;
            case 15:
            case 16:
                mIvType.setImageResource(R.drawable.ic_time_gray);
                break;
            case 17:
            case 18:
                mIvType.setImageResource(R.drawable.ic_time_buckets_gray);
                break;
            // Codes 19, 23 and 24 all map to the same area icon.
            case 19:
                mIvType.setImageResource(R.drawable.ic_area_gray);
                break;
            case 21:
                mIvType.setImageResource(R.drawable.ic_connection_gray);
                break;
            case 22:
                mIvType.setImageResource(R.drawable.ic_border_gray);
                break;
            case 23:
                mIvType.setImageResource(R.drawable.ic_area_gray);
                break;
            case 24:
                mIvType.setImageResource(R.drawable.ic_area_gray);
                break;
            case 25:
                mIvType.setImageResource(R.drawable.ic_amountinwords_gray);
                break;
            case 26:
                mIvType.setImageResource(R.drawable.ic_people_gray);
                break;
            case 27:
                mIvType.setImageResource(R.drawable.ic_department_gray);
                break;
            case 28:
                mIvType.setImageResource(R.drawable.ic_level_gray);
                break;
            case 29:
                mIvType.setImageResource(R.drawable.ic_relevance_row_gray);
                break;
            case 30:
                mIvType.setImageResource(R.drawable.ic_relevance_row_field_gray);
                break;
            case 31:
                mIvType.setImageResource(R.drawable.ic_formula_gray);
                break;
            case 32:
                mIvType.setImageResource(R.drawable.ic_textstitching_gray);
                break;
            case 33:
                mIvType.setImageResource(R.drawable.ic_auto_number_gray);
                break;
            case 34:
                mIvType.setImageResource(R.drawable.ic_filed_sun_relevance_row_gray);
                break;
            case 36: //检查框
                mIvType.setImageResource(R.drawable.ic_filed_checkbox_gray);
                break;
            case 37:
                mIvType.setImageResource(R.drawable.ic_filed_summary_gray);
                break;
            case 40:
                mIvType.setImageResource(R.drawable.ic_filed_location_gray_75);
                break;
            case 42:
                mIvType.setImageResource(R.drawable.ic_filed_signature_grey);
                break;
            case 45:
                mIvType.setImageResource(R.drawable.ic_filed_div_embed_grey);
                break;
            case 46:
                mIvType.setImageResource(R.drawable.ic_filed_time);
                break;
            case 48:
                mIvType.setImageResource(R.drawable.ic_filed_project_role);
                break;
            case 50:
                mIvType.setImageResource(R.drawable.ic_filed_api_search_grey);
                break;
            case 10010:
                mIvType.setImageResource(R.drawable.ic_direction_gray);
                break;
            // Any code not listed, such as 12, 13, 20 or 35, gets the text icon used for 1 and 2,
            // so a recycled row never keeps the previous control's icon.
            default:
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
        }
    }
}
