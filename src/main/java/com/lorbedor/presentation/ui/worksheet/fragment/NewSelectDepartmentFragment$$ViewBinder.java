/*
 * Binds the eight view fields of NewSelectDepartmentFragment to views in its layout, and clears
 * them again later. bind looks up each id in the source through the Finder and casts the view to
 * the field's type. It then returns an unbinder that holds the target. Calling unbind on that
 * object nulls the same eight fields, and it can only be called once.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NewSelectDepartmentFragment$$ViewBinder<T extends NewSelectDepartmentFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that it holds the target for the later
        // unbind. createUnbinder is protected so that a subclass binder can return its own
        // unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each pair first finds the view by id in source, then casts it to the field's declared
        // type. The quoted text describes the field being bound and is passed to the Finder with
        // the id.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
        target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
        view = finder.findRequiredView(source, R.id.tv_error_message, "field 'mTvErrorMessage'");
        target.mTvErrorMessage = finder.castView(view, R.id.tv_error_message, "field 'mTvErrorMessage'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
        target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
        target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
        view = finder.findRequiredView(source, R.id.iv_clear_search, "field 'mIvClearSearch'");
        target.mIvClearSearch = finder.castView(view, R.id.iv_clear_search, "field 'mIvClearSearch'");
        view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
        target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
        view = finder.findRequiredView(source, R.id.recycler_view_tabs, "field 'mRecyclerViewTabs'");
        target.mRecyclerViewTabs = finder.castView(view, R.id.recycler_view_tabs, "field 'mRecyclerViewTabs'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends NewSelectDepartmentFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws, because the first call set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Clearing target after resetting the fields is what makes this unbinder usable only
            // once.
            target = null;
        }

        protected void unbind(T target) {
            // These are exactly the fields assigned in bind. Nulling them drops the fragment's
            // references to its views once they are unbound.
            target.mRecyclerView = null;
            target.mIvIcon = null;
            target.mTvErrorMessage = null;
            target.mLlEmpty = null;
            target.mEtSearch = null;
            target.mIvClearSearch = null;
            target.mLlSearch = null;
            target.mRecyclerViewTabs = null;
        }
    }
}
