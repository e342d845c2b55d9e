/*
 * Registers this provider's widget ids with MDAppWidgetUtil on each update and deletion, and
 * passes the updated ids to WidgetCustomBtnService in one intent built by Bundler. Taps on the
 * button grid arrive through onReceive rather than AppWidgetProvider's own dispatch. Each tap
 * carries its widget id, a bundle keyed by that id with the component and page data, and the
 * tapped position. These are checked step by step before WidgetCustomBtnClickHandleActivity is
 * started for the chosen button. Deleting a widget also removes its stored configuration.
 */
package com.lorbedor.widget.provider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.widget.MDAppWidgetUtil;
import com.lorbedor.widget.service.WidgetCustomBtnService;

import java.util.List;

import in.workarounds.bundler.Bundler;

/**
 * The home-screen custom-buttons widget: keeps the list of placed widgets, has
 * WidgetCustomBtnService load each widget's buttons, and turns a tap on a button of the grid
 * (broadcast "com.lorbedor.Grid_click_action") into WidgetCustomBtnClickHandleActivity.
 */
public class WidgetCustomBtnProvider extends AppWidgetProvider {

    public static final String GRID_CLICK_ACTION = "com.lorbedor.Grid_click_action";
    /**
     * Type 2 keeps these ids apart from the number chart widget's type 1 in MDAppWidgetUtil's
     * shared id list.
     */
    static final int WIDGET_TYPE = 2;
    /**
     * Prefix only: the widget id is appended, so widget 17 stores its configuration under
     * "Widget_custom_btn_configure_info17".
     */
    static final String CONFIGURE_INFO_KEY = "Widget_custom_btn_configure_info";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        MDAppWidgetUtil.addIdToAllWidgetId(context, appWidgetIds, WIDGET_TYPE);
        WidgetCustomBtnService.enqueueWork(context, Bundler.widgetCustomBtnService(appWidgetIds).intent(context));
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        MDAppWidgetUtil.deleteWidgetIdFromAll(context, appWidgetIds, WIDGET_TYPE);
        for (int appWidgetId : appWidgetIds) {
            LorbedorApp.getInstance().getApplicationComponent().preferenceManager().delete(CONFIGURE_INFO_KEY + appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The grid-click action is handled here and returns at once, so the superclass never
        // receives it; every other action falls through to the normal update and delete dispatch.
        if (GRID_CLICK_ACTION.equals(intent.getAction())) {
            onGridClick(context, intent);
            return;
        }
        super.onReceive(context, intent);
    }

    private void onGridClick(Context context, Intent intent) {
        // A missing id falls back to INVALID_APPWIDGET_ID, and the lookup below then finds no
        // bundle and returns.
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // The extras hold the app's own Parcelable classes, so a class loader that can find them
        // must be set before any extra is unparcelled.
        intent.setExtrasClassLoader(CustomPageData.CustomPageComponent.class.getClassLoader());
        Bundle bundle = intent.getBundleExtra("component_bundle" + appWidgetId);
        if (bundle == null) {
            return;
        }
        // The nested bundle unparcels separately and needs the same loader for the component and
        // page data.
        bundle.setClassLoader(CustomPageData.CustomPageComponent.class.getClassLoader());
        CustomPageData.CustomPageComponent component = bundle.getParcelable("component" + appWidgetId);
        CustomPageData pageData = bundle.getParcelable("pageData" + appWidgetId);
        // A missing position defaults to -1, which the range check below rejects.
        int position = intent.getIntExtra("Grid_click_position", -1);
        if (component == null || component.mComponentButton == null) {
            return;
        }
        List<ComponentButton.ButtonListBean> buttons = component.mComponentButton.buttonList;
        // The position must index the button list: with three buttons only 0 to 2 pass, and 3 or
        // -1 returns without starting anything.
        if (buttons == null || position < 0 || position >= buttons.size()) {
            return;
        }
        Intent start = Bundler.widgetCustomBtnClickHandleActivity(buttons.get(position), pageData).intent(context);
        // The context here belongs to a broadcast receiver rather than an activity, so starting an
        // activity needs a new task.
        start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(start);
    }
}
