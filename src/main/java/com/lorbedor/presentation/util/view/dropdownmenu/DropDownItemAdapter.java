/*
 * Supplies the rows of the drop-down menu list, one radio-style button per string. Each row shows
 * a checked mark only when its position equals mCheckedPosition. A tap reports the row position to
 * a MenuItemClickListener. The owning menu sets the checked position and then the items for
 * whichever tab is open, reusing this one adapter.
 */
package com.lorbedor.presentation.util.view.dropdownmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import java.util.ArrayList;
import java.util.List;

public class DropDownItemAdapter extends RecyclerView.Adapter<DropDownItemAdapter.DropDownItemViewHolder> {

    private List<String> mItems = new ArrayList<>();
    /**
     * -1 matches no position, so no row is checked until a position is set.
     */
    private int mCheckedPosition = -1;

    private MenuItemClickListener mMenuItemClickListener;
    private Context mContext;

    public DropDownItemAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the given list itself and redraws every row, which also reapplies the checked
     * position.
     */
    public void setItems(List<String> items) {
        this.mItems = items;
        this.notifyDataSetChanged();
    }

    /**
     * Does not notify, so a change only shows after the next rebind, such as the one setItems
     * triggers.
     */
    public void setCheckedPosition(int checkedPosition) {
        this.mCheckedPosition = checkedPosition;
    }

    public void setMenuItemClickListener(MenuItemClickListener menuItemClickListener) {
        this.mMenuItemClickListener = menuItemClickListener;
    }

    @Override
    public DropDownItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DropDownItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(DropDownItemViewHolder holder, int position) {
        // Example: with mCheckedPosition 2, only the third row is drawn checked.
        holder.bind(mItems.get(position), position == mCheckedPosition);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class DropDownItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.drb_text)
        DrawableBoundsRadioButton mText;

        DropDownItemViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drop_down_items, parent, false));
            // Fills mText through the generated ViewBinder before the click listener is attached.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so a recycled holder reports its
                    // current row, not the one it was created for.
                    if (mMenuItemClickListener != null)
                        mMenuItemClickListener.onItemClick(getLayoutPosition());
                }
            });

        }

        void bind(String text, boolean isChecked) {
            mText.setText(text);
            mText.setChecked(isChecked);
        }
    }
}
