/*
 * Supplies an empty row for a card check-box selection list. It only inflates
 * item_card_select_check_box_empty into the parent without attaching it, and it has no fields and
 * no bind method.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;

public class SelectCardChecnBoxEmptyViewHolder extends RecyclerView.ViewHolder {

    public SelectCardChecnBoxEmptyViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_select_check_box_empty, parent, false));
    }
}
