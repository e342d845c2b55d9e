/*
 * Displays one numeric filter row: the control name plus a min/max range input pair, a single
 * value input, or both, chosen by filter type and control type. The constructor only inflates the
 * row and binds its views. bind does the rest: it sets visibility, fills the three inputs from the
 * filter and attaches new text watchers. Any edit makes a watcher send the row's current position
 * and all three trimmed input texts to the listener, so the listener always gets the full input
 * state. The watchers from the last bind are kept in fields so they can be detached before the
 * inputs are refilled.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

public class QuickSearchNumberViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_selected_content)
    TextView mTvSelectedContent;
    @BindView(R.id.tv_expend)
    TextView mTvExpend;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.tv_numer_min)
    EditText mTvNumerMin;
    @BindView(R.id.tv_numer_max)
    EditText mTvNumerMax;
    @BindView(R.id.ll_numer_in_range)
    LinearLayout mLlNumerInRange;
    @BindView(R.id.tv_numer_value)
    EditText mTvNumerValue;
    @BindView(R.id.ll_numer_value)
    LinearLayout mLlNumerValue;


    /**
     * May be null; each watcher checks it before calling.
     */
    private final QuickSearchFiledAdapter.OnFilterValuesUpdateListener mOnFilterValuesUpdateListener;
    /**
     * The watchers attached by the most recent bind; null until the first bind.
     */
    private TextWatcher mMaxWatcher;
    private TextWatcher mMinWatcher;
    private TextWatcher mValueWatcher;

    public QuickSearchNumberViewHolder(ViewGroup parent, QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_filter_number_out_container, parent, false));
        ButterKnife.bind(this, itemView);
        mOnFilterValuesUpdateListener = onFilterValuesUpdateListener;
    }

    public void bind(WorkSheetFilterItem filter, ArrayList<WorksheetTemplateControl> allControls) {
        mTvControlName.setText(filter.mControlName);
        WorksheetTemplateControl currentControl = WorkSheetControlUtils.getControlById(allControls, filter.controlId);

        // Both containers are set on every bind so a recycled row keeps no earlier visibility.
        // Type 11 shows the range pair. A type 11 filter on a type 38 control shows both
        // containers, and other combinations hide both.
        mLlNumerInRange.setVisibility(filter.filterType == 11 ? View.VISIBLE : View.GONE);
        // Type 38 always shows the single value field.
        mLlNumerValue.setVisibility(filter.filterType == 2 || (currentControl != null && currentControl.getType() == 38) ? View.VISIBLE : View.GONE);

        // setText runs before the watchers are added in this call. Watchers from an earlier
        // bind are removed first, so they do not fire on these setText calls.
        mTvNumerMax.removeTextChangedListener(mMaxWatcher);
        mTvNumerMin.removeTextChangedListener(mMinWatcher);
        mTvNumerValue.removeTextChangedListener(mValueWatcher);
        // The inputs are filled while no watcher from this holder is attached, so refilling
        // reports nothing to the listener.
        mTvNumerValue.setText(filter.value);
        mTvNumerMin.setText(filter.minValue);
        mTvNumerMax.setText(filter.maxValue);
        //关件字变化必须通知
        mTvNumerMax.addTextChangedListener(mMaxWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // All three inputs are read and trimmed when the edit happens. For example, typing
                // 5 into min while max holds " 10 " and value is empty calls
                // onNumberDataChanged(position, "", "5", "10").
                if (mOnFilterValuesUpdateListener != null) {
                    mOnFilterValuesUpdateListener.onNumberDataChanged(getLayoutPosition(), mTvNumerValue.getText().toString().trim(), mTvNumerMin.getText().toString().trim(), mTvNumerMax.getText().toString().trim());
                }
            }
        });

        // Same report as the max watcher. Editing any input sends the same full snapshot, not just
        // the changed field.
        mTvNumerMin.addTextChangedListener(mMinWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOnFilterValuesUpdateListener != null) {
                    mOnFilterValuesUpdateListener.onNumberDataChanged(getLayoutPosition(), mTvNumerValue.getText().toString().trim(), mTvNumerMin.getText().toString().trim(), mTvNumerMax.getText().toString().trim());
                }
            }
        });

        // Stored in mValueWatcher so the next bind can detach it before resetting the value text.
        mTvNumerValue.addTextChangedListener(mValueWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOnFilterValuesUpdateListener != null) {
                    mOnFilterValuesUpdateListener.onNumberDataChanged(getLayoutPosition(), mTvNumerValue.getText().toString().trim(), mTvNumerMin.getText().toString().trim(), mTvNumerMax.getText().toString().trim());
                }
            }
        });
    }
}
