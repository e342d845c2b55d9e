/*
 * Renders one custom-button home-screen widget, and the constructor stores its target and draws at
 * once. The update applies light or dark colors and shows a not-logged-in or load-failed message
 * when needed. Otherwise it wires the GridView to GridCustomBtnRemoteService through an intent
 * carrying the component and page data. Grid clicks become broadcasts to WidgetCustomBtnProvider
 * through one pending-intent template.
 */
package com.lorbedor.widget.service;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.widget.provider.WidgetCustomBtnProvider;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.UUID;

public class UpdateCustomBtnWidget {
    private Context context;
    private AppWidgetManager appWidgetManager;
    private RemoteViews remoteViews;
    private int appWidgetId;
    private final boolean mIsLogin;
    private final CustomPageData mCustomPageData;

    public UpdateCustomBtnWidget(Context mContext, int mAppWidgetId, AppWidgetManager mAppWidgetManager, CustomPageData.CustomPageComponent data, boolean isLogin, CustomPageData customPageData) {
        context = mContext;
        appWidgetId = mAppWidgetId;
        appWidgetManager = mAppWidgetManager;
        remoteViews = new RemoteViews(mContext.getPackageName(), R.layout.layout_widget_custom_btn);
        mIsLogin = isLogin;
        mCustomPageData = customPageData;
        // Rendering happens inside the constructor, so creating an instance is enough to push a
        // fresh view to AppWidgetManager.
        updateCustomView(data);
    }

    public void updateCustomView(CustomPageData.CustomPageComponent data) {
        L.d("组件自定义按钮UpdateWidgetView");

        // updateAppWidget takes an array, so this one-element array limits each push to this
        // widget alone.
        final int[] appWidgetIds = new int[]{appWidgetId};
        if (AppUtil.isBlackTheme(context)) {
            L.d("组件深色主题");
            remoteViews.setTextColor(R.id.tv_name, ResUtil.getColorRes(R.color.white));
            remoteViews.setTextColor(R.id.tv_load_error, ResUtil.getColorRes(R.color.white));
            remoteViews.setInt(R.id.root_view, "setBackgroundColor", ResUtil.getColorRes(R.color.black_alpha70));
        } else {
            L.d("组件浅色主题");
            remoteViews.setTextColor(R.id.tv_name, ResUtil.getColorRes(R.color.text_main));
            remoteViews.setTextColor(R.id.tv_load_error, ResUtil.getColorRes(R.color.text_gray_75));
            remoteViews.setInt(R.id.root_view, "setBackgroundColor", ResUtil.getColorRes(R.color.white_alpha90));
        }
        // The login check comes first, so a logged-out user sees the no-login text even when data
        // is present; each early exit still pushes the themed views before returning.
        if (!mIsLogin) {
            remoteViews.setTextViewText(R.id.tv_load_error, ResUtil.getStringRes(R.string.no_login));
            remoteViews.setViewVisibility(R.id.ll_container, View.GONE);
            remoteViews.setViewVisibility(R.id.tv_load_error, View.VISIBLE);
            appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
            return;
        }
        if (data == null) {
            remoteViews.setTextViewText(R.id.tv_load_error, ResUtil.getStringRes(R.string.failed_to_load));
            remoteViews.setViewVisibility(R.id.ll_container, View.GONE);
            remoteViews.setViewVisibility(R.id.tv_load_error, View.VISIBLE);
            appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
            return;
        }
        remoteViews.setViewVisibility(R.id.ll_container, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.tv_load_error, View.GONE);

        // A missing button or an empty explain text hides the title row instead of leaving stale
        // text in it.
        if (data.mComponentButton != null && !TextUtils.isEmpty(data.mComponentButton.explain)) {
            remoteViews.setTextViewText(R.id.tv_name, data.mComponentButton.explain);
            remoteViews.setViewVisibility(R.id.tv_name, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.tv_name, View.GONE);
        }

        final Intent intent = Bundler.gridCustomBtnRemoteService()
                .intent(context);
        // Setting the class loader lets the parcelable CustomPageComponent be unmarshalled when
        // these extras are read back.
        intent.setExtrasClassLoader(CustomPageData.CustomPageComponent.class.getClassLoader());
        final Bundle bundle = new Bundle();
        // Keys carry the widget id, e.g. "component12" and "pageData12" for widget 12, nested
        // under "component_bundle12", so readers must build the same id-suffixed keys.
        bundle.putParcelable("component" + appWidgetId, data);
        bundle.putParcelable("pageData" + appWidgetId, mCustomPageData);
        intent.putExtra("component_bundle" + appWidgetId, bundle);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // 随机Data，使每个组件的Intent互不相同
        intent.setData(Uri.parse(UUID.randomUUID().toString()));

        // The random data set above matters because intent comparison ignores extras, so otherwise
        // every widget's adapter intent would look alike and could share one grid factory.
        remoteViews.setRemoteAdapter(R.id.gridView, intent);
        // 注意：更新widget中的GridView要调用此函数
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.gridView);
        final Intent clickIntent = new Intent(context, WidgetCustomBtnProvider.class);
        clickIntent.setExtrasClassLoader(CustomPageData.CustomPageComponent.class.getClassLoader());
        clickIntent.putExtra("component_bundle" + appWidgetId, bundle);
        clickIntent.setAction("com.lorbedor.Grid_click_action");
        // Using the service intent's URI as data makes each widget's click intent distinct,
        // because all share request code 0 and FLAG_UPDATE_CURRENT would otherwise overwrite one
        // widget's extras with another's.
        clickIntent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

        // Grid items fill in this template when clicked, so the broadcast keeps the widget id and
        // component bundle set here.
        final PendingIntent pendingIntentTemplate = PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setPendingIntentTemplate(R.id.gridView, pendingIntentTemplate);
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
    }
}
