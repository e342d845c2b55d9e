/*
 * Refreshes custom-button home-screen widgets in the background. Each queued job carries widget
 * ids, and for each id the service reads that widget's JSON configuration from preferences. It
 * then loads the custom page of the configured worksheet, picks the configured component, and
 * hands it to UpdateCustomBtnWidget. onCreate injects the data loader before any job runs, and one
 * AppWidgetManager is reused across jobs.
 */
package com.lorbedor.widget.service;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.domain.interactor.passport.WidgetDataLoadPatch;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.common.di.componet.DaggerPatchComponent;
import com.lorbedor.presentation.service.common.BaseJobIntentService;
import com.lorbedor.widget.model.WidgetConfigureInfo;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class WidgetCustomBtnService extends BaseJobIntentService {

    /**
     * Ids of the widgets to refresh, set from the current work intent by Bundler.inject; it is
     * package-private because WidgetCustomBtnServiceBundler.Parser.into assigns it directly.
     */
    int[] appWidgetIds;

    /**
     * Fetched on the first job and kept for later jobs of this service instance.
     */
    private AppWidgetManager appWidgetManager;

    /**
     * Set in onCreate by the component's inject call; every logged-in refresh in onHandleWork
     * depends on it.
     */
    @Inject
    WidgetDataLoadPatch mWidgetDataLoadPatch;

    public static void enqueueWork(Context context, Intent work) {
        // Job id 100002 keeps this queue apart from WidgetNumberService, which uses 100001.
        enqueueWork(context, WidgetCustomBtnService.class, 100002, work);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs right after super.onCreate and before any job is handled, so
        // mWidgetDataLoadPatch is ready in onHandleWork.
        DaggerPatchComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Injected only here, on the worker thread that runs the jobs one at a time, so a later
        // start cannot overwrite the ids mid-job.
        Bundler.inject(this, intent);
        if (appWidgetManager == null) {
            appWidgetManager = AppWidgetManager.getInstance(this);
        }
        L.d("组件onHandleWork:" + (appWidgetIds == null ? 0 : appWidgetIds.length));
        // A missing or empty id array ends the job without touching any widget.
        if (appWidgetIds == null || appWidgetIds.length <= 0) {
            return;
        }
        for (int appWidgetId : appWidgetIds) {
            // Configuration is stored per widget, so widget 42 reads
            // Widget_custom_btn_configure_info42; the empty default skips a widget that was never
            // configured.
            String configureInfoStr = util().preferenceManager().get("Widget_custom_btn_configure_info" + appWidgetId, "");
            if (!TextUtils.isEmpty(configureInfoStr)) {
                Gson sGson = new Gson();
                WidgetConfigureInfo configureInfo = sGson.fromJson(configureInfoStr, WidgetConfigureInfo.class);
                L.d("组件onHandleWork:" + configureInfo.toString());

                // Without a component value there is nothing to pick from the page, so the widget
                // is left unchanged.
                if (!TextUtils.isEmpty(configureInfo.mComponentValue)) {
                    String appId = configureInfo.mAppId;
                    String worksheetId = configureInfo.mWorkSheetId;
                    String valueId = configureInfo.mComponentValue;
                    String userId = LorbedorApp.getInstance().getApplicationComponent().globalEntity().getCurUserId();
                    // With no current user, the widget is updated with the flag false and no
                    // component or page, and no request is made.
                    if (TextUtils.isEmpty(userId)) {
                        new UpdateCustomBtnWidget(this, appWidgetId, appWidgetManager, null, false, null);
                    } else {
                        Observable<CustomPageData> observable;
                        // The checks run in order, so the first matching OEM type selects the
                        // loader and every other type uses getPage.
                        if (OemTypeEnumBiz.isGYJM()) {
                            observable = mWidgetDataLoadPatch.getPageSGHL(worksheetId);
                        } else if (OemTypeEnumBiz.isLcp()) {
                            observable = mWidgetDataLoadPatch.getPageLCP(worksheetId);
                        } else {
                            observable = mWidgetDataLoadPatch.getPage(worksheetId);
                        }
                        // Blocking, so the job ends only after the widget is drawn; each callback
                        // captures its own appWidgetId.
                        observable.toBlocking()
                                .subscribe(new Subscriber<CustomPageData>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        new UpdateCustomBtnWidget(WidgetCustomBtnService.this, appWidgetId, appWidgetManager, null, true, null);
                                    }

                                    @Override
                                    public void onNext(CustomPageData customPageData) {
                                        // If the configured id is not on the page, no update is
                                        // made and the widget keeps its previous view.
                                        CustomPageData.CustomPageComponent component = getComponentFromCustomPage(customPageData, valueId);
                                        if (component != null) {
                                            new UpdateCustomBtnWidget(WidgetCustomBtnService.this, appWidgetId, appWidgetManager, component, true, customPageData);
                                        }
                                    }
                                });
                    }
                }
            }
        }
    }

    /**
     * Scans the components in order and returns the first whose id equals valueId; a null page, a
     * null list or an empty list yields null.
     */
    private CustomPageData.CustomPageComponent getComponentFromCustomPage(CustomPageData customPageData, String valueId) {
        if (customPageData != null && customPageData.components != null && customPageData.components.size() > 0) {
            for (CustomPageData.CustomPageComponent customPageComponent : customPageData.components) {
                if (customPageComponent.id.equals(valueId)) {
                    return customPageComponent;
                }
            }
        }
        return null;
    }
}
