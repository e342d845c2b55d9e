/*
 * Inflates one tab of a level-by-level group path and shows the group's name. The last tab is
 * drawn in the main text colour with its arrow hidden, and it ignores clicks. Every other tab is
 * blue, shows a right arrow, and reports clicks with its position to the listener. Click handling
 * reads state that bind sets, so each use of the holder depends on the most recent bind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetNavGroupShowName;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetNavGroupMoreLevelTabViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_arrow_right)
    ImageView mIvArrowRight;

    /**
     * Set on each bind and read only at click time, so a recycled holder follows its latest data;
     * before the first bind it is false and clicks are reported.
     */
    private boolean mIsLastTab;

    public WorkSheetNavGroupMoreLevelTabViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerViewClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_more_level_tab, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The position is read when the click happens, not when the holder is built, so it
                // stays correct after the holder is recycled or moved.
                if (onRecyclerViewClickListener != null && !mIsLastTab) {
                    onRecyclerViewClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorkSheetNavGroupShowName navGroupShowName, boolean isLastTab) {
        mIsLastTab = isLastTab;
        mTvName.setText(navGroupShowName.name);
        mIvArrowRight.setVisibility(isLastTab ? View.GONE : View.VISIBLE);
        mTvName.setTextColor(ResUtil.getColorRes(isLastTab ? R.color.text_main : R.color.blue_lorbedor));
        // The arrow image is set again on every bind, so a recycled holder always shows the same
        // right-arrow drawable.
        mIvArrowRight.setImageResource(R.drawable.ic_arrow_center_right);
    }
}
