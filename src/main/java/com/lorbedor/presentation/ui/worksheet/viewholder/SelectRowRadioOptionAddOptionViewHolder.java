/*
 * Shows the row that offers to add a new option from the current search text; a click on the row
 * is reported to the listener with its layout position.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectRowRadioOptionAddOptionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_add_option)
    TextView mTvAddOption;
    @BindView(R.id.ll_add_option)
    LinearLayout mLlAddOption;

    public SelectRowRadioOptionAddOptionViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_option_add_option,parent,false));
        // Binding must happen before bind touches mTvAddOption.
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null)
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
            }
        });
    }

    public void bind(String searchContent) {
        // The search text is passed as the format argument of add_option_by_keywords, so the label
        // is whatever that string resource builds around the typed keywords.
        mTvAddOption.setText(ResUtil.getStringRes(R.string.add_option_by_keywords, searchContent));
    }
}
