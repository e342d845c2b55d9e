/*
 * Builds an empty-state list row whose icon, title and subtitle are set once in the constructor
 * from resource ids; the offset is applied every time.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    CommonEmptyLayout mCel;

    private final Context mContext;
    public EmptyViewHolder(ViewGroup parent, int drawableIdRes, int titleRes, int subTitleRes, int offset) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        // A value of zero or less means no resource, so that part is not set here; for example,
        // titleRes 0 leaves the title untouched.
        if (drawableIdRes > 0) {
            mCel.setIconDrawableId(drawableIdRes);
        }
        if (titleRes > 0) {
            mCel.setTitle(mContext.getResources().getString(titleRes));
        }
        if (subTitleRes > 0) {
            mCel.setSubtitle(mContext.getResources().getString(subTitleRes));
        }
        mCel.setOffset(offset);
    }
}
