/*
 * Looks up the tab's two views by id in the given source, stores them in the target holder's
 * fields, and returns an unbinder that later nulls those same fields. bind has to run before
 * unbind, and the unbinder keeps its target only until it is unbound.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NewDepartmentSelectTabsViewHolder$$ViewBinder<T extends NewDepartmentSelectTabsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is missing, and castView checks the view class, so a
    // layout without tv_depart_name or with the wrong type fails here at bind time rather than
    // leaving a null field.
    target.mTvDepartName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_depart_name, "field 'mTvDepartName'"), R.id.tv_depart_name, "field 'mTvDepartName'");
    target.mViewSplit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_split, "field 'mViewSplit'"), R.id.view_split, "field 'mViewSplit'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewDepartmentSelectTabsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds the target already cleared and throws, so each unbinder can be used
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvDepartName = null;
      target.mViewSplit = null;
    }
  }
}
