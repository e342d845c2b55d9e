/*
 * Connects the six view fields of AppRoleViewHolder, which include a DrawableBoundsTextView and a
 * GroupMemberLayout, to views found by id in an inflated layout. bind assigns each field after a
 * required lookup and a cast to the field's type, then returns an InnerUnbinder for the target.
 * Calling unbind on that unbinder nulls the same six fields.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;

public class AppRoleViewHolder$$ViewBinder<T extends AppRoleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each id must exist in source; a missing one fails with the quoted field name, and castView
    // converts the found View to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_role_name, "field 'mTvRoleName'");
    target.mTvRoleName = finder.castView(view, R.id.tv_role_name, "field 'mTvRoleName'");
    view = finder.findRequiredView(source, R.id.tv_members_num, "field 'mTvMembersNum'");
    target.mTvMembersNum = finder.castView(view, R.id.tv_members_num, "field 'mTvMembersNum'");
    view = finder.findRequiredView(source, R.id.tv_role_desc, "field 'mTvRoleDesc'");
    target.mTvRoleDesc = finder.castView(view, R.id.tv_role_desc, "field 'mTvRoleDesc'");
    view = finder.findRequiredView(source, R.id.gml_members, "field 'mGmlMembers'");
    target.mGmlMembers = finder.castView(view, R.id.gml_members, "field 'mGmlMembers'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'mLlBg'");
    target.mLlBg = finder.castView(view, R.id.ll_bg, "field 'mLlBg'");
    view = finder.findRequiredView(source, R.id.tv_my_role, "field 'mTvMyRole'");
    target.mTvMyRole = finder.castView(view, R.id.tv_my_role, "field 'mTvMyRole'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AppRoleViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Clearing target after unbind makes any later call throw, so the fields are released at
      // most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Every field set in bind is nulled here; a field added to bind also has to be cleared here so
     * the view is not retained.
     */
    protected void unbind(T target) {
      target.mTvRoleName = null;
      target.mTvMembersNum = null;
      target.mTvRoleDesc = null;
      target.mGmlMembers = null;
      target.mLlBg = null;
      target.mTvMyRole = null;
    }
  }
}
