/*
 * Attaches the four views of a scheduling list item to that item's fields through ButterKnife and
 * returns an unbinder that clears them again. bind looks each view up by id in the source and
 * casts it to the field's type. The returned InnerUnbinder holds the target until unbind is
 * called.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetCalendarSchedulingAdapterItem$$ViewBinder<T extends WorkSheetCalendarSchedulingAdapterItem> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails, naming the quoted field, when the id is absent, so every id must
        // exist in the inflated layout.
        target.mTvTitle = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.card, "field 'mCard'");
        target.mCard = (CardView) finder.castView(view, R.id.card, "field 'mCard'");
        view = (View) finder.findRequiredView(source, R.id.tv_header_date, "field 'mTvHeaderDate'");
        target.mTvHeaderDate = (TextView) finder.castView(view, R.id.tv_header_date, "field 'mTvHeaderDate'");
        view = (View) finder.findRequiredView(source, R.id.recycler_view_time_and_tag, "field 'mRecyclerViewTimeAndTag'");
        target.mRecyclerViewTimeAndTag = (RecyclerView) finder.castView(view, R.id.recycler_view_time_and_tag, "field 'mRecyclerViewTimeAndTag'");
        return unbinder;
    }

    /**
     * Clears the bound view fields of the target.
     */
    protected static class InnerUnbinder<T extends WorkSheetCalendarSchedulingAdapterItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Unbinding twice throws, because the target is set to null after the first clear.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Subclasses can override this to clear extra fields; the four names match those assigned
         * in bind.
         */
        protected void unbind(T target) {
            target.mTvTitle = null;
            target.mCard = null;
            target.mTvHeaderDate = null;
            target.mRecyclerViewTimeAndTag = null;
        }
    }

    /**
     * Subclasses can return their own unbinder here.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
}
