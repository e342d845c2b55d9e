/*
 * Shows one worksheet template control as a list row with a type icon, the control's name and a
 * switch, and writes the switch state back into the control as its hide flag. The adapter creates
 * the holder and passes in a listener. bind must run before the switch can be toggled, because the
 * switch handler writes to the control that was last bound. Each toggle sets isHide to the
 * opposite of the checked state and then reports the row's layout position to the listener, if one
 * was given.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.SetWorkSheetViewControlHideAdapter;

public class SetWorkSheetViewControlHideViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_type)
    ImageView mIvType;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.sw_btn)
    SwitchButton mSwBtn;

    /**
     * Control most recently passed to bind; the switch listener changes this same object's isHide
     * field.
     */
    private WorksheetTemplateControl mControl;

    public SetWorkSheetViewControlHideViewHolder(ViewGroup parent, final SetWorkSheetViewControlHideAdapter.OnControlCheckedChangeListener onControlCheckedChangeListener) {
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView, which
        // adds holder views itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_worksheet_view_hide, parent, false));
        // The @BindView fields stay null until this call, so the listener registration below must
        // come after it.
        ButterKnife.bind(this, itemView);

        mSwBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checked means shown, so a checked switch stores isHide false and an unchecked one
            // stores true.
            mControl.isHide = !isChecked;
            if (onControlCheckedChangeListener != null) {
                // The listener receives only the position as laid out at the moment of the toggle,
                // not the control itself.
                onControlCheckedChangeListener.onCheckChange(getLayoutPosition());
            }
        });
    }

    public void bind(WorksheetTemplateControl control) {
        // Assigned before setChecked below, because setChecked may fire the change listener, which
        // dereferences mControl and would otherwise write into the previously bound control or hit
        // null.
        mControl = control;
        mTvControlName.setText(control.mControlName);
        // Inverted flag: a control with isHide true shows setChecked(false), so a hidden control
        // appears switched off.
        mSwBtn.setChecked(!control.isHide);
        // Scale is reset to 1 on every bind so a reused row never keeps a scale left on its image
        // view.
        mIvType.setScaleX(1f);
        mIvType.setScaleY(1f);

        // Icon chosen by the control's type code
        switch (control.mType) {
            // Several type codes share one icon; 1 and 2 both show the text icon, for example, and
            // so do any codes with no case of their own.
            case 1:
            case 2:
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
            case 3:
                mIvType.setImageResource(R.drawable.ic_field_phone_gray);
                break;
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
            case 26:
                mIvType.setImageResource(R.drawable.ic_people_gray);
                break;
            case 27:
                mIvType.setImageResource(R.drawable.ic_department_gray);
                break;
            case 19:
                mIvType.setImageResource(R.drawable.ic_area_gray);
                break;
            case 15:
            case 16:
                mIvType.setImageResource(R.drawable.ic_time_gray);
                break;
            case 17:
            case 18:
                mIvType.setImageResource(R.drawable.ic_time_buckets_gray);
                break;
            case 23:
            case 24:
                mIvType.setImageResource(R.drawable.ic_area_gray);
                break;
            case 14:
                mIvType.setImageResource(R.drawable.ic_document_gray);
                break;
            case 21:
                mIvType.setImageResource(R.drawable.ic_connection_gray);
                break;
            case 22:
                mIvType.setImageResource(R.drawable.ic_border_gray);
                // Type 22 is the only case that rewrites the name. A null or empty name is
                // replaced by a string resource; otherwise the name already set above is simply
                // set again.
                if (TextUtils.isEmpty(control.mControlName)) {
                    mTvControlName.setText(ResUtil.getStringRes(R.string.line_no_named));
                } else {
                    mTvControlName.setText(control.mControlName);
                }
                break;
            case 29:
                mIvType.setImageResource(R.drawable.ic_relevance_row_gray);
                break;
            case 30:
                mIvType.setImageResource(R.drawable.ic_relevance_row_field_gray);
                break;
            case 34:
                mIvType.setImageResource(R.drawable.ic_filed_sun_relevance_row_gray);
                break;
            case 31:
                mIvType.setImageResource(R.drawable.ic_formula_gray);
                break;
            case 32:
                mIvType.setImageResource(R.drawable.ic_textstitching_gray);
                break;
            case 25:
                mIvType.setImageResource(R.drawable.ic_amountinwords_gray);
                break;
            case 28:
                mIvType.setImageResource(R.drawable.ic_level_gray);
                break;
            case 40:
                mIvType.setImageResource(R.drawable.ic_filed_location_gray_75);
                break;
            case 42:
                mIvType.setImageResource(R.drawable.ic_filed_signature_grey);
                break;
            case 33:
                mIvType.setImageResource(R.drawable.ic_auto_number_gray);
                break;
            case 36:
                mIvType.setImageResource(R.drawable.ic_filed_checkbox_gray);
                break;
            case 37:
                mIvType.setImageResource(R.drawable.ic_filed_summary_gray);
                break;
            case 50:
                mIvType.setImageResource(R.drawable.ic_filed_api_search_grey);
                break;
            case 45:
                mIvType.setImageResource(R.drawable.ic_filed_div_embed_grey);
                break;
            case 46:
                mIvType.setImageResource(R.drawable.ic_filed_time);
                break;
            case 10010:
                mIvType.setImageResource(R.drawable.ic_direction_gray);
                break;
            case 48:
                mIvType.setImageResource(R.drawable.ic_filed_project_role);
                break;
            // Any unlisted code, including 0 or a negative value, shows the same icon as codes 1
            // and 2.
            default:
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
        }
    }
}
