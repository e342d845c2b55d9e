/*
 * Shows a worksheet control's options as a list inside a Material dialog. The user picks one
 * option, or several when the control is a checkbox type, and the selected keys are reported to a
 * listener as a JSON array. The constructor builds the buttons, binds views with ButterKnife, sets
 * each option's selection from the control's saved keys, and wires the adapter's click handler.
 * The list holds the same option objects as mControl.mOptions, so toggling an option also changes
 * the control's options. Confirm checks the selected count against the control's range and shows
 * an error message if the count fails.
 */
package com.lorbedor.presentation.ui.worksheet.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectRowRadioOptionAdapter;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

public class SelectOptionDialog extends MaterialDialog {

    private final WorksheetTemplateControl mControl;
    private final SelectRowRadioOptionAdapter mAdapter;

    /**
     * Receives the row position given to the constructor: with the JSON key list on confirm, or
     * alone when the clear button is pressed.
     */
    public interface OptionSelectListener{
        void onOptionClick(int position,String selectJson);
        void onNeutralClick(int position);
    }

    /**
     * position is not used for selection; it is only passed back to the listener so the caller
     * knows which row to update.
     */
    public SelectOptionDialog(Context context, WorksheetTemplateControl control, final int position) {
        super(new DialogBuilder(context)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .cancelable(true)
                .title(control.mControlName)
                .customView(LayoutInflater.from(context).inflate(R.layout.dialog_select_worksheet_option_color, null),true)
                .neutralText(R.string.clear).onNeutral(new SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }

                }));
        mDataList = new ArrayList<>();
        mControl = control;
        // With autoDismiss off, pressing a button does not close the dialog by itself, so each
        // callback calls dismiss() explicitly. The clear and confirm buttons close the dialog only
        // when a listener is set; without one they leave it open.
        getBuilder()
                .autoDismiss(false)
                .onNeutral(new SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if(mOptionSelectListener != null){
                            mOptionSelectListener.onNeutralClick(position);
                            dialog.dismiss();
                        }

                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                }).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // The count of selected options is checked against the control's range before the
                // result is delivered. If the check fails, the dialog stays open and shows the
                // error instead.
                if(WorkSheetControlUtils.checkCheckBoxRange(mControl,getSelectedSize())){
                    if(mOptionSelectListener != null){
                        mOptionSelectListener.onOptionClick(position,getSelectedString());
                        dialog.dismiss();
                    }
                }else{
                    showRangeError();
                }

            }
        });
        // Binding must happen after the custom view is in place and before the range views are
        // touched on the following lines; otherwise those fields are still null.
        ButterKnife.bind(this, getCustomView());
        // The range views are shown only for controls that need a range check. The hint keeps the
        // layout's own text when the generated hint is empty.
        if(control.needCheckRange()){
            mRlRange.setVisibility(View.VISIBLE);
            mTvRangeHint.setVisibility(View.VISIBLE);
            mTvRangError.setVisibility(View.GONE);
            String rangeText = WorkSheetControlUtils.getCheckBoxRangeHint(control);
            if(!TextUtils.isEmpty(rangeText)){
                mTvRangeHint.setText(rangeText);
            }
        }
        ArrayList<String> selIndex = (ArrayList<String>) mControl.getOptionSelectIndexBinary();
        // Each option is marked selected only if its key is in the saved list. For example, with
        // saved keys ["b"] and options a, b, c, only b is selected. A null or empty list clears
        // every option.
        for (int i=0; i< mControl.mOptions.size(); i++){
            String key  = mControl.mOptions.get(i).key;
            if(selIndex != null && !selIndex.isEmpty()){
                if(selIndex.contains(key)){
                    mControl.mOptions.get(i).isSelected = true;
                }else {
                    mControl.mOptions.get(i).isSelected = false;
                }
            }else {
                mControl.mOptions.get(i).isSelected = false;
            }
            mDataList.add(mControl.mOptions.get(i));

        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        int dp8 = DisplayUtil.dp2Px (8);
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(dp8, 1));
        // The mEnumDefault2 == 1 flag and the checkbox flag are passed to the adapter, which draws
        // the rows.
        mAdapter = new SelectRowRadioOptionAdapter(mDataList,mControl.mEnumDefault2 == 1,isCheckBoxControl(),mControl);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position0) {
                // In multi-select mode a click just flips that option; the range is enforced only
                // when confirm is pressed.
                if(isCheckBoxControl()){
                    mDataList.get(position0).isSelected = !mDataList.get(position0).isSelected;
                    mAdapter.notifyDataSetChanged();
                }else{
                    // In single-select mode, if several options are already selected (for example
                    // from saved data), all are cleared first. For example, with a and c selected,
                    // a click on a clears both, then the toggle below selects a.
                    if(getSelectedSize() > 1){
                        for (TaskProjectOption option : mDataList) {
                            option.isSelected = false;
                        }
                    }else{
                        // Otherwise every other option is cleared, so the toggle below either
                        // moves the selection to the clicked row or, if the clicked row was
                        // already selected, leaves nothing selected.
                        for (TaskProjectOption taskProjectOption : mDataList) {
                            if(mDataList.indexOf(taskProjectOption) != position0){
                                taskProjectOption.isSelected = false;
                            }
                        }
                    }
                    mDataList.get(position0).isSelected = !mDataList.get(position0).isSelected;
                    mAdapter.notifyDataSetChanged();
                }



            }
        });
    }

    /**
     * Replaces the hint with an error text built from the current selected count.
     */
    private void showRangeError() {
        mTvRangeHint.setVisibility(View.GONE);
        mTvRangError.setVisibility(View.VISIBLE);
        String errorText = WorkSheetControlUtils.getCheckBoxRangeErrorMsg(mControl,getSelectedSize());
        mTvRangError.setText(errorText);
    }


    /**
     * Collects the selected keys in list order, for example ["a","c"]. It returns an empty string
     * rather than "[]" when nothing is selected.
     */
    public String getSelectedString(){
        ArrayList<String> selectKey = new ArrayList<>();
        for (TaskProjectOption option : mDataList) {
            if(option.isSelected){
                selectKey.add(option.key);
            }
        }
        if(selectKey.size() == 0){
            return "";
        }else{
            Gson gson = new Gson();
            String selectJson = gson.toJson(selectKey);
            return selectJson;
        }
    }

    /**
     * Returns 0 for a null or empty list.
     */
    private int getSelectedSize(){
        int selectSize = 0;
        if(mDataList != null && mDataList.size() > 0){
            for (TaskProjectOption option : mDataList) {
                if(option.isSelected){
                    selectSize++;
                }
            }
        }
        return selectSize;
    }

    RecyclerView mRecyclerView;
    TextView mTvRangeHint;
    TextView mTvRangError;
    RelativeLayout mRlRange;
    private OptionSelectListener mOptionSelectListener;

    ArrayList<TaskProjectOption> mDataList;

    public boolean isCheckBoxControl(){
        // A control of type 10 is the only type handled as multi-select, both in the click handler
        // and in the adapter.
        return mControl.mType == 10;
    }

    /**
     * Without a listener, the confirm and clear buttons do nothing visible except the range error,
     * and they do not close the dialog.
     */
    public void setOptionSelectListener(OptionSelectListener optionSelectListener){
        this.mOptionSelectListener = optionSelectListener;
    }
}
