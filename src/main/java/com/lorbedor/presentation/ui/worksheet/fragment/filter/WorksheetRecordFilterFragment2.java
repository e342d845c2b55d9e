/*
 * Lets the user pick filter options for one worksheet field and broadcasts the chosen keys.
 * setView splits the passed options into live ones and ones flagged mIsDelete. It shows each group
 * in its own non-scrolling list inside a NestedScrollView and wires a label that reveals or hides
 * the deleted group. Each tap flips an option's isSelected and calls updateFilterResult, which
 * gathers the selected keys from both lists, posts a WorksheetRecordFilterEvent on MDEventBus and
 * rewrites the title count. setContainerView must be called before the back button is tapped.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.filter.WorksheetFilterAdapter;
import com.lorbedor.presentation.ui.worksheet.event.filter.WorksheetRecordFilterEvent;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordFilterContainerView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Iterator;

import rx.functions.Action1;

public class WorksheetRecordFilterFragment2 extends BaseFragmentV2 {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.fl_top)
    LinearLayout mFlTop;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_file_node_empty)
    TextView mTvFileNodeEmpty;
    @BindView(R.id.tv_deleted)
    TextView mTvDeleted;
    @BindView(R.id.recycler_view_deleted)
    RecyclerView mRecyclerViewDeleted;
    @BindView(R.id.nested_scroll)
    NestedScrollView mNestedScroll;

    /**
     * mAdapter shows mOptions; mDeletedAdapter shows mDeletedOptions and stays null when no option
     * is deleted.
     */
    private WorksheetFilterAdapter mAdapter;
    private WorksheetFilterAdapter mDeletedAdapter;
    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    ArrayList<TaskProjectOption> mOptions;
    @Arg
    String mControlId;
    @Arg
    int mDataType;
    @Arg
    int mSelectSize;
    /**
     * setView fills this with the options it moves out of mOptions, and updateFilterResult reads
     * both lists.
     */
    private ArrayList<TaskProjectOption> mDeletedOptions = new ArrayList<>();


    private IWorksheetRecordFilterContainerView mContainerView;

    @Override
    protected void initInjector() {
        // setView and initData read the @Arg fields, so they rely on this injection having filled
        // them first.
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filter_2;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        // Vertical scrolling is turned off in both lists so they lay out at full height, and the
        // enclosing NestedScrollView scrolls them together.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerViewDeleted.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Moves deleted options out of mOptions. iterator.remove avoids the
        // ConcurrentModificationException that a list remove would cause inside this loop.
        // Example: [A, B(deleted), C] leaves mOptions as [A, C] and mDeletedOptions as [B].
        Iterator<TaskProjectOption> iterator = mOptions.iterator();
        while (iterator.hasNext()) {
            TaskProjectOption item = iterator.next();
            if (item.mIsDelete) {
                mDeletedOptions.add(item);
                iterator.remove();
            }
        }
        mAdapter = new WorksheetFilterAdapter(mOptions);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mOptions, the list the adapter was built from, and the
                // "refresh_status" payload goes to the adapter for that one row only.
                mOptions.get(position).isSelected = !mOptions.get(position).isSelected;
                mAdapter.notifyItemChanged(position, "refresh_status");
                updateFilterResult();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // The deleted section and its label are set up only when at least one option was moved.
        // The label starts with the show text, to match the toggle in initClick.
        if (mDeletedOptions.size() > 0) {
            mTvDeleted.setVisibility(View.VISIBLE);
            mTvDeleted.setText(R.string.show_the_history_option);
            mDeletedAdapter = new WorksheetFilterAdapter(mDeletedOptions);
            mDeletedAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    mDeletedOptions.get(position).isSelected = !mDeletedOptions.get(position).isSelected;
                    mDeletedAdapter.notifyItemChanged(position, "refresh_status");
                    updateFilterResult();
                }
            });
            mRecyclerViewDeleted.setAdapter(mDeletedAdapter);
        }
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mContainerView.goBack();
            }
        });
        RxViewUtil.clicks(mTvDeleted).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Any state other than GONE, including INVISIBLE, counts as shown and is switched
                // to GONE.
                if (mRecyclerViewDeleted.getVisibility() == View.GONE) {
                    mTvDeleted.setText(R.string.hide_the_history_option);
                    mRecyclerViewDeleted.setVisibility(View.VISIBLE);
                } else {
                    mTvDeleted.setText(R.string.show_the_history_option);
                    mRecyclerViewDeleted.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Null options, or no live and no deleted ones, hide the lists and show the empty message;
        // mOptions is checked for null here, although setView iterates it earlier.
        if (mOptions == null || (mOptions.isEmpty() && mDeletedOptions.isEmpty())) {
            mNestedScroll.setVisibility(View.GONE);
            mTvFileNodeEmpty.setVisibility(View.VISIBLE);
        }
        // The first title uses the count passed in as mSelectSize rather than counting isSelected
        // flags. Later titles come from updateFilterResult's own count.
        updateTitle(mSelectSize);
    }

    public void setContainerView(IWorksheetRecordFilterContainerView containerView) {
        mContainerView = containerView;
    }

    /**
     * Live keys come first, then deleted ones, each in list order. Example: A selected among the
     * live options and B among the deleted ones gives values [A.key, B.key], false as the event's
     * last argument, and a title of the filter text plus "(2)". With nothing selected, it sends an
     * empty array and true.
     */
    public void updateFilterResult() {
        ArrayList<String> keyList = new ArrayList<>();
        for (TaskProjectOption option : mOptions) {
            if (option.isSelected) {
                keyList.add(option.key);
            }
        }
        for (TaskProjectOption option : mDeletedOptions) {
            if (option.isSelected) {
                keyList.add(option.key);
            }
        }
        int selectSize = keyList.size();
        String[] values = new String[selectSize];
        keyList.toArray(values);
        keyList.clear();
        WorksheetRecordFilterEvent filterEvent = new WorksheetRecordFilterEvent(mClass, mId, mControlId, mDataType, values, selectSize == 0);
        MDEventBus.getBus().post(filterEvent);
        updateTitle(selectSize);
    }

    /**
     * Negative counts take the else branch just like zero. Example: 3 gives the filter text
     * followed by "(3)".
     */
    private void updateTitle(int selectSize) {
        if (selectSize > 0) {
            mTvTitle.setText(getString(R.string.filter) + "(" + selectSize + ")");
        } else {
            mTvTitle.setText(R.string.filter);
        }
    }
}
