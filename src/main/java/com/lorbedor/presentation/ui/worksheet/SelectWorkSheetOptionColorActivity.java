/*
 * Shows a grid of option colors and lets the user pick one for mSelectedOption, which
 * Bundler.inject fills from the launching intent. setView lists the light colors followed by the
 * regular ones, wires a tap on a cell to update both the option and the adapter's highlight, and
 * wires the confirm button and the root view. Confirm posts an EventSelectColorOption carrying
 * mSelectedOption on the event bus and closes, while tapping the root view closes without posting
 * anything.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetOptionColorAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectColorOption;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Collections;

import rx.functions.Action1;

public class SelectWorkSheetOptionColorActivity extends BaseActivityV2 {
    TextView mTvConfirm;
    RecyclerView mRecyclerView;
    RelativeLayout mRootView;
    /**
     * Filled from intent extras by initInjector; setView reads its color with no null check, so
     * the activity must be launched with this extra.
     */
    TaskProjectOption mSelectedOption;
    private SelectWorkSheetOptionColorAdapter mAdapter;
    /**
     * Holds the light colors first, then the regular colors; adapter positions index directly into
     * this list.
     */
    private ArrayList<String> mDataList = new ArrayList<>();

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTransparent(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used; all behaviour lives in the listeners set up in setView.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_worksheet_option_color;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // The column count equals the number of regular colors, e.g. ten regular colors give a
        // ten-column grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, WorkSheetControlUtils.mOptionColors.length));
        Collections.addAll(mDataList, WorkSheetControlUtils.mLightOptionColors);
        Collections.addAll(mDataList, WorkSheetControlUtils.mOptionColors);

        // The adapter starts with the option's current color highlighted.
        mAdapter = new SelectWorkSheetOptionColorAdapter(mDataList, mSelectedOption.color);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String color = mDataList.get(position);
                // The choice is stored on mSelectedOption at once; the confirm button only
                // publishes it.
                mSelectedOption.color = color;
                mAdapter.setSelectedColor(color);
            }
        });

        RxViewUtil.clicks(mTvConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Confirm does nothing while the option has no color, e.g. when it arrived with an
                // empty color and no cell has been tapped.
                if(!TextUtils.isEmpty(mSelectedOption.color)) {
                    MDEventBus.getBus().post(new EventSelectColorOption(mSelectedOption));
                    finishView();
                }
            }
        });

        // Tapping the root view outside the grid dismisses the screen without posting an event.
        RxViewUtil.clicks(mRootView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Portrait is locked on every Android version except O, where the requested orientation is
        // left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
