/*
 * Base chat row holder. It installs the base click handling, binds the shared time, fault, loading
 * and root views through Butter Knife, and looks up three optional views by hand.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;

public class ChatBaseViewHolder extends BaseRecyclerViewHolder {

    public TextView mTvTime;

    public TextView mTvFault;

    public ProgressBar mPbLoading;

    public LinearLayout mLlRoot;

    //历史消息和新消息的分割框
    public View mVsUnread;

    public LinearLayout mLlError;

    public TextView mTvError;

    public ChatBaseViewHolder(View itemView, OnRecyclerItemClickListener onRecyclerItemClickListener,
                              OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(itemView, onRecyclerItemClickListener, onRecyclerItemLongClickListener);
        // ButterKnife.bind picks the binder for the runtime class of this, so a subclass's bound
        // fields are already set before that subclass's constructor body runs.
        ButterKnife.bind(this, itemView);
        // findViewById returns null when a layout lacks the id, so these three fields may be null,
        // unlike the required bindings above.
        mVsUnread = itemView.findViewById(R.id.rl_unread_divider);
        mLlError = (LinearLayout) itemView.findViewById(R.id.ll_error);
        mTvError = (TextView) itemView.findViewById(R.id.tv_error);
    }
}
