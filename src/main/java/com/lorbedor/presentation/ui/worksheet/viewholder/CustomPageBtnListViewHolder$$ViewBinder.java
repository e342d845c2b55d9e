/*
 * Finds the four required views of a CustomPageBtnListViewHolder row by id and stores them in the
 * holder's fields. The returned unbinder later nulls the same four fields. The unbinder is created
 * first, so a subclass override of createUnbinder takes effect for the whole binding.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CustomPageBtnListViewHolder$$ViewBinder<T extends CustomPageBtnListViewHolder> implements ViewBinder<T> {
  @Override
  @CallSuper
  @UiThread
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_btn, "field 'mTvBtn'");
    target.mTvBtn = finder.castView(view, R.id.tv_btn, "field 'mTvBtn'");
    view = finder.findRequiredView(source, R.id.view_mengban, "field 'mViewMengban'");
    // mViewMengban is declared as a plain View, so the found view is assigned without a cast.
    target.mViewMengban = view;
    view = finder.findRequiredView(source, R.id.rl_btn, "field 'mRlBtn'");
    target.mRlBtn = finder.castView(view, R.id.rl_btn, "field 'mRlBtn'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomPageBtnListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      T target = this.target;
      // unbind works once, because the target is cleared after the first call and a repeat finds
      // null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * The fields are cleared in the same order bind assigned them.
     */
    protected void unbind(T target) {
      target.mTvBtn = null;
      target.mViewMengban = null;
      target.mRlBtn = null;
      target.mIvIcon = null;
    }
  }
}
