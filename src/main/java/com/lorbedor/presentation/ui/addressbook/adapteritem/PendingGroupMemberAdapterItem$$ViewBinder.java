/*
 * Connects six views of a PendingGroupMemberAdapterItem by id and returns an Unbinder that nulls
 * the same six fields. The agree field mTvAgree is bound to the view with id tv_operate, so the
 * layout must provide that id rather than one matching the field's name. Each lookup uses
 * findRequiredView and fails with the quoted field name when an id is missing; castView then
 * converts the view to the field's type.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PendingGroupMemberAdapterItem$$ViewBinder<T extends PendingGroupMemberAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    // The agree field takes the tv_operate view, so renaming that id in the layout breaks this
    // binding.
    view = finder.findRequiredView(source, R.id.tv_operate, "field 'mTvAgree'");
    target.mTvAgree = finder.castView(view, R.id.tv_operate, "field 'mTvAgree'");
    view = finder.findRequiredView(source, R.id.tv_refuse, "field 'mTvRefuse'");
    target.mTvRefuse = finder.castView(view, R.id.tv_refuse, "field 'mTvRefuse'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
    target.mTvProfession = finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PendingGroupMemberAdapterItem> implements Unbinder {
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

    /**
     * Clears the fields in the order they were bound. A subclass overriding this should call it as
     * well, so these views are released too.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvAgree = null;
      target.mTvRefuse = null;
      target.mTvName = null;
      target.mTvCompany = null;
      target.mTvProfession = null;
    }
  }
}
