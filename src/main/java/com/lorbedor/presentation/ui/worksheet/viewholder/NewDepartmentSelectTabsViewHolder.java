/*
 * Inflates one tab of a department path bar, binds its views, and sends taps on the whole row to
 * an optional item click listener with the row's layout position. bind fills the tab. A null tab
 * shows the supplied default name. A tab marked last hides its separator and uses the main text
 * color, while other tabs keep the separator and use the blue color.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.DepartmentSelectTab;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class NewDepartmentSelectTabsViewHolder extends RecyclerView.ViewHolder {

    TextView mTvDepartName;
    TextView mViewSplit;

    public NewDepartmentSelectTabsViewHolder(ViewGroup parent, OnRecyclerItemClickListener mOnItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_select_department_tabs, parent, false));
        ButterKnife.bind(this, itemView);
        // The listener is captured once, but the position is read at tap time, so a recycled
        // holder reports its current row. With a null listener, taps are ignored.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * Each call sets separator visibility, text and color, so a recycled tab keeps nothing from
     * its previous item. For example, a null tab with isLast true shows the default name in the
     * main color with no separator.
     */
    public void bind(DepartmentSelectTab departmentSelectTab, boolean isLast, String mFirstDefaultName) {
        mViewSplit.setVisibility(isLast ? View.GONE : View.VISIBLE);
        mTvDepartName.setText(departmentSelectTab != null ? departmentSelectTab.departmentName : mFirstDefaultName);
        mTvDepartName.setTextColor(ResUtil.getColorRes(isLast ? R.color.text_main : R.color.blue_lorbedor));
    }
}
