/*
 * A guide screen for the HR module, built on BaseModuleActivity. It fills the guide's title,
 * subtitle and button texts, supplies the module's colors, name, header image and preference key,
 * and starts company creation from the guide's create action. initInjector reads Bundler extras,
 * builds the HR Dagger component and registers the activity on the event bus, and onDestroy
 * unregisters it. When a CompanyCreateEvent arrives, the activity finishes itself.
 */
package com.lorbedor.presentation.ui.hr;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.hr.component.DaggerHRSuiteComponent;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;

import in.workarounds.bundler.Bundler;

import org.greenrobot.eventbus.Subscribe;

public class HRSuiteGuideActivity extends BaseModuleActivity {

    @Override
    protected void onGuideCreate() {
        // Company creation is started from this activity's context, and closing this guide is left
        // to onCompanyCreate.
        Bundler.createCompanyActivity(false).start(this);
    }

    @Override
    protected void onLoadContent() {

    }

    @Override
    protected void initContentView() {

    }

    @Override
    protected void initGuideViews() {
        mTvContentGuideTitle.setText(R.string.cooperation_hr_guide_title);
        mTvContentGuideSubtitle.setText(R.string.cooperation_hr_guide_subtitle);
        mBtnContentGuideCreate.setText(R.string.free_create_company_network);
    }

    @Override
    public int getMajorColor() {
        return res().getColor(R.color.cooperation_hr);
    }


    @Override
    public int getMajorPressedColor() {
        return res().getColor(R.color.cooperation_hr_pressed);
    }


    @Override
    public String getModuleName() {
        return res().getString(R.string.hr_);
    }

    @Override
    public int getHeaderImage() {
        return R.drawable.cooperation_card_hr;
    }

    @Override
    public String getSPKey() {
        return "onboard_hr_created";
    }

    @Override
    public boolean hasTabLayout() {
        return false;
    }

    @Override
    public boolean needDrawer() {
        return false;
    }

    @Override
    public int getContentLayout() {
        // The content layout is activity_knowledge rather than a layout of its own.
        return R.layout.activity_knowledge;
    }

    @Override
    public int getCardType() {
        return -1;
    }

    @Override
    public void initFAB() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerHRSuiteComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // This registration pairs with the unregister in onDestroy. Without it, onCompanyCreate
        // would never be delivered.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here means the bus keeps no reference to the destroyed activity.
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onCompanyCreate(CompanyCreateEvent companyCreateEvent) {
        finishView();
    }
}
