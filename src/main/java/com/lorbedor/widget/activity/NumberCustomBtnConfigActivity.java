/*
 * Runs the same three-step pick of app, worksheet and component as the number-chart screen, but to
 * configure a custom-button widget. setView adds the app list. onAppClick and onWorkSheetClick
 * stack the next list and record mAppId and mWorkSheetId for the final step, so the clicks must
 * come in order. onComponentClick saves those ids and the component's id as JSON under a
 * per-widget preference key. It then redraws the widget through WidgetCustomBtnProvider and
 * returns RESULT_OK with the widget id.
 */
package com.lorbedor.widget.activity;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.widget.fragment.WidgetSelectAppFragment;
import com.lorbedor.widget.model.WidgetConfigureInfo;
import com.lorbedor.widget.provider.WidgetCustomBtnProvider;

import in.workarounds.bundler.Bundler;

public class NumberCustomBtnConfigActivity extends BaseActivityV2 {

    /**
     * Package-visible so the view binder can write it.
     */
    FrameLayout mFrameContainer;

    private WidgetSelectAppFragment mSelectAppFragment;

    private WidgetSelectAppFragment mSelectWorkSheetFragment;

    private WidgetSelectAppFragment mSelectComponentFragment;

    /**
     * Filled by onAppClick and read when building the later steps and the saved configuration;
     * null until that step runs.
     */
    private String mAppId;
    private String mWorkSheetId;

    @Override
    protected int getLayoutId() {
        // This screen reuses the number-chart configuration layout, which supplies the
        // R.id.frame_container the binder requires.
        return R.layout.activity_number_chart_widget_configure;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {
        setTitle(R.string.widget_configure);

        // Each step here passes 2 as the first argument and registers this activity through
        // setContainerView2. The base list is added without a back-stack entry, so goBack never
        // pops it.
        mSelectAppFragment = Bundler.widgetSelectAppFragment(2, 0).create();
        mSelectAppFragment.setContainerView2(this);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_container, mSelectAppFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onAppClick(HomeApp app) {
        mAppId = app.appId;
        // The worksheet list is added over the app list and put on the back stack, so goBack
        // reveals the app list again.
        mSelectWorkSheetFragment = Bundler.widgetSelectAppFragment(2, 1).mAppId(app.appId).create();
        mSelectWorkSheetFragment.setContainerView2(this);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_container, mSelectWorkSheetFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public void goBack() {
        // Only stacked steps are popped, so at the first step goBack does nothing.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        }
    }

    public void onWorkSheetClick(AppWorkSheet workSheet) {
        mWorkSheetId = workSheet.workSheetId;
        // The component step needs both the app id kept from the earlier step and this worksheet's
        // id.
        mSelectComponentFragment = Bundler.widgetSelectAppFragment(2, 2).mAppId(mAppId).mWorkSheetId(workSheet.workSheetId).create();
        mSelectComponentFragment.setContainerView2(this);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_container, mSelectComponentFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public void onComponentClick(CustomPageData.CustomPageComponent customPageComponent) {
        final Intent intent = getIntent();

        // The id stays 0 without extras, or becomes INVALID_APPWIDGET_ID when the extras lack the
        // key.
        int mAppWidgetId = 0;

        Bundle extras = intent.getExtras();
        if (extras != null) {
            mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // 保存WidgetConfigureInfo
        WidgetConfigureInfo mConfigureInfo = new WidgetConfigureInfo(mAppId, mWorkSheetId, customPageComponent.id);

        // Widget id 7, for example, stores under Widget_custom_btn_configure_info7. This widget
        // saves the component's id, where the chart widget saves its value.
        util().preferenceManager().put("Widget_custom_btn_configure_info" + mAppWidgetId, new Gson().toJson(mConfigureInfo));

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(NumberCustomBtnConfigActivity.this);
        WidgetCustomBtnProvider widgetCustomBtnProvider = new WidgetCustomBtnProvider();
        // onUpdate is called directly for this single widget id, after the preference has been
        // written.
        widgetCustomBtnProvider.onUpdate(NumberCustomBtnConfigActivity.this, appWidgetManager, new int[]{mAppWidgetId});

        // The host reads the widget id from this result to accept the configured widget.
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        // Set the results
        setResult(Activity.RESULT_OK, intent);

        finish();
    }

    public void cancelConfigure() {
        finishView();
    }

}
