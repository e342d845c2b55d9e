/*
 * Fills the nine view fields of ContactDetailInfoCardAdapter.BaseInfoViewHolder from a row view
 * and returns an Unbinder that clears them again. bind looks up each id in source as a required
 * view and casts it to the field's type. The unbinder holds the target until its single allowed
 * unbind call.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ContactDetailInfoCardAdapter$BaseInfoViewHolder$$ViewBinder<T extends ContactDetailInfoCardAdapter.BaseInfoViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target from here on.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name only describes the field, for the finder's error message when the id
    // is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
    target.mTvBirthday = finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, R.id.ll_birthday, "field 'mLlBirthday'");
    target.mLlBirthday = finder.castView(view, R.id.ll_birthday, "field 'mLlBirthday'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.ll_company, "field 'mLlCompany'");
    target.mLlCompany = finder.castView(view, R.id.ll_company, "field 'mLlCompany'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'mTvJob'");
    target.mTvJob = finder.castView(view, R.id.tv_job, "field 'mTvJob'");
    view = finder.findRequiredView(source, R.id.ll_job, "field 'mLlJob'");
    target.mLlJob = finder.castView(view, R.id.ll_job, "field 'mLlJob'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone'");
    target.mLlPhone = finder.castView(view, R.id.ll_phone, "field 'mLlPhone'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass can return its own InnerUnbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ContactDetailInfoCardAdapter.BaseInfoViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Sets every field assigned in bind back to null, so the holder no longer references those
     * views.
     */
    protected void unbind(T target) {
      target.mTvName = null;
      target.mTvBirthday = null;
      target.mLlBirthday = null;
      target.mTvCompany = null;
      target.mLlCompany = null;
      target.mTvJob = null;
      target.mLlJob = null;
      target.mTvPhone = null;
      target.mLlPhone = null;
    }
  }
}
