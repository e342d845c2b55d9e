/*
 * Displays one worksheet report inside a paged report viewer, either as a web page in a WebView
 * for H5-type reports or as a native bar, line, pie or single-number chart. Arguments arrive
 * through Bundler injection in initInjector, which also registers the fragment on the event bus.
 * setView wires the widgets and draws any detail already attached to the report, and initLazyData
 * asks the presenter for the detail only when none is attached. The presenter replies through
 * renderReportDetail, renderTemplate and renderShareEntity, and a confirmed filter arrives as an
 * EventConfirmReportFilter that updates the report's range fields and requests filtered data.
 * Tapping a chart point fills the shared values list, which the top RecyclerView shows unless
 * every value is zero.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Build;
import android.os.Bundle;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.report.ReportChartData;
import com.lorbedor.data.model.net.worksheet.report.ReportLegend;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseFragment;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetReportChartClickTopAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetReportChartLegendAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmReportFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventPageShareChanged;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportDetailView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportDetailViewPagerView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.DateUtil;
import com.wdullaer.materialdatetimepicker.VerticalTextView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Serves as the view side of IWorkSheetReportDetailPresenter. Its bound fields must stay in step,
 * in name and widget type, with the view binder that fills them.
 */
public class WorkSheetReportDetailFragment extends LazyBaseFragment implements IWorkSheetReportDetailView {

