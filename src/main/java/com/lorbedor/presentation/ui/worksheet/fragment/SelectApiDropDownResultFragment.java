/*
 * Shows the results of an API query control, lets the user filter them through a search box, and
 * reports the picked row over the event bus. setView reads the settings and the data held under
 * the control id, arranges the search bar and wires the listeners. initData primes the presenter
 * and may start the first load. Typing or the search button calls the presenter's startSearch, and
 * the presenter answers through the render methods, which fill mQueryMap, mAllList and the
 * adapter's list. Picking an item posts EventSelectApiQueryResult with the caller's mEventBusId
 * and mClass, then closes the view.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.android.gms.common.util.CollectionUtils;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.vm.ApiSearchResultVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapteritem.SelectApiDropdownResultAdapterItem;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectApiQueryResult;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectApiDropDownResultPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectApiDropDownResultPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectApiDropDownResultView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@RequireBundler
public class SelectApiDropDownResultFragment extends BaseLoadMoreFragment<ApiSearchResultVM> implements ISelectApiDropDownResultView {

    @BindView(R.id.iv_left_search)
    ImageView mIvLeftSearch;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_clear_search)
    ImageView mIvClearSearch;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.iv_right_search)
    ImageView mIvRightSearch;
    @BindView(R.id.rl_search_btn)
    RelativeLayout mRlSearchBtn;

    @Inject
    ISelectApiDropDownResultPresenter mPresenter;
    /**
     * These fragment arguments are written under the keys of
     * SelectApiDropDownResultFragmentBundler and filled in by Bundler.inject in initInjector.
     */
    @Arg
    WorksheetTemplateControl mControl;
    @Arg
    String mEventBusId;
    @Arg
    Class mClass;

    //处于快速搜索状态
    private boolean mIsQuickSearch;
    /**
     * Holds the last debounced text from the search box. It stays null until the first text change
     * after setup, and while it is null the search button does nothing.
     */
    private String mKeyWords;
    //控件允许搜索的最小字数
    private int mMinSearchKeyWordsLength = 1;

    /**
     * setView replaces this with the list held in WeakDataHolder for this control id. If that
     * value fails the cast, the initial empty list stays. onBeforeLoadData passes the list to the
     * presenter.
     */
    private ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    /**
     * Only renderAllList sets this, and getDataList returns it; it is null until the presenter
     * calls renderAllList.
     */
    private List<ApiSearchResultVM> mAllList;
    /**
     * Read from WeakDataHolder in setView; it stays null if that read throws.
     */
    private String requestJSON;
    /**
     * Set by renderQueryValue and sent along with every selection; it is null until then.
     */
    private HashMap<String, Object> mQueryMap;

    @Override
    protected void initInjector() {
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

    /**
     * The cast to the concrete presenter is needed to set pageSize, so any other
     * ISelectApiDropDownResultPresenter implementation fails here with ClassCastException. The
     * presenter then receives the control, requestJSON and mAllControls as setView read them.
     */
    @Override
    protected void onBeforeLoadData() {
        ((SelectApiDropDownResultPresenter) mPresenter).pageSize = Integer.MAX_VALUE;
        mPresenter.setInitData(mControl, requestJSON, mAllControls);
    }

    /**
     * Primes the presenter and shows the empty view before any load. A load starts only for
     * control type 50, and only when checkDropMustInputNotEmpty passes. For example, mEnumDefault
     * 2 with isApiSearchFirst() false loads nothing; it focuses the search box and opens the
     * keyboard instead. Any other mEnumDefault value does neither.
     */
    @Override
    protected void initData() {
        onBeforeLoadData();
        mAdapter.showEmpty();
        if (mControl.getType() == 50) {
            if (mControl.mEnumDefault == 1) {
                //下拉类型
                if (checkDropMustInputNotEmpty()) {
                    refresh();
                }
            } else if (mControl.mEnumDefault == 2) {
                //平铺类型
                if (mControl.isApiSearchFirst()) {
                    //搜索后显示
                    if (checkDropMustInputNotEmpty()) {
                        refresh();
                    }
                } else {
                    mEtSearch.requestFocus();
                    KeyBoardUtils.showKeyboard(mEtSearch);
                }
            }
        }
    }

    /**
     * Passes only when the control has advance settings with a non-empty itemtitle. A null
     * control, null settings or an empty itemtitle shows a toast and returns false. Every refresh
     * and startSearch call in this class is gated by this check.
     */
    private boolean checkDropMustInputNotEmpty() {
        if (mControl != null && mControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.itemtitle)) {
            return true;
        }
        //字段值没有关联,不允许操作
        util().toastor().showToast(R.string.api_drop_down_must_input_tips);
        return false;
    }

    @Override
    protected void setView() {
        super.setView();
        // A missing setting or a non-numeric min throws and is caught, which leaves the current
        // value, initially 1.
        try {
            mMinSearchKeyWordsLength = Integer.parseInt(mControl.mWorkSheetRowAdvanceSetting.min);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clamps the minimum to at least 1: "0" or "-2" becomes 1, while "3" stays 3.
        if (mMinSearchKeyWordsLength < 1) {
            mMinSearchKeyWordsLength = 1;
        }
        // Both reads put the control id in the key. A value of the wrong type throws
        // ClassCastException, which is caught and leaves the field as it was.
        try {
            requestJSON = (String) WeakDataHolder.getInstance().getData("APIQueryJson+" + mControl.mControlId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mAllControls = (ArrayList<WorksheetTemplateControl>) WeakDataHolder.getInstance().getData("APIQueryAllControls+" + mControl.mControlId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        CommonEmptyLayout.EmptyOption emptyOption = new CommonEmptyLayout.EmptyOption();
        emptyOption.mIconDrawableId(R.drawable.ic_search);
        emptyOption.mTitle(util().res().getString(R.string.no_search_result));
        mAdapter.setEmptyOption(emptyOption);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshSearchLayout();
        initClick();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Overwrites both WeakDataHolder entries for this control id with an empty string,
        // replacing the request JSON and control list that setView read.
        WeakDataHolder.getInstance().saveData("APIQueryJson+" + mControl.mControlId, "");
        WeakDataHolder.getInstance().saveData("APIQueryAllControls+" + mControl.mControlId, "");
    }

    /**
     * Chooses between searching while typing and the search button. mIsQuickSearch true shows the
     * left icon and hides the button; false does the opposite. The flag becomes true only for type
     * 50 with mEnumDefault 1, or with 2 and isAPIQuickSearch(). Any other case leaves the views
     * and the flag untouched, and the flag starts as false.
     */
    private void refreshSearchLayout() {
        if (mControl != null && mControl.getType() == 50) {
            if (mControl.mEnumDefault == 1) {
                //下拉类型
                mIvLeftSearch.setVisibility(View.VISIBLE);
                mRlSearchBtn.setVisibility(View.GONE);
                mIsQuickSearch = true;
            } else if (mControl.mEnumDefault == 2) {
                //平铺类型
                if (mControl.isAPIQuickSearch()) {//快速搜索
                    mIvLeftSearch.setVisibility(View.VISIBLE);
                    mRlSearchBtn.setVisibility(View.GONE);
                    mIsQuickSearch = true;
                } else {
                    mIsQuickSearch = false;
                    mIvLeftSearch.setVisibility(View.GONE);
                    mRlSearchBtn.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void initClick() {
        mAdapter.setOnItemClickListener(new OnItemClickListener<ApiSearchResultVM>() {
            @Override
            public void onItemClick(ApiSearchResultVM apiSearchResultVM, int position) {
                // Hands the row data, the control and the current mQueryMap to
                // WorkSheetControlUtils, then sends the same three in the event together with
                // mEventBusId and mClass.
                WorkSheetControlUtils.handleDropDownKeyControlValue(apiSearchResultVM.getData(),  mControl, mQueryMap);
                MDEventBus.getBus().post(new EventSelectApiQueryResult(
                        apiSearchResultVM.getData(), mControl, mEventBusId, mClass, mQueryMap)
                );
                // Posted to the view's queue, so the keyboard is hidden after the current click
                // handling finishes rather than inside it.
                mEtSearch.post(new Runnable() {
                    @Override
                    public void run() {
                        KeyBoardUtils.hideKeyboard(mEtSearch);
                    }
                });
                finishView();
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

            }
        });
        // Text changes are debounced by 500 ms, and the subscription ends with the fragment's
        // destroy event.
        // The first emission is the initial text when the subscription starts, not user input,
        // so it is skipped before the debounce.
        RxTextView.textChangeEvents(mEtSearch).compose(this.<TextViewTextChangeEvent>bindToDestroyEvent())
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<TextViewTextChangeEvent>() {
            @Override
            public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                // The keywords are stored and given to the presenter before the length check, so
                // the button path sees them even when they are too short. With a minimum of 3,
                // "ab" stops here while "abc" continues. An empty box also continues because the
                // check skips empty text, so clearing the box in quick mode searches with an empty
                // string. Without quick search, typing only records the text.
                mKeyWords = textViewTextChangeEvent.text().toString();
                mPresenter.setKeyWords(mKeyWords);
                if (!TextUtils.isEmpty(mKeyWords) && mKeyWords.length() < mMinSearchKeyWordsLength) {
                    L.d("小于最小字数 不搜索");
                    return;
                }
                if (mIsQuickSearch) { //快速搜索
                    if (!checkDropMustInputNotEmpty()) {
                        return;
                    }
                    mPresenter.startSearch(mKeyWords);
                }
            }
        });

        // Unlike typing, this path rejects empty text, because the minimum is at least 1, and it
        // shows the minimum in a tip.
        RxViewUtil.clicks(mRlSearchBtn).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mKeyWords != null) {
                    KeyBoardUtils.hideKeyboard(mEtSearch);
                    mEtSearch.clearFocus();
                    if (mKeyWords.length() < mMinSearchKeyWordsLength) {
                        L.d("小于最小字数 不搜索");
                        showMsg(res().getString(R.string.api_search_min_text_tips, mMinSearchKeyWordsLength));
                        return;
                    }
                    if (!checkDropMustInputNotEmpty()) {
                        return;
                    }
                    mPresenter.startSearch(mKeyWords);
                }
            }
        });

    }

    @Override
    public void renderQueryValue(HashMap<String, Object> queryValueMap) {
        mQueryMap = queryValueMap;
    }

    @Override
    public List<ApiSearchResultVM> getDataList() {
        return mAllList;
    }

    @Override
    public void renderAllList(List<ApiSearchResultVM> allList) {
        mAllList = allList;
    }

    @Override
    public void renderSearchResult(List<ApiSearchResultVM> resultList) {
        // The presenter marks selected items in resultList before the list is copied into mList,
        // and the empty view follows the new contents.
        mPresenter.checkSelected(resultList);
        mList.clear();
        mList.addAll(resultList);
        if (mList == null || CollectionUtils.isEmpty(mList)) {
            mAdapter.showEmpty();
        } else {
            mAdapter.hideEmpty();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        // Every view type gets the same item class.
        return new SelectApiDropdownResultAdapterItem();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_api_search_result;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }
}
