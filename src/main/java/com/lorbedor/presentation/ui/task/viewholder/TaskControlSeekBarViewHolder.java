/*
 * Shows a numeric rating control as a seek bar row in a RecyclerView; the constructor inflates its
 * own layout and binds the views with ButterKnife. A WorksheetTemplateControl bind stores the
 * control for later description clicks and renders the title with its required and rule-error
 * state through updateRequired. It then passes isNew to setCanEdit and shows the description icon
 * only when a description exists. A TaskCustomControl bind sets the name and value and passes true
 * to setCanEdit. Both show the integer part of the value and move the seek bar to it on a later UI
 * pass. Description taps and drag ends go to the listeners given at construction, together with
 * the row's layout position.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class TaskControlSeekBarViewHolder extends RecyclerView.ViewHolder {
    
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.seek_bar)
    CustomSeekBar mSeekBar;
    @BindView(R.id.tv_current_progress)
    TextView mTvCurrentProgress;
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
    
    /**
     * Taken from the parent at construction and used only to resolve color resources.
     */
    private Context mContext;
    
    /**
     * Set only by the WorksheetTemplateControl bind; a row bound from a TaskCustomControl keeps
     * null or the previously bound control, and that value is what description clicks report.
     */
    private WorksheetTemplateControl mControl;

    public TaskControlSeekBarViewHolder(ViewGroup parent, final OnRecyclerItemClickListener listener, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener otherClickListener,
                                        final WorkSheetRecordDetailControlAdapter.OnGradeControlValueChangeListener valueChangeListener) {
        // Inflates with attachToRoot false, because the RecyclerView attaches the item view
        // itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_control_seek_bar, parent, false));
        mContext = parent.getContext();
        // Must run before the listener setup below, which dereferences mIvDesc and mSeekBar.
        ButterKnife.bind(this, itemView);
        
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                
            }
        });
        
        // A description tap sends itemView, the current layout position and the control stored by
        // the last template bind; with a null listener the tap is ignored.
        RxViewUtil.clicks(mIvDesc)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (otherClickListener != null) {
                            otherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                        }
                    }
                });
        
        mSeekBar.setOnProgressChangeListener(new CustomSeekBar.onProgressChangeListener() {
            @Override
            public void onProgressChange(int progress) {
            }

            // Only the end of a drag is reported, with the layout position at that moment; with no
            // listener the new progress is not passed on.
            @Override
            public void onDragEnd(int progress) {
                if (valueChangeListener != null) {
                    valueChangeListener.onValueChage(getLayoutPosition(), progress);
                }
            }
        });
    }
    
    /**
     * A null or empty value counts as "0", and a non-numeric one throws NumberFormatException from
     * Float.parseFloat right after the name is set. Unlike the template bind, this path leaves
     * mControl, the description icon and the required-state views untouched.
     */
    public void bind(final TaskCustomControl customControl) {
        mTvControlName.setText(customControl.controlName);
        String progressStr = TextUtils.isEmpty(customControl.value) ? "0" : customControl.value;
        float progress = Float.parseFloat(progressStr);
        int showProgress = (int) progress;
        try {
            mTvCurrentProgress.setText(String.valueOf(showProgress));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (progress == 0) {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.tab_unselected_gray));
        } else if (progress < 5) {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.red_progress));
        } else if (progress < 8) {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.yellow_progress));
        } else {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.green_progress));
        }

        mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.tab_unselected_gray));
        mSeekBar.setCanEdit(true);
        // post defers setSelect until after this method returns; queued calls from quick rebinds
        // run in order, so the latest bind's value ends up selected.
        mSeekBar.post(new Runnable() {
            @Override
            public void run() {
                mSeekBar.setSelect((int) Float.parseFloat(progressStr));
            }
        });
    }
    
    public void bind(final WorksheetTemplateControl customControl, boolean isNew) {
        mControl = customControl;
        
        // A title color of 0 leaves the current color in place.
        if (customControl.mTitleColor != 0) {
            mTvControlName.setTextColor(customControl.mTitleColor);
        }
        
        // Runs before the value is parsed, so the title and required state are already updated
        // even if parsing later throws.
        updateRequired(customControl);
        String progressStr = TextUtils.isEmpty(customControl.value)? "0" : customControl.value;
        float progress = Float.parseFloat(progressStr);
        int showProgress = (int) progress;
        try {
            mTvCurrentProgress.setText(String.valueOf(showProgress));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bands use the float value, not the displayed integer: 0 is gray, below 5 (negatives
        // included) red, from 5 up to 7 yellow, 7 or more green. For example, "4.9" shows "4" in
        // red, and "7" shows "7" in green.
        if (progress == 0) {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.tab_unselected_gray));
        } else if (progress < 5) {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.red_progress));
        } else if (progress < 7) {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.yellow_progress));
        } else {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.green_progress));
        }

        // The isNew flag goes straight to setCanEdit.
        mSeekBar.setCanEdit(isNew);
        mSeekBar.post(new Runnable() {
            @Override
            public void run() {
                mSeekBar.setSelect((int) Float.parseFloat(progressStr));
            }
        });
        // GONE removes the icon from layout when the description is null or empty; both outcomes
        // are set on every bind, so recycled rows stay correct.
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);
    }

    /**
     * Picks the title from three states in priority order: missing-input error, rule error
     * message, then the plain name. The required branch checks all three, and the optional branch
     * checks only the last two.
     */
    private void updateRequired(WorksheetTemplateControl customControl) {
        // Any non-empty value other than the exact string "0" clears the missing-input flag on the
        // control object itself, so later binds see it cleared too; "0.0" counts as filled. This
        // method never sets the flag to true.
        if (!TextUtils.isEmpty(customControl.value) && !"0".equals(customControl.value)) {
            customControl.mShowMustInputError = false;
        }
        // With an empty name, the title text is not changed here and keeps whatever an earlier
        // bind set.
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            if (customControl.isRequiredResult()) {
                if (customControl.mShowMustInputError) {
                    // Example: the name "Score" becomes "Score" plus a space and the not_empty
                    // string, with the whole text colored red.
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(customControl.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                    spannableStringBuilder.setSpan(colorSpan, 0, spannableStringBuilder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(spannableStringBuilder);
                } else if (!TextUtils.isEmpty(customControl.ruleErrMsg)) {
                    // The rule message replaces the name entirely instead of being appended to it.
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(customControl.ruleErrMsg);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                    spannableStringBuilder.setSpan(colorSpan, 0, spannableStringBuilder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(spannableStringBuilder);
                } else {
                    // Again, 0 means the title color is left as it is.
                    if (customControl.mTitleColor != 0) {
                        mTvControlName.setTextColor(customControl.mTitleColor);
                    }
                    SpannableStringBuilder builder = new SpannableStringBuilder(customControl.mControlName);
                    builder.setSpan(new ForegroundColorSpan(Color.RED), builder.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                }
            } else {
                if (!TextUtils.isEmpty(customControl.ruleErrMsg)) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(customControl.ruleErrMsg);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                    spannableStringBuilder.setSpan(colorSpan, 0, spannableStringBuilder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(spannableStringBuilder);
                } else {
                    mTvControlName.setText(customControl.mControlName);
                }
            }
        }
        // Called last, after the title text is final, and given the no-permission icon, the
        // required marker, the custom layout and the title view.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
    }
}
