/*
 * Fills the seven view fields of ContactDetailInfoCardAdapter.EduViewHolder (the school, major,
 * lesson and date rows) from a row view. It returns an Unbinder that nulls them again. Each id is
 * found as a required view in source and cast to the field's declared type, and unbind may run
 * only once per binding.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ContactDetailInfoCardAdapter$EduViewHolder$$ViewBinder<T extends ContactDetailInfoCardAdapter.EduViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first, so it holds the target for the whole binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_school_name, "field 'mTvSchoolName'");
    target.mTvSchoolName = finder.castView(view, R.id.tv_school_name, "field 'mTvSchoolName'");
    view = finder.findRequiredView(source, R.id.tv_major, "field 'mTvMajor'");
    target.mTvMajor = finder.castView(view, R.id.tv_major, "field 'mTvMajor'");
    view = finder.findRequiredView(source, R.id.ll_major, "field 'mLlMajor'");
    target.mLlMajor = finder.castView(view, R.id.ll_major, "field 'mLlMajor'");
    view = finder.findRequiredView(source, R.id.tv_lesson, "field 'mTvLesson'");
    target.mTvLesson = finder.castView(view, R.id.tv_lesson, "field 'mTvLesson'");
    view = finder.findRequiredView(source, R.id.ll_lesson, "field 'mLlLesson'");
    target.mLlLesson = finder.castView(view, R.id.ll_lesson, "field 'mLlLesson'");
    // The job binder uses the same id; each lookup runs against that holder's own row view, so the
    // two holders resolve it separately.
    view = finder.findRequiredView(source, R.id.tv_start_and_end_date, "field 'mTvStartAndEndDate'");
    target.mTvStartAndEndDate = finder.castView(view, R.id.tv_start_and_end_date, "field 'mTvStartAndEndDate'");
    view = finder.findRequiredView(source, R.id.ll_start_and_end_date, "field 'mLlStartAndEndDate'");
    target.mLlStartAndEndDate = finder.castView(view, R.id.ll_start_and_end_date, "field 'mLlStartAndEndDate'");
    return unbinder;
  }

  /**
   * Kept separate so a subclass can supply an InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ContactDetailInfoCardAdapter.EduViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind again after the bindings were cleared throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the same seven fields that bind assigned; it is protected so a subclass can extend
     * it.
     */
    protected void unbind(T target) {
      target.mTvSchoolName = null;
      target.mTvMajor = null;
      target.mLlMajor = null;
      target.mTvLesson = null;
      target.mLlLesson = null;
      target.mTvStartAndEndDate = null;
      target.mLlStartAndEndDate = null;
    }
  }
}
