/*
 * Binds four views found in the fragment's layout into its fields and returns an unbinder that
 * clears them again. bind() creates the unbinder through the overridable createUnbinder() hook,
 * then looks up each view by resource id, casts it to the field's type and assigns it. The
 * returned InnerUnbinder keeps the fragment until unbind() is called. unbind() works once: a
 * second call throws because the stored target has been cleared.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

public class OtherCollaboratorsFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    OtherCollaboratorsFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup receives the same field description both when finding the view and when casting
    // it, so a missing or mistyped view can be reported by field name.
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRecyclerView'"), R.id.rv_common_recycler, "field 'mRecyclerView'");
    target.mFastScroller = (RecyclerViewFastScroller) finder.castView((View) finder.findRequiredView(source, R.id.fast_scroller, "field 'mFastScroller'"), R.id.fast_scroller, "field 'mFastScroller'");
    target.mEmptyLayout = (CommonEmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_empty, "field 'mEmptyLayout'"), R.id.layout_empty, "field 'mEmptyLayout'");
    target.mRefreshLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mRefreshLayout'"), R.id.rfl_common_layout, "field 'mRefreshLayout'");
    return unbinder;
  }

  /**
   * Overridable factory: a subclass can return its own InnerUnbinder subclass to clear more
   * fields.
   */
  protected OtherCollaboratorsFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new OtherCollaboratorsFragment$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after clearing, so this check rejects any second unbind() call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields set in bind(), so the fragment stops holding its views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mFastScroller = null;
      target.mEmptyLayout = null;
      target.mRefreshLayout = null;
    }
  }
}
