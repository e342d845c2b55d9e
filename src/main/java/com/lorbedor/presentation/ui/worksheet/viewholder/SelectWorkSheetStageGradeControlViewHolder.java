/*
 * Shows one row in a list of worksheet template controls to pick from. The constructor inflates
 * the row, binds its views and forwards clicks with the row's layout position. bind fills the row
 * from one control, the selected control id and a divider flag. The row shows a check mark when
 * its control id equals the selected id, the control's name with any oneToMoreControlName joined
 * by a hyphen, and an icon chosen from the control's numeric type.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkSheetStageGradeControlViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_type)
    ImageView mIvType;

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;

    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.divider)
    View mDivider;

    /**
     * mSelectId and mControl hold the values passed to the latest bind.
     */
    private String mSelectId;
    private WorksheetTemplateControl mControl;

    public SelectWorkSheetStageGradeControlViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_stage_grade_filed, parent, false));
        ButterKnife.bind(this, itemView);

        // Each click passes getLayoutPosition as it stands at that moment, so the listener gets
        // the row's current place even after recycling; with a null listener, clicks do nothing.
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRecyclerItemClickListener != null) {
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
    }

    /**
     * control and its mControlId must not be null, because equals is called on the id. selectId
     * may be null, which leaves the row unmarked because equals(null) is false.
     */
    public void bind(WorksheetTemplateControl control, String selectId, boolean showDivider) {
        // Visibility is set on every bind, so a recycled row never keeps the divider state of the
        // control it showed before.
        mDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        mControl = control;
        mSelectId = selectId;
        if (control.mControlId.equals(selectId)) {
            mIvSelected.setVisibility(View.VISIBLE);
        } else {
            mIvSelected.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(control.oneToMoreControlName)) {
            mTvControlName.setText(control.mControlName);
        } else {
            // Example: mControlName "Price" with oneToMoreControlName "Tax" shows "Price-Tax"; a
            // null or empty second name shows "Price" alone.
            mTvControlName.setText(control.mControlName + "-" + control.oneToMoreControlName);
        }

        // Scale is reset to 1 before the icon is picked, so a scale set on this view elsewhere
        // does not carry over to the next control shown in the row.
        mIvType.setScaleX(1.0f);
        mIvType.setScaleY(1.0f);
        // 根据控件类型设置图标
        switch (control.mType) {
            // Types that share an icon are grouped as fall-through cases: 1 and 2 both show the
            // gray text icon, and 17 and 18 the time-bucket icon.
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
            case 19:
            case 23:
            case 24:
                mIvType.setImageResource(R.drawable.ic_area_gray);
                break;
            case 21:
                mIvType.setImageResource(R.drawable.ic_connection_gray);
                break;
            case 22:
                mIvType.setImageResource(R.drawable.ic_border_gray);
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
            case 36:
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
          // Codes with no case, such as 12, 13, 20, 35 or 49, fall back to the same text icon as 1
          // and 2. So an unlisted type still replaces the previous row's icon.
          default:
            mIvType.setImageResource(R.drawable.ic_text_gray);
            break;
        }
    }
}
