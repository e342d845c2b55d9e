/*
 * Walks the user through picking an app, then a worksheet, then a component to configure a
 * number-chart home-screen widget. setView shows the first WidgetSelectAppFragment. onAppClick and
 * onWorkSheetClick each stack the next step's fragment and record mAppId and mWorkSheetId, which
 * onComponentClick needs, so the clicks must come in that order. onComponentClick saves the three
 * ids as JSON in preferences under a key holding the widget id. It then refreshes that widget
 * through WidgetNumberChartProvider and returns RESULT_OK with the id before finishing.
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
import com.lorbedor.widget.provider.WidgetNumberChartProvider;

import in.workarounds.bundler.Bundler;

public class NumberChartWidgetConfigActivity extends BaseActivityV2 {

    /**
     * Left non-private so the view binder in this package can assign it from R.id.frame_container.
     */
    FrameLayout mFrameContainer;

    private WidgetSelectAppFragment mSelectAppFragment;

    private WidgetSelectAppFragment mSelectWorkSheetFragment;

    private WidgetSelectAppFragment mSelectComponentFragment;

    /**
     * Set in onAppClick and read by onWorkSheetClick and onComponentClick; it stays null if the
     * app step never ran.
     */
    private String mAppId;
    private String mWorkSheetId;

    @Override
    protected int getLayoutId() {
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

        // Every step here passes 1 as the first argument, while the second goes 0, 1, 2 across the
        // steps. This first fragment is added without addToBackStack, so it stays as the base of
        // the container.
        mSelectAppFragment = Bundler.widgetSelectAppFragment(1, 0).create();
        mSelectAppFragment.setContainerView(this);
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
        // The worksheet step is added on top of the app list rather than replacing it, so popping
        // the entry shows the app list again.
        mSelectWorkSheetFragment = Bundler.widgetSelectAppFragment(1, 1).mAppId(app.appId).create();
        mSelectWorkSheetFragment.setContainerView(this);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_container, mSelectWorkSheetFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public void goBack() {
        // At the first step the back stack is empty, so goBack does nothing there instead of
        // removing the base list.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0){
            getSupportFragmentManager().popBackStack();
        }
    }

    public void onWorkSheetClick(AppWorkSheet workSheet) {
        mWorkSheetId = workSheet.workSheetId;
        mSelectComponentFragment = Bundler.widgetSelectAppFragment(1, 2).mAppId(mAppId).mWorkSheetId(workSheet.workSheetId).create();
        mSelectComponentFragment.setContainerView(this);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_container, mSelectComponentFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public void onComponentClick(CustomPageData.CustomPageComponent customPageComponent){
        final Intent intent = getIntent();

        // With no extras the id stays 0. With extras that lack the key it becomes
        // INVALID_APPWIDGET_ID.
        int mAppWidgetId = 0;

        Bundle extras = intent.getExtras();
        if (extras != null) {
            mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // 保存WidgetConfigureInfo
        WidgetConfigureInfo mConfigureInfo = new WidgetConfigureInfo(mAppId, mWorkSheetId, customPageComponent.value);

        // The key is the prefix plus the widget id, so each widget instance keeps its own entry;
        // for example, id 42 gives Widget_number_chart_configure_info42. This widget stores the
        // component's value as the third field.
        util().preferenceManager().put("Widget_number_chart_configure_info" + mAppWidgetId, new Gson().toJson(mConfigureInfo));

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(NumberChartWidgetConfigActivity.this);
        // The provider is created here and onUpdate is called with only this widget id, after the
        // preference write.
        WidgetNumberChartProvider widgetNumberChartProvider = new WidgetNumberChartProvider();
        widgetNumberChartProvider.onUpdate(NumberChartWidgetConfigActivity.this, appWidgetManager, new int[]{mAppWidgetId});

        // The widget id goes back on the launching intent with RESULT_OK, which is what the
        // app-widget host reads from a configuration activity's result.
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        // Set the results
        setResult(Activity.RESULT_OK, intent);

        finish();
    }

    public void cancelConfigure() {
        finishView();
    }

}
