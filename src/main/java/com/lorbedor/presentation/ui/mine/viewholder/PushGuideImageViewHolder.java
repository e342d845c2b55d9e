/*
 * Row holder that inflates item_push_guide_image and shows one drawable resource in mImage. The
 * constructor binds mImage before bind(int) can use it.
 */
package com.lorbedor.presentation.ui.mine.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;

public class PushGuideImageViewHolder extends RecyclerView.ViewHolder {

    ImageView mImage;

    public PushGuideImageViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_push_guide_image, parent, false));
        // mImage stays package-private because PushGuideImageViewHolder$$ViewBinder assigns it
        // directly.
        ButterKnife.bind(this, itemView);
    }

    public void bind(int drawableResId) {
        try {
            mImage.setImageResource(drawableResId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
