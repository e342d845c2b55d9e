/*
 * Renders one worksheet report card in a RecyclerView list. The card shows either a web page in a
 * WebView or a native bar, line, pie or single-number chart. The constructor inflates the item
 * layout, binds the views, routes the three full-screen controls to the listener, and configures
 * the WebView and four legend lists that share one legend adapter. bind runs for each item: it
 * stores the report, picks the web or native branch, shows a loading or error row while no detail
 * exists, and fills the name, period and granularity texts. renderChartDetail draws the native
 * chart, fills the legend adapter and chooses which legend list is visible.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.worksheet.report.ReportLegend;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetReportChartLegendAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetReportListAdapter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.app.MDH5Interface;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.wdullaer.materialdatetimepicker.VerticalTextView;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorkSheetReportListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_report_name)
    TextView mTvReportName;
    @BindView(R.id.ll_error)
    LinearLayout mLlError;
    @BindView(R.id.ll_loading)
    LinearLayout mLlLoading;
    @BindView(R.id.tv_period)
    TextView mTvPeriod;
    @BindView(R.id.tv_particle_size)
    TextView mTvParticleSize;
    @BindView(R.id.tv_data_filed_name)
    TextView mTvDataFiledName;
    @BindView(R.id.tv_data_filed_value)
    TextView mTvDataFiledValue;
    @BindView(R.id.tv_data_percent)
    TextView mTvDataPercent;
    @BindView(R.id.data_number_chart)
    LinearLayout mDataNumberChart;
    @BindView(R.id.line_chart)
    LineChart mLineChart;
    @BindView(R.id.bar_chart)
    BarChart mBarChart;
    @BindView(R.id.pie_chart)
    PieChart mPieChart;
    @BindView(R.id.iv_data_percent)
    ImageView mIvDataPercent;
    @BindView(R.id.ll_data_percent)
    LinearLayout mLlDataPercent;
    @BindView(R.id.ll_chart_body)
    LinearLayout mLlChartBody;
    @BindView(R.id.iv_full_screen)
    ImageView mIvFullScreen;
    @BindView(R.id.recycler_view_legend)
    RecyclerView mRecyclerViewLegend;
    @BindView(R.id.tv_yaxis_name)
    VerticalTextView mTvYaxisName;
    @BindView(R.id.tv_xaxis_name)
    TextView mTvXaxisName;
    @BindView(R.id.ll_chart_particle)
    LinearLayout mLlChartParticle;
    @BindView(R.id.tv_total_of_num)
    TextView mTvTotalOfNum;
    @BindView(R.id.recycler_view_legend_left)
    RecyclerView mRecyclerViewLegendLeft;
    @BindView(R.id.recycler_view_legend_right)
    RecyclerView mRecyclerViewLegendRight;
    @BindView(R.id.recycler_view_legend_bottom)
    RecyclerView mRecyclerViewLegendBottom;
    @BindView(R.id.webview_chart)
    WebView mWebviewChart;
    @BindView(R.id.ll_webview_chart)
    LinearLayout mLlWebviewChart;
    @BindView(R.id.rl_chart_body)
    RelativeLayout mRlChartBody;
    @BindView(R.id.ll_origin_chart)
    LinearLayout mLlOriginChart;
    @BindView(R.id.iv_full_screen_webview)
    ImageView mIvFullScreenWebview;

    /**
     * Report from the most recent bind. The click handlers read it at click time, so a recycled
     * holder always reports the item it currently shows.
     */
    private WorkSheetReport mWEorkSheetReport;
    /**
     * A single legend adapter feeds all four legend lists. Whichever list renderChartDetail makes
     * visible shows the entries from the latest setDataList.
     */
    private final WorkSheetReportChartLegendAdapter mAdapter;
    /**
     * Host of the last H5 report URL. The WebViewClient compares navigation targets against it,
     * which is why bind assigns it before calling loadUrl.
     */
    private String mReportHost;

    public WorkSheetReportListViewHolder(ViewGroup parent, final WorkSheetReportListAdapter.OnReportListOtherClickActionListener onReportListOtherClickActionListener) {
        // The item view is inflated with attachToRoot false because RecyclerView attaches it
        // itself. ButterKnife.bind must run before any of the annotated fields is used below.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_sheet_report_list, parent, false));
        ButterKnife.bind(this, itemView);

        // The native chart's icon, the web chart's icon and the chart body all call the same
        // onFullScreenClick. The null checks let the holder work without a listener.
        RxViewUtil.clicks(mIvFullScreen)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onReportListOtherClickActionListener != null)
                            onReportListOtherClickActionListener.onFullScreenClick(mWEorkSheetReport);
                    }
                });
        RxViewUtil.clicks(mIvFullScreenWebview)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onReportListOtherClickActionListener != null)
                            onReportListOtherClickActionListener.onFullScreenClick(mWEorkSheetReport);
                    }
                });
        RxViewUtil.clicks(mLlChartBody)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onReportListOtherClickActionListener != null)
                            onReportListOtherClickActionListener.onFullScreenClick(mWEorkSheetReport);
                    }
                });

        mWebviewChart.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL, so only a URL whose host
                // equals mReportHost loads inside the card. For example, once a report URL's host
                // is stored, a link to any other host returns true and is not shown. Before any H5
                // bind, mReportHost is null, so every link navigation returns true.
                String host = Uri.parse(url).getHost();
                return mReportHost == null || !mReportHost.equals(host);
            }
        });
        mWebviewChart.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });
        // JavaScript is enabled for the report page. Wide viewport together with overview mode
        // zooms the page out to fit the card's width.
        mWebviewChart.getSettings().setJavaScriptEnabled(true);
        mWebviewChart.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebviewChart.getSettings().setLoadWithOverviewMode(true);
        mWebviewChart.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebviewChart.getSettings().setDatabaseEnabled(true);
        mWebviewChart.setHorizontalScrollBarEnabled(true);
        mWebviewChart.setVerticalScrollBarEnabled(true);

        WebSettings ws = mWebviewChart.getSettings();
        ws.setJavaScriptEnabled(true);

        ws.setNeedInitialFocus(false);
        ws.setLoadsImagesAutomatically(true);
        ws.setBuiltInZoomControls(true);
        ws.setSupportZoom(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes each loadUrl fetch the report page from the network instead of the
        // cache.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        String ua = ws.getUserAgentString();
        // The app marker is appended to the default user agent string that the page receives with
        // its requests.
        ws.setUserAgentString(ua + " Lorbedor Application");
        // Exposes an MDH5Interface, built with this holder's context and WebView, to page scripts
        // under the global name Android.
        mWebviewChart.addJavascriptInterface(new MDH5Interface(parent.getContext(), mWebviewChart), "Android");
        // setMediaPlaybackRequiresUserGesture exists only from API 17. Setting it to false lets
        // page media start without a tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ws.setMediaPlaybackRequiresUserGesture(false);
        }
        ws.setDisplayZoomControls(false);
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setDatabaseEnabled(true);
        ws.setGeolocationEnabled(true);
        ws.setDomStorageEnabled(true);

        // The plain and bottom legend lists scroll horizontally, and the left and right lists
        // vertically. All four share mAdapter, so one setDataList call updates them together.
        mRecyclerViewLegend.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new WorkSheetReportChartLegendAdapter();
        mRecyclerViewLegend.setAdapter(mAdapter);

        mRecyclerViewLegendBottom.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewLegendBottom.setAdapter(mAdapter);
        mRecyclerViewLegendLeft.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerViewLegendLeft.setAdapter(mAdapter);
        mRecyclerViewLegendRight.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerViewLegendRight.setAdapter(mAdapter);
    }

    public void bind(WorkSheetReport workSheetReport) {

        mWEorkSheetReport = workSheetReport;

        // H5 reports skip the detail check entirely. The URL is built from the report id and the
        // current token, its host is cached for the WebViewClient, and the page is loaded.
        if (workSheetReport.isH5TypeShow()) {
            mLlWebviewChart.setVisibility(View.VISIBLE);
            mLlOriginChart.setVisibility(View.GONE);
            String token = new GlobalEntity().getToken();
            String reportUrl = WorkSheetReportUtils.getH5ReportUrl(workSheetReport.id, token);
            mReportHost = Uri.parse(reportUrl).getHost();
            mWebviewChart.loadUrl(reportUrl);
        } else if (workSheetReport.mWorkSheetReportDetail != null) {// 先判空:  获取detail信息
            if (workSheetReport.mWorkSheetReportDetail.displaySetup != null
                    && workSheetReport.mWorkSheetReportDetail.displaySetup.mShowTotal) {
                // formulateSum totals the detail's values. The result is formatted and rendered
                // through Html.fromHtml as a small grey label followed by a large black number.
                String str = WorkSheetReportUtils.toWestNumFormat(WorkSheetReportUtils.formulateSum(workSheetReport.mWorkSheetReportDetail));
                mTvTotalOfNum.setText(Html.fromHtml("<font size=\"2\" color=\"#757575\"><small>"
                        + getString(R.string.total_report_sum) + "</small></font>"
                        + "<font size=\"7\" color=\"black\"><big> " + str + "</big></font>"));
                // Pie reports (reportType 3) keep the total hidden even when mShowTotal is set.
                if (workSheetReport.mWorkSheetReportDetail != null && workSheetReport.mWorkSheetReportDetail.reportType == 3) {
                    mTvTotalOfNum.setVisibility(View.GONE);

                } else {
                    mTvTotalOfNum.setVisibility(View.VISIBLE);

                }

            } else {
                mTvTotalOfNum.setVisibility(View.GONE);
            }
            mLlLoading.setVisibility(View.GONE);
            if (workSheetReport.isH5TypeShow()) {
                mLlWebviewChart.setVisibility(View.VISIBLE);
                mLlOriginChart.setVisibility(View.GONE);
                String token = new GlobalEntity().getToken();
                String reportUrl = WorkSheetReportUtils.getH5ReportUrl(workSheetReport.id, token);
                mReportHost = Uri.parse(reportUrl).getHost();
                mWebviewChart.loadUrl(reportUrl);
            } else {
                mLlWebviewChart.setVisibility(View.GONE);
                mLlOriginChart.setVisibility(View.VISIBLE);
                // A status of 0 shows the error row in place of the chart body, and
                // renderChartDetail is skipped.
                if (workSheetReport.mWorkSheetReportDetail.status == 0) {
                    mLlError.setVisibility(View.VISIBLE);
                    mLlChartBody.setVisibility(View.GONE);
                } else {
                    mLlError.setVisibility(View.GONE);
                    mLlChartBody.setVisibility(View.VISIBLE);
                    renderChartDetail(workSheetReport);
                }

            }
            // Clearing the flag after rendering means only the first bind with a detail passes
            // true to the chart setters. Later rebinds, such as during scrolling, pass false.
            workSheetReport.isFirstLoadDetail = false;
        } else {
            // No detail has arrived yet. showLoadError picks the error row or the loading row, and
            // the chart body stays hidden either way.
            mLlChartBody.setVisibility(View.GONE);
            if (workSheetReport.showLoadError) {
                mLlError.setVisibility(View.VISIBLE);
                mLlLoading.setVisibility(View.GONE);
            } else {
                mLlError.setVisibility(View.GONE);
                mLlLoading.setVisibility(View.VISIBLE);
            }
        }
        // Name, period and granularity are refreshed on every branch, including the H5 and loading
        // cases.
        mTvReportName.setText(workSheetReport.name);
        setRangeType(workSheetReport);
        // A particleSizeType of 0 or below hides the granularity text. A positive value shows it
        // with the label from getParticleTypeStr.
        if (workSheetReport.particleSizeType > 0) {
            mTvParticleSize.setVisibility(View.VISIBLE);
            setParticleType(workSheetReport);
        } else {
            mTvParticleSize.setVisibility(View.GONE);
        }

    }

    private void setParticleType(WorkSheetReport workSheetReport) {
        String particle = WorkSheetReportUtils.getParticleTypeStr(workSheetReport);
        mTvParticleSize.setText(getString(R.string.report_particle_value, particle));
    }

    /**
     * Strings resolve through ResUtil rather than itemView's context. The varargs overload passes
     * its format arguments on to ResUtil.
     */
    public String getString(int stringResId) {
        return ResUtil.getStringRes(stringResId);
    }

    public String getString(int stringResId, Object... formatArgs) {
        return ResUtil.getStringRes(stringResId, formatArgs);
    }

    private void setRangeType(WorkSheetReport workSheetReport) {
        String period = WorkSheetReportUtils.getRangeTypeStr(workSheetReport);
        mTvPeriod.setText(getString(R.string.report_range_value, period));
    }

    private void renderChartDetail(WorkSheetReport workSheetReport) {
        //1.柱状、折线，饼图， 数字
        //2. 需要判断图例的显示
        WorkSheetReportDetail workSheetReportDetail = workSheetReport.mWorkSheetReportDetail;
        // Filled by getLegends only for bar, line and pie reports, then handed to the shared
        // legend adapter.
        ArrayList<ReportLegend> legends = new ArrayList<>();

        // A blank axis name is cleared as well as hidden, so a recycled holder never keeps the
        // previous report's text.
        if (!TextUtils.isEmpty(workSheetReportDetail.xaxisName)) {
            mTvXaxisName.setText(workSheetReportDetail.xaxisName);
            mTvXaxisName.setVisibility(View.VISIBLE);
        } else {
            mTvXaxisName.setText("");
            mTvXaxisName.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(workSheetReportDetail.yaxisName)) {
            mTvYaxisName.setText(workSheetReportDetail.yaxisName);
            mTvYaxisName.setVisibility(View.VISIBLE);
        } else {
            mTvYaxisName.setText("");
            mTvYaxisName.setVisibility(View.GONE);
        }
        // reportType 0 hides every chart view, 1 shows the bar chart, 2 the line chart, 3 the pie
        // chart and 4 the single-number block. Each case sets all four containers explicitly, so a
        // recycled holder never keeps the previous chart visible.
        switch (workSheetReportDetail.reportType) {
            case 0:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.GONE);
                break;
            case 1:
                // 条形图
                mBarChart.setVisibility(View.VISIBLE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.GONE);
                WorkSheetReportUtils.setBarChartData(workSheetReport.mWorkSheetReportDetail, mBarChart, workSheetReport.isFirstLoadDetail);
                WorkSheetReportUtils.getLegends(workSheetReportDetail, legends);
                mAdapter.setDataList(legends);

                // Axis labels count as having data when either the main map or the contrast map is
                // non-empty. A null contrastMap is treated as empty.
                if (workSheetReportDetail.map.isEmpty()
                        && (workSheetReportDetail.contrastMap == null || workSheetReportDetail.contrastMap.isEmpty())) {
                    mTvXaxisName.setVisibility(View.GONE);
                    mTvYaxisName.setVisibility(View.GONE);
                } else {
                    mTvXaxisName.setVisibility(View.VISIBLE);
                    mTvYaxisName.setVisibility(View.VISIBLE);
                }
                mBarChart.setTouchEnabled(false);
                // When displaySetup is missing or fontStyle is 0, x labels stay horizontal with a
                // label count of 6. Any other fontStyle tilts them to -45 degrees and raises the
                // count to 13.
                if (workSheetReportDetail.displaySetup == null || workSheetReportDetail.displaySetup.fontStyle == 0) {
                    mBarChart.getXAxis().setLabelRotationAngle(0f);
                    mBarChart.getXAxis().setLabelCount(6);
                } else {
                    mBarChart.getXAxis().setLabelRotationAngle(-45f);
                    mBarChart.getXAxis().setLabelCount(13);
                }
                break;
            case 2:
                // 折线图
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.VISIBLE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.GONE);
                WorkSheetReportUtils.setLineChartData(workSheetReport.mWorkSheetReportDetail, mLineChart, workSheetReport.isFirstLoadDetail);
                WorkSheetReportUtils.getLegends(workSheetReportDetail, legends);
                mAdapter.setDataList(legends);
                if (workSheetReportDetail.map.isEmpty()
                        && (workSheetReportDetail.contrastMap == null || workSheetReportDetail.contrastMap.isEmpty())) {
                    mTvXaxisName.setVisibility(View.GONE);
                    mTvYaxisName.setVisibility(View.GONE);
                } else {
                    mTvXaxisName.setVisibility(View.VISIBLE);
                    mTvYaxisName.setVisibility(View.VISIBLE);
                }
                mLineChart.setTouchEnabled(false);
                // The same label rule as the bar chart: horizontal with 6 labels for fontStyle 0
                // or no displaySetup, otherwise -45 degrees with 13 labels.
                if (workSheetReportDetail.displaySetup == null || workSheetReportDetail.displaySetup.fontStyle == 0) {
                    mLineChart.getXAxis().setLabelRotationAngle(0f);
                    mLineChart.getXAxis().setLabelCount(6);
                } else {
                    mLineChart.getXAxis().setLabelRotationAngle(-45f);
                    mLineChart.getXAxis().setLabelCount(13);
                }

                break;
            case 3:
                // 饼图
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.VISIBLE);
                mDataNumberChart.setVisibility(View.GONE);
                // Pie reports show the legend but never axis labels.
                WorkSheetReportUtils.setPieChartData(workSheetReport.mWorkSheetReportDetail, mPieChart, workSheetReport.isFirstLoadDetail);
                WorkSheetReportUtils.getLegends(workSheetReportDetail, legends);
                mAdapter.setDataList(legends);
                mTvXaxisName.setVisibility(View.GONE);
                mTvYaxisName.setVisibility(View.GONE);
                mPieChart.setTouchEnabled(false);
                break;
            case 4:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.VISIBLE);
                mTvXaxisName.setVisibility(View.GONE);
                mTvYaxisName.setVisibility(View.GONE);

                String normStr = "";
                // normType 1 to 4 add an aggregate label to the y-axis name. For example, name
                // "Sales" with normType 2 becomes "Sales-" followed by the normal_max string. Any
                // other normType leaves normStr empty, so the name appears alone.
                switch (workSheetReportDetail.normType) {
                    case 1:
                        normStr = getString(R.string.normal_sum);
                        break;
                    case 2:
                        normStr = getString(R.string.normal_max);
                        break;
                    case 3:
                        normStr = getString(R.string.normal_min);
                        break;
                    case 4:
                        normStr = getString(R.string.normal_average);
                        break;
                }
                if (TextUtils.isEmpty(normStr)) {
                    mTvDataFiledName.setText(workSheetReportDetail.yaxisName);
                } else {
                    mTvDataFiledName.setText(workSheetReportDetail.yaxisName + "-" + normStr);
                }

                double value = workSheetReportDetail.number;
                // A value of -1 means no decimal setting applies, which sends the formatting below
                // to toWestNumFormat instead of toWestNumFormatWithDot.
                int thounsandsType = -1;
                // The first y-axis entry decides the format. A non-empty ydot is parsed as the
                // type. With magnitude 0 and no ydot, a raw number above 1000 gets type 0: number
                // 2500 gives 0, while 800 keeps -1. A non-numeric ydot throws inside the try and
                // leaves -1.
                if (workSheetReportDetail.yAxisList != null && workSheetReportDetail.yAxisList.size() > 0) {
                    try {
                        if (!TextUtils.isEmpty(workSheetReportDetail.yAxisList.get(0).ydot)) {
                            thounsandsType = Integer.parseInt(workSheetReportDetail.yAxisList.get(0).ydot);
                        }
                        if (workSheetReportDetail.yAxisList.get(0).magnitude == 0
                                && TextUtils.isEmpty(workSheetReportDetail.yAxisList.get(0).ydot)) {
                            if (value > 1000) {
                                thounsandsType = 0;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The text shows the magnitude-adjusted value from formatValueMagnitude. The 1000
                // threshold above and the comparison below use the raw number.
                double valueTemp = WorkSheetReportUtils.formatValueMagnitude(workSheetReportDetail);
                String symbol = "";
                boolean isSuffix = false;
                // A null or empty yAxisList throws here and is caught, leaving an empty symbol
                // placed after the number.
                try {
                    symbol = workSheetReportDetail.yAxisList.get(0).suffix;
                    if (workSheetReportDetail.yAxisList.get(0).fixType == 1) {
                        isSuffix = true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // fixType 1 puts the symbol before the formatted number, and any other value puts
                // it after. For example, symbol "%" with fixType 0 renders the number followed by
                // "%".
                if (thounsandsType >= 0) {
                    mTvDataFiledValue.setText((isSuffix ? symbol : "")
                            + WorkSheetReportUtils.toWestNumFormatWithDot(String.valueOf(valueTemp), thounsandsType) + (isSuffix ? "" : symbol));
                } else {
                    mTvDataFiledValue.setText((isSuffix ? symbol : "") + WorkSheetReportUtils.toWestNumFormat(String.valueOf(valueTemp)) + (isSuffix ? "" : symbol));
                }
                // Sizes are in sp: fontSize 1 gives 48, 2 gives 60, and 0 or any other value gives
                // 36. A null mReportStyle leaves the size from the previous bind.
                if (workSheetReportDetail.mReportStyle != null) {
                    switch (workSheetReportDetail.mReportStyle.fontSize) {
                        case 0:
                            mTvDataFiledValue.setTextSize(36);
                            break;
                        case 1:
                            mTvDataFiledValue.setTextSize(48);
                            break;
                        case 2:
                            mTvDataFiledValue.setTextSize(60);
                            break;
                        default:
                            mTvDataFiledValue.setTextSize(36);
                            break;
                    }
                }

                double currentTotal = workSheetReportDetail.number;
                double thisLastTotal = workSheetReportDetail.contrastNumber;
                // The contrast switch is read from the report's displaySetup, not the detail's. A
                // null displaySetup keeps the comparison row visible.
                if (workSheetReport.displaySetup != null
                        && workSheetReport.displaySetup.contrastType == 0) {
                    mTvDataPercent.setVisibility(View.GONE);
                } else {
                    mTvDataPercent.setVisibility(View.VISIBLE);
                    // A zero on either side shows a grey "- -" with no arrow. This also keeps the
                    // ratio below from dividing by zero.
                    if (thisLastTotal == 0 || currentTotal == 0) {
                        mIvDataPercent.setVisibility(View.GONE);
                        mTvDataPercent.setText("- -");
                        mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                    } else {
                        mIvDataPercent.setVisibility(View.VISIBLE);
                        // Only the sign of this ratio is used, to pick the colour and icon; the
                        // text itself comes from getPercentByDetail. For example, 150 against 100
                        // gives 0.5 (green, up icon), 80 against 100 gives -0.2 (red, down icon),
                        // and equal values give 0 (grey, no icon).
                        double dataRealPercent = (currentTotal - thisLastTotal) / thisLastTotal;
                        mTvDataPercent.setText(WorkSheetReportUtils.getPercentByDetail(workSheetReportDetail));
                        if (dataRealPercent < 0) {
                            mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.red_progress));
                            mIvDataPercent.setImageResource(R.drawable.ic_data_down);
                            mIvDataPercent.setVisibility(View.VISIBLE);
                        } else if (dataRealPercent > 0) {
                            mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.green_progress));
                            mIvDataPercent.setImageResource(R.drawable.ic_up);
                            mIvDataPercent.setVisibility(View.VISIBLE);
                        } else {
                            mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                            mIvDataPercent.setVisibility(View.GONE);
                        }
                    }
                }
                break;
        }


        // This runs after every case. Both axis-name labels and the granularity row end up hidden,
        // whatever the switch set for them.
        mTvXaxisName.setVisibility(View.GONE);
        mTvYaxisName.setVisibility(View.GONE);
        mLlChartParticle.setVisibility(View.GONE);


        // Number reports never show a legend. Otherwise, when mShowLegend is set, mLegendType
        // picks one list: 1 mRecyclerViewLegend, 2 the left list, 3 the bottom list, 4 the right
        // list. Each case hides all four first, so at most one stays visible.
        if (workSheetReportDetail.reportType == 4) {
            setAllLegendVisiable(false);
        } else {
            if (workSheetReportDetail != null && workSheetReportDetail.displaySetup != null
                    && workSheetReportDetail.displaySetup.mShowLegend) {
                switch (workSheetReportDetail.displaySetup.mLegendType) {
                    case 1:
                        setAllLegendVisiable(false);
                        mRecyclerViewLegend.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        setAllLegendVisiable(false);
                        mRecyclerViewLegendLeft.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        setAllLegendVisiable(false);
                        mRecyclerViewLegendBottom.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        setAllLegendVisiable(false);
                        mRecyclerViewLegendRight.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                setAllLegendVisiable(false);
            }
        }


    }

    /**
     * Toggles all four legend lists together. Callers pass false, then reveal the single list they
     * want.
     */
    private void setAllLegendVisiable(boolean visiable) {
        mRecyclerViewLegend.setVisibility(visiable ? View.VISIBLE : View.GONE);
        mRecyclerViewLegendBottom.setVisibility(visiable ? View.VISIBLE : View.GONE);
        mRecyclerViewLegendLeft.setVisibility(visiable ? View.VISIBLE : View.GONE);
        mRecyclerViewLegendRight.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }
}
