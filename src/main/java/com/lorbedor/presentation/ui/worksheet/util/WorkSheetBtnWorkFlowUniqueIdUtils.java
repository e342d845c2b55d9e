/*
 * Tracks the work-flow push ids this device generates and acts on an incoming push event only when
 * its id was generated here and has not been handled yet. generatePushIds records a new id and
 * remembers the caller's event-bus id. handleWorkFlowPushEvent later checks a payload's
 * pushUniqueId against that list, performs a single action (a toast or opening a screen), marks
 * the id as handled and removes the sticky event from the bus. clearHandleIds resets the handled
 * list. All state is static, so every caller shares it.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.content.Context;
import android.text.TextUtils;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Date;

public class WorkSheetBtnWorkFlowUniqueIdUtils {

    /**
     * Holds every id generated on this device. Nothing in the shown code removes entries, so the
     * list grows with each generatePushIds call.
     */
    public static ArrayList<String> mPushIds = new ArrayList<>();

    private static String mLastEventBusID;
    /**
     * Holds the ids already acted on, so a sticky event that is delivered again to another
     * subscriber does not repeat its toast or screen launch.
     */
    private static ArrayList<String> mHandledIds = new ArrayList<>();

    public static String getLastEventBusID() {
        return mLastEventBusID;
    }

    /**
     * Builds "Android-" plus the current user id, a dash, and the epoch milliseconds. For example,
     * user "u1" at 12345 ms gives "Android-u1-12345". Two calls within the same millisecond
     * produce equal strings, and both copies are added to mPushIds.
     */
    public static String generatePushIds(String mEventBusId) {
        mLastEventBusID = mEventBusId;
        StringBuilder builder = new StringBuilder();
        builder.append("Android-");
        builder.append(new GlobalEntity().getCurUserId());
        builder.append("-");
        builder.append(String.valueOf(new Date().getTime()));
        mPushIds.add(builder.toString());
        return builder.toString();
    }

    /**
     * Returns false for a null or empty id, and also for any exception thrown during the lookup.
     * Otherwise it is true only if generatePushIds produced this exact string on this device.
     */
    public static boolean isCurrentDeviceWorkFlowPushId(String pushId) {
        try {
            if (!TextUtils.isEmpty(pushId)) {
                return mPushIds.contains(pushId);
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only the first non-null payload is considered, checked in this order: toast, create row,
     * open row, open view, custom page, URL. A foreign or already-handled id returns early without
     * removing the event, which leaves it on the bus for other subscribers. The handled id is
     * recorded only after the action starts.
     */
    public static void handleWorkFlowPushEvent(EventWorkFlowPushSocket event, Class mClass, Context
            context, String eventBusId) {
        if (event.mPushData != null) {
            if (event.mPushData.mToast != null) {
                if (!WorkSheetBtnWorkFlowUniqueIdUtils.isCurrentDeviceWorkFlowPushId(event
                        .mPushData.mToast.pushUniqueId)) {
                    return;
                }
                if (mHandledIds.contains(event.mPushData.mToast.pushUniqueId)) {
                    return;
                }
                Toastor.showToast(context, event.mPushData.mToast.content);
                mHandledIds.add(event.mPushData.mToast.pushUniqueId);
                MDEventBus.getBus().removeStickyEvent(event);
            } else if (event.mPushData.mCreateRow != null) {
                if (!WorkSheetBtnWorkFlowUniqueIdUtils.isCurrentDeviceWorkFlowPushId(event
                        .mPushData.mCreateRow.pushUniqueId)) {
                    return;
                }
                if (mHandledIds.contains(event.mPushData.mCreateRow.pushUniqueId)) {
                    return;
                }
                // Opens the record detail screen for the worksheet with no row id and a null
                // template. The open-row branch instead passes a row id, a source id and a view.
                Bundler.workSheetRecordDetailFragmentActivity(event.mPushData.mCreateRow
                        .mWorkSheetId, 1, 1)
                        .mWorksheetTemplateEntity(null)
                        .mClass(mClass)
                        .start(context);
                mHandledIds.add(event.mPushData.mCreateRow.pushUniqueId);
                MDEventBus.getBus().removeStickyEvent(event);
            } else if (event.mPushData.mOpenRow != null) {
                if (!WorkSheetBtnWorkFlowUniqueIdUtils.isCurrentDeviceWorkFlowPushId(event
                        .mPushData.mOpenRow.pushUniqueId)) {
                    return;
                }
                if (mHandledIds.contains(event.mPushData.mOpenRow.pushUniqueId)) {
                    return;
                }
                Bundler.workSheetRecordDetailFragmentActivity(event.mPushData.mOpenRow
                        .mWorkSheetId, 1, 2)
                        .mRowId(event.mPushData.mOpenRow.mRowId)
                        .mSourceId(event.mPushData.mOpenRow.mWorkSheetId)
                        .mWorkSheetView(new WorkSheetView(event.mPushData.mOpenRow.mViewId))
                        .mClass(mClass)
                        .start(context);
                mHandledIds.add(event.mPushData.mOpenRow.pushUniqueId);
                MDEventBus.getBus().removeStickyEvent(event);
            } else if (event.mPushData.mOpenWorkSheetView != null) {
                if (!WorkSheetBtnWorkFlowUniqueIdUtils.isCurrentDeviceWorkFlowPushId(event
                        .mPushData.mOpenWorkSheetView.pushUniqueId)) {
                    return;
                }
                if (mHandledIds.contains(event.mPushData.mOpenWorkSheetView.pushUniqueId)) {
                    return;
                }
                // Builds an AppWorkSheet from only the worksheet id and passes empty strings for
                // the other two arguments, then selects the pushed view id.
                Bundler.newWorkSheetViewTabActivity("", new AppWorkSheet(event.mPushData
                        .mOpenWorkSheetView.mWorkSheetId), "")
                        .mCurrentViewId(event.mPushData.mOpenWorkSheetView.mViewId)
                        .start(context);
                mHandledIds.add(event.mPushData.mOpenWorkSheetView.pushUniqueId);
                MDEventBus.getBus().removeStickyEvent(event);
            } else if (event.mPushData.mOpenCustomPage != null) {
                if (!WorkSheetBtnWorkFlowUniqueIdUtils.isCurrentDeviceWorkFlowPushId(event
                        .mPushData.mOpenCustomPage.pushUniqueId)) {
                    return;
                }
                if (mHandledIds.contains(event.mPushData.mOpenCustomPage.pushUniqueId)) {
                    return;
                }
                Bundler.customPageActivity(new AppWorkSheet(event.mPushData
                        .mOpenCustomPage.mWorkSheetId)).start(context);
                mHandledIds.add(event.mPushData.mOpenCustomPage.pushUniqueId);
                MDEventBus.getBus().removeStickyEvent(event);
            } else if (event.mPushData.mOpenUrl != null) {
                if (!WorkSheetBtnWorkFlowUniqueIdUtils.isCurrentDeviceWorkFlowPushId(event
                        .mPushData.mOpenUrl.pushUniqueId)) {
                    return;
                }
                if (mHandledIds.contains(event.mPushData.mOpenUrl.pushUniqueId)) {
                    return;
                }
                // The payload's content is used as the address to load, and mClass is forwarded to
                // the web view screen.
                Bundler.webViewActivity(event.mPushData.mOpenUrl.content, mClass, "")
                        .start(context);
                mHandledIds.add(event.mPushData.mOpenUrl.pushUniqueId);
                MDEventBus.getBus().removeStickyEvent(event);
            }
        }
    }

    /**
     * Resets only duplicate tracking. The ids in mPushIds are kept, so a redelivered event
     * carrying an old id passes the device check again and its action runs a second time.
     */
    public static void clearHandleIds() {
        if (mHandledIds != null) {
            mHandledIds.clear();
        }
    }
}
