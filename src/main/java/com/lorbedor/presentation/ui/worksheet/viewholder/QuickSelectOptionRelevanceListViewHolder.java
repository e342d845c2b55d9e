/*
 * Shows one selectable row in a quick filter list as a check box with text and a checked state.
 * The row is either a task project option or a worksheet record. The constructor inflates the row,
 * binds mTvName and subscribes to clicks on the whole row. bind stores the option and entity,
 * fills the check box, and then attaches a checked-change listener. Both the click subscription
 * and that listener pass the stored option and entity to the same OnOptionRelevanceClickListener.
 * A click before the first bind therefore reports two nulls.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSelectOptionRelevanceListAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsCheckBox;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class QuickSelectOptionRelevanceListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    DrawableBoundsCheckBox mTvName;

    private final Context mContext;
    /**
     * mOption and mEntity are read when a click happens, not when a listener is created, so a
     * recycled holder reports the item from its latest bind.
     */
    private TaskProjectOption mOption;
    private QuickSelectOptionRelevanceListAdapter.OnOptionRelevanceClickListener onOptionRelevanceClickListener;
    private WorksheetRecordListEntity mEntity;

    public QuickSelectOptionRelevanceListViewHolder(ViewGroup parent, final QuickSelectOptionRelevanceListAdapter.OnOptionRelevanceClickListener onOptionRelevanceClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_quick_filter_option_relevance_list, parent, false));
        ButterKnife.bind(this, itemView);

        mContext = parent.getContext();
        this.onOptionRelevanceClickListener = onOptionRelevanceClickListener;

        // The subscription is made once per holder and captures the final constructor parameter.
        // If that listener is null, clicks on this holder do nothing for its whole life.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onOptionRelevanceClickListener != null) {
                    onOptionRelevanceClickListener.onOptionRelevanceClick(mOption,mEntity);
                }
            }
        });
    }

    public void bind(TaskProjectOption option, WorksheetRecordListEntity entity) {
        mOption = option;
        mEntity = entity;
        mTvName.setOnCheckedChangeListener(null);
        // An option takes priority: if both arguments are given, only the option's value and
        // isSelected are shown. The entity's text comes from formatting its title control with the
        // holder's context. If both are null, the text and checked state stay as the previous bind
        // left them, although the listener below is still replaced.
        if (option != null) {
            mTvName.setText(option.value);
            mTvName.setChecked(option.isSelected);
        }else if (entity != null ) {
            String rowTitleValue = WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(), mContext);
            mTvName.setText(rowTitleValue);
            mTvName.setChecked(entity.isSelected);
        }
        // The listener is replaced on every bind. The old one is cleared before setChecked above
        // and this one is attached after it, so binding a row never fires a listener. Moving this
        // above setChecked would report a click for each recycled row.
        mTvName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 切换选中状态时同样通知点击监听
                if (onOptionRelevanceClickListener != null) {
                    onOptionRelevanceClickListener.onOptionRelevanceClick(mOption,mEntity);
                }
            }
        });
    }
}
