/*
 * Fragment that shows a radio group of five sub-task sort options and a back button, and reports
 * both to a ProjectFilterChangeListener. The starting sort code is copied from the fragment's
 * arguments into mSubTaskSort by Bundler.inject. initData checks the radio button that matches
 * that code. setView registers the click and selection listeners, and a selection change sends the
 * matching int code to the listener.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.interfaces.ProjectFilterChangeListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

/**
 * 子任务列表筛选—排序
 */
public class ProjectFilterSubTaskSortFragment extends BaseFragmentV2 {

    /**
     * Current sort code. The switch in setView and the switch in initData must keep the same pairs
     * of button id and code. The default 0 matches no case, so no button is checked unless the
     * arguments supply a code.
     */
    int mSubTaskSort;
    /**
     * These view fields are package-visible so the ViewBinder can assign them; they are null after
     * unbind.
     */
    ImageView mIvBack;
    FrameLayout mFlTop;
    View mVDivider;
    DrawableBoundsRadioButton mRbSubTaskSortLastModified;
    DrawableBoundsRadioButton mRbSubTaskSortExpireDate;
    DrawableBoundsRadioButton mRbSubTaskSortCreateTime;
    DrawableBoundsRadioButton mRbSubTaskSortCharger;
    DrawableBoundsRadioButton mRbSubTaskSortLetter;
    RadioGroup mRgSubTaskSort;

    /**
     * May be null; every callback checks it before use, so events that arrive before
     * setFilterChangeListener are dropped.
     */
    private ProjectFilterChangeListener mFilterChangeListener;

    @Override
    protected IPresenter bindPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_filter_subtask_sort;
    }

    @Override
    protected void initInjector() {
        // Copies m_sub_task_sort from the arguments into mSubTaskSort only when that key is
        // present.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        RxViewUtil.clicks(mIvBack)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mFilterChangeListener != null) {
                            mFilterChangeListener.goBack();
                        }
                    }
                });

        mRgSubTaskSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button id to a sort code; for example, checking
                // rb_sub_task_sort_charger sets 5.
                switch (checkedId) {
                    case R.id.rb_sub_task_sort_last_modified:
                        mSubTaskSort = 10;
                        break;
                    case R.id.rb_sub_task_sort_expire_date:
                        mSubTaskSort = 2;
                        break;
                    case R.id.rb_sub_task_sort_create_time:
                        mSubTaskSort = 3;
                        break;
                    case R.id.rb_sub_task_sort_charger:
                        mSubTaskSort = 5;
                        break;
                    case R.id.rb_sub_task_sort_letter:
                        mSubTaskSort = 1;
                        break;
                }
                // Runs even when checkedId matches no case, such as -1 after the group is cleared;
                // the listener then receives the previous code unchanged.
                if (mFilterChangeListener != null) {
                    mFilterChangeListener.onSubTaskSortChanged(mSubTaskSort);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Inverse of the mapping in setView. An unknown code leaves the group as it is. If the
        // selection listener is already registered, check fires it and reports this starting code
        // to the listener.
        switch (mSubTaskSort) {
            case 10:
                mRgSubTaskSort.check(R.id.rb_sub_task_sort_last_modified);
                break;
            case 2:
                mRgSubTaskSort.check(R.id.rb_sub_task_sort_expire_date);
                break;
            case 3:
                mRgSubTaskSort.check(R.id.rb_sub_task_sort_create_time);
                break;
            case 5:
                mRgSubTaskSort.check(R.id.rb_sub_task_sort_charger);
                break;
            case 1:
                mRgSubTaskSort.check(R.id.rb_sub_task_sort_letter);
                break;
        }
    }

    public void setFilterChangeListener(ProjectFilterChangeListener listener) {
        mFilterChangeListener = listener;
    }
}
