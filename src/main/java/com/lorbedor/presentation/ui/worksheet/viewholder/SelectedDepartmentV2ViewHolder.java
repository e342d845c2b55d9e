/*
 * A row holder for a worksheet or task control that shows either the selected options (types 9 to
 * 11, or type 30 whose source type is one of these) or the selected departments (type 27). The
 * constructor wires the row click, description click, touch forwarding from the nested lists, seek
 * bar drag end and the focus of the "other" text field to the two listeners. Each bind overload
 * then chooses which views are visible and installs fresh adapters. The listeners read mControl
 * and getLayoutPosition when an event fires, so they always act on the most recent binding. The
 * view fields must already be assigned when super returns, because the constructor uses them
 * immediately.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.lorbedor.presentation.ui.worksheet.widget.FlowLayoutManager;
import com.lorbedor.presentation.ui.worksheet.widget.NestedRecyclerView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class SelectedDepartmentV2ViewHolder extends BaseWorkSheetControlViewHolder {

    /**
     * Assigned by the companion binder by resource id and cleared again on unbind.
     */
    TextView mEtControlValue;
    NestedRecyclerView mRecyclerViewTextFlow;
    RecyclerView mRecyclerView;
    ImageView mIcArrow;
    RelativeLayout mRlOption;
    NumberTickSeekBar mNumberSeekBar;
    LinearLayout mLlSeekBar;
    EditText mEtOtherInfo;
    private boolean mHasPermissionEdit;
    private final Context mContext;
    private WorkSheetOptionValueAdapter mOptionAdapter;
    private WorkSheetSelectedDepartmentAdapter mDepartmentAdapter;
    private final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener mOnNormalOtherClickListener;
    /**
     * Holds the watcher currently attached to mEtOtherInfo so the next bind can detach it. It
     * stays null while no "other" option is selected.
     */
    private TextWatcher mOtherInfoWatcher;


    public SelectedDepartmentV2ViewHolder(ViewGroup parent,
                                          final OnRecyclerItemClickListener onRecyclerItemClickListener,
                                          final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(parent, onNormalOtherClickListener);
        mContext = parent.getContext();
        mOnNormalOtherClickListener = onNormalOtherClickListener;
        // A whole-row tap is forwarded with the holder's current layout position. An option
        // control that shows a progress bar swallows the tap, so its value changes only through
        // the seek bar. Before the first bind mControl is null and the tap is forwarded.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    //开启进度条的选项,只能通过进度条选择
                    if (mControl != null && mControl.isOptionControl()) {
                        if (mControl.isOptionProgressShow()) {
                            return;
                        }
                    }
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });

        // The description icon reports the control that is bound at the moment of the click.
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });

        // The flow layout lays out selected items as chips with 4 dp spacing between them.
        mRecyclerViewTextFlow.setLayoutManager(new FlowLayoutManager());
        mRecyclerViewTextFlow.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4.0F)));
        // Passing touches to itemView.onTouchEvent lets taps on the chips trigger the row click
        // instead of being absorbed by the nested list.
        mRecyclerViewTextFlow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return itemView.onTouchEvent(event);
            }
        });

        // This vertical list is used only for the tiled option layout. It forwards touches to the
        // row like the flow list does.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4.0F)));
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return itemView.onTouchEvent(event);
            }
        });


        // Only the end of a drag is reported. Intermediate progress and resets are ignored. When
        // no option sits at the final position, an empty key is sent.
        mNumberSeekBar.setOnProgressChangeListener(new NumberTickSeekBar.onProgressChangeListener() {
            @Override
            public void onProgressChange(String progress) {

            }

            @Override
            public void onDragResetValue() {

            }

            @Override
            public void onDragEnd(String progress, SelectOptionValue seekOption) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onOptionProgressChange(getLayoutPosition(), seekOption != null ? seekOption.mKey : "");
                }
            }
        });

        // Focus is read when it changes. Gaining focus hands the EditText to the listener. Losing
        // focus asks the listener to commit the text, but only once a control has been bound.
        mEtOtherInfo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                int position = getLayoutPosition();
                if (hasFocus) {
                    if (mOnNormalOtherClickListener != null) {
                        mOnNormalOtherClickListener.onFocused(position, mEtOtherInfo);
                    }
                } else {
                    //失焦时保存内容
                    if (mOnNormalOtherClickListener != null && mControl != null) {
                        mOnNormalOtherClickListener.onTextChangeConfirm(position);
                    }
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        // The row layout that must contain every id the companion binder looks up.
        return R.layout.item_selected_department_v2;
    }

    @SuppressWarnings("unchecked")
    public void bind(final WorksheetTemplateControl customControl, boolean hasPermissionEdit, int recordType) {
        super.bind(customControl, false);
        // Touch forwarding is reinstalled on every bind because the tiled branch below removes it,
        // and a recycled holder would otherwise keep that removal.
        mRecyclerViewTextFlow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return itemView.onTouchEvent(event);
            }
        });
        // Listeners read mControl when an event fires, so from this point on they act on this
        // control.
        mControl = customControl;
        mTvControlName.setTextColor(customControl.mTitleColor);
        mHasPermissionEdit = hasPermissionEdit;
        mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
        int type = customControl.mType;
        if (customControl.mType == 30) {
            type = customControl.mSourceControlType;
        }
        // Only the tiled option layout below overrides this arrow visibility.
        mIcArrow.setVisibility(hasPermissionEdit ? View.VISIBLE : View.GONE);
        switch (type) {
            case 9:
            case 10:
            case 11:
                // Only record types 1 and 5 enable the tiled layout and are passed to the
                // selection helpers as the edit flag.
                boolean isTabletWorkSheetEdit = (recordType == 1
                        || recordType == 5);
                if (mControl.isOptionProgressShow()) {
                    mLlSeekBar.setVisibility(View.VISIBLE);
                    mRlOption.setVisibility(View.GONE);
                    mNumberSeekBar.setmCanEdit(mHasPermissionEdit);
                    // Both index lists are sorted ascending before progress is computed from them,
                    // so their order does not depend on the order of the options.
                    ArrayList<Integer> selectIndex = (ArrayList<Integer>) WorkSheetControlUtils.getOptionSelectIndexBinaryByCreate(customControl.mOptions, customControl, isTabletWorkSheetEdit);
                    ArrayList<Integer> selectAllIndex = (ArrayList<Integer>) WorkSheetControlUtils.getAllCanSelectOption(customControl.mOptions);
                    Collections.sort(selectIndex);
                    Collections.sort(selectAllIndex);
                    mNumberSeekBar.setMinProgress(0.0F);
                    // The bar runs from 0 to the number of selectable options minus one. For
                    // example, five options give 0 to 4. With no selectable options the maximum is
                    // left unchanged.
                    if (selectAllIndex.size() > 0) {
                        mNumberSeekBar.setMaxProgress(selectAllIndex.size() - 1);
                    }
                    if (selectIndex != null && selectIndex.size() > 0) {
                        float progress = WorkSheetControlUtils.getProgressByOptions(selectAllIndex, selectIndex);
                        mNumberSeekBar.setProgress(String.valueOf(progress));
                    } else {
                        // "-1" is passed when nothing is selected. It is below the minimum of 0.
                        mNumberSeekBar.setProgress("-1");
                    }
                    mNumberSeekBar.setControlTicksAndColor(mControl, true);
                    // The free-text "other" field is never shown in progress mode.
                    mEtOtherInfo.setVisibility(View.GONE);
                } else {
                    mLlSeekBar.setVisibility(View.GONE);
                    mRlOption.setVisibility(View.VISIBLE);

                    //平铺显示
                    if (customControl != null && isTabletWorkSheetEdit && WorkSheetControlUtils.isControlPingPu(customControl)) {
                        // In the tiled layout the lists stop forwarding touches, so the option
                        // list handles taps itself. The arrow is hidden even when the user has
                        // edit permission.
                        mRecyclerViewTextFlow.setOnTouchListener(null);
                        mRecyclerView.setOnTouchListener(null);
                        mIcArrow.setVisibility(View.GONE);
                    }

                    ArrayList<SelectOptionValue> selectIndex = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getOptionSelectIndexBinaryByCreate(customControl.mOptions, customControl, isTabletWorkSheetEdit);
                    Collections.sort(selectIndex);
                    // With no selection, the placeholder text view is shown with empty text so
                    // that its hint is visible.
                    if (selectIndex.isEmpty()) {
                        mEtControlValue.setText("");
                        mEtControlValue.setVisibility(View.VISIBLE);
                        mRecyclerViewTextFlow.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        mEtControlValue.setVisibility(View.GONE);
                        //平铺显示
                        if (customControl != null && isTabletWorkSheetEdit && WorkSheetControlUtils.isControlPingPu(customControl)) {
                            mRecyclerViewTextFlow.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                        // One adapter instance serves both lists, and only the visible list
                        // displays it. The adapter receives the layout position as it is at bind
                        // time.
                        mOptionAdapter = new WorkSheetOptionValueAdapter(selectIndex, customControl.mEnumDefault2 == 1, customControl, isTabletWorkSheetEdit, hasPermissionEdit,
                                mOnNormalOtherClickListener, getLayoutPosition());
                        mRecyclerViewTextFlow.setAdapter(mOptionAdapter);
                        mRecyclerView.setAdapter(mOptionAdapter);
                    }
                    // With edit permission, an other-row field gets no hint and every other
                    // control shows its own hint. Without permission the "not selected" text is
                    // shown.
                    if (mHasPermissionEdit) {
                        if (customControl.isOtherRowFiled()) {
                            mEtControlValue.setHint("");
                        } else {
                            mEtControlValue.setHint(customControl.mHint);
                        }
                    } else {
                        mEtControlValue.setHint(R.string.not_select);
                    }
                    // The free-text field appears only when the "other" option is selected. Its
                    // hint falls back to a default string when the control defines none, and it is
                    // editable only with permission.
                    boolean isSelectOther = WorkSheetControlUtils.isSelectOptionOther(customControl.mOptions, customControl);
                    mEtOtherInfo.setVisibility(isSelectOther ? View.VISIBLE : View.GONE);
                    String otherInfoHint = customControl.getOtherInfoHint();
                    mEtOtherInfo.setHint(TextUtils.isEmpty(otherInfoHint) ? ResUtil.getStringRes(R.string.option_other_info_hint_tips) : otherInfoHint);
                    mEtOtherInfo.setEnabled(mHasPermissionEdit);
                    // The old watcher is detached before setText below. Otherwise loading this
                    // control's text would fire the previous watcher and write that text into
                    // mControl, which already points to the new control.
                    mEtOtherInfo.removeTextChangedListener(mOtherInfoWatcher);
                    mOtherInfoWatcher = null;
                    if (isSelectOther) {
                        String otherInfo = WorkSheetControlUtils.getOptionOtherInfo(customControl);
                        mEtOtherInfo.setText(otherInfo);
                        // The previous watcher is removed before this one is added. mControl
                        // is read when the text changes, so the edit goes to whichever control is
                        // bound at that moment.
                        mOtherInfoWatcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                WorkSheetControlUtils.setOptionOtherInfo(s.toString(), mControl);
                            }
                        };
                        mEtOtherInfo.addTextChangedListener(mOtherInfoWatcher);
                    } else {
                        // Clearing the text cannot write anything back, because no watcher is
                        // attached at this point.
                        mEtOtherInfo.setText("");
                    }
                }
                break;
            case 27:
                // The department layout always uses the flow list. The vertical list, the seek bar
                // and the "other" field are hidden.
                mRecyclerView.setVisibility(View.GONE);
                mLlSeekBar.setVisibility(View.GONE);
                mRlOption.setVisibility(View.VISIBLE);
                mEtOtherInfo.setVisibility(View.GONE);
                try {
                    // An empty value or "[]" means nothing is selected. Any other value is parsed
                    // by Gson as a JSON list of SelectDepartment.
                    if (!TextUtils.isEmpty(customControl.value) && !"[]".equals(customControl.value)) {
                        java.lang.reflect.Type selectDepartmentType = new TypeToken<List<SelectDepartment>>() {
                        }.getType();
                        ArrayList<SelectDepartment> departmentList = (ArrayList<SelectDepartment>) new Gson().fromJson(customControl.value, selectDepartmentType);
                        // Only the first parsed entry is checked. If its name is empty, the whole
                        // row shows the "department deleted" text instead of the list.
                        if (TextUtils.isEmpty(departmentList.get(0).departmentName)) {
                            mEtControlValue.setText(R.string.department_deleted);
                            mEtControlValue.setVisibility(View.VISIBLE);
                            mRecyclerViewTextFlow.setVisibility(View.GONE);
                        } else {
                            mEtControlValue.setVisibility(View.GONE);
                            mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                            mDepartmentAdapter = new WorkSheetSelectedDepartmentAdapter(departmentList);
                            mRecyclerViewTextFlow.setAdapter(mDepartmentAdapter);
                        }
                    } else {
                        if (customControl.isOtherRowFiled()) {
                            mEtControlValue.setHint("");
                        } else {
                            mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_department : R.string.not_select);
                        }
                        mEtControlValue.setText("");
                        mEtControlValue.setVisibility(View.VISIBLE);
                        mRecyclerViewTextFlow.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // The hint is resolved to a String here because the conditional mixes an empty
                    // string with a resource; the other branch passes the id directly.
                    mEtControlValue.setHint(customControl.isOtherRowFiled() ? "" : mContext.getString(mHasPermissionEdit ? R.string.select_department : R.string.not_select));
                    mEtControlValue.setText("");
                    mEtControlValue.setVisibility(View.VISIBLE);
                    mRecyclerViewTextFlow.setVisibility(View.GONE);
                }
                break;
        }
        // The description icon is shown only when the control has description text.
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);
    }

    @SuppressWarnings("unchecked")
    public void bind(final TaskCustomControl customControl, boolean hasPermissionEdit) {
        mHasPermissionEdit = hasPermissionEdit;
        // The description icon is always hidden, and an empty control name clears the title left
        // from a previous binding.
        mIvDesc.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(customControl.controlName)) {
            mTvControlName.setText(customControl.controlName);
        } else {
            mTvControlName.setText("");
        }
        mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
        switch (customControl.type) {
            case 9:
            case 10:
            case 11:
                // Task options always use the flow list. The adapter gets no control, and both the
                // tiled flag and the edit flag are false.
                ArrayList<SelectOptionValue> selectIndexBinary = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getTaskOptionSelectIndexBinary(customControl.options, customControl);
                Collections.sort(selectIndexBinary);
                if (selectIndexBinary.isEmpty()) {
                    mEtControlValue.setVisibility(View.VISIBLE);
                    mRecyclerViewTextFlow.setVisibility(View.GONE);
                } else {
                    mEtControlValue.setVisibility(View.GONE);
                    mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                    mOptionAdapter = new WorkSheetOptionValueAdapter(selectIndexBinary, false, null, false, hasPermissionEdit,
                            mOnNormalOtherClickListener, getLayoutPosition());
                    mRecyclerViewTextFlow.setAdapter(mOptionAdapter);
                }
                // Unlike the template bind, no other-row case exists here. The task's own hint is
                // used whenever the user has edit permission.
                if (mHasPermissionEdit) {
                    mEtControlValue.setHint(customControl.hint);
                } else {
                    mEtControlValue.setHint(R.string.not_select);
                }
                break;
            case 27:
                try {
                    // Same department parsing as the template bind. An empty value or "[]" shows
                    // the placeholder, an unnamed first entry shows "department deleted", and any
                    // exception falls back to the placeholder.
                    if (!TextUtils.isEmpty(customControl.value) && !"[]".equals(customControl.value)) {
                        java.lang.reflect.Type selectDepartmentType = new TypeToken<List<SelectDepartment>>() {
                        }.getType();
                        ArrayList<SelectDepartment> departmentList = (ArrayList<SelectDepartment>) new Gson().fromJson(customControl.value, selectDepartmentType);
                        if (TextUtils.isEmpty(departmentList.get(0).departmentName)) {
                            mEtControlValue.setText(R.string.department_deleted);
                            mEtControlValue.setVisibility(View.VISIBLE);
                            mRecyclerViewTextFlow.setVisibility(View.GONE);
                        } else {
                            mEtControlValue.setVisibility(View.GONE);
                            mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                            mDepartmentAdapter = new WorkSheetSelectedDepartmentAdapter(departmentList);
                            mRecyclerViewTextFlow.setAdapter(mDepartmentAdapter);
                        }
                    } else {
                        mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_department : R.string.not_select);
                        mEtControlValue.setText("");
                        mEtControlValue.setVisibility(View.VISIBLE);
                        mRecyclerViewTextFlow.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_department : R.string.not_select);
                    mEtControlValue.setText("");
                    mEtControlValue.setVisibility(View.VISIBLE);
                    mRecyclerViewTextFlow.setVisibility(View.GONE);
                }
                break;
        }
    }

}
