/*
 * Refreshes number-chart widgets in the background. For each widget id in a queued job, the
 * service reads that widget's JSON configuration from preferences and an options bundle from the
 * work intent. It then loads the report detail named by the configured component value and hands
 * the result, or the failure, to UpdateNumberWidget. onCreate injects the data loader first, and
 * each load blocks, so a job ends only after all its widgets are handled.
 */
package com.lorbedor.widget.service;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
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

public class WidgetNumberService extends BaseJobIntentService {

    /**
     * Ids of the widgets to refresh, assigned from the work intent by the generated bundler; it
     * must stay non-private for that assignment.
     */
    int[] appWidgetIds;

    private AppWidgetManager appWidgetManager;

    @Inject
    WidgetDataLoadPatch mWidgetDataLoadPatch;

    public static void enqueueWork(Context context, Intent work) {
        // Job id 100001 keeps this queue apart from WidgetCustomBtnService, which uses 100002.
        enqueueWork(context, WidgetNumberService.class, 100001, work);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any job, so mWidgetDataLoadPatch is set when onHandleWork needs it.
        DaggerPatchComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Reads the ids from this work's intent only here, on the worker thread that runs the jobs
        // one at a time, so a later start cannot overwrite them mid-job.
        Bundler.inject(this, intent);
        if (appWidgetManager == null) {
            appWidgetManager = AppWidgetManager.getInstance(this);
        }
        L.d("组件onHandleWork:" + (appWidgetIds == null ? 0 : appWidgetIds.length));
        // A missing or empty id array ends the job with no widget touched.
        if (appWidgetIds == null || appWidgetIds.length <= 0) {
            return;
        }

        for (int appWidgetId : appWidgetIds) {
            // Per-widget options come from the extra WidgetNumberOptionsBundle plus the id, so
            // widget 42 reads WidgetNumberOptionsBundle42; Intent.getBundleExtra returns null when
            // that extra is absent, and the null is passed on unchanged.
            Bundle options = intent.getBundleExtra("WidgetNumberOptionsBundle" + appWidgetId);
            // The empty default marks a widget that was never configured, and such a widget is
            // skipped.
            String configureInfoStr = util().preferenceManager().get("Widget_number_chart_configure_info" + appWidgetId, "");

            if (!TextUtils.isEmpty(configureInfoStr)) {
                Gson sGson = new Gson();
                WidgetConfigureInfo configureInfo = sGson.fromJson(configureInfoStr, WidgetConfigureInfo.class);
                L.d("组件onHandleWork:" + configureInfo.toString());

                String userId = LorbedorApp.getInstance().getApplicationComponent().globalEntity().getCurUserId();
                // The user check comes before the component check, so a logged-out widget is
                // updated with the flag false even when no report is configured.
                if (TextUtils.isEmpty(userId)) {
                    new UpdateNumberWidget(this, appWidgetId, appWidgetManager, null, configureInfo.mWorkSheetId, options, false);
                } else {
                    // With a user but no component value, no request is made and the widget is
                    // left unchanged.
                    if (!TextUtils.isEmpty(configureInfo.mComponentValue)) {
                        Observable<WorkSheetReportDetail> observable;
                        // The first matching OEM type selects the loader, and the component value
                        // is the report id passed to it.
                        if (OemTypeEnumBiz.isGYJM()) {
                            observable = mWidgetDataLoadPatch.getNumerDetailSGHL(configureInfo.mComponentValue);
                        } else if (OemTypeEnumBiz.isLcp()) {
                            observable = mWidgetDataLoadPatch.getNumerDetailLCP(configureInfo.mComponentValue);
                        } else {
                            observable = mWidgetDataLoadPatch.getNumerDetail(configureInfo.mComponentValue);
                        }
                        // Blocking keeps the loop sequential: each widget's request and callbacks,
                        // which capture that widget's id and options, finish before the next
                        // widget starts.
                        observable.toBlocking()
                                .subscribe(new Subscriber<WorkSheetReportDetail>() {

                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        L.d("组件onError" + e.getMessage());
                                        // A failed load still updates the widget, with a null
                                        // detail and the flag true.
                                        new UpdateNumberWidget(WidgetNumberService.this, appWidgetId, appWidgetManager, null, configureInfo.mWorkSheetId, options, true);
                                    }

                                    @Override
                                    public void onNext(WorkSheetReportDetail workSheetReportDetail) {
                                        L.d("组件WorkSheetReportDetail");
                                        // Each emitted detail triggers its own update.
                                        new UpdateNumberWidget(WidgetNumberService.this, appWidgetId, appWidgetManager, workSheetReportDetail, configureInfo.mWorkSheetId, options, true);
                                    }
                                });
                    }
                }
            }
        }
    }
}
