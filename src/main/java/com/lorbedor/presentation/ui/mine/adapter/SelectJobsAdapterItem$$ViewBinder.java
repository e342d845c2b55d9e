/*
 * Links the single job-name TextView of a SelectJobsAdapterItem through ButterKnife. bind finds
 * the required tv_job_name view and casts it into the field. The returned unbinder clears that
 * field once and throws if asked again.
 */
package com.lorbedor.presentation.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectJobsAdapterItem$$ViewBinder<T extends SelectJobsAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_job_name, "field 'mTvJobName'");
    target.mTvJobName = finder.castView(view, R.id.tv_job_name, "field 'mTvJobName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectJobsAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the used flag: it is nulled after clearing, so a second unbind throws
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvJobName = null;
    }
  }
}
