/*
 * Thin wrapper that hands an already caught Throwable to Bugly's CrashReport for reporting.
 */
package com.lorbedor.data.util;

import com.tencent.bugly.crashreport.CrashReport;

public class CrashReportUtil {

    public static void postCatchedException(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
    }

}
