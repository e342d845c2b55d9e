/*
 * Finds five views by id in the source, casts each to its field's type and stores it on the
 * activity, then returns an unbinder that later sets those same five fields back to null. bind
 * must run before the activity reads any of these fields. The unbinder holds the only reference to
 * the target, so it can clear the bindings once; a second unbind call throws.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SearAddressActivity$$ViewBinder<T extends SearAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first but only stores the target, so it does not depend on the
    // lookups below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description string names the field in the error that is raised when the id is missing
    // from the source or the view has another type.
    target.mToolbarBase = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_base, "field 'mToolbarBase'"), R.id.toolbar_base, "field 'mToolbarBase'");
    target.mDl = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.dl, "field 'mDl'"), R.id.dl, "field 'mDl'");
    target.mSearchView = (SearchView) finder.castView((View) finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'"), R.id.search_view, "field 'mSearchView'");
    target.mRvFilter = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_filter, "field 'mRvFilter'"), R.id.rv_filter, "field 'mRvFilter'");
    target.textview_no_data = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textview_no_data, "field 'textview_no_data'"), R.id.textview_no_data, "field 'textview_no_data'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearAddressActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a repeated call fails here
      // instead of clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass binder can null its own extra fields after calling this.
     */
    protected void unbind(T target) {
      target.mToolbarBase = null;

      target.mDl = null;

      target.mSearchView = null;

      target.mRvFilter = null;

      target.textview_no_data = null;
    }
  }
}
