/*
 * Flattens sections into adapter positions: each section takes one header position followed by its
 * items. Two arrays, built lazily by calculateSections, map a position to its section and a
 * section to its header's position. Each adapter hook here goes through them and then calls the
 * subclass's section-based method with a section and an offset. The arrays are rebuilt only after
 * notifyAllSectionsDataSetChanged marks them stale, so a plain notifyDataSetChanged after counts
 * change keeps the old mapping.
 */
package com.lorbedor.presentation.util.view.recyclerview.layoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter of sections, each a header followed by its items, for
 * {@link StickyHeaderGridLayoutManager}. Subclasses give the section and item counts and bind
 * headers and items by section and position; adapter positions are worked out here.
 */
public abstract class StickyHeaderGridAdapter extends RecyclerView.Adapter<StickyHeaderGridAdapter.ViewHolder> {

    /** View types of headers and items are kept apart by this bit. */
    private static final int TYPE_HEADER_FLAG = 1 << 30;

    /** Section of each adapter position and the position of each section's header. */
    private int[] mSectionOfPosition = new int[0];
    /**
     * Entry s is the adapter position of section s's header.
     */
    private int[] mHeaderPositions = new int[0];
    /**
     * -1 marks the mapping stale; the next lookup rebuilds it.
     */
    private int mItemCount = -1;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public boolean isHeader() {
            return false;
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public boolean isHeader() {
            return true;
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract int getSectionCount();

    public abstract int getSectionItemCount(int section);

    public int getSectionHeaderViewType(int section) {
        return 0;
    }

    public int getSectionItemViewType(int section, int offset) {
        return 0;
    }

    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType);

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType);

    public abstract void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int section);

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int section, int offset);

    /** Counts the sections again and redraws everything. */
    public void notifyAllSectionsDataSetChanged() {
        // Use this instead of notifyDataSetChanged whenever section or item counts change.
        mItemCount = -1;
        notifyDataSetChanged();
    }

    private void calculateSections() {
        int sections = getSectionCount();
        mHeaderPositions = new int[sections];
        int total = 0;
        for (int s = 0; s < sections; s++) {
            // getSectionItemCount is called twice per section and must return the same value both
            // times, or the second loop runs past the array.
            total += 1 + getSectionItemCount(s);
        }
        mSectionOfPosition = new int[total];
        int position = 0;
        // For sections of 2 and 3 items: total 7, headers at 0 and 3, sections per position
        // [0,0,0,1,1,1,1].
        for (int s = 0; s < sections; s++) {
            mHeaderPositions[s] = position;
            int count = 1 + getSectionItemCount(s);
            for (int i = 0; i < count; i++) {
                mSectionOfPosition[position++] = s;
            }
        }
        mItemCount = total;
    }

    private void ensureSections() {
        if (mItemCount < 0) {
            calculateSections();
        }
    }

    public int getAdapterPositionSection(int position) {
        ensureSections();
        // Positions outside 0 to count-1 give NO_POSITION.
        return position >= 0 && position < mItemCount ? mSectionOfPosition[position] : RecyclerView.NO_POSITION;
    }

    /** The position within its section's items (-1 for the header itself). */
    public int getItemSectionOffset(int section, int position) {
        ensureSections();
        // No range check, so section must be valid; in the example, position 5 in section 1 gives
        // 5 - 3 - 1 = 1.
        return position - mHeaderPositions[section] - 1;
    }

    public int getSectionHeaderPosition(int section) {
        ensureSections();
        return mHeaderPositions[section];
    }

    public boolean isHeaderPosition(int position) {
        int section = getAdapterPositionSection(position);
        // A position is a header exactly when it equals its section's header position.
        return section != RecyclerView.NO_POSITION && mHeaderPositions[section] == position;
    }

    @Override
    public int getItemCount() {
        ensureSections();
        return mItemCount;
    }

    @Override
    public int getItemViewType(int position) {
        int section = getAdapterPositionSection(position);
        if (isHeaderPosition(position)) {
            // The flag bit lets onCreateViewHolder tell a header type from an item type with the
            // same number.
            return getSectionHeaderViewType(section) | TYPE_HEADER_FLAG;
        }
        // Clearing the bit keeps an item type from ever reading as a header.
        return getSectionItemViewType(section, getItemSectionOffset(section, position)) & ~TYPE_HEADER_FLAG;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if ((viewType & TYPE_HEADER_FLAG) != 0) {
            // The flag is stripped again, so the subclass sees its own header type.
            return onCreateHeaderViewHolder(parent, viewType & ~TYPE_HEADER_FLAG);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        int section = getAdapterPositionSection(position);
        // Binding is chosen by holder class, which follows the flag through onCreateViewHolder.
        if (holder instanceof HeaderViewHolder) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, section);
        } else if (holder instanceof ItemViewHolder) {
            onBindItemViewHolder((ItemViewHolder) holder, section, getItemSectionOffset(section, position));
        }
    }
}
