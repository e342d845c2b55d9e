/*
 * Turns a web link into a WorkReportUrlParseResult naming which screen to open and with which ids.
 * getInstance lazily creates one shared instance with double-checked locking, and the parser keeps
 * no state between calls. parseWorkFlowUrl takes its action from the first keyword found among the
 * path segments and reads the ids that follow it by position. It then blanks any id that arrived
 * as the literal text "undefined".
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.net.Uri;
import android.text.TextUtils;

import com.lorbedor.data.model.net.apk.WorkReportUrlParseResult;

import java.util.List;

public class MDWorkReportH5UrlParseUtils {
    private static MDWorkReportH5UrlParseUtils mInstance;

    public static MDWorkReportH5UrlParseUtils getInstance() {
        if (mInstance == null) {
            synchronized (MDWorkReportH5UrlParseUtils.class) {
                if (mInstance == null) {
                    mInstance = new MDWorkReportH5UrlParseUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Keywords are tested in a fixed order: addRecord, recordList, customPage, record,
     * worksheetshare, worksheet. Matches are exact and case-sensitive against whole segments, so a
     * path holding both record and worksheet is treated as a record link. Only the first
     * occurrence of a keyword is used.
     */
    public WorkReportUrlParseResult parseWorkFlowUrl(String url) {
        WorkReportUrlParseResult result = new WorkReportUrlParseResult();
        Uri uri = Uri.parse(url);

        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments != null) {
            for (String segment : pathSegments) {
                segment = segment.toLowerCase();
            }
            // Example: "/app/addRecord/a1/w1/v1?btnId=b1" has segments [app, addRecord, a1, w1,
            // v1] and index 1. That gives app a1, worksheet w1, view v1 and button b1; without v1
            // the view stays unset.
            if (pathSegments.contains("addRecord")) {
                int index = pathSegments.indexOf("addRecord");
                result.mAction = "add_record";
                // Too few segments throw IndexOutOfBoundsException, which is caught here. Fields
                // set before the failure are kept, so a link ending right after the app id yields
                // only mAppId.
                try {
                    result.mAppId = pathSegments.get(index + 1);
                    result.mWorkSheetId = pathSegments.get(index + 2);
                    if (pathSegments.size() > index + 3)
                        result.mViewId = pathSegments.get(index + 3);
                    result.mBtnId = uri.getQueryParameter("btnId");
                }catch (Exception e){
                    e.printStackTrace();
                }
            } else if (pathSegments.contains("recordList")) {
                int index = pathSegments.indexOf("recordList");
                result.mAction = "work_sheet";
                try {
                    result.mAppId = pathSegments.get(index + 1);
                    result.mGroupId = pathSegments.get(index + 2);
                    result.mWorkSheetId = pathSegments.get(index + 3);
                    if (pathSegments.size() > index + 4)
                        result.mViewId = pathSegments.get(index + 4);
                }catch (Exception e){
                    e.printStackTrace();
                }
            } else if (pathSegments.contains("customPage")) {
              // Uses the same action and segment layout as recordList: app, group, worksheet, then
              // an optional view.
              int index = pathSegments.indexOf("customPage");
              result.mAction = "work_sheet";
              try {
                result.mAppId = pathSegments.get(index + 1);
                result.mGroupId = pathSegments.get(index + 2);
                result.mWorkSheetId = pathSegments.get(index + 3);
                if (pathSegments.size() > index + 4)
                  result.mViewId = pathSegments.get(index + 4);
              }catch (Exception e){
                e.printStackTrace();
              }
            } else if (pathSegments.contains("record")) {
                // Record links carry the view and row ids as optional trailing segments, read only
                // when present.
                int index = pathSegments.indexOf("record");
                result.mAction = "work_sheet_row";
                try {
                    result.mAppId = pathSegments.get(index + 1);
                    result.mWorkSheetId = pathSegments.get(index + 2);
                    if (pathSegments.size() > index + 3)
                        result.mViewId = pathSegments.get(index + 3);
                    if (pathSegments.size() > index + 4)
                        result.mRowId = pathSegments.get(index + 4);
                }catch (Exception e){
                    e.printStackTrace();
                }
            } else if (pathSegments.contains("worksheetshare")) {
                int index = pathSegments.indexOf("worksheetshare");
                result.mAction = "work_sheet_share";
                result.mWorkSheetId = pathSegments.get(index + 1);
            } else if(pathSegments.contains("worksheet")){
                result.mAction = "worksheet_chart";
                int index = pathSegments.indexOf("worksheet");
                try {
                    result.mWorkSheetId = pathSegments.get(index + 1);
                    // The segment right after the worksheet id is skipped, and the view id comes
                    // two places later. For example, [worksheet, w1, x, v1] gives worksheet w1 and
                    // view v1.
                    if(pathSegments.size() > index + 3){
                        result.mViewId = pathSegments.get(index + 3);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                try {
                    result.chartId = uri.getQueryParameter("chartId");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        // Only the view, app, worksheet and button ids are cleaned; group, row and chart ids keep
        // "undefined" if it appears.
        if(!TextUtils.isEmpty(result.mViewId) && "undefined".equals(result.mViewId)){
            result.mViewId = "";
        }
        if(!TextUtils.isEmpty(result.mAppId) && "undefined".equals(result.mAppId)){
            result.mAppId = "";
        }
        if(!TextUtils.isEmpty(result.mWorkSheetId) && "undefined".equals(result.mWorkSheetId)){
            result.mWorkSheetId = "";
        }
        if(!TextUtils.isEmpty(result.mBtnId) && "undefined".equals(result.mBtnId)){
            result.mBtnId = "";
        }

        return result;
    }
}
