/*
 * Binds the single week-label text view of a schedule list header row and returns an unbinder that
 * clears it again. The view is found by id in the source and cast to TextView. The unbinder may be
 * used once, because a second call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleListWeekAdapterItem$$ViewBinder<T extends ScheduleListWeekAdapterItem> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The quoted description names the field in ButterKnife's error when the id is absent from
        // the layout or the view is not a TextView.
        target.mTvScheduleListWeek = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_schedule_list_week, "field 'mTvScheduleListWeek'"), R.id.tv_schedule_list_week, "field 'mTvScheduleListWeek'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ScheduleListWeekAdapterItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The field is cleared before the target is dropped. A second call finds the target
            // null and throws.
            if (this.target != null) {
                unbind(this.target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }

        protected void unbind(T target) {
            target.mTvScheduleListWeek = null;
        }
    }
}
