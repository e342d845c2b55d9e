/*
 * Wires CompanyViewHolder's three view fields to views found by id in the given source, and
 * returns an Unbinder that clears them again. bind must run before the fields are used; unbind
 * nulls them so the holder no longer references the views.
 */
package com.lorbedor.presentation.ui.other.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CompanyViewHolder$$ViewBinder<T extends CompanyViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each view is required: a failed lookup is reported with the field name given in the
    // description string.
    target.mTvCompanyName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'"), R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mIvCompanyAvatar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_company_avatar, "field 'mIvCompanyAvatar'"), R.id.iv_company_avatar, "field 'mIvCompanyAvatar'");
    target.mTvDueTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_due_tips, "field 'mTvDueTips'"), R.id.tv_due_tips, "field 'mTvDueTips'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CompanyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding twice throws, because target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook that nulls each bound field.
     */
    protected void unbind(T target) {
      target.mTvCompanyName = null;
      target.mIvCompanyAvatar = null;
      target.mTvDueTips = null;
    }
  }
}
