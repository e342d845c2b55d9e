/*
 * Row holder for a file search result. The constructor inflates the file row and fills the icon,
 * time, name, size and creator views through ButterKnife. Each tap on the row is forwarded to an
 * optional listener with the row position.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SearchFileViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvIcon;
    TextView mTvTime;
    TextView mTvName;
    TextView mTvSize;
    TextView mTvCreator;

    public SearchFileViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_file, parent, false));
        // Must run after super(), which sets itemView, so ButterKnife can find the row's child
        // views.
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != actionListener) {
                    // The position may be NO_POSITION (-1) if the row is not laid out when the
                    // click arrives.
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }
}
