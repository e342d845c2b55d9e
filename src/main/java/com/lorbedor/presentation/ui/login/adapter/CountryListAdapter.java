/*
 * Feeds a RecyclerView with an optional "often used" section followed by the full country list,
 * and supplies the fast-scroller bubble text. When the common list is non-empty, position 0 is its
 * label row, positions 1 to n are the common entries, and the main list starts at n+1.
 * getItemViewType marks a main-list row as a header when its first letter differs from the
 * previous row's. onBindViewHolder passes that type to the row holder, which shows or blanks the
 * letter.
 */
package com.lorbedor.presentation.ui.login.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.domain.viewdata.base.HeaderListItem;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;
import com.lorbedor.presentation.ui.addressbook.viewholder.LabelViewHolder;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.login.adapteritem.CountryItemAdapterItem;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import java.util.List;

public class CountryListAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder>  implements RecyclerViewFastScroller.BubbleTextGetter {

    private List<IListItem> mListItems;
    private List<IListItem> mCommonItems;
    private Context mContext;

    public static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_NORMAL = 1;
    private static final int ITEM_TYPE_COMMON_HEADER = 2;

    public CountryListAdapter(Context context, List<IListItem> list, List<IListItem> commonItems) {
        mListItems = list;
        mCommonItems = commonItems;
        mContext = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof CountryItemAdapterItem) {
            // Counts the label row too, so three common items give 4: positions 1-3 read
            // mCommonItems 0-2 via position - 1, and position 4 reads mListItems 0.
            int commonItemsCount = 0;
            if (mCommonItems != null && mCommonItems.size() > 0) {
                commonItemsCount = mCommonItems.size() + 1;
            }
            // Position 0 never reaches this branch with a non-empty common list, because its type
            // is the label type and it gets a LabelViewHolder.
            if (position < commonItemsCount) {
                ((CountryItemAdapterItem) holder).bind((CountryCodeVM) mCommonItems.get(position - 1), getItemViewType(position));
            } else {
                ((CountryItemAdapterItem) holder).bind((CountryCodeVM) mListItems.get(position - commonItemsCount), getItemViewType(position));
            }
        } else if (holder instanceof LabelViewHolder) {
            ((LabelViewHolder) holder).setLabel(ResUtil.getStringRes(R.string.country_area_often_used));
        }
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // Looks up pos directly in the main list with no common-section offset, and returns an
        // empty string for any out-of-range position.
        if (pos < 0 || pos >= mListItems.size()) return "";
        IListItem item = mListItems.get(pos);
        if (item instanceof HeaderListItem) return ((HeaderListItem) item).getTitle();
        if (item instanceof CountryCodeVM) return ((CountryCodeVM) item).getFirstLetter();
        return "";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and normal rows both get the same holder class, so the initial is shown or hidden
        // in bind from the view type alone.
        if (viewType == ITEM_TYPE_COMMON_HEADER) {
            return new LabelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_label_new, parent, false));
        } else if (viewType == ITEM_TYPE_NORMAL) {
            return new CountryItemAdapterItem(LanguageUtil.isSystemEnglish(),mContext,parent);
        } else {
            return new CountryItemAdapterItem(LanguageUtil.isSystemEnglish(),mContext,parent);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int commonItemCount = 0;
        if (mCommonItems != null && mCommonItems.size() > 0) {
            commonItemCount = mCommonItems.size() + 1;
            // The common section has no letter headers: after its label, each common row is
            // normal.
            if (position == 0) {
                return ITEM_TYPE_COMMON_HEADER;
            } else if (position <= mCommonItems.size()) {
                return ITEM_TYPE_NORMAL;
            }
        }

        // The first item of each initial letter shows the letter as a header
        IListItem item = mListItems.get(position - commonItemCount);
        // Every main-list item is cast to CountryCodeVM here, so any other item type throws. For
        // example, with no common items and letters A, A, B, positions 0 and 2 are headers and
        // position 1 is normal.
        if ((position != 0 + commonItemCount)
                && TextUtils.equals(((CountryCodeVM) item).getFirstLetter()
                , ((CountryCodeVM) mListItems.get(position - commonItemCount - 1)).getFirstLetter()))
            return ITEM_TYPE_NORMAL;
        else
            return ITEM_TYPE_HEADER;

    }

    @Override
    public int getItemCount() {
        // The common items section also has a label row in front of it
        int commCount = mCommonItems != null && mCommonItems.size() > 0 ? mCommonItems.size() + 1 : 0;
        // A null list counts as zero rows instead of throwing.
        int listCount = mListItems != null ? mListItems.size() : 0;
        return commCount + listCount;
    }
}
