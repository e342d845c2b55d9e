/*
 * Wires the card row's views into a CompanyCardViewHolder for ButterKnife. bind looks up each
 * required view id in the source and casts it into the matching package-visible field. The
 * returned unbinder later nulls those same fields. Each lookup passes the field name as its
 * description, so a missing or mistyped view is reported by field. The unbinder keeps the target
 * until unbind runs once, and a second call throws.
 */
package com.lorbedor.presentation.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CompanyCardViewHolder$$ViewBinder<T extends CompanyCardViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used only in the error ButterKnife raises when tv_network_title is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_network_title, "field 'mTvNetworkTitle'");
    target.mTvNetworkTitle = finder.castView(view, R.id.tv_network_title, "field 'mTvNetworkTitle'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'mIvEdit'");
    target.mIvEdit = finder.castView(view, R.id.iv_edit, "field 'mIvEdit'");
    view = finder.findRequiredView(source, R.id.tv_company_code, "field 'mTvId'");
    target.mTvId = finder.castView(view, R.id.tv_company_code, "field 'mTvId'");
    view = finder.findRequiredView(source, R.id.tv_permission_layout, "field 'mPermissionLayout'");
    // mPermissionLayout is declared as a plain View, so the found view is stored directly without
    // castView.
    target.mPermissionLayout = view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_department, "field 'mTvDepartment'");
    target.mTvDepartment = finder.castView(view, R.id.tv_department, "field 'mTvDepartment'");
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
    target.mTvProfession = finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
    view = finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'");
    target.mTvCreator = finder.castView(view, R.id.tv_creator, "field 'mTvCreator'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CompanyCardViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call fails here instead of clearing
      // the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind sets, so the holder keeps no view references once
     * unbound.
     */
    protected void unbind(T target) {
      target.mTvNetworkTitle = null;
      target.mTvStatus = null;
      target.mIvEdit = null;
      target.mTvId = null;
      target.mPermissionLayout = null;
      target.mTvName = null;
      target.mTvCompany = null;
      target.mTvDepartment = null;
      target.mTvProfession = null;
      target.mTvCreator = null;
    }
  }
}
