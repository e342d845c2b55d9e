/*
 * Shows one worksheet template control as a selectable row in a filter-field list: its name,
 * highlighted when selected, and an icon chosen from the control's type code. The constructor
 * inflates the row, binds the views through ButterKnife and reports each click to a listener,
 * which may be null, with the row's layout position. bind must run for every position the row
 * shows, because it resets the name, color, scale and icon on each call.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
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

public class SelectWStFilterFiledViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_type)
    ImageView mIvType;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;

    /**
     * The listener is captured once here, so a holder keeps the same listener for its whole life.
     * getLayoutPosition is read at click time, so a row reused for another item reports its
     * current position.
     */
    public SelectWStFilterFiledViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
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
     * Maps item.mType to a gray icon. Many codes share one icon, and any code not listed, such as
     * 12, 13 or 20, gets the text icon from default.
     */
    public void bind(WorksheetTemplateControl item) {
        mTvControlName.setText(item.mControlName);
        // mIsSelected picks the name color: true gives blue_lorbedor and false gives text_main.
        // Setting the color in both cases clears any highlight left on a reused row.
        mTvControlName.setTextColor(ResUtil.getColorRes(item.mIsSelected ? R.color.blue_lorbedor : R.color.text_main));
        // Scale is reset to 1 on each bind, so the icon starts unscaled whatever state the reused
        // view had.
        mIvType.setScaleX(1);
        mIvType.setScaleY(1);
        switch (item.mType) {
            // This case has no break and falls into case 1, so codes 2 and 1 both get the text
            // icon.
            case 2: {//多行文本
            }
            case 1: {
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
            }
            // Codes 3 and 4 have separate cases but set the same phone icon.
            case 3: {//电话
                mIvType.setImageResource(R.drawable.ic_field_phone_gray);
                break;
            }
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
            // Codes 9 and 10 fall through to one shared option icon.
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
            // Codes 19, 24 and 23 each have their own case, but all three set ic_area_gray.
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
            // Code 35 has its own icon in this row only. The sort-field row has no case for it and
            // shows the text icon instead.
            case 35://	关联多条
                mIvType.setImageResource(R.drawable.ic_filed_relevance_multiple_grey);
                break;
            // This row uses ic_other_row_filed_gray for code 30, while the sort-field row uses
            // ic_relevance_row_field_gray for the same code.
            case 30://	他表字段
                mIvType.setImageResource(R.drawable.ic_other_row_filed_gray);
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
            case 10010: //	级联
                mIvType.setImageResource(R.drawable.ic_direction_gray);
                break;
            // For example, mType 38 with mEnumDefault 3 shows ic_number_gray, and with
            // mEnumDefault 2 it shows ic_time_gray.
            case 38://	图标按 mEnumDefault 区分数值或时间
                // Any other mEnumDefault falls back to the text icon, like unknown types.
                switch (item.mEnumDefault) {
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
            case 45: //		自定义嵌入
                mIvType.setImageResource(R.drawable.ic_filed_div_embed_grey);
                break;
            case 40: //地理位置
                mIvType.setImageResource(R.drawable.ic_filed_location_gray_75);
                break;
            case 42: //		签名
                mIvType.setImageResource(R.drawable.ic_filed_signature_grey);
                break;
            case 48: //		成员		48
                mIvType.setImageResource(R.drawable.ic_filed_project_role);
                break;
            // Every unlisted code, including 0 and negative values, shows the text icon, so a new
            // control type needs its own case to get a distinct icon.
            default:
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
        }
    }

}
