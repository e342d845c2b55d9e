/*
 * Footer row for paged lists. It inflates its own layout into itself, spans the full width at a
 * fixed 56 dp height, and switches between a spinner while more rows load and a finished message
 * when loading ends. Each show method hides the other child, so only one of the two is ever
 * visible after a call.
 */
package com.lorbedor.presentation.ui.base.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class LoadMoreView extends FrameLayout {

    /**
     * Height in dp, converted to pixels with DisplayUtil when the layout params are built.
     */
    private static final int VIEW_HEIGHT = 56;

    private Context mContext;
    private ProgressBar mProgressBar;
    private TextView mLoadingFinishView;

    public LoadMoreView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        // Passing this as root with attach set to true puts the layout's views directly inside
        // this FrameLayout.
        LayoutInflater.from(mContext).inflate(R.layout.item_load_more_view, this, true);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dp2Px(VIEW_HEIGHT)));
        mProgressBar = (ProgressBar) findViewById(R.id.pb_loading);
        mLoadingFinishView = (TextView) findViewById(R.id.tv_loading_finish);
    }

    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
        mLoadingFinishView.setVisibility(View.GONE);
    }

    public void showLoadingFinish() {
        mProgressBar.setVisibility(View.GONE);
        mLoadingFinishView.setVisibility(View.VISIBLE);
    }
}