    /**
     * Filled in onCreateView and nulled in onDestroyView, so these fields are usable only while
     * the fragment has a view.
     */
    @BindView(R.id.tv_report_name)
    TextView mTvReportName;
    @BindView(R.id.iv_exit)
    ImageView mIvExit;
    @BindView(R.id.tv_period)
    TextView mTvPeriod;
    @BindView(R.id.tv_particle_size)
    TextView mTvParticleSize;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.ll_chart_top)
    LinearLayout mLlChartTop;
    @BindView(R.id.recycler_view_legend)
    RecyclerView mRecyclerViewLegend;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_error)
    LinearLayout mLlError;
    @BindView(R.id.tv_data_filed_name)
    TextView mTvDataFiledName;
    @BindView(R.id.tv_data_filed_value)
    TextView mTvDataFiledValue;
    @BindView(R.id.iv_data_percent)
    ImageView mIvDataPercent;
    @BindView(R.id.tv_data_percent)
    TextView mTvDataPercent;
    @BindView(R.id.ll_data_percent)
    LinearLayout mLlDataPercent;
    @BindView(R.id.data_number_chart)
    LinearLayout mDataNumberChart;
    @BindView(R.id.line_chart)
    LineChart mLineChart;
    @BindView(R.id.bar_chart)
    BarChart mBarChart;
    @BindView(R.id.pie_chart)
    PieChart mPieChart;
    @BindView(R.id.tv_yaxis_name)
    VerticalTextView mTvYaxisName;
    @BindView(R.id.tv_xaxis_name)
    TextView mTvXaxisName;
    @BindView(R.id.rl_chart_body)
    RelativeLayout mRlChartBody;
    @BindView(R.id.iv_previous_table)
    ImageView mIvPreviousTable;
    @BindView(R.id.iv_next_table)
    ImageView mIvNextTable;
    @BindView(R.id.rl_pre_next)
    LinearLayout mRlPreNext;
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
    @BindView(R.id.iv_full_screen_webview)
    ImageView mIvFullScreenWebview;
    @BindView(R.id.ll_webview_chart)
    LinearLayout mLlWebviewChart;
    @BindView(R.id.ll_origin_chart)
    LinearLayout mLlOriginChart;
    @BindView(R.id.iv_share)
    ImageView mIvShare;

    /**
     * Filled by the Dagger component in initInjector; bindPresenter hands it to the base class.
     */
    @Inject
    IWorkSheetReportDetailPresenter mPresenter;


    /**
     * The report argument is mutated in place: confirmed filters overwrite its range fields, and
     * renderReportDetail stores the loaded detail on it.
     */
    @Arg
    WorkSheetReport workSheetReport;
    @Arg
    String mWorkSheetId;
    @Arg
    String mProjectId;
    @Arg
    String mAppId;
    /**
     * isFirstTable and isLastTable disable the previous and next arrows once, during setView.
     */
    @Arg
    boolean isFirstTable;
    @Arg
    boolean isLastTable;
    /**
     * When true, the share button shows whatever the share entity's status is.
     */
    @Arg
    boolean mIsAdminOrOwner;
    /**
     * Parallel lists: the label at index i of the Strs list belongs to the id at index i of the
     * Ids list. initSpinnerData fills both, and the filter dialog maps spinner positions back to
     * ids through them.
     */
    private ArrayList<String> mTimeFiledStrs = new ArrayList<>();
    private ArrayList<String> mTimeFiledIds = new ArrayList<>();

    private ArrayList<String> mTimeRangeStrs = new ArrayList<>();
    private ArrayList<Integer> mTimeRangeIds = new ArrayList<>();

    /**
     * Day counts 7 to 365 and their labels, offered only for range types 18 and 19.
     */
    private ArrayList<String> mTimeRangeValues = new ArrayList<>();
    private ArrayList<Integer> mTimeRangeValuesIds = new ArrayList<>();
    /**
     * Worksheet template, taken from WeakDataHolder in setView or delivered later by
     * renderTemplate. The filter screen cannot open until it is set.
     */
    WorksheetTemplateEntity mTemplateEntity;
    /**
     * The report from the last confirmed filter. When set, its filterControls seed the next filter
     * screen instead of those of the argument report.
     */
    private WorkSheetReport mFilterReport;
    private WorkSheetReportChartLegendAdapter mLegendAdapter;
    /**
     * Share state from the presenter; renderShareEntity and onEventPageShareChanged decide the
     * share button's visibility from it.
     */
    private CustomPageShareEntity mCustomPageShareEntity;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;


    @Override
    protected void initInjector() {
        // The order of these steps matters. Dagger fills mPresenter, Bundler fills the @Arg
        // fields, and only then is the fragment registered for events, so no event handler runs
        // against unset arguments.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_sheet_report_detail;
    }

    @Override
    protected void setView() {
        // The template cached under a key built from the worksheet id may be absent or of another
        // type. A failed cast is caught and the template stays null, in which case the filter
        // button fetches it from the presenter instead.
        try {
            if (!TextUtils.isEmpty(mWorkSheetId)) {
                mTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData("report_fragment" + mWorkSheetId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mWebviewChart.setWebViewClient(new WebViewClient());
        // The client overrides onConsoleMessage only to call the default, which leaves one place
        // to observe the page's JavaScript console output.
        mWebviewChart.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });

        mWebviewChart.getSettings().setJavaScriptEnabled(true);
        //解决自适应屏幕问题
        mWebviewChart.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebviewChart.getSettings().setLoadWithOverviewMode(true);
        mWebviewChart.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebviewChart.getSettings().setDatabaseEnabled(true);
        // 滚动条
        mWebviewChart.setHorizontalScrollBarEnabled(true);
        mWebviewChart.setVerticalScrollBarEnabled(true);
        // Right padding of 32 dp keeps a strip of the web chart container free of page content.
        mLlWebviewChart.setPadding(0, 0, DisplayUtil.dp2Px(32), 0);

        WebSettings webSettings = mWebviewChart.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setNeedInitialFocus(false);
        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes each load of the report page fetch fresh content rather than reuse a
        // cached copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);// 播放的声音音乐之类不用手势触发
        }
        webSettings.setDisplayZoomControls(false);

        // The page can identify the app from this suffix on the user-agent string.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " Lorbedor Application");

        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setUserAgentString(webSettings.getUserAgentString() + " Lorbedor Application");
        // A single legend adapter feeds four RecyclerViews, two horizontal and two vertical.
        // renderChartDetail makes at most one of them visible, chosen by the legend type.
        mRecyclerViewLegend.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mLegendAdapter = new WorkSheetReportChartLegendAdapter();

        mRecyclerViewLegend.setAdapter(mLegendAdapter);

        mRecyclerViewLegendBottom.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewLegendBottom.setAdapter(mLegendAdapter);

        mRecyclerViewLegendLeft.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerViewLegendLeft.setAdapter(mLegendAdapter);

        mRecyclerViewLegendRight.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerViewLegendRight.setAdapter(mLegendAdapter);
        // Draws any detail already on the report. When no detail is attached and the report is not
        // H5, this call changes nothing, and initLazyData requests the detail instead.
        refreshChartShow();


        mTvReportName.setText(workSheetReport.name);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        initListener();
        refreshTopView();
        initClick();
        // setView must run only once per fragment instance, because initSpinnerData appends to the
        // spinner lists instead of rebuilding them.
        initSpinnerData();
        // A disabled arrow dispatches no clicks, so it never reaches the pager container at either
        // end of the report sequence.
        if (isFirstTable) {
            mIvPreviousTable.setEnabled(false);
        }
        if (isLastTable) {
            mIvNextTable.setEnabled(false);
        }
    }

    /**
     * Chooses between the web page and the native chart. When a detail exists, its isH5TypeShow
     * decides; otherwise the report's own flag decides. With no detail and a non-H5 report,
     * nothing changes.
     */
    private void refreshChartShow() {
        if (workSheetReport.mWorkSheetReportDetail != null) {
            if (workSheetReport.mWorkSheetReportDetail.isH5TypeShow()) {
                mWebviewChart.setVisibility(View.VISIBLE);
                mLlWebviewChart.setVisibility(View.VISIBLE);
                mTvReportName.setVisibility(View.GONE);
                mLlOriginChart.setVisibility(View.GONE);
                mIvFilter.setVisibility(View.GONE);
                mTvReportName.setVisibility(View.GONE);
                mIvFullScreenWebview.setVisibility(View.GONE);
                // The token from GlobalEntity is passed together with the report id to build the
                // page URL, so the page loads as the current account.
                GlobalEntity globalEntity = new GlobalEntity();
                String accountId = globalEntity.getToken();
                mWebviewChart.loadUrl(WorkSheetReportUtils.getH5ReportUrl(workSheetReport.id, accountId));

            } else {
                mIvFilter.setVisibility(View.GONE);
                mTvReportName.setVisibility(View.VISIBLE);
                mWebviewChart.setVisibility(View.GONE);
                mLlWebviewChart.setVisibility(View.GONE);
                mLlOriginChart.setVisibility(View.VISIBLE);
                mTvReportName.setVisibility(View.VISIBLE);
                mIvFullScreenWebview.setVisibility(View.GONE);
                // A detail status of 0 shows the error panel in place of the chart body; any other
                // status renders the chart.
                if (workSheetReport.mWorkSheetReportDetail.status == 0) {
                    mLlError.setVisibility(View.VISIBLE);
                    mRlChartBody.setVisibility(View.GONE);
                } else {
                    mRlChartBody.setVisibility(View.VISIBLE);
                    mLlError.setVisibility(View.GONE);
                    renderChartDetail(workSheetReport);
                }
            }
        } else {
            if (workSheetReport.isH5TypeShow()) {
                mWebviewChart.setVisibility(View.VISIBLE);
                mLlWebviewChart.setVisibility(View.VISIBLE);
                mTvReportName.setVisibility(View.GONE);
                mLlOriginChart.setVisibility(View.GONE);
                mIvFilter.setVisibility(View.GONE);
                mTvReportName.setVisibility(View.GONE);
                mIvFullScreenWebview.setVisibility(View.GONE);
                GlobalEntity globalEntity = new GlobalEntity();
                String accountId = globalEntity.getToken();
                mWebviewChart.loadUrl(WorkSheetReportUtils.getH5ReportUrl(workSheetReport.id, accountId));
            }
        }
    }

    @Override
    protected void initLazyData() {
        // When no detail is attached, H5 reports just load their page, and all other reports ask
        // the presenter, which answers in renderReportDetail. When a detail is already present, an
        // empty filterRangeId is copied from it so the filter screen can preselect the time field
        // the detail used.
        if (workSheetReport.mWorkSheetReportDetail == null) {
            if (workSheetReport.isH5TypeShow()) {
                refreshChartShow();
            } else {
                mPresenter.loadReportDetail(workSheetReport);
            }
        } else {
            if (TextUtils.isEmpty(workSheetReport.filterRangeId)) {
                workSheetReport.filterRangeId = workSheetReport.mWorkSheetReportDetail.filterRangeId;
            }
        }
    }

    /**
     * The rows shown in the tap-detail list. Each chart listener clears and refills this list, and
     * the top adapter receives this same list object.
     */
    private ArrayList<ReportChartData> values = new ArrayList<>();

    private void initListener() {
        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                ArrayList<ArrayList<ReportChartData>> dataList = new ArrayList<>();
                ArrayList<String> dataKeys = new ArrayList<>();
                WorkSheetReportUtils.getMapDataKeys(workSheetReport.mWorkSheetReportDetail, dataList, dataKeys);

                int entrieIndex = (int) e.getX();
                String label = "";
                String x = "";
                values.clear();
                for (ArrayList<ReportChartData> entries : dataList) {
                    // label is declared outside the loop and is not reset per series, so a series
                    // beyond the end of the key list keeps the previous series' label.
                    if (dataKeys.size() > dataList.indexOf(entries)) {
                        label = dataKeys.get(dataList.indexOf(entries));
                    }
                    for (ReportChartData reportChartData : entries) {
                        if (entries.indexOf(reportChartData) == entrieIndex) {
                            x = reportChartData.x;
                            reportChartData.mLabels = label;
                            values.add(reportChartData);
                        }
                    }
                }

                ArrayList<ArrayList<ReportChartData>> contrastDatalist = new ArrayList<>();
                ArrayList<String> contrastKeysX = new ArrayList<>();
                WorkSheetReportUtils.getContrastMapDataKeys(workSheetReport.mWorkSheetReportDetail, contrastDatalist, contrastKeysX);
                // A contrast row is added only when all of these hold: contrast data exists,
                // contrastType is non-zero, there is exactly one series, and the contrast series
                // reaches the tapped index.
                if (!contrastDatalist.isEmpty() && workSheetReport.mWorkSheetReportDetail.displaySetup != null &&
                        workSheetReport.mWorkSheetReportDetail.displaySetup.contrastType != 0 && dataList.size() == 1
                        && entrieIndex < contrastDatalist.get(0).size()) {
                    ArrayList<ReportChartData> reportChartData = contrastDatalist.get(0);
                    // A contrast series shorter than the tapped index adds no comparison row.
                    ReportChartData reportChartData1 = reportChartData.get(entrieIndex);
                    reportChartData1.isContrast = true;
                    // contrastType 1 labels the row as last period; any other non-zero type labels
                    // it as last year.
                    reportChartData1.mLabels = workSheetReport.mWorkSheetReportDetail.displaySetup.contrastType == 1 ? getString(R.string.contrast_last_period) : getString(R.string.contrast_last_year);
                    // Inserted at position 0; the header row added next is then placed in front of
                    // it, so the final order is header, contrast row, series rows.
                    values.add(0, reportChartData1);
                }

                // The header row, flagged mNotLegend, carries the tapped x text. If no series had
                // a point at that index, x stays empty.
                ReportChartData reportChartData = new ReportChartData();
                reportChartData.mNotLegend = true;
                reportChartData.x = x;
                values.add(0, reportChartData);

                refreshChartClickTopShow();

            }

            @Override
            public void onNothingSelected() {
                mRecyclerView.setVisibility(View.GONE);
            }
        });

        mBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                ArrayList<ArrayList<ReportChartData>> dataList = new ArrayList<>();
                ArrayList<String> dataKeys = new ArrayList<>();
                WorkSheetReportUtils.getMapDataKeys(workSheetReport.mWorkSheetReportDetail, dataList, dataKeys);
                int entrieIndex = (int) e.getX();
                String x = "";
                values.clear();
                for (ArrayList<ReportChartData> entries : dataList) {
                    String label = dataKeys.size() > dataList.indexOf(entries) ? dataKeys.get(dataList.indexOf(entries)) : "";
                    for (ReportChartData reportChartData : entries) {
                        if (entries.indexOf(reportChartData) == entrieIndex) {
                            x = reportChartData.x;
                            reportChartData.mLabels = label;
                            values.add(reportChartData);
                        }
                    }
                }
                ReportChartData reportChartData = new ReportChartData();
                reportChartData.mNotLegend = true;
                reportChartData.x = x;
                values.add(0, reportChartData);
                refreshChartClickTopShow();
            }

            @Override
            public void onNothingSelected() {
                mRecyclerView.setVisibility(View.GONE);
            }
        });

        mPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Pie taps are matched by label text rather than by index. Every aggregation whose
                // x equals the slice label is listed and coloured with the palette entry at its
                // position modulo the palette size. For example, with a palette of 8 colours, the
                // aggregation at position 9 gets colour 1.
                int legendIndex = (int) e.getX();
                String legendX = ((PieEntry) e).getLabel();
                values.clear();
                for (ReportChartData reportChartData : workSheetReport.mWorkSheetReportDetail.aggregations) {
                    // Every aggregation must have a non-null x; otherwise this equals call throws.
                    if (reportChartData.x.equals(legendX)) {
                        reportChartData.mLabels = reportChartData.x;
                        reportChartData.pieColor = WorkSheetReportUtils.COLORS[workSheetReport.mWorkSheetReportDetail.aggregations.indexOf(reportChartData) % WorkSheetReportUtils.COLORS.length];
                        values.add(reportChartData);
                    }
                }
                refreshChartClickTopShow();
            }

            @Override
            public void onNothingSelected() {
                mRecyclerView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Created on the first tap and then kept for the rest of the fragment's life.
     */
    private WorkSheetReportChartClickTopAdapter mAdapter;

    private void refreshChartClickTopShow() {
        if (mAdapter == null) {
            mAdapter = new WorkSheetReportChartClickTopAdapter();
            mRecyclerView.setAdapter(mAdapter);
        }
        // The list is hidden rather than shown with blank figures when every row's v is 0, and
        // also when the list is empty.
        if (isValuesAllZero()) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdapter.setDataList(values);
        }
    }

    /**
     * Returns true for an empty list, since no row then has a non-zero v.
     */
    private boolean isValuesAllZero() {
        for (ReportChartData reportChartData : values) {
            if (reportChartData.v != 0) {
                return false;
            }
        }
        return true;
    }

    private void refreshTopView() {
        // The period text is always set. The granularity line shows only when particleSizeType is
        // above 0.
        setRangeType();
        if (workSheetReport.particleSizeType > 0) {
            mTvParticleSize.setVisibility(View.VISIBLE);
            setParticleType(workSheetReport);
        } else {
            mTvParticleSize.setVisibility(View.GONE);
        }
    }


    private void initSpinnerData() {

        // Time fields come first as creation and change time. They are followed by every template
        // control of type 15 or 16, keyed by its control id.
        mTimeFiledIds.add("ctime");
        mTimeFiledIds.add("utime");
        mTimeFiledStrs.add(getString(R.string.create_time));
        mTimeFiledStrs.add(getString(R.string.change_time));

        if (mTemplateEntity != null && mTemplateEntity.mControls != null) {
            for (WorksheetTemplateControl control : mTemplateEntity.mControls) {
                if (control.mType == 15 || control.mType == 16) {
                    mTimeFiledIds.add(control.mControlId);
                    mTimeFiledStrs.add(control.mControlName);
                }
            }
        }

        // Range type ids offered in the filter dialog; the list skips 7 and 14. Labels are built
        // from WorkSheetReportUtils in the same order, so positions line up.
        mTimeRangeIds.add(0);
        mTimeRangeIds.add(1);
        mTimeRangeIds.add(2);
        mTimeRangeIds.add(3);
        mTimeRangeIds.add(4);
        mTimeRangeIds.add(5);
        mTimeRangeIds.add(6);
        mTimeRangeIds.add(8);
        mTimeRangeIds.add(9);
        mTimeRangeIds.add(10);
        mTimeRangeIds.add(11);
        mTimeRangeIds.add(12);
        mTimeRangeIds.add(13);
        mTimeRangeIds.add(15);
        mTimeRangeIds.add(16);
        mTimeRangeIds.add(17);
        mTimeRangeIds.add(18);
        mTimeRangeIds.add(19);
        mTimeRangeIds.add(20);

        for (Integer timeRangeId : mTimeRangeIds) {
            mTimeRangeStrs.add(WorkSheetReportUtils.getRangeTypeFilterStr(timeRangeId));
        }

        // Positions here line up with the value spinner; the chosen day count is stored in
        // rangeValue as a decimal string.
        mTimeRangeValuesIds.add(7);
        mTimeRangeValuesIds.add(14);
        mTimeRangeValuesIds.add(30);
        mTimeRangeValuesIds.add(90);
        mTimeRangeValuesIds.add(180);
        mTimeRangeValuesIds.add(365);

        for (Integer timeRangeValuesId : mTimeRangeValuesIds) {
            mTimeRangeValues.add(getString(R.string.d_day, timeRangeValuesId));
        }
    }

    private void initClick() {
        RxViewUtil.clicks(mIvExit)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finishView();
                    }
                });

        RxViewUtil.clicks(mIvFilter)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        try {
                            // Without a template, the worksheet is requested from the presenter,
                            // and its renderTemplate reply then opens the filter screen. If the
                            // report has no loaded detail, there is no worksheet id to ask with,
                            // so the tap does nothing.
                            if (mTemplateEntity == null) {
                                if (workSheetReport.mWorkSheetReportDetail != null) {
                                    mPresenter.getWorkSheetDetail(workSheetReport.mWorkSheetReportDetail.mWorkSheetId);
                                }
                            } else {
                                intoFilterActivity();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        RxViewUtil.clicks(mIvPreviousTable)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The pager container is set from outside the fragment; until that
                        // happens, arrow taps do nothing.
                        if (mContainer != null) {
                            mContainer.goToPrevious();
                        }
                    }
                });

        RxViewUtil.clicks(mIvNextTable)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mContainer != null) {
                            mContainer.goToNext();
                        }
                    }
                });
        RxViewUtil.clicks(mIvShare).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                // Opens the share screen with the report id, the current share entity, the admin
                // flag and the report name. The share entity is null here if renderShareEntity has
                // not run yet.
                Bundler.customPageShareActivity(WorkSheetReportDetailFragment.class, workSheetReport.id, null, workSheetReport.id, mCustomPageShareEntity, mIsAdminOrOwner, workSheetReport.name)
                        .start(getActivity());
            }
        });
    }

    @Override
    public void renderTemplate(WorksheetTemplateEntity worksheetTemplateEntity) {
        // This is the presenter's reply to getWorkSheetDetail: it caches the template and goes
        // straight on to the filter screen.
        mTemplateEntity = worksheetTemplateEntity;
        intoFilterActivity();
    }

    @Override
    public void renderShareEntity(CustomPageShareEntity entity) {
        mCustomPageShareEntity = entity;
        // Admins and owners always see the share button; other users see it only when the share
        // status is 1. A null entity leaves the button's visibility unchanged.
        if (entity != null) {
            mIvShare.setVisibility(mIsAdminOrOwner || mCustomPageShareEntity.status == 1 ? View.VISIBLE : View.GONE);
        }
    }

    private void intoFilterActivity() {
        // Stores the template under the same key that setView reads, then opens the filter screen.
        // The confirmed result comes back as an EventConfirmReportFilter.
        WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetId, mTemplateEntity);
        // Filter controls come from the last confirmed filter when there is one, so the screen
        // reopens with the previous conditions. The report passed alongside them is always the
        // argument report.
        WorkSheetReport report = mFilterReport == null ? workSheetReport : mFilterReport;
        Bundler.workSheetReportFilterActivity(null,
                report.filterControls, workSheetReport, mWorkSheetId).mProjectId(mProjectId).mAppId(mAppId).start(getActivity());

    }

    private IWorkSheetReportDetailViewPagerView mContainer;

    /**
     * Called by the hosting pager so that the arrows can move between reports.
     */
    public void setWorkSheetReportDetailViewPagerView(IWorkSheetReportDetailViewPagerView workSheetReportDetailViewPagerView) {
        mContainer = workSheetReportDetailViewPagerView;
    }

    //过滤器
    private void showFilterDialog() {
        // Builds the in-page filter dialog: spinners for time field, range type and day count, a
        // custom date row, and day, week and month radio buttons. Choices go into a local copy of
        // the report and are applied to workSheetReport only when the positive button is pressed.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_worksheet_report_filter, null);
        Spinner spTimeFiled = (Spinner) view.findViewById(R.id.sp_time_filed);
        Spinner spTimeRange = (Spinner) view.findViewById(R.id.sp_time_range);
        Spinner spTimeRangeValue = (Spinner) view.findViewById(R.id.sp_time_range_value);

        LinearLayout mLlCustomTimeDate = (LinearLayout) view.findViewById(R.id.ll_custom_date);
        TextView mTvCustomDate = (TextView) view.findViewById(R.id.tv_custom_date);

        RadioGroup rgPartSize = (RadioGroup) view.findViewById(R.id.rg_partsize);
        RadioButton rbMonth = (RadioButton) view.findViewById(R.id.rb_month);
        RadioButton rbWeek = (RadioButton) view.findViewById(R.id.rb_week);
        RadioButton rbDay = (RadioButton) view.findViewById(R.id.rb_day);
        LinearLayout llPartSize = (LinearLayout) view.findViewById(R.id.ll_partsize);

        ArrayAdapter<String> timeFiledAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_simple, mTimeFiledStrs);
        ArrayAdapter<String> timeRangeAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_simple, mTimeRangeStrs);
        ArrayAdapter<String> timeRangeValuesAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_simple, mTimeRangeValues);

        spTimeFiled.setAdapter(timeFiledAdapter);
        spTimeRange.setAdapter(timeRangeAdapter);
        spTimeRangeValue.setAdapter(timeRangeValuesAdapter);

        // This local copy shadows the field of the same name, which stays untouched here.
        // Dismissing the dialog without confirming discards the copy.
        WorkSheetReport mFilterReport = new WorkSheetReport();
        mFilterReport.id = workSheetReport.id;
        mFilterReport.filterRangeId = workSheetReport.filterRangeId;
        mFilterReport.rangeType = workSheetReport.rangeType;
        mFilterReport.rangeValue = workSheetReport.rangeValue;
        mFilterReport.particleSizeType = workSheetReport.particleSizeType;

        RxViewUtil.clicks(mLlCustomTimeDate)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        selectCustomDate(mTvCustomDate, mFilterReport);
                    }
                });

        spTimeFiled.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions beyond the id list are ignored, leaving the previous field id in
                // place.
                if (position < mTimeFiledIds.size()) {
                    mFilterReport.filterRangeId = mTimeFiledIds.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spTimeRange.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int rangeTypeValue = mTimeRangeIds.get(position);
                // Types 18 and 19 need a day count from the value spinner, type 20 needs a custom
                // date range, and every other type needs neither.
                if (rangeTypeValue == 18 || rangeTypeValue == 19) {
                    spTimeRangeValue.setVisibility(View.VISIBLE);
                    mLlCustomTimeDate.setVisibility(View.GONE);
                } else if (rangeTypeValue == 20) {
                    Calendar currentCalendar = Calendar.getInstance();
                    Calendar mStartCalendar = Calendar.getInstance();
                    // Setting the day of month to today minus 7 relies on the lenient Calendar
                    // rolling back across the month boundary. For example, on the 3rd this sets
                    // day -4, which resolves to seven days earlier in the previous month.
                    mStartCalendar.set(Calendar.DAY_OF_MONTH, currentCalendar.get(Calendar.DAY_OF_MONTH) - 7);

                    String startDate = DateUtil.getStr(mStartCalendar.getTime(), "yyyy/MM/dd");
                    String endDate = DateUtil.getStr(currentCalendar.getTime(), "yyyy/MM/dd");

                    // The default custom range covers the last seven days, written as start and
                    // end in yyyy/MM/dd joined by a dash.
                    workSheetReport.rangeValue = startDate + "-" + endDate;
                    mTvCustomDate.setText(workSheetReport.rangeValue);

                    spTimeRangeValue.setVisibility(View.GONE);
                    mLlCustomTimeDate.setVisibility(View.VISIBLE);
                } else {
                    mLlCustomTimeDate.setVisibility(View.GONE);
                    spTimeRangeValue.setVisibility(View.GONE);
                }
                mFilterReport.rangeType = rangeTypeValue;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spTimeRangeValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Range type 20 keeps its custom text, and any other type without a day count
                // clears rangeValue.
                if (mFilterReport.rangeType == 18 || mFilterReport.rangeType == 19) {
                    mFilterReport.rangeValue = String.valueOf(mTimeRangeValuesIds.get(position));
                } else if (mFilterReport.rangeType != 20) {
                    mFilterReport.rangeValue = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        rgPartSize.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The buttons map to particleSizeType 1 for day, 2 for week and 3 for month; the
                // same mapping preselects a button further down.
                switch (checkedId) {
                    case R.id.rb_month:
                        rbMonth.setChecked(true);
                        mFilterReport.particleSizeType = 3;
                        break;
                    case R.id.rb_week:
                        rbWeek.setChecked(true);
                        mFilterReport.particleSizeType = 2;
                        break;
                    case R.id.rb_day:
                        rbDay.setChecked(true);
                        mFilterReport.particleSizeType = 1;
                        break;
                }
            }
        });

        // indexOf returns -1 for an id that is not in the list, such as a control missing from the
        // template, so the spinner falls back to the first entry.
        int filedIndex = 0;
        if (!TextUtils.isEmpty(workSheetReport.filterRangeId)) {
            filedIndex = mTimeFiledIds.indexOf(workSheetReport.filterRangeId);
        }
        spTimeFiled.setSelection(filedIndex == -1 ? 0 : filedIndex);
        spTimeRange.setSelection(mTimeRangeIds.indexOf(workSheetReport.rangeType));
        int rangeValueIndex = 0;
        if (!TextUtils.isEmpty(workSheetReport.rangeValue)) {
            // For example, a rangeValue of "30" selects position 2 in the day-count list.
            try {
                rangeValueIndex = mTimeRangeValuesIds.indexOf(Integer.parseInt(workSheetReport.rangeValue));
            } catch (NumberFormatException e) {
                // 非数字时默认选中第一项
            }
        }
        spTimeRangeValue.setSelection(rangeValueIndex == -1 ? 0 : rangeValueIndex);

        // Granularity 0 hides the radio group entirely; 1, 2 and 3 preselect day, week and month
        // respectively.
        if (workSheetReport.particleSizeType == 0) {
            llPartSize.setVisibility(View.GONE);
        } else {
            llPartSize.setVisibility(View.VISIBLE);
            switch (workSheetReport.particleSizeType) {
                case 1:
                    rbDay.setChecked(true);
                    break;
                case 2:
                    rbWeek.setChecked(true);
                    break;
                case 3:
                    rbMonth.setChecked(true);
                    break;
            }
        }

        if (workSheetReport.rangeType == 20) {
            mTvCustomDate.setText(workSheetReport.rangeValue);
        }


        new DialogBuilder(getActivity())
                .customView(view, true)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Copies all four fields back onto the report, requests the filtered
                        // detail with the copy, and refreshes the period and granularity header.
                        workSheetReport.filterRangeId = mFilterReport.filterRangeId;
                        workSheetReport.rangeType = mFilterReport.rangeType;
                        workSheetReport.rangeValue = mFilterReport.rangeValue;
                        workSheetReport.particleSizeType = mFilterReport.particleSizeType;
                        mPresenter.getFilterDetail(mFilterReport);
                        refreshTopView();
                    }
                })
                .build()
                .show();
    }

    private void selectCustomDate(final TextView mTvCustomDate, final WorkSheetReport filterReport) {
        // Chains two date pickers, start then end, each seeded from the current start-end text in
        // workSheetReport.rangeValue. The picked range is shown in the dialog and also written to
        // the filter copy's rangeValue.
        String startDate = "";
        String endDate = "";
        if (!TextUtils.isEmpty(workSheetReport.rangeValue)) {
            // Splitting on '-' works because the yyyy/MM/dd format uses slashes, so the only dash
            // is the separator between the two dates.
            String[] strings = workSheetReport.rangeValue.split("-");
            if (strings.length > 0) {
                startDate = strings[0];
                if (strings.length > 1) {
                    endDate = strings[1];
                }
            }
        }
        final Calendar mStartCalendar = Calendar.getInstance();
        // An empty part leaves that picker starting at today.
        if (!TextUtils.isEmpty(startDate)) {
            mStartCalendar.setTime(DateUtil.getDate(startDate, "yyyy/MM/dd"));
        }
        final Calendar mEndCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(endDate)) {
            mEndCalendar.setTime(DateUtil.getDate(endDate, "yyyy/MM/dd"));
        }

        final Calendar mCurrentCalendar = Calendar.getInstance();
        DatePickerUtil.datePicker(getActivity().getSupportFragmentManager(), mStartCalendar, mCurrentCalendar, false, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                mStartCalendar.set(Calendar.YEAR, year);
                mStartCalendar.set(Calendar.MONTH, monthOfYear);
                mStartCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The end picker opens only after a start date has been picked. Clearing either
                // picker leaves the filter copy unchanged.
                DatePickerUtil.datePicker(getActivity().getSupportFragmentManager(), mEndCalendar, mCurrentCalendar, false, new DatePickerUtil.DateSetListener() {
                    @Override
                    public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                        mEndCalendar.set(Calendar.YEAR, year);
                        mEndCalendar.set(Calendar.MONTH, monthOfYear);
                        mEndCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String startDate = DateUtil.getStr(mStartCalendar.getTime(), "yyyy/MM/dd");
                        String endDate = DateUtil.getStr(mEndCalendar.getTime(), "yyyy/MM/dd");
                        mTvCustomDate.setText(startDate + "-" + endDate);
                        String startD = startDate;
                        String endD = endDate;

                        // Re-parses the text that was just written, so startD and endD end up
                        // equal to the two formatted strings.
                        if (!TextUtils.isEmpty(mTvCustomDate.getText().toString())) {
                            String[] strings = mTvCustomDate.getText().toString().split("-");
                            if (strings.length > 0) {
                                startD = strings[0];
                                if (strings.length > 1) {
                                    endD = strings[1];
                                }
                            }
                        }
                        final Calendar mStart = Calendar.getInstance();
                        if (!TextUtils.isEmpty(startD)) {
                            mStart.setTime(DateUtil.getDate(startD, "yyyy/MM/dd"));
                        }
                        final Calendar mEnd = Calendar.getInstance();
                        if (!TextUtils.isEmpty(endD)) {
                            mEnd.setTime(DateUtil.getDate(endD, "yyyy/MM/dd"));
                        }

                        // Copies the current hour (the 12-hour Calendar field), minute and
                        // millisecond onto both chosen days before they are converted.
                        Calendar mCreatedCalendar = Calendar.getInstance();
                        mStart.set(Calendar.HOUR, mCreatedCalendar.get(Calendar.HOUR));
                        mStart.set(Calendar.MINUTE, mCreatedCalendar.get(Calendar.MINUTE));
                        mStart.set(Calendar.MILLISECOND, mCreatedCalendar.get(Calendar.MILLISECOND));

                        mEnd.set(Calendar.HOUR, mCreatedCalendar.get(Calendar.HOUR));
                        mEnd.set(Calendar.MINUTE, mCreatedCalendar.get(Calendar.MINUTE));
                        mEnd.set(Calendar.MILLISECOND, mCreatedCalendar.get(Calendar.MILLISECOND));

                        // The filter stores the range converted by getChinaDateStr rather than the
                        // text shown in the dialog.
                        String startDateChina = DateUtil.getChinaDateStr(mStart.getTime(), "yyyy/MM/dd");
                        String endDateChina = DateUtil.getChinaDateStr(mEnd.getTime(), "yyyy/MM/dd");
                        filterReport.rangeValue = startDateChina + "-" + endDateChina;
                    }

                    @Override
                    public void onClear() {

                    }
                });
            }

            @Override
            public void onClear() {

            }
        });
    }


    //我们自己的图表数据
    private void renderChartDetail(WorkSheetReport workSheetReport) {
        // Fills the native chart area from the detail: the total line, the axis names, one of four
        // chart kinds chosen by reportType, and the legend position.
        mTvReportName.setText(workSheetReport.name);

        ArrayList<ReportLegend> reportLegends = new ArrayList<>();
        WorkSheetReportDetail reportDetail = workSheetReport.mWorkSheetReportDetail;
        // The total is shown only when the display setup asks for it and the report is not a pie
        // chart (type 3).
        if (workSheetReport.mWorkSheetReportDetail.displaySetup != null &&
                workSheetReport.mWorkSheetReportDetail.displaySetup.mShowTotal) {
            String total = WorkSheetReportUtils.toWestNumFormat(WorkSheetReportUtils.formulateSum(workSheetReport.mWorkSheetReportDetail));
            mTvTotalOfNum.setText(Html.fromHtml("<font size=\"2\" color=\"#757575\"><small>" + getString(R.string.total_report_sum) + "</small></font><font size=\"7\" color=\"black\"><big> " + total + "</big></font>"));
            if (workSheetReport.mWorkSheetReportDetail != null && workSheetReport.mWorkSheetReportDetail.reportType == 3) {
                mTvTotalOfNum.setVisibility(View.GONE);
            } else {
                mTvTotalOfNum.setVisibility(View.VISIBLE);
            }
        } else {
            mTvTotalOfNum.setVisibility(View.GONE);
        }

        // An empty axis name keeps whatever text the caption already holds.
        if (!TextUtils.isEmpty(reportDetail.xaxisName)) {
            mTvXaxisName.setText(reportDetail.xaxisName);
        }
        if (!TextUtils.isEmpty(reportDetail.yaxisName)) {
            mTvYaxisName.setText(reportDetail.yaxisName);
        }

        switch (reportDetail.reportType) {
            case 1:
                mBarChart.setVisibility(View.VISIBLE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.GONE);
                WorkSheetReportUtils.setBarChartData(workSheetReport.mWorkSheetReportDetail, mBarChart, true);
                WorkSheetReportUtils.getLegends(reportDetail, reportLegends);
                mLegendAdapter.setDataList(reportLegends);

                // With no series and no contrast data, both axis captions are hidden.
                if (reportDetail.map.isEmpty() && (reportDetail.contrastMap == null || reportDetail.contrastMap.isEmpty())) {
                    mTvXaxisName.setVisibility(View.GONE);
                    mTvYaxisName.setVisibility(View.GONE);
                }

                // fontStyle 0, or no display setup, keeps labels horizontal with a count of 6. Any
                // other style tilts them -45 degrees with a count of 13.
                if (reportDetail.displaySetup == null || reportDetail.displaySetup.fontStyle == 0) {//竖向
                    mBarChart.getXAxis().setLabelRotationAngle(0);
                    mBarChart.getXAxis().setLabelCount(6);
                } else {
                    mBarChart.getXAxis().setLabelRotationAngle(-45);
                    mBarChart.getXAxis().setLabelCount(13);
                }
                break;
            case 2:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.VISIBLE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.GONE);
                WorkSheetReportUtils.setLineChartData(workSheetReport.mWorkSheetReportDetail, mLineChart, true);
                WorkSheetReportUtils.getLegends(reportDetail, reportLegends);
                mLegendAdapter.setDataList(reportLegends);

                if (reportDetail.map.isEmpty() && (reportDetail.contrastMap == null || reportDetail.contrastMap.isEmpty())) {
                    mTvXaxisName.setVisibility(View.GONE);
                    mTvYaxisName.setVisibility(View.GONE);
                }
                // These lines style the line chart's axis, which is the one shown.
                if (reportDetail.displaySetup == null || reportDetail.displaySetup.fontStyle == 0) {//竖向
                    mLineChart.getXAxis().setLabelRotationAngle(0);
                    mLineChart.getXAxis().setLabelCount(6);
                } else {
                    mLineChart.getXAxis().setLabelRotationAngle(-45);
                    mLineChart.getXAxis().setLabelCount(13);
                }
                break;
            case 3:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.VISIBLE);
                mDataNumberChart.setVisibility(View.GONE);
                WorkSheetReportUtils.setPieChartData(workSheetReport.mWorkSheetReportDetail, mPieChart, true);
                WorkSheetReportUtils.getLegends(reportDetail, reportLegends);
                mLegendAdapter.setDataList(reportLegends);
                mTvXaxisName.setVisibility(View.GONE);
                mTvYaxisName.setVisibility(View.GONE);
                break;
            case 4:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.VISIBLE);
                mTvXaxisName.setVisibility(View.GONE);
                mTvYaxisName.setVisibility(View.GONE);

                String normalDesc = "";
                // normType 1 to 4 appends sum, max, min or average after the field name; any other
                // value shows the name alone.
                switch (reportDetail.normType) {
                    case 1:
                        normalDesc = getString(R.string.normal_sum);
                        break;
                    case 2:
                        normalDesc = getString(R.string.normal_max);
                        break;
                    case 3:
                        normalDesc = getString(R.string.normal_min);
                        break;
                    case 4:
                        normalDesc = getString(R.string.normal_average);
                        break;
                }
                if (TextUtils.isEmpty(normalDesc)) {
                    mTvDataFiledName.setText(reportDetail.yaxisName);
                } else {
                    mTvDataFiledName.setText(reportDetail.yaxisName + "-" + normalDesc);
                }

                double number = reportDetail.number;

                String unit = "";
                int haveUnit = 0;
                int dot = -1;
                if (reportDetail.yAxisList != null && reportDetail.yAxisList.size() > 0) {
                    // ydot gives the number of decimals, with -1 meaning none was set. With no
                    // magnitude and no ydot, values above 1000 drop their decimals; for example,
                    // 1234.5 with magnitude 0 and an empty ydot gives dot 0.
                    dot = TextUtils.isEmpty(reportDetail.yAxisList.get(0).ydot) ? -1 : Integer.parseInt(reportDetail.yAxisList.get(0).ydot);
                    if (reportDetail.yAxisList.get(0).magnitude == 0 && TextUtils.isEmpty(reportDetail.yAxisList.get(0).ydot)) {//未选择数量级且小数位为空时，大于1000显示整数
                        if (number > 1000) {
                            dot = 0;
                        }
                    }
                }
                // The displayed figure is the value scaled by formatValueMagnitude, while the
                // decimal choice above tests the raw number.
                double formatValue = WorkSheetReportUtils.formatValueMagnitude(reportDetail);
                String suffix = "";
                // A missing yAxisList makes this throw. The exception is caught, leaving the
                // suffix empty and haveUnit at 0.
                try {
                    suffix = reportDetail.yAxisList.get(0).suffix;
                    haveUnit = reportDetail.yAxisList.get(0).fixType == 1 ? 1 : 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (dot >= 0) {
                    // fixType 1 puts the suffix before the number and the empty unit after it;
                    // otherwise the suffix follows the number.
                    mTvDataFiledValue.setText((haveUnit == 1 ? suffix : "") + WorkSheetReportUtils.toWestNumFormatWithDot(String.valueOf(formatValue), dot) + (haveUnit == 0 ? suffix : unit));
                } else {
                    mTvDataFiledValue.setText((haveUnit == 1 ? suffix : "") + WorkSheetReportUtils.toWestNumFormat(String.valueOf(formatValue)) + (haveUnit == 0 ? suffix : unit));
                }

                if (reportDetail.mReportStyle != null) {
                    // fontSize 1 gives 48 sp, 2 gives 60 sp, and any other value gives 36 sp. A
                    // missing style keeps the layout's text size.
                    switch (reportDetail.mReportStyle.fontSize) {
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

                double fieldData = reportDetail.number;
                double contrastFieldData = reportDetail.contrastNumber;
                // The percent is hidden when the report's display setup has contrastType 0; a null
                // setup shows it.
                if (workSheetReport.displaySetup != null && workSheetReport.displaySetup.contrastType == 0) {
                    mTvDataPercent.setVisibility(View.GONE);
                } else {
                    mTvDataPercent.setVisibility(View.VISIBLE);
                    // A zero on either side shows a grey "- -" instead of attempting the division.
                    if (contrastFieldData == 0 || fieldData == 0) {
                        mIvDataPercent.setVisibility(View.GONE);
                        mTvDataPercent.setText("- -");
                        mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                    } else {
                        mIvDataPercent.setVisibility(View.VISIBLE);
                        // Only the sign of percent is used, to choose red with the down icon,
                        // green with the up icon, or grey with no icon. The text itself comes from
                        // getPercentByDetail. For example, 120 against 100 gives 0.2, which is
                        // shown green with the up icon.
                        double percent = (fieldData - contrastFieldData) / contrastFieldData;
                        mTvDataPercent.setText(WorkSheetReportUtils.getPercentByDetail(reportDetail));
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

                break;
        }

        // Number cards never show a legend. Other kinds show the single list chosen by mLegendType
        // (1 for the main horizontal list, 2 left, 3 bottom, 4 right), and show none for other
        // values or when mShowLegend is off.
        if (reportDetail.reportType == 4) {//数字图表
            setAllLegendVisiable(false);
        } else if (reportDetail != null && reportDetail.displaySetup != null && reportDetail.displaySetup.mShowLegend) {
            switch (reportDetail.displaySetup.mLegendType) {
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

    private void setAllLegendVisiable(boolean isVisiable) {
        mRecyclerViewLegend.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        mRecyclerViewLegendBottom.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        mRecyclerViewLegendLeft.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        mRecyclerViewLegendRight.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
    }

    private void setRangeType() {
        // Uses the fragment's argument report, so the text reflects any filter fields copied onto
        // it.
        String mTvPeriodValue = WorkSheetReportUtils.getRangeTypeStr(this.workSheetReport);
        mTvPeriod.setText(getString(R.string.report_range_value, mTvPeriodValue));
    }

    private void setParticleType(WorkSheetReport workSheetReport) {
        String particleSize = WorkSheetReportUtils.getParticleTypeStr(workSheetReport);
        mTvParticleSize.setText(getString(R.string.report_particle_value, particleSize));
    }

    @Override
    public void renderReportDetail(WorkSheetReportDetail workSheetReportDetail) {
        // Dates and empty values in the detail are normalised before it is stored on the report.
        // refreshChartShow then redraws from the stored detail.
        WorkSheetReportUtils.handleDateTime(workSheetReportDetail);
        WorkSheetReportUtils.handleEmptyValue(workSheetReportDetail);

        this.workSheetReport.mWorkSheetReportDetail = workSheetReportDetail;
        refreshChartShow();
    }

    @Subscribe
    public void onEventConfirmReportFilter(EventConfirmReportFilter event) {
        // Events for other reports on the shared bus are filtered out by id. The event report's id
        // must be non-null here, or equals throws.
        if (event.mWorkSheetReport != null && event.mWorkSheetReport.id.equals(workSheetReport.id)) {
            // Kept so that the next filter screen reopens with these filter controls.
            mFilterReport = event.mWorkSheetReport;
            this.workSheetReport.id = event.mWorkSheetReport.id;
            workSheetReport.filterRangeId = event.mWorkSheetReport.filterRangeId;
            workSheetReport.rangeType = event.mWorkSheetReport.rangeType;
            workSheetReport.rangeValue = event.mWorkSheetReport.rangeValue;
            workSheetReport.particleSizeType = event.mWorkSheetReport.particleSizeType;
            // Filter items are normalised against a copy of the template controls; when no
            // template is loaded, that argument is null.
            workSheetReport.filterControls = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(event.mWorkSheetReport.filterControls, new Gson(), getTemplateControls());
            refreshTopView();
            mPresenter.getFilterDetail(this.workSheetReport);
        }
    }

    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        try {

            // ArrayList.clone gives a shallow copy, so the filter util can change the list without
            // changing the template's own list. The method returns null when no template or
            // control list is loaded.
            return (ArrayList<WorksheetTemplateControl>) mTemplateEntity.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view the base class returns, and keeps the unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once this runs, the bound fields are null. Unregistering here stops bus events from
        // reaching a fragment that has no views, although registration happened in initInjector.
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventPageShareChanged(EventPageShareChanged event) {
        // Applies only updates for the share entity already held, so any update arriving before
        // renderShareEntity is dropped.
        if (event.mShareEntity != null && mCustomPageShareEntity != null && event.mShareEntity.id.equals(mCustomPageShareEntity.id)) {
            mCustomPageShareEntity = event.mShareEntity;
            mIvShare.setVisibility(mIsAdminOrOwner || mCustomPageShareEntity.status == 1 ? View.VISIBLE : View.GONE);
        }
    }
}
