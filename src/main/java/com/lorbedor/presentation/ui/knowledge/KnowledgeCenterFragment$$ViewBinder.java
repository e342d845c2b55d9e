/*
 * Connects KnowledgeCenterFragment's three view fields to views looked up by id in the source, and
 * returns an unbinder that clears them again. The bind step sets mListView, mRefreshLayout and
 * mListContainer in turn. The unbinder keeps the fragment until unbind is called, then nulls the
 * same three fields once.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.NestedExpandableListView;
import com.lorbedor.app.views.RefreshLayout;

public class KnowledgeCenterFragment$$ViewBinder<T extends KnowledgeCenterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is the text that the finder's error refers to if the view is
    // absent or has the wrong type.
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = (NestedExpandableListView) finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.list_container, "field 'mListContainer'");
    target.mListContainer = (RelativeLayout) finder.castView(view, R.id.list_container, "field 'mListContainer'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return its own InnerUnbinder subtype that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends KnowledgeCenterFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails here because target was cleared to null by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks the unbinder as spent and releases the fragment.
      this.target = null;
    }

    /**
     * Subclasses override this to clear more fields and call through to it.
     */
    protected void unbind(T target) {
      target.mListView = null;
      target.mRefreshLayout = null;
      target.mListContainer = null;
    }
  }
}
