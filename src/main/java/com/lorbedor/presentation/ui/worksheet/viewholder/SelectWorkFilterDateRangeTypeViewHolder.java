/*
 * Shows one date-range choice in a filter list. bind takes a range id and the currently selected
 * id, sets the label that WorkSheetCustomFilterUtil gives for the range id, and shows a check mark
 * only when the two ids match. The constructor inflates the row, attaches its views through
 * ButterKnife and sends every click on the whole row to the listener along with the row's layout
 * position.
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
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkFilterDateRangeTypeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    public SelectWorkFilterDateRangeTypeViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_worksheet_filter_date_rangetype, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).
                subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRecyclerItemClickListener != null) {
                            // The position is read when the click happens, not captured in the
                            // constructor, because one holder is reused for different rows.
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(int rangerID, int selectType) {
        mTvName.setText(WorkSheetCustomFilterUtil.getRangeTypeFilterStr(rangerID));
        // Example: rangerID 3 with selectType 3 shows the check. With selectType 5 the check is
        // set to GONE and takes up no space.
        mIvSelected.setVisibility(rangerID == selectType? View.VISIBLE : View.GONE);
    }
}
