/*
 * Shows one level of a company's department tree as a selectable list, with a keyword search and a
 * breadcrumb row of tabs. setView builds the list and tab adapters and wires their clicks.
 * initData then either asks the presenter to search by keyword or to check company membership. The
 * view callbacks isInCompany and renderDepartments receive those results: isInCompany requests the
 * level's departments, and renderDepartments refills mDataList. Selection changes, opening a child
 * level and tab clicks go to the NewSelectDepartmentActivity passed to setContainerView. Tab
 * clicks and searches use that activity without a null check, so it must be set before them.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.DepartmentSelectTab;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.NewSelectDepartmentActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.NewDepartmentSelectTabsAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.NewSelectDepartAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectDepartmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectDepartmentView;
import com.lorbedor.presentation.util.app.MDConstant;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class NewSelectDepartmentFragment extends BaseFragmentV2 implements ISelectDepartmentView {

    /**
     * Package-private so the binder can assign them. They are null before onCreateView binds and
     * after onDestroyView unbinds.
     */
    RecyclerView mRecyclerView;
    ImageView mIvIcon;
    TextView mTvErrorMessage;
    LinearLayout mLlEmpty;
    EditText mEtSearch;
    ImageView mIvClearSearch;
    LinearLayout mLlSearch;

    RecyclerView mRecyclerViewTabs;

    @Arg
    String mCompanyId;
    /**
     * Not read from the arguments. It must be set before setView, because setView passes it to the
     * list adapter, and it also governs the enableSelectChild updates below.
     */
    public boolean mIsTreeSelectMode; //是否开启树形选择

    @Arg
    boolean isMulitipleSelect;

    /**
     * Departments chosen before this screen opened. initSelected marks entries with matching ids
     * in each rendered list, and in tree mode renderDepartments locks search results that descend
     * from them.
     */
    @Arg
    ArrayList<SelectDepartment> mSelectedDepartMents;

    @Arg(optional = true)
    Boolean mCanCancelSelected = true;

    @Arg(optional = true)
    boolean mHideSelectCurrentDepartment = true;//是否剔除“本级”选项

    @Arg
    boolean mShowAllGroupDepartment;//是否可以选取全组织

    /**
     * The breadcrumb path of parent levels. mCopyDepartmentTabs is the list the tab adapter
     * actually displays, so a search can empty the tabs while this path stays intact for
     * copyDepartments to restore.
     */
    @Arg(optional = true)
    ArrayList<DepartmentSelectTab> mSelectedDepartmentTabs = new ArrayList<>();
    ArrayList<DepartmentSelectTab> mCopyDepartmentTabs = new ArrayList<>();

    @Arg(optional = true)
    SelectDepartment mParentDepart;

    @Inject
    ISelectDepartmentPresenter mPresenter;

    /**
     * Shared by reference with the list adapter, so it is only ever changed in place and then
     * followed by a notify call.
     */
    private List<SelectDepartment> mDataList = new ArrayList<>();
    private NewSelectDepartAdapter mAdapter;
    private NewSelectDepartmentActivity mNewSelectDepartView;
    /**
     * The current search text. When it is non-empty, initData runs a search instead of loading the
     * level.
     */
    private String mKeywords;

    private NewDepartmentSelectTabsAdapter mTabsAdapter;

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent
                .builder()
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
    protected int getLayoutId() {
        return R.layout.fragment_new_select_department;
    }

    @Override
    protected void setView() {
        // The shown tabs get their own copy so that doSearch can clear them without touching the
        // path. A null path becomes an empty list, so that the tab click size check and
        // copyDepartments can rely on it.
        if (mSelectedDepartmentTabs != null) {
            mCopyDepartmentTabs = new ArrayList<>();
            for (DepartmentSelectTab departmentSelectTab : mSelectedDepartmentTabs) {
                mCopyDepartmentTabs.add(departmentSelectTab);
            }
        } else {
            mSelectedDepartmentTabs = new ArrayList<>();
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The cast holds because mDataList is created as an ArrayList.
        mAdapter = new NewSelectDepartAdapter((ArrayList<SelectDepartment>) mDataList, isMulitipleSelect, mCompanyId, mIsTreeSelectMode);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnDepartClickListener(new NewSelectDepartAdapter.OnDepartClickListener() {
            @Override
            public void onSelectChange(int position) {
                try {
                    // Single select: the clicked entry is toggled and every entry with another id
                    // is cleared. Example: A is selected and B is clicked, so B becomes selected
                    // and A is cleared; in tree mode, A also gets enableSelectChild back.
                    if (!isMulitipleSelect) {
                        for (SelectDepartment selectDepartment : mDataList) {
                            if (selectDepartment.departmentId.equals(mDataList.get(position).departmentId)) {
                                mDataList.get(position).isSelected = !mDataList.get(position).isSelected;
                            } else {
                                if (mIsTreeSelectMode && selectDepartment.isSelected) {
                                    selectDepartment.enableSelectChild = true;
                                }
                                selectDepartment.isSelected = false;
                            }
                        }
                        // The whole list is refreshed because rows other than the clicked one may
                        // have changed.
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mDataList.get(position).isSelected = !mDataList.get(position).isSelected;
                    }
                    // In tree mode a department's child level can be opened only while that
                    // department is unselected.
                    if (mIsTreeSelectMode) {
                        mDataList.get(position).enableSelectChild = !mDataList.get(position).isSelected;
                    }

                    if (mNewSelectDepartView != null) {
                        mNewSelectDepartView.onDepartSelectChange(mDataList.get(position));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Builds the tab path for the next level: the current shown tabs plus the clicked
            // department. Example: tabs [A], click B, giving [A, B]. During a search the shown
            // tabs are empty, so the path is just [B].
            @Override
            public void onNextLevelClick(int position) {
                if (mNewSelectDepartView != null) {
                    SelectDepartment selectDepartment = mDataList.get(position);
                    ArrayList<DepartmentSelectTab> dts = new ArrayList<>();
                    if (mCopyDepartmentTabs != null) {
                        dts.addAll(mCopyDepartmentTabs);
                    }
                    dts.add(new DepartmentSelectTab(selectDepartment.departmentName, selectDepartment.departmentId));
                    mNewSelectDepartView.goToNextPage(mDataList.get(position), dts);
                }
            }
        });

        mRecyclerViewTabs.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // The string resource is given to the tab adapter together with the path list.
        mTabsAdapter = new NewDepartmentSelectTabsAdapter(mCopyDepartmentTabs, ResUtil.getStringRes(R.string.select_department));
        mRecyclerViewTabs.setAdapter(mTabsAdapter);

        initClick();
    }

    private void initClick() {
        mTabsAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Turns a tab position into a count for goToBackSize. Example: with 3 path tabs,
                // clicking position 1 gives 3 - 1 = 2. Positions at or past the path size do
                // nothing.
                if (position < mSelectedDepartmentTabs.size()) {
                    int index = mSelectedDepartmentTabs.size() - position;
                    mNewSelectDepartView.goToBackSize(index);
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search starts only on the keyboard's search action with non-empty text.
                // Returning false leaves the event unconsumed in every case.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = mEtSearch.getText().toString();
                    if (key.length() < 1) {
                        return false;
                    }
                    mKeywords = key.toString();
                    doSearch();
                }
                return false;
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit updates mKeywords, and the clear icon is shown only while there is
                // text. Emptying the field restores the path tabs, reattaches the adapter and
                // reloads the level, so initData no longer searches.
                mKeywords = s.toString();
                mIvClearSearch.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(s.toString())) {
                    copyDepartments();
                    mRecyclerView.setAdapter(mAdapter);
                    initData();
                }
            }
        });

        RxViewUtil.clicks(mIvClearSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Setting empty text fires the watcher above, which restores the tabs and reloads.
                // Hiding the keyboard here needs the field to lose focus first.
                mEtSearch.setText("");
                mEtSearch.clearFocus();
                KeyBoardUtils.hideKeyboard(mEtSearch);
                initData();
            }
        });
    }

    private void copyDepartments() {
        if (mSelectedDepartmentTabs != null) {
            mCopyDepartmentTabs.clear();
            for (DepartmentSelectTab departmentSelectTab : mSelectedDepartmentTabs) {
                mCopyDepartmentTabs.add(departmentSelectTab);
            }
            mTabsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The tabs are emptied while results are shown, and the activity's current selections go to
     * the presenter with the keyword.
     */
    private void doSearch() {
        mCopyDepartmentTabs.clear();
        mTabsAdapter.notifyDataSetChanged();
        mPresenter.searchDepartments(mCompanyId, mKeywords, mNewSelectDepartView.getSelectDepartments());
    }

    /**
     * True when departmentId matches an entry in mSelectedDepartMents. A null or empty list gives
     * false.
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

    private OnDepartmentClickListener mOnDepartmentClickListener;

    public void setOnDepartmentClickListener(OnDepartmentClickListener listener) {
        mOnDepartmentClickListener = listener;
    }

    /**
     * Counts only entries of the currently shown list, not selections made on other levels.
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
     * Returns a new list on each call, holding the same department objects as mDataList.
     */
    public ArrayList<SelectDepartment> getSelectDepartments() {
        ArrayList<SelectDepartment> selectDepartments = new ArrayList<>();
        for (SelectDepartment department : mDataList) {
            if (department.isSelected) {
                selectDepartments.add(department);
            }
        }
        return selectDepartments;
    }

    public interface OnDepartmentClickListener {
        void onDepartClick(SelectDepartment department);
    }

    /**
     * Clears only isSelected; enabled and enableSelectChild are left as they are.
     */
    public void clearSelected() {
        for (SelectDepartment department : mDataList) {
            department.isSelected = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(mKeywords)) {
            doSearch();
        } else {
            mPresenter.getInCompany(mCompanyId);
        }
    }

    @Override
    public void renderDepartments(List<SelectDepartment> departments, boolean isSearch) {
        if (mDataList != null && mDataList.size() > 0) {
            mDataList.clear();
        }
        if (mParentDepart != null && TextUtils.isEmpty(mParentDepart.departmentId)) {
            if (!mHideSelectCurrentDepartment) {
                SelectDepartment currentDepartment = new SelectDepartment();
                // This entry uses a fixed id and the name from MDConstant.
                currentDepartment.departmentId = "user-departments";
                currentDepartment.departmentName = MDConstant.CurrentUserDepartmentName;
                mDataList.add(0, currentDepartment);
            }
            if (mShowAllGroupDepartment) {
                SelectDepartment selectDepartment = new SelectDepartment();
                // The whole-organisation entry uses the company id as its department id. Because
                // both extras insert at index 0, with both enabled the list starts with this
                // entry, then the current-department entry.
                selectDepartment.departmentId = mCompanyId;
                selectDepartment.departmentName = MDConstant.AllGroupDepartmentName;
                mDataList.add(0, selectDepartment);
            }
        }
        if (!isSearch) {
            // If the parent level may not open its children, every child is shown selected and
            // disabled.
            if (mParentDepart != null && !mParentDepart.enableSelectChild) {
                for (SelectDepartment selectDepartment : departments) {
                    selectDepartment.enabled = false;
                    selectDepartment.isSelected = true;
                    selectDepartment.enableSelectChild = false;
                }
            }
        } else {
            if (mIsTreeSelectMode) {
                if (mSelectedDepartMents != null && !mSelectedDepartMents.isEmpty()) { //选中部门
                    for (SelectDepartment selectDepartment : mSelectedDepartMents) {
                        // All descendant ids of a pre-selected department. Any search result among
                        // them is locked as selected.
                        ArrayList<String> mDepartmentIds = getChildIdsByDepartment(selectDepartment);
                        if (mDepartmentIds != null && mDepartmentIds.size() > 0) {
                            for (SelectDepartment searchDepartment : departments) {
                                for (String departmentId : mDepartmentIds) {
                                    if (searchDepartment.departmentId.equals(departmentId)) {
                                        searchDepartment.enabled = false;
                                        searchDepartment.isSelected = true;
                                        searchDepartment.enableSelectChild = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (departments.isEmpty() && (mDataList == null || mDataList.isEmpty())) {
            showEmpty(true);
            return;
        }
        showEmpty(false);
        mDataList.addAll(departments);
        initSelected();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Collects descendant ids depth first. Each child that has children of its own is wrapped in a
     * SelectDepartment so the method can recurse. Example: S has child c1, which has child c2,
     * giving [c1, c2]. A null department or null children gives an empty list.
     */
    private ArrayList<String> getChildIdsByDepartment(SelectDepartment selectDepartment) {
        ArrayList<String> selectIds = new ArrayList<>();
        if (selectDepartment != null && selectDepartment.mChildDeparts != null) {
            for (CompanyDepartment companyDepartment : selectDepartment.mChildDeparts) {
                selectIds.add(companyDepartment.department_id);
                if (companyDepartment.mChildDeparts != null && companyDepartment.mChildDeparts.size() > 0) {
                    SelectDepartment childDepart = new SelectDepartment();
                    childDepart.departmentId = companyDepartment.department_id;
                    childDepart.departmentName = companyDepartment.department_name;
                    childDepart.mChildDeparts = companyDepartment.mChildDeparts;
                    childDepart.mParentDepartmentId = companyDepartment.parent_id;
                    selectIds.addAll(getChildIdsByDepartment(childDepart));
                }
            }
        }
        return selectIds;
    }

    private void initSelected() {
        if (mSelectedDepartMents != null && !mSelectedDepartMents.isEmpty()) {
            for (SelectDepartment selectDepartment : mSelectedDepartMents) {
                for (SelectDepartment department : mDataList) {
                    // Matching is by id. In tree mode enableSelectChild becomes false, since
                    // isSelected was just set to true.
                    if (selectDepartment.departmentId.equals(department.departmentId)) {
                        department.isSelected = true;
                        if(mIsTreeSelectMode){
                            department.enableSelectChild = !department.isSelected;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void isInCompany(List<Company> companyList) {
        boolean isIn = false;
        for (Company company : companyList) {
            if (company.companyId.equals(mCompanyId)) {
                isIn = true;
                break;
            }
        }
        if (isIn) {
            mPresenter.getDepartments(mCompanyId, mParentDepart != null ? mParentDepart.departmentId : "");
        } else {
            showNoAtCompany();
        }
    }


    private void showNoAtCompany() {
        // Replaces the list with a not-in-company message.
        mLlEmpty.setVisibility(View.VISIBLE);
        mTvErrorMessage.setText(R.string.select_department_no_at_company);
        mRecyclerView.setVisibility(View.GONE);
    }

    private void showEmpty(boolean isEmpty) {
        // Toggles between the empty message and the list; only one of the two is visible at a
        // time.
        if (isEmpty) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mTvErrorMessage.setText(R.string.select_department_no_department);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the activity that handles selection changes, next-level clicks, tab clicks and the
     * current selections for doSearch.
     */
    public void setContainerView(final NewSelectDepartmentActivity newSelectDepartmentActivity) {
        mNewSelectDepartView = newSelectDepartmentActivity;
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view returned by the base class, so the view fields are ready before
        // that view is used.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // After unbind all view fields are null, so nothing may touch them past this point.
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Hides the keyboard on stop as well as on pause; any exception is printed so the
            // lifecycle call still completes.
            KeyBoardUtils.hideKeyboard(mEtSearch);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            KeyBoardUtils.hideKeyboard(mEtSearch);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the list shared with the adapter.
        mDataList.clear();
    }
}
