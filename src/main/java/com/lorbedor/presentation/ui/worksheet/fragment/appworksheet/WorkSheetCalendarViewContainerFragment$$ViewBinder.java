/*
 * Binds three required views of the calendar container layout into the matching fields of a
 * WorkSheetCalendarViewContainerFragment, and hands back an unbinder that clears those fields
 * again. The same target stays in the unbinder from bind until unbind.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetCalendarViewContainerFragment$$ViewBinder<T extends WorkSheetCalendarViewContainerFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder keeps a reference to the target so unbind can later null exactly the fields
        // set below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails the bind if the id is absent from the source, so these fields are
        // non-null after a successful bind.
        target.mFrameContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'"), R.id.frame_container, "field 'mFrameContainer'");
        target.mRlChangeClendarType = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_change_clendar_type, "field 'mRlChangeClendarType'"), R.id.rl_change_clendar_type, "field 'mRlChangeClendarType'");
        target.mIvIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetCalendarViewContainerFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Clearing target after the first unbind makes any second call throw here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mFrameContainer = null;
            target.mRlChangeClendarType = null;
            target.mIvIcon = null;
        }
    }
}
