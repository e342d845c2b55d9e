/*
 * Connects OwnPushTestActivity's recycler view, retest row and two text views to their layout ids,
 * and releases them later. bind() handles the four fields in a fixed order, each through
 * findRequiredView and castView, then returns an InnerUnbinder. Calling that unbinder's unbind()
 * nulls all four fields and forgets the activity.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class OwnPushTestActivity$$ViewBinder<T extends OwnPushTestActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The last argument is the description ButterKnife uses in its error when the view is missing
    // or has the wrong type.
    view = finder.findRequiredView(source, R.id.recycler_view_status, "field 'mRecyclerViewStatus'");
    target.mRecyclerViewStatus = finder.castView(view, R.id.recycler_view_status, "field 'mRecyclerViewStatus'");
    view = finder.findRequiredView(source, R.id.rl_re_test, "field 'mRlReTest'");
    target.mRlReTest = finder.castView(view, R.id.rl_re_test, "field 'mRlReTest'");
    view = finder.findRequiredView(source, R.id.tv_current_push_line, "field 'mTvCurrentPushLine'");
    target.mTvCurrentPushLine = finder.castView(view, R.id.tv_current_push_line, "field 'mTvCurrentPushLine'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'mTvResult'");
    target.mTvResult = finder.castView(view, R.id.tv_result, "field 'mTvResult'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends OwnPushTestActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws IllegalStateException, because target is cleared after the first
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Field clearing is kept apart from the final unbind(), so a subclass unbinder can override it
     * while the one-time check stays in place.
     */
    protected void unbind(T target) {
      target.mRecyclerViewStatus = null;
      target.mRlReTest = null;
      target.mTvCurrentPushLine = null;
      target.mTvResult = null;
    }
  }
}
