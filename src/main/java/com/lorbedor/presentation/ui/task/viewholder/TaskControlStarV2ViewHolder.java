/*
 * Shows a star-rating control in a list row, either for a task control or for a worksheet template
 * control, and reports rating changes back by row position. The constructor wires the listeners
 * once, and each bind call then refills the same reused views, so every visibility they rely on is
 * set again on every bind. Task binding shows mStarBar alone. Worksheet binding shows the
 * mLlNewStarBar block with its progress bar and optional value label, and stores the control for
 * the description click.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.task.view.customView.CustomControlProgressBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.BaseWorkSheetControlViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import rx.functions.Action1;

public class TaskControlStarV2ViewHolder extends BaseWorkSheetControlViewHolder {
    @BindView(R.id.starBar)
    StarBar mStarBar;
    @BindView(R.id.recycler_view)
    CustomControlProgressBar mRecyclerView;
    @BindView(R.id.tv_names_value)
    TextView mTvNamesValue;
    @BindView(R.id.ll_new_star_bar)
    LinearLayout mLlNewStarBar;

    public TaskControlStarV2ViewHolder(ViewGroup parent,
                                       final OnRecyclerItemClickListener onRecyclerItemClickListener,
                                       final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener,
                                       final WorkSheetRecordDetailControlAdapter.OnGradeControlValueChangeListener onGradeControlValueChangeListener) {
        // The listener setup below dereferences mIvDesc and the view fields, so they must already
        // be set when the base constructor returns.
        super(parent, onNormalOtherClickListener);
        // Setting a listener, even an empty one, makes itemView clickable.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // mControl is read when the click happens, so it is whatever control the last worksheet
        // bind stored.
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
        // Star and progress changes go to the same callback. getLayoutPosition is read at the
        // moment of the change, so a reused holder reports its current row.
        mStarBar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                if (onGradeControlValueChangeListener != null) {
                    onGradeControlValueChangeListener.onValueChage(getLayoutPosition(), mark);
                }
            }
        });
        mRecyclerView.setOnProgressChangeListener(new CustomControlProgressBar.OnProgressChangeListener() {
            @Override
            public void onProgressChange(float mark) {
                if (onGradeControlValueChangeListener != null) {
                    onGradeControlValueChangeListener.onValueChage(getLayoutPosition(), mark);
                }
            }
        });
        mTvNamesValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Binds a task control. An empty value becomes 0. Any other value that does not parse as a
     * float is logged and also shows 0, so a reused holder never keeps a previous row's mark.
     */
    public void bind(TaskCustomControl customControl) {
        mTvControlName.setText(customControl.controlName);
        try {
            // For example, "4" gives 4.0 and "" or null gives 0, while "abc" throws
            // NumberFormatException, which is caught below.
            mStarBar.setStarMark(TextUtils.isEmpty(customControl.value) ? 0 : Float.parseFloat(customControl.value));
        } catch (Exception e) {
            L.e(e);
            mStarBar.setStarMark(0);
        }
        mStarBar.setCanEdit(true);
        mStarBar.setIntegerMark(true);
        // Task rows hide the newer block and show the plain star bar. Both views are set because
        // the holder may last have shown a worksheet row.
        mLlNewStarBar.setVisibility(View.GONE);
        mStarBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void bind(WorksheetTemplateControl customControl, boolean mHasPermissionEdit) {
        // The base bind always receives false, whatever mHasPermissionEdit is; the edit state of
        // the rating views is set below from the parameter.
        super.bind(customControl, false);
        mLlNewStarBar.setVisibility(View.VISIBLE);
        mStarBar.setVisibility(View.GONE);
        mControl = customControl;
        // There is no catch here, so a value that does not parse throws NumberFormatException out
        // of bind.
        mStarBar.setStarMark(TextUtils.isEmpty(customControl.value) ? 0 : Float.parseFloat(customControl.value));
        mStarBar.setCanEdit(mHasPermissionEdit);
        mStarBar.setIntegerMark(true);
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);
        mRecyclerView.setControl(customControl);
        mRecyclerView.setCanEdit(mHasPermissionEdit);
        // The label text is computed before parseSeekBarSetting runs, and mShowProgressValue is
        // read only after that call.
        String controlProgressName = WorkSheetControlUtils.getControlProgressName(mControl);
        mControl.parseSeekBarSetting();
        if (mControl.mShowProgressValue) {
            mTvNamesValue.setText(controlProgressName);
            mTvNamesValue.setVisibility(View.VISIBLE);
        } else {
            mTvNamesValue.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_task_control_star_v2;
    }
}
