/*
 * bind sets the notice text and derives the view's visibility from that same value each time.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;

/**
 * Row of a workflow notice control (type 102): a read-only text, hidden when empty.
 */
public class WorkflowNotifyHolder extends RecyclerView.ViewHolder {

    TextView mTvNotify;

    public WorkflowNotifyHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_workflow_notify, parent, false));
        mTvNotify = (TextView) itemView.findViewById(R.id.tv_notify);
    }

    public void bind(String notify) {
        mTvNotify.setText(notify);
        // Text is set before visibility is chosen, so a reused row that gets null or empty text
        // hides instead of showing the previous notice.
        mTvNotify.setVisibility(TextUtils.isEmpty(notify) ? View.GONE : View.VISIBLE);
    }
}
