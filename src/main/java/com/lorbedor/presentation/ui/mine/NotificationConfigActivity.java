/*
 * Shows two switches backed by the boolean preferences "notification_sound" and
 * "notification_shake". setView reads each preference with a default of true and sets the switch
 * state. It then attaches listeners that write every toggle straight back. There is no presenter,
 * and nothing is injected.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

public class NotificationConfigActivity extends BaseActivityV2 {
    @BindView(R.id.sw_sound)
    SwitchButton mSwSound;

    @BindView(R.id.sw_shake)
    SwitchButton mSwShake;

    /**
     * Hold only the values read at startup; the listeners write preferences directly and never
     * update these fields.
     */
    private boolean mIsSound;
    private boolean mIsShake;

    @Override
    protected void initInjector() {

    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns null because the screen has no presenter; all of its state lives in preferences.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_config;
    }

    @Override
    protected void setView() {
        setTitle(R.string.new_notification);

        mIsSound = util().preferenceManager().get("notification_sound", true);
        mIsShake = util().preferenceManager().get("notification_shake", true);
        // Switches get their initial state before the listeners are attached, so restoring the
        // saved value does not trigger a write back to preferences.
        mSwSound.setChecked(mIsSound);
        mSwShake.setChecked(mIsShake);

        mSwSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put("notification_sound", isChecked);
            }
        });

        mSwShake.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put("notification_shake", isChecked);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
