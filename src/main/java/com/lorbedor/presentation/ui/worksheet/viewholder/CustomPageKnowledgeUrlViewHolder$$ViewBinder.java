/*
 * Binds each required child view of the holder's row layout to the matching field of the target
 * holder by resource id, and returns an unbinder that later clears those same fields. bind looks
 * up every view through the Finder, casts it to the field's declared type and assigns it.
 * createUnbinder supplies the InnerUnbinder that keeps the target until it is released. The
 * unbinder works once: unbind nulls the bound fields, drops the target, and throws if called
 * again. The field list in bind and the one in InnerUnbinder.unbind have to be kept in step
 * whenever a view is added or removed.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

/**
 * T is bounded to the holder type so each assignment below type-checks against that holder's
 * declared view fields.
 */
public class CustomPageKnowledgeUrlViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageKnowledgeUrlViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a required view is missing, the exception
    // escapes, this unbinder is never returned, and any fields assigned before the failure stay
    // set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the target field, so an error for a missing id says which field
    // could not be bound. castView then casts to the field's type, so a layout view of a different
    // class fails at that step.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.rl_container, "field 'mRlContainer'");
    target.mRlContainer = finder.castView(view, R.id.rl_container, "field 'mRlContainer'");
    view = finder.findRequiredView(source, R.id.iv_refresh, "field 'mIvRefresh'");
    target.mIvRefresh = finder.castView(view, R.id.iv_refresh, "field 'mIvRefresh'");
    view = finder.findRequiredView(source, R.id.iv_full_screen, "field 'mIvFullScreen'");
    target.mIvFullScreen = finder.castView(view, R.id.iv_full_screen, "field 'mIvFullScreen'");
    view = finder.findRequiredView(source, R.id.ll_action_bar, "field 'mLlActionBar'");
    target.mLlActionBar = finder.castView(view, R.id.ll_action_bar, "field 'mLlActionBar'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'mIvThumb'");
    target.mIvThumb = finder.castView(view, R.id.iv_thumb, "field 'mIvThumb'");
    view = finder.findRequiredView(source, R.id.iv_video_thumb, "field 'mIvVideoThumb'");
    target.mIvVideoThumb = finder.castView(view, R.id.iv_video_thumb, "field 'mIvVideoThumb'");
    view = finder.findRequiredView(source, R.id.rl_pic_video, "field 'mRlPicVideo'");
    target.mRlPicVideo = finder.castView(view, R.id.rl_pic_video, "field 'mRlPicVideo'");
    view = finder.findRequiredView(source, R.id.iv_file_type, "field 'mIvFileType'");
    target.mIvFileType = finder.castView(view, R.id.iv_file_type, "field 'mIvFileType'");
    view = finder.findRequiredView(source, R.id.tv_message_notify, "field 'mTvMessageNotify'");
    target.mTvMessageNotify = finder.castView(view, R.id.tv_message_notify, "field 'mTvMessageNotify'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view = finder.findRequiredView(source, R.id.pb_progress, "field 'mPbProgress'");
    target.mPbProgress = finder.castView(view, R.id.pb_progress, "field 'mPbProgress'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'mTvProgress'");
    target.mTvProgress = finder.castView(view, R.id.tv_progress, "field 'mTvProgress'");
    view = finder.findRequiredView(source, R.id.ll_progress_layout, "field 'mLlProgressLayout'");
    target.mLlProgressLayout = finder.castView(view, R.id.ll_progress_layout, "field 'mLlProgressLayout'");
    view = finder.findRequiredView(source, R.id.tv_file_unauthorized, "field 'mTvFileUnauthorized'");
    target.mTvFileUnauthorized = finder.castView(view, R.id.tv_file_unauthorized, "field 'mTvFileUnauthorized'");
    view = finder.findRequiredView(source, R.id.tv_file_size, "field 'mTvFileSize'");
    target.mTvFileSize = finder.castView(view, R.id.tv_file_size, "field 'mTvFileSize'");
    view = finder.findRequiredView(source, R.id.ll_layout_common_file, "field 'mLlLayoutCommonFile'");
    target.mLlLayoutCommonFile = finder.castView(view, R.id.ll_layout_common_file, "field 'mLlLayoutCommonFile'");
    view = finder.findRequiredView(source, R.id.btn_link_open, "field 'mBtnLinkOpen'");
    target.mBtnLinkOpen = finder.castView(view, R.id.btn_link_open, "field 'mBtnLinkOpen'");
    view = finder.findRequiredView(source, R.id.tv_link_unauthorized, "field 'mTvLinkUnauthorized'");
    target.mTvLinkUnauthorized = finder.castView(view, R.id.tv_link_unauthorized, "field 'mTvLinkUnauthorized'");
    view = finder.findRequiredView(source, R.id.tv_link, "field 'mTvLink'");
    target.mTvLink = finder.castView(view, R.id.tv_link, "field 'mTvLink'");
    view = finder.findRequiredView(source, R.id.ll_layout_link_file, "field 'mLlLayoutLinkFile'");
    target.mLlLayoutLinkFile = finder.castView(view, R.id.ll_layout_link_file, "field 'mLlLayoutLinkFile'");
    // The caller needs this object to release the views later; the fields stay assigned until
    // unbind is called.
    return unbinder;
  }

  /**
   * A subclass can override this hook to return an InnerUnbinder subclass whose unbind(T) also
   * clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds a strong reference to the holder from bind until unbind, so the holder stays reachable
   * through this object for that whole time.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageKnowledgeUrlViewHolder> implements Unbinder {
    /**
     * Non-null exactly while the bindings are live; null marks them as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing, which exposes a double release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling after the fields are cleared drops this object's reference to the holder and arms
      // the guard above for any later call.
      target = null;
    }

    /**
     * Clears the same 23 fields that bind assigns, in the same order, so no view reference
     * outlives the binding.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mRlContainer = null;
      target.mIvRefresh = null;
      target.mIvFullScreen = null;
      target.mLlActionBar = null;
      target.mRefreshLayout = null;
      target.mEmptyView = null;
      target.mIvThumb = null;
      target.mIvVideoThumb = null;
      target.mRlPicVideo = null;
      target.mIvFileType = null;
      target.mTvMessageNotify = null;
      target.mBtnConfirm = null;
      target.mPbProgress = null;
      target.mTvProgress = null;
      target.mLlProgressLayout = null;
      target.mTvFileUnauthorized = null;
      target.mTvFileSize = null;
      target.mLlLayoutCommonFile = null;
      target.mBtnLinkOpen = null;
      target.mTvLinkUnauthorized = null;
      target.mTvLink = null;
      target.mLlLayoutLinkFile = null;
    }
  }
}
