/*
 * Displays the url passed in the fragment arguments. A tap hands it to AppUtil.copy and confirms
 * with a message.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

/**
 * Shows the calendar subscription URL; tapping it copies it for a calendar app to subscribe to.
 */
public class ScheduleSubscribeFragment extends BaseFragmentV2 {

    /**
     * Set from the fragment arguments by ScheduleSubscribeFragmentBundler.Parser.into. It stays
     * null when the arguments carry no url, and setText(null) then shows empty text.
     */
    String url;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_subscribe;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        TextView tvUrl = (TextView) mView.findViewById(R.id.tv_subscribe_url);
        tvUrl.setText(url);
        tvUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so the tap copies whatever url holds then.
                AppUtil.copy(url);
                showMsg(R.string.copy_success);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }
}
