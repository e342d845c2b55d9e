/*
 * Shows one calendar scheduling time configuration as a row: an optional mark label and a
 * date-duration string built from the config and the sheet's controls. Each view is hidden when
 * its text is empty, so a recycled row does not show a previous item's values.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

public class WorkSheetSchedulingAllTimeConfigViewHolder extends RecyclerView.ViewHolder {

    // Bound by WorkSheetSchedulingAllTimeConfigViewHolder$$ViewBinder
    TextView mTvTimeTag;
    TextView mTvDateDuration;

    public WorkSheetSchedulingAllTimeConfigViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sheet_calendar_scheduling_all_time_tag, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(WorkSheetCalendarViewTimeConfig timeConfig, ArrayList<WorksheetTemplateControl> allControls) {
        // A null config or an empty mark hides the tag and also clears its text.
        if (timeConfig != null && !TextUtils.isEmpty(timeConfig.mark)) {
            mTvTimeTag.setVisibility(View.VISIBLE);
            mTvTimeTag.setText(timeConfig.mark);
        } else {
            mTvTimeTag.setVisibility(View.GONE);
            mTvTimeTag.setText("");
        }
        // Formatting is handed to WorkSheetControlUtils together with allControls; an empty result
        // hides the duration view instead of showing a blank line.
        String time = WorkSheetControlUtils.getCalendarSchedulingCardTimeStr(timeConfig, allControls);
        if (TextUtils.isEmpty(time)) {
            mTvDateDuration.setVisibility(View.GONE);
        } else {
            mTvDateDuration.setVisibility(View.VISIBLE);
            mTvDateDuration.setText(time);
        }
    }
}
