/*
 * Shows one worksheet control as a row in a RecyclerView list for picking a sort field. The
 * constructor inflates the row, binds its views through ButterKnife and passes each click, with
 * the row's current position, to an optional listener. bind then fills the row from a control, the
 * currently selected control id and a sort type. The sort text appears only on the row whose
 * control id matches the selected id, and the icon is chosen from the control's numeric type.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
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

public class SelectWorkSheetViewSortControlViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_type)
    ImageView mIvType;

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;

    @BindView(R.id.tv_sort_value)
    TextView mTvSortValue;
    @BindView(R.id.divider)
    View mDivider;

    private WorksheetTemplateControl mControl;
    private String mSelectId;
    /**
     * Taken from the parent once, at construction, and used only to build the sort text in bind.
     */
    private final Context mContext;

    public SelectWorkSheetViewSortControlViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        // Inflates against the parent for its layout params but with attachToRoot false, because
        // the RecyclerView attaches the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_worksheet_view_sort, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // The position is read when the click arrives, not when the holder is built, so a holder
        // reused for another row reports that row. With a null listener, clicks are ignored.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null){
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * Meant to be called on every bind, recycled holders included. The divider, sort text
     * visibility, name, icon scale and icon are set on every path, so nothing from a previous row
     * stays visible. control must not be null, since its fields are read directly.
     */
    public void bind(WorksheetTemplateControl control, String selectId, boolean showDivider, int sortType) {
        mDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        mControl = control;
        mSelectId = selectId;
        // Calls equals on the control's own id, so a null selectId just means no row shows a sort
        // value, while a null mControlId would throw. The else branch hides the text so a reused
        // row does not keep another control's sort label.
        if (control.mControlId.equals(selectId)){
            mTvSortValue.setVisibility(View.VISIBLE);
            mTvSortValue.setText(control.getSortStingBySortType(mContext, sortType));
        }else{
            mTvSortValue.setVisibility(View.GONE);
        }

        // With a non-empty oneToMoreControlName the two names are joined by a hyphen, for example
        // "Order" and "Amount" give "Order-Amount". A null or empty value falls back to the plain
        // name.
        if (TextUtils.isEmpty(control.oneToMoreControlName)) {
            mTvControlName.setText(control.mControlName);
        } else {
            mTvControlName.setText(control.mControlName + "-" + control.oneToMoreControlName);
        }
        // The scale is reset to 1 on both axes so the icon draws at its normal size, whatever
        // scale this reused view was left with.
        mIvType.setScaleX(1);
        mIvType.setScaleY(1);

        // Several types share one icon, such as 1 and 2, 3 and 4, or 19, 23 and 24. Any type
        // without a case, for example 12 or 20, gets the same text icon as types 1 and 2, so every
        // call sets some image.
        int type = control.mType;
        switch (type) {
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

            case 36://检查框
                mIvType.setImageResource(R.drawable.ic_filed_checkbox_gray);
                break;
            case 45:
                mIvType.setImageResource(R.drawable.ic_filed_div_embed_grey);
                break;
            case 42://签名
                mIvType.setImageResource(R.drawable.ic_filed_signature_grey);
                break;
            case 48://项目中成员的角色
                mIvType.setImageResource(R.drawable.ic_filed_project_role);
                break;
            case 50:
                mIvType.setImageResource(R.drawable.ic_filed_api_search_grey);
                break;
            case 10010:
                mIvType.setImageResource(R.drawable.ic_direction_gray);
                break;
            case 40://地理位置
                mIvType.setImageResource(R.drawable.ic_filed_location_gray_75);
                break;
            case 37:
                mIvType.setImageResource(R.drawable.ic_filed_summary_gray);
                break;
            case 46:
                mIvType.setImageResource(R.drawable.ic_filed_time);
                break;
            default:
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
        }
    }
}
