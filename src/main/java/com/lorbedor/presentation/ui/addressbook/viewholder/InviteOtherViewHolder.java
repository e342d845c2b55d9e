/*
 * Single-text row that inflates its own item_text layout from the given Context instead of taking
 * a ready view. It then binds mTextView and shows the text passed to bind.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;

public class InviteOtherViewHolder extends RecyclerView.ViewHolder {
    public TextView mTextView;

    public InviteOtherViewHolder(Context context, ViewGroup parent) {
        // getView is static because super must run before this holder exists; attachToRoot is
        // false so RecyclerView attaches the view itself.
        super(getView(context, parent));
        ButterKnife.bind(this, this.itemView);
    }

    private static View getView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
    }

    public void bind(String text) {
        mTextView.setText(text);
    }

}
