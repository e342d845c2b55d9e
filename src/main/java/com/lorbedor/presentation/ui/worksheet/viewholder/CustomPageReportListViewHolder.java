/*
 * Shows one report component of a custom page inside a RecyclerView row, either as an H5 chart in
 * a WebView or as a native bar, line, pie or number card. The constructor inflates the row, binds
 * the views, routes three click targets to the listener's full-screen callback, configures the
 * WebView, and shares one legend adapter among four legend lists. bind takes one of three paths.
 * Components flagged H5 load a URL built with the current token. Components with a loaded detail
 * render it, through renderChartDetail when native. Components without a detail show a loading or
 * error block and ask the listener to load the report. The field mWorkSheetReportDetail keeps the
 * last detail seen by bind, and renderChartDetail reads its legend settings from it.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.report.ReportLegend;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.presentation.ui.worksheet.adapter.CustomPageAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetReportChartLegendAdapter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.L;
import com.wdullaer.materialdatetimepicker.VerticalTextView;

import java.util.ArrayList;
import java.util.Date;

import rx.functions.Action1;

public class CustomPageReportListViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;

    /**
     * The listener may be null. Every use in this class checks it first.
     */
    private final CustomPageAdapter.OnCustomPageActionListener mOnCustomPageActionListener;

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
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_total_of_num)
    TextView mTvTotalOfNum;
    @BindView(R.id.rl_chart_body)
    RelativeLayout mRlChartBody;
    @BindView(R.id.recycler_view_legend_left)
    RecyclerView mRecyclerViewLegendLeft;
    @BindView(R.id.recycler_view_legend_right)
    RecyclerView mRecyclerViewLegendRight;
    @BindView(R.id.recycler_view_legend_bottom)
    RecyclerView mRecyclerViewLegendBottom;
    //统计里H5的统计图
    @BindView(R.id.webview_chart)
    public WebView mWebviewChart;
    @BindView(R.id.ll_webview_chart)
    LinearLayout mLlWebviewChart;
    @BindView(R.id.ll_origin_chart)
    LinearLayout mLlOriginChart;
    @BindView(R.id.iv_full_screen_webview)
    ImageView mIvFullScreenWebview;

    /**
     * One legend adapter is shared by all four legend RecyclerViews, so a single setDataList call
     * fills whichever list is made visible.
     */
    private final WorkSheetReportChartLegendAdapter mAdapter;
    /**
     * Holds the detail from the most recent bind that had one. A later bind without a detail does
     * not clear it. renderChartDetail reads legend settings from this field, so bind assigns it
     * before calling that method.
     */
    private WorkSheetReportDetail mWorkSheetReportDetail;

    public CustomPageReportListViewHolder(ViewGroup parent, final CustomPageAdapter.OnCustomPageActionListener onCustomPageActionListener) {
        // The row is inflated without attaching to parent, because RecyclerView attaches item
        // views itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_page_report, parent, false));
        // Every view field is null until this call, so it must precede the listener and WebView
        // setup below.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mOnCustomPageActionListener = onCustomPageActionListener;

        // The full-screen icon, the WebView's full-screen icon and the native chart body all raise
        // the same callback. getLayoutPosition is read at click time, so it reflects the row's
        // current position rather than the one at construction.
        RxViewUtil.clicks(mIvFullScreen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onCustomPageActionListener != null) {
                    onCustomPageActionListener.onFullScreenClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mIvFullScreenWebview).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onCustomPageActionListener != null) {
                    onCustomPageActionListener.onFullScreenClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mLlChartBody).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onCustomPageActionListener != null) {
                    onCustomPageActionListener.onFullScreenClick(getLayoutPosition());
                }
            }
        });

        // Times each page load: onPageStarted records the start time and onPageFinished logs the
        // elapsed milliseconds. Both fields belong to this client instance, one per holder.
        mWebviewChart.setWebViewClient(new WebViewClient() {

            long mStartTime;
            long mEndTime;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning the superclass result lets the WebView load navigations itself instead
                // of handing them to another app.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mStartTime = (new Date()).getTime();
                super.onPageStarted(view, url, favicon);
                //开始加载
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //加载完成
                mEndTime = (new Date()).getTime();
                L.d("统计图：加载耗时：" + (mEndTime - mStartTime));
                super.onPageFinished(view, url);
            }
        });
        // Console messages from the chart page go to the default WebChromeClient handling.
        mWebviewChart.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });
        // Some settings are applied twice, once through getSettings() here and again through
        // webSettings below. Both refer to the same WebSettings object, so the later call decides
        // the value.
        mWebviewChart.getSettings().setJavaScriptEnabled(true);
        mWebviewChart.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebviewChart.getSettings().setLoadWithOverviewMode(true);
        mWebviewChart.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebviewChart.getSettings().setDatabaseEnabled(true);
        mWebviewChart.setHorizontalScrollBarEnabled(true);
        mWebviewChart.setVerticalScrollBarEnabled(true);
        WebSettings webSettings = mWebviewChart.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes every load fetch from the network, so rebinding to the same report
        // downloads the page again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Appends " Lorbedor Application" to the platform's default user agent. Each holder owns
        // its own WebView, so the suffix is added once per view.
        String ua = webSettings.getUserAgentString();
        webSettings.setUserAgentString(ua + " Lorbedor Application");

        // setMediaPlaybackRequiresUserGesture exists only from API 17 onward, hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        webSettings.setDisplayZoomControls(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);


        // The main and bottom legend lists scroll horizontally, while the left and right lists are
        // vertical. All four show the same adapter data.
        mRecyclerViewLegend.setLayoutManager(new LinearLayoutManager(parent.getContext(), OrientationHelper.HORIZONTAL, false));
        mAdapter = new WorkSheetReportChartLegendAdapter();
        mRecyclerViewLegend.setAdapter(mAdapter);
        //初始化其他位置的图例
        mRecyclerViewLegendBottom.setLayoutManager(new LinearLayoutManager(parent.getContext(), OrientationHelper.HORIZONTAL, false));
        mRecyclerViewLegendBottom.setAdapter(mAdapter);

        mRecyclerViewLegendLeft.setLayoutManager(new LinearLayoutManager(parent.getContext(), OrientationHelper.VERTICAL, false));
        mRecyclerViewLegendLeft.setAdapter(mAdapter);

        mRecyclerViewLegendRight.setLayoutManager(new LinearLayoutManager(parent.getContext(), OrientationHelper.VERTICAL, false));
        mRecyclerViewLegendRight.setAdapter(mAdapter);
    }

    /**
     * The title is visible only when mobile settings exist and titleVisible is true. The text
     * falls back to empty when settings or the title are missing, so a recycled row does not keep
     * an old title.
     */
    private void handleTitleShow(CustomPageData.CustomPageComponent workSheetReport) {
        mTvTitle.setVisibility(workSheetReport.mobile != null && workSheetReport.mobile.titleVisible ? View.VISIBLE : View.GONE);
        mTvTitle.setText(workSheetReport.mobile != null && !TextUtils.isEmpty(workSheetReport.mobile.title) ?
                workSheetReport.mobile.title : "");
    }

    /**
     * Runs on every bind of a possibly recycled holder. The end of the method sets the report
     * name, period and particle size, and it runs on every path except the early same-URL return.
     */
    public void bind(CustomPageData.CustomPageComponent workSheetReport) {
        handleTitleShow(workSheetReport);
        if (workSheetReport.isH5TypeShow()) {
            mLlWebviewChart.setVisibility(View.VISIBLE);
            mLlOriginChart.setVisibility(View.GONE);
            // A new GlobalEntity is made on each bind to read the current token for the URL.
            GlobalEntity globalEntity = new GlobalEntity();
            String token = globalEntity.getToken();

            // getOriginalUrl gives the URL the WebView is showing. If the rebuilt URL equals it,
            // the method returns early. That skips the name, period and particle updates at the
            // end, so those views keep their previous content.
            String url = mWebviewChart.getOriginalUrl();
            if (WorkSheetReportUtils.getH5ReportUrl(workSheetReport.value, token).equals(url)) {
                L.d("统计URL相同，退出加载模式");
                return;
            }
            mWebviewChart.loadUrl(WorkSheetReportUtils.getH5ReportUrl(workSheetReport.value, token));
        } else {
            if (workSheetReport.mWorkSheetReportDetail != null) {
                // The total line is shown only when displaySetup exists and mShowTotal is set.
                if (workSheetReport.mWorkSheetReportDetail.displaySetup != null && workSheetReport.mWorkSheetReportDetail.displaySetup.mShowTotal) {
                    //汇总展示
                    String num = WorkSheetReportUtils.formulateSum(workSheetReport.mWorkSheetReportDetail);
                    // formulateSum yields the total as a string, and toWestNumFormat formats it
                    // for display.
                    String numStr = WorkSheetReportUtils.toWestNumFormat(num);
                    // Uses a small gray label followed by the large bold black number, both
                    // rendered from HTML font tags.
                    mTvTotalOfNum.setText(Html.fromHtml("<font size=\"2\" color=\"#757575\"><small>" + getString(R.string.total_report_sum) + "</small></font>"
                            + "<font size=\"7\" color=\"black\"><b><big> " + numStr + "</big></b></font>"));
                    // Report type 3 is drawn as a pie in renderChartDetail. Its total is hidden
                    // even when mShowTotal is on.
                    if (workSheetReport.mWorkSheetReportDetail != null &&
                            workSheetReport.mWorkSheetReportDetail.reportType == 3) {
                        mTvTotalOfNum.setVisibility(View.GONE);
                    } else {
                        mTvTotalOfNum.setVisibility(View.VISIBLE);
                    }
                } else {
                    mTvTotalOfNum.setVisibility(View.GONE);
                }
                // Stored before renderChartDetail runs, because that method reads legend settings
                // from this field.
                mWorkSheetReportDetail = workSheetReport.mWorkSheetReportDetail;
                // Copies the component's value into reportId. The H5 branch just below builds its
                // URL from that reportId.
                workSheetReport.mWorkSheetReportDetail.reportId = workSheetReport.value;
                mLlLoading.setVisibility(View.GONE);
                // Unlike the component-level H5 branch above, this path has no same-URL check, so
                // every bind reloads the page.
                if (workSheetReport.mWorkSheetReportDetail.isH5TypeShow()) {
                    mLlWebviewChart.setVisibility(View.VISIBLE);
                    mLlOriginChart.setVisibility(View.GONE);
                    GlobalEntity globalEntity = new GlobalEntity();
                    String token = globalEntity.getToken();
                    mWebviewChart.loadUrl(WorkSheetReportUtils.getH5ReportUrl(workSheetReport.mWorkSheetReportDetail.reportId, token));
                } else {
                    mLlWebviewChart.setVisibility(View.GONE);
                    mLlOriginChart.setVisibility(View.VISIBLE);
                    // A status of 0 shows the error block in place of the chart body.
                    if (workSheetReport.mWorkSheetReportDetail.status == 0) {
                        mLlError.setVisibility(View.VISIBLE);
                        mLlChartBody.setVisibility(View.GONE);
                    } else {
                        mLlError.setVisibility(View.GONE);
                        mLlChartBody.setVisibility(View.VISIBLE);
                        renderChartDetail(workSheetReport);
                    }
                }
                // Cleared after the first render. renderChartDetail passes this flag to the chart
                // setters, so only the first render sees it true. Later binds without a detail no
                // longer request a load.
                workSheetReport.isFirstLoadDetail = false;
            } else {
                mLlChartBody.setVisibility(View.GONE);
                // showLoadError chooses between the error block and the loading spinner while no
                // detail is present.
                if (workSheetReport.showLoadError) {
                    mLlError.setVisibility(View.VISIBLE);
                    mLlLoading.setVisibility(View.GONE);
                } else {
                    mLlError.setVisibility(View.GONE);
                    mLlLoading.setVisibility(View.VISIBLE);
                }
                // A load is requested on every bind without a detail while isFirstLoadDetail is
                // still true. That flag is cleared only once a detail arrives, so repeated binds
                // before the response each call onReportLoad.
                if (mOnCustomPageActionListener != null && workSheetReport.isFirstLoadDetail) {
                    mOnCustomPageActionListener.onReportLoad(getLayoutPosition());
                }
            }
        }
        // Without a detail the name is cleared, but the period and particle texts are left
        // unchanged because their setters do nothing then.
        mTvReportName.setText(workSheetReport.mWorkSheetReportDetail != null ? workSheetReport.mWorkSheetReportDetail.name : "");
        setRangeType(workSheetReport);
        // The particle-size text is shown only for a positive particleSizeType.
        if (workSheetReport.mWorkSheetReportDetail != null && workSheetReport.mWorkSheetReportDetail.particleSizeType > 0) {
            mTvParticleSize.setVisibility(View.VISIBLE);
            setParticleType(workSheetReport);
        } else {
            mTvParticleSize.setVisibility(View.GONE);
        }
    }

    /**
     * Formats the particle type name through getParticleTypeStr into report_particle_value. It
     * does nothing when there is no detail.
     */
    private void setParticleType(CustomPageData.CustomPageComponent workSheetReport) {
        if (workSheetReport.mWorkSheetReportDetail != null) {
            String particleTypeValue = WorkSheetReportUtils.getParticleTypeStr(workSheetReport.mWorkSheetReportDetail.particleSizeType);
            mTvParticleSize.setText(getString(R.string.report_particle_value, particleTypeValue));
        }
    }

    /**
     * Strings resolve through ResUtil rather than through the holder's context.
     */
    public String getString(int res) {
        return ResUtil.getStringRes(res);
    }

    public String getString(int res, Object... formatArgs) {
        return ResUtil.getStringRes(res, formatArgs);
    }

    /**
     * Writes the range text for the detail through report_range_value. It does nothing when there
     * is no detail, so a recycled row keeps its earlier period text.
     */
    private void setRangeType(CustomPageData.CustomPageComponent workSheetReport) {
        if (workSheetReport.mWorkSheetReportDetail != null) {
            String periodValue = WorkSheetReportUtils.getRangeTypeStr(workSheetReport.mWorkSheetReportDetail);
            mTvPeriod.setText(getString(R.string.report_range_value, periodValue));
        }
    }

    /**
     * Requires the component's detail to be non-null, and requires bind to have already stored
     * that detail in the field of the same name. The local variable shadows that field, and the
     * legend block at the end uses this. to reach the field. Axis names are first set from the
     * detail, adjusted per chart type, then hidden unconditionally after the switch.
     */
    private void renderChartDetail(final CustomPageData.CustomPageComponent mWorkSheetReport) {
        WorkSheetReportDetail  mWorkSheetReportDetail = mWorkSheetReport.mWorkSheetReportDetail;
        // Filled by getLegends in the bar, line and pie cases. The number card never fills it or
        // passes it to the adapter.
        ArrayList<ReportLegend> list = new ArrayList<>();
        if (!TextUtils.isEmpty(mWorkSheetReportDetail.xaxisName)) {
            mTvXaxisName.setText(mWorkSheetReportDetail.xaxisName);
            mTvXaxisName.setVisibility(View.VISIBLE);
        } else {
            mTvXaxisName.setText("");
            mTvXaxisName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mWorkSheetReportDetail.yaxisName)) {
            mTvYaxisName.setText(mWorkSheetReportDetail.yaxisName);
            mTvYaxisName.setVisibility(View.VISIBLE);
        } else {
            mTvYaxisName.setText("");
            mTvYaxisName.setVisibility(View.GONE);
        }
        // Each known reportType shows exactly one of the four chart views. Any other value leaves
        // all their visibilities as the previous bind set them.
        switch (mWorkSheetReportDetail.reportType) {
            case 1: {
                mBarChart.setVisibility(View.VISIBLE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.GONE);
                // The isFirstLoadDetail flag lets the chart setter tell the first render apart
                // from later ones.
                WorkSheetReportUtils.setBarChartData(mWorkSheetReport.mWorkSheetReportDetail, mBarChart, mWorkSheetReport.isFirstLoadDetail);
                WorkSheetReportUtils.getLegends(mWorkSheetReportDetail, list);
                mAdapter.setDataList(list);

                // The axis names hide when both the main map and the contrast map have no data.
                // map must be non-null here, since only contrastMap is null-checked.
                if (mWorkSheetReportDetail.map.isEmpty() &&
                        (mWorkSheetReportDetail.contrastMap == null || mWorkSheetReportDetail.contrastMap.isEmpty())) {
                    mTvXaxisName.setVisibility(View.GONE);
                    mTvYaxisName.setVisibility(View.GONE);
                } else {
                    mTvXaxisName.setVisibility(View.VISIBLE);
                    mTvYaxisName.setVisibility(View.VISIBLE);
                }
                mBarChart.setTouchEnabled(false);
                // displaySetup is dereferenced without a check, so it must be non-null for bar
                // reports. fontStyle 0 keeps labels flat. Any other value tilts them -45 degrees
                // and sets the label count to 13.
                if (mWorkSheetReportDetail.displaySetup.fontStyle == 0) {
                    mBarChart.getXAxis().setLabelRotationAngle(0);
                } else {
                    mBarChart.getXAxis().setLabelRotationAngle(-45);
                    mBarChart.getXAxis().setLabelCount(13);
                }
                break;
            }
            case 2: {
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.VISIBLE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.GONE);
                WorkSheetReportUtils.setLineChartData(mWorkSheetReport.mWorkSheetReportDetail, mLineChart, mWorkSheetReport.isFirstLoadDetail);
                WorkSheetReportUtils.getLegends(mWorkSheetReportDetail, list);
                mAdapter.setDataList(list);
                if (mWorkSheetReportDetail.map.isEmpty() &&
                        (mWorkSheetReportDetail.contrastMap == null || mWorkSheetReportDetail.contrastMap.isEmpty())) {
                    mTvXaxisName.setVisibility(View.GONE);
                    mTvYaxisName.setVisibility(View.GONE);
                } else {
                    mTvXaxisName.setVisibility(View.VISIBLE);
                    mTvYaxisName.setVisibility(View.VISIBLE);
                }
                mLineChart.setTouchEnabled(false);
                // For line reports, flat labels also fix the count at 4. The bar case leaves the
                // count untouched when labels are flat.
                if (mWorkSheetReportDetail.displaySetup.fontStyle == 0) {
                    mLineChart.getXAxis().setLabelRotationAngle(0);
                    mLineChart.getXAxis().setLabelCount(4);
                } else {
                    mLineChart.getXAxis().setLabelRotationAngle(-45);
                    mLineChart.getXAxis().setLabelCount(13);
                }
                break;
            }
            case 3: {
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.VISIBLE);
                mDataNumberChart.setVisibility(View.GONE);

                WorkSheetReportUtils.setPieChartData(mWorkSheetReport.mWorkSheetReportDetail, mPieChart, mWorkSheetReport.isFirstLoadDetail);
                WorkSheetReportUtils.getLegends(mWorkSheetReportDetail, list);
                mAdapter.setDataList(list);
                mTvXaxisName.setVisibility(View.GONE);
                mTvYaxisName.setVisibility(View.GONE);
                mPieChart.setTouchEnabled(false); //不能滑动

                // Posted so it runs after this bind returns. For a component 2 wide and more than
                // 5 tall, the pie height becomes 140dp in pixels. For example, w=2 with h=6 gets
                // 140dp, while w=2 with h=5 or w=3 keeps the current height. Whenever layout
                // settings exist, the params are reapplied.
                mPieChart.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mWorkSheetReport.mobile != null && mWorkSheetReport.mobile.layout != null) {
                            ViewGroup.LayoutParams layoutParams = mPieChart.getLayoutParams();
                            int h = DisplayUtil.dp2Px(140);
                            if (mWorkSheetReport.mobile.layout.w == 2) {
                                if (mWorkSheetReport.mobile.layout.h > 5) {
                                    layoutParams.height = h;
                                    mPieChart.setLayoutParams(layoutParams);
                                }
                            }
                            mPieChart.setLayoutParams(layoutParams);
                        }
                    }
                });
                break;
            }
            case 4: {
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.VISIBLE);
                mTvXaxisName.setVisibility(View.GONE);
                mTvYaxisName.setVisibility(View.GONE);

                // normType codes 1 to 4 pick the sum, max, min or average label. Any other code
                // leaves it empty, so the field name is yaxisName alone. For example, yaxisName
                // "Sales" with code 2 shows "Sales-" followed by the max label.
                String normType = "";
                switch (mWorkSheetReportDetail.normType) {
                    case 1:
                        normType = getString(R.string.normal_sum);
                        break;

                    case 2:
                        normType = getString(R.string.normal_max);
                        break;

                    case 3:
                        normType = getString(R.string.normal_min);
                        break;

                    case 4:
                        normType = getString(R.string.normal_average);
                        break;

                    default:
                        break;
                }
                if (TextUtils.isEmpty(normType)) {
                    mTvDataFiledName.setText(mWorkSheetReportDetail.yaxisName);
                } else {
                    mTvDataFiledName.setText(mWorkSheetReportDetail.yaxisName + "-" + normType);
                }
                double num = mWorkSheetReportDetail.number;
                // format is a count of decimal places, with -1 meaning default number formatting.
                // When magnitude is 0 and ydot is empty, values above 1000 get 0 decimals. For
                // example, 1500.7 gives format 0, while 800 stays at -1.
                int format = -1;
                // If parseInt throws on a non-numeric ydot, the exception is caught and format
                // stays -1.
                try {
                    if (mWorkSheetReportDetail.yAxisList != null && mWorkSheetReportDetail.yAxisList.size() > 0) {
                        if (TextUtils.isEmpty(mWorkSheetReportDetail.yAxisList.get(0).ydot)) {
                            format = -1;
                        } else {
                            format = Integer.parseInt(mWorkSheetReportDetail.yAxisList.get(0).ydot);
                        }
                        if (mWorkSheetReportDetail.yAxisList.get(0).magnitude == 0 && TextUtils.isEmpty(mWorkSheetReportDetail.yAxisList.get(0).ydot)) {
                            format = (num > 1000.0) ? 0 : -1;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // num is replaced by the magnitude-adjusted value, but format was chosen from the
                // raw number above.
                num = WorkSheetReportUtils.formatValueMagnitude(mWorkSheetReportDetail);

                // fixType 1 puts the suffix text before the number, and any other value puts it
                // after. If yAxisList is null or empty, the caught exception leaves no suffix and
                // suffix placement.
                boolean appendPrefix = false;
                String suffixStr = "";
                try {
                    suffixStr = mWorkSheetReportDetail.yAxisList.get(0).suffix;
                    appendPrefix = mWorkSheetReportDetail.yAxisList.get(0).fixType == 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A non-negative format shows exactly that many decimal places.
                if (format >= 0) {
                    mTvDataFiledValue.setText((appendPrefix ? suffixStr : "") + WorkSheetReportUtils.toWestNumFormatWithDot(String.valueOf(num), format) + (!appendPrefix ? suffixStr : ""));
                } else {
                    mTvDataFiledValue.setText((appendPrefix ? suffixStr : "") + WorkSheetReportUtils.toWestNumFormat(String.valueOf(num)) + (!appendPrefix ? suffixStr : ""));
                }

                if (mWorkSheetReportDetail.mReportStyle != null) {
                    // fontSize codes 0, 1 and 2 give 36, 48 and 60 sp, and unknown codes fall back
                    // to 36. A null style leaves whatever size the previous bind set.
                    switch (mWorkSheetReportDetail.mReportStyle.fontSize) {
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

                // The raw number and contrast number are used only to pick the color and icon. The
                // displayed text comes from getPercentByDetail. For example, 120 against 100 gives
                // 0.2, shown green with the up icon, and 80 against 100 gives -0.2, shown red with
                // the down icon.
                double value = mWorkSheetReportDetail.number;
                double contrastNum = mWorkSheetReportDetail.contrastNumber;
                // Only contrastType 0 hides the comparison. A null displaySetup falls through to
                // showing it.
                if (mWorkSheetReport.mWorkSheetReportDetail != null && mWorkSheetReport.mWorkSheetReportDetail.displaySetup != null && mWorkSheetReport.mWorkSheetReportDetail.displaySetup.contrastType == 0) {
                    mTvDataPercent.setVisibility(View.GONE);
                } else {
                    mTvDataPercent.setVisibility(View.VISIBLE);
                    // A zero on either side shows "- -" in gray, which also avoids dividing by a
                    // zero contrast number.
                    if (contrastNum == 0 || value == 0) {
                        mIvDataPercent.setVisibility(View.GONE);
                        mTvDataPercent.setText("- -");
                        mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                    } else {
                        mIvDataPercent.setVisibility(View.VISIBLE);
                        double percent = (value - contrastNum) / contrastNum;
                        String percentString = WorkSheetReportUtils.getPercentByDetail(mWorkSheetReportDetail);
                        mTvDataPercent.setText(percentString);
                        if (percent < 0) {
                            mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.red_progress));
                            mIvDataPercent.setImageResource(R.drawable.ic_data_down);
                            mIvDataPercent.setVisibility(View.VISIBLE);
                        } else if (percent > 0) {
                            mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.green_progress));
                            mIvDataPercent.setImageResource(R.drawable.ic_up);
                            mIvDataPercent.setVisibility(View.VISIBLE);
                        } else {
                            mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                            mIvDataPercent.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // The break for case 4 sits outside that case's braces but still ends the case.
            break;
        }

        //上面逻辑会影响这里的显示，这里重新规定
        mTvXaxisName.setVisibility(View.GONE);
        mTvYaxisName.setVisibility(View.GONE);

        //隐藏掉轴时间粒度信息
        mLlChartParticle.setVisibility(View.GONE);
        //图注设置，数字类型不显示图注
        if (mWorkSheetReportDetail.reportType == 4) {
            // The number card never shows a legend.
            setAllLegendVisiable(false);
        } else {
            // Reads the field set by bind, which holds the same detail as the argument. Each case
            // hides every legend list first, so at most one list is visible. Type 1 uses the main
            // horizontal list, 2 the left list, 3 the bottom list and 4 the right list. Any other
            // type, or legends switched off, hides them all.
            if (this.mWorkSheetReportDetail != null && this.mWorkSheetReportDetail.displaySetup != null && this.mWorkSheetReportDetail.displaySetup.mShowLegend) {
                switch (this.mWorkSheetReportDetail.displaySetup.mLegendType) {
                    case 1: {
                        setAllLegendVisiable(false);
                        mRecyclerViewLegend.setVisibility(View.VISIBLE);
                    }
                    break;

                    case 2: {
                        setAllLegendVisiable(false);
                        mRecyclerViewLegendLeft.setVisibility(View.VISIBLE);
                    }
                    break;

                    case 3: {
                        setAllLegendVisiable(false);
                        mRecyclerViewLegendBottom.setVisibility(View.VISIBLE);
                    }
                    break;

                    case 4: {
                        setAllLegendVisiable(false);
                        mRecyclerViewLegendRight.setVisibility(View.VISIBLE);
                    }
                    break;

                    default:
                        setAllLegendVisiable(false);
                        break;
                }
            } else {
                setAllLegendVisiable(false);
            }
        }
    }

    /**
     * Applies one visibility to all four legend lists. Every call in this class passes false, and
     * the caller then shows at most one list.
     */
    private void setAllLegendVisiable(boolean visible) {
        mRecyclerViewLegend.setVisibility(visible ? View.VISIBLE : View.GONE);
        mRecyclerViewLegendBottom.setVisibility(visible ? View.VISIBLE : View.GONE);
        mRecyclerViewLegendLeft.setVisibility(visible ? View.VISIBLE : View.GONE);
        mRecyclerViewLegendRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
