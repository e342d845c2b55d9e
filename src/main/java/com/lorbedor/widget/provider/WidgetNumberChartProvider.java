/*
 * Registers this provider's widget ids as type 1 and builds one WidgetNumberService intent for all
 * updated ids. Each widget's current options bundle is attached to that intent under a key ending
 * in its id, so the service sees the size of each widget. Changing a widget's options reruns the
 * same update for that single widget. Deletion unregisters the ids and removes each widget's
 * stored configuration.
 */
package com.lorbedor.widget.provider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.widget.MDAppWidgetUtil;
import com.lorbedor.widget.service.WidgetNumberService;

import in.workarounds.bundler.Bundler;

/**
 * The home-screen number/chart widget: keeps the list of placed widgets, and has
 * WidgetNumberService load each widget's report and draw it (with the widget's size options).
 */
public class WidgetNumberChartProvider extends AppWidgetProvider {

    static final int WIDGET_TYPE = 1;
    static final String CONFIGURE_INFO_KEY = "Widget_number_chart_configure_info";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        MDAppWidgetUtil.addIdToAllWidgetId(context, appWidgetIds, WIDGET_TYPE);
        Intent work = Bundler.widgetNumberService(appWidgetIds).intent(context);
        for (int appWidgetId : appWidgetIds) {
            // Options are read back from the manager for every id, which is also how the
            // options-changed path below gets its values.
            Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
            // Keys are per widget, so widget 5's options travel as "WidgetNumberOptionsBundle5" in
            // the shared intent.
            work.putExtra("WidgetNumberOptionsBundle" + appWidgetId, options);
        }
        WidgetNumberService.enqueueWork(context, work);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // The new options are not passed on; the update reads them from the manager for this one
        // id.
        onUpdate(context, appWidgetManager, new int[]{appWidgetId});
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        MDAppWidgetUtil.deleteWidgetIdFromAll(context, appWidgetIds, WIDGET_TYPE);
        for (int appWidgetId : appWidgetIds) {
            // Removes each widget's "Widget_number_chart_configure_info" key with its id appended.
            LorbedorApp.getInstance().getApplicationComponent().preferenceManager().delete(CONFIGURE_INFO_KEY + appWidgetId);
        }
    }
}
