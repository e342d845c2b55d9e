/*
 * Binds the views of a SelectFolderFragment layout into the fragment's fields and later clears
 * them. bind looks up each required view by id in the source, casts it to the field's type and
 * assigns it. It then returns an unbinder that holds the fragment. That unbinder's unbind nulls
 * the same seven fields and drops its reference, so it can run only once per bind.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class SelectFolderFragment$$ViewBinder<T extends SelectFolderFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup pairs an id with a field description, which Butterknife puts in the error it
        // raises when the view is missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.tv_file_node_cancel, "field 'mTvFileNodeCancel'");
        target.mTvFileNodeCancel = finder.castView(view, R.id.tv_file_node_cancel, "field 'mTvFileNodeCancel'");
        view = finder.findRequiredView(source, R.id.tv_file_node_confirm, "field 'mTvFileNodeConfirm'");
        target.mTvFileNodeConfirm = finder.castView(view, R.id.tv_file_node_confirm, "field 'mTvFileNodeConfirm'");
        view = finder.findRequiredView(source, R.id.option_container, "field 'mOptionContainer'");
        target.mOptionContainer = finder.castView(view, R.id.option_container, "field 'mOptionContainer'");
        view = finder.findRequiredView(source, R.id.ll_change_file_name, "field 'mLlChangeFileName'");
        target.mLlChangeFileName = finder.castView(view, R.id.ll_change_file_name, "field 'mLlChangeFileName'");
        view = finder.findRequiredView(source, R.id.tv_file_name, "field 'mTvFileName'");
        target.mTvFileName = finder.castView(view, R.id.tv_file_name, "field 'mTvFileName'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return an unbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SelectFolderFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call fails instead of silently
            // doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Dropping the reference lets the fragment be collected and marks the bindings as
            // cleared for the check above.
            target = null;
        }

        /**
         * Must null every field that bind assigned, so the fragment holds no views after its view
         * is destroyed.
         */
        protected void unbind(T target) {
            target.mRecyclerView = null;
            target.mRefreshLayout = null;
            target.mTvFileNodeCancel = null;
            target.mTvFileNodeConfirm = null;
            target.mOptionContainer = null;
            target.mLlChangeFileName = null;
            target.mTvFileName = null;
        }
    }
}
