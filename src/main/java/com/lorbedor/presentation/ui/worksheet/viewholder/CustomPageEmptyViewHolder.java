/*
 * Inflates a placeholder row for custom page components. Its bind takes a component and changes
 * nothing, so the row looks the same whatever it is bound to.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.CustomPageData;

public class CustomPageEmptyViewHolder extends RecyclerView.ViewHolder {


    public CustomPageEmptyViewHolder(ViewGroup itemView) {
        super(LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_custom_page_empty, itemView, false));
    }


    public void bind(CustomPageData.CustomPageComponent component){

    }
}
