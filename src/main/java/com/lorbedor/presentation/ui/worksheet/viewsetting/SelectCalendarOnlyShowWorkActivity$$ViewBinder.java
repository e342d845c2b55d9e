/*
 * Butter Knife binding for the screen that picks which list rows to show. bind looks up the switch
 * and the list in source by id and stores them into the activity's fields, and findRequiredView
 * fails at once if either view is missing. The returned unbinder later sets those same two fields
 * back to null.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class SelectCalendarOnlyShowWorkActivity$$ViewBinder<T extends SelectCalendarOnlyShowWorkActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made before any lookup, so that it holds the same target whose fields
        // are filled below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.sb_show_work_day, "field 'mSbShowWorkDay'");
        target.mSbShowWorkDay = finder.castView(view, R.id.sb_show_work_day, "field 'mSbShowWorkDay'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends SelectCalendarOnlyShowWorkActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is cleared after the first unbind, so a second call on the same unbinder
            // throws instead of running again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Only the two fields set in bind are nulled here, so each field bound above needs a
         * matching line here.
         */
        protected void unbind(T target) {
            target.mSbShowWorkDay = null;
            target.mRecyclerView = null;
        }
    }
}
