/*
 * Looks up each required view of the cover-settings activity by its resource id, casts it to the
 * field's type and stores it on the target. It then returns an unbinder that later nulls those
 * same seven fields. bind and InnerUnbinder.unbind are meant to be paired as one bind followed by
 * at most one unbind.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class NewTableSelectCardCoverActivity$$ViewBinder<T extends NewTableSelectCardCoverActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but a missing required view makes
    // findRequiredView fail, so bind never returns a half-bound unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the target field, so a lookup or cast failure can point at the
    // field that went wrong.
    view = finder.findRequiredView(source, R.id.tv_cover_name, "field 'mTvCoverName'");
    target.mTvCoverName = finder.castView(view, R.id.tv_cover_name, "field 'mTvCoverName'");
    view = finder.findRequiredView(source, R.id.ll_cover_control, "field 'mLlCoverControl'");
    target.mLlCoverControl = finder.castView(view, R.id.ll_cover_control, "field 'mLlCoverControl'");
    view = finder.findRequiredView(source, R.id.tv_show_position, "field 'mTvShowPosition'");
    target.mTvShowPosition = finder.castView(view, R.id.tv_show_position, "field 'mTvShowPosition'");
    view = finder.findRequiredView(source, R.id.ll_show_position, "field 'mLlShowPosition'");
    target.mLlShowPosition = finder.castView(view, R.id.ll_show_position, "field 'mLlShowPosition'");
    view = finder.findRequiredView(source, R.id.tv_cover_style, "field 'mTvCoverStyle'");
    target.mTvCoverStyle = finder.castView(view, R.id.tv_cover_style, "field 'mTvCoverStyle'");
    view = finder.findRequiredView(source, R.id.ll_show_style, "field 'mLlShowStyle'");
    target.mLlShowStyle = finder.castView(view, R.id.ll_show_style, "field 'mLlShowStyle'");
    view = finder.findRequiredView(source, R.id.sb_click_preview_pic, "field 'mSbClickPreviewPic'");
    target.mSbClickPreviewPic = finder.castView(view, R.id.sb_click_preview_pic, "field 'mSbClickPreviewPic'");
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass binder can supply an unbinder that also clears its
   * own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewTableSelectCardCoverActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call throws instead of silently doing
      // nothing.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Clears every field that bind set, so the activity no longer holds the views after unbinding.
     */
    protected void unbind(T target) {
      target.mTvCoverName = null;
      target.mLlCoverControl = null;
      target.mTvShowPosition = null;
      target.mLlShowPosition = null;
      target.mTvCoverStyle = null;
      target.mLlShowStyle = null;
      target.mSbClickPreviewPic = null;
    }
  }
}
