/*
 * Renders a section header in the search results: a label for the result category, the number of
 * hits and a divider. The holder has no click handling, and all of its content comes from the
 * arguments to bind.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;

public class SearchLabelViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.divider)
    View     mDivider;

    public SearchLabelViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_label, parent, false));

        ButterKnife.bind(this, itemView);
    }

    /**
     * type picks the label: 1 user, 2 chat group, 3 trend, 4 task, 5 knowledge, 6 chat history and
     * file, 7 application; any other value clears it. The divider is hidden at position 0 and
     * shown at every other position. For example, bind(4, 12, 3) shows the task label, "12" and
     * the divider.
     */
    public void bind(int type, int count, int position) {
        switch (type) {
            case 1:
                mTvType.setText(R.string.user);
                break;
            case 2:
                mTvType.setText(R.string.search_chat_group_lable);
                break;
            case 3:
                mTvType.setText(R.string.trend);
                break;
            case 4:
                mTvType.setText(R.string.task);
                break;
            case 5:
                mTvType.setText(R.string.knowledge);
                break;
            case 6:
                mTvType.setText(R.string.chat_history_and_file);
                break;
            case 7:
                mTvType.setText(R.string.application);
                break;
            default:
                mTvType.setText("");
                break;
        }
        mTvCount.setText(String.valueOf(count));
        mDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }
}
