/*
 * Row holder for one keyword in a list of earlier searches. The constructor inflates the row,
 * fills mTvKeyword through ButterKnife and subscribes to row clicks. Each click is forwarded to
 * the optional listener with the row index. bind only writes the keyword text.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ReSearchViewHolder extends RecyclerView.ViewHolder {

    TextView mTvKeyword;

    public ReSearchViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reseearch_view, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != actionListener) {
                    // getLayoutPosition is the index from the latest layout pass; RecyclerView
                    // returns NO_POSITION (-1) when the holder is not laid out, so the listener
                    // must check for that.
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }


    public void bind(String recentlyUsed) {
        mTvKeyword.setText(recentlyUsed);
    }
}
