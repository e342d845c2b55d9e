/*
 * Draws a single-number chart widget from a report detail: theme colors first, then a no-login or
 * load-failure message, otherwise the title, a value-versus-comparison percentage and the main
 * number. The widget's minimum size, taken from the options bundle or from preferences saved on an
 * earlier run, decides which parts stay visible. It also decides whether the number is shortened
 * with k, M or B suffixes or formatted with the y-axis decimals and unit. The constructor renders
 * immediately.
 */
package com.lorbedor.widget.service;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.dalteza.assist.L;

import java.text.DecimalFormat;

/**
 * 更新数字图表
 */
public class UpdateNumberWidget {
    private Context context;
    private AppWidgetManager appWidgetManager;
    private RemoteViews remoteViews;
    private int appWidgetId;
    private final String mWorkSheetId;
    /**
     * The widget options bundle holding the minimum width and height; it may be null, in which
     * case the last sizes saved in preferences are used.
     */
    private Bundle mBundle;
    private final boolean mIsLogin;

    public UpdateNumberWidget(Context mContext, int mAppWidgetId, AppWidgetManager mAppWidgetManager, WorkSheetReportDetail data, String workSheetId, Bundle bundle, boolean isLogin) {
        context = mContext;
        appWidgetId = mAppWidgetId;
        appWidgetManager = mAppWidgetManager;
        remoteViews = new RemoteViews(mContext.getPackageName(), R.layout.layout_widget_numberdata_chart);
        mWorkSheetId = workSheetId;
        mBundle = bundle;
        mIsLogin = isLogin;
        UpdateWidgetView(data);
    }

