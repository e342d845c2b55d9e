/*
 * Abstract base for grid adapters: subclasses draw an item into an ImageView, and
 * generateImageView creates a GridImageView unless overridden.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.widget.ImageView;

/**
 * Description 改良九宫格适配器
 */
public abstract class NineGridLayoutAdapter<T> {

    public NineGridLayoutAdapter() {
    }

    protected abstract void displayImageView(Context context, ImageView imageView, T t);

    protected ImageView generateImageView(Context context) {
        return new GridImageView(context);
    }
}
