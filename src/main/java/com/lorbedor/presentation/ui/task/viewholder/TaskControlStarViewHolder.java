/*
 * Shows a star-rating control in a list row, for either a task control or a worksheet template
 * control, and styles the title of worksheet rows for required-field and rule errors. The
 * constructor inflates the row, binds the views with ButterKnife and wires listeners that report
 * rating changes and description clicks by the row's current position. Each bind call resets the
 * visibility of both the plain star bar and the mLlNewStarBar block, because RecyclerView reuses
 * holders across rows. Worksheet binding stores the control in mControl and runs updateRequired
 * before it fills the rating views.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.task.view.customView.CustomControlProgressBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import rx.functions.Action1;

public class TaskControlStarViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.starBar)
    StarBar mStarBar;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.ll_new_star_bar)
    LinearLayout mLlNewStarBar;
    @BindView(R.id.recycler_view)
    CustomControlProgressBar mRecyclerView;
    @BindView(R.id.tv_names_value)
    TextView mTvNamesValue;

    /**
     * Set only by the worksheet bind and read by the description click listener; it is null until
     * that bind has run.
     */
    private WorksheetTemplateControl mControl;

    public TaskControlStarViewHolder(ViewGroup parent,
                                     final OnRecyclerItemClickListener onRecyclerItemClickListener,
                                     final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener,
                                     final WorkSheetRecordDetailControlAdapter.OnGradeControlValueChangeListener onGradeControlValueChangeListener) {
        // Inflating with attachToRoot false leaves adding the row to the RecyclerView, which does
        // that itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_control_star, parent, false));
        // Must run before the listener setup below, which dereferences the bound fields.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
        // Both the star bar and the progress bar report to onValueChage, with the position read at
        // the moment of the change.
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
     * Task path. An empty value shows 0; a value that does not parse is logged and shows 0 too.
     */
    public void bind(TaskCustomControl customControl) {
        mTvControlName.setText(customControl.controlName);
        try {
            // For example, "5" shows 5.0 and "" or null shows 0, while "x" throws
            // NumberFormatException and the catch shows 0.
            mStarBar.setStarMark(TextUtils.isEmpty(customControl.value) ? 0 : Float.parseFloat(customControl.value));
        } catch (Exception e) {
            L.e(e);
            mStarBar.setStarMark(0);
        }
        mStarBar.setCanEdit(true);
        mStarBar.setIntegerMark(true);
        // A task row uses only the plain star bar. Both visibilities are set because the holder
        // may last have shown a worksheet row.
        mLlNewStarBar.setVisibility(View.GONE);
        mStarBar.setVisibility(View.VISIBLE);
    }

    public void bind(WorksheetTemplateControl customControl, boolean mHasPermissionEdit) {
        mLlNewStarBar.setVisibility(View.VISIBLE);
        mStarBar.setVisibility(View.GONE);
        // Stored first, so that a later description click on this row passes this control.
        mControl = customControl;
        updateRequired(customControl);
        // Unlike the task path, a non-numeric value is not caught here and throws
        // NumberFormatException from bind.
        mStarBar.setStarMark(TextUtils.isEmpty(customControl.value) ? 0 : Float.parseFloat(customControl.value));
        mStarBar.setCanEdit(mHasPermissionEdit);
        mStarBar.setIntegerMark(true);
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);
        mRecyclerView.setControl(customControl);
        mRecyclerView.setCanEdit(mHasPermissionEdit);
        // The label text is taken before parseSeekBarSetting runs, and mShowProgressValue is
        // checked only after that call.
        String controlProgressName = WorkSheetControlUtils.getControlProgressName(mControl);
        mControl.parseSeekBarSetting();
        if (mControl.mShowProgressValue) {
            mTvNamesValue.setText(controlProgressName);
            mTvNamesValue.setVisibility(View.VISIBLE);
        } else {
            mTvNamesValue.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the title text from the control's state by picking one of five cases, then passes the
     * title and three indicator views to WorkSheetControlUtils. It may clear mShowMustInputError
     * on the control object itself, so that change carries into later binds of the same object.
     */
    private void updateRequired(WorksheetTemplateControl customControl) {
        // A value counts as filled only if it is non-empty and not "0". For example, "3" clears
        // the error flag, while "" or "0" leave it as it was.
        if (!TextUtils.isEmpty(customControl.value) && !"0".equals(customControl.value)) {
            customControl.mShowMustInputError = false;
        }
        // With an empty name the title keeps its earlier text, but the helper call at the end
        // still runs.
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            if (customControl.isRequiredResult()) {
                if (customControl.mShowMustInputError) {
                    SpannableStringBuilder builder;
                    // For a required control still marked in error, the title becomes the name, a
                    // space and the not_empty string, all in red.
                    builder = new SpannableStringBuilder(customControl.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    builder.setSpan(new ForegroundColorSpan(Color.RED), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                } else if (!TextUtils.isEmpty(customControl.ruleErrMsg)) {
                    SpannableStringBuilder builder;
                    builder = new SpannableStringBuilder(customControl.ruleErrMsg);
                    builder.setSpan(new ForegroundColorSpan(Color.RED), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                } else {
                    // A title color of 0 leaves the text view's current color unchanged.
                    if (customControl.mTitleColor != 0) {
                        mTvControlName.setTextColor(customControl.mTitleColor);
                    }
                    SpannableStringBuilder builder = new SpannableStringBuilder(customControl.mControlName);
                    ForegroundColorSpan Span = new ForegroundColorSpan(Color.RED); //文字颜色
                    // The span starts and ends at the builder's length, so it covers no characters
                    // and the name shows in the text view's own color.
                    builder.setSpan(Span, builder.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                }
            } else {
                // For a control that is not required, a rule error message replaces the name in
                // red; otherwise the plain name is shown.
                if (!TextUtils.isEmpty(customControl.ruleErrMsg)) {
                    SpannableStringBuilder builder;
                    builder = new SpannableStringBuilder(customControl.ruleErrMsg);
                    builder.setSpan(new ForegroundColorSpan(Color.RED), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                } else {
                    mTvControlName.setText(customControl.mControlName);
                }
            }
        }
        // Runs for every control, including ones with an empty name.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
    }
}
