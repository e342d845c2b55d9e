/*
 * Shows one rule in a list of sort rules: the name of the sorted control, its direction text and
 * an optional delete icon. The constructor inflates and binds the row and forwards delete and row
 * clicks with the current layout position. bind resolves the rule's control id against the full
 * control list, and falls back to a deleted label when the id is not found.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetViewMoreSortAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorkSheetViewMoreSortViewHolder extends RecyclerView.ViewHolder {

    /**
     * Kept from the parent so bind can ask the control for its localized sort text.
     */
    private final Context mContext;

    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_sort_value)
    TextView mTvSortValue;

    public WorkSheetViewMoreSortViewHolder(ViewGroup parent, final WorkSheetViewMoreSortAdapter.OnItemActionListener onItemActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_view_more_sort, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        // Both handlers read the position at click time, so a recycled holder reports the row it
        // shows now. With a null listener, clicks do nothing.
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onItemActionListener != null) {
                    onItemActionListener.onDeleteClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onItemActionListener != null) {
                    onItemActionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }

    /**
     * An id not found in mAllControl shows the deleted string and hides the sort value. Otherwise
     * the sort text comes from the control, using type 2 when isAsc is true and 1 when it is
     * false; for example, isAsc false passes 1.
     */
    public void bind(WorkSheetFilterItem sortItem, boolean showIvDelete, ArrayList<WorksheetTemplateControl> mAllControl) {
        mIvDelete.setVisibility(showIvDelete ? View.VISIBLE : View.GONE);
        WorksheetTemplateControl control = getControlById(sortItem.controlId, mAllControl);
        if (control != null) {
            mTvControlName.setText(control.mControlName);
            mTvSortValue.setText(control.getSortStingBySortType(mContext, sortItem.isAsc ? 2 : 1));
            mTvSortValue.setVisibility(View.VISIBLE);
        } else {
            mTvControlName.setText(R.string.deleted);
            mTvSortValue.setText("");
            mTvSortValue.setVisibility(View.GONE);
        }
    }

    /**
     * A linear scan that returns the first control whose id equals id. It returns null when none
     * matches, including when the list is empty.
     */
    public WorksheetTemplateControl getControlById(String id, ArrayList<WorksheetTemplateControl> allControls) {
        for (WorksheetTemplateControl control : allControls) {
            if (control.mControlId.equals(id)) {
                return control;
            }
        }
        return null;
    }

}
