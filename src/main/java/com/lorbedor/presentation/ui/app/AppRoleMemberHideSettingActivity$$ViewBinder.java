/*
 * Fills the activity's three view fields from its layout and clears them again. bind looks up each
 * id as a required view, casts it to the field's type, stores it and returns an unbinder that
 * holds the activity. Calling unbind on that unbinder nulls the same three fields and drops its
 * reference, so a second call fails.
 */
package com.lorbedor.presentation.ui.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class AppRoleMemberHideSettingActivity$$ViewBinder<T extends AppRoleMemberHideSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the library's error when the id is missing or the
    // view has another type.
    view = finder.findRequiredView(source, R.id.sw_btn, "field 'mSwBtn'");
    target.mSwBtn = (SwitchButton) finder.castView(view, R.id.sw_btn, "field 'mSwBtn'");
    view = finder.findRequiredView(source, R.id.ll_hide_user, "field 'mLlHideUser'");
    target.mLlHideUser = (LinearLayout) finder.castView(view, R.id.ll_hide_user, "field 'mLlHideUser'");
    view = finder.findRequiredView(source, R.id.tv_exit_app, "field 'mTvExitApp'");
    target.mTvExitApp = (TextView) finder.castView(view, R.id.tv_exit_app, "field 'mTvExitApp'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AppRoleMemberHideSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, because the reference is cleared only after the
      // fields are nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mSwBtn = null;
      target.mLlHideUser = null;
      target.mTvExitApp = null;
    }
  }
}
