/*
 * Lists time zones under a single header row. Position 0 is a header holding a nested list of
 * common zones, hidden while searching, and a tab label. Positions 1 to n map to mDataList at
 * index position - 1, and the fast-scroll bubble uses the same offset. setDataList and
 * setCommonDataList swap in new lists and refresh all rows, and the search flag they share decides
 * how both holder types draw. The item listener is handed to data holders when they are created,
 * while the common-list listener is read on each header bind.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.viewholders.BaseRecyclerViewHolder;
import com.lorbedor.data.model.local.LocalTimeZone;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import java.util.ArrayList;

public class SelectTimeZoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {

    /**
     * Replaced by the constructor's list, which is kept by reference; it must not be null, because
     * getItemCount calls size on it.
     */
    private ArrayList<LocalTimeZone> mDataList = new ArrayList<>();
    /**
     * Starts empty, so the header's nested list shows nothing until setCommonDataList is called.
     */
    private ArrayList<LocalTimeZone> mCommonDataList = new ArrayList<>();

    private final RecyclerView.RecycledViewPool mRecyclerViewPool;

    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private OnRecyclerItemClickListener onCommonRecyclerItemClickListener;

    private static final int ITEM_HEADER = 1;
    private static final int ITEM_DATA_LIST = 2;

    /**
     * Read by both holder types at bind time; it changes only through setDataList.
     */
    private boolean mIsSearch;

    public SelectTimeZoneAdapter(ArrayList<LocalTimeZone> localTimeZones, RecyclerView.RecycledViewPool viewPool) {
        mDataList = localTimeZones;
        mRecyclerViewPool = viewPool;
    }

    public ArrayList<LocalTimeZone> getDataList() {
        return mDataList;
    }

    public ArrayList<LocalTimeZone> getCommonDataList() {
        return mCommonDataList;
    }

    /**
     * Stores the reference, not a copy, and rebinds every row, including the header that reads
     * this field.
     */
    public void setCommonDataList(ArrayList<LocalTimeZone> commonDataList) {
        this.mCommonDataList = commonDataList;
        notifyDataSetChanged();
    }

    /**
     * A null list keeps the current one, but the search flag is still updated and all rows are
     * refreshed.
     */
    public void setDataList(ArrayList<LocalTimeZone> mDataList, boolean isSearch) {
        if (mDataList != null) {
            this.mDataList = mDataList;
        }

        mIsSearch = isSearch;
        notifyDataSetChanged();
    }

    /**
     * Takes an adapter position, so position 0 (the header) maps to index -1 and throws.
     */
    public LocalTimeZone getItemData(int position) {
        return mDataList.get(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the header also gets a data-row holder. The click listener is
        // passed now, so it must be set before rows are created.
        if (viewType == ITEM_HEADER) {
            return new SelectTimeZoneHeaderViewHolder(parent);
        } else if (viewType == ITEM_DATA_LIST) {
            return new SelectTimeZoneViewHolder(parent, onRecyclerItemClickListener);
        }
        return new SelectTimeZoneViewHolder(parent, onRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Data rows sit one past their list index because the header occupies position 0.
        if (holder instanceof SelectTimeZoneViewHolder) {
            ((SelectTimeZoneViewHolder) holder).bind(mDataList.get(position - 1), mIsSearch);

        } else if (holder instanceof SelectTimeZoneHeaderViewHolder) {
            ((SelectTimeZoneHeaderViewHolder) holder).bind(mCommonDataList, mIsSearch);
        }
    }

    @Override
    public int getItemCount() {
        // The header is always counted, so an empty list still gives a count of 1.
        return mDataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_HEADER;
        }

        return ITEM_DATA_LIST;
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.onRecyclerItemClickListener = listener;
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // Only positions 1 to size map to an entry, at index pos - 1; the header and out-of-range
        // positions get an empty bubble.
        if (pos > 0 && pos <= mDataList.size()) {

            // Language types 1 and 2 use the Chinese initial, 3 uses the English initial, and any
            // other value falls back to the Chinese initial.
            switch (LanguageUtil.getTimeZoneShowLanguage()) {

                case 1:
                case 2:   //首字母往前偏移一位
                    return mDataList.get(pos - 1).firstChineseChar;
                case 3:
                    return mDataList.get(pos - 1).firstEnChar;
                default:
                    return mDataList.get(pos - 1).firstChineseChar;
            }

        } else {
            return "";
        }
    }

    /**
     * An inner class, so bind can read the adapter's mCommonDataList and common-list click
     * listener directly.
     */
    protected class SelectTimeZoneHeaderViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.recycler_view_common)
        RecyclerView mRecyclerViewCommon;
        @BindView(R.id.tv_tab)
        TextView mTvTab;
        private TimeZoneCommonListAdapter mAdapter;
        private final Context mContext;

        public SelectTimeZoneHeaderViewHolder(ViewGroup parent) {
            // Inflated with no parent, so the root view's layout_ attributes are not applied; the
            // base holder gets no listeners.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_time_zone_header, null), null, null);
            mContext = parent.getContext();
            ButterKnife.bind(this, itemView);
        }

        /**
         * Hides the common list and switches the tab text to search results while searching. The
         * nested adapter is filled from the adapter's mCommonDataList field.
         */
        public void bind(ArrayList<LocalTimeZone> commonTimeZone, boolean isSearch) {
            mRecyclerViewCommon.setVisibility(isSearch ? View.GONE : View.VISIBLE);
            mTvTab.setText(isSearch ? R.string.search_result : R.string.all_timezone);
            // A new nested adapter and layout manager are made on every header bind, so the common
            // listener is read again each time.
            mAdapter = new TimeZoneCommonListAdapter();
            mAdapter.setCommonDataList(mCommonDataList);

            mRecyclerViewCommon.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerViewCommon.setAdapter(mAdapter);
            mAdapter.setOnCommonListItemClickListener(onCommonRecyclerItemClickListener);
        }
    }

    /**
     * Reaches the header on its next bind, which happens for example after setCommonDataList or
     * setDataList.
     */
    public void setOnCommonListItemClickListener(OnRecyclerItemClickListener listener) {
        this.onCommonRecyclerItemClickListener = listener;
    }
}
