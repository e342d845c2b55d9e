/*
 * Lets the user pick one of three guide display modes for an app and saves the choice.
 * mCurrentMode holds the choice as 0, 1 or 2, matching the list, grade and bottom-guide radio
 * buttons. setView checks the button for the incoming mode. initClick keeps the three buttons
 * mutually exclusive by hand and makes each surrounding row check its button. The confirm menu
 * item sends the app id and mode to the presenter, and updateModeSuccess announces the new mode on
 * the event bus and closes the screen.
 */
package com.lorbedor.presentation.ui.app;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.event.EventSetCustomAppGuideStyle;
import com.lorbedor.presentation.ui.app.presenter.ICustomAppGuideConfigPresenter;
import com.lorbedor.presentation.ui.app.view.ICustomAppGuideConfigView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class CustomAppGuideConfigActivity extends BaseActivityV2 implements ICustomAppGuideConfigView {

    @Inject
    ICustomAppGuideConfigPresenter mPresenter;

    /**
     * A launch without a mode leaves this at the int default of 0, which setView treats as the
     * list mode.
     */
    int mCurrentMode;
    String mAppId;

    RadioButton mRbList;
    RadioButton mRbGrade;
    RadioButton mRbBottomGuide;
    LinearLayout mLlList;
    LinearLayout mLlGrad;
    LinearLayout mLlBottomGuide;

    @Override
    protected void initInjector() {
        // Extras are read first, so mAppId and mCurrentMode are ready before setView reads the
        // mode.
        Bundler.inject(this);
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.custom_guide_style);
        // The buttons are checked before initClick adds listeners, so this initial state runs no
        // handlers. A mode outside 0 to 2 leaves all three unchecked.
        switch (mCurrentMode) {
            case 0:
                mRbList.setChecked(true);
                mRbGrade.setChecked(false);
                mRbBottomGuide.setChecked(false);
                break;
            case 1:
                mRbList.setChecked(false);
                mRbGrade.setChecked(true);
                mRbBottomGuide.setChecked(false);
                break;
            case 2:
                mRbList.setChecked(false);
                mRbGrade.setChecked(false);
                mRbBottomGuide.setChecked(true);
                break;
        }
        initClick();
    }

    private void initClick() {
        // The buttons are not grouped, so each listener unchecks the other two. Those unchecks
        // arrive with b false and change nothing, which stops the callbacks from cascading.
        mRbList.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mCurrentMode = 0;
                    mRbGrade.setChecked(false);
                    mRbBottomGuide.setChecked(false);
                }
            }
        });
        mRbGrade.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mCurrentMode = 1;
                    mRbList.setChecked(false);
                    mRbBottomGuide.setChecked(false);
                }
            }
        });
        mRbBottomGuide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mCurrentMode = 2;
                    mRbList.setChecked(false);
                    mRbGrade.setChecked(false);
                }
            }
        });
        // Tapping a row checks its button, which then runs that button's listener to update
        // mCurrentMode and clear the others.
        RxViewUtil
                .clicks(mLlList)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mRbList.setChecked(true);
                    }
                });
        RxViewUtil
                .clicks(mLlGrad)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mRbGrade.setChecked(true);
                    }
                });
        RxViewUtil
                .clicks(mLlBottomGuide)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mRbBottomGuide.setChecked(true);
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only confirm saves. super still runs for every item, including confirm.
        if (item.getItemId() == R.id.action_confirm) {
            mPresenter.updateShowMode(mAppId,mCurrentMode);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_app_guide_config;
    }

    @Override
    public void updateModeSuccess(Boolean success) {
        // A false result keeps the screen open with the choice intact. On success, the event
        // carries the same app id and mode that were sent, with null as the third argument.
        if (success) {
            MDEventBus.getBus().post(new EventSetCustomAppGuideStyle(mAppId,mCurrentMode,null));
            finishView();
        }
    }
}
