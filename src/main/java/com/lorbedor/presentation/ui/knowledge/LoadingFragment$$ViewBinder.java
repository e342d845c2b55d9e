/*
 * Connects LoadingFragment's list and empty-view fields to their views by id and clears them again
 * on unbind. bind looks up each required view, casts it to the field's type and returns an
 * unbinder that holds the fragment until unbind is called.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class LoadingFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.knowledge.LoadingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mLoadListView'");
    target.mLoadListView = finder.castView(view, R.id.recycler_view, "field 'mLoadListView'");
    view = finder.findRequiredView(source, R.id.layout_file_node_empty, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.layout_file_node_empty, "field 'mEmptyView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.knowledge.LoadingFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one drops the reference to the fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Afterwards the fragment's view fields are null, which updateEmptyView guards against.
      target.mLoadListView = null;
      target.mEmptyView = null;
    }
  }
}
