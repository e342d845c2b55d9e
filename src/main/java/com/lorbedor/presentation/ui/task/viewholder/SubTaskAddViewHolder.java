package com.lorbedor.presentation.ui.task.viewholder;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;

/**
 * Last row of the sub-task list: a name field and an add button. The button (or the keyboard's
 * done key) hands the typed name to the listener; focusing the field tells the listener so the
 * screen can scroll to it. Once an add has succeeded the field is cleared on the next bind.
 */
public class SubTaskAddViewHolder extends RecyclerView.ViewHolder {

    public interface OnAddTaskItemClickListener {
        void onAddTaskItemClick(String content);

        void onInputFocused();
    }

    private final EditText mEtName;
    private final View mVDivider;

    public SubTaskAddViewHolder(ViewGroup parent, final OnAddTaskItemClickListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_task_add, parent, false));
        mEtName = (EditText) itemView.findViewById(R.id.et_sub_task_name);
        mVDivider = itemView.findViewById(R.id.v_divider);
        itemView.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddTaskItemClick(mEtName.getText().toString());
                }
            }
        });
        mEtName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE && listener != null) {
                    listener.onAddTaskItemClick(mEtName.getText().toString());
                    return true;
                }
                return false;
            }
        });
        mEtName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && listener != null) {
                    listener.onInputFocused();
                }
            }
        });
    }

    public void bind(boolean showDivider, boolean addSuccess) {
        mVDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        if (addSuccess) {
            mEtName.setText("");
        }
    }
}
