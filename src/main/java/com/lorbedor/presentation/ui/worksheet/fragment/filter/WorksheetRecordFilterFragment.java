/*
 * Runs a filter panel for worksheet records: three radio options pick the search scope, a sort row
 * opens a sort screen, and a list of filterable template controls opens a per-control option
 * screen. Every choice accumulates in one WorksheetRecordFilter, which the container reads through
 * getFilter. Navigation goes out through the container view, and results come back as event bus
 * events that are accepted only when their check against mClass and mId passes, so several panels
 * can listen at once. Confirm posts the same pair in a RecordConfirmEvent. setContainerView must
 * be called before any click, reset or item tap, because those handlers call the container
 * directly.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorksheetRecordFilterAdapter;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordConfirmEvent;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordSortSelectResultEvent;
import com.lorbedor.presentation.ui.worksheet.event.filter.ResetRecordSortEvent;
import com.lorbedor.presentation.ui.worksheet.event.filter.WorksheetRecordFilterEvent;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordFilterContainerView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorksheetRecordFilterFragment extends BaseFragmentV2 {

    /**
     * mClass and mId identify this panel: every subscribed event is dropped unless event.check
     * matches them.
     */
    Class mClass;
    String mId;
    /**
     * The full control list; only controls whose canFilter is true are copied into
     * mFilterTemplateControls for display.
     */
    ArrayList<WorksheetTemplateControl> mControls;

    TextView mTvReset;
    TextView mTvConfirm;
    DrawableBoundsRadioButton mRbSearchTypeAll;
    DrawableBoundsRadioButton mRbSearchTypeCreate;
    DrawableBoundsRadioButton mRbUnread;
    TextView mTvSortTitle;
    TextView mTvSortSelected;
    RelativeLayout mLlSort;

    RecyclerView mRecyclerView;
    NestedScrollView mNestedScroll;
    RadioGroup mRadioGroup;

    private IWorksheetRecordFilterContainerView mContainerView;
    private WorksheetRecordFilterAdapter mAdapter;

    /**
     * The adapter's backing list, always cleared and refilled in place so the adapter built in
     * initData keeps seeing the same object.
     */
    private ArrayList<WorksheetTemplateControl> mFilterTemplateControls = new ArrayList<>();
    /**
     * Created in initData; the radio listener, the sort handlers and getFilter all rely on it
     * being set by then.
     */
    private WorksheetRecordFilter mFilter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_record_filter;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        RxViewUtil.clicks(mLlSort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mContainerView.enterSortFragment(mFilter);
            }
        });

        RxViewUtil.clicks(mTvReset).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                resetAll();
            }
        });

        RxViewUtil.clicks(mTvConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MDEventBus.getBus().post(new RecordConfirmEvent(mClass, mId));
            }
        });

        // Maps the checked option onto the filter: all gives search type 1 and not unread, create
        // gives type 2, and unread gives type 1 with the unread flag set; any other id, such as
        // the -1 sent when the group is cleared, matches no case.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_search_type_all:
                        if (mRbSearchTypeAll.isChecked()) {
                            mFilter.mIsUnread = false;
                            mFilter.mSearchType = 1;
                        }
                        break;
                    case R.id.rb_search_type_create:
                        if (mRbSearchTypeCreate.isChecked()) {
                            mFilter.mIsUnread = false;
                            mFilter.mSearchType = 2;
                        }
                        break;
                    case R.id.rb_unread:
                        if (mRbUnread.isChecked()) {
                            mFilter.mIsUnread = true;
                            mFilter.mSearchType = 1;
                        }
                        break;
                }
            }
        });
    }

    /**
     * Order matters: the filter is reset before its default sort title is restored, and checking
     * the all option triggers the listener, which writes search type 1 and unread false into
     * mFilter. RadioGroup does not call the listener again when that option is already checked.
     */
    private void resetAll() {
        mFilter.reset();
        mFilter.mSortTitle = getString(R.string.by_create_time_new);

        mRadioGroup.check(R.id.rb_search_type_all);
        updateSortShow();
        resetFilter();
        mContainerView.reset();
    }

    /**
     * Selection state lives on the shared control and option objects, so clearing it here and
     * refreshing the adapter also clears what each row shows.
     */
    private void resetFilter() {
        for (WorksheetTemplateControl control : mFilterTemplateControls) {
            control.selectedCount = 0;
            if (control.mOptions != null) {
                for (TaskProjectOption option : control.mOptions) {
                    option.isSelected = false;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        mFilter = new WorksheetRecordFilter();
        if (mControls != null) {
            for (WorksheetTemplateControl control : mControls) {
                if (control.canFilter())
                    mFilterTemplateControls.add(control);
            }
        }

        mAdapter = new WorksheetRecordFilterAdapter(mFilterTemplateControls);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // ArrayList.clone copies only the list, so the option screen gets its own list but
                // the same TaskProjectOption objects, and the current selectedCount is passed
                // along with it.
                WorksheetTemplateControl control = mFilterTemplateControls.get(position);
                // type 30 controls are filtered by the type of their source control
                mContainerView.enterFilterFragment2(
                        (ArrayList<TaskProjectOption>) control.mOptions.clone(),
                        control.mControlId,
                        (control.mType != 30 ? control.mType : control.mSourceControlType),
                        control.selectedCount
                );
            }
        });
    }

    /**
     * Unlike updateTemplate, a null list here empties the panel; mAdapter must already exist, so
     * this works only after initData.
     */
    public void setControls(ArrayList<WorksheetTemplateControl> controls) {
        this.mControls = controls;
        mFilterTemplateControls.clear();
        if (mControls != null) {
            for (WorksheetTemplateControl control : mControls) {
                if (control.canFilter())
                    mFilterTemplateControls.add(control);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setContainerView(IWorksheetRecordFilterContainerView containerView) {
        this.mContainerView = containerView;
    }

    public void resetState() {
    }

    @Subscribe
    public void eventSortResult(RecordSortSelectResultEvent event) {
        if (!event.check(mClass, mId))
            return;
        mFilter.mSortId = event.mFilter.mSortId;
        mFilter.mSortType = event.mFilter.mSortType;
        mFilter.mSortAsc = event.mFilter.mSortAsc;
        mFilter.mSortTitle = event.mFilter.mSortTitle;
        mFilter.mSortValue = event.mFilter.mSortValue;
        updateSortShow();
    }

    @Subscribe
    public void eventSortReset(ResetRecordSortEvent event) {
        if (!event.check(mClass, mId))
            return;
        resetAll();
    }

    @Subscribe
    public void eventFilterResult(WorksheetRecordFilterEvent event) {
        if (!event.check(mClass, mId))
            return;

        // The values are merged into the filter first; then the first row whose control id or
        // source control id matches is updated, so an event with three values shows a count of 3
        // on that row only.
        mFilter.addOrUpdateFilterControls(event.mControlId, event.mDataType, event.mValues);

        for (int i = 0; i < mFilterTemplateControls.size(); i++) {
            WorksheetTemplateControl control = mFilterTemplateControls.get(i);
            if (!TextUtils.equals(control.mControlId, event.mControlId)
                    && !TextUtils.equals(control.mSourceContrilId, event.mControlId))
                continue;
            control.selectedCount = event.mValues.length;
            mAdapter.notifyItemChanged(i);
            break;
        }
    }

    private void updateSortShow() {
        // sort
        mTvSortTitle.setText(mFilter.mSortTitle);
        // A null or empty sort value hides the second label instead of showing a blank one.
        if (!TextUtils.isEmpty(mFilter.mSortValue)) {
            mTvSortSelected.setText(mFilter.mSortValue);
            mTvSortSelected.setVisibility(View.VISIBLE);
        } else {
            mTvSortSelected.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, so results from the sort and option screens
        // still arrive while this panel's view is replaced or hidden.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // This fragment has no presenter; all of its state is kept locally in mFilter.
        return null;
    }

    public WorksheetRecordFilter getFilter() {
        return mFilter;
    }

    public void updateTemplate(ArrayList<WorksheetTemplateControl> controls) {
        // A null list is ignored and the previous controls stay on screen; otherwise the
        // filterable subset is rebuilt and the list is redrawn.
        if (controls != null) {
            mControls = controls;
            mFilterTemplateControls.clear();
            for (WorksheetTemplateControl control : mControls) {
                if ((control.canFilter()))
                    mFilterTemplateControls.add(control);
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
