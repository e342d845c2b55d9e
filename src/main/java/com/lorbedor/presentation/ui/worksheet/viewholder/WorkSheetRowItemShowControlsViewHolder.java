/*
 * Shows one field of a worksheet record inside a record card, either as name above value or as
 * name and value on one line. bind first sets the root's top margin, then picks the layout and
 * right padding from the view type and the card show mode, then fills the chosen layout.
 * setTopBottomData and setOneLineOne each show their own container and hide the other. A recycled
 * holder that switches modes therefore shows only one of them.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

/**
 * 工作表行数据展示的控件，根据显示模式切换上下布局或单行布局
 */
public class WorkSheetRowItemShowControlsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_value)
    RecordListItemView mTvValue;
    @BindView(R.id.ll_top_bottom)
    LinearLayout mLlTopBottom;
    @BindView(R.id.tv_control_name_one_one)
    TextView mTvControlNameOneOne;
    @BindView(R.id.record_view)
    RecordListItemView mRecordView;
    @BindView(R.id.rl_one_line_one)
    RelativeLayout mRlOneLineOne;
    @BindView(R.id.rl_root_view)
    public RelativeLayout mRlRootView;

    public WorkSheetRowItemShowControlsViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_row_show_controls, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(WorksheetTemplateControl templateControl, String appCardShowMode, WorkSheetView workSheetView, int position) {
        //设置记录字段显示设置
        if (!TextUtils.isEmpty(appCardShowMode) && appCardShowMode.equals("2") && position >= 2) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mRlRootView.getLayoutParams();
            marginLayoutParams.setMargins(0, DisplayUtil.dp2Px(8), 0, 0);
            mRlRootView.setLayoutParams(marginLayoutParams);
        } else {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mRlRootView.getLayoutParams();
            marginLayoutParams.setMargins(0, 0, 0, 0);
            mRlRootView.setLayoutParams(marginLayoutParams);
        }
        //边距设置
        if (workSheetView != null && !workSheetView.isTable() && !workSheetView.isStage()) {
            // For views that are neither table nor stage, only gallery views are refilled here.
            // Other such views keep the holder's earlier content and padding.
            if (workSheetView.isGallery()) {//画廊视图
                itemView.setPadding(0, 0, 0, 0);
                setTopBottomData(templateControl, workSheetView);
            }
        } else if (!TextUtils.isEmpty(appCardShowMode) && !appCardShowMode.equals("0")) {
            if (!appCardShowMode.equals("1")) {
                // Every item except the one at layout position 2 gets 10dp of right padding;
                // position 2 gets none.
                itemView.setPadding(0, 0, getLayoutPosition() != 2 ? DisplayUtil.dp2Px(10) : 0, 0);
                setTopBottomData(templateControl, workSheetView);
            } else if (appCardShowMode.equals("1")) {
                itemView.setPadding(0, 0, getLayoutPosition() != 2 ? DisplayUtil.dp2Px(10) : 0, 0);
                setOneLineOne(templateControl, workSheetView);
            }
        } else {
            //默认上下布局
            itemView.setPadding(0, 0, getLayoutPosition() != 2 ? DisplayUtil.dp2Px(10) : 0, 0);
            setTopBottomData(templateControl, workSheetView);
        }
    }

    private void setOneLineOne(WorksheetTemplateControl godForDetail, WorkSheetView workSheetView) {
        mLlTopBottom.setVisibility(View.GONE);
        mRlOneLineOne.setVisibility(View.VISIBLE);
        // A null control leaves the previous name and value text in place.
        if (godForDetail != null) {
            if (godForDetail.checkIsSystemFiled()) {
                mTvControlNameOneOne.setText(WorkSheetControlUtils.getSystemNameById(godForDetail.mControlId));
            } else {
                mTvControlNameOneOne.setText(godForDetail.mControlName);
            }
            mRecordView.setValue(godForDetail);
        }
        if (workSheetView != null) {
            // With no view the name is always shown; with a view it follows showControlName.
            mTvControlNameOneOne.setVisibility(workSheetView.showControlName ? View.VISIBLE : View.GONE);
        } else {
            mTvControlNameOneOne.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 默认上下关系
     */
    private void setTopBottomData(WorksheetTemplateControl templateControl, WorkSheetView workSheetView) {
        mLlTopBottom.setVisibility(View.VISIBLE);
        mRlOneLineOne.setVisibility(View.GONE);
        if (templateControl != null) {
            // System fields show a name looked up from the control id instead of mControlName.
            if (templateControl.checkIsSystemFiled()) {
                mTvControlName.setText(WorkSheetControlUtils.getSystemNameById(templateControl.mControlId));
            } else {
                mTvControlName.setText(templateControl.mControlName);
            }
        }
        mTvValue.setValue(templateControl);
        // Gallery views add 8dp of top padding and follow showControlName; other views use no
        // padding and always show the name.
        if(workSheetView != null && workSheetView.isGallery()){
            mLlTopBottom.setPadding(0,DisplayUtil.dp2Px(8),0,0);
            mTvControlName.setVisibility(workSheetView.showControlName ? View.VISIBLE : View.GONE);
        } else {
            mLlTopBottom.setPadding(0, 0, 0, 0);
            mTvControlName.setVisibility(View.VISIBLE);
        }
    }
}
