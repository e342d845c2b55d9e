/*
 * Footer row for the chat list's load-more control, made of a progress spinner and a status label.
 * The base class moves it between three states: showProgress shows the spinner with the loading
 * string, showClickText hides the spinner and shows the reload string, and showText hides the
 * spinner and shows a message supplied by the caller.
 */
package com.lorbedor.presentation.ui.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreFootViewHolder;

public class ChatFootViewHolder extends BaseLoadMoreFootViewHolder {
    private Context mContext;
    private LinearLayout ll_foot;
    private ProgressBar progressBar;
    private TextView tvLoad;

    /**
     * The context is kept only to resolve the loading and reload string resources in the show
     * methods.
     */
    public ChatFootViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        ll_foot = itemView.findViewById(R.id.ll_foot);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        tvLoad = (TextView) itemView.findViewById(R.id.tvLoad);
        // The status text starts hidden and the show methods make it visible again when the footer
        // enters a loading, reload or end state.
        tvLoad.setVisibility(View.GONE);
    }

    @Override
    public void setClickable(boolean clickable) {
        // Only the ll_foot container takes the click flag, and it is also the view that
        // getFootViewLayout returns.
        ll_foot.setClickable(clickable);

    }

    @Override
    public ViewGroup getFootViewLayout() {
        return ll_foot;
    }

    @Override
    public void setLoadText(String text) {
        tvLoad.setText(text);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        tvLoad.setText(mContext.getString(R.string.loading));
        tvLoad.setVisibility(View.VISIBLE);
    }

    @Override
    public void showClickText() {
        progressBar.setVisibility(View.GONE);
        tvLoad.setText(mContext.getString(R.string.reload));
        tvLoad.setVisibility(View.VISIBLE);
    }

    @Override
    public void showText(String text) {
        progressBar.setVisibility(View.GONE);
        setLoadText(text);
        tvLoad.setVisibility(View.VISIBLE);
    }

}
