/*
 * Shows one worksheet template control as a row in a sort-field picker: its name, a type icon and,
 * for the currently chosen sort field, a direction label. The constructor inflates the row, binds
 * the views through ButterKnife and forwards clicks with the layout position to an optional
 * listener. bind compares the item's control id with the selected id to decide highlighting. It
 * then picks the icon from the control's type code, using the filter-field row's scheme except for
 * codes 30 and 35.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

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
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWStSortFiledViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_type)
    ImageView mIvType;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_asnc)
    TextView mTvAsnc;

    /**
     * The listener is captured once, while the position is read when each click happens, so a
     * recycled row reports the item it currently shows.
     */
    public SelectWStSortFiledViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_sheet_filter_select_filed, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * isDefaultSort wins over everything: when it is true, the row is not highlighted and the
     * direction label is hidden, whatever selectControlId is. Otherwise only the row whose
     * mControlId equals selectControlId turns blue and shows asncStr. For example, mControlId "a"
     * with selectControlId "a" highlights, while "a" with null does not.
     */
    public void bind(WorksheetTemplateControl item, String selectControlId, String asncStr, boolean isDefaultSort) {
        mTvControlName.setText(item.mControlName);
        if(isDefaultSort){
            mTvControlName.setTextColor(ResUtil.getColorRes(R.color.text_main));
            mTvAsnc.setVisibility(View.GONE);
        }else{
            // mControlId must be non-null because equals is called on it. A null selectControlId
            // simply matches no row.
            if(item.mControlId.equals(selectControlId)){
                mTvControlName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                mTvAsnc.setVisibility(View.VISIBLE);
                mTvAsnc.setText(asncStr);
            }else{
                // The label is hidden on both non-matching paths, so a reused row never shows the
                // direction text of a previously selected item.
                mTvControlName.setTextColor(ResUtil.getColorRes(R.color.text_main));
                mTvAsnc.setVisibility(View.GONE);
            }
        }
        // Reset to unscaled on every bind, so the icon's size does not carry over from the view's
        // earlier state.
        mIvType.setScaleX(1);
        mIvType.setScaleY(1);
        switch (item.mType) {
            // This case has no break, so code 2 falls into case 1 and gets the text icon.
            case 2: {//多行文本
            }
            case 1: {
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
            }
            case 3: {//电话
                mIvType.setImageResource(R.drawable.ic_field_phone_gray);
                break;
            }
            // This separate case sets the same phone icon as code 3.
            case 4: {//电话
                mIvType.setImageResource(R.drawable.ic_field_phone_gray);
                break;
            }
            case 5: {//邮箱
                mIvType.setImageResource(R.drawable.ic_mailbox_gray);
                break;
            }
            case 6: {//数值
                mIvType.setImageResource(R.drawable.ic_number_gray);
                break;
            }
            case 7: {//证件
                mIvType.setImageResource(R.drawable.ic_certificate_gray);
                break;
            }
            case 8: {//金额
                mIvType.setImageResource(R.drawable.ic_amount_gray);
                break;
            }
            case 9: //	单选
            case 10: {//多选
                mIvType.setImageResource(R.drawable.ic_option_gray);
                break;
            }
            case 11: {//下拉框
                mIvType.setImageResource(R.drawable.ic_selected_gray);
                break;
            }
            // Codes 15 and 16 share ic_time_gray, and 17 and 18 share ic_time_buckets_gray.
            case 15: //日期
            case 16: //日期时间
                mIvType.setImageResource(R.drawable.ic_time_gray);
                break;
            case 17: //	时间段	17
            case 18: //	时间段	18
                mIvType.setImageResource(R.drawable.ic_time_buckets_gray);
                break;
            case 14: //	附件	14
                mIvType.setImageResource(R.drawable.ic_document_gray);
                break;
            case 50: //api查询
                mIvType.setImageResource(R.drawable.ic_filed_api_search_grey);
                break;
            case 46: //时间
                mIvType.setImageResource(R.drawable.ic_filed_time);
                break;
            // Codes 19, 24 and 23 each end in ic_area_gray.
            case 19: //	地区单选	19
                mIvType.setImageResource(R.drawable.ic_area_gray);
                break;
            case 24: //	地区层级单选	24
                mIvType.setImageResource(R.drawable.ic_area_gray);
                break;
            case 23: //	地区层级多选	23
                mIvType.setImageResource(R.drawable.ic_area_gray);
                break;
            case 21: //	关联表	21
                mIvType.setImageResource(R.drawable.ic_connection_gray);
                break;
            case 27: //	部门单选	27
                mIvType.setImageResource(R.drawable.ic_department_gray);
                break;
            case 22: //	分割线	22
                mIvType.setImageResource(R.drawable.ic_border_gray);
                break;
            case 25: //	人民币大写	25
                mIvType.setImageResource(R.drawable.ic_amountinwords_gray);
                break;
            case 26: //人员单选
                mIvType.setImageResource(R.drawable.ic_people_gray);
                break;
            case 28: //	等级	28
                mIvType.setImageResource(R.drawable.ic_level_gray);
                break;
            case 29://	关联单条
                mIvType.setImageResource(R.drawable.ic_relevance_row_gray);
                break;
            case 34://	子表关联单条
                mIvType.setImageResource(R.drawable.ic_filed_sun_relevance_row_gray);
                break;
            // The filter-field row uses ic_other_row_filed_gray for code 30, but this row uses
            // ic_relevance_row_field_gray.
            case 30://	他表字段
                mIvType.setImageResource(R.drawable.ic_relevance_row_field_gray);
                break;
            case 31://	公式
                mIvType.setImageResource(R.drawable.ic_formula_gray);
                break;
            case 32://	文本组合
                mIvType.setImageResource(R.drawable.ic_textstitching_gray);
                break;
            case 33://	自动编号
                mIvType.setImageResource(R.drawable.ic_auto_number_gray);
                break;
            case 36://	检查框
                mIvType.setImageResource(R.drawable.ic_filed_checkbox_gray);
                break;
            case 37://	汇总
                mIvType.setImageResource(R.drawable.ic_filed_summary_gray);
                break;
            case 45: //	自定义嵌入
                mIvType.setImageResource(R.drawable.ic_filed_div_embed_grey);
                break;
            case 40: //地理位置
                mIvType.setImageResource(R.drawable.ic_filed_location_gray_75);
                break;
            case 42: //	签名
                mIvType.setImageResource(R.drawable.ic_filed_signature_grey);
                break;
            case 48: //	成员	48
                mIvType.setImageResource(R.drawable.ic_filed_project_role);
                break;
            case 10010: //	级联
                mIvType.setImageResource(R.drawable.ic_direction_gray);
                break;
            // mEnumDefault 1 and 3 give the number icon, 2 the time icon.
            case 38://	图标按 mEnumDefault 区分数值或时间
                // Any other mEnumDefault falls back to the text icon, like unknown types.
                switch (item.mEnumDefault){
                    case 1:
                    case 3:
                        mIvType.setImageResource(R.drawable.ic_number_gray);
                        break;
                    case 2:
                        mIvType.setImageResource(R.drawable.ic_time_gray);
                        break;
                    default:
                        mIvType.setImageResource(R.drawable.ic_text_gray);
                        break;
                }
                break;
            // Every unlisted code lands here and shows the text icon. That includes 35, which the
            // filter-field row maps to its own icon.
            default:
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
        }
    }

}
