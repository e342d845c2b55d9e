/*
 * Binds the three views the member-select fragment needs into its package-visible fields, and
 * returns an unbinder that clears them again. bind looks up each id with findRequiredView and then
 * casts the view to the field's declared type. The returned InnerUnbinder holds the target until
 * unbind sets those same three fields to null.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

public class GroupMemberSelectFragment$$ViewBinder<T extends GroupMemberSelectFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is absent from the layout, the description string names the missing field in the
    // error Finder raises.
    view = finder.findRequiredView(source, R.id.rv_group_member, "field 'mRvGroupMember'");
    target.mRvGroupMember = finder.castView(view, R.id.rv_group_member, "field 'mRvGroupMember'");
    view = finder.findRequiredView(source, R.id.rfl_group_member, "field 'mRflGroupMember'");
    target.mRflGroupMember = finder.castView(view, R.id.rfl_group_member, "field 'mRflGroupMember'");
    view = finder.findRequiredView(source, R.id.fast_scroller, "field 'mFastScroller'");
    target.mFastScroller = finder.castView(view, R.id.fast_scroller, "field 'mFastScroller'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an InnerUnbinder subclass whose unbind(T) clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupMemberSelectFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is set to null after the first call, a second unbind call throws instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRvGroupMember = null;
      target.mRflGroupMember = null;
      target.mFastScroller = null;
    }
  }
}
