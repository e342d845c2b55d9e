/*
 * Lets the user switch "Only_show_my_charge_task" on or off. The preference is written as soon as
 * the switch changes, and an EventRefreshTaskCard is posted when the screen is destroyed if the
 * switch was touched. There is no presenter. The switch field is bound by ButterKnife in onCreate,
 * and its starting state comes from the stored preference.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.os.Bundle;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.event.EventRefreshTaskCard;

import in.workarounds.bundler.Bundler;

public class SetTaskCardViewContentActivity extends BaseActivityNoShadowV2 {

    @BindView(R.id.sw_only_show_my_charge)
    SwitchButton mSwOnlyShowMyCharge;

    /**
     * Set by any switch change, and read only in onDestroy.
     */
    private boolean mRefreshTsak;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    /**
     * Null tells the base activity that this screen has no presenter.
     */
    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.set_view_content);
        // With nothing stored, the switch starts on, because the default is true.
        boolean onlyShowMyChargeTask = util().preferenceManager().uGet("Only_show_my_charge_task", true);
        // The initial state is set before the listener is attached, so loading the saved value
        // neither rewrites the preference nor sets the refresh flag.
        mSwOnlyShowMyCharge.setChecked(onlyShowMyChargeTask);
        mSwOnlyShowMyCharge.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().uPut("Only_show_my_charge_task",  isChecked);
                mRefreshTsak = true;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_task_card_view_content;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The refresh event is posted only if the switch was toggled during this screen's
        // lifetime.
        if (mRefreshTsak) {
            MDEventBus.getBus().post(new EventRefreshTaskCard());
        }
    }
}
