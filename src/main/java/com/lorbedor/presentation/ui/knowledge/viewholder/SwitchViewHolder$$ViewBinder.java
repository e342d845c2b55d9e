/*
 * Binds the switch button, its label and the layout around them onto the holder by resource id,
 * and returns an unbinder that clears all three once. The layout is stored as a plain View, so it
 * needs no cast.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SwitchViewHolder$$ViewBinder<T extends SwitchViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btn_switch, "field 'mSwitchBtn'");
    target.mSwitchBtn = (ImageView) finder.castView(view, R.id.btn_switch, "field 'mSwitchBtn'");
    view = finder.findRequiredView(source, R.id.tv_switch, "field 'mSwitchTv'");
    target.mSwitchTv = (TextView) finder.castView(view, R.id.tv_switch, "field 'mSwitchTv'");
    view = finder.findRequiredView(source, R.id.layout_switch, "field 'mSwitchLayout'");
    // No castView call is needed, since the field's declared type is View and any found view
    // already is one.
    target.mSwitchLayout = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SwitchViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call, after the first call has nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear the same three fields that bind assigns.
     */
    protected void unbind(T target) {
      target.mSwitchBtn = null;
      target.mSwitchTv = null;
      target.mSwitchLayout = null;
    }
  }
}
