/*
 * Binds the five views of ScheduleListFragment's layout onto its fields and clears them again.
 * bind looks each id up in the source, casts it to the field's type and returns an InnerUnbinder
 * holding the fragment; calling unbind on that object sets the same five fields back to null.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class ScheduleListFragment$$ViewBinder<T extends ScheduleListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Required lookups: the layout must contain each of these ids, and the quoted field text names
    // the missing field if one is absent.
    view = finder.findRequiredView(source, R.id.tv_frag_schedule_label, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tv_frag_schedule_label, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.rv_frag_schedule, "field 'rvSchedule'");
    target.rvSchedule = finder.castView(view, R.id.rv_frag_schedule, "field 'rvSchedule'");
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'vNoData'");
    target.vNoData = finder.castView(view, R.id.layout_no_data, "field 'vNoData'");
    view = finder.findRequiredView(source, R.id.srl_frag_schedule, "field 'srlSchedule'");
    target.srlSchedule = finder.castView(view, R.id.srl_frag_schedule, "field 'srlSchedule'");
    view = finder.findRequiredView(source, R.id.tv_create_schedule, "field 'mTvCreateSchedule'");
    target.mTvCreateSchedule = finder.castView(view, R.id.tv_create_schedule, "field 'mTvCreateSchedule'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ScheduleListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call throws instead of clearing again; each
      // binding is released once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Drops every view reference, so the fragment holds no views after unbinding.
     */
    protected void unbind(T target) {
      target.tvLabel = null;
      target.rvSchedule = null;
      target.vNoData = null;
      target.srlSchedule = null;
      target.mTvCreateSchedule = null;
    }
  }
}
