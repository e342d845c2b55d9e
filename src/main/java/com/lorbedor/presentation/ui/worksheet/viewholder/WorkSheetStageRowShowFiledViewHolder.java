/*
 * Shows one field value of a worksheet record inside a stage row. It can optionally show a short
 * label with the control's name. The showControlName choice is fixed at construction and read on
 * every bind. bind renders the value through RecordListItemView in stage mode. It then shows,
 * truncates or hides the label.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

public class WorkSheetStageRowShowFiledViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.record_view)
    RecordListItemView mRecordView;
    @BindView(R.id.ll_root)
    RelativeLayout mLlRoot;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    /**
     * Fixed per holder, so an adapter needs holders built with the matching flag for rows with and
     * without labels.
     */
    private final boolean mShowControlName;

    public WorkSheetStageRowShowFiledViewHolder(@NonNull ViewGroup parent, boolean showControlName) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_stage_row_show_filed, parent, false));
        ButterKnife.bind(this, this.itemView);
        mShowControlName = showControlName;
    }

    public void bind(WorksheetTemplateControl model) {
        // Stage mode is set before setValue so the value is rendered with stage styling.
        mRecordView.setIsStageView(true);
        mRecordView.setValue(model.value, model.mType, model.mEnumDefault, model);

        if (mShowControlName) {
            mTvControlName.setVisibility(View.VISIBLE);
            // For system fields, the model's own mControlName is overwritten with the system name,
            // so the change is also visible to other holders of this model.
            if (WorkSheetControlUtils.checkIsSystemFiled(model.mControlId)) {
                model.mControlName = WorkSheetControlUtils.getSystemNameById(model.mControlId);
            }
            if (!TextUtils.isEmpty(model.mControlName)) {
                // Names longer than six characters are cut to six plus an ellipsis. For example,
                // "Approval" becomes "Approv…", while "Owner" is shown unchanged.
                if (model.mControlName.length() > 6) {
                    mTvControlName.setText(model.mControlName.substring(0, 6) + "\u2026");
                } else {
                    mTvControlName.setText(model.mControlName);
                }
            } else {
                // Clears the label so a recycled row does not keep an earlier control's name.
                mTvControlName.setText("");
            }
        } else {
            // The label is hidden without clearing its text, since it is not shown.
            mTvControlName.setVisibility(View.GONE);
        }


    }
}
