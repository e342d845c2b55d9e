/*
 * Base for list-row binders: a subclass supplies a layout id, a setViews step and a bind step.
 * bindViews injects the subclass's ButterKnife fields into an inflated view and keeps that view.
 * The string and color helpers then use the view's Context, and they fall back to an empty string
 * or 0 while no view is bound.
 */
package com.lorbedor.presentation.ui.base.adapteritem;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.lorbedor.domain.viewdata.base.IListItem;

import java.util.List;

public abstract class BaseAdapterItem<T extends IListItem> {

    public View mView;

    public abstract void setViews();

    public abstract int getLayoutResId();

    public abstract void bind(List<T> list, T t, int pos);

    /**
     * Must run before the helpers below are used, since they read mView to reach a Context.
     */
    public final void bindViews(final View view) {
        ButterKnife.bind(this, view);
        mView = view;
    }

    protected String getString(int id) {
        if (mView != null) {
            return mView.getContext().getString(id);
        }
        return "";
    }

    /**
     * A negative index returns an empty string instead of reading the array; an index past the
     * array end still throws.
     */
    protected String getStringArr(int arrayId, int index) {
        if (mView != null && index > -1) {
            return mView.getContext().getResources().getStringArray(arrayId)[index];
        }
        return "";
    }

    @ColorInt
    protected int getColor(@ColorRes int id) {
        if (mView != null) {
            return ContextCompat.getColor(mView.getContext(), id);
        }
        return 0;
    }
}
