/*
 * Shows one custom worksheet filter condition as a RecyclerView row and forwards the user's taps
 * to listeners. The constructor inflates the row and binds its views. It also wires click handlers
 * that pass whichever WorkSheetFilterItem is currently bound, so bind must run before any tap.
 * bind finds the item's control, either a built-in system field or the matching entry in the
 * shared control list. From that control it derives a rule type and shows the value editor that
 * fits: a flow of text tags, a number box, or a date panel. The include-today switch writes
 * straight back into the bound item's values list.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCustomFilterItemsAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetFilterTextTabAdapter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorkSheetCustomFilterItemsViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_filter_rule)
    TextView mTvFilterRule;

    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.recycler_view_text_flow)
    RecyclerView mRecyclerViewTextFlow;
    @BindView(R.id.rl_text_flow_layout)
    RelativeLayout mRlTextFlowLayout;
    @BindView(R.id.tv_number_value)
    TextView mTvNumberValue;
    @BindView(R.id.ll_number_layout)
    LinearLayout mLlNumberLayout;
    @BindView(R.id.tv_one_line)
    TextView mTvOneLine;
    @BindView(R.id.tv_before_after_type)
    TextView mTvBeforeAfterType;
    @BindView(R.id.tv_before_after_value)
    TextView mTvBeforeAfterValue;
    @BindView(R.id.ll_befroe_after_layout)
    LinearLayout mLlBefroeAfterLayout;
    @BindView(R.id.ll_date_layout)
    LinearLayout mLlDateLayout;
    @BindView(R.id.ll_one_line)
    LinearLayout mLlOneLine;
    @BindView(R.id.ll_filter_rule)
    LinearLayout mLlFilterRule;
    @BindView(R.id.ll_before_after_type)
    LinearLayout mLlBeforeAfterType;
    @BindView(R.id.ll_before_after_value)
    LinearLayout mLlBeforeAfterValue;
    @BindView(R.id.sb_include_today)
    SwitchButton mSbIncludeToday;
    @BindView(R.id.rl_include_today)
    RelativeLayout mRlIncludeToday;

    /**
     * Passed to every WorkSheetFilterTextTabAdapter that bind creates, so edits to tags in the
     * flow list all reach this one listener.
     */
    private WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener mOnFilterValuesActionListener;
    private Context mContext;
    /**
     * Shared list that bind searches by controlId. When it is null, every id that is not a system
     * field shows as unnamed.
     */
    private final ArrayList<WorksheetTemplateControl> mControls;
    private final boolean mCanEdit;

    public WorkSheetCustomFilterItemsViewHolder(ViewGroup parent, ArrayList<WorksheetTemplateControl> controls,
                                                final WorkSheetCustomFilterItemsAdapter.OnFilterActionClickListener onFilterActionClickListener,
                                                WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener onFilterValuesActionListener,
                                                boolean canEdit) {
        // attachToRoot is false because the RecyclerView adds the row itself. Passing parent still
        // lets the layout's own LayoutParams take effect.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_work_sheet_filter_rule, parent, false));
        mOnFilterValuesActionListener = onFilterValuesActionListener;
        mContext = parent.getContext();
        // Must run before the listeners below are attached, because they are set on the bound view
        // fields, which are null until this call.
        ButterKnife.bind(this, itemView);
        this.mControls = controls;
        this.mCanEdit = canEdit;

        // Each click handler reads mWorkSheetFilterItem when the tap happens, not when the handler
        // is wired. After recycling, a tap therefore reports the item from the latest bind. A null
        // listener makes the tap do nothing.
        RxViewUtil.clicks(mLlFilterRule).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterActionClickListener != null) {
                    onFilterActionClickListener.onFilterRulelClick(mWorkSheetFilterItem);
                }
            }
        });
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterActionClickListener != null) {
                    onFilterActionClickListener.onFilterItemDelete(mWorkSheetFilterItem);
                }
            }
        });
        // The number box, the one-line date box and the before/after type row all call
        // onValueLayoutClick with only the item. The handler gets no sign of which box was tapped.
        RxViewUtil.clicks(mLlNumberLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterActionClickListener != null) {
                    onFilterActionClickListener.onValueLayoutClick(mWorkSheetFilterItem);
                }
            }
        });
        // The before/after value box is the one view routed to onDateBeforeValueLayoutClick.
        RxViewUtil.clicks(mLlBeforeAfterValue).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterActionClickListener != null) {
                    onFilterActionClickListener.onDateBeforeValueLayoutClick(mWorkSheetFilterItem);
                }
            }
        });
        RxViewUtil.clicks(mLlOneLine).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterActionClickListener != null) {
                    onFilterActionClickListener.onValueLayoutClick(mWorkSheetFilterItem);
                }
            }
        });
        RxViewUtil.clicks(mLlBeforeAfterType).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterActionClickListener != null) {
                    onFilterActionClickListener.onValueLayoutClick(mWorkSheetFilterItem);
                }
            }
        });

        // The switch edits the bound item directly. Turning it on replaces values with the single
        // entry "today", creating the list if needed. Turning it off empties an existing list and
        // leaves a null list null. Because bind calls setChecked, binding may also fire this
        // listener and rewrite values.
        mSbIncludeToday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (mWorkSheetFilterItem.values == null) {
                        mWorkSheetFilterItem.values = new ArrayList<>();
                    }
                    mWorkSheetFilterItem.values.clear();
                    mWorkSheetFilterItem.values.add("today");
                } else if (mWorkSheetFilterItem.values != null) {
                    mWorkSheetFilterItem.values.clear();
                }
            }
        });

        // Delete visibility is set once from canEdit and is not touched in bind, so it applies to
        // every item this holder later shows.
        mIvDelete.setVisibility(canEdit ? View.VISIBLE : View.GONE);
    }

    private WorkSheetFilterItem mWorkSheetFilterItem;
    /**
     * One decoration instance per holder, 4dp converted to pixels, so bind can remove and re-add
     * the same object on each rebind.
     */
    SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(DisplayUtil.dp2Px(4.0f));
    /**
     * Replaced by a new adapter on each bind that shows tags.
     */
    private WorkSheetFilterTextTabAdapter mAdapter;

    /**
     * Resolves the control for the item, sets the name and rule text, then shows the editor
     * matching the rule type. If no control is found, the rule text is cleared and the value views
     * are hidden.
     */
    public void bind(WorkSheetFilterItem workSheetFilterItem) {
        this.mWorkSheetFilterItem = workSheetFilterItem;
        WorksheetTemplateControl control = null;
        // System fields are matched by fixed id strings. Each gets a fresh control whose only set
        // field is mType, so the rule-type lookup below works without a control list entry. Owner
        // and founder share one mType, and the two time fields share another.
        if ("ownerid".equals(workSheetFilterItem.controlId)) {
            mTvName.setText(R.string.owner);
            control = new WorksheetTemplateControl();
            control.mType = 26;
        } else if ("ctime".equals(workSheetFilterItem.controlId)) {
            mTvName.setText(R.string.create_time);
            control = new WorksheetTemplateControl();
            control.mType = 16;
        } else if ("caid".equals(workSheetFilterItem.controlId)) {
            mTvName.setText(R.string.founder);
            control = new WorksheetTemplateControl();
            control.mType = 26;
        } else if ("utime".equals(workSheetFilterItem.controlId)) {
            mTvName.setText(R.string.last_update_time);
            control = new WorksheetTemplateControl();
            control.mType = 16;
        } else {
            if (this.mControls != null) {
                mTvName.setText(R.string.unnamed);
                // The loop does not stop at the first match, so if ids repeat, the last matching
                // control supplies both the name and the rule. A blank control name falls back to
                // unnamed. With no match, the name stays unnamed and control stays null.
                for (WorksheetTemplateControl c : mControls) {
                    if (c.mControlId.equals(workSheetFilterItem.controlId)) {
                        mTvName.setText(TextUtils.isEmpty(c.mControlName) ? ResUtil.getStringRes(R.string.unnamed) : c.mControlName);
                        control = c;
                    }
                }
            } else {
                // Without a control list, the name falls back to unnamed, as it does when no id
                // matches.
                mTvName.setText(R.string.unnamed);
            }
        }

        if (control != null) {
            int filterRuleTypeByType = control.getFilterRuleTypeByType();
            // Filter types 24 and 25 keep the control's rule type unchanged, while for every other
            // filter type a rule type of 6 is treated as 1. Example: rule type 6 with filterType 2
            // gives ruleType 1, but with filterType 24 it stays 6. Both end in the same tag-flow
            // setup below, and the value also feeds the rule text.
            int ruleType = workSheetFilterItem.filterType == 24 || workSheetFilterItem.filterType == 25 ? filterRuleTypeByType : (filterRuleTypeByType == 6 ? 1 : filterRuleTypeByType);
            mTvFilterRule.setText(WorkSheetCustomFilterUtil.getTextByFilterType(workSheetFilterItem.filterType, control, ruleType, mContext));
            // Reset to visible on each bind because case 3 may hide it, and a recycled holder
            // would otherwise keep it hidden.
            mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
            // Each case sets the visibility of all three value containers, because a recycled row
            // still carries the layout of the item it showed before.
            switch (ruleType) {
                case 1:
                    // Filter types 7 and 8 show no value editor here, and the same holds in the
                    // number, date and 6/7 cases.
                    if (workSheetFilterItem.filterType == 8 || workSheetFilterItem.filterType == 7) {
                        mRlTextFlowLayout.setVisibility(View.GONE);
                    } else {
                        mRlTextFlowLayout.setVisibility(View.VISIBLE);
                    }

                    mLlNumberLayout.setVisibility(View.GONE);
                    mLlDateLayout.setVisibility(View.GONE);
                    mRecyclerViewTextFlow.setLayoutManager(new FlowLayoutManager());
                    mAdapter = new WorkSheetFilterTextTabAdapter(workSheetFilterItem, control, mOnFilterValuesActionListener, mWorkSheetFilterItem);
                    // Removing the decoration first keeps a single copy of it. Adding it again on
                    // every rebind would stack the 4dp spacing. Removing a decoration that is not
                    // attached does nothing.
                    mRecyclerViewTextFlow.removeItemDecoration(spaceItemDecoration);
                    mRecyclerViewTextFlow.addItemDecoration(spaceItemDecoration);
                    mRecyclerViewTextFlow.setAdapter(mAdapter);
                    break;
                case 2:
                    mRlTextFlowLayout.setVisibility(View.GONE);

                    if (workSheetFilterItem.filterType == 8 || workSheetFilterItem.filterType == 7) {
                        mLlNumberLayout.setVisibility(View.GONE);
                    } else {
                        mLlNumberLayout.setVisibility(View.VISIBLE);
                    }

                    mLlDateLayout.setVisibility(View.GONE);
                    // Filter types 11 and 12 show a "min ~ max" range, while any other number
                    // filter shows the single value text as is. The range appears only when both
                    // ends are set; otherwise the box is cleared.
                    if (workSheetFilterItem.filterType == 11 || workSheetFilterItem.filterType == 12) {
                        if (!TextUtils.isEmpty(workSheetFilterItem.minValue) && !TextUtils.isEmpty(workSheetFilterItem.maxValue)) {
                            // A bound that is not numeric makes parseDouble throw
                            // NumberFormatException out of bind.
                            double minValue = Double.parseDouble(workSheetFilterItem.minValue);
                            double maxValue = Double.parseDouble(workSheetFilterItem.maxValue);
                            // Out-of-order bounds are swapped in the item itself, so the change
                            // outlasts the display. Example: min "10" and max "2" become "2.0" and
                            // "10.0", then lose the trailing .0 and show "2 ~ 10". Bounds already
                            // in order keep their original text.
                            if (minValue > maxValue) {
                                workSheetFilterItem.minValue = maxValue + "";
                                workSheetFilterItem.maxValue = minValue + "";
                            }

                            //去掉末尾多余的 .0
                            if (workSheetFilterItem.minValue.endsWith(".0")) {
                                workSheetFilterItem.minValue = workSheetFilterItem.minValue.replace(".0", "");
                            }
                            if (workSheetFilterItem.maxValue.endsWith(".0")) {
                                workSheetFilterItem.maxValue = workSheetFilterItem.maxValue.replace(".0", "");
                            }
                            mTvNumberValue.setText(workSheetFilterItem.minValue + " ~ " + workSheetFilterItem.maxValue);
                        } else {
                            mTvNumberValue.setText("");
                        }
                    } else {
                        mTvNumberValue.setText(workSheetFilterItem.value);
                    }
                    break;

                case 3:
                    mRlTextFlowLayout.setVisibility(View.VISIBLE);
                    mLlNumberLayout.setVisibility(View.GONE);
                    mLlDateLayout.setVisibility(View.GONE);
                    if (workSheetFilterItem.filterType == 2
                            || workSheetFilterItem.filterType == 6
                            || workSheetFilterItem.filterType == 26
                            || workSheetFilterItem.filterType == 27
                            || workSheetFilterItem.filterType == 28) {
                        // For rule type 3, only filter types 2, 6, 26, 27 and 28 show tags. For
                        // the rest, the tag list is hidden while its container stays visible.
                        mRecyclerViewTextFlow.setLayoutManager(new FlowLayoutManager());
                        mRecyclerViewTextFlow.removeItemDecoration(spaceItemDecoration);
                        mRecyclerViewTextFlow.addItemDecoration(spaceItemDecoration);
                        mAdapter = new WorkSheetFilterTextTabAdapter(workSheetFilterItem, control, mOnFilterValuesActionListener, mWorkSheetFilterItem);
                        mRecyclerViewTextFlow.setAdapter(mAdapter);
                        mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                    } else {
                        mRecyclerViewTextFlow.setVisibility(View.GONE);
                    }
                    break;
                // Rule type 4 hides every value editor, including the date layout.
                case 4:
                    mRlTextFlowLayout.setVisibility(View.GONE);
                    mLlNumberLayout.setVisibility(View.GONE);
                    mLlDateLayout.setVisibility(View.GONE);
                    break;
                case 5://日期
                    mRlTextFlowLayout.setVisibility(View.GONE);
                    mLlNumberLayout.setVisibility(View.GONE);
                    mLlDateLayout.setVisibility(View.VISIBLE);

                    // Inside the date panel, the code shows one of three forms: nothing, a single
                    // line, or the before/after row together with the include-today switch.
                    if (workSheetFilterItem.filterType == 8 || workSheetFilterItem.filterType == 7) {
                        mLlBefroeAfterLayout.setVisibility(View.GONE);
                        mRlIncludeToday.setVisibility(View.GONE);
                        mLlOneLine.setVisibility(View.GONE);
                    } else if (workSheetFilterItem.filterType == 11 || workSheetFilterItem.filterType == 12
                            || workSheetFilterItem.filterType == 31 || workSheetFilterItem.filterType == 32) {
                        mLlBefroeAfterLayout.setVisibility(View.GONE);
                        mRlIncludeToday.setVisibility(View.GONE);
                        mLlOneLine.setVisibility(View.VISIBLE);
                        // Filter types 11, 12, 31 and 32 show a "min ~ max" date range on one
                        // line, but only when both ends are set. Unlike the number case, these
                        // bounds are not parsed or reordered.
                        if (!TextUtils.isEmpty(workSheetFilterItem.minValue) && !TextUtils.isEmpty(workSheetFilterItem.maxValue)) {
                            mTvOneLine.setText(workSheetFilterItem.minValue + " ~ " + workSheetFilterItem.maxValue);
                        } else {
                            mTvOneLine.setText("");
                        }
                    } else {
                        // dateRange 10 or 11 uses the before/after form, which shows a count with
                        // its unit, a range label and the include-today switch.
                        if (workSheetFilterItem.dateRange == 10 ||
                                workSheetFilterItem.dateRange == 11) {
                            mLlBefroeAfterLayout.setVisibility(View.VISIBLE);
                            mRlIncludeToday.setVisibility(View.VISIBLE);
                            mLlOneLine.setVisibility(View.GONE);
                            String dateRangeTypeString = getStringByDateRangeType(workSheetFilterItem.dateRangeType);
                            // The value is shown with its unit appended. Example: value "3" with
                            // dateRangeType 1 shows 3 followed by the day string, and an unknown
                            // unit code adds nothing.
                            mTvBeforeAfterValue.setText(workSheetFilterItem.value + dateRangeTypeString);
                            mTvBeforeAfterType.setText(WorkSheetCustomFilterUtil.getRangeTypeFilterStr(workSheetFilterItem.dateRange));

                            // The switch is on only when some entry in values equals "today". A
                            // null or empty list turns it off.
                            if (workSheetFilterItem.values != null && workSheetFilterItem.values.size() > 0) {
                                boolean isChecked = false;
                                for (String value : workSheetFilterItem.values) {
                                    if (value.equals("today")) {
                                        isChecked = true;
                                        break;
                                    }
                                }
                                mSbIncludeToday.setChecked(isChecked);
                            } else {
                                mSbIncludeToday.setChecked(false);
                            }
                        } else {
                            mLlBefroeAfterLayout.setVisibility(View.GONE);
                            mRlIncludeToday.setVisibility(View.GONE);
                            mLlOneLine.setVisibility(View.VISIBLE);
                            // dateRange 18 and 0 show the item's own value text, and any other
                            // range shows its label from getRangeTypeFilterStr.
                            if (workSheetFilterItem.dateRange == 18 || workSheetFilterItem.dateRange == 0) {
                                // An empty value clears the previous text.
                                if (!TextUtils.isEmpty(workSheetFilterItem.value)) {
                                    mTvOneLine.setText(workSheetFilterItem.value);
                                } else {
                                    mTvOneLine.setText("");
                                }
                            } else {
                                mTvOneLine.setText(WorkSheetCustomFilterUtil.getRangeTypeFilterStr(workSheetFilterItem.dateRange));
                            }
                        }
                    }

                    break;
                // Rule types 6 and 7 use the same tag-flow setup as case 1.
                case 6:
                case 7:
                    if (workSheetFilterItem.filterType == 8 || workSheetFilterItem.filterType == 7) {
                        mRlTextFlowLayout.setVisibility(View.GONE);
                    } else {
                        mRlTextFlowLayout.setVisibility(View.VISIBLE);
                    }
                    mLlNumberLayout.setVisibility(View.GONE);
                    mLlDateLayout.setVisibility(View.GONE);
                    mRecyclerViewTextFlow.setLayoutManager(new FlowLayoutManager());
                    mAdapter = new WorkSheetFilterTextTabAdapter(workSheetFilterItem, control, mOnFilterValuesActionListener, mWorkSheetFilterItem);
                    mRecyclerViewTextFlow.removeItemDecoration(spaceItemDecoration);
                    mRecyclerViewTextFlow.addItemDecoration(spaceItemDecoration);
                    mRecyclerViewTextFlow.setAdapter(mAdapter);
                    break;
                // Like rule type 4, this hides the date layout as well.
                default:
                    mRlTextFlowLayout.setVisibility(View.GONE);
                    mLlNumberLayout.setVisibility(View.GONE);
                    mLlDateLayout.setVisibility(View.GONE);
                    break;
            }
        } else {
            mTvFilterRule.setText("");
            mRlTextFlowLayout.setVisibility(View.GONE);
            mLlNumberLayout.setVisibility(View.GONE);
            mLlDateLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Maps the unit codes 1 to 5 onto the day, week, month, quarter and year strings. Any other
     * code gives an empty string, so the count in the before/after row then shows without a unit.
     */
    private String getStringByDateRangeType(int dateRangeType) {
        String result = "";
        switch (dateRangeType) {
            case 1:
                result = ResUtil.getStringRes(R.string.day);
                break;
            case 2:
                result = ResUtil.getStringRes(R.string.week);
                break;
            case 3:
                result = ResUtil.getStringRes(R.string.month);
                break;
            case 4:
                result = ResUtil.getStringRes(R.string.quarter);
                break;
            case 5:
                result = ResUtil.getStringRes(R.string.year);
                break;
        }
        return result;
    }
}
