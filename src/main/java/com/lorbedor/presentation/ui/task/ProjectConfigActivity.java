/*
 * Screen for a two-value folder setting, kept in mStageConfig as 0 or 1 and shown by two radio
 * buttons. initInjector fills the presenter and copies the folder id and starting value from the
 * intent extras. onCreate binds the views. A click on the option that is not current stores the
 * new value, sends it to the presenter and flips both buttons; a click on the current option does
 * nothing.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.IProjectConfigPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectConfigView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class ProjectConfigActivity extends BaseActivityV2 implements IProjectConfigView {

    /**
     * ProjectConfigActivityBundler.Parser.into writes these two package-private fields directly
     * from the intent extras.
     */
    String mFolderId;
    int mStageConfig;//0: 管理员可编辑，1：全部可编辑
    DrawableBoundsRadioButton mRbAdminCanEdit;
    LinearLayout mLlAdminCanEdit;
    DrawableBoundsRadioButton mRbAllCanEdit;
    LinearLayout mRgProjectConfig;

    @Inject
    IProjectConfigPresenter mPresenter;

    @Override
    protected void initInjector() {
        // Component injection sets mPresenter. Bundler.inject then copies only the extras that are
        // present, so absent keys leave mFolderId null and mStageConfig 0.
        DaggerTaskComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected Integer getBackgroundColor() {
        return res().getColor(R.color.bg_gray);
    }

    @Override
    protected void setView() {
        setTitle(res().getString(R.string.project_stage_edit_config));
        // The first option listens on its surrounding row, while the second listens on the radio
        // button itself.
        RxViewUtil.clicks(mLlAdminCanEdit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The guard skips the presenter when the choice is unchanged. The buttons switch
                // right after the call, and this class handles no reply to it.
                if (mStageConfig != 0) {
                    mStageConfig = 0;
                    mPresenter.updateStageConfig(mFolderId, mStageConfig);
                    mRbAdminCanEdit.setChecked(true);
                    mRbAllCanEdit.setChecked(false);
                }
            }
        });
        //第2个选项被选中
        RxViewUtil.clicks(mRbAllCanEdit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mStageConfig != 1) {
                    mStageConfig = 1;
                    mPresenter.updateStageConfig(mFolderId, mStageConfig);
                    mRbAdminCanEdit.setChecked(false);
                    mRbAllCanEdit.setChecked(true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Shows the value taken from the extras; with no extra this is 0, so the first option
        // appears checked.
        refreshView(mStageConfig);
    }

    public void refreshView(int stageConfig) {
        // Any value other than 0 or 1 leaves both buttons as they were.
        if (stageConfig == 0) {
            mRbAdminCanEdit.setChecked(true);
            mRbAllCanEdit.setChecked(false);
        } else if (stageConfig == 1) {
            mRbAdminCanEdit.setChecked(false);
            mRbAllCanEdit.setChecked(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_config;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields stay null until this call binds them, after super.onCreate returns.
        ButterKnife.bind(this);
    }
}
