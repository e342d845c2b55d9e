/*
 * Connects a CommonMemberLayout to its inflated views. bind finds the title, count and member-row
 * views by id, stores them in the layout's package-visible fields, and loads the default member
 * title string into mTitle. The returned unbinder keeps the target until unbind clears the three
 * view fields. A second unbind throws, because by then the target reference has been dropped.
 */
package com.lorbedor.presentation.util.view.memberlayout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CommonMemberLayout$$ViewBinder<T extends CommonMemberLayout> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup fails with the quoted field name if its id is absent, so the inflated
    // layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.ml_members, "field 'mMlMembers'");
    target.mMlMembers = finder.castView(view, R.id.ml_members, "field 'mMlMembers'");

    // Resource Binding
    target.mTitle = finder.getContext(source).getResources().getString(R.string.member);

    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CommonMemberLayout> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference makes any later call hit the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvCount = null;
      target.mMlMembers = null;
    }
  }
}
