/*
 * Screen that lets a user turn hiding of an app's role members on or off and leave the app. Launch
 * arguments (app id, current hide flag, app details) fill the @Arg fields and the presenter is
 * injected. setView shows or hides the rows by permission type and wires the switch and the exit
 * text. A switch change sends a status update through the presenter, which reports back through
 * updateStatusResult; a failure flips the switch back under the mReverting guard. Pressing back
 * posts the final hide state as an EventUpdateMemberStatus on the event bus.
 */
package com.lorbedor.presentation.ui.app;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.event.EventUpdateMemberStatus;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMemberHideSettingPresenter;
import com.lorbedor.presentation.ui.app.view.IAppRoleMemberHideSettingView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class AppRoleMemberHideSettingActivity extends BaseActivityV2 implements IAppRoleMemberHideSettingView {

    @Arg
    String mAppId;

    @Arg
    boolean mHideMember;

    @Arg
    AppDetailData mAppDetailData;

    @Inject
    IAppRoleMemberHideSettingPresenter mPresenter;

    @BindView(R.id.sw_btn)
    SwitchButton mSwBtn;

    @BindView(R.id.ll_hide_user)
    LinearLayout mLlHideUser;

    @BindView(R.id.tv_exit_app)
    TextView mTvExitApp;

    /**
     * True only while updateStatusResult resets the switch, so the listener sends no update for
     * that programmatic change.
     */
    private boolean mReverting;

    @Override
    protected void initInjector() {
        // Fills mAppId, mHideMember and mAppDetailData from the launch arguments. setView
        // dereferences mAppDetailData without a null check, so the launch must supply it.
        Bundler.inject(this);
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
    }

    @Nullable
    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        hideShadow();
        // Types 100 and 200 show the hide-user row; any other type hides it.
        if (mAppDetailData.permissionType == 100
                || mAppDetailData.permissionType == 200) {
            mLlHideUser.setVisibility(View.VISIBLE);
        } else {
            mLlHideUser.setVisibility(View.GONE);
        }
        // Only type 200 hides the exit-app text, so type 100 shows both rows.
        if (mAppDetailData.permissionType == 200) {
            mTvExitApp.setVisibility(View.GONE);
        } else {
            mTvExitApp.setVisibility(View.VISIBLE);
        }
        setTitle(R.string.more_action);
        // The initial state is set before the listener is attached, so restoring it sends no
        // update.
        mSwBtn.setChecked(mHideMember);
        mSwBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
                // The field is updated before the guard, so it follows the switch through reverts
                // too and onBackPressed posts the reverted state.
                mHideMember = isChecked;
                if (mReverting) {
                    return;
                }
                // status 2 hides the members, 1 shows them
                mPresenter.updateMemberStatus(mAppId, (mHideMember ? 2 : 1));
            }
        });
        RxViewUtil.clicks(mTvExitApp).subscribe(new Action1<Void>() {
            @Override
            public void call(final Void aVoid) {
                showExitAppDialog();
            }
        });
    }

    private void showExitAppDialog() {
        MaterialDialog dialog = new DialogBuilder(AppRoleMemberHideSettingActivity.this)
                .title(R.string.quit_app_dialog_title)
                .content(R.string.quit_app_dialog_content)
                .positiveColor(res().getColor(R.color.red_progress))
                .positiveText(R.string.quit)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull final MaterialDialog materialDialog, @NonNull final DialogAction dialogAction) {
                        // The whole detail object goes to the presenter, not only mAppId.
                        mPresenter.quitApp(mAppDetailData);
                    }
                }).build();
        // The title is colored on the built dialog before it is shown, matching the red positive
        // button.
        dialog.getTitleView().setTextColor(res().getColor(R.color.red_progress));
        dialog.show();
    }

    @Override
    public void updateStatusResult(final boolean isSuccess, final int updateStatus) {
        if (!isSuccess) {
            // On failure the switch is set back to the opposite of the requested status: a failed
            // 2 (hide) unchecks, a failed 1 checks. This revert only resets mHideMember and
            // sends no new update call.
            mReverting = true;
            mSwBtn.setChecked(updateStatus == 2 ? false : true);
            mReverting = false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Example: the switch is turned on, the update fails and the switch is reverted, so
        // mHideMember is false and the event carries status 1 with mAppId.
        EventUpdateMemberStatus event = new EventUpdateMemberStatus(mHideMember ? 2 : 1, mAppId);
        MDEventBus.getBus().post(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_role_member_hide_setting;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mSwBtn, mLlHideUser and mTvExitApp, which setView and updateStatusResult
        // dereference.
        ButterKnife.bind(this);
    }

    @Override
    public void showDepartQuitError() {
        // Error dialog with a single positive button, since the negative one is turned off.
        new DialogBuilder(AppRoleMemberHideSettingActivity.this)
                .showNegativeButton(false)
                .title(R.string.exit_app_department_error_title)
                .content(R.string.exit_app_department_error_content)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .show();
    }
}
