/*
 * Keeps a JSON list of home-screen widget ids in the app's preference store for each of two widget
 * kinds, and uses those lists to refresh the widgets. Type 1 selects the number-chart key, and any
 * other type selects the custom-button key. addIdToAllWidgetId and deleteWidgetIdFromAll each read
 * the stored list, merge in or remove the given ids, and write the list back. refreshAllWidgets
 * reads both lists and passes the ids to each provider's onUpdate.
 */
package com.lorbedor.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.widget.provider.WidgetCustomBtnProvider;
import com.lorbedor.widget.provider.WidgetNumberChartProvider;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

public class MDAppWidgetUtil {
    /**
     * 将新的组件id添加进id列表
     */
    public static void addIdToAllWidgetId(Context context, int[] appWidgetIds, int widgetType) {
        String preKey;
        // Any widgetType other than 1 falls to the custom-button list, so both 2 and 0 use that
        // key.
        if (widgetType == 1) {
            preKey = "Widget_number_chart_id_list";
        } else {
            preKey = "Widget_custom_btn_id_list";
        }

        //读缓存
        String dataStr = LorbedorApp.getInstance().getApplicationComponent().preferenceManager().get(preKey, "");
        ArrayList<Integer> idList = new ArrayList<>();
        //解析缓存
        Gson gson = new Gson();
        // A missing or empty entry leaves idList empty, so the first add starts a fresh list.
        if (!TextUtils.isEmpty(dataStr)) {
            idList = gson.fromJson(dataStr, new TypeToken<List<Integer>>() {
            }.getType());
        }

        // An empty id array skips the write, so the stored list stays as it was.
        if (appWidgetIds.length > 0) {
            for (int appWidgetId : appWidgetIds) {
                // Skipping ids already present keeps the list free of duplicates: adding [5, 7] to
                // a stored [5] gives [5, 7].
                if (!idList.contains(appWidgetId)) {
                    idList.add(appWidgetId);
                }
            }

            String newDataStr = gson.toJson(idList);
            L.d("组件新增或更新，新的id列表：" + preKey + "-->" + newDataStr);
            //更新缓存
            LorbedorApp.getInstance().getApplicationComponent().preferenceManager().put(preKey, newDataStr);
        }
    }

    /**
     * 从全局id列表中删除组件id
     */
    public static void deleteWidgetIdFromAll(Context context, int[] appWidgetIds, int widgetType) {
        String preKey;
        if (widgetType == 1) {
            preKey = "Widget_number_chart_id_list";
        } else {
            preKey = "Widget_custom_btn_id_list";
        }

        //读缓存
        String dataStr = LorbedorApp.getInstance().getApplicationComponent().preferenceManager().get(preKey, "");
        ArrayList<Integer> idList = new ArrayList<>();
        //解析缓存
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(dataStr)) {
            idList = gson.fromJson(dataStr, new TypeToken<List<Integer>>() {
            }.getType());
        }

        if (appWidgetIds.length > 0) {
            for (int appWidgetId : appWidgetIds) {
                // The id is removed by the index indexOf finds, so remove(int) never reads the id
                // itself as a position. Only the first match goes, and addIdToAllWidgetId never
                // stores a duplicate.
                if (idList.contains(appWidgetId)) {
                    idList.remove(idList.indexOf(appWidgetId));
                }
            }

            String newDataStr = gson.toJson(idList);
            L.d("组件删除，新的id列表：" + preKey + "-->" + newDataStr);
            //更新缓存
            LorbedorApp.getInstance().getApplicationComponent().preferenceManager().put(preKey, newDataStr);
        }

    }

    /**
     * 刷新桌面所有组件的数据
     */
    public static void refreshAllWidgets() {
        //更新图表组件
        reloadAllWidgets(1);

        //更新自定义按钮组件
        reloadAllWidgets(2);
    }

    /**
     * Turns the stored list for one kind into an int[] and calls onUpdate on a new provider
     * instance, using the application context and its AppWidgetManager.
     */
    private static void reloadAllWidgets(int widgetType) {
        String key;
        if (widgetType == 1) {
            key = "Widget_number_chart_id_list";
        } else {
            key = "Widget_custom_btn_id_list";
        }

        String dataStr =
                LorbedorApp.getInstance().getApplicationComponent().preferenceManager().
                        get(key, "");
        // With nothing stored, no widget of this kind is known, so no update runs.
        if (!TextUtils.isEmpty(dataStr)) {
            try {
                Gson gson = new Gson();
                ArrayList<Integer> idList = gson.fromJson(dataStr, new TypeToken<List<Integer>>() {
                }.getType());
                // The list is unboxed because onUpdate takes int[]: a stored "[3,8]" becomes {3,
                // 8}.
                int[] ids = new int[idList.size()];
                for (int i = 0; i < idList.size(); i++) {
                    ids[i] = idList.get(i);
                }
                // Here only 2 reaches the button provider. A type other than 1 or 2 reads the
                // button key but updates nothing.
                if (widgetType == 1) {
                    new WidgetNumberChartProvider().onUpdate(LorbedorApp.getInstance(), AppWidgetManager.getInstance(LorbedorApp.getInstance()), ids);
                } else if (widgetType == 2) {
                    new WidgetCustomBtnProvider().onUpdate(LorbedorApp.getInstance(), AppWidgetManager.getInstance(LorbedorApp.getInstance()), ids);
                }
            } catch (Exception e) {
                // A parse failure or provider exception is only printed, so the caller goes on and
                // those widgets are not refreshed.
                e.printStackTrace();
            }

        }
    }
}
