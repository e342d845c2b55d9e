/*
 * Shows a placeholder row holding only a control's name, for control types the list cannot render.
 * The constructor inflates the row's layout and binds its single text view. Two bind overloads
 * accept either a worksheet template control or a task custom control, and both apply the same
 * rule to the name.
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
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class WorkSheetControlNotSupportViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.tv_control_name)
    TextView mTvControlName;

    public WorkSheetControlNotSupportViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_control_not_support, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(final WorksheetTemplateControl customControl) {
        // An empty name clears the text, so a recycled holder never shows an earlier control's name.
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            mTvControlName.setText(customControl.mControlName);
        } else {
            mTvControlName.setText("");
        }
    }

    public void bind(final TaskCustomControl customControl) {
        // Same rule as the template overload: TextUtils.isEmpty also treats null as empty, so a
        // missing name becomes empty text and the row is always overwritten on rebind.
        if (!TextUtils.isEmpty(customControl.controlName)) {
            mTvControlName.setText(customControl.controlName);
        } else {
            mTvControlName.setText("");
        }
    }
}
