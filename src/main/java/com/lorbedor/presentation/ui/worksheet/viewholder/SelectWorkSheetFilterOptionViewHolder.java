/*
 * Shows one filter option with a check mark and an optional deleted-options tab label above it.
 * bind sets the check from isSelected and the name from value. It decides whether to show the tab
 * by comparing this option with the one at the previous position, which the caller must pass in.
 * Clicks are sent to the listener with the layout position, but only when they land on the name
 * layout.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkSheetFilterOptionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.tv_delete_tab)
    TextView mTvDeleteTab;
    @BindView(R.id.rl_name)
    RelativeLayout mRlName;

    public SelectWorkSheetFilterOptionViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_worksheet_filter_option, parent, false));
        ButterKnife.bind(this, itemView);
        // The subscription is on mRlName, not itemView, so taps on parts of the row outside that
        // layout are not reported.
        RxViewUtil.clicks(mRlName).
                subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRecyclerItemClickListener != null) {
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
    }

    /**
     * The deleted-options tab is shown only above the first deleted option in the list.
     */
    public void bind(TaskProjectOption optionItem, TaskProjectOption lastOptionItem) {
        // GONE rather than INVISIBLE, so an unselected row leaves no empty space where the check
        // would be.
        mIvSelected.setVisibility(optionItem.isSelected ?View.VISIBLE: View.GONE);
        mTvName.setText(optionItem.value);
        // A live option never shows the tab, whatever came before it.
        if (!optionItem.mIsDelete) {
            mTvDeleteTab.setVisibility(View.GONE);
        } else {
            // A deleted option at position 0 has nothing before it, so it always starts the
            // deleted section.
            if (getLayoutPosition() == 0) {
                mTvDeleteTab.setVisibility(View.VISIBLE);
            } else if (getLayoutPosition() > 0 && lastOptionItem != null && !lastOptionItem.mIsDelete) {
                mTvDeleteTab.setVisibility(View.VISIBLE);
            } else {
                mTvDeleteTab.setVisibility(View.GONE);
            }
        }
    }
}
