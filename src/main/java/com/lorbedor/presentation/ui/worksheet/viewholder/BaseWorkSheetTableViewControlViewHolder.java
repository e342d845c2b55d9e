/*
 * Base holder for a control shown as a table cell: the constructor finds the content layout and a
 * cover view in itemView, and refreshShow styles the cover for each row. The cover's background
 * alternates by row index, and the cover is shown only when the control's show/hide rules evaluate
 * to hidden.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public abstract class BaseWorkSheetTableViewControlViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.rl_content)
    RelativeLayout mRlContent;
    @Bind(R.id.view_cover)
    View mViewCover;

    public BaseWorkSheetTableViewControlViewHolder(View itemView, Context context) {
        super(itemView);
        mRlContent = (RelativeLayout) itemView.findViewById(R.id.rl_content);
        mViewCover = itemView.findViewById(R.id.view_cover);
    }

    public void refreshShow(WorksheetTemplateControl worksheetTemplateControl,int outPos) {
        // Even rows get white and odd rows #FCFCFC; outPos 3 is odd, so it gets #FCFCFC.
        if (outPos % 2 == 0) {
            mViewCover.setBackgroundColor(ResUtil.getColorRes(R.color.white));
        } else {
            mViewCover.setBackgroundColor(Color.parseColor("#FCFCFC"));
        }

        // With no show/hide rules the cover stays gone; with rules, getShowOrHide returning false
        // shows it.
        if (worksheetTemplateControl.mShowOrHideHasMap != null && !worksheetTemplateControl.mShowOrHideHasMap.isEmpty()) {
            boolean isShow = worksheetTemplateControl.getShowOrHide();
            mViewCover.setVisibility(isShow ? View.GONE : View.VISIBLE);
        } else {
            mViewCover.setVisibility(View.GONE); // 默认没有隐藏
        }
    }

}
