/*
 * A row in the quick-search field picker. It shows one filter item's control name, highlights it
 * when it is the current control, and reports taps to the item-click listener with the layout
 * position.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

import rx.functions.Action1;

public class QuickSearchSelectTextFiledViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;


    private final OnRecyclerItemClickListener mOnRecyclerClickListener;

    public QuickSearchSelectTextFiledViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_search_select_filed, parent, false));
        ButterKnife.bind(this, itemView);
        mOnRecyclerClickListener = onRecyclerItemClickListener;
        // With a null listener, taps do nothing.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorkSheetFilterItem filterItem, ArrayList<WorksheetTemplateControl> controls, String currentControlId) {
        mTvControlName.setText(filterItem.mControlName);
        // The name turns blue only when currentControlId is non-empty and equal to the item's
        // controlId. An empty or null id, or a different one, keeps the main text color. For
        // example, current id "a" with item id "a" gives blue, and with item id "b" gives
        // text_main.
        mTvControlName.setTextColor(ResUtil.getColorRes(TextUtils.isEmpty(currentControlId) || !currentControlId.equals(filterItem.controlId) ? R.color.text_main : R.color.blue_lorbedor));
        WorkSheetControlUtils.getControlById(controls, filterItem.controlId);
    }

}
