/*
 * Binds each @BindView field of ApkLibraryDetailActivity to its view by id, and returns an
 * Unbinder that clears them again. bind looks up and casts every view in turn, so a missing id or
 * a wrong view type fails while binding rather than later. The Unbinder keeps the target until
 * unbind is called, then nulls every bound field and drops its reference.
 */
package com.lorbedor.presentation.ui.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.MyVerticalScrollview;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class ApkLibraryDetailActivity$$ViewBinder<T extends ApkLibraryDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups, and the same instance is returned so the caller
    // can clear these bindings later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the layout lacks the id; the quoted field name only labels that
    // error message.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    // castView checks that the found view is the field's type, using the same id and label for its
    // error message.
    target.mIvIcon = finder.<ImageView>castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'");
    target.mRlBg = finder.<RelativeLayout>castView(view, R.id.rl_bg, "field 'mRlBg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.<TextView>castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'mTvIntro'");
    target.mTvIntro = finder.<TextView>castView(view, R.id.tv_intro, "field 'mTvIntro'");
    view = finder.findRequiredView(source, R.id.recycler_view_tab, "field 'mRecyclerViewTab'");
    target.mRecyclerViewTab = finder.<RecyclerView>castView(view, R.id.recycler_view_tab, "field 'mRecyclerViewTab'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.<TextView>castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_look_more, "field 'mTvLookMore'");
    target.mTvLookMore = finder.<TextView>castView(view, R.id.tv_look_more, "field 'mTvLookMore'");
    view = finder.findRequiredView(source, R.id.tv_video, "field 'mTvVideo'");
    target.mTvVideo = finder.<DrawableBoundsTextView>castView(view, R.id.tv_video, "field 'mTvVideo'");
    view = finder.findRequiredView(source, R.id.recycler_view_pictures, "field 'mRecyclerViewPictures'");
    target.mRecyclerViewPictures = finder.<RecyclerView>castView(view, R.id.recycler_view_pictures, "field 'mRecyclerViewPictures'");
    view = finder.findRequiredView(source, R.id.tv_install, "field 'mTvInstall'");
    target.mTvInstall = finder.<TextView>castView(view, R.id.tv_install, "field 'mTvInstall'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.<MyVerticalScrollview>castView(view, R.id.scroll_view, "field 'mScrollView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Protected so a subclass binder can extend it and clear its own fields through unbind(T).
   */
  protected static class InnerUnbinder<T extends ApkLibraryDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one has already cleared the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target here is also what makes a repeated unbind detectable.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind set, so the activity's views can be released after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mRlBg = null;
      target.mTvName = null;
      target.mTvIntro = null;
      target.mRecyclerViewTab = null;
      target.mTvContent = null;
      target.mTvLookMore = null;
      target.mTvVideo = null;
      target.mRecyclerViewPictures = null;
      target.mTvInstall = null;
      target.mScrollView = null;
    }
  }
}
