/*
 * Shows the list of filter rules that can be chosen for one worksheet control, and reports the
 * choice to a container. setView builds mFilterTypes from the control's rule type and from its own
 * or its source's control type, hands that list to the adapter, and preselects the rule of an
 * existing condition when one was passed in. Tapping a row records its position and type and asks
 * the container to open value input, while the confirm button sends the type at mPosition to the
 * container and closes. setContainerView must be called before any tap or click, because the
 * handlers call the container directly.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetFilterRuleAdapter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetFilterConditionContainer;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 筛选选择筛选条件
 */

public class SelectWorkSheetFilterRuleFragment extends BaseFragmentV2 {


    /**
     * Read without a null check in setView, so this argument must be supplied.
     */
    @Arg
    WorksheetTemplateControl mControl;

    @BindView(R.id.iv_back) ImageView mIvBack;
    @BindView(R.id.btn_confirm) TextView mBtnConfirm;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    /**
     * Created in setView, and kept so that taps and preselection can move the highlight.
     */
    private SelectWorkSheetFilterRuleAdapter mAdapter;

    private IAddWorkSheetFilterConditionContainer mContainerView;

    /**
     * Result of getFilterRuleTypeByType(); it picks the switch branch and is passed to both the
     * adapter and the container.
     */
    private int mRuleType;

    /**
     * Starts as true, so the back icon shows unless the argument says otherwise.
     */
    @Arg
    boolean mShowBack = true;

