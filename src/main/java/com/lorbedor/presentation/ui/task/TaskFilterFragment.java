/*
 * Drives a task filter panel whose radio groups, status tiles, tag summary and company list all
 * edit the TaskFilter held in mTaskFilter; the confirm button hands that object to the container
 * view. setView hides sections according to mType, subscribes the radio groups so each change
 * writes a numeric code into the filter, and wires the status tiles and the company adapter.
 * updateTaskFilter and its update* helpers push filter values back into the widgets after a reset
 * or setTaskFilter. Each edit ends in handleResetButton, and the presenter feeds company data and
 * overdue counts back through renderCompanyList and renderCount.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.CompanyFilterListAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilterPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskFilterContainerView;
import com.lorbedor.presentation.ui.task.view.ITaskFilterView;
import com.lorbedor.presentation.ui.task.viewholder.CompanyFilterViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DeepRadioGroup;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Also serves as the ITaskFilterView the presenter calls back into. The view-facing methods below
 * need both the binding done in onCreateView and the adapter created in setView before they run.
 */
public class TaskFilterFragment extends BaseFragmentV2 implements ITaskFilterView {

    public static final String TAG = "TaskFilterFragment";

    /**
     * Layout mode read by setView, updateBelong, the reset click, handleResetButton and initData.
     * Mode 1 hides the belong, sort and tag sections; mode 2 hides sort, tag and company, and
     * applies the colleague default rules; modes 0 and 2 are the only ones updateBelong syncs.
     */
    int mType;
    @BindView(R.id.rg_status)
    RadioGroup mRgStatus;
    @BindView(R.id.drg_belong)
    DeepRadioGroup mDrgBelong;
    @BindView(R.id.rg_sort)
    RadioGroup mRgSort;
    @BindView(R.id.ll_filter)
    LinearLayout mLlFilter;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.rb_belong_all)
    DrawableBoundsRadioButton mRbBelongAll;
    @BindView(R.id.rb_belong_charge)
    DrawableBoundsRadioButton mRbBelongCharge;
    @BindView(R.id.rb_belong_entrust)
    DrawableBoundsRadioButton mRbBelongEntrust;
    @BindView(R.id.rb_belong_participate)
    DrawableBoundsRadioButton mRbBelongParticipate;
    @BindView(R.id.tv_selected_tag_tips)
    TextView mTvSelectedTagTips;
    @BindView(R.id.rv_company)
    RecyclerView mRvCompany;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.rb_sort_letter)
    DrawableBoundsRadioButton mRbSortLetter;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_over_not_start_num)
    TextView mTvOverNotStartNum;
    @BindView(R.id.tv_over_not_start)
    TextView mTvOverNotStart;
    @BindView(R.id.ll_over_not_started)
    LinearLayout mLlOverNotStarted;
    @BindView(R.id.line_2)
    View mLine2;
    @BindView(R.id.tv_expired_unfinished_num)
    TextView mTvExpiredUnfinishedNum;
    @BindView(R.id.tv_expired_unfinished)
    TextView mTvExpiredUnfinished;
    @BindView(R.id.ll_expired_unfinished)
    LinearLayout mLlExpiredUnfinished;
    @BindView(R.id.db_unfinished_task)
    DrawableBoundsRadioButton mDbUnfinishedTask;
    @BindView(R.id.db_all_tasks)
    DrawableBoundsRadioButton mDbAllTasks;
    @BindView(R.id.rb_status_all)
    DrawableBoundsRadioButton mRbStatusAll;
    @BindView(R.id.rb_status_going)
    DrawableBoundsRadioButton mRbStatusGoing;
    @BindView(R.id.rb_status_finished)
    DrawableBoundsRadioButton mRbStatusFinished;
    @BindView(R.id.rb_sort_last_modified)
    DrawableBoundsRadioButton mRbSortLastModified;
    @BindView(R.id.rb_sort_priority)
    DrawableBoundsRadioButton mRbSortPriority;
    @BindView(R.id.rb_sort_expire_date)
    DrawableBoundsRadioButton mRbSortExpireDate;
    @BindView(R.id.rb_sort_project)
    DrawableBoundsRadioButton mRbSortProject;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.tab_shadow)
    View mTabShadow;
    @BindView(R.id.tv_un_started)
    TextView mTvUnStarted;
    @BindView(R.id.tv_doing_task)
    TextView mTvDoingTask;
    @BindView(R.id.tv_finished)
    TextView mTvFinished;
    @BindView(R.id.line_1)
    View mLine1;
    @BindView(R.id.ll_new_status)
    LinearLayout mLlNewStatus;
    @BindView(R.id.rb_sort_create_time)
    DrawableBoundsRadioButton mRbSortCreateTime;

    /**
     * Built by the Dagger component in initInjector, and also returned from bindPresenter.
     */
    @Inject
    ITaskFilterPresenter mPresenter;

    /**
     * Set from outside through setTaskFilterContainerView and may still be null, so the tag and
     * confirm clicks check it before use.
     */
    private ITaskFilterContainerView mContainerView;
    /**
     * Created in setView. renderCompanyList, updateCompany and the check callback all dereference
     * it.
     */
    private CompanyFilterListAdapter mCompanyFilterListAdapter;
    /**
     * The working filter that every widget edits in place. The constructor gives it default
     * values, so a fragment that never receives setTaskFilter still has one.
     */
    public TaskFilter mTaskFilter;
    /**
     * Stored by onCreateView and consumed in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Passed unchanged to every count request, from initData and from refreshCount.
     */
    boolean isStartTask;
    /**
     * The latest overdue counts from renderCount. checkStatus reads both to choose the empty style
     * when both are zero.
     */
    private int mUnStartCount;
    private int mExpiredUnFinished;
    /**
     * Changes the belong labels and default selection in setView, and the reset and default rules
     * in mode 2. It also makes setView show the radio-group status UI instead of the tiles.
     */
    boolean isSubordinate = false;//是否查看同事查看下属任务
    public TaskFilterFragment() {
        mTaskFilter = new TaskFilter.Builder().build();
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter from the application component; Bundler.inject then runs on the
        // same fragment instance.
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter;
    }

    /**
     * Switches between the two status UIs: true shows the tile layout and hides the status radio
     * group, false does the reverse.
     */
    public void showNewStatusFilter(boolean isShow) {
        mLlNewStatus.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mRgStatus.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }


    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        switch (mType) {
            // Mode 1 keeps the status options and the company list, but drops the belong, sort and
            // tag-filter sections.
            case 1: {
                mDrgBelong.setVisibility(View.GONE);
                mRgSort.setVisibility(View.GONE);
                mLlFilter.setVisibility(View.GONE);
            }
            break;
            case 2: {
                mRgSort.setVisibility(View.GONE);
                mLlFilter.setVisibility(View.GONE);
                mLlCompany.setVisibility(View.GONE);
                // For a subordinate, the belong buttons are relabelled for the other person and
                // the charge option is checked, with filterType set to 2 so the filter matches the
                // checked button. Otherwise the belong group is hidden as well.
                if (isSubordinate) {
                    mRbBelongParticipate.setText(R.string.his_participate);
                    mRbBelongEntrust.setText(R.string.his_entrust);
                    mRbBelongCharge.setText(R.string.his_charge);
                    mRbBelongCharge.setChecked(true);
                    mTaskFilter.filterType = 2;
                } else
                    mDrgBelong.setVisibility(View.GONE);
            }
            break;
            default:
                break;
        }
        // Runs before the subscriptions below, so the belong button it checks is already selected
        // when they first read the groups.
        updateShow();

        // RxBinding's checkedChanges emits the group's currently checked id on subscribe and then
        // on each change, so each subscription immediately copies the current selection into
        // mTaskFilter. Ids outside the switch, including -1 for nothing checked, leave the filter
        // unchanged. Status codes here: all is -1, going is 0, finished is 1.
        RxRadioGroup.checkedChanges(mRgStatus)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        switch (integer) {
                            case R.id.rb_status_all:
                                mTaskFilter.status = -1;
                                break;
                            case R.id.rb_status_going:
                                mTaskFilter.status = 0;
                                break;
                            case R.id.rb_status_finished:
                                mTaskFilter.status = 1;
                                break;
                            default:
                                break;
                        }
                        handleResetButton();
                    }
                });

        // Belong codes: all is 6, charge is 2, entrust is 3, participate is 1. updateShow and
        // updateBelong use the same table in reverse. DeepRadioGroup is accepted here because
        // checkedChanges takes a RadioGroup.
        RxRadioGroup.checkedChanges(mDrgBelong)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        switch (integer) {
                            case R.id.rb_belong_all:
                                mTaskFilter.filterType = 6;
                                break;
                            case R.id.rb_belong_charge:
                                mTaskFilter.filterType = 2;
                                break;
                            case R.id.rb_belong_entrust:
                                mTaskFilter.filterType = 3;
                                break;
                            case R.id.rb_belong_participate:
                                mTaskFilter.filterType = 1;
                                break;
                            default:
                                break;
                        }
                        handleResetButton();
                    }
                });

        // Sort codes: priority is 0, letter is 1, expire date is 2, create time is 3, project is
        // 4, last modified is 10. updateSort maps them back to buttons.
        RxRadioGroup.checkedChanges(mRgSort)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        switch (integer) {
                            case R.id.rb_sort_letter:
                                mTaskFilter.sort = 1;
                                break;
                            case R.id.rb_sort_priority:
                                mTaskFilter.sort = 0;
                                break;
                            case R.id.rb_sort_create_time:
                                mTaskFilter.sort = 3;
                                break;
                            case R.id.rb_sort_expire_date:
                                mTaskFilter.sort = 2;
                                break;
                            case R.id.rb_sort_last_modified:
                                mTaskFilter.sort = 10;
                                break;
                            case R.id.rb_sort_project:
                                mTaskFilter.sort = 4;
                                break;
                            default:
                                break;
                        }
                        handleResetButton();
                    }
                });

        RxViewUtil.clicks(mLlFilter)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the tag page with the filter's own tag list. Chosen tags come back
                        // through onTagSelected and onTagCanceled.
                        if (mContainerView != null)
                            mContainerView.gotoTagPage(mTaskFilter.mTagVMList);
                    }
                });

        RxViewUtil.clicks(mTvConfirm)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Hands over the working filter object itself as the confirmed result.
                        if (mContainerView != null)
                            mContainerView.onConfirm(mTaskFilter);
                    }
                });

        RxViewUtil.clicks(mTvReset)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Mode 2 resets to colleague defaults that depend on isSubordinate.
                        // handleResetButton uses the matching default check, so the reset button
                        // becomes disabled right after.
                        if (mType == 2) {
                            mTaskFilter.resetForCoolleague(isSubordinate);
                        } else
                            mTaskFilter.reset();
                        // Re-syncing the widgets after a reset checks the radio buttons again,
                        // which fires their listeners; they write the same codes back into the
                        // filter.
                        updateTaskFilter();
                    }
                });

        mCompanyFilterListAdapter = new CompanyFilterListAdapter();
        mRvCompany.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvCompany.setAdapter(mCompanyFilterListAdapter);
        // Keeps at most one company selected. For example, checking position 2 in a list of four
        // selects item 2, sets projectId to its companyId and deselects items 0, 1 and 3.
        // Unchecking deselects only that row and sets projectId to "all".
        mCompanyFilterListAdapter.setOnCheckedListener(new CompanyFilterViewHolder.OnCheckedListener() {
            @Override
            public void onChecked(int position, boolean checked) {
                if (checked) {
                    for (int i = 0; i < mCompanyFilterListAdapter.getItemCount(); i++) {
                        CompanyVM companyVM = mCompanyFilterListAdapter.getItem(i);
                        if (position == i) {
                            companyVM.setSelected(true);
                            mTaskFilter.projectId = companyVM.getData().companyId;
                        } else {
                            companyVM.setSelected(false);
                        }
                    }
                } else {
                    mCompanyFilterListAdapter.getItem(position).setSelected(false);
                    mTaskFilter.projectId = "all";
                }
                // The whole list is redrawn because the loop may have changed the selection of any
                // row.
                mCompanyFilterListAdapter.notifyDataSetChanged();
                handleResetButton();
            }
        });

        // First full sync of the widgets from the filter. It must come after the adapter is
        // created, because updateCompany uses it.
        updateTaskFilter();
        // In the subordinate view, the status radio group is shown instead of the tile layout.
        if (isSubordinate) {
            showNewStatusFilter(false);
        }
        // All seven status tiles and buttons share one listener, which maps the clicked view's id
        // to a status code.
        mLlOverNotStarted.setOnClickListener(mTaskStatusClickListener);
        mLlExpiredUnfinished.setOnClickListener(mTaskStatusClickListener);
        mDbUnfinishedTask.setOnClickListener(mTaskStatusClickListener);
        mDbAllTasks.setOnClickListener(mTaskStatusClickListener);
        mTvUnStarted.setOnClickListener(mTaskStatusClickListener);
        mTvDoingTask.setOnClickListener(mTaskStatusClickListener);
        mTvFinished.setOnClickListener(mTaskStatusClickListener);
    }

    /**
     * Checks the belong button that matches filterType when setView runs. Unknown codes leave the
     * group unchanged.
     */
    private void updateShow() {
        if (mTaskFilter != null) {
            switch (mTaskFilter.filterType) {
                case 2:
                    mRbBelongCharge.setChecked(true);
                    break;
                case 1:
                    mRbBelongParticipate.setChecked(true);
                    break;
                case 3:
                    mRbBelongEntrust.setChecked(true);
                    break;
                case 6:
                    mRbBelongAll.setChecked(true);
                    break;
                default:
                    break;
            }
            handleResetButton();
        }
    }

    /**
     * Tile codes: all tasks is -1, unfinished is 0, finished is 1, not started is 2, in progress
     * is 3, overdue not started is 4, expired unfinished is 5. updateStatus then repaints the
     * tiles from the new code.
     */
    private void refreshStatusView(View view) {
        switch (view.getId()) {
            case R.id.db_all_tasks:
                mTaskFilter.status = -1;
                break;
            case R.id.db_unfinished_task:
                mTaskFilter.status = 0;
                break;
            case R.id.ll_over_not_started:
                mTaskFilter.status = 4;
                break;
            case R.id.ll_expired_unfinished:
                mTaskFilter.status = 5;
                break;
            case R.id.tv_un_started:
                mTaskFilter.status = 2;
                break;
            case R.id.tv_doing_task:
                mTaskFilter.status = 3;
                break;
            case R.id.tv_finished:
                mTaskFilter.status = 1;
                break;
            default:
                break;
        }
        updateStatus();
    }


    /**
     * The listener repaints the tiles through refreshStatusView before re-evaluating the reset
     * button, so the button state reflects the new status.
     */
    View.OnClickListener mTaskStatusClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            refreshStatusView(v);
            handleResetButton();
        }
    };

    @Override
    protected void initData() {
        // The company list is fetched only outside mode 2, where its section is hidden. The
        // overdue counts are always requested.
        if (mType != 2)
            mPresenter.initCompanyData();
        mPresenter.getTaskUnStartFinishCount(isStartTask);
    }

    /**
     * The counts are stored before updateStatus runs so that checkStatus can choose the empty
     * styles. For example, counts of 0 and 0 give both overdue tiles the empty background unless
     * one of them is selected.
     */
    @Override
    public void renderCount(TwoTypeTaskCount countData) {
        mUnStartCount = countData.overNotStarted;
        mExpiredUnFinished = countData.expiredUnfinished;
        mTvOverNotStartNum.setText(String.valueOf(mUnStartCount));
        mTvExpiredUnfinishedNum.setText(String.valueOf(mExpiredUnFinished));
        updateStatus();
    }

    /**
     * handleResetButton runs last, after every widget reflects the filter.
     */
    @Override
    public void updateTaskFilter() {
        updateStatus();
        updateBelong();
        updateSort();
        updateTags();
        updateCompany();
        handleResetButton();
    }

    /**
     * Maps the filter status to the index of the status item to highlight.
     */
    private void updateStatus() {
        // For example, status 0 checks the going radio button and passes index 2, which checks the
        // unfinished button. Codes 2 to 5 only repaint the tiles and leave the radio group's
        // checked button as it was. Unknown codes change nothing.
        switch (mTaskFilter.status) {
            case -1:
                mRgStatus.check(R.id.rb_status_all);
                checkStatus(3);
                break;
            case 2:
                checkStatus(4);
                break;
            case 3:
                checkStatus(5);
                break;
            case 1:
                mRgStatus.check(R.id.rb_status_finished);
                checkStatus(6);
                break;
            case 0:
                mRgStatus.check(R.id.rb_status_going);
                checkStatus(2);
                break;
            case 4:
                checkStatus(0);
                break;
            case 5:
                checkStatus(1);
                break;
            default:
                break;
        }
    }

    /**
     * Index 0 or 1 highlights one overdue tile. Index 2 checks the unfinished button and links the
     * not-started and in-progress tiles and the first line. Index 3 checks all tasks and links all
     * three tiles and both lines. Indexes 4, 5 and 6 highlight not started, in progress or
     * finished. Every tile is restyled on each call, so no earlier state lingers.
     */
    private void checkStatus(int status) {
        // An unselected overdue tile gets the empty background and a gray count only while both
        // counts are zero. One nonzero count keeps both tiles in their normal colors.
        mLlOverNotStarted.setBackground(status == 0 ? res().getDrawable(R.drawable.bg_task_filter_onver_nostart_checked) :
                mUnStartCount == 0 && mExpiredUnFinished == 0 ? res().getDrawable(R.drawable.bg_task_filter_over_item_empty) :
                        res().getDrawable(R.drawable.bg_task_filter_onver_nostart_uncheck));

        mTvOverNotStartNum.setTextColor(status == 0 ? res().getColor(R.color.white) :
                mUnStartCount == 0 && mExpiredUnFinished == 0 ? res().getColor(R.color.text_gray_3) :
                        res().getColor(R.color.my_attenton_border));

        // The label is white when its tile is selected and text_gray_3 in both other cases.
        mTvOverNotStart.setTextColor(status == 0 ? res().getColor(R.color.white) :
                mUnStartCount == 0 ? res().getColor(R.color.text_gray_3) :
                        res().getColor(R.color.text_gray_3));

        mLlExpiredUnfinished.setBackground(status == 1 ? res().getDrawable(R.drawable.bg_task_filter_over_unfinshed_checked) :
                mExpiredUnFinished == 0 && mUnStartCount == 0 ? res().getDrawable(R.drawable.bg_task_filter_over_item_empty) :
                        res().getDrawable(R.drawable.bg_task_filter_over_unfinshed_uncheck));

        mTvExpiredUnfinishedNum.setTextColor(status == 1 ? res().getColor(R.color.white) :
                mExpiredUnFinished == 0 && mUnStartCount == 0 ? res().getColor(R.color.text_gray_3) :
                        res().getColor(R.color.red));

        mTvExpiredUnfinished.setTextColor(status == 1 ? res().getColor(R.color.white) :
                mExpiredUnFinished == 0 ? res().getColor(R.color.text_gray_3) :
                        res().getColor(R.color.text_gray_3));

        // These two buttons are set purely from the index, independent of the status radio group.
        mDbUnfinishedTask.setChecked(status == 2);
        mDbAllTasks.setChecked(status == 3);
        mTvUnStarted.setBackground(status == 4 ? res().getDrawable(R.drawable.bg_task_filter_item_all_task_checked)
                : status == 2 || status == 3 ? res().getDrawable(R.drawable.shape_task_filter_3_style_relevance)
                : res().getDrawable(R.drawable.shape_task_filter_3_style_unchecked));
        mTvUnStarted.setTextColor(status == 4 ? res().getColor(R.color.white) : res().getColor(R.color.text_main));

        mTvDoingTask.setBackground(status == 5 ? res().getDrawable(R.drawable.bg_task_filter_item_all_task_checked)
                : status == 2 || status == 3 ? res().getDrawable(R.drawable.shape_task_filter_3_style_relevance)
                : res().getDrawable(R.drawable.shape_task_filter_3_style_unchecked));
        mTvDoingTask.setTextColor(status == 5 ? res().getColor(R.color.white) : res().getColor(R.color.text_main));

        mTvFinished.setBackground(status == 6 ? res().getDrawable(R.drawable.bg_task_filter_item_all_task_checked)
                : status == 3 ? res().getDrawable(R.drawable.shape_task_filter_3_style_relevance)
                : res().getDrawable(R.drawable.shape_task_filter_3_style_unchecked));
        mTvFinished.setTextColor(status == 6 ? res().getColor(R.color.white) : res().getColor(R.color.text_main));

        mLine1.setBackgroundColor(status == 2 || status == 3 ? res().getColor(R.color.task_3_style_relevance_border) : res().getColor(R.color.video_progress_bg));
        mLine2.setBackgroundColor(status == 3 ? res().getColor(R.color.task_3_style_relevance_border) : res().getColor(R.color.video_progress_bg));
    }

    /**
     * Only modes 0 and 2 sync the belong group. Checking a button fires the belong listener, which
     * writes the same code back.
     */
    private void updateBelong() {
        if (mType == 0 || mType == 2) {
            switch (mTaskFilter.filterType) {
                case 6:
                    mDrgBelong.check(R.id.rb_belong_all);
                    break;
                case 2:
                    mDrgBelong.check(R.id.rb_belong_charge);
                    break;
                case 1:
                    mDrgBelong.check(R.id.rb_belong_participate);
                    break;
                case 3:
                    mDrgBelong.check(R.id.rb_belong_entrust);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Unknown sort codes leave the current radio selection as it is.
     */
    @Override
    public void updateSort() {
        switch (mTaskFilter.sort) {
            case 1:
                mRgSort.check(R.id.rb_sort_letter);
                break;
            case 0:
                mRgSort.check(R.id.rb_sort_priority);
                break;
            case 3:
                mRgSort.check(R.id.rb_sort_create_time);
                break;
            case 2:
                mRgSort.check(R.id.rb_sort_expire_date);
                break;
            case 10:
                mRgSort.check(R.id.rb_sort_last_modified);
                break;
            case 4:
                mRgSort.check(R.id.rb_sort_project);
                break;
            default:
                break;
        }
    }

    /**
     * Hides the tips when no tag is chosen. With three tags, the format string receives 3.
     */
    public void updateTags() {
        if (mTaskFilter.mTagVMList.size() != 0) {
            mTvSelectedTagTips.setVisibility(View.VISIBLE);
            mTvSelectedTagTips.setText(getString(R.string.already_selected_some_tag_format, mTaskFilter.mTagVMList.size()));
        } else
            mTvSelectedTagTips.setVisibility(View.GONE);
    }

    @Override
    public void updateCompany() {
        // An empty projectId leaves every row's selection as it is. With "all", every row is
        // deselected unless a companyId equals "all".
        if (!TextUtils.isEmpty(mTaskFilter.projectId)) {
            List<CompanyVM> items = mCompanyFilterListAdapter.getData();
            for (CompanyVM vm : items) {
                vm.setSelected(vm.getData().companyId.equals(mTaskFilter.projectId));
            }
        }
        // Redraws even when no selection changed, so that data just set through renderCompanyList
        // appears.
        mCompanyFilterListAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps reset disabled while the filter equals the default for the current mode and
     * subordinate flag.
     */
    @Override
    public void handleResetButton() {
        if (mType == 2)
            mTvReset.setEnabled(!mTaskFilter.checkIsDefaultForColleague(isSubordinate));
        else
            mTvReset.setEnabled(!mTaskFilter.checkIsDefault());
    }

    @Override
    public TaskFilter getTaskFilter() {
        return mTaskFilter;
    }

    @Override
    public void setTaskFilter(TaskFilter taskFilter) {
        // Stores the result of clone() rather than the argument, then repaints every widget from
        // it.
        mTaskFilter = taskFilter.clone();
        updateTaskFilter();
    }

    @Override
    public void setTaskFilterContainerView(ITaskFilterContainerView containerView) {
        mContainerView = containerView;
    }

    @Override
    public void renderCompanyList(List<CompanyVM> list) {
        // After new data arrives, selection is reapplied from projectId and the reset state is
        // checked again.
        mCompanyFilterListAdapter.setData(list);
        updateCompany();
        handleResetButton();
    }

    @Override
    public void onTagSelected(TaskTagVM tagVM) {
        // indexOf relies on TaskTagVM equality, so selecting a tag that is already listed adds
        // nothing.
        if (mTaskFilter.mTagVMList.indexOf(tagVM) == -1)
            mTaskFilter.mTagVMList.add(tagVM);

        updateTags();
        handleResetButton();
    }

    @Override
    public void onTagCanceled(TaskTagVM tagVM) {
        // Removes the tag only if it is present. Either way, the summary and the reset button are
        // refreshed.
        if (mTaskFilter.mTagVMList.indexOf(tagVM) != -1)
            mTaskFilter.mTagVMList.remove(tagVM);

        updateTags();
        handleResetButton();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields after the base class has inflated the layout. The returned Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base teardown. Any method that touches them
        // afterwards sees null.
        unbinder.unbind();
    }

    public interface OnConfirmButtonClickListener {
        void onConfirmClick();
    }

    public interface OnTaskFilterChangedListener {
        void onTaskFilterChanged(TaskFilter taskFilter);
    }

    public interface TaskFilterHolder {
        TaskFilter getTaskFilter();
    }

    public interface TaskFilterLayoutContainer {
        void showTaskFilterLayout();
    }

    /**
     * Repeats the count request from initData with the same isStartTask flag.
     */
    public void refreshCount() {
        mPresenter.getTaskUnStartFinishCount(isStartTask);
    }
}
