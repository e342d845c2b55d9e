/*
 * The click and long-click handlers are subscribed once in the constructor. Each reports
 * getLayoutPosition at the moment of the gesture, so the position stays correct after rows move
 * without a rebind. bind only refreshes the name, the required star and the value or its hint.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

/**
 * Row of a workflow title control (type 101): its name, a star when it is required, and its
 * value. A tap is handed on so the screen can edit it by its original type; a long press too.
 */
public class WorkflowTitleHolder extends RecyclerView.ViewHolder {

    TextView mTvRequiredInput;
    TextView mTvControlName;
    TextView mTvControlValue;

    public WorkflowTitleHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener,
                               final OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_workflow_title, parent, false));
        mTvRequiredInput = (TextView) itemView.findViewById(R.id.tv_required_input);
        mTvControlName = (TextView) itemView.findViewById(R.id.tv_control_name);
        mTvControlValue = (TextView) itemView.findViewById(R.id.tv_control_value);
        // Either listener may be null, in which case that gesture is ignored.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    // The position is read when the tap happens, not captured at bind time.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemLongClickListener != null) {
                    onRecyclerItemLongClickListener.onItemLongClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl control) {
        mTvControlName.setText(control.mControlName);
        mTvRequiredInput.setVisibility(control.isRequiredResult() ? View.VISIBLE : View.GONE);
        // An empty value clears the text and shows the hint "please enter" followed by the control
        // name. A non-empty value hides the hint because the text is present.
        if (TextUtils.isEmpty(control.value)) {
            mTvControlValue.setText("");
            mTvControlValue.setHint(itemView.getContext().getString(R.string.please_enter) + control.mControlName);
        } else {
            mTvControlValue.setText(control.value);
        }
    }
}
