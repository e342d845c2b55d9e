/*
 * Inflates an item_text row and sets its single text. The constructor inflates the layout, passes
 * it to the superclass and binds mTextView. bind then only replaces the text.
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

public class UsingLinkViewHolder extends RecyclerView.ViewHolder {

    public TextView mTextView;

    public UsingLinkViewHolder(Context context, ViewGroup parent) {
        super(getView(context, parent));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Static because it runs inside the super(...) argument, before the instance exists.
     * attachToRoot is false because RecyclerView adds the view itself.
     */
    private static View getView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
    }

    public void bind(String text) {
        mTextView.setText(text);
    }
}
