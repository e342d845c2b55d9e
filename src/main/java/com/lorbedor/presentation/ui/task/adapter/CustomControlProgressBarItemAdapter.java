/*
 * Draws a row of progress cells for one worksheet template control, with one cell per step up to
 * the control's mMaxProgress. Each cell is bound with the current progress, its own position and
 * the control. Progress is set either directly through setProgress or from the control's string
 * value in setControl, and both paths redraw every cell. The click listener reaches holders only
 * at creation, so set it before the row is first shown.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.task.viewholder.CustomControlProgressBarItemViewHolder;

public class CustomControlProgressBarItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private WorksheetTemplateControl mControl;
    private int mProgress;
    private OnRecyclerItemClickListener mOnRecyclerClickListener;

    public CustomControlProgressBarItemAdapter(WorksheetTemplateControl control) {
        mControl = control;
    }

    public void setProgress(int value) {
        mProgress = value;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomControlProgressBarItemViewHolder(parent, mOnRecyclerClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CustomControlProgressBarItemViewHolder) {
            ((CustomControlProgressBarItemViewHolder) holder).bind(mProgress, position, mControl);
        }
    }

    @Override
    public int getItemCount() {
        // With no control, ten cells are shown.
        return mControl != null ? mControl.mMaxProgress : 10;
    }

    public void setControl(WorksheetTemplateControl control) {
        mControl = control;
        // 初始化进度
        if (!TextUtils.isEmpty(mControl.value)) {
            int progress;
            try {
                progress = Integer.parseInt(mControl.value);
                mProgress = progress;
            } catch (Exception e) {
                // ignored
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerClickListener = listener;
    }
}
