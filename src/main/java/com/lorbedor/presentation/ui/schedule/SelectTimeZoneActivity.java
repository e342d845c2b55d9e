/*
 * Lets the user pick one time zone from the list built by TimeZoneUtils and post that choice on
 * the event bus when they confirm. The list shows each zone's current HH:mm, a row of common
 * zones, a search box and a fast scroller. setView loads and sorts the list, then folds entries
 * that share country, GMT offset and Chinese name under the first such entry; only the unfolded
 * entries go to the adapter. Search swaps in matches from the full list, and clearing the text
 * brings back the folded list. Selection lives in the mIsSelected and isSubSelected flags of
 * LocalTimeZone objects that all these lists share, so one flag change shows in every list;
 * mSelectedTimeZone holds the current pick and mLastSelectZone the previous one to clear.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.LocalTimeZone;
import com.lorbedor.data.util.PinYinUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.adapter.SelectTimeZoneAdapter;
import com.lorbedor.presentation.ui.schedule.event.EventSelectTimeZone;
import com.lorbedor.presentation.util.calendar.TimeZoneUtils;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class SelectTimeZoneActivity extends BaseActivityV2 {

    /**
     * Filled from the launch extras under SelectTimeZoneActivityBundler's key; null when nothing
     * was passed or after the user deselects, and posted as-is on confirm, so the receiver can get
     * null.
     */
    LocalTimeZone mSelectedTimeZone;
    EditText mEtSearch;
    View mVDivider;
    RecyclerView mRecyclerView;
    RecyclerViewFastScroller mFastScroller;

    private SelectTimeZoneAdapter mAdapter;
    private ArrayList<LocalTimeZone> mDataList = new ArrayList<>();
    private ArrayList<LocalTimeZone> mSearchDataList = new ArrayList<>();
    /**
     * Passed to the adapter with each list swap; true while search results are shown.
     */
    private boolean mIsSearchMode;
    /**
     * Language code from LanguageUtil; on the first refresh it picks whether sorting uses the
     * Chinese or the English initial.
     */
    private int mCurrentLanguage;
    /**
     * Zone whose flags must be cleared when a different zone is picked; starts as the incoming
     * zone and is then set to every clicked row, including one that was just deselected.
     */
    private LocalTimeZone mLastSelectZone;
    //常用时间对应的时区名称,硬编码
    private String[] mCommonTimeZoneNames = {"Asia/Shanghai", "Europe/London", "Europe/Berlin",
            "Europe/Minsk", "Asia/Bangkok", "Asia/Tokyo",
            "Australia/Melbourne", "America/Chicago", "America/New_York", "America/Los_Angeles"};
    /**
     * Entries from mDataList in the order of mCommonTimeZoneNames, not in sorted order; a name
     * with no matching entry is skipped.
     */
    private ArrayList<LocalTimeZone> mCommonDataList = new ArrayList<>();
    /**
     * Rebuilt by handleRefreshAllTime: only the entries not folded under another entry, in sorted
     * order.
     */
    private ArrayList<LocalTimeZone> mFilterDataList = new ArrayList<>();

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_timezone;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        if (mSelectedTimeZone != null) {
            // Treating the incoming zone as the last pick lets the first click on a different zone
            // clear it; it is the parcelled copy, so the indexOf lookups in
            // refreshClickSelectTimeZone find its list entry only if LocalTimeZone.equals matches
            // by content.
            mLastSelectZone = mSelectedTimeZone;
        }
        setTitle(R.string.select_timezone);
        mCurrentLanguage = LanguageUtil.getTimeZoneShowLanguage();
        mDataList = TimeZoneUtils.getLocalTimeZoneList(this);
        // The outer loop over the fixed names keeps the common row in that order, whatever order
        // mDataList has.
        for (String zoneName : mCommonTimeZoneNames) {
            for (LocalTimeZone localTimeZone : mDataList) {
                if (localTimeZone.zoneName.equals(zoneName)) {
                    mCommonDataList.add(localTimeZone);
                }
            }
        }
        // The adapter starts with the full list, but handleRefreshAllTime replaces it with the
        // folded list right after.
        mAdapter = new SelectTimeZoneAdapter(mDataList, mRecyclerView.getRecycledViewPool());
        mAdapter.setCommonDataList(mCommonDataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mFastScroller.setRecyclerView(mRecyclerView);
        // Must run after the adapter exists, because it calls setDataList on it, and before the
        // loop at 113, because that loop reads the mFilterDataList it builds; true also sets the
        // sort keys and sorts.
        handleRefreshAllTime(true);
        if (mSelectedTimeZone != null) {
            // Marks the matching entry as picked directly, not through a folded sub-zone.
            for (LocalTimeZone localTimeZone : mDataList) {
                if (mSelectedTimeZone.zoneName.equals(localTimeZone.zoneName)) {
                    localTimeZone.mIsSelected = true;
                    localTimeZone.isSubSelected = false;
                    mAdapter.notifyDataSetChanged();
                }
            }
            // If the incoming zone is a folded sub-zone, its group head is flagged selected and
            // sub-selected so the visible row still shows the pick.
            for (LocalTimeZone localTimeZone : mFilterDataList) {
                if (localTimeZone.mSubZoneNmaes != null && !localTimeZone.mSubZoneNmaes.isEmpty() && localTimeZone.mSubZoneNmaes.contains(mSelectedTimeZone.zoneName)) {
                    localTimeZone.mIsSelected = true;
                    localTimeZone.isSubSelected = true;
                }
            }
        }
        //绑定点击事件和过滤逻辑
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden for any editor action, not only for search.
                KeyBoardUtils.hideKeyboard(mEtSearch);
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty search is refused with a toast and the event is consumed; otherwise
                    // the code runs the same filter as the text watcher, and false lets default
                    // handling go on.
                    if (TextUtils.isEmpty(mEtSearch.getText())) {
                        Toastor.showToast(SelectTimeZoneActivity.this, R.string.search_content_can_not_empty);
                        return true;
                    } else {
                        mSearchDataList.clear();
                        // Searching mDataList rather than mFilterDataList lets folded sub-zones
                        // show up as separate results.
                        for (LocalTimeZone localTimeZone : mDataList) {
                            if (localTimeZone.searchContains(mEtSearch.getText().toString())) {
                                mSearchDataList.add(localTimeZone);
                            }
                        }
                        mIsSearchMode = true;
                        mAdapter.setDataList(mSearchDataList, mIsSearchMode);
                    }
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
                // Deleting the last character leaves search mode and shows the folded list again.
                if (s.length() == 0) {
                    clearSearchShowOrgin();
                } else {
                    mSearchDataList.clear();
                    for (LocalTimeZone localTimeZone : mDataList) {
                        if (localTimeZone.searchContains(mEtSearch.getText().toString())) {
                            mSearchDataList.add(localTimeZone);
                        }
                    }
                    mIsSearchMode = true;
                    mAdapter.setDataList(mSearchDataList, mIsSearchMode);
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Resolved through the adapter so the position refers to whichever list is shown,
                // search results or folded list.
                LocalTimeZone currentItem = mAdapter.getItemData(position);
                refreshClickSelectTimeZone(currentItem);
            }
        });
        mAdapter.setOnCommonListItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The common row's positions index mCommonDataList directly.
                LocalTimeZone currentItem = mCommonDataList.get(position);
                refreshClickSelectTimeZone(currentItem);
            }
        });
    }

    /**
     * 刷新点击选中的时区
     *
     * @param mClickTimeZone
     */
    private void refreshClickSelectTimeZone(LocalTimeZone mClickTimeZone) {
        // Toggles the clicked row and applies the rules below. Unselected becomes selected. A
        // direct pick (true, false) becomes false, false, so mSelectedTimeZone goes null. A group
        // head shown selected for a sub-zone (true, true) also ends false, false. The block at 197
        // runs only for a row left false with isSubSelected true, which it turns into a direct
        // pick.
        mClickTimeZone.mIsSelected = !mClickTimeZone.mIsSelected;
        if (!mClickTimeZone.mIsSelected) {
            mClickTimeZone.isSubSelected = false;
        }
        if (mClickTimeZone.isSubSelected) {
            mClickTimeZone.isSubSelected = false;
            mClickTimeZone.mIsSelected = true;
        }
        if (mClickTimeZone.mIsSelected) {
            mSelectedTimeZone = mClickTimeZone;
            // A click on the same zone name needs no clearing; the toggle above already handled
            // it.
            if (mLastSelectZone != null && !mLastSelectZone.zoneName.equals(mSelectedTimeZone.zoneName)) {
                mLastSelectZone.mIsSelected = false;
                if (mDataList.indexOf(mLastSelectZone) > -1) {
                    mDataList.get(mDataList.indexOf(mLastSelectZone)).mIsSelected = false;
                }
                if (mSearchDataList.indexOf(mLastSelectZone) > -1) {
                    mSearchDataList.get(mSearchDataList.indexOf(mLastSelectZone)).mIsSelected = false;
                }
            }
        } else {
            mSelectedTimeZone = null;
        }
        // Syncs group heads. A head folding the clicked zone copies its state into both flags. A
        // head folding the previous pick loses mIsSelected, unless that head is the clicked row
        // itself or also folds the clicked zone.
        for (LocalTimeZone mFilterData : mFilterDataList) {
            if (mFilterData.mSubZoneNmaes != null && !mFilterData.mSubZoneNmaes.isEmpty()) {
                if (mFilterData.mSubZoneNmaes.contains(mClickTimeZone.zoneName)) {
                    mFilterData.mIsSelected = mClickTimeZone.mIsSelected;
                    mFilterData.isSubSelected = mClickTimeZone.mIsSelected;
                } else if (mLastSelectZone != null && !mFilterData.zoneName.equals(mClickTimeZone.zoneName) && mFilterData.mSubZoneNmaes.contains(mLastSelectZone.zoneName)) {
                    mFilterData.mIsSelected = false;
                }
            }
        }

        mLastSelectZone = mClickTimeZone;
        // One refresh after all flags are set, so the adapter never draws a half-updated state.
        mAdapter.notifyDataSetChanged();
    }

    private void clearLastSelect() {

    }

    /**
     * 清空后显示原来的数据
     */
    private void clearSearchShowOrgin() {
        // Hands the adapter mFilterDataList itself, not a copy, so the flag changes made during
        // search carry over.
        mIsSearchMode = false;
        mSearchDataList.clear();
        mAdapter.setDataList(mFilterDataList, mIsSearchMode);
    }

    /**
     * All rows format the same Date instant, so their HH:mm values agree. Only mFirst computes the
     * initials, sets compareToChar by language and sorts; folding always runs after that.
     */
    private void handleRefreshAllTime(boolean mFirst) {
        // On an empty or null list nothing is rebuilt, and the adapter keeps the full list it was
        // built with.
        if (mDataList == null || mDataList.isEmpty()) {
            return;
        }
        Date now = new Date();
        for (LocalTimeZone localTimeZone : mDataList) {
            localTimeZone.hourMinute = DateUtil.getStrByTimeZoneId(now, "HH:mm", localTimeZone.zoneName);
            if (mFirst) {
                localTimeZone.firstChineseChar = PinYinUtil.getInitial(localTimeZone.hansName);
                localTimeZone.firstEnChar = PinYinUtil.getInitial(localTimeZone.enName);
                // 1 and 2 are the Chinese display languages
                if (mCurrentLanguage == 1 || mCurrentLanguage == 2) {
                    localTimeZone.compareToChar = localTimeZone.firstChineseChar;
                } else {
                    localTimeZone.compareToChar = localTimeZone.firstEnChar;
                }
            }
        }
        if (mFirst) {
            // Uses LocalTimeZone's own ordering; because folding comes after, the first entry of
            // each group in this order becomes the head.
            Collections.sort(mDataList);
        }
        //给国家下面的子时区增加看下展开按钮
        mFilterDataList = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            LocalTimeZone outterData = mDataList.get(i);
            for (int j = i + 1; j < mDataList.size(); j++) {
                LocalTimeZone innerData = mDataList.get(j);
                // outterData's countyHans, GMTOffset and hansName must be non-null here.
                if (outterData.countyHans.equals(innerData.countyHans) && outterData.GMTOffset.equals(innerData.GMTOffset) && outterData.hansName.equals(innerData.hansName)) {
                    if (outterData.mSubTimeZone == null) {
                        outterData.mSubTimeZone = new ArrayList<>();
                    }
                    if (outterData.mSubZoneNmaes == null) {
                        outterData.mSubZoneNmaes = new ArrayList<>();
                    }
                    innerData.isSub = true;
                    outterData.mSubTimeZone.add(innerData);
                    outterData.mSubZoneNmaes.add(innerData.zoneName);
                }
            }
            // An entry is only ever marked isSub while an earlier index is the outer one, so its
            // flag is final by the time it becomes the outer entry.
            if (!outterData.isSub) {
                mFilterDataList.add(outterData);
            }
        }
        mAdapter.setDataList(mFilterDataList, false);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setView dereferences mEtSearch, mRecyclerView and mFastScroller, so those fields must be
        // bound before it runs.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            // Posts even when mSelectedTimeZone is null, which happens when the user closes with
            // nothing selected.
            MDEventBus.getBus().post(new EventSelectTimeZone(mSelectedTimeZone));
            finishView();
        }
        return super.onOptionsItemSelected(item);
    }
}
