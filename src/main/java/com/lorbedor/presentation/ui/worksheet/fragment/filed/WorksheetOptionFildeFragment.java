/*
 * Edits an option-type worksheet field: the user can add, rename, recolor, drag-reorder and delete
 * options, and choose which options are preselected as the field's default. Everything works on
 * mTemplateControl.mOptions, the list that the adapter and the drag callback are also built from.
 * setView creates the adapter, touch helpers and switch listeners, and initData then calls
 * mAdapter, so setView must run before it. Types 9 and 11 keep at most one selected option and
 * store its key in mDefault, while type 10 allows several and stores the sum of their integer
 * keys. Color picks come back over the event bus, which is registered in initInjector and released
 * in onDestroy. Removed options that were loaded from the template are kept aside and appended
 * again by getResultTemplate.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.filed.OptionFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectColorOption;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;
import com.lorbedor.presentation.util.view.recyclerview.SwipeToDeleteCallback;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorksheetOptionFildeFragment extends BaseFiledFragment {

    /**
     * These views are bound in onCreateView and nulled in onDestroyView, so they are only usable
     * between those two calls.
     */
    @BindView(R.id.tv_filed_text_value_title) TextView mTvFiledTextValueTitle;
    @BindView(R.id.rb_drop_down) DrawableBoundsRadioButton mRbDropDown;
    @BindView(R.id.rb_single_box) DrawableBoundsRadioButton mRbSingleBox;
    @BindView(R.id.radio_group) RadioGroup mRadioGroup;
    @BindView(R.id.ll_select_radio_drop_type) LinearLayout mLlSelectRadioDropType;
    @BindView(R.id.sb_user_color_checkbox) SwitchButton mSbUserColorCheckbox;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.tv_add_file) DrawableBoundsTextView mTvAddFile;
    @BindView(R.id.sb_input_must) SwitchButton mSbInputMust;
    @BindView(R.id.type_divider) View mTypeDivider;
    @BindView(R.id.ll_not_allow_same) LinearLayout mLlNotAllowSame;
    @BindView(R.id.rl_user_color) RelativeLayout mRlUserColor;
    @BindView(R.id.ll_normal_option) LinearLayout mLlNormalOption;
    @BindView(R.id.tv_option_list_tips) TextView mTvOptionListTips;
    @BindView(R.id.sb_user_can_add_option) SwitchButton mSbUserCanAddOption;
    @BindView(R.id.rl_user_can_add_option) RelativeLayout mRlUserCanAddOption;

    /**
     * Filled by Bundler.inject in initInjector; this object is edited in place and is the same one
     * returned by getResultTemplate.
     */
    @Arg WorksheetTemplateControl mTemplateControl;
    @Arg String mId;
    @Arg Class mClass;

    Unbinder unbinder;

    private OptionFiledAdapter mAdapter;
    private ItemTouchHelper mItemSortHelper;
    private ItemTouchHelper mSwipeDeleteHelper;

    /**
     * Index of the selected option for types 9 and 11, or -1 when none is selected; before it is
     * relied on, it is recomputed with findSelectedPosition.
     */
    private int mLastSelectPosition = -1;
    private int mLastDeleteItemPosition = -1;
    /**
     * Index of the option whose color picker was last opened; onEventSelectColorOption writes the
     * picked color back to this index.
     */
    private int mUpdatePosition;
    /**
     * Options loaded from the template that the user removed; they are flagged mIsDelete and
     * appended again in getResultTemplate so the result still contains them.
     */
    private ArrayList<TaskProjectOption> mDeletedOptions = new ArrayList<>();
    private int mStartLoopPos = 2;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_option;
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.option);
    }

    @Override
    public String getDefaultFiledValue() {
        // Type 9 shows an empty default value, while every other type shows the "please select"
        // prompt.
        if (mTemplateControl.mType == 9){
            return "";
        }
        return getString(R.string.please_select);
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    protected void initInjector() {
        // Registering here is required for onEventSelectColorOption to receive color picks;
        // onDestroy undoes the registration.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        super.setView();
        mLlNotAllowSame.setVisibility(View.GONE);
        // The adapter, the drag callback and the handlers below all index into this list, so it
        // must exist before any of them is created.
        if (mTemplateControl.mOptions == null) {
            mTemplateControl.mOptions = new ArrayList<>();
        }
        // Fills in missing option colors before the adapter first shows the list.
        handleEmptyColorOptions();
        // Type 10 hides the display-style radio group, since that control only switches between
        // types 9 and 11.
        if (mTemplateControl.mType == 10) {
            mLlSelectRadioDropType.setVisibility(View.GONE);
            mTypeDivider.setVisibility(View.GONE);
        }else{
            mLlSelectRadioDropType.setVisibility(View.VISIBLE);
            mTypeDivider.setVisibility(View.VISIBLE);
        }
        refreshIsOptionListViewShow();
        mLlValue.setVisibility(View.GONE);
        // The layout manager reports that it cannot scroll vertically, so the RecyclerView never
        // scrolls its rows itself.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mAdapter = new OptionFiledAdapter(mTemplateControl.mOptions, getContext(), mTemplateControl.mType);
        // Colors are shown only when mEnumDefault2 is 1, the same flag the color switch below
        // writes.
        mAdapter.setShowColor(mTemplateControl.mEnumDefault2 == 1);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new OptionFiledAdapter.ItemClickListener() {
            @Override
            public void checkClick(int position, OptionFiledAdapter.ViewHolder holder) {
                // Single-select path. Clicking a different row deselects the previous one and
                // selects the clicked one. Clicking the selected row toggles it off, so the result
                // can be no selection, with an empty preview and an empty mDefault.
                if (mTemplateControl.mType == 9 || mTemplateControl.mType == 11) {
                    mLastSelectPosition = findSelectedPosition();
                    if (mLastSelectPosition != position) {
                        //取消以前选中的（只有一个可以选中）
                        if (mLastSelectPosition > -1) {
                            mTemplateControl.mOptions.get(mLastSelectPosition).isSelected = false;
                            mAdapter.notifyItemChanged(mLastSelectPosition);
                        }
                        //选中当前的
                        mTemplateControl.mOptions.get(position).isSelected = true;
                        mAdapter.notifyItemChanged(position);
                        mLastSelectPosition = position;
                        mTvValuePreview.setText(mTemplateControl.mOptions.get(position).value);
                        // mDefault holds the option key, not the displayed value.
                        mTemplateControl.mDefault = mTemplateControl.mOptions.get(position).key;
                    } else {
                        mTemplateControl.mOptions.get(position).isSelected = !mTemplateControl.mOptions.get(position).isSelected;
                        mAdapter.notifyItemChanged(position);
                        mLastSelectPosition = position;
                        mTvValuePreview.setText(mTemplateControl.mOptions.get(position).isSelected ? mTemplateControl.mOptions.get(position).value : "");
                        mTemplateControl.mDefault = mTemplateControl.mOptions.get(position).isSelected ? mTemplateControl.mOptions.get(position).key : "";
                    }
                } else if (mTemplateControl.mType == 10) {
                    // Multi-select path: after the toggle, mDefault is rebuilt from all selected
                    // options as the sum of their integer keys. For example, with keys "1", "2"
                    // and "4", selecting the first and third gives "5", and selecting none gives
                    // 0, stored as "". A key that does not parse throws, which is caught and
                    // leaves mDefault unchanged, but the preview is still refreshed.
                    mTemplateControl.mOptions.get(position).isSelected = !mTemplateControl.mOptions.get(position).isSelected;
                    mAdapter.notifyItemChanged(position);
                    mLastSelectPosition = position;
                    int result = 0;
                    try {
                        for (TaskProjectOption item : mTemplateControl.mOptions) {
                            if (item.isSelected) {
                                result += Integer.parseInt(item.key);
                            }
                        }
                        mTemplateControl.mDefault = result != 0 ? String.valueOf(result) : "";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    refreshCheckValueAndShow();

                }
            }

            @Override
            public void textClick(int position, OptionFiledAdapter.ViewHolder holder) {
                showEditOptionValueDialog(position);
            }

            @Override
            public void deletedClick(int position, OptionFiledAdapter.ViewHolder holder) {
                // At least one option must remain. The holder's current layout position is used to
                // pick the row to remove.
                if (mTemplateControl.mOptions.size() > 1){
                    showUndoMsg(holder.getLayoutPosition());
                } else{
                    showMsg(R.string.keep_as_least_one_option);
                }
            }

            @Override
            public void changeColor(int position, OptionFiledAdapter.ViewHolder holder) {
                mUpdatePosition = position;
                // Opens the color picker for this option; the chosen color comes back through
                // onEventSelectColorOption, which uses mUpdatePosition.
                Bundler.selectWorkSheetOptionColorActivity(mTemplateControl.mOptions.get(position))
                        .enterAnimRes(R.anim.window_enter_from_bottom)
                        .exitAnimRes(R.anim.window_exit_to_bottom)
                        .start(getActivity());
            }
        });
        mAdapter.setItemLongClickListener(new BaseRecyclerViewAdapter.ItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position) {
                // mItemSortHelper is assigned later in setView, but that happens before any long
                // press can be delivered.
                mItemSortHelper.startDrag(viewHolder);
                try {
                    // Vibration is best-effort: any exception is caught so the drag still goes
                    // ahead.
                    Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(70);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        RxViewUtil.clicks(mTvAddFile).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                addNewOption();
            }
        });
        mItemSortHelper = new ItemTouchHelper(new DragToSortCallback<>(mAdapter, mTemplateControl.mOptions));
        mItemSortHelper.attachToRecyclerView(mRecyclerView);

        //左滑/右滑删除
        mSwipeDeleteHelper = new ItemTouchHelper(new SwipeToDeleteCallback(getContext()) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                showUndoMsg(viewHolder.getLayoutPosition());
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder){
                // Returning 0 movement flags turns swiping off when only one option is left.
                if (mTemplateControl.mOptions.size() > 1){
                    return super.getMovementFlags(recyclerView, viewHolder);
                } else{
                    showMsg(R.string.keep_as_least_one_option);
                    return 0;
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // This helper never reorders rows; reordering is left to mItemSortHelper.
                return false;
            }
        });
        mSwipeDeleteHelper.attachToRecyclerView(mRecyclerView);
        // The initial state is set before the listener is attached, so loading it does not write
        // back to the template.
        mSbUserColorCheckbox.setChecked(mTemplateControl.mEnumDefault2 == 1 ? true : false);
        mSbUserColorCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning colors on first fills in any missing option colors, so every row has a
                // color to show.
                if (isChecked){
                    handleEmptyColorOptions();
                }
                mTemplateControl.mEnumDefault2 = isChecked ? 1 : 0;
                mAdapter.setShowColor(mTemplateControl.mEnumDefault2 == 1);
            }
        });
        mSbUserCanAddOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The advance setting is created on demand; allowadd is stored as "1" or "0", and
                // refreshIsOptionListViewShow reads it back.
                if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
                    mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                }
                mTemplateControl.mWorkSheetRowAdvanceSetting.allowadd = isChecked ? "1" : "0";
            }
        });
    }

    /**
     * 根据是否有数据源切换选项列表与提示的显示
     */
    private void refreshIsOptionListViewShow() {
        // Type 10 hides the "user can add option" row.
        if (mTemplateControl.mType == 10) {
            mRlUserCanAddOption.setVisibility(View.GONE);
        } else{
            mRlUserCanAddOption.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(mTemplateControl.mDataSource)) {
            //option 列表
            mLlNormalOption.setVisibility(View.VISIBLE);
            mRlUserColor.setVisibility(View.VISIBLE);
            mTvOptionListTips.setVisibility(View.GONE);
        } else{
            //选项来自数据源
            mLlNormalOption.setVisibility(View.GONE);
            mRlUserColor.setVisibility(View.GONE);
            mTvOptionListTips.setVisibility(View.VISIBLE);
            //用户可添加选项
            boolean isShow = mTemplateControl.mWorkSheetRowAdvanceSetting != null
                    && !TextUtils.isEmpty(mTemplateControl.mWorkSheetRowAdvanceSetting.allowadd)
                    && "1".equals(mTemplateControl.mWorkSheetRowAdvanceSetting.allowadd);
            // This runs from setView before the switch listener is attached, so setting the state
            // here does not write allowadd.
            mSbUserCanAddOption.setChecked(isShow);
        }
    }

    /**
     * Applies the color chosen in the picker to the option at mUpdatePosition and redraws the
     * list; an out-of-range index is caught and logged.
     */
    @Subscribe
    public void onEventSelectColorOption(EventSelectColorOption event){
        try {
            mTemplateControl.mOptions.get(mUpdatePosition).color = event.mTaskProjectOption.color;
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the selected option values joined by commas, in list order. For example, selecting
     * "Red" and "Blue" gives "Red,Blue" once the trailing comma is cut; with no selection the
     * preview is "".
     */
    private void refreshCheckValueAndShow() {
        StringBuilder checkValue = new StringBuilder();
        if (mTemplateControl.mOptions != null) {
            for (TaskProjectOption option : mTemplateControl.mOptions) {
                if (option.isSelected) {
                    checkValue.append(option.value);
                    checkValue.append(",");
                }
            }
        }
        String value = checkValue.length() > 0 ? checkValue.substring(0, checkValue.length() - 1) : "";
        mTvValuePreview.setText(value);
    }

    /**
     * Gives each option that has no color a color: the first option gets the first palette entry,
     * and each later one gets getOptionColor of the previous option's color. Because the loop runs
     * in list order, a color filled in earlier in the same pass is used for the next option.
     */
    private void handleEmptyColorOptions() {
        if (mTemplateControl.mOptions != null) {
            for (TaskProjectOption option : mTemplateControl.mOptions) {
                int position = mTemplateControl.mOptions.indexOf(option);
                if (TextUtils.isEmpty(option.color)) {
                    if (position == 0) {
                        option.color = WorkSheetControlUtils.mOptionColors[0];
                    } else if (position > 0) {
                        option.color = WorkSheetControlUtils.getOptionColor(mTemplateControl.mOptions.get(position - 1).color);
                    }
                }
            }
        }
    }


    /**
     * Names the new option from its 1-based number, so with three existing options it gets number
     * 4. Its color follows the last option's color, or getOptionColor("") when the list is empty.
     * isNew means that deleting it later does not add it to mDeletedOptions.
     */
    private void addNewOption() {
        int size = mTemplateControl.mOptions.size();
        TaskProjectOption option = new TaskProjectOption(getString(R.string.option_x, String.valueOf(size + 1)));
        option.isNew = true;
        option.color = WorkSheetControlUtils.getOptionColor(size > 0 ? mTemplateControl.mOptions.get(size - 1).color : "");
        mTemplateControl.mOptions.add(option);
        int lastIndex = mTemplateControl.mOptions.size();
        mAdapter.notifyItemInserted(lastIndex - 1);
        //新添加第一个自动选中并更新状态
        if (mTemplateControl.mType == 9 && lastIndex == 1) {
            setFirstToSelect();
        }
    }

    /**
     * Removes the row at once. Options loaded from the template are flagged mIsDelete and kept for
     * the result, while options added in this session are just dropped.
     */
    private void showUndoMsg(int deletedItemPosition) {
        TaskProjectOption deletedItem = mTemplateControl.mOptions.get(deletedItemPosition);
        if (!deletedItem.isNew) {
            deletedItem.mIsDelete = true;
            mDeletedOptions.add(deletedItem);
        }
        mLastDeleteItemPosition = deletedItemPosition;
        mTemplateControl.mOptions.remove(mLastDeleteItemPosition);
        mAdapter.notifyItemRemoved(mLastDeleteItemPosition);
        if (mTemplateControl.mType == 9 || mTemplateControl.mType == 11) {
            // If the selected row was deleted, selection moves to the first option.
            // mLastSelectPosition is recomputed from the remaining rows.
            mLastSelectPosition = findSelectedPosition();
            // The default changes only when the removed option was the selected one. For example,
            // deleting the selected third row of four selects row 0 and sets mDefault to row 0's
            // key.
            if (deletedItem.isSelected && !mTemplateControl.mOptions.isEmpty()) {
                setFirstToSelect();
                mTvValuePreview.setText(mTemplateControl.mOptions.get(0).value);
                mTemplateControl.mDefault = mTemplateControl.mOptions.get(0).key;
            }
        }
    }

    /**
     * Marks the first option selected without clearing other selections, mDefault or the preview;
     * callers check that the list is not empty and handle those parts themselves.
     */
    private void setFirstToSelect() {
        mLastSelectPosition = 0;
        mTemplateControl.mOptions.get(mLastSelectPosition).isSelected = true;
        mAdapter.notifyItemChanged(mLastSelectPosition);
    }

    /**
     * Scans the data for the first selected option, or returns -1 when none is selected; the
     * selection flags in the data are the source of truth over mLastSelectPosition.
     */
    private int findSelectedPosition() {
        for (int i = 0; i < mTemplateControl.mOptions.size(); i++) {
            if (mTemplateControl.mOptions.get(i).isSelected) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void initData() {
        super.initData();
        if (mTemplateControl.mOptions != null) {
            // Clearing first keeps repeated initData calls from collecting the same deleted
            // options twice.
            mDeletedOptions.clear();
            for (TaskProjectOption taskProjectOption : mTemplateControl.mOptions) {
                if (taskProjectOption.mIsDelete) {
                    mDeletedOptions.add(taskProjectOption);
                }
            }
            // Removing through the iterator avoids the ConcurrentModificationException that
            // removing inside a for-each loop would throw.
            for (Iterator<TaskProjectOption> iterator = mTemplateControl.mOptions.iterator(); iterator.hasNext(); ) {
                TaskProjectOption option = iterator.next();
                if (option.mIsDelete) {
                    iterator.remove();
                }
            }
            if (mTemplateControl.mType == 9 || mTemplateControl.mType == 11) {
                // For single-select, a non-empty mDefault decides the selection: the first option
                // whose key matches is selected, and if no key matches, nothing is selected.
                // Without a default, the first option already flagged isSelected is used.
                if (!TextUtils.isEmpty(mTemplateControl.mDefault)) {
                    for (TaskProjectOption option : mTemplateControl.mOptions) {
                        if (TextUtils.equals(option.key, mTemplateControl.mDefault)) {
                            option.isSelected = true;
                            mLastSelectPosition = mTemplateControl.mOptions.indexOf(option);
                            mAdapter.notifyItemChanged(mLastSelectPosition);
                            mTvValuePreview.setText(option.value);
                            break;
                        }
                    }
                } else {
                    for (TaskProjectOption option : mTemplateControl.mOptions) {
                        if (option.isSelected) {
                            mLastSelectPosition = mTemplateControl.mOptions.indexOf(option);
                            mAdapter.notifyItemChanged(mLastSelectPosition);
                            mTvValuePreview.setText(option.value);
                            break;
                        }
                    }
                }
            } else {
                if (!TextUtils.isEmpty(mTemplateControl.mDefault)) {
                    // Multi-select: mDefault is decoded into a list of keys, and every option
                    // whose key appears in that list is marked selected before the preview is
                    // rebuilt.
                    List<String> results = mTemplateControl.getOptionSelectIndexBinary(mTemplateControl.mDefault);
                    for (TaskProjectOption option : mTemplateControl.mOptions) {
                        for (String result : results) {
                            if (option.key.equals(result)) {
                                option.isSelected = true;
                            }
                        }
                    }
                }
                refreshCheckValueAndShow();
            }
        }
        // The radio button is checked before the listener is attached, so restoring it does not
        // change mType.
        if (mTemplateControl.mType == 9) {
            mRbSingleBox.setChecked(true);
        } else if (mTemplateControl.mType == 11) {
            mRbDropDown.setChecked(true);
        }
        // Switching display style only changes mType between 9 and 11. If nothing is selected, the
        // first option is selected; the bounds check guards against an index beyond the current
        // list.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_single_box) {
                    mTemplateControl.mType = 9;
                    if (mLastSelectPosition == -1) {
                        if (!mTemplateControl.mOptions.isEmpty()) setFirstToSelect();
                    }
                    if (mLastSelectPosition > -1 && mLastSelectPosition < mTemplateControl.mOptions.size()) {
                        mTvFiledTextValue.setText(mTemplateControl.mOptions.get(mLastSelectPosition).value);
                    }
                    mTvValuePreview.setCompoundDrawables(null, null, null, null);
                } else {
                    mTemplateControl.mType = 11;
                    if (mLastSelectPosition == -1) {
                        if (!mTemplateControl.mOptions.isEmpty()) setFirstToSelect();
                    }
                    if (mLastSelectPosition > -1 && mLastSelectPosition < mTemplateControl.mOptions.size()) {
                        mTvFiledTextValue.setText(mTemplateControl.mOptions.get(mLastSelectPosition).value);
                    }
                    mTvValuePreview.setCompoundDrawables(null, null, null, null);
                }
            }
        });
    }

    /**
     * The dialog opens with the option's current value. Blank input is rejected with a message and
     * leaves the value unchanged.
     */
    private void showEditOptionValueDialog(final int position) {
        new DialogBuilder(getContext()).title(R.string.edit_option_value)
                .input(null,
                        mTemplateControl.mOptions.get(position).value, false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                if (StringUtil.isBlank(input.toString())) {
                                    showMsg(R.string.content_cant_be_empty);
                                } else {
                                    mTemplateControl.mOptions.get(position).value = input.toString();
                                    mAdapter.notifyItemChanged(position);
                                }
                            }
                        })
                .show();
    }

    @Override
    public WorksheetTemplateControl getResultTemplate() {
        // Removed options that were loaded from the template are appended after the visible ones,
        // so the returned list contains both.
        if (!mDeletedOptions.isEmpty()) {
            mTemplateControl.mOptions.addAll(mDeletedOptions);
        }
        // Each option's index is set to its position in the list. For example, with three
        // remaining options and one deleted, the indexes are 0 to 2 and the deleted option gets 3.
        for (TaskProjectOption option : mTemplateControl.mOptions) {
            option.index = mTemplateControl.mOptions.indexOf(option);
        }
        return mTemplateControl;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the view; the unbinder is kept so
        // onDestroyView can clear the fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the InnerUnbinder chain, which nulls both the base and the option view fields.
        unbinder.unbind();
    }

}
