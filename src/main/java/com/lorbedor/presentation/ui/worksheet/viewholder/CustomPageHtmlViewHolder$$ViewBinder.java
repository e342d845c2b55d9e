/*
 * Binds the five views a CustomPageHtmlViewHolder needs by looking each one up by resource id in
 * the given source, casting it to the field's type and storing it on the target. It returns an
 * unbinder that later sets those same fields to null. The unbinder keeps the target only until its
 * first unbind call, so a second call throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.RecyclerViewFitWebView;

public class CustomPageHtmlViewHolder$$ViewBinder<T extends CustomPageHtmlViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted field description is used in the error raised when the id is absent from the
    // inflated layout, so a missing view fails here rather than later as a null field.
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mWebView = (RecyclerViewFitWebView) finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'");
    target.mIvRefresh = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_refresh, "field 'mIvRefresh'"), R.id.iv_refresh, "field 'mIvRefresh'");
    target.mIvFullScreen = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_full_screen, "field 'mIvFullScreen'"), R.id.iv_full_screen, "field 'mIvFullScreen'");
    target.mRlActionBar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_action_bar, "field 'mRlActionBar'"), R.id.rl_action_bar, "field 'mRlActionBar'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomPageHtmlViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference doubles as the still-bound flag, and it is set to null right after
      // the fields are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields that bind assigns, or views from the old layout stay reachable
     * from the holder.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mWebView = null;
      target.mIvRefresh = null;
      target.mIvFullScreen = null;
      target.mRlActionBar = null;
    }
  }
}
