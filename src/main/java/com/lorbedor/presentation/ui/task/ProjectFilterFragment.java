/*
 * Shows a filter panel for a project's tasks and keeps every choice in one TaskFilter, which the
 * rest of the screen reads through getTaskFilter. setView wires the radio groups, the tag row, the
 * Reset and Confirm buttons and the option list. Each change writes into mTaskFilter and then
 * recomputes whether Reset is enabled. The presenter is asked for the folder options of
 * mProjectId, and setAdapterData stores such a list. Tapping an option remembers its controlId and
 * opens the container's custom option page; onCustomTagChanged files the resulting choices under
 * that id.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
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
import com.lorbedor.presentation.ui.task.adapter.ProjectOptionAdapter;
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

public class ProjectFilterFragment extends BaseFragmentV2 implements IProjectFilterView {

    /**
     * The view binder assigns these in onCreateView and sets them back to null in onDestroyView,
     * so they are usable only while the view exists.
     */
    RadioGroup mRgStatus;
    RadioGroup mRgSort;
    LinearLayout mLlTag;
    TextView mTvSelectedTagTips;
    TextView mTvReset;
    TextView mTvConfirm;
    RecyclerView mRecyclerView;
    LinearLayout mLlCustomTag;

    String mProjectId;

    @Inject
    IProjectFilterPresenter mPresenter;

    /**
     * Starts from the builder's defaults and lives as long as the fragment, not the view, so
     * choices outlast a rebinding of the views.
     */
    private TaskFilter mTaskFilter = new TaskFilter.Builder().build();
    private IProjectFilterContainerView mContainerView;
    Unbinder unbinder;
    private ProjectOptionAdapter mAdapter;
    private List<TaskOptionsInFolder> mDataList;
    /**
     * controlId of the option group last tapped in the list; onCustomTagChanged and addNewCustom
     * file custom choices under this id.
     */
    private String mControlId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_filter;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);

        // Runs after the component has set mPresenter and reads the fragment's arguments into its
        // fields.
        Bundler.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the superclass has inflated the layout; the returned unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields; the unbinder throws if it is asked to unbind a second time.
        unbinder.unbind();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {
        // Asks the presenter for the options of mProjectId; setAdapterData is the callback that
        // fills both the adapter and mDataList.
        mPresenter.getTaskOptionsInFolder(mProjectId);
    }

    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ProjectOptionAdapter();
        mRecyclerView.setAdapter(mAdapter);

        RxViewUtil.clicks(mTvReset)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Resetting changes only the model. updateFilterView then pushes it back
                        // into the radio groups and the tag tip, and each check() fires the
                        // checked-change handlers below, which re-evaluate Reset.
                        mTaskFilter.resetForProject();
                        updateFilterView();
                    }
                });
        RxViewUtil.clicks(mTvConfirm)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Confirm changes nothing in the filter; a listener for this event closes
                        // the drawer and can read the result through getTaskFilter.
                        MDEventBus.getBus().post(new EventCloseFilterDrawer());
                    }
                });
        RxViewUtil.clicks(mLlTag)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mContainerView != null) {
                            // The cast requires mTagVMList to be an ArrayList; any other List type
                            // throws ClassCastException. Nothing happens until a container has
                            // been set through setProjectFilterContainerView.
                            mContainerView.gotoTagPage((ArrayList<TaskTagVM>) mTaskFilter.mTagVMList);
                        }
                    }
                });
        RxRadioGroup.checkedChanges(mRgStatus)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer aInteger) {
                        // Maps the checked button to the filter's status code: all is -1, finished
                        // is 1 and in progress is 0. Any other id keeps the previous status.
                        switch (aInteger) {
                            case R.id.rb_status_all:
                                mTaskFilter.status = -1;
                                break;
                            case R.id.rb_status_finished:
                                mTaskFilter.status = 1;
                                break;
                            case R.id.rb_status_going:
                                mTaskFilter.status = 0;
                                break;
                            default:
                                break;
                        }
                        handleResetButton();
                    }
                });
        RxRadioGroup.checkedChanges(mRgSort)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer aInteger) {
                        // Sort codes are 0 for priority, 10 for last modified and 2 for expiry
                        // date. updateSort applies the same table in reverse, so the two must
                        // change together.
                        switch (aInteger) {
                            case R.id.rb_sort_priority:
                                mTaskFilter.sort = 0;
                                break;
                            case R.id.rb_sort_last_modified:
                                mTaskFilter.sort = 10;
                                break;
                            case R.id.rb_sort_expire_date:
                                mTaskFilter.sort = 2;
                                break;
                            default:
                                break;
                        }
                        handleResetButton();
                    }
                });
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The position indexes mDataList, which setAdapterData keeps pointing at the
                // adapter's list, so the tapped row and its controlId match.
                mControlId = mDataList.get(position).controlId;
                mContainerView.gotoCustomOptionPage(mDataList.get(position).options);
            }
        });
    }

    @Override
    public void handleResetButton() {
        // Reset is enabled only while the filter differs from the project default, for example
        // after choosing finished sets status to 1.
        mTvReset.setEnabled(!mTaskFilter.checkIsDefaultForProject());
    }

    @Override
    public void updateFilterView() {
        updateStatus();
        updateSort();
        updateTags();
    }

    @Override
    public void updateStatus() {
        // Values other than -1, 0 and 1 leave the group unchanged.
        switch (mTaskFilter.status) {
            case -1:
                mRgStatus.check(R.id.rb_status_all);
                break;
            case 0:
                mRgStatus.check(R.id.rb_status_going);
                break;
            case 1:
                mRgStatus.check(R.id.rb_status_finished);
                break;
            default:
                break;
        }
    }

    @Override
    public void updateSort() {
        switch (mTaskFilter.sort) {
            case 0:
                mRgSort.check(R.id.rb_sort_priority);
                break;
            case 10:
                mRgSort.check(R.id.rb_sort_last_modified);
                break;
            case 2:
                mRgSort.check(R.id.rb_sort_expire_date);
            default:
                break;
        }
    }

    @Override
    public void updateTags() {
        // With tags selected, the tip shows their count; for example, three tags fill the format
        // string with 3. With none, GONE removes the tip from the layout.
        if (mTaskFilter.mTagVMList.size() != 0) {
            mTvSelectedTagTips.setVisibility(View.VISIBLE);
            mTvSelectedTagTips.setText(getString(R.string.already_selected_some_tag_format, mTaskFilter.mTagVMList.size()));
        } else {
            mTvSelectedTagTips.setVisibility(View.GONE);
        }
        handleResetButton();
    }

    @Override
    public void setProjectFilterContainerView(IProjectFilterContainerView view) {
        mContainerView = view;
    }

    @Override
    public void onTagChanged(TaskTagVM taskTag) {
        if (taskTag.isSelected()) {
            //add to selected tag list
            if (mTaskFilter.mTagVMList.indexOf(taskTag) == -1) {
                mTaskFilter.mTagVMList.add(taskTag);
            }
        } else {
            mTaskFilter.mTagVMList.remove(taskTag);
        }
        updateTags();
    }


    @Override
    public void onChargesChanged(String taskTag) {

    }

    @Override
    public void onSubTaskSortChanged(int subTaskSort) {
        // Only the model and the Reset state change here; the adapter is redrawn so its rows can
        // reflect the new value.
        mTaskFilter.subTaskSort = subTaskSort;
        handleResetButton();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCustomTagChanged(TaskProjectOption option) {
        // The filter keeps one SelectCustomOptions per controlId, and its selectedOptionsId holds
        // the option keys as one string of digits.
        if (mTaskFilter.selectCustomList.size() == 0) {
            addNewCustom(option);
        } else {
            boolean isExist = false;
            for (SelectCustomOptions s : mTaskFilter.selectCustomList) {
                if (s.controlId.equals(mControlId)) {
                    // writes "1" or "0" at the position derived from the option key into the selected id string
                    if (option.isSelected) {
                        StringBuilder builder = new StringBuilder();
                        // The builder starts from the longer of the stored string and the key's
                        // digits; when they are the same length, it starts from the key.
                        if (s.selectedOptionsId.length() > String.valueOf(option.key).length()) {
                            builder.append(s.selectedOptionsId);
                        } else {
                            builder.append(String.valueOf(option.key));
                        }
                        // Example: stored "100" with key 1 gives max 3, min 1 and separator 2, so
                        // index 2 becomes "1" and the result is "101". Stored "1" with key 100
                        // starts the builder from "100" and also yields "101".
                        int maxLength = Math.max(s.selectedOptionsId.length(), String.valueOf(option.key).length());
                        int minLength = Math.min(s.selectedOptionsId.length(), String.valueOf(option.key).length());
                        int separator = maxLength - minLength;
                        builder.replace(separator, separator + 1, "1");
                        s.selectedOptionsId = builder.toString();
                    } else {
                        StringBuilder builder = new StringBuilder(s.selectedOptionsId);
                        int maxLength = Math.max(s.selectedOptionsId.length(), String.valueOf(option.key).length());
                        int minLength = Math.min(s.selectedOptionsId.length(), String.valueOf(option.key).length());
                        // Example: "101" with key 1 gives separator 2 and becomes "100"; "1" with
                        // key 1 gives separator 0 and becomes "0".
                        int separator = maxLength - minLength;
                        builder.replace(separator, separator + 1, "0");
                        s.selectedOptionsId = builder.toString();
                        // An entry reduced to just "0" has nothing selected and is dropped. The
                        // loop breaks immediately afterwards, so the iteration does not continue
                        // over the modified list.
                        if (s.selectedOptionsId.equals("0")) {
                            mTaskFilter.selectCustomList.remove(s);
                        }
                    }
                    isExist = true;
                    break;
                }
            }
            // No entry exists yet for this controlId, so one is created for it.
            if (!isExist) {
                addNewCustom(option);
            }
        }
        // Both refreshes run whichever branch was taken, so the Reset state and the list follow
        // the new custom selection.
        handleResetButton();
        mAdapter.notifyDataSetChanged();
    }

    public void addNewCustom(TaskProjectOption option) {
        SelectCustomOptions s = new SelectCustomOptions();
        s.controlId = mControlId;
        if (option.isSelected) {
            // A new entry starts with the key's digits; for example, key 4 gives "4". For an
            // unselected option, the field keeps whatever SelectCustomOptions starts with.
            s.selectedOptionsId = String.valueOf(option.key);
        }
        mTaskFilter.selectCustomList.add(s);

    }

    @Override
    public void getCustomOptions() {
    }

    @Override
    public TaskFilter getTaskFilter() {
        // Returns the live object, so callers holding it see later changes made in this panel.
        return mTaskFilter;
    }

    @Override
    public void setAdapterCount(TwoTypeTaskCount count) {

    }

    @Override
    public void setAdapterData(List<TaskOptionsInFolder> dataList) {
        // Both references point at the same list, so positions from item clicks index mDataList
        // correctly.
        mAdapter.setDataList(dataList);
        mDataList = dataList;
    }
}
