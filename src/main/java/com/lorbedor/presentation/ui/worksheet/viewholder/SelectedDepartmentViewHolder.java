/*
 * Shows one form field in a recycler row whose value is either a list of departments (type 27) or
 * a set of chosen options (types 9, 10, 11). The constructor inflates the row and binds its views.
 * It also wires the row tap and the description tap, forwards touches from the inner lists to the
 * row, and reports seek bar drag ends. bind for a WorksheetTemplateControl stores the control for
 * those click handlers and builds the title through updateRequired and checkInputError. It then
 * shows department chips, option chips in a flow list or a vertical list, or a seek bar. bind for
 * a TaskCustomControl shows the same two kinds of value with fewer modes and leaves mControl
 * unchanged.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.task.view.customView.NumberTickSeekBar;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetOptionValueAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetSelectedDepartmentAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class SelectedDepartmentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.ic_arrow)
    ImageView mIcArrow;
    @BindView(R.id.et_control_value)
    TextView mEtControlValue;
    @BindView(R.id.recycler_view_text_flow)
    NestedRecyclerView mRecyclerViewTextFlow;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_option)
    RelativeLayout mRlOption;
    @BindView(R.id.number_seek_bar)
    NumberTickSeekBar mNumberSeekBar;
    @BindView(R.id.ll_seek_bar)
    LinearLayout mLlSeekBar;
    /**
     * Set on every bind. It chooses between the "select" hint and the "not selected" hint for an
     * empty value.
     */
    private boolean mHasPermissionEdit;
    /**
     * Rebuilt on each bind that has selected options. The same instance is given to both lists,
     * and only the visible list shows it.
     */
    private WorkSheetOptionValueAdapter mOptionAdapter;
    private final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener mOnNormalOtherClickListener;
    /**
     * The last worksheet control bound to this row. The click handlers read it at click time, so
     * they act on the current bind, not on the row's first use.
     */
    private WorksheetTemplateControl mControl;
    private final Context mContext;
    private WorkSheetSelectedDepartmentAdapter mDepartmentAdapter;


    public SelectedDepartmentViewHolder(ViewGroup parent,
                                        final OnRecyclerItemClickListener onRecyclerItemClickListener,
                                        @Nullable final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        // attachToRoot is false because the RecyclerView attaches the item view itself. The parent
        // is passed only so the layout params are resolved.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_department, parent, false));
        // The bound fields are null until this call, so it must come before the listener setup
        // below.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mOnNormalOtherClickListener = onNormalOtherClickListener;
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    // While an option control is shown as a progress bar, a row tap is dropped so
                    // that dragging the seek bar does not also open the row. A task control
                    // (mControl unset) has no progress bar.
                    if (mControl != null && mControl.isOptionControl() && mControl.isOptionProgressShow()) {
                        return;
                    }
                    // getLayoutPosition is read when the tap happens, so a recycled row reports
                    // its current position.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    // mControl is passed as it is. It can be null when only the task bind has run
                    // on this row.
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });

        // Chips wrap across lines in the flow list, with 4 dp between items.
        mRecyclerViewTextFlow.setLayoutManager(new FlowLayoutManager());
        mRecyclerViewTextFlow.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4f)));
        // Touches on the chip list are replayed on the row, so a tap on the chips still presses
        // and clicks the row. The row's return value decides whether the touch is consumed.
        mRecyclerViewTextFlow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return itemView.onTouchEvent(event);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4f)));
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return itemView.onTouchEvent(event);
            }
        });
        // Only drag end is reported. Live progress changes and resets are ignored here.
        mNumberSeekBar.setOnProgressChangeListener(new NumberTickSeekBar.onProgressChangeListener() {
            @Override
            public void onProgressChange(String progress) {

            }

            @Override
            public void onDragEnd(String progress, SelectOptionValue selectOptionValue) {
                // The key of the option under the thumb is sent, or an empty string when no option
                // is there.
                if (onNormalOtherClickListener != null)
                    onNormalOtherClickListener.onOptionProgressChange(getLayoutPosition(), selectOptionValue != null ? selectOptionValue.mKey : "");
            }

            @Override
            public void onDragResetValue() {
            }
        });

    }


    public void bind(final WorksheetTemplateControl customControl, boolean hasPermissionEdit, int recordType) {
        // Set again on every bind because the flat-layout option branch below removes this
        // listener. Without this, a recycled row would keep no forwarding.
        mRecyclerViewTextFlow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return itemView.onTouchEvent(event);
            }
        });

        // Stored before the rest of the bind, so the click handlers and the progress branch below
        // read this control.
        mControl = customControl;
        mTvControlName.setTextColor(customControl.mTitleColor);
        mHasPermissionEdit = hasPermissionEdit;
        // Can change the control itself by clearing mShowMustInputError, besides writing the
        // title.
        updateRequired(customControl);
        // The value colour is reset to the main text colour on each bind.
        mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.text_main));

        // Type 30 controls take the type of their source control
        int type = customControl.mType;
        // Only the switch below uses the resolved type. updateRequired and checkInputError still
        // look at mType.
        if (customControl.mType == 30) {
            type = customControl.mSourceControlType;
        }
        // The default arrow visibility. The list branch for option types sets it again.
        mIcArrow.setVisibility(hasPermissionEdit ? View.VISIBLE : View.GONE);
        // Any other type matches no case, so only the title, the arrow and the description icon
        // are updated for it.
        switch (type) {
            case 27:
                mRecyclerView.setVisibility(View.GONE);
                mLlSeekBar.setVisibility(View.GONE);
                mRlOption.setVisibility(View.VISIBLE);
                try {
                    // A null value, an empty value and the JSON text "[]" all count as no
                    // department selected.
                    if (!TextUtils.isEmpty(customControl.value) && !"[]".equals(customControl.value)) {
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic list type, so Gson builds
                        // SelectDepartment elements.
                        Type limitsType = new TypeToken<List<SelectDepartment>>() {
                        }.getType();
                        ArrayList<SelectDepartment> valueList = gson.fromJson(customControl.value, limitsType);
                        // Only the first department is checked. If it has no name, the whole field
                        // shows the deleted text instead of chips. A parse failure or null result
                        // is absorbed by the catch below, which shows the field as empty.
                        if (TextUtils.isEmpty(valueList.get(0).departmentName)) {
                            mEtControlValue.setText(R.string.department_deleted);
                            mEtControlValue.setVisibility(View.VISIBLE);
                            mRecyclerViewTextFlow.setVisibility(View.GONE);
                        } else {
                            mEtControlValue.setVisibility(View.GONE);
                            mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                            mDepartmentAdapter = new WorkSheetSelectedDepartmentAdapter(valueList);
                            mRecyclerViewTextFlow.setAdapter(mDepartmentAdapter);
                        }
                    } else {
                        // When isOtherRowFiled() holds, the hint is blank whatever the permission.
                        if (customControl.isOtherRowFiled()) {
                            mEtControlValue.setHint("");
                        } else {
                            mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_department : R.string.not_select);
                        }
                        mEtControlValue.setText("");
                        mEtControlValue.setVisibility(View.VISIBLE);
                        mRecyclerViewTextFlow.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {
                    // Resets the field the same way as the empty case. The string is resolved
                    // through mContext because this expression mixes "" with a resource id.
                    mEtControlValue.setHint(customControl.isOtherRowFiled() ? "" : mContext.getString(mHasPermissionEdit ? R.string.select_department : R.string.not_select));
                    mEtControlValue.setText("");
                    mEtControlValue.setVisibility(View.VISIBLE);
                    mRecyclerViewTextFlow.setVisibility(View.GONE);
                }
                break;
            case 9:
            case 10:
            case 11:
                // True only for record types 1 and 5. It is passed to the option helpers and the
                // adapter, and it also gates the flat layout below.
                boolean deleteEnable = recordType == 1 || recordType == 5;
                // In progress mode the seek bar runs from 0 to n-1 over the selectable options.
                // For example, 5 options give positions 0 to 4.
                if (mControl.isOptionProgressShow()) {
                    mLlSeekBar.setVisibility(View.VISIBLE);
                    mRlOption.setVisibility(View.GONE);
                    mNumberSeekBar.setmCanEdit(mHasPermissionEdit);
                    // Both lists are sorted, so selected indices and options are in ascending
                    // order before the progress is worked out.
                    ArrayList<Integer> optionIndex = (ArrayList<Integer>) WorkSheetControlUtils.getOptionSelectIndexBinaryByCreate(customControl.mOptions, customControl, deleteEnable);
                    ArrayList<SelectOptionValue> allOptions = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getAllCanSelectOption(customControl.mOptions);
                    Collections.sort(optionIndex);
                    Collections.sort(allOptions);
                    mNumberSeekBar.setMinProgress(0f);
                    // The max is set only when there is at least one selectable option. Otherwise
                    // the seek bar keeps its previous max.
                    if (allOptions.size() > 0) {
                        mNumberSeekBar.setMaxProgress(allOptions.size() - 1);
                    }
                    if (optionIndex == null || optionIndex.size() <= 0) {
                        // The progress "-1" is used when no option is selected.
                        mNumberSeekBar.setProgress("-1");
                    } else {
                        float currentProgress = WorkSheetControlUtils.getProgressByOptions(allOptions, optionIndex);
                        mNumberSeekBar.setProgress(String.valueOf(currentProgress));
                    }
                    // Ticks and colours are applied after the range and progress have been set.
                    mNumberSeekBar.setControlTicksAndColor(mControl, true);
                } else {
                    mLlSeekBar.setVisibility(View.GONE);
                    mRlOption.setVisibility(View.VISIBLE);

                    // When deleteEnable is true and isControlPingPu holds, touch forwarding is
                    // removed so the chips get taps themselves, and the arrow is hidden.
                    if (customControl != null && deleteEnable && WorkSheetControlUtils.isControlPingPu(customControl)) {
                        mRecyclerViewTextFlow.setOnTouchListener(null);
                        mRecyclerView.setOnTouchListener(null);
                        mIcArrow.setVisibility(View.GONE);
                    } else {
                        mIcArrow.setVisibility(hasPermissionEdit ? View.VISIBLE : View.GONE);
                    }
                    ArrayList<SelectOptionValue> optionIndex = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getOptionSelectIndexBinaryByCreate(customControl.mOptions, customControl, deleteEnable);
                    Collections.sort(optionIndex);
                    // With nothing selected, the value text is cleared so its hint shows, and both
                    // chip lists are hidden.
                    if (optionIndex.isEmpty()) {
                        mEtControlValue.setText("");
                        mEtControlValue.setVisibility(View.VISIBLE);
                        mRecyclerViewTextFlow.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        mEtControlValue.setVisibility(View.GONE);
                        // The same condition as above picks between the vertical list and the flow
                        // list.
                        if (customControl != null && deleteEnable && WorkSheetControlUtils.isControlPingPu(customControl)) {
                            mRecyclerViewTextFlow.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                        // The flag passed to the adapter is true when mEnumDefault2 is 1. The
                        // adapter also gets the position at bind time, not at click time.
                        mOptionAdapter = new WorkSheetOptionValueAdapter(optionIndex, customControl.mEnumDefault2 == 1, customControl, deleteEnable, hasPermissionEdit, mOnNormalOtherClickListener, getLayoutPosition());
                        mRecyclerViewTextFlow.setAdapter(mOptionAdapter);
                        mRecyclerView.setAdapter(mOptionAdapter);
                    }
                    // With edit permission the hint is the control's own hint, or blank when
                    // isOtherRowFiled() holds. Without it the hint reads as not selected.
                    if (mHasPermissionEdit) {
                        if (customControl.isOtherRowFiled()) {
                            mEtControlValue.setHint("");
                        } else {
                            mEtControlValue.setHint(customControl.mHint);
                        }
                    } else {
                        mEtControlValue.setHint(R.string.not_select);
                    }
                }
                break;
        }
        // The description icon shows only when the control has a description.
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);

    }

    /**
     * Task bind: the description icon is always hidden and the title is the plain name, with no
     * required or error marking. The arrow, the option box and the seek bar keep whatever
     * visibility they had before.
     */
    public void bind(final TaskCustomControl customControl, boolean hasPermissionEdit) {
        mHasPermissionEdit = hasPermissionEdit;
        mIvDesc.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(customControl.controlName)) {
            mTvControlName.setText(customControl.controlName);
        } else {
            mTvControlName.setText("");
        }
        mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
        switch (customControl.type) {
            case 27: {
                try {
                    if (!TextUtils.isEmpty(customControl.value) && !"[]".equals(customControl.value)) {
                        Gson gson = new Gson();
                        Type limitsType = new TypeToken<List<SelectDepartment>>() {
                        }.getType();
                        ArrayList<SelectDepartment> valueList = gson.fromJson(customControl.value, limitsType);
                        // Only the first department is checked. If it has no name, the whole field
                        // shows the deleted text.
                        if (TextUtils.isEmpty(valueList.get(0).departmentName)) {
                            mEtControlValue.setText(R.string.department_deleted);
                            mEtControlValue.setVisibility(View.VISIBLE);
                            mRecyclerViewTextFlow.setVisibility(View.GONE);
                        } else {
                            mEtControlValue.setVisibility(View.GONE);
                            mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                            mDepartmentAdapter = new WorkSheetSelectedDepartmentAdapter(valueList);
                            mRecyclerViewTextFlow.setAdapter(mDepartmentAdapter);
                        }
                    } else {
                        mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_department : R.string.not_select);
                        mEtControlValue.setText("");
                        mEtControlValue.setVisibility(View.VISIBLE);
                        mRecyclerViewTextFlow.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {
                    mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_department : R.string.not_select);
                    mEtControlValue.setText("");
                    mEtControlValue.setVisibility(View.VISIBLE);
                    mRecyclerViewTextFlow.setVisibility(View.GONE);
                }
                break;
            }
            case 9:
            case 10:
            case 11:
                // Sorted so the chips appear in ascending order.
                ArrayList<SelectOptionValue> optionIndex = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getTaskOptionSelectIndexBinary(customControl.options, customControl);
                Collections.sort(optionIndex);
                // The value text is not cleared here, so the hint shows only if the text is
                // already empty.
                if (optionIndex.isEmpty()) {
                    mEtControlValue.setVisibility(View.VISIBLE);
                    mRecyclerViewTextFlow.setVisibility(View.GONE);
                } else {
                    mEtControlValue.setVisibility(View.GONE);
                    mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                    // No template control, a false flag and a false deleteEnable are passed, so
                    // task options use the plain chip behaviour.
                    mOptionAdapter = new WorkSheetOptionValueAdapter(optionIndex, false, null, false, hasPermissionEdit, mOnNormalOtherClickListener, getLayoutPosition());
                    mRecyclerViewTextFlow.setAdapter(mOptionAdapter);
                }
                if (mHasPermissionEdit) {
                    mEtControlValue.setHint(customControl.hint);
                } else {
                    mEtControlValue.setHint(R.string.not_select);
                }
                break;
        }

    }

    /**
     * First clears the must-input error on the control when the value really holds something. For
     * types 9, 10 and 11 this needs at least one selected index; for other types a non-empty value
     * is enough. It then writes the title. A required field with the error flagged gets its name
     * followed by the "not empty" text, all in red. Other fields go through checkInputError. An
     * empty name gives an empty title.
     */
    private void updateRequired(WorksheetTemplateControl customControl) {
        if (!TextUtils.isEmpty(customControl.value)) {
            if (customControl.mType == 9 || customControl.mType == 10 || customControl.mType == 11) {
                ArrayList<Integer> optionIndex = (ArrayList<Integer>) WorkSheetControlUtils.getOptionSelectIndexBinary(customControl.mOptions, customControl);
                Collections.sort(optionIndex);
                if (optionIndex != null && !optionIndex.isEmpty()) {
                    customControl.mShowMustInputError = false;
                }
            } else {
                customControl.mShowMustInputError = false;
            }
        }
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            if (customControl.isRequiredResult()) {
                if (customControl.mShowMustInputError) {
                    // For example, a name "Dept" becomes "Dept " plus the "not empty" string,
                    // coloured red across its whole length.
                    SpannableStringBuilder builder = new SpannableStringBuilder(customControl.mControlName + " " + itemView.getContext().getString(R.string.not_empty));
                    builder.setSpan(new ForegroundColorSpan(Color.RED), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                    WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
                    // The early return skips the call at the end of this method, so the helper
                    // runs once on this path.
                    return;
                } else {
                    checkInputError(customControl, true);
                }
            } else {
                checkInputError(customControl, false);
            }

        } else {
            mTvControlName.setText("");
        }
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);

    }

    /**
     * Picks the title by priority: format error, then range error, then the required case, then
     * the rule message, then the plain name. Every case ends by calling the same visibility
     * helper.
     */
    private void checkInputError(WorksheetTemplateControl customControl, boolean required) {
        String ruleErrorMsg = "";
        if (customControl.mShowErrorInput) {
            switch (customControl.mType) {
                // For type 3, and for any type not listed, the message stays empty, so the title
                // is cleared while the format error flag is set.
                case 3:
                    break;
                case 4:
                    ruleErrorMsg = itemView.getContext().getString(R.string.please_input_land_line);
                    break;
                case 5:
                    ruleErrorMsg = itemView.getContext().getString(R.string.please_input_correct_email);
                    break;
                case 7:
                    // mEnumDefault values 1 to 4 choose the document-kind message. Any other value
                    // leaves it empty.
                    if (customControl.mEnumDefault == 1) {
                        ruleErrorMsg = itemView.getContext().getString(R.string.please_input_correct_idcard);
                    } else if (customControl.mEnumDefault == 2) {
                        ruleErrorMsg = itemView.getContext().getString(R.string.please_input_correct_passport);
                    } else if (customControl.mEnumDefault == 3) {
                        ruleErrorMsg = itemView.getContext().getString(R.string.please_input_correct_HMLP);
                    } else if (customControl.mEnumDefault == 4) {
                        ruleErrorMsg = itemView.getContext().getString(R.string.please_input_correct_MTP);
                    }
                    break;
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(ruleErrorMsg);
            builder.setSpan(new ForegroundColorSpan(Color.RED), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvControlName.setText(builder);
        } else if (customControl.mShowRangeError) {
            // The range message is built from the number of option indices currently selected.
            String mRangError = WorkSheetControlUtils.getCheckBoxRangeErrorMsg(customControl, customControl.getOptionSelectIndexBinary().size());
            SpannableStringBuilder builder = new SpannableStringBuilder(mRangError);
            builder.setSpan(new ForegroundColorSpan(Color.RED), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvControlName.setText(builder);
        } else if (required) {
            SpannableStringBuilder builder = new SpannableStringBuilder(customControl.mControlName);
            // The span runs from length to length, so it covers no characters and the name shows
            // in its normal colour.
            builder.setSpan(new ForegroundColorSpan(Color.RED), builder.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvControlName.setText(builder);
        } else if (!TextUtils.isEmpty(customControl.ruleErrMsg)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(customControl.ruleErrMsg);
            builder.setSpan(new ForegroundColorSpan(Color.RED), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvControlName.setText(builder);
        } else {
            mTvControlName.setText(customControl.mControlName);
        }
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
    }
}
