/*
 * Drawer-side panel that edits a TaskFilter for a project's task list: status, sort, area, tags,
 * sub-task sort, chargers and per-control custom options. Dagger supplies the presenter and the
 * Bundler fills in the arguments in initInjector. setView then restores saved preferences, builds
 * the adapter around the same TaskFilter instance and wires the clicks. The presenter delivers
 * option lists and counts back through setAdapterData and setAdapterCount. Picker pages opened via
 * the container view report back through onTagChanged, onSubTaskSortChanged, onCustomTagChanged
 * and onChargesChanged. Each of these mutates mTaskFilter in place, re-evaluates the reset button
 * and refreshes the adapter.
 */
package com.lorbedor.presentation.ui.task.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.SelectCustomOptions;
import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.NewProjectOptionAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCloseFilterDrawer;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilterPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFilterContainerView;
import com.lorbedor.presentation.ui.task.view.IProjectFilterView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class NewProjectFilterFragment extends BaseFragmentV2 implements IProjectFilterView {
    @Inject
    IProjectFilterPresenter mPresenter;

    TextView mTvTitle;
    TextView mTvReset;
    TextView mTvConfirm;
    LinearLayout mLlBottom;
    RecyclerView mRecyclerView;
    View mTabShadow;

    String mProjectId;

    /**
     * Passed to the adapter constructor, which decides which header variant is shown.
     */
    boolean projectOrStage;//查看项目模式/项目详情模式

    /**
     * When true, initData also requests the unstarted/finished task counts.
     */
    boolean isFromProjectList;//是否从项目列表打开

    /**
     * In search mode the filter saved in preferences is not restored.
     */
    boolean isSearch;

    private NewProjectOptionAdapter mAdapter;
    private IProjectFilterContainerView mContainerView;
    /**
     * The adapter holds this same object, so in-place changes show up after notifyDataSetChanged
     * without calling setHeaderFilter again.
     */
    private TaskFilter mTaskFilter = new TaskFilter.Builder().build();
    /**
     * The control whose option page was last opened from the list; onCustomTagChanged and
     * addNewCustom use it to find or create the matching entry.
     */
    private String mControlId;

    Unbinder unbinder;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        // Copies mProjectId, projectOrStage, isFromProjectList and isSearch from the fragment
        // arguments; fields without a key keep their defaults.
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_new_project_filter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keep the Unbinder so onDestroyView can null the view fields; the fields are usable only
        // after this line.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {
        // Results come back asynchronously through setAdapterData and setAdapterCount.
        mPresenter.getTaskOptionsInFolder(mProjectId);
        if(isFromProjectList){
            mPresenter.getTaskUnStartFinishCount(mProjectId);
        }
    }

    public void refreshCount(){
        mPresenter.getTaskUnStartFinishCount(mProjectId);
    }

    @Override
    protected void setView() {
        // 恢复已保存的项目任务筛选条件
        if (!TextUtils.isEmpty(util().preferenceManager().get("project_task_filter", "")) && !isSearch) {
            mTaskFilter.resetForProject();
            TaskFilter filter = new Gson().fromJson(util().preferenceManager().get("project_task_filter", ""), TaskFilter.class);
            mTaskFilter.status = filter.status;
            mTaskFilter.sort = filter.sort;
            mTaskFilter.subTaskSort = filter.subTaskSort;
            mTaskFilter.filterType = filter.filterType;
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new NewProjectOptionAdapter(projectOrStage,isFromProjectList);
        mAdapter.setHeaderFilter(mTaskFilter);
        mRecyclerView.setAdapter(mAdapter);
        // Reset returns the filter to its project defaults; handleResetButton then disables the
        // button, because the filter now counts as default.
        RxViewUtil.clicks(mTvReset).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mTaskFilter.resetForProject();
                handleResetButton();
                updateFilterView();
            }
        });

        RxViewUtil.clicks(mTvConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Confirm only asks the drawer to close; the current filter stays readable through
                // getTaskFilter.
                MDEventBus.getBus().post(new EventCloseFilterDrawer());
            }
        });

        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 is the header with the fixed filters; item n maps to allCustomList
                // index n - 1, the list that setAdapterData stored.
                if (position == 0) {
                    headerViewOnClick(view);
                } else {
                    // Remember which control was opened, because the picker's answer arrives later
                    // in onCustomTagChanged without a control id.
                    mControlId = mTaskFilter.allCustomList.get(position - 1).controlId;
                    mContainerView.gotoCustomOptionPage(mTaskFilter.allCustomList.get(position - 1).options);
                }
                handleResetButton();
            }
        });
    }

    /**
     * Maps the id of the clicked header view to a code in status, sort or filterType, or opens a
     * picker page. Ids not listed change nothing. The picker pages open only when a container view
     * has been set.
     */
    private void headerViewOnClick(View view) {
        switch (view.getId()) {
            case R.id.rb_status_all:
            case R.id.db_all_tasks:
                mTaskFilter.status = -1;
                break;
            case R.id.rb_status_going:
            case R.id.db_unfinished_task:
                mTaskFilter.status = 0;
                break;
            case R.id.rb_status_finished:
            case R.id.tv_finished:
                mTaskFilter.status = 1;
                break;
            case R.id.tv_un_started:
                mTaskFilter.status = 2;
                break;
            case R.id.tv_doing_task:
                mTaskFilter.status = 3;
                break;
            case R.id.ll_over_not_started:
                //已逾期待开始
                mTaskFilter.status = 4;
                break;
            case R.id.ll_expired_unfinished:
                //已逾期未完成
                mTaskFilter.status = 5;
                break;
            case R.id.rb_sort_letter:
                mTaskFilter.sort = 1;
                break;
            case R.id.rb_sort_expire_date:
                mTaskFilter.sort = 2;
                break;
            case R.id.rb_sort_create_time:
                mTaskFilter.sort = 3;
                break;
            case R.id.rb_area_all:
                getTaskFilter().filterType = 6;
                break;
            case R.id.rb_area_going:
                getTaskFilter().filterType = 7;
                break;
            case R.id.rb_sort_last_modified:
                mTaskFilter.sort = 10;
                break;
            case R.id.rb_sort_priority:
                mTaskFilter.sort = 10;
                break;
            case R.id.rb_sort_charger:
                mTaskFilter.sort = 5;
                break;
            case R.id.ll_tag:
                if (mContainerView != null) {
                    mContainerView.gotoTagPage((ArrayList<TaskTagVM>) mTaskFilter.mTagVMList);
                }
                break;
            case R.id.ll_sub_task_sort:
                if (mContainerView != null) {
                    mContainerView.goToSubTaskSortPage(mTaskFilter.subTaskSort);
                }
                break;
            case R.id.ll_charger:
                if (mContainerView != null) {
                    mContainerView.goToChargerPage();
                }
                break;
        }
    }

    /**
     * Reset is enabled only while the filter differs from the project defaults.
     */
    @Override
    public void handleResetButton() {
        mTvReset.setEnabled(!mTaskFilter.checkIsDefaultForProject());
    }

    @Override
    public void updateFilterView() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateSort() {

    }

    @Override
    public void updateStatus() {

    }

    @Override
    public void getCustomOptions() {

    }

    @Override
    public void updateTags() {
        handleResetButton();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setProjectFilterContainerView(IProjectFilterContainerView view) {
        mContainerView = view;
    }

    @Override
    public void onTagChanged(TaskTagVM tagVM) {
        // indexOf relies on TaskTagVM equality, so a tag that is already selected is not added
        // twice.
        if (tagVM.isSelected()) {
            if (mTaskFilter.mTagVMList.indexOf(tagVM) == -1) {
                mTaskFilter.mTagVMList.add(tagVM);
            }
        } else {
            mTaskFilter.mTagVMList.remove(tagVM);
        }
        updateTags();
    }

    @Override
    public void onSubTaskSortChanged(int subTaskSort) {
        mTaskFilter.subTaskSort = subTaskSort;
        handleResetButton();
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onCustomTagChanged(TaskProjectOption selectedOptions) {
        // Each custom control has at most one SelectCustomOptions entry, whose selectedOptionsId
        // is a string of 0/1 digits. An option key is treated as another such string, aligned from
        // the right against it.
        if (mTaskFilter.selectCustomList.size() != 0) {
            boolean isContain = false;
            for (SelectCustomOptions item : mTaskFilter.selectCustomList) {
                if (item.controlId.equals(mControlId)) {
                    isContain = true;

                    if (selectedOptions.isSelected) {
                        StringBuilder builder = new StringBuilder();
                        int temp;
                        int tempLength;
                        int index = 0;//下标
                        String tempString;
                        // Selecting ORs the shorter string into the longer one, aligned from the
                        // right. For example, existing "100" and key "10": builder "100", temp 3,
                        // tempLength 2, and the '1' at index 0 lands at 3 - (2 - 0) = 1, giving
                        // "110".
                        if (item.selectedOptionsId.length() > selectedOptions.key.length()) {
                            builder.append(item.selectedOptionsId);
                            temp = item.selectedOptionsId.length();
                            tempLength = selectedOptions.key.length();
                            tempString = selectedOptions.key;
                        } else {
                            builder.append(selectedOptions.key);
                            temp = selectedOptions.key.length();
                            tempLength = item.selectedOptionsId.length();
                            tempString = item.selectedOptionsId;
                        }
                        while (index < tempString.length()) {
                            if (String.valueOf(tempString.charAt(index)).equals("1")) {
                                builder.replace(temp - (tempLength - index), temp - (tempLength - index) + 1, "1");
                            }
                            index++;
                        }
                        item.selectedOptionsId = builder.toString();
                    } else {
                        // Deselecting writes '0' at the position of the key's leading digit,
                        // aligned from the right. For example, "110" with key "10" clears index 1
                        // to give "100", and "110" with key "100" clears index 0 to give "010".
                        StringBuilder builder = new StringBuilder(item.selectedOptionsId);
                        int forLength = Math.max(item.selectedOptionsId.length(), String.valueOf(selectedOptions.key).length());
                        int forLength2 = Math.min(item.selectedOptionsId.length(), String.valueOf(selectedOptions.key).length());
                        builder.replace(forLength - forLength2, forLength - forLength2 + 1, "0");
                        // Leading zeros are stripped, so "010" becomes "10" and an all-zero string
                        // becomes empty, which removes the entry.
                        if (builder.toString().startsWith("0")) {
                            int index = builder.toString().indexOf("1");
                            if (index != -1) {
                                String result = builder.substring(index, builder.length());
                                builder = new StringBuilder(result);
                            } else {
                                builder = new StringBuilder("");
                            }
                        }
                        item.selectedOptionsId = builder.toString();
                        if (item.selectedOptionsId.equals("0") || TextUtils.isEmpty(item.selectedOptionsId)) {
                            mTaskFilter.selectCustomList.remove(item);
                            // 已修改列表，不能继续迭代
                            break;
                        }
                    }
                }
            }
            // No entry exists yet for mControlId, so one is created.
            if (!isContain) {
                addNewCustom(selectedOptions);
            }
        } else {
            addNewCustom(selectedOptions);
        }
        handleResetButton();
        mAdapter.notifyDataSetChanged();
    }

    public void addNewCustom (TaskProjectOption option) {
        SelectCustomOptions customOptions = new SelectCustomOptions();
        customOptions.controlId = mControlId;
        // A new entry gets the key only when the option is being selected.
        if (option.isSelected) {
            customOptions.selectedOptionsId = String.valueOf(option.key);
        }
        mTaskFilter.selectCustomList.add(customOptions);
    }

    @Override
    public void onChargesChanged(String charges) {
        mTaskFilter.mChargeIds = charges;
        updateChargeIds();
    }

    private void updateChargeIds () {
        handleResetButton();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public TaskFilter getTaskFilter() {
        return mTaskFilter;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The whole filter is parcelled under "filter", so a recreated fragment resumes with the
        // user's unsaved choices.
        outState.putParcelable("filter", mTaskFilter);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        if(savedInstanceState != null) {
            // This replaces the field with a new instance after setView has already given the old
            // one to the adapter.
            mTaskFilter = savedInstanceState.getParcelable("filter");
        }
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void setAdapterData(List<TaskOptionsInFolder> options) {
        if (options != null) {
            // Stored on the filter so that item positions in onItemClick index into the same list
            // the adapter shows; a null result leaves the previous list in place.
            mTaskFilter.allCustomList = options;
            mAdapter.setDataList(mTaskFilter.allCustomList);
        }
    }

    @Override
    public void setAdapterCount(TwoTypeTaskCount twoTypeTaskCount) {
        if(twoTypeTaskCount != null){
            mAdapter.setCount(twoTypeTaskCount);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The filter is restored before super.onCreate so it is already in place when the base
        // class drives the setup steps.
        if(savedInstanceState != null) {
            mTaskFilter = savedInstanceState.getParcelable("filter");
        }
        super.onCreate(savedInstanceState);
    }
}
