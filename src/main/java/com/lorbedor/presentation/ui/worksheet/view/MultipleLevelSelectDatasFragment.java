/*
 * Shows one level of records for a multi-level selection control and lets the user pick a row or
 * search. Arguments arrive through Bundler into the m-fields; setView then looks up the control
 * and its related worksheet detail in WeakDataHolder, builds the row adapter and wires the
 * listeners. initData asks the presenter for records, and the presenter answers through loadData
 * or loadSearchData, which fill mDataList or mSearchList and swap the RecyclerView adapter. Row
 * and search clicks go to the parent dialog set through setContainerView; while that parent is
 * null, clicks are not reported.
 */
package com.lorbedor.presentation.ui.worksheet.view;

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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.MultipleLevelSearchDataAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.MultipleLevelSelectRowAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelSelectDatasPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class MultipleLevelSelectDatasFragment extends BaseFragmentV2 implements IMultipleLevelSelectDatasView {

    /**
     * Filled from the fragment arguments by Bundler.inject in initInjector, under the keys defined
     * in MultipleLevelSelectDatasFragmentBundler.
     */
    String mAppId;
    String mWorkSheetId;
    String mControlId;
    WorksheetRecordListEntity moreEntity;
    String mSelectRowId;
    /**
     * Bound by ButterKnife in onCreateView and cleared on unbind, so these views are only valid
     * between onCreateView and onDestroyView.
     */
    RecyclerView mRecyclerView;
    EditText mEtSearch;
    ImageView mIvClearSearch;

    @Inject
    IMultipleLevelSelectDatasPresenter mPresenter;

    /**
     * Backing list of the row adapter; loadData either replaces or extends it, and row clicks
     * toggle isChecked on its entries.
     */
    private ArrayList<WorksheetRecordListEntity> mDataList = new ArrayList<>();
    private MultipleLevelSelectRowAdapter mAdapter;
    private MultipleLevelSearchDataAdapter mSearchAdapter;
    private WorksheetTemplateControl mControl;
    private MultipleLevelControlSelectDialogFragment mParentFragment;
    /**
     * Set once the first result arrives; after that, initData reuses mDataList instead of fetching
     * again when the view is rebuilt.
     */
    private boolean mIsLoaded;
    private boolean mHasMore;
    int mCurrentLevel = 1;    //当前层级
    private WorkSheetDetail mWorkSheetDetail;
    /**
     * Passed as the layer argument on every request; nothing in this class changes it from 1.
     */
    private int mLayer = 1;
    private String mKeywords;
    /**
     * Holds the latest search result, so a search click at position n reads the same entry the
     * search adapter shows.
     */
    private ArrayList<WorksheetRecordListEntity> mSearchList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInjector() {
        // Bundler.inject runs first so the argument fields are already set when setView and the
        // requests read them.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {

        //获取控件
        try {
            // Both lookups use keys built from ids, for example "WorkSheetControl" followed by
            // mControlId; a missing entry leaves the field null.
            Object dataObject = WeakDataHolder.getInstance().getData("WorkSheetControl" + mControlId);
            if (dataObject != null) {
                mControl = (WorksheetTemplateControl) dataObject;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //获取关联的表
        try {
            // If mControl is still null, this line throws and the catch absorbs it, leaving
            // mWorkSheetDetail null.
            Object dataObject = WeakDataHolder.getInstance().getData("WorkSheetDetail" + mControl.mDataSource);
            if (dataObject != null) {
                mWorkSheetDetail = (WorkSheetDetail) dataObject;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created only once, so a rebuilt view reattaches the same adapter and
        // list; loading more stays off until loadData learns whether more records exist.
        if (mAdapter == null) {
            mAdapter = new MultipleLevelSelectRowAdapter(mDataList, mControl, getActivity());
            //先不可以加载更多
            mAdapter.setLoadMoreEnable(false);
            mAdapter.setCanLoading(false);
        }
        mRecyclerView.setAdapter(mAdapter);
        if (mSearchAdapter == null) {
            mSearchAdapter = new MultipleLevelSearchDataAdapter();
        }
        initClick();
    }

    @Override
    public void setContainerView(MultipleLevelControlSelectDialogFragment fragment) {
        this.mParentFragment = fragment;
    }

    /**
     * Called from setView and again from the cached path of initData; each call replaces the
     * earlier listeners.
     */
    private void initClick() {
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                if (mParentFragment != null) {
                    // A tap anywhere except ll_cover_right makes the tapped row the only checked
                    // one; a tap on ll_cover_right keeps the checks and only reports the view id.
                    // Example: with three rows and position 1, rows 0 and 2 become unchecked and
                    // row 1 checked.
                    if (view.getId() != R.id.ll_cover_right) {
                        for (int i = 0; i < mDataList.size(); i++) {
                            if (i == position) {
                                mDataList.get(position).isChecked = true;
                            } else {
                                mDataList.get(i).isChecked = false;
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    mParentFragment.onRowClick(mDataList.get(position), view.getId());
                }
            }
        });

        //搜索回调
        mSearchAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (mParentFragment != null) {
                    // The keyboard is hidden before the chosen search row is handed to the parent;
                    // an index outside mSearchList is caught and only logged.
                    KeyBoardUtils.hideKeyboard(mEtSearch);
                    try {
                        mParentFragment.onSearchRowClick(mSearchList.get(position));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query, and an empty box is ignored; returning
                // false lets the default editor handling still run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keywords = mEtSearch.getText().toString();
                    if (keywords.length() < 1) {
                        return false;
                    }

                    mKeywords = keywords.toString();
                    //重新请求服务器数据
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

                // Emptying the text hides the clear icon and puts the row adapter back, so the
                // full list returns without a new request.
                mIvClearSearch.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(s.toString())) {
                    mRecyclerView.setAdapter(mAdapter);
                }
            }
        });

        RxViewUtil.clicks(mIvClearSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Setting empty text fires afterTextChanged above, which performs the adapter
                // swap.
                mEtSearch.setText("");
                mEtSearch.clearFocus();
                //关闭键盘
                KeyBoardUtils.hideKeyboard(mEtSearch);
            }
        });
    }

    private void doSearch() {
        try {
            // Takes the same arguments as initData except that mKeywords replaces the empty
            // keyword, and goes through the search method so results arrive in loadSearchData.
            mPresenter.searchWorkSheetRecordHistory(mControl.mDataSource, mKeywords, 1, 1, null, null, false, false, 10, mAppId,
                    mControl.viewId, null, null, mWorkSheetDetail.template, mControl.mSourceContrilId, mLayer, moreEntity, null, mControlId, mWorkSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        try {
            // When data has already loaded, the adapter is refilled from mDataList and the
            // listeners rewired instead of sending a new request.
            if (mIsLoaded) {
                mAdapter.setData(mDataList);
                initClick();
                return;
            }
            // getMoreData sends these same arguments except true in the eighth position.
            mPresenter.getWorkSheetRecordHistory(mControl.mDataSource, "", 1, 1, null, null, false, false, 10, mAppId,
                    mControl.viewId, null, null, mWorkSheetDetail.template, mControl.mSourceContrilId, mLayer, moreEntity, null, mControlId, mWorkSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getMoreData() {
        // Results reach loadData, which extends mDataList when needRefresh is false.
        mPresenter.getWorkSheetRecordHistory(mControl.mDataSource, "", 1, 1, null, null, false, true, 10, mAppId,
                mControl.viewId, null, null, mWorkSheetDetail.template, mControl.mSourceContrilId, mLayer, moreEntity, null, mControlId, mWorkSheetId);
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // The Unbinder is kept so onDestroyView can null the bound views.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_multi_level_datas;
    }


    @Override
    public void loadData(List<WorksheetRecordListEntity> data, int count, boolean hasMore, boolean needRefresh) {
        mIsLoaded = true;
        mHasMore = hasMore;

        // When hasMore is false, the adapter stops loading and calls showNoData; otherwise loading
        // further records is enabled.
        if (!hasMore) {
            mAdapter.setCanLoading(false);
            mAdapter.showNoData();
        } else {
            mAdapter.setCanLoading(true);
        }

        if (data != null) {
            // With a preselected row id, each incoming record is checked exactly when its mRowId
            // equals mSelectRowId, so the earlier choice stays marked as more records arrive.
            if (!TextUtils.isEmpty(mSelectRowId)) {
                for (WorksheetRecordListEntity worksheetRecordListEntity : data) {
                    worksheetRecordListEntity.setChecked(worksheetRecordListEntity.mRowId.equals(mSelectRowId));
                }
            }
            // needRefresh replaces the list, otherwise the records are added to the end; null data
            // leaves the list unchanged, though the flags above are still updated.
            if (needRefresh) {
                mDataList.clear();
                mDataList.addAll(data);
                mAdapter.setData(mDataList);
                mAdapter.notifyDataSetChanged();
            } else {
                mDataList.addAll(data);
                mAdapter.setData(mDataList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void loadSearchData(ArrayList<WorksheetRecordListEntity> dataList) {
        // A null result becomes an empty list, so the search adapter shows nothing instead of
        // failing; the keywords go to the adapter along with the list.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        mSearchList = dataList;
        //切换搜索adapter
        mRecyclerView.setAdapter(mSearchAdapter);
        mSearchAdapter.setDataList(dataList, mKeywords);
    }

}
