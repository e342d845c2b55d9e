/*
 * Shows the worksheets of one section as rows of a nested list. Each row holder gets the shared
 * click listener and the section's outer position, so a callback can report both the outer section
 * and the inner worksheet index.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.app.viewholder.AppWorkSheetViewHolder;

import java.util.ArrayList;

public class AppWorkSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<AppWorkSheet> mAppWorkSheets = new ArrayList<>();
    private final AppSectionsAdapter.OnWorkSheetClickListener mOnWorkSheetClickListener;
    /**
     * Fixed when the adapter is built; it does not follow later moves of the section.
     */
    private final int mOutpos;

    public AppWorkSheetAdapter(ArrayList<AppWorkSheet> mAppWorkSheets, AppSectionsAdapter.OnWorkSheetClickListener mOnWorkSheetClickListener, int pos) {
        this.mAppWorkSheets = mAppWorkSheets;
        this.mOnWorkSheetClickListener = mOnWorkSheetClickListener;
        this.mOutpos = pos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppWorkSheetViewHolder(parent, mOnWorkSheetClickListener, mOutpos);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The flag is true for every row except the last: with 3 worksheets, positions 0 and 1 get
        // true and position 2 gets false, the opposite sense of the flag in AppSectionsAdapter.
        if (holder instanceof AppWorkSheetViewHolder) {
            ((AppWorkSheetViewHolder) holder).bind(mAppWorkSheets.get(position), position < mAppWorkSheets.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return mAppWorkSheets == null ? 0 : mAppWorkSheets.size();
    }
}
