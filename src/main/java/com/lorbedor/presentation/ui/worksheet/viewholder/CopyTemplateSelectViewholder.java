package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

/**
 * Row with a checkbox for choosing which template controls to copy.
 */
public class CopyTemplateSelectViewholder extends RecyclerView.ViewHolder {

    public interface OnCbCheckedChangeListener {
        void onCheckChange(int pos, boolean isChecked);
    }

    TextView mTvName;
    CheckBox mCbChecked;

    private final OnCbCheckedChangeListener mOnCbCheckedChangeListener;

    public CopyTemplateSelectViewholder(ViewGroup parent, OnCbCheckedChangeListener onCbCheckedChangeListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_copy_template_select, parent, false));
        ButterKnife.bind(this, itemView);
        mOnCbCheckedChangeListener = onCbCheckedChangeListener;
    }

    public void bind(WorksheetTemplateControl field) {
        // An empty name clears the earlier text, so a recycled row does not show another item's
        // name.
        if (!TextUtils.isEmpty(field.mControlName)) {
            mTvName.setText(field.mControlName);
        } else {
            mTvName.setText("");
        }
        // The old listener is removed before setChecked runs. Otherwise it would fire the listener
        // left over from the previous binding and report a change for the wrong row.
        mCbChecked.setOnCheckedChangeListener(null);
        mCbChecked.setChecked(field.mIsSelected);
        mCbChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mOnCbCheckedChangeListener != null) {
                    // This uses the layout position at the moment of the change, which can differ
                    // from the adapter position while updates are pending.
                    mOnCbCheckedChangeListener.onCheckChange(getLayoutPosition(), isChecked);
                }
            }
        });
    }
}
