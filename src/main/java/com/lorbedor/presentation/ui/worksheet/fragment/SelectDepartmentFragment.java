/*
 * Lets the user pick departments of one company, shown as a list with pinned headers and a fast
 * scroller, in either single or multiple selection. initData first asks the presenter to check
 * membership. isInCompany then requests departments only if mCompanyId is among the returned
 * companies, and otherwise shows a message. renderDepartments refills mDataList, marks preset ids
 * as selected and refreshes the adapter built on that list. In multiple mode each tap toggles a
 * row and posts the count and the selection on the event bus; in single mode the tap goes to the
 * click listener.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.adapter.DepartmentListAdapter;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventDepartmentSelectedNum;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectFilterDepartment;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectDepartmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectDepartmentView;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import butterknife.BindView;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectDepartmentFragment extends BaseFragmentV2 implements ISelectDepartmentView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    @BindView(R.id.tv_error_message)
    TextView mTvErrorMessage;

    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    @BindView(R.id.fast_scroller)
    RecyclerViewFastScroller mFastScroller;

    @Inject
    ISelectDepartmentPresenter mPresenter;

    @Arg
    String mCompanyId;

    /**
     * When true, taps toggle rows and post events; when false, a tap is passed to
     * mOnDepartmentClickListener.
     */
    @Arg
    boolean isMulitipleSelect;

    /**
     * Passed unchanged in every EventSelectFilterDepartment that this fragment posts.
     */
    @Arg
    Class mClass;

    /**
     * Departments that start out selected, matched to rows by departmentId. When
     * mCanCancelSelected is false, these rows cannot be toggled off.
     */
    @Arg
    ArrayList<SelectDepartment> mSelectedDepartMents;

    @Arg
    Boolean mCanCancelSelected = true;

    private DepartmentListAdapter mAdapter;
    private OnDepartmentClickListener mOnDepartmentClickListener;

    /**
     * The adapter is built on this very list, so it is refilled in place with clear and addAll
     * rather than replaced. The cast below holds because the list is created as an ArrayList.
     */
    private List<SelectDepartment> mDataList = new ArrayList<>();

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Headers are pinned using the views with id tv_initial in the rows.
        mRecyclerView.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());
        mAdapter = new DepartmentListAdapter((ArrayList<SelectDepartment>) mDataList, true, isMulitipleSelect, mCanCancelSelected);
        mRecyclerView.setAdapter(mAdapter);
        mFastScroller.setRecyclerView(mRecyclerView);
        mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (isMulitipleSelect) {
                    // Preset rows were marked selected by initSelected. Returning here keeps them
                    // selected when cancelling is not allowed, and no events are posted.
                    if (!mCanCancelSelected) {
                        if (checkInSelected(mDataList.get(position).departmentId)) {
                            return;
                        }
                    }
                    mDataList.get(position).isSelected = !mDataList.get(position).isSelected;
                    mAdapter.notifyDataSetChanged();
                    // Both events are recomputed from mDataList after the toggle. For example,
                    // with two rows selected, tapping a third unselected row posts a count of 3
                    // and a list of those three departments.
                    MDEventBus.getBus().post(new EventDepartmentSelectedNum(getSelectedCount()));
                    MDEventBus.getBus().post(new EventSelectFilterDepartment(getSelectDepartments(), mClass));
                } else if (mOnDepartmentClickListener != null) {
                    mOnDepartmentClickListener.onDepartClick(mDataList.get(position));
                }
            }
        });
    }

    /**
     * Scans the preset list linearly, and a null or empty preset list locks nothing. Each preset
     * departmentId must be non-null, because equals is called on it.
     */
    private boolean checkInSelected(String departmentId) {
        if (mSelectedDepartMents != null && mSelectedDepartMents.size() > 0) {
            for (SelectDepartment department : mSelectedDepartMents) {
                if (department.departmentId.equals(departmentId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setOnDepartmentClickListener(OnDepartmentClickListener onDepartmentClickListener) {
        this.mOnDepartmentClickListener = onDepartmentClickListener;
    }


    /**
     * Counts the rows flagged as selected, so after three toggles on and one toggle off of a
     * selected row the count is 2.
     */
    public int getSelectedCount() {
        int count = 0;
        for (SelectDepartment department : mDataList) {
            if (department.isSelected) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns a new list holding the selected row objects themselves, in display order.
     */
    public ArrayList<SelectDepartment> getSelectDepartments() {
        ArrayList<SelectDepartment> departments = new ArrayList<>();
        for (SelectDepartment department : mDataList) {
            if (department.isSelected) {
                departments.add(department);
            }
        }
        return departments;
    }

    /**
     * Clears only the flags and redraws the list. Unlike a tap, this posts no events, so
     * subscribers keep the last count they received.
     */
    public void clearSelected() {
        for (SelectDepartment department : mDataList) {
            department.isSelected = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        mPresenter.getInCompany(mCompanyId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_department;
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void renderDepartments(List<SelectDepartment> strings, boolean isSearch) {
        // An empty result only hides the list and shows the no-department message; mDataList keeps
        // whatever an earlier load put there.
        if (strings.isEmpty()) {
            showEmpty(true);
        } else {
            showEmpty(false);
            mDataList.clear();
            mDataList.addAll(strings);
            // Preset marks must be applied after the refill and before the notify, so that those
            // rows are drawn as selected.
            initSelected();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Compares every preset id with every row, and any row that matches is marked selected. Rows
     * are never unmarked here, so flags from earlier taps survive only if the row objects are
     * reused.
     */
    private void initSelected() {
        if (mSelectedDepartMents != null && !mSelectedDepartMents.isEmpty()) {
            for (SelectDepartment department : mSelectedDepartMents) {
                for (SelectDepartment department1 : mDataList) {
                    if (department.departmentId.equals(department1.departmentId)) {
                        department1.isSelected = true;
                    }
                }
            }
        }
    }

    @Override
    public void isInCompany(List<Company> companies) {
        // The loop stops at the first matching id. Each companyId must be non-null, because equals
        // is called on it.
        boolean isIN = false;
        for (Company company : companies) {
            if (company.companyId.equals(mCompanyId)) {
                isIN = true;
                break;
            }
        }
        if (isIN) {
            // Departments are requested only after membership in the company is confirmed.
            mPresenter.getDepartments(mCompanyId, null);
        } else {
            showNoAtCompany();
        }
    }

    private void showNoAtCompany() {
        mLlEmpty.setVisibility(View.VISIBLE);
        mTvErrorMessage.setText(R.string.select_department_no_at_company);
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * The two branches toggle the same pair of views in opposite ways, so exactly one of the empty
     * container and the list is visible afterwards.
     */
    private void showEmpty(boolean isEmpty) {
        if (isEmpty) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mTvErrorMessage.setText(R.string.select_department_no_department);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the list shared with the adapter when the fragment itself is destroyed, not just
        // its view.
        mDataList.clear();
    }

    public interface OnDepartmentClickListener {
        void onDepartClick(SelectDepartment department);
    }
}
