/*
 * Implements ButterKnife's ViewBinder for UploadedFragment, setting its three view fields from the
 * inflated layout by id and returning an unbinder that later sets them back to null. Each view is
 * required, so a missing id fails with the field description, and castView checks the widget type.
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

public class UploadedFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.knowledge.UploadedFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mLoadedListView'");
    target.mLoadedListView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mLoadedListView'");
    view = finder.findRequiredView(source, R.id.tv_file_node_empty, "field 'mEmptyTextView'");
    target.mEmptyTextView = (TextView) finder.castView(view, R.id.tv_file_node_empty, "field 'mEmptyTextView'");
    view = finder.findRequiredView(source, R.id.layout_file_node_empty, "field 'mEmptyView'");
    target.mEmptyView = (LinearLayout) finder.castView(view, R.id.layout_file_node_empty, "field 'mEmptyView'");
    return unbinder;
  }

  /**
   * Kept overridable so that a subclass binder can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.knowledge.UploadedFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mLoadedListView = null;
      target.mEmptyTextView = null;
      target.mEmptyView = null;
    }
  }
}
