/*
 * Lists the project roles of one company with keyword search and single or multiple selection, and
 * reports each selection change to the hosting SelectProjectRoleActivity. Injection fills the
 * argument fields and the presenter. setView then builds a pseudo "current role" entry and shows
 * its row and the company name only when isShowCurrentRoleSelect is set. Selection lives in each
 * ProjectRole's isSelected flag, which the list items and the activity share. After every load,
 * onLoadFinish marks the roles the activity already holds. Changes reach the activity only after
 * setContainerView has been called.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.domain.viewdata.worksheet.vm.ProjectRoleVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.worksheet.SelectProjectRoleActivity;
import com.lorbedor.presentation.ui.worksheet.adapteritem.SelectProjectRoleAdapterItem;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectProjectRolePresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectProjectRoleView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class SelectProjectRoleFragment extends BaseLoadMoreFragment<ProjectRoleVM> implements ISelectProjectRoleView {

    @Inject
    ISelectProjectRolePresenter mPresenter;

    EditText mEtSearch;

    ImageView mIvClearSearch;

    LinearLayout mLlSearch;

    DrawableBoundsTextView mTvCurrentRoleName;

    TextView mTvCompanyName;

    /**
     * mCompanyId and the two flags below are set from the fragment arguments under the keys of
     * SelectProjectRoleFragmentBundler.
     */
    String mCompanyId;

    boolean isMulitipleSelect;

    boolean isShowCurrentRoleSelect;

    /**
     * Stays null until setContainerView is called, and every callback checks it before use.
     */
    private SelectProjectRoleActivity mSelectRoleView;

    /**
     * Pseudo-role whose id is WorkSheetControlUtils.CURRENT_PROJECT_ROLE_ID; it is toggled by the
     * current-role row and is not part of mList.
     */
    private ProjectRole mCurrentRole;

    private String mKeyWords;

    @Override
    protected void initInjector() {
        // Argument injection comes before the Dagger component is built, so the presenter and the
        // argument fields are both set in initInjector.
        Bundler.inject(this);

        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        super.setView();
        // A fresh object is built on every setView, so the current role's selection is not carried
        // across view recreation.
        mCurrentRole = new ProjectRole();
        mCurrentRole.mOrganizeId = WorkSheetControlUtils.CURRENT_PROJECT_ROLE_ID;
        mCurrentRole.mOrganizeName = res().getString(R.string.current_user_project_role);
        mTvCurrentRoleName.setVisibility(isShowCurrentRoleSelect ? View.VISIBLE : View.GONE);
        mTvCompanyName.setVisibility(isShowCurrentRoleSelect ? View.VISIBLE : View.GONE);
        initClick();
    }

    @Override
    public void renderData(List<ProjectRole> projectRoleList, boolean isMore) {

    }

    @Override
    public void renderCompanyName(Company company) {
        // A null company leaves the name view as setView left it.
        if (company != null) {
            mTvCompanyName.setVisibility(View.VISIBLE);
            mTvCompanyName.setText(company.companyName);
        }
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        CommonEmptyLayout.EmptyOption emptyOption = new CommonEmptyLayout.EmptyOption();
        emptyOption.mIconDrawableId(R.drawable.ic_filed_project_role_cbcolor);
        emptyOption.mTitle(getString(R.string.select_project_role_empty));
        return emptyOption;
    }

    private void initClick() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a filtered reload. Returning false leaves
                // the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPresenter.setKeyWords(mEtSearch.getText().toString());
                    // 搜索动作

                    refresh();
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
                // Emptying the box, by typing or with the clear button, resets the keywords to ""
                // and reloads the unfiltered list. Non-empty text only shows the clear button, and
                // searching waits for the IME action.
                if (TextUtils.isEmpty(s.toString())) {
                    mIvClearSearch.setVisibility(View.GONE);
                    mPresenter.setKeyWords("");
                    refresh();
                } else {
                    mIvClearSearch.setVisibility(View.VISIBLE);
                }
            }
        });
        // Setting the text to "" goes through afterTextChanged above, which hides this button and
        // refreshes.
        RxViewUtil.clicks(mIvClearSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // 清空搜索框
                mEtSearch.setText("");
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<ProjectRoleVM>() {
            @Override
            public void onItemClick(ProjectRoleVM data, int pos) {
                // In multiple mode only the tapped item flips, and the others keep their state.
                if (isMulitipleSelect) { // 多选
                    data.getData().isSelected = !data.getData().isSelected;
                } else {
                    // In single mode every other item is cleared by reference comparison, along
                    // with the current role and its check icon, before the tapped item flips. With
                    // A selected, tapping B leaves only B selected, and tapping B again leaves
                    // nothing selected.
                    for (ProjectRoleVM vm : mList) {
                        if (vm.getData() != data.getData()) {
                            vm.getData().isSelected = false;
                        }
                    }
                    mCurrentRole.isSelected = false;
                    mTvCurrentRoleName.setCompoundDrawables(null, null, null, null);
                    data.getData().isSelected = !data.getData().isSelected;
                }
                // 数据刷新，item 的选择状态刷新
                mAdapter.notifyDataSetChanged();
                // The tapped role is reported whether it became selected or deselected, so the
                // activity must read its isSelected flag.
                if (mSelectRoleView != null) {
                    // 刷新状态,同步到Activity
                    mSelectRoleView.onProjectRoleSelectChanged(data.getData());
                }
            }
        });

        RxViewUtil.clicks(mTvCurrentRoleName)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // In single mode picking the current role clears all list items. Multiple
                        // mode keeps them.
                        if (!isMulitipleSelect) {
                            for (ProjectRoleVM vm : mList) {
                                vm.getData().isSelected = false;
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        mCurrentRole.isSelected = !mCurrentRole.isSelected;
                        if (mSelectRoleView != null) {
                            mSelectRoleView.onProjectRoleSelectChanged(mCurrentRole);

                        }
                        // The check icon on the right tracks the toggled state of mCurrentRole.
                        mTvCurrentRoleName.setCompoundDrawables(null, null, mCurrentRole.isSelected ? ResUtil.getDrawableRes(R.drawable.ic_choose_svg) : null, null);
                    }
                });
    }

    /**
     * Marks the loaded items whose mOrganizeId equals one held by the activity, comparing every
     * item with every selected role. It only sets flags and never clears them, and it redraws only
     * when at least one item matched. Each listed item needs a non-null mOrganizeId for equals to
     * be called.
     */
    @Override
    public void onLoadFinish() {
        super.onLoadFinish();
        if (mSelectRoleView != null) {
            List<ProjectRole> selectedList = mSelectRoleView.getSelectDatalist();
            boolean isChange = false;
            if (selectedList != null && mList != null) {
                for (ProjectRoleVM item : mList) {
                    for (ProjectRole data : selectedList) {
                        if (item.getData().mOrganizeId.equals(data.mOrganizeId)) {
                            isChange = true;
                            item.getData().isSelected = true;
                        }
                    }
                }
                if (isChange) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onBeforeLoadData() {
        // Hands the company id and keywords to the presenter before each load.
        mPresenter.setLoadParams(mCompanyId, mKeyWords);
    }

    @Override
    protected void initData() {
        super.initData();
        // The company name is requested only when the current-role row is shown, and the result
        // arrives through renderCompanyName.
        if (isShowCurrentRoleSelect) {
            mPresenter.getCurrentCompanyName();
        }
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        return new SelectProjectRoleAdapterItem();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_project_role;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    public void setContainerView(SelectProjectRoleActivity activity) {
        this.mSelectRoleView = activity;
    }

    /**
     * Sets the flag on every item whose mOrganizeId matches the given role and redraws after each
     * match. It does nothing when the list is null or no item matches.
     */
    public void setSelected(ProjectRole item, boolean isSelect) {
        if (mList != null) {
            for (ProjectRoleVM vm : mList) {
                if (vm.getData().mOrganizeId.equals(item.mOrganizeId)) {
                    vm.getData().isSelected = isSelect;
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
