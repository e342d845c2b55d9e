/*
 * Shows the add-relevance row at the end of a list. The constructor inflates the row layout, binds
 * its views with ButterKnife, sizes the clickable area and subscribes to its clicks. bind switches
 * the row between showing the control's name and a limit-reached label. The click handler reads
 * mShowCanNotAdd, which bind sets, so the most recent bind decides whether a click reaches
 * onAddRelevanceClick.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowStagePageAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import rx.functions.Action1;

// 添加关联记录
public class WorkSheetStageViewAddRelevanceViewHolder  extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_add_relevance)
    LinearLayout mLlAddRelevance;
    @BindView(R.id.tv_control_name)
    DrawableBoundsTextView mTvControlName;
    @BindView(R.id.tv_card_show_num_max)
    TextView mTvCardShowNumMax;

    /**
     * Written by bind and read by the click subscription at click time; while it is true, clicks
     * do not call the listener.
     */
    private boolean mShowCanNotAdd;
    public WorkSheetStageViewAddRelevanceViewHolder(ViewGroup viewGroup, final WorkSheetRowStagePageAdapter.OnRecordClickListener onRecordClickListener, boolean isLandSpace) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add_worksheet_stage_relevance_row, viewGroup, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(mLlAddRelevance).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(onRecordClickListener != null && !mShowCanNotAdd){
                    onRecordClickListener.onAddRelevanceClick();
                }
            }
        });

        // The width is the screen width minus a 24dp margin on each side. For example, if
        // dp2Px(24) returns 72 on a 1080-pixel screen, the width is 1080 - 144 = 936. The params
        // object is changed in place before the row is attached.
        mLlAddRelevance.getLayoutParams().width = DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(24) * 2;
        if(isLandSpace) {
            // In landscape a fixed 324dp width replaces the margin-based width set just above.
            mLlAddRelevance.getLayoutParams().width = DisplayUtil.dp2Px(324);
        }
    }

    public void bind(WorksheetTemplateControl control, boolean showCanNotAdd) {
        mShowCanNotAdd = showCanNotAdd;
        if(mShowCanNotAdd){
            //已达上限
            mTvCardShowNumMax.setVisibility(View.VISIBLE);
            mTvControlName.setVisibility(View.GONE);
        }else{
            //显示关联记录
            if (control != null) {
                mTvControlName.setVisibility(View.VISIBLE);
                mTvControlName.setText(control.mControlName);
            }
            mTvCardShowNumMax.setVisibility(View.GONE);
        }
    }
}