    //额外参数：工作表数据筛选条件
    @Arg
    WorkSheetFilterItem mWorkSheetFilterItem;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_work_sheet_filter_rule;
    }

    /**
     * No presenter is used; the base class receives null.
     */
    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        // Bundler.inject fills the @Arg fields from the fragment's arguments.
        Bundler.inject(this);
    }


    @Override
    protected void initData() {

    }

    /**
     * Set in onCreateView and used in onDestroyView to clear the bound views.
     */
    Unbinder unbinder;

    /**
     * The order of the list is the order shown, and mPosition indexes into it.
     */
    private ArrayList<Integer> mFilterTypes = new ArrayList<>();

    /**
     * Stays 0 until the user taps an item or an existing condition preselects its rule.
     */
    private int mSelectedType = 0;

    /**
     * Defaults to 0, so confirming without a tap uses the first filter type in the list unless an
     * existing condition preselects its rule.
     */
    private int mPosition;

    @Override
    protected void setView() {
        // GONE removes the icon from the layout instead of only hiding it.
        mIvBack.setVisibility(mShowBack ? View.VISIBLE : View.GONE);

        initClick();

        mRuleType = mControl.getFilterRuleTypeByType();
        // Controls of type 30 are filtered by the type of their source control
        int type = mControl.mType == 30 ? mControl.mSourceControlType : mControl.mType;
        // A rule type outside 1 to 8 matches no case and adds nothing to the list.
        switch (mRuleType) {
            case 1: {
                // For example, rule type 1 with type 29 gives [1, 5, 7, 8], so position 2 means
                // filter type 7.
                if (type == 29) {
                    mFilterTypes.add(1);
                    mFilterTypes.add(5);
                    mFilterTypes.add(7);
                    mFilterTypes.add(8);
                } else {
                    mFilterTypes.add(2);
                    mFilterTypes.add(6);
                    mFilterTypes.add(1);
                    mFilterTypes.add(5);
                    mFilterTypes.add(3);
                    mFilterTypes.add(9);
                    mFilterTypes.add(4);
                    mFilterTypes.add(10);
                    mFilterTypes.add(7);
                    mFilterTypes.add(8);
                }
                break;
            }
            case 2: {
                mFilterTypes.add(11);
                mFilterTypes.add(2);
                mFilterTypes.add(6);
                mFilterTypes.add(13);
                mFilterTypes.add(15);
                mFilterTypes.add(16);
                mFilterTypes.add(14);
                mFilterTypes.add(12);
                mFilterTypes.add(7);
                mFilterTypes.add(8);
                break;
            }
            case 3: {
                // Types 19, 23 and 24 share one list of eight entries.
                if (type == 19 || type == 23 || type == 24) {
                    mFilterTypes.add(2);
                    mFilterTypes.add(6);
                    mFilterTypes.add(11);
                    mFilterTypes.add(12);
                    mFilterTypes.add(1);
                    mFilterTypes.add(5);
                    mFilterTypes.add(7);
                    mFilterTypes.add(8);
                } else if (type == 26) {
                    mFilterTypes.add(26);
                    mFilterTypes.add(27);
                    mFilterTypes.add(2);
                    mFilterTypes.add(6);
                    // Entry 28 is added only when mEnumDefault is 1, and it goes in before 7 and
                    // 8.
                    if (mControl.mEnumDefault == 1) {
                        mFilterTypes.add(28);
                    }
                    mFilterTypes.add(7);
                    mFilterTypes.add(8);
                    // Entries 41 and 42 are added after 7 and 8, at the end of the list, only when
                    // checkIsSystemFiled() is true.
                    if (mControl.checkIsSystemFiled()) {
                        mFilterTypes.add(41);
                        mFilterTypes.add(42);
                    }
                } else if (type == 27) {
                    mFilterTypes.add(26);
                    mFilterTypes.add(27);
                    mFilterTypes.add(2);
                    mFilterTypes.add(6);
                    mFilterTypes.add(11);
                    mFilterTypes.add(12);
                    mFilterTypes.add(1);
                    mFilterTypes.add(5);
                    if (mControl.mEnumDefault == 1) {
                        mFilterTypes.add(28);
                    }
                    mFilterTypes.add(7);
                    mFilterTypes.add(8);
                } else if (type == 48) {
                    mFilterTypes.add(26);
                    mFilterTypes.add(27);
                    mFilterTypes.add(2);
                    mFilterTypes.add(6);
                    if (mControl.mEnumDefault == 1) {
                        mFilterTypes.add(28);
                    }
                    mFilterTypes.add(7);
                    mFilterTypes.add(8);
                } else if (type == 28) {
                    mFilterTypes.add(2);
                    mFilterTypes.add(6);
                    mFilterTypes.add(7);
                    mFilterTypes.add(8);
                } else {
                    mFilterTypes.add(26);
                    mFilterTypes.add(27);
                    mFilterTypes.add(2);
                    mFilterTypes.add(6);
                    // In this fallback branch, entry 28 depends on type being 10, not on
                    // mEnumDefault.
                    if (type == 10) {
                        mFilterTypes.add(28);
                    }
                    mFilterTypes.add(7);
                    mFilterTypes.add(8);
                }
                break;
            }
            case 4: {
                // mType and mSourceControlType are checked separately here instead of using type.
                // A 14 or 21 in either field gives [8, 7] even when 36 is also present. A 36 alone
                // gives [2, 6], and anything else gives [8, 7].
                if (mControl.mType != 14 &&
                        mControl.mType != 21 &&
                        mControl.mSourceControlType != 14 &&
                        mControl.mSourceControlType != 21) {
                    if (mControl.mType != 36 && mControl.mSourceControlType != 36) {
                        mFilterTypes.add(8);
                        mFilterTypes.add(7);
                    } else {
                        mFilterTypes.add(2);
                        mFilterTypes.add(6);
                    }
                } else {
                    mFilterTypes.add(8);
                    mFilterTypes.add(7);
                }
                break;
            }
            case 5: {
                mFilterTypes.add(17);
                mFilterTypes.add(18);
                mFilterTypes.add(35);
                mFilterTypes.add(33);
                mFilterTypes.add(36);
                mFilterTypes.add(34);
                mFilterTypes.add(31);
                mFilterTypes.add(32);
                mFilterTypes.add(7);
                mFilterTypes.add(8);
                break;
            }
            case 6: {
                mFilterTypes.add(24);
                mFilterTypes.add(25);
                mFilterTypes.add(26);
                mFilterTypes.add(27);
                // Unlike case 3, entry 28 is added here when mEnumDefault is 2.
                if (mControl.mEnumDefault == 2) {
                    mFilterTypes.add(28);
                }
                mFilterTypes.add(7);
                mFilterTypes.add(8);
                break;
            }
            case 7: {
                mFilterTypes.add(24);
                mFilterTypes.add(25);
                mFilterTypes.add(11);
                mFilterTypes.add(12);
                mFilterTypes.add(7);
                mFilterTypes.add(8);
                break;
            }
            case 8: {
                mFilterTypes.add(7);
                mFilterTypes.add(8);
                break;
            }
        }


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // mSelectedType is still 0 when the adapter is created, and it is updated later through
        // setSelectedType.
        mAdapter = new SelectWorkSheetFilterRuleAdapter(mFilterTypes, mSelectedType, mControl, mRuleType);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position and type are both stored, so that the confirm button can read the same
                // choice again.
                mPosition = position;
                mSelectedType = mFilterTypes.get(position);
                mAdapter.setSelectedType(mSelectedType);

                // A tap moves straight on to value input for the chosen type, without waiting for
                // confirm.
                mContainerView.goToInputValueFragment(mRuleType, mSelectedType, mControl);
            }
        });

        // When getAddFilterType() is 0, the container starts with the first listed type before the
        // user picks anything.
        if (mContainerView != null && mContainerView.getAddFilterType() == 0) {
            mContainerView.setRuleType(mFilterTypes.get(0));
        }
        // When an existing condition is being edited, its filterType is highlighted in the
        // adapter and also stored in mSelectedType and mPosition.
        if (mWorkSheetFilterItem != null) {
            for (Integer filterType : mFilterTypes) {
                if (filterType.intValue() == mWorkSheetFilterItem.filterType) {
                    // indexOf gives the first position of that value, and no branch adds a value
                    // twice. With no match, mPosition stays 0 and the highlight is unchanged.
                    mPosition = mFilterTypes.indexOf(filterType);
                    mSelectedType = filterType;
                    mAdapter.setSelectedType(filterType);
                }
            }
        }
    }

    /**
     * Both handlers call mContainerView without a null check, so setContainerView must come before
     * any click.
     */
    private void initClick() {
        RxViewUtil.clicks(mIvBack)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Going back is left to the container, and this fragment changes no state
                        // of its own.
                        mContainerView.goBack();
                    }
                });

        RxViewUtil.clicks(mBtnConfirm)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The type is read again from mPosition instead of using mSelectedType, so
                        // that confirming with no tap sends the preselected entry, or entry 0.
                        mSelectedType = mFilterTypes.get(mPosition);
                        mContainerView.setRuleType(mSelectedType);
                        mContainerView.createFilterAndDismiss();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view, which must exist before ButterKnife can find the three
        // ids in it.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mIvBack, mBtnConfirm and mRecyclerView after the view is destroyed. The binder
        // throws if this runs twice for one binding.
        unbinder.unbind();
    }

    /**
     * The container is not taken from the arguments and must be passed in here by whoever creates
     * this fragment.
     */
    public void setContainerView(IAddWorkSheetFilterConditionContainer containerView) {
        mContainerView = containerView;
    }
}
