/*
 * Defines the footer row operations the load-more adapter calls to switch between progress,
 * reload-prompt and message states, plus access to its clickable layout.
 */
package com.lorbedor.presentation.ui.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseLoadMoreFootViewHolder extends RecyclerView.ViewHolder {

    public BaseLoadMoreFootViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setClickable(boolean clickable);

    public abstract ViewGroup getFootViewLayout();

    public abstract void setLoadText(String text);

    public abstract void showProgress();

    public abstract void showClickText();

    public abstract void showText(String text);


}
