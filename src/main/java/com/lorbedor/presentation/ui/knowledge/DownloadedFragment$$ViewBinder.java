/*
 * Copies three views from the inflated layout into the fragment's fields through ButterKnife's
 * Finder, and returns an unbinder that later clears those same fields. Each lookup is required, so
 * binding fails when the layout lacks one of the ids.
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

public class DownloadedFragment$$ViewBinder<T extends DownloadedFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before the fields are filled and keeps the target until unbind
        // is called.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mLoadedListView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mLoadedListView'"), R.id.recycler_view, "field 'mLoadedListView'");
        target.mEmptyTextView = finder.castView((View) finder.findRequiredView(source, R.id.tv_file_node_empty, "field 'mEmptyTextView'"), R.id.tv_file_node_empty, "field 'mEmptyTextView'");
        target.mEmptyView = finder.castView((View) finder.findRequiredView(source, R.id.layout_file_node_empty, "field 'mEmptyView'"), R.id.layout_file_node_empty, "field 'mEmptyView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends DownloadedFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Clearing target after the first unbind makes a second call throw here instead of
            // nulling the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Overridable step that nulls each view field set in bind, so the fragment holds no views
         * once the layout is gone.
         */
        protected void unbind(T target) {
            target.mLoadedListView = null;
            target.mEmptyTextView = null;
            target.mEmptyView = null;
        }
    }
}
