/*
 * Shows the country code list for a picker. The list can be narrowed to allowed countries and
 * topped by a common-countries section, both read as JSON from the WorksheetTemplateControl in the
 * arguments. initData asks the presenter to load countries, and the showData view callback filters
 * the result, refills both item lists and refreshes the adapter. A tap is mapped back to a
 * CountryCodeVM, posted as a SelectCountryEvent and handed to the optional listener. Loading shows
 * on the activity's refresh layout when it exists, and as a dialog otherwise.
 */
package com.lorbedor.presentation.ui.login.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.worksheet.NumberCountryCode;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.login.adapter.CountryListAdapter;
import com.lorbedor.presentation.ui.login.component.DaggerRegisterComponent;
import com.lorbedor.presentation.ui.login.event.SelectCountryEvent;
import com.lorbedor.presentation.ui.login.module.RegisterModule;
import com.lorbedor.presentation.ui.login.presenter.ICountrySelectPresenter;
import com.lorbedor.presentation.ui.login.view.ICountrySelectView;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CountrySelectFragment extends BaseFragmentV2 implements ICountrySelectView {
    /**
     * This is the layout returned by getLayoutId; CountrySelectDialogFragment passes
     * R.layout.fragment_countryselect when it builds this fragment through Bundler.
     */
    int mLayoutId;
    /**
     * Optional; when it is null or has no advance setting, showData shows the full list with no
     * common section.
     */
    WorksheetTemplateControl mControl;

    @Inject
    ICountrySelectPresenter mCountrySelectPresenter;

    RecyclerView mRvCommonRecycler;
    RecyclerViewFastScroller mFastScroller;
    /**
     * Looked up in the host activity rather than this fragment's view, so it is null when the
     * activity lacks that view; each use checks for null first.
     */
    RefreshLayout mRflCommonLayout;

    private CountryListAdapter mAdapter;
    /**
     * These are the lists the adapter reads. They are cleared and refilled in place so the adapter
     * keeps the same references.
     */
    private List<IListItem> mListItems = new ArrayList<>();
    private List<IListItem> mCommonItems = new ArrayList<>();
    private CountrySelectListener mCountrySelectListener;

    @Override
    protected int getLayoutId() {
        return mLayoutId;
    }

    @Override
    protected void initInjector() {
        // Runs first so that argument fields such as mControl are set; Dagger then supplies
        // mCountrySelectPresenter.
        Bundler.inject(this);
        DaggerRegisterComponent.builder()
                .applicationComponent(getAppComponent())
                .registerModule(new RegisterModule())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mCountrySelectPresenter;
    }

    @Override
    protected void setView() {
        mRflCommonLayout = getActivity().findViewById(R.id.rfl_common_layout);
        mRvCommonRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvCommonRecycler.addItemDecoration(new SmallPinnedHeaderItemDecoration
                .Builder(R.id.tv_initial, 0)
                .create());
        mAdapter = new CountryListAdapter(getContext(), mListItems, mCommonItems);
        mAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                IListItem itemVM = null;
                // Common countries come first, after one header row; the full list follows with its own header.
                if (mCommonItems != null && mCommonItems.size() > 0 && position <= mCommonItems.size()) {
                    // Example with 3 common items: positions 1 to 3 map to mCommonItems indexes 0
                    // to 2. Position 0 is the header, so itemVM stays null.
                    int index = position - 1;
                    if (index >= 0) {
                        itemVM = mCommonItems.get(index);
                    }
                } else {
                    // Example with 3 common items: headSize is 4, so position 4 maps to mListItems
                    // index 0. With no common items, headSize is 0 and positions map directly.
                    int headSize = (mCommonItems != null && mCommonItems.size() > 0) ? (mCommonItems.size() + 1) : 0;
                    itemVM = mListItems.get(position - headSize);
                }
                // The null left for the header, and any item that is not a country, fall through
                // without posting anything.
                if (itemVM instanceof CountryCodeVM) {
                    SelectCountryEvent event = new SelectCountryEvent();
                    CountryCodeVM countryCodeVM = (CountryCodeVM) itemVM;
                    event.setCountryCodeVM(countryCodeVM);
                    // This bus event is what makes CountrySelectDialogFragment dismiss itself.
                    MDEventBus.getBus().post(event);
                    if (mCountrySelectListener != null) {
                        mCountrySelectListener.countrySelect(countryCodeVM);
                    }
                }
            }
        });
        mRvCommonRecycler.setAdapter(mAdapter);
        mFastScroller.setRecyclerView(mRvCommonRecycler);
        mFastScroller.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                if (mRflCommonLayout != null) {
                    // Pull-to-refresh is turned off while the fast scroller is dragged, so a
                    // downward drag does not start a refresh.
                    mRflCommonLayout.setEnabled(!isScrolling);
                }
            }
        });
        if (mRflCommonLayout != null) {
            mRflCommonLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull reloads through the presenter's refreshCountries rather than
                    // loadCountries.
                    refreshView();
                }
            });
        }
    }

    public void setCountrySelectListener(CountrySelectListener mCountrySelectListener) {
        this.mCountrySelectListener = mCountrySelectListener;
    }

    @Override
    protected void initData() {
        // The flag tells the presenter whether the system language is English.
        mCountrySelectPresenter.loadCountries(LanguageUtil.isSystemEnglish());
    }

    @Override
    public void showData(List<CountryCodeVM> list) {
        // A result that arrives before setView has built the adapter is dropped.
        if (list != null && mAdapter != null) {
            // The allowed-countries filter runs first, so the common section is picked only from
            // allowed countries.
            if (mControl != null && mControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.mAllowSelectCountries)) {
                list = handleAllowItemsByControl(list);
            }
            mCommonItems.clear();
            // With no common setting, mCommonItems stays empty, and the click mapping treats
            // positions as plain list indexes.
            if (mControl != null && mControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.mCommSelectCountries)) {
                List<CountryCodeVM> commonList = handleCommonItemsByControl(list);
                mCommonItems.addAll(commonList);
            }
            mListItems.clear();
            mListItems.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Parses the setting as a JSON array of NumberCountryCode and keeps the matching loaded
     * countries in the setting's order. A code listed twice appears twice, and codes without a
     * match are skipped. A parse failure or a null or empty result keeps the whole list.
     */
    private List<CountryCodeVM> handleAllowItemsByControl(List<CountryCodeVM> list) {
        List<CountryCodeVM> newList = new ArrayList<>();
        Gson gson = new Gson();
        List<NumberCountryCode> allowList = new ArrayList<>();
        try {
            allowList = gson.fromJson(mControl.mWorkSheetRowAdvanceSetting.mAllowSelectCountries,
                    new TypeToken<List<NumberCountryCode>>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (allowList == null || allowList.size() == 0) {
            newList.addAll(list);
        } else {
            for (NumberCountryCode numberCountryCode : allowList) {
                CountryCodeVM countryCodeVM = WorkSheetControlUtils.getCountryCodeById(list, numberCountryCode.mCountryCode);
                if (countryCodeVM != null) {
                    newList.add(countryCodeVM);
                }
            }
        }
        return newList;
    }

    /**
     * Uses the same parsing and matching as handleAllowItemsByControl, but on the common setting.
     * When that setting parses to nothing, every country becomes common.
     */
    private List<CountryCodeVM> handleCommonItemsByControl(List<CountryCodeVM> list) {
        List<CountryCodeVM> newList = new ArrayList<>();
        Gson gson = new Gson();
        List<NumberCountryCode> commonList = new ArrayList<>();
        try {
            commonList = gson.fromJson(mControl.mWorkSheetRowAdvanceSetting.mCommSelectCountries,
                    new TypeToken<List<NumberCountryCode>>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (commonList == null || commonList.size() == 0) {
            newList.addAll(list);
        } else {
            for (NumberCountryCode numberCountryCode : commonList) {
                CountryCodeVM countryCodeVM = WorkSheetControlUtils.getCountryCodeById(list, numberCountryCode.mCountryCode);
                if (countryCodeVM != null) {
                    newList.add(countryCodeVM);
                }
            }
        }
        return newList;
    }

    @Override
    public void refreshView() {
        mCountrySelectPresenter.refreshCountries(LanguageUtil.isSystemEnglish());
    }

    @Override
    public void showLoading() {
        // Uses the activity's refresh spinner when it exists, and falls back to the base class's
        // loading dialog otherwise; hideLoading mirrors this choice.
        if (mRflCommonLayout != null) {
            mRflCommonLayout.postRefreshing(true);
        } else {
            showLoadingDialog();
        }
    }

    @Override
    public void hideLoading() {
        if (mRflCommonLayout != null) {
            mRflCommonLayout.postRefreshing(false);
        } else {
            hideLoadingDialog();
        }
    }

    /**
     * Optional callback that runs alongside the bus event; it is set through
     * setCountrySelectListener.
     */
    public interface CountrySelectListener {
        void countrySelect(CountryCodeVM countryCodeVM);
    }
}
