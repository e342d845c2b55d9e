/*
 * Binds three views of SelectCalendarViewStartEndTimeFiledActivity with Butter Knife. bind() looks
 * up each view by id in source, casts it and assigns it to the target's field, then returns an
 * unbinder that later sets those same three fields back to null. The unbinder keeps a reference to
 * the target until unbind() runs.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectCalendarViewStartEndTimeFiledActivity$$ViewBinder<T extends SelectCalendarViewStartEndTimeFiledActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field in that error; castView fails the same way if the view is not of
        // the field's type.
        target.mTvEditFiled = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_edit_filed, "field 'mTvEditFiled'"), R.id.tv_edit_filed, "field 'mTvEditFiled'");
        target.mLlEmpty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'"), R.id.ll_empty, "field 'mLlEmpty'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SelectCalendarViewStartEndTimeFiledActivity> implements Unbinder {
        private T target;
        protected InnerUnbinder(T target){this.target=target;}

        @Override
        public final void unbind() {
            // A second unbind() throws, because the first one sets target to null after clearing
            // the fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target=null;
        }

        protected void unbind(T t){
            t.mTvEditFiled = null;
            t.mLlEmpty = null;
            t.mRecyclerView = null;
        }
    }
}
