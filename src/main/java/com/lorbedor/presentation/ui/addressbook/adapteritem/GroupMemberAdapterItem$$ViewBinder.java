/*
 * Wires the six view fields of a GroupMemberAdapterItem to views found by id under a root, using
 * ButterKnife's Finder, and returns an Unbinder that nulls those same fields. bind looks up each
 * id with findRequiredView, which fails when the id is absent, then casts the view to the field's
 * type. The quoted field names only appear in those failure messages. The returned unbinder can be
 * used once: a second unbind call throws.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class GroupMemberAdapterItem$$ViewBinder<T extends GroupMemberAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target, so it can later clear
    // exactly the fields set below.
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
    target.mTvProfession = finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
    view = finder.findRequiredView(source, R.id.iv_more_operate, "field 'mIvMoreOperate'");
    target.mIvMoreOperate = finder.castView(view, R.id.iv_more_operate, "field 'mIvMoreOperate'");
    view = finder.findRequiredView(source, R.id.tv_role_label, "field 'mTvRoleLabel'");
    target.mTvRoleLabel = finder.castView(view, R.id.tv_role_label, "field 'mTvRoleLabel'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends GroupMemberAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvName = null;
      target.mTvCompany = null;
      target.mTvProfession = null;
      target.mIvMoreOperate = null;
      target.mTvRoleLabel = null;
    }
  }
}