    /**
     * Every path ends in updateAppWidget for this one widget id, so each call replaces what the
     * launcher shows.
     */
    public void UpdateWidgetView(WorkSheetReportDetail data) {
        final int[] appWidgetIds = new int[]{appWidgetId};
        if (AppUtil.isBlackTheme(context)) {
            L.d("组件深色主题");
            remoteViews.setTextColor(R.id.tv_name, ResUtil.getColorRes(R.color.white));
            remoteViews.setTextColor(R.id.tv_load_error, ResUtil.getColorRes(R.color.white));
            remoteViews.setTextColor(R.id.tv_data_filed_value, ResUtil.getColorRes(R.color.white));
            remoteViews.setInt(R.id.root_view, "setBackgroundColor", ResUtil.getColorRes(R.color.black_alpha70));
        } else {
            L.d("组件浅色主题");
            remoteViews.setTextColor(R.id.tv_name, ResUtil.getColorRes(R.color.text_main));
            remoteViews.setTextColor(R.id.tv_load_error, ResUtil.getColorRes(R.color.text_gray_75));
            remoteViews.setTextColor(R.id.tv_data_filed_value, ResUtil.getColorRes(R.color.text_main));
            remoteViews.setInt(R.id.root_view, "setBackgroundColor", ResUtil.getColorRes(R.color.white_alpha90));
        }
        if (!mIsLogin) {
            remoteViews.setViewVisibility(R.id.rl_container, View.GONE);
            remoteViews.setViewVisibility(R.id.tv_load_error, View.VISIBLE);
            remoteViews.setTextViewText(R.id.tv_load_error, ResUtil.getStringRes(R.string.no_login));
            appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
            return;
        }
        if (data == null) {
            remoteViews.setTextViewText(R.id.tv_load_error, ResUtil.getStringRes(R.string.failed_to_load));
            remoteViews.setViewVisibility(R.id.rl_container, View.GONE);
            remoteViews.setViewVisibility(R.id.tv_load_error, View.VISIBLE);
            appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
            return;
        }
        remoteViews.setViewVisibility(R.id.rl_container, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.tv_load_error, View.GONE);

        L.d("组件UpdateWidgetView");
        String normTypeName = "";
        // normType picks the aggregate label: 1 sum, 2 max, 3 min, 4 average; any other value
        // leaves the label empty.
        switch (data.normType) {
            case 1: {
                normTypeName = ResUtil.getStringRes(R.string.normal_sum);
                break;
            }
            case 2: {
                normTypeName = ResUtil.getStringRes(R.string.normal_max);
                break;
            }
            case 3: {
                normTypeName = ResUtil.getStringRes(R.string.normal_min);
                break;
            }
            case 4: {
                normTypeName = ResUtil.getStringRes(R.string.normal_average);
                break;
            }
            default:
                break;
        }
        // With a label the field name reads axis name, a dash, then the label, e.g. "Sales-"
        // followed by the sum string; without one it is the axis name alone.
        if (TextUtils.isEmpty(normTypeName)) {
            normTypeName = data.yaxisName;
        } else {
            normTypeName = data.yaxisName + "-" + normTypeName;
        }
        remoteViews.setTextViewText(R.id.tv_data_filed_name, normTypeName);
        remoteViews.setTextViewText(R.id.tv_name, data.name);
        double valueData = data.number;
        double valueContrastData = data.contrastNumber;

        // contrastType 0 hides the comparison row; a missing displaySetup is treated as comparison
        // on.
        if (data != null && data.displaySetup != null && data.displaySetup.contrastType == 0) {
            remoteViews.setViewVisibility(R.id.ll_data_percent, View.GONE);
            remoteViews.setViewVisibility(R.id.tv_data_percent, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.ll_data_percent, View.VISIBLE);
            // A zero on either side shows the placeholder "- -" in gray with no arrow, which also
            // avoids dividing by a zero comparison value.
            if (valueContrastData == 0 || valueData == 0) {
                remoteViews.setViewVisibility(R.id.iv_data_percent, View.GONE);
                remoteViews.setTextViewText(R.id.tv_data_percent, "- -");
                remoteViews.setTextColor(R.id.tv_data_percent, ResUtil.getColorRes(R.color.text_gray_3));
            } else {
                remoteViews.setViewVisibility(R.id.tv_data_percent, View.VISIBLE);
                // The change ratio only picks the color and arrow, while the displayed text comes
                // from WorkSheetReportUtils. Example: number 120 against contrast 100 gives 0.2,
                // green with the up icon; 80 against 100 gives -0.2, red with the down icon.
                double result = (valueData - valueContrastData) / valueContrastData;
                remoteViews.setTextViewText(R.id.tv_data_percent, WorkSheetReportUtils.getPercentByDetail(data));
                if (result < 0) {
                    remoteViews.setTextColor(R.id.tv_data_percent, ResUtil.getColorRes(R.color.red_progress));
                    remoteViews.setImageViewResource(R.id.iv_data_percent, R.drawable.ic_data_down);
                    remoteViews.setViewVisibility(R.id.iv_data_percent, View.VISIBLE);
                } else if (result > 0) {
                    remoteViews.setTextColor(R.id.tv_data_percent, ResUtil.getColorRes(R.color.green_progress));
                    remoteViews.setImageViewResource(R.id.iv_data_percent, R.drawable.ic_up);
                    remoteViews.setViewVisibility(R.id.iv_data_percent, View.VISIBLE);
                } else {
                    remoteViews.setTextColor(R.id.tv_data_percent, ResUtil.getColorRes(R.color.text_gray_3));
                    remoteViews.setViewVisibility(R.id.iv_data_percent, View.GONE);
                }
            }
        }
        int minHeight;
        int minWidth;
        // Sizes from the options bundle win; otherwise the values stored under "Widget_min_width"
        // or "Widget_min_height" plus the widget id are used, defaulting to 0 when never stored,
        // which selects the compact layout below.
        if (mBundle != null) {
            minHeight = mBundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
            minWidth = mBundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        } else {
            minWidth = LorbedorApp.getInstance().getApplicationComponent().preferenceManager()
                    .get("Widget_min_width" + appWidgetId, 0);
            minHeight = LorbedorApp.getInstance().getApplicationComponent().preferenceManager()
                    .get("Widget_min_height" + appWidgetId, 0);
        }
        // The chosen sizes are written back each time, so a later update without an options bundle
        // still knows this widget's size.
        LorbedorApp.getInstance().getApplicationComponent().preferenceManager()
                .put("Widget_min_width" + appWidgetId, minWidth);
        LorbedorApp.getInstance().getApplicationComponent().preferenceManager()
                .put("Widget_min_height" + appWidgetId, minHeight);
        // This size check runs after the comparison block and overrides its row visibility: below
        // 100 in height the comparison row and title are hidden, otherwise the row again follows
        // contrastType.
        if (minHeight < 100) {
            remoteViews.setViewVisibility(R.id.ll_data_percent, View.GONE);
            remoteViews.setViewVisibility(R.id.tv_name, View.GONE);
        } else {
            if (data != null && data.displaySetup != null && data.displaySetup.contrastType == 0) {
                remoteViews.setViewVisibility(R.id.ll_data_percent, View.GONE);
            } else {
                remoteViews.setViewVisibility(R.id.ll_data_percent, View.VISIBLE);
            }
            remoteViews.setViewVisibility(R.id.tv_name, View.VISIBLE);
        }

        // Narrow widgets get a short value: scaled to thousands, millions or billions, formatted
        // to at most two decimals, cut to three characters, then suffixed. Example: 1,234.5
        // becomes 1.2345, formats as "1.23", is cut to "1.2" and shows as "1.2k"; 123.456 formats
        // as "123.46" and is cut to "123".
        if (minWidth < 100) {
            String value = "";
            if (data.number < 1000) {
                value = format(data.number);
                if (value.length() > 3) {
                    value = value.substring(0, 3);
                }
                remoteViews.setTextViewText(R.id.tv_data_filed_value, value);
            } else if (data.number < 1000000) {
                value = format(data.number / 1000d);
                if (value.length() > 3) {
                    value = value.substring(0, 3);
                }
                value += "k";
                remoteViews.setTextViewText(R.id.tv_data_filed_value, value);
            } else if (data.number < 1000000000) {
                value = format(data.number / 1000000d);
                if (value.length() > 3) {
                    value = value.substring(0, 3);
                }
                value += "M";
                remoteViews.setTextViewText(R.id.tv_data_filed_value, value);
            } else {
                // This branch covers values of 1,000,000,000 and above, divided by 10^9. Example:
                // 2,500,000,000 gives "2.5B".
                value = format(data.number / 1000000000d);
                if (value.length() > 3) {
                    value = value.substring(0, 3);
                }
                value += "B";
                remoteViews.setTextViewText(R.id.tv_data_filed_value, value);
            }
            // Compact values use a fixed 16 sp size regardless of the report's font setting.
            remoteViews.setTextViewTextSize(R.id.tv_data_filed_value, TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            double number = data.number;
            String num = String.valueOf(data.number);
            //获取ydot小数位数
            int ydot = -1;
            // ydot comes from the first y-axis entry, and -1 means no fixed decimals. When
            // magnitude is 0, ydot is blank and the number exceeds 1000, decimals are forced to 0.
            // A non-numeric ydot throws, and the catch leaves ydot at -1 and skips that rule.
            if (data.yAxisList != null && data.yAxisList.size() > 0) {
                try {
                    if (!TextUtils.isEmpty(data.yAxisList.get(0).ydot)) {
                        ydot = Integer.parseInt(data.yAxisList.get(0).ydot);
                    }
                    if (data.yAxisList.get(0).magnitude == 0 && TextUtils.isEmpty(data.yAxisList.get(0).ydot)) {
                        if (number > 1000) {
                            ydot = 0;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The value actually shown is this magnitude-adjusted number, not data.number itself.
            double mag = WorkSheetReportUtils.formatValueMagnitude(data);

            String yUnit = "";
            boolean isSuffix = false;
            // With fixType 1 the unit goes before the number, otherwise after it; a null or empty
            // yAxisList throws here, and the catch keeps the unit empty and placed after.
            try {
                yUnit = data.yAxisList.get(0).suffix;
                if (data.yAxisList.get(0).fixType == 1) {
                    isSuffix = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String showValue = "";
            // A fixed decimal count uses the dot-aware formatter; otherwise the general western
            // number format is used.
            if (ydot >= 0) {
                showValue = ((isSuffix ? yUnit : "")) + WorkSheetReportUtils.toWestNumFormatWithDot(String.valueOf(mag), ydot) + (!isSuffix ? yUnit : "");
            } else {
                showValue = (isSuffix ? yUnit : "") + WorkSheetReportUtils.toWestNumFormat(String.valueOf(mag)) + (!isSuffix ? yUnit : "");
            }
            // 28 sp is set first so the size is defined even when mReportStyle is null; fontSize 1
            // gives 38 sp and 2 gives 52 sp.
            remoteViews.setTextViewTextSize(R.id.tv_data_filed_value, TypedValue.COMPLEX_UNIT_SP, 28);
            if (data.mReportStyle != null) {
                switch (data.mReportStyle.fontSize) {
                    // 中
                    case 1:
                        remoteViews.setTextViewTextSize(R.id.tv_data_filed_value, TypedValue.COMPLEX_UNIT_SP, 38);
                        break;
                    // 大
                    case 2:
                        remoteViews.setTextViewTextSize(R.id.tv_data_filed_value, TypedValue.COMPLEX_UNIT_SP, 52);
                        break;
                    // 小
                    default:
                        remoteViews.setTextViewTextSize(R.id.tv_data_filed_value, TypedValue.COMPLEX_UNIT_SP, 28);
                        break;
                }
            }
            remoteViews.setTextViewText(R.id.tv_data_filed_value, showValue);
        }

        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
    }

    /**
     * Rounds to at most two decimals and drops trailing zeros, e.g. 2.5 gives "2.5" and 3.0 gives
     * "3"; "####" adds no grouping, so 1234.5 gives "1234.5".
     */
    public String format(double number) {
        String style = "####.##";
        DecimalFormat df = new DecimalFormat(style);
        return df.format(number);
    }
}
