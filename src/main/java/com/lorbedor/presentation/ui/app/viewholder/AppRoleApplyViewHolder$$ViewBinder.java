/*
 * Fills the two view fields of an AppRoleApplyViewHolder from its row view and returns an unbinder
 * that clears them later. bind looks up each required view by id and casts it to the field's type.
 * The returned InnerUnbinder keeps the target until its one permitted unbind call.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;

public class AppRoleApplyViewHolder$$ViewBinder<T extends AppRoleApplyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before the lookups. createUnbinder is protected, so a subclass can
    // return its own InnerUnbinder here.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvArrow = finder.castView(finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'"), R.id.iv_arrow, "field 'mIvArrow'");
    target.mGmlMembers = finder.castView(finder.findRequiredView(source, R.id.gml_members, "field 'mGmlMembers'"), R.id.gml_members, "field 'mGmlMembers'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AppRoleApplyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws. This means each unbinder can clear its
      // holder only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvArrow = null;
      target.mGmlMembers = null;
    }
  }
}
