/*
 * Hosts a department picker whose selection list lives in this activity, with a fragment for each
 * department level placed in the container. Each fragment is given this activity through
 * setContainerView, and onDepartSelectChange and goToNextPage are the public entry points for
 * changing the selection and opening a deeper level. Each change refreshes a horizontal strip of
 * chosen departments and the count on the confirm button. Confirm posts the selection on the event
 * bus and closes the screen. Deeper levels are pushed onto the fragment back stack, and
 * goToBackSize pops them with repeated back presses.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.data.model.local.DepartmentSelectTab;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.event.EventDepartSelected;
import com.lorbedor.presentation.ui.worksheet.adapter.NewDepartSelectedAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectFilterDepartment;
import com.lorbedor.presentation.ui.worksheet.fragment.NewSelectDepartmentFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class NewSelectDepartmentActivity extends BaseActivityV2 {

    FrameLayout mFrameContainer;
    RecyclerView mRecyclerView;
    TextView mTvBtnConfirm;
    LinearLayout mLlBottomBar;

    String mProjectId;
    boolean isMulitipleSelect;
    boolean mShowAllGroupDepartment;
    /**
     * This is the shared selection list: onDepartSelectChange edits it in place, and the adapter,
     * the button label and the confirm events all read it.
     */
    ArrayList<SelectDepartment> mSelectedDepartMents = new ArrayList<>();
    public boolean mIsTreeSelectMode;
    Boolean mCanCancelSelected = true;
    String mRowId;
    Class mClass;
    boolean mHideSelectCurrentDepartment = true;

    private NewDepartSelectedAdapter mSelectedAdapter;
    private NewSelectDepartmentFragment mFirstLevelDepartmentFragment;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_select_depart;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_department);
        if(mSelectedDepartMents == null){
            mSelectedDepartMents = new ArrayList<>();
        }
        mFirstLevelDepartmentFragment = Bundler.newSelectDepartmentFragment(mProjectId, isMulitipleSelect, mSelectedDepartMents, mShowAllGroupDepartment, null)
                .mIsTreeSelectMode(mIsTreeSelectMode)
                .mCanCancelSelected(mCanCancelSelected)
                .mHideSelectCurrentDepartment(mHideSelectCurrentDepartment)
                .create();
        // The first level replaces the container without a back stack entry, so it is the bottom
        // of the stack that goToNextPage builds on.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, mFirstLevelDepartmentFragment)
                .commitAllowingStateLoss();
        mFirstLevelDepartmentFragment.setContainerView(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter is built on the selection list, and refreshBottomShow notifies it after each
        // change.
        mSelectedAdapter = new NewDepartSelectedAdapter(mSelectedDepartMents, mIsTreeSelectMode);
        mRecyclerView.setAdapter(mSelectedAdapter);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4F)));
        RxViewUtil.clicks(mTvBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Both events carry the same live list, since getSelectDepartments returns the
                // field itself; the screen finishes only after both events are posted.
                MDEventBus.getBus().post(new EventDepartSelected(mSelectedDepartMents, mClass, mRowId, mIsTreeSelectMode));
                MDEventBus.getBus().post(new EventSelectFilterDepartment(getSelectDepartments(), mClass));
                finishView();
            }
        });
        refreshBottomShow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onDepartSelectChange(SelectDepartment departmentFilter) {
        // In single-select mode the list is cleared first, so selecting B after A leaves only B,
        // and deselecting leaves the list empty.
        if (!isMulitipleSelect) {
            if (mSelectedDepartMents != null) {
                mSelectedDepartMents.clear();
            }
        }
        if (departmentFilter.isSelected) {
            mSelectedDepartMents.add(departmentFilter);
        } else {
            if (mSelectedDepartMents != null && mSelectedDepartMents.size() > 0) {
                // Removes the first entry with a matching departmentId; the break is needed
                // because removing from the list during the for-each would throw on the next
                // iteration.
                for (SelectDepartment filterItem : mSelectedDepartMents) {
                    if (filterItem.departmentId.equals(departmentFilter.departmentId)) {
                        mSelectedDepartMents.remove(filterItem);
                        break;
                    }
                }
            }
        }
        refreshBottomShow();
    }

    private void refreshBottomShow() {
        // This uses mSelectedAdapter, so it must not run before setView creates the adapter.
        mSelectedAdapter.notifyDataSetChanged();
        String approveCount = res().getString(R.string.confirm_num_of_depart);
        if (mSelectedDepartMents != null && mSelectedDepartMents.size() > 0) {
            // With three departments selected, the label becomes the base text followed by (3); an
            // empty list shows the base text alone.
            approveCount += "(" + mSelectedDepartMents.size() + ")";
        }
        mTvBtnConfirm.setText(approveCount);
    }

    public void goToNextPage(SelectDepartment selectDepartment, ArrayList<DepartmentSelectTab> selectedDepartmentTabs) {
        // Nested levels receive the parent department and the tabs chosen so far, and they always
        // pass false for showing all group departments.
        NewSelectDepartmentFragment mSecondLevelDepartmentFragment = Bundler.newSelectDepartmentFragment(mProjectId, isMulitipleSelect,
                mSelectedDepartMents, false, selectedDepartmentTabs).mIsTreeSelectMode(mIsTreeSelectMode).mParentDepart(selectDepartment).mCanCancelSelected(mCanCancelSelected).create();
        // addToBackStack lets each back press return one level to the previous fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, mSecondLevelDepartmentFragment).addToBackStack(null)
                .commitAllowingStateLoss();
        mSecondLevelDepartmentFragment.setContainerView(this);
    }

    public ArrayList<SelectDepartment> getSelectDepartments() {
        return mSelectedDepartMents;
    }

    public void goToBackSize(int countSize) {
        // Calls onBackPressed countSize times, so passing 2 goes back two levels; a zero or
        // negative count does nothing.
        for (int i = 0; i < countSize; i++) {
            onBackPressed();
        }
    }
}
