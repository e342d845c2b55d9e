/*
 * Section label row that finds tv_label_title with findViewById rather than ButterKnife. setLabel
 * sets its text; setLabelHide(true) makes it GONE so it takes no space, and false makes it
 * VISIBLE.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;

public class LabelViewHolder extends RecyclerView.ViewHolder {
    private TextView mTvLabelTitle;

    public LabelViewHolder(View itemView) {
        super(itemView);
        mTvLabelTitle = (TextView) itemView.findViewById(R.id.tv_label_title);
    }

    public void setLabel(String labelTitle) {
        mTvLabelTitle.setText(labelTitle);
    }

    public void setLabelHide(boolean hide) {
        mTvLabelTitle.setVisibility(hide ? View.GONE : View.VISIBLE);
    }
}
