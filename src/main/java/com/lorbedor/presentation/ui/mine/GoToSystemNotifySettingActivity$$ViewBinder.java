/*
 * Binds the two views of GoToSystemNotifySettingActivity through ButterKnife: bind looks up each
 * required view by id in source, casts it to the field's type and stores it on the target, then
 * returns an InnerUnbinder that later clears both fields. Each unbinder can be used once.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;

import com.lorbedor.R;

public class GoToSystemNotifySettingActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.mine.GoToSystemNotifySettingActivity> implements butterknife.internal.ViewBinder<T> {

  @Override
  public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.rl_goto_system_setting, "field 'mRlGotoSystemSetting'");
    target.mRlGotoSystemSetting = finder.castView(view, R.id.rl_goto_system_setting, "field 'mRlGotoSystemSetting'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.mine.GoToSystemNotifySettingActivity> implements butterknife.Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after unbinding makes a second unbind() throw instead of nulling the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRlGotoSystemSetting = null;
      target.mRecyclerView = null;
    }
  }
}
