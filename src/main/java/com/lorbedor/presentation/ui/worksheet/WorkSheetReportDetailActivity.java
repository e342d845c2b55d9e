/*
 * Full-screen detail page for one worksheet report: it draws a bar, line, pie or single-number
 * view from the report's detail data and shows period and granularity labels above it. Launch
 * arguments are injected in initInjector, and setView then renders the stored detail, installs
 * chart tap listeners and fills the option lists for the filter dialog. A tap on a chart point
 * collects every series value at that x position into the shared values list, and a small adapter
 * shows it above the chart. Filter changes reach workSheetReport either from the dialog's confirm
 * button or from an EventConfirmReportFilter bus event with a matching id. Both paths ask the
 * presenter for new detail data, which comes back through renderReportDetail and is redrawn with
 * renderChartDetail.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.report.ReportChartData;
import com.lorbedor.data.model.net.worksheet.report.ReportLegend;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetReportChartClickTopAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetReportChartLegendAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmReportFilter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportDetailView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;
import com.wdullaer.materialdatetimepicker.VerticalTextView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetReportDetailActivity extends BaseActivityV2 implements IWorkSheetReportDetailView {

    @BindView(R.id.tv_report_name)
    TextView mTvReportName;
    @BindView(R.id.tv_period)
    TextView mTvPeriod;
    @BindView(R.id.tv_particle_size)
    TextView mTvParticleSize;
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
    @BindView(R.id.rl_chart_body)
    RelativeLayout mRlChartBody;
    @BindView(R.id.iv_exit)
    ImageView mIvExit;
    @BindView(R.id.ll_chart_top)
    LinearLayout mLlChartTop;
    @BindView(R.id.iv_filter)
    DrawableBoundsTextView mIvFilter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_legend)
    RecyclerView mRecyclerViewLegend;

    @BindView(R.id.tv_yaxis_name)
    VerticalTextView mTvYaxisName;
    @BindView(R.id.tv_xaxis_name)
    TextView mTvXaxisName;


    @Inject
    IWorkSheetReportDetailPresenter mPresenter;

    /**
     * Report being shown; setView, the dialog and the bus handler read and update its filter
     * fields in place.
     */
    @Arg
    WorkSheetReport workSheetReport;
    /**
     * May be null; initSpinnerData skips its controls when it or its control list is null.
     */
    @Arg
    WorksheetTemplateEntity mTemplateEntity;
    @Arg
    String mProjectId;
    @Arg
    String mAppId;

    private WorkSheetReportChartLegendAdapter mLegendAdapter;
    /**
     * Created on the first chart tap in refreshChartClickTopShow, not in setView.
     */
    private WorkSheetReportChartClickTopAdapter mAdapter;



    /**
     * mTimeFiledStrs and mTimeFiledIds are parallel lists: position i holds the display text and
     * the id of the same time field.
     */
    private ArrayList<String> mTimeFiledStrs = new ArrayList<>();
    private ArrayList<String> mTimeFiledIds = new ArrayList<>();
    private ArrayList<String> mTimeRangeStrs = new ArrayList<>();
    /**
     * mTimeRangeStrs is built from mTimeRangeIds one to one, so a range spinner position maps
     * straight to a range id.
     */
    private ArrayList<Integer> mTimeRangeIds = new ArrayList<>();
    private ArrayList<String> mTimeRangeValues = new ArrayList<>();
    /**
     * mTimeRangeValuesIds holds day counts; mTimeRangeValues holds their display text at the same
     * positions.
     */
    private ArrayList<Integer> mTimeRangeValuesIds = new ArrayList<>();
    /**
     * Rows for the tap summary; each chart listener clears and rebuilds it, and
     * refreshChartClickTopShow hands it to the adapter.
     */
    private ArrayList<ReportChartData> values = new ArrayList<>();


    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills workSheetReport, mTemplateEntity, mProjectId and mAppId, which setView and the
        // click handlers read without null checks on workSheetReport.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_sheet_report_detail;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected IPresenter bindPresenter() {
        // The injected presenter is handed to the base class, so it must be injected before the
        // base class asks for it.
        return mPresenter;
    }

    @Override
    protected void setView() {
        // The legend list scrolls horizontally and gets its adapter before renderChartDetail may
        // fill it below.
        mRecyclerViewLegend.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mLegendAdapter = new WorkSheetReportChartLegendAdapter();
        mRecyclerViewLegend.setAdapter(mLegendAdapter);

        // With no detail yet, neither panel's visibility is changed and no chart is drawn.
        if (workSheetReport.mWorkSheetReportDetail != null) {
            // A status of 0 shows the error panel instead of the chart body; any other status
            // renders the chart.
            if (workSheetReport.mWorkSheetReportDetail.status == 0) {
                mLlError.setVisibility(View.VISIBLE);
                mRlChartBody.setVisibility(View.GONE);
            } else {
                mRlChartBody.setVisibility(View.VISIBLE);
                mLlError.setVisibility(View.GONE);
                renderChartDetail(workSheetReport);
            }
        }
        mTvReportName.setText(workSheetReport.name);
        // The tap summary list also scrolls horizontally; its adapter is set lazily on the first
        // tap.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        initListener();
        refreshTopView();
        initClick();
        // Fills the option lists only once, since the lists are appended to and never cleared.
        initSpinnerData();


    }

    /**
     * Installs the chart tap listeners; each one rebuilds values from the current detail at tap
     * time, so new detail data takes effect without reinstalling them.
     */
    private void initListener() {


        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Series and their titles are collected again on every tap from the detail stored
                // on workSheetReport.
                ArrayList<ArrayList<ReportChartData>> dataKeyList = new ArrayList<>();
                ArrayList<String> titleNames = new ArrayList<>();
                WorkSheetReportUtils.getMapDataKeys(workSheetReport.mWorkSheetReportDetail,dataKeyList,titleNames);
                // The entry's x position is truncated to an int and used as a list index into each
                // series.
                int x = (int) e.getX();
                String labels = "";
                String xName = "";
                values.clear();

                for(ArrayList<ReportChartData> dataList : dataKeyList){
                    // When a series has no title at its index, labels keeps the previous series'
                    // title (or "" for the first one), unlike the bar listener.
                    if(!(titleNames.size() <= dataKeyList.indexOf(dataList))){
                        labels = titleNames.get(dataKeyList.indexOf(dataList));
                    }

                    for(ReportChartData chartData : dataList){

                        // Picks the point whose position in its series equals x. With two series
                        // [A0,A1] and [B0,B1] and x = 1, values becomes [A1, B1] and xName takes
                        // B1's x.
                        if(dataList.indexOf(chartData) == x){
                            xName = chartData.x;
                            chartData.mLabels = labels;
                            values.add(chartData);
                        }
                    }
                }


                ArrayList<ArrayList<ReportChartData>> mapListContrast = new ArrayList<>();
                ArrayList<String> titleNamesContrast = new ArrayList<>();
                WorkSheetReportUtils.getContrastMapDataKeys(workSheetReport.mWorkSheetReportDetail,mapListContrast,titleNamesContrast);
                // The comparison point is added only if comparison data exists, displaySetup is
                // present with a non-zero contrastType, there is exactly one series, and the first
                // comparison series is long enough to hold index x.
                if(!mapListContrast.isEmpty() && workSheetReport.mWorkSheetReportDetail.displaySetup != null && workSheetReport.mWorkSheetReportDetail.displaySetup.contrastType != 0&& dataKeyList.size() ==1 && x < mapListContrast.get(0).size()){
                    // The comparison row is added only when the comparison series has at least
                    // x + 1 points.
                    ReportChartData chartData = mapListContrast.get(0).get(x);
                    chartData.isContrast = true;
                    // contrastType 1 selects the last-period label; any other non-zero value
                    // selects the last-year label.
                    chartData.mLabels = workSheetReport.mWorkSheetReportDetail.displaySetup.contrastType == 1 ? getString(R.string.contrast_last_period) :getString(R.string.contrast_last_year);
                    // Placed first, so after the header row is inserted the order is header,
                    // comparison, then series values.
                    values.add(0,chartData);

                }

                // Header row that carries only the x label and is marked mNotLegend; it is always
                // at position 0 of values.
                ReportChartData nullData = new ReportChartData();
                nullData.mNotLegend = true;
                nullData.x = xName;
                values.add(0, nullData);

                refreshChartClickTopShow();

            }

            @Override
            public void onNothingSelected() {
                // Clearing the selection only hides the summary; values keeps its last contents
                // until the next tap.
                mRecyclerView.setVisibility(View.GONE);

            }
        });



        mBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {


                ArrayList<ArrayList<ReportChartData>> dataKeyList = new ArrayList<>();
                ArrayList<String> titleNames = new ArrayList<>();
                WorkSheetReportUtils.getMapDataKeys(workSheetReport.mWorkSheetReportDetail,dataKeyList,titleNames);
                // Same lookup as the line listener, but without comparison data.
                int x = (int) e.getX();
                String xName = "";
                values.clear();

                for(ArrayList<ReportChartData> dataList : dataKeyList){
                    // A series without a title at its index gets an empty label here rather than
                    // the previous series' title.
                    String labels = titleNames.size() > dataKeyList.indexOf(dataList) ? titleNames.get(dataKeyList.indexOf(dataList)) : "";

                    for(ReportChartData chartData : dataList){
                        if(dataList.indexOf(chartData) == x){
                            xName = chartData.x;
                            chartData.mLabels = labels;
                            values.add(chartData);
                        }
                    }
                }
                // The header row is inserted at position 0 even when no series had a point at x,
                // in which case xName stays empty.
                ReportChartData nullData = new ReportChartData();
                nullData.mNotLegend = true;
                nullData.x = xName;
                values.add(0, nullData);
                refreshChartClickTopShow();

            }

            @Override
            public void onNothingSelected() {
                mRecyclerView.setVisibility(View.GONE);

            }
        });
        // Pie slices are matched back to aggregations by their label, not by index.
        mPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                float xValue = e.getX();
                String labels = ((PieEntry) e).getLabel();

                values.clear();

                for(ReportChartData data : workSheetReport.mWorkSheetReportDetail.aggregations){
                    // Every aggregation whose x equals the slice label is added, so duplicate
                    // labels add several rows.
                    if(data.x.equals(labels)){
                        data.mLabels = data.x;
                        // Uses the same color as the slice by taking the aggregation's index
                        // modulo the palette length; with 8 colors, index 9 would take color 1.
                        data.pieColor = WorkSheetReportUtils.COLORS[workSheetReport.mWorkSheetReportDetail.aggregations.indexOf(data) % WorkSheetReportUtils.COLORS.length];
                        values.add(data);
                    }

                }

                // No header row is added for pie taps, unlike the line and bar listeners.
                refreshChartClickTopShow();

            }

            @Override
            public void onNothingSelected() {
                mRecyclerView.setVisibility(View.GONE);

            }
        });

    }

    /**
     * Shared end step of all three chart listeners; it shows values or hides the summary.
     */
    private void refreshChartClickTopShow(){
        // Created once and reused on later taps.
        if(mAdapter == null){
            mAdapter = new WorkSheetReportChartClickTopAdapter();
            mRecyclerView.setAdapter(mAdapter);
        }
        // An empty values list also counts as all zero, so the summary is hidden.
        if(isValuesAllZero()){
            mRecyclerView.setVisibility(View.GONE);
        }else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdapter.setDataList(values);
        }
    }



    /**
     * True when every row's v equals 0, or when values is empty.
     */
    private boolean isValuesAllZero(){
        for(ReportChartData value : values){
            if(!(value.v == 0))
                return false;
        }
        return true;
    }

    /**
     * Updates the period label and shows the granularity label only for a particleSizeType above
     * 0; it runs at start and after each filter change.
     */
    private void refreshTopView() {
        setRangeType();
        if (workSheetReport.particleSizeType > 0) {
            mTvParticleSize.setVisibility(View.VISIBLE);
            setParticleType(workSheetReport);
        } else {
            mTvParticleSize.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the option lists for the filter dialog's spinners; the add order defines the spinner
     * positions.
     */
    private void initSpinnerData(){
        // The two built-in time fields always occupy positions 0 and 1.
        mTimeFiledIds.add("ctime");
        mTimeFiledIds.add("utime");
        mTimeFiledStrs.add(getString(R.string.create_time));
        mTimeFiledStrs.add(getString(R.string.change_time));
        if(mTemplateEntity != null && mTemplateEntity.mControls != null){
            for(WorksheetTemplateControl control : mTemplateEntity.mControls){
                // Controls whose mType is 15 or 16 are appended after the built-in fields, keeping
                // id and name at the same position.
                if(control.mType == 15 ||control.mType == 16){
                    mTimeFiledIds.add(control.mControlId);
                    mTimeFiledStrs.add(control.mControlName);
                }
            }
        }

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
        // Each display string is derived from its id, so mTimeRangeStrs stays aligned with
        // mTimeRangeIds.
        for(Integer rangeId : mTimeRangeIds){
            mTimeRangeStrs.add(WorkSheetReportUtils.getRangeTypeFilterStr(rangeId));
        }

        mTimeRangeValuesIds.add(7);
        mTimeRangeValuesIds.add(14);
        mTimeRangeValuesIds.add(30);
        mTimeRangeValuesIds.add(90);
        mTimeRangeValuesIds.add(180);
        mTimeRangeValuesIds.add(365);
        for(Integer valueId : mTimeRangeValuesIds){
            // Each day count is formatted into the d_day string, e.g. 30 goes into the same
            // template as 7.
            mTimeRangeValues.add(getString(R.string.d_day,valueId));
        }
    }



    /**
     * Wires the exit button to close the page and the filter button to open the separate filter
     * screen.
     */
    private void initClick() {

        RxViewUtil.clicks(mIvExit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });

        RxViewUtil.clicks(mIvFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Passes the template, the current filter controls and the report; the bus handler
                // below applies a confirmed filter whose report id matches.
                Bundler.workSheetReportFilterActivity(mTemplateEntity,
                        workSheetReport.filterControls,
                        workSheetReport, null)
                        .mProjectId(mProjectId)
                        .mAppId(mAppId)
                        .start(WorkSheetReportDetailActivity.this);
            }
        });
    }



    /**
     * Builds a dialog for time field, time range and granularity; the spinner and radio listeners
     * write into the copy mFilterReport, and only the positive button copies its values onto
     * workSheetReport.
     */
    private void showFilterDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_worksheet_report_filter, null);
        Spinner spTimeFiled = dialogView.findViewById(R.id.sp_time_filed);
        Spinner spTimeRange = dialogView.findViewById(R.id.sp_time_range);
        Spinner spTimeRangeValue = dialogView.findViewById(R.id.sp_time_range_value);
        LinearLayout mLlCustomTimeDate = dialogView.findViewById(R.id.ll_custom_date);
        TextView mTvCustomDate = dialogView.findViewById(R.id.tv_custom_date);
        RadioGroup mRgPartsize = dialogView.findViewById(R.id.rg_partsize);
        RadioButton mRbMonth = dialogView.findViewById(R.id.rb_month);
        RadioButton mRbWeek = dialogView.findViewById(R.id.rb_week);
        RadioButton mRbDay = dialogView.findViewById(R.id.rb_day);
        LinearLayout mLlPartsize = dialogView.findViewById(R.id.ll_partsize);

        ArrayAdapter<String> timeFieldAdapter = new ArrayAdapter<String>(this,R.layout.item_spinner_simple,mTimeFiledStrs);
        ArrayAdapter<String> timeRangeAdapter = new ArrayAdapter<String>(this,R.layout.item_spinner_simple,mTimeRangeStrs);
        ArrayAdapter<String> timeRangeValueAdapter = new ArrayAdapter<String>(this,R.layout.item_spinner_simple,mTimeRangeValues);
        spTimeFiled.setAdapter(timeFieldAdapter);
        spTimeRange.setAdapter(timeRangeAdapter);
        spTimeRangeValue.setAdapter(timeRangeValueAdapter);
        // Working copy limited to the filter fields the dialog can change, plus the id.
        WorkSheetReport mFilterReport = new WorkSheetReport();
        mFilterReport.id = workSheetReport.id;
        mFilterReport.filterRangeId = workSheetReport.filterRangeId;
        mFilterReport.rangeType = workSheetReport.rangeType;
        mFilterReport.rangeValue = workSheetReport.rangeValue;
        mFilterReport.particleSizeType = workSheetReport.particleSizeType;


        RxViewUtil.clicks(mLlCustomTimeDate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                selectCustomDate(mTvCustomDate, mFilterReport);
            }
        });
        spTimeFiled.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
               // The position is checked against the id list so a mismatch between the two
               // parallel lists cannot index past its end.
               if(position < mTimeFiledIds.size()){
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
               // The spinner position maps to a range id through the parallel list built in
               // initSpinnerData.
               int rangeType = mTimeRangeIds.get(position);
                switch (rangeType){
                   // Range ids 18 and 19 show the day-count spinner and hide the custom date row.
                   case 18:
                   case 19:
                       spTimeRangeValue.setVisibility(View.VISIBLE);
                       mLlCustomTimeDate.setVisibility(View.GONE);
                       break;
                   case 20:
                       // Range id 20 pre-fills a seven-day range ending today. The lenient
                       // Calendar moves a day-of-month below 1 into the previous month, so on
                       // March 3 the start is 3 - 7 = -4, which is February 24 in a 28-day
                       // February.
                       Calendar calendar = Calendar.getInstance();
                       Calendar startCalendar = Calendar.getInstance();
                       startCalendar.set(Calendar.DAY_OF_MONTH,((calendar.get(Calendar.DAY_OF_MONTH))-7));
                       String startDay = DateUtil.getStr(startCalendar.getTime(), "yyyy/MM/dd");
                       String endDay = DateUtil.getStr(calendar.getTime(), "yyyy/MM/dd");
                       // Produces a value such as "2024/02/24-2024/03/03", since the date format
                       // itself contains no '-'.
                       workSheetReport.rangeValue = startDay + "-" + endDay;
                       mTvCustomDate.setText(workSheetReport.rangeValue);
                       spTimeRangeValue.setVisibility(View.GONE);
                       mLlCustomTimeDate.setVisibility(View.VISIBLE);

                       break;
                     default:
                         mLlCustomTimeDate.setVisibility(View.GONE);
                         spTimeRangeValue.setVisibility(View.GONE);
                         break;

               }
                // Set after the visibility switch so the day-count listener sees the new range
                // type.
                mFilterReport.rangeType = rangeType;



            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spTimeRangeValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For ids 18 and 19 the chosen day count becomes the range value; for 20 the
                // custom date text is kept; any other range clears it.
                if(mFilterReport.rangeType == 18 || mFilterReport.rangeType == 19){
                    mFilterReport.rangeValue = String.valueOf(mTimeRangeValuesIds.get(position));
                }else if(!(mFilterReport.rangeType == 20)){
                    mFilterReport.rangeValue = "";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Maps the radio buttons to particleSizeType: month 3, day 1, week 2.
        mRgPartsize.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_month:
                        mRbMonth.setChecked(true);
                        mFilterReport.particleSizeType = 3;
                        break;
                    case R.id.rb_day:
                        mRbDay.setChecked(true);
                        mFilterReport.particleSizeType = 1;
                        break;
                    case R.id.rb_week:
                        mRbWeek.setChecked(true);
                        mFilterReport.particleSizeType = 2;
                        break;
                }
            }
        });

        // Defaults to the first time field when the report has none or when its id is not in the
        // list.
        int timeFiledIndex = 0;
        if(!TextUtils.isEmpty(workSheetReport.filterRangeId)){
            timeFiledIndex = mTimeFiledIds.indexOf(workSheetReport.filterRangeId);
        }

        spTimeFiled.setSelection(timeFiledIndex == -1 ? 0 : timeFiledIndex);
        // The current range type is looked up by id, not by position, because the id list has
        // gaps.
        int timeRangeIndex = mTimeRangeIds.indexOf(workSheetReport.rangeType);

        spTimeRange.setSelection(timeRangeIndex);
        int timeRangeValueIndex = 0;
        // A numeric range value selects its day count, e.g. "30" selects position 2 of [7, 14, 30,
        // ...]. Non-numeric text such as a date range throws NumberFormatException, which falls
        // back to 0.
        if(!TextUtils.isEmpty(workSheetReport.rangeValue)){
            try {
                timeRangeValueIndex = mTimeRangeValuesIds.indexOf(Integer.parseInt(workSheetReport.rangeValue));
            }catch (NumberFormatException exception){
                timeRangeValueIndex = 0;
            }
        }

        spTimeRangeValue.setSelection(timeRangeValueIndex == -1 ? 0 : timeRangeValueIndex);

        // A particleSizeType of 0 hides the granularity row; 1, 2 and 3 pre-check day, week or
        // month.
        if (workSheetReport.particleSizeType == 0) {
            mLlPartsize.setVisibility(View.GONE);

        } else {
            mLlPartsize.setVisibility(View.VISIBLE);
            switch (workSheetReport.particleSizeType) {
                case 1:
                    mRbDay.setChecked(true);
                    break;
                case 2:
                    mRbWeek.setChecked(true);
                    break;
                case 3:
                    mRbMonth.setChecked(true);
                    break;
            }
        }

        // For a custom range the stored date text is shown as is.
        if (workSheetReport.rangeType == 20) {
            mTvCustomDate.setText(workSheetReport.rangeValue);
        }


        new DialogBuilder(this).customView(dialogView, true)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Copies the four edited fields back, then requests new detail with the
                        // copy and refreshes the top labels.
                        workSheetReport.filterRangeId = mFilterReport.filterRangeId;
                        workSheetReport.rangeType = mFilterReport.rangeType;
                        workSheetReport.rangeValue = mFilterReport.rangeValue;
                        workSheetReport.particleSizeType = mFilterReport.particleSizeType;
                        mPresenter.getFilterDetail(mFilterReport);
                        refreshTopView();

                    }
                }).build().show();
    }


    /**
     * Chains two date pickers, start then end, seeded from the current range value, and writes the
     * chosen range into both the given TextView and filterReport.rangeValue.
     */
    private void selectCustomDate(final TextView textView,WorkSheetReport filterReport) {
        String firstDay = "";
        String secondDay = "";
        if(!TextUtils.isEmpty(workSheetReport.rangeValue)){
            // Splitting on '-' yields the start and end dates because the yyyy/MM/dd format uses
            // '/'; a missing part keeps today as the seed.
            String[] values = workSheetReport.rangeValue.split("-");
            if (values.length > 0) {
                firstDay = values[0];
                if(values.length > 1){
                    secondDay = values[1];
                }
            }
        }
        final Calendar mStartCalendar = Calendar.getInstance();
        if(!TextUtils.isEmpty(firstDay)){
            mStartCalendar.setTime(DateUtil.getDate(firstDay,"yyyy/MM/dd"));
        }
        final Calendar mEndCalendar = Calendar.getInstance();
        if(!TextUtils.isEmpty(secondDay)){
            mEndCalendar.setTime(DateUtil.getDate(secondDay,"yyyy/MM/dd"));
        }
        final Calendar mCurrentCalendar = Calendar.getInstance();
        DatePickerUtil.datePicker(getSupportFragmentManager(), mStartCalendar, mCurrentCalendar, false, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                mStartCalendar.set(Calendar.YEAR, year);
                mStartCalendar.set(Calendar.MONTH, monthOfYear);
                mStartCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The end picker opens only after a start date is set; clearing the first picker
                // stops the chain.
                DatePickerUtil.datePicker(getSupportFragmentManager(), mEndCalendar, mCurrentCalendar, false, new DatePickerUtil.DateSetListener() {
                    @Override
                    public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                        mEndCalendar.set(Calendar.YEAR, year);
                        mEndCalendar.set(Calendar.MONTH, monthOfYear);
                        mEndCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        String startDay = DateUtil.getStr(mStartCalendar.getTime(), "yyyy/MM/dd");
                        String endDay = DateUtil.getStr(mEndCalendar.getTime(), "yyyy/MM/dd");
                        textView.setText(startDay + "-" + endDay);
                        String firstDay1 = startDay;
                        String lastDay = endDay;
                        // Re-reads both dates from the text just written, so the stored value
                        // matches what is displayed.
                        if(!TextUtils.isEmpty(textView.getText().toString())){
                            String[] values = textView.getText().toString().split("-");
                            if (values.length > 0) {
                                firstDay1 = values[0];
                                if(values.length > 1){
                                    lastDay = values[1];
                                }
                            }
                        }

                        final Calendar mStartCalendar = Calendar.getInstance();
                        if(!TextUtils.isEmpty(firstDay1)){
                            mStartCalendar.setTime(DateUtil.getDate(firstDay1,"yyyy/MM/dd"));
                        }
                        final Calendar mEndCalendar = Calendar.getInstance();
                        if(!TextUtils.isEmpty(lastDay)){
                            mEndCalendar.setTime(DateUtil.getDate(lastDay,"yyyy/MM/dd"));
                        }

                        Calendar current = Calendar.getInstance();
                        // Copies the current hour, minute and millisecond onto both dates before
                        // formatting them with getChinaDateStr.
                        mStartCalendar.set(Calendar.HOUR,current.get(Calendar.HOUR));
                        mStartCalendar.set(Calendar.MINUTE,current.get(Calendar.MINUTE));
                        mStartCalendar.set(Calendar.MILLISECOND,current.get(Calendar.MILLISECOND));
                        mEndCalendar.set(Calendar.HOUR,current.get(Calendar.HOUR));
                        mEndCalendar.set(Calendar.MINUTE,current.get(Calendar.MINUTE));
                        mEndCalendar.set(Calendar.MILLISECOND,current.get(Calendar.MILLISECOND));
                        String startDay1 = DateUtil.getChinaDateStr(mStartCalendar.getTime(),"yyyy/MM/dd");
                        String endDay1 = DateUtil.getChinaDateStr(mEndCalendar.getTime(),"yyyy/MM/dd");
                        // Only the dialog's copy is updated; workSheetReport changes when the
                        // dialog is confirmed.
                        filterReport.rangeValue = startDay1 + "-" + endDay1;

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

    /**
     * Shows exactly one of the bar, line, pie or number views by reportType and fills it and the
     * legend from the detail; the final legend visibility follows displaySetup.mShowLegend.
     */
    private void renderChartDetail(WorkSheetReport mWorkSheetReport) {
        ArrayList<ReportLegend> reportLegends = new ArrayList<>();
        WorkSheetReportDetail mWorkSheetReportDetail = mWorkSheetReport.mWorkSheetReportDetail;
        // Axis names are replaced only when non-empty, so an empty name leaves the previous text.
        if(!TextUtils.isEmpty(mWorkSheetReportDetail.xaxisName)){
            mTvXaxisName.setText(mWorkSheetReportDetail.xaxisName);
        }
        if(!TextUtils.isEmpty(mWorkSheetReportDetail.yaxisName)){
            mTvYaxisName.setText(mWorkSheetReportDetail.yaxisName);
        }

        switch (mWorkSheetReportDetail.reportType) {
            case 1:
                mBarChart.setVisibility(View.VISIBLE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.GONE);
                mRecyclerViewLegend.setVisibility(View.VISIBLE);
                WorkSheetReportUtils.setBarChartData(mWorkSheetReport.mWorkSheetReportDetail, mBarChart, true);
                WorkSheetReportUtils.getLegends(mWorkSheetReportDetail,reportLegends);
                mLegendAdapter.setDataList(reportLegends);
                // Axis names stay visible unless both map is empty and contrastMap is null or
                // empty.
                if(!(mWorkSheetReportDetail.map.isEmpty() && (mWorkSheetReportDetail.contrastMap == null || mWorkSheetReportDetail.contrastMap.isEmpty()))){
                    mTvXaxisName.setVisibility(View.VISIBLE);
                    mTvYaxisName.setVisibility(View.VISIBLE);
                }else {
                    mTvXaxisName.setVisibility(View.GONE);
                    mTvYaxisName.setVisibility(View.GONE);
                }
                break;
            case 2:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.VISIBLE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.GONE);
                mRecyclerViewLegend.setVisibility(View.VISIBLE);
                WorkSheetReportUtils.setLineChartData(mWorkSheetReport.mWorkSheetReportDetail, mLineChart, true);
                WorkSheetReportUtils.getLegends(mWorkSheetReportDetail,reportLegends);
                mLegendAdapter.setDataList(reportLegends);
                if(!(mWorkSheetReportDetail.map.isEmpty() && (mWorkSheetReportDetail.contrastMap == null || mWorkSheetReportDetail.contrastMap.isEmpty()))){
                    mTvXaxisName.setVisibility(View.VISIBLE);
                    mTvYaxisName.setVisibility(View.VISIBLE);
                }else {
                    mTvXaxisName.setVisibility(View.GONE);
                    mTvYaxisName.setVisibility(View.GONE);
                }
                break;
            case 3:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.VISIBLE);
                mDataNumberChart.setVisibility(View.GONE);
                mRecyclerViewLegend.setVisibility(View.VISIBLE);
                // Pie charts never show axis names.
                WorkSheetReportUtils.setPieChartData(mWorkSheetReport.mWorkSheetReportDetail, mPieChart, true);
                WorkSheetReportUtils.getLegends(mWorkSheetReportDetail,reportLegends);
                mLegendAdapter.setDataList(reportLegends);
                mTvXaxisName.setVisibility(View.GONE);
                mTvYaxisName.setVisibility(View.GONE);
                break;
            // Number view: shows the field name with its aggregation suffix, the value, and a
            // change against the comparison value.
            case 4:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.VISIBLE);
                mRecyclerViewLegend.setVisibility(View.GONE);
                mTvXaxisName.setVisibility(View.GONE);
                mTvYaxisName.setVisibility(View.GONE);

                String calTypeStr = "";
                // normType 1 to 4 select the sum, max, min or average suffix; other values add no
                // suffix and no '-'.
                switch (mWorkSheetReportDetail.normType){
                    case 1:
                        calTypeStr = getString(R.string.normal_sum);
                        break;
                    case 2:
                        calTypeStr = getString(R.string.normal_max);
                        break;
                    case 3:
                        calTypeStr = getString(R.string.normal_min);
                        break;
                    case 4:
                        calTypeStr = getString(R.string.normal_average);
                        break;
                    default:
                        calTypeStr = "";
                        break;
                }

                if(TextUtils.isEmpty(calTypeStr)){
                    mTvDataFiledName.setText(mWorkSheetReportDetail.yaxisName);
                }else {
                    mTvDataFiledName.setText(mWorkSheetReportDetail.yaxisName + "-" + calTypeStr);
                }
                // Integral values are cast to int before formatting, so 120.0 is shown without a
                // fractional part.
                if(WorkSheetReportUtils.isNumberIsIntValue(mWorkSheetReportDetail.number)){
                    mTvDataFiledValue.setText(WorkSheetReportUtils.toWestNumFormat((int)mWorkSheetReportDetail.number));
                }else {
                    mTvDataFiledValue.setText(WorkSheetReportUtils.toWestNumFormat(mWorkSheetReportDetail.number));
                }

                double data1 = mWorkSheetReportDetail.number;
                double data2 = mWorkSheetReportDetail.contrastNumber;
                // Reads the report's own displaySetup; when it is null the change line is still
                // shown.
                if (mWorkSheetReport.displaySetup != null && mWorkSheetReport.displaySetup.contrastType == 0) {
                    mTvDataPercent.setVisibility(View.GONE);
                } else {
                    mTvDataPercent.setVisibility(View.VISIBLE);
                    // A zero current or comparison value shows "- -" in gray with no arrow, which
                    // also avoids dividing by zero below.
                    if (data2 == 0 || data1 == 0) {
                        mIvDataPercent.setVisibility(View.GONE);
                        mTvDataPercent.setText("- -");
                        mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));

                    } else {
                        mIvDataPercent.setVisibility(View.VISIBLE);
                        // Only the sign of percent is used here; the text comes from
                        // getPercentByDetail. For number 120 and contrast 100, percent is 0.2,
                        // giving green text and the up icon.
                        double percent = (data1 - data2) / data2;
                        mTvDataPercent.setText(WorkSheetReportUtils.getPercentByDetail(mWorkSheetReportDetail));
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
        // Runs after the switch and overrides the legend visibility set in each case, including
        // hiding it for bar, line and pie when mShowLegend is off.
        if(mWorkSheetReport.mWorkSheetReportDetail != null && mWorkSheetReport.mWorkSheetReportDetail.displaySetup != null && mWorkSheetReport.mWorkSheetReportDetail.displaySetup.mShowLegend){
            mRecyclerViewLegend.setVisibility(View.VISIBLE);
        }else {
            mRecyclerViewLegend.setVisibility(View.GONE);
        }
    }

    /**
     * The period text is derived from the report's current range fields, so it must run again
     * after each filter change.
     */
    private void setRangeType() {
        String rangeTypeStr = WorkSheetReportUtils.getRangeTypeStr(workSheetReport);
        mTvPeriod.setText(getString(R.string.report_range_value, rangeTypeStr));
    }

    private void setParticleType(WorkSheetReport mWorkSheetReport) {
        String particleTypeStr = WorkSheetReportUtils.getParticleTypeStr(mWorkSheetReport);
        mTvParticleSize.setText(getString(R.string.report_particle_value, particleTypeStr));
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The full-screen flag is set before super.onCreate runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the base onCreate; setView reads them.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }


    @Override
    public void renderTemplate(WorksheetTemplateEntity mWorksheetTemplateEntity) {

    }

    /**
     * Normalizes dates and empty values in the new detail before storing it, then redraws the
     * chart.
     */
    @Override
    public void renderReportDetail(WorkSheetReportDetail mWorkSheetReportDetail) {
        WorkSheetReportUtils.handleDateTime(mWorkSheetReportDetail);
        WorkSheetReportUtils.handleEmptyValue(mWorkSheetReportDetail);
        workSheetReport.mWorkSheetReportDetail = mWorkSheetReportDetail;
        // The response's filterRangeId replaces the report's, so a later dialog opens on the field
        // the server used.
        workSheetReport.filterRangeId = mWorkSheetReportDetail.filterRangeId;
        renderChartDetail(workSheetReport);
    }

    @Override
    public void renderShareEntity(CustomPageShareEntity customPageShareEntity) {

    }

    /**
     * Applies a confirmed filter only when it refers to the report shown here; events for other
     * reports are ignored.
     */
    @Subscribe
    public void onEventConfirmReportFilter(EventConfirmReportFilter event) {
        if (event.mWorkSheetReport != null && event.mWorkSheetReport.id.equals(workSheetReport.id)) {
            workSheetReport.id = event.mWorkSheetReport.id;
            workSheetReport.filterRangeId = event.mWorkSheetReport.filterRangeId;
            workSheetReport.rangeType = event.mWorkSheetReport.rangeType;
            workSheetReport.rangeValue = event.mWorkSheetReport.rangeValue;
            workSheetReport.particleSizeType = event.mWorkSheetReport.particleSizeType;
            // Filter items are rebuilt against a copy of the template controls, which is null if
            // that copy cannot be made.
            workSheetReport.filterControls = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(event.mWorkSheetReport.filterControls, new Gson(), getTemplateControls());
            refreshTopView();
            // Top labels are refreshed at once; the chart updates when the presenter calls
            // renderReportDetail.
            mPresenter.getFilterDetail(workSheetReport);
        }
    }

    /**
     * Returns a shallow copy of the template's control list, or null when the copy throws, e.g. if
     * mTemplateEntity or its list is null.
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        try {
            return (ArrayList<WorksheetTemplateControl>) mTemplateEntity.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
