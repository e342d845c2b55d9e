/*
 * Shows WorkSheetGunterViewFragment in a full-screen activity with an add-record button. Launch
 * arguments arrive through Bundler.inject, the views are bound by ButterKnife, setView() places
 * the fragment in frame_container and wires the button, and each click is forwarded to the
 * fragment's addRecord().
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetGunterViewFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorkSheetGunterViewFullActivity extends BaseActivityNoShadowV2 {

    @BindView(R.id.frame_container)
    FrameLayout mFrameContainer;
    @BindView(R.id.tv_add_record)
    DrawableBoundsTextView mTvAddRecord;
    @BindView(R.id.rl_add_record)
    RelativeLayout mRlAddRecord;

    /**
     * Package-private so WorkSheetGunterViewFullActivityBundler.Parser.into can assign them from
     * the intent extras; any key that was not sent leaves its field null.
     */
    String mAppId;
    String mWorkSheetId;
    String mViewId;
    ArrayList<WorkSheetControlPermission> mControlPermissions;


    /**
     * Kept so button clicks can reach the fragment that setView() created.
     */
    private WorkSheetGunterViewFragment fragment3;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        mRlAddRecord.setVisibility(View.VISIBLE);
        fragment3 = Bundler.workSheetGunterViewFragment(mAppId, mWorkSheetId, mViewId, true, mControlPermissions).create();
        // replace() swaps out any fragment already in frame_container rather than stacking a
        // second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment3).commit();
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mTvAddRecord).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Guards against clicks arriving while fragment3 has not been created.
                if (fragment3 != null)
                    fragment3.addRecord();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the view binder; it must run after super.onCreate so
        // the binder can find the views.
        ButterKnife.bind(this);
    }


    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain frame_container, tv_add_record and rl_add_record, or the
        // required view lookups throw.
        return R.layout.frame_container;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }
}
