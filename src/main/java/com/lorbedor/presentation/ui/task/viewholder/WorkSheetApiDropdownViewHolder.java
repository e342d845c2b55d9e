/*
 * Shows one worksheet dropdown control as a list row, with the control's current value in mTvValue
 * and a "please select" hint. The constructor sends clicks on the whole row to an optional
 * OnRecyclerItemClickListener. bind hands the shared control fields to
 * BaseWorkSheetControlViewHolder, and getLayoutId names the row layout
 * item_worksheet_api_drop_down.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.BaseWorkSheetControlViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetApiDropdownViewHolder extends BaseWorkSheetControlViewHolder {

    TextView mTvValue;

    public WorkSheetApiDropdownViewHolder(ViewGroup parent, WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(parent, onNormalOtherClickListener);
        // The listener gets getLayoutPosition at click time, so the reported position is still
        // right after the holder has been reused for another row. A null listener makes clicks do
        // nothing.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null){
                    onRecyclerItemClickListener.onItemClick(itemView,getLayoutPosition());
                }
            }
        });
    }

    @Override
    public void bind(WorksheetTemplateControl worksheetTemplateControl, boolean haspermissionEdit) {
        // The base bind always gets false, whatever haspermissionEdit is. Here the flag only
        // decides whether the stored value is shown: without permission the text is emptied and
        // only the hint appears.
        super.bind(worksheetTemplateControl, false);

        if (haspermissionEdit) {
            mTvValue.setText(worksheetTemplateControl.value);
        } else {
            mTvValue.setText("");
        }

        mTvValue.setHint(ResUtil.getStringRes(R.string.please_select));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_worksheet_api_drop_down;
    }
}
