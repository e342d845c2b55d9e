/*
 * Butter Knife binding for the calendar color field picker. bind looks up the list, the edit-field
 * text and the empty-state layout in source by id and assigns them to the activity's fields.
 * findRequiredView fails at once if a view is missing. The returned unbinder nulls the same three
 * fields.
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

public class SelectCalendarViewColorFiledActivity$$ViewBinder<T extends SelectCalendarViewColorFiledActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first and keeps the target. Its own unbind method later uses
        // that reference.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_edit_filed, "field 'mTvEditFiled'");
        target.mTvEditFiled = finder.castView(view, R.id.tv_edit_filed, "field 'mTvEditFiled'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
        target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends SelectCalendarViewColorFiledActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is cleared after the first unbind, so a repeated call throws rather than
            // touching a target that has already been unbound.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * These lines mirror the three assignments in bind, so a view added there also needs a
         * line here.
         */
        protected void unbind(T target) {
            target.mRecyclerView = null;
            target.mTvEditFiled = null;
            target.mLlEmpty = null;
        }
    }
}
