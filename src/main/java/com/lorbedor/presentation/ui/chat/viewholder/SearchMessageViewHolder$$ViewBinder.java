/*
 * Looks up each of the nine row views of a search message holder by its resource id and stores it
 * in the matching holder field, then returns an unbinder that clears those same fields.
 * findRequiredView fails when an id is missing from the inflated layout, and its message names the
 * field. castView converts the found View to the field's declared type. The returned unbinder
 * works once, because it drops its target after the first unbind.
 */
package com.lorbedor.presentation.ui.chat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.presentation.util.view.NewBadgeView;

public class SearchMessageViewHolder$$ViewBinder<T extends SearchMessageViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it holds the target even if a later lookup
    // throws.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.mbtv_unread_count, "field 'mMbtvUnreadCount'");
    target.mMbtvUnreadCount = finder.castView(view, R.id.mbtv_unread_count, "field 'mMbtvUnreadCount'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
    target.mTvMessage = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
    view = finder.findRequiredView(source, R.id.iv_not_push, "field 'mIvNotPush'");
    target.mIvNotPush = finder.castView(view, R.id.iv_not_push, "field 'mIvNotPush'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
    target.mRlContent = finder.castView(view, R.id.rl_content, "field 'mRlContent'");
    view = finder.findRequiredView(source, R.id.rl_container, "field 'mRlContainer'");
    target.mRlContainer = finder.castView(view, R.id.rl_container, "field 'mRlContainer'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchMessageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call lands here instead of
      // clearing fields on a holder that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields assigned in bind; a field added there and not here keeps its
     * view reference.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mMbtvUnreadCount = null;
      target.mTvTime = null;
      target.mTvName = null;
      target.mTvMessage = null;
      target.mIvNotPush = null;
      target.mRlContent = null;
      target.mRlContainer = null;
      target.mLlRoot = null;
    }
  }
}
