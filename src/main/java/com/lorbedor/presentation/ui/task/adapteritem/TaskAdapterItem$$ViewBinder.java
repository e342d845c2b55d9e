/*
 * Looks up each view of a task list item by its resource id and stores it in the matching field of
 * a TaskAdapterItem, then returns an unbinder that can clear those fields again. bind walks
 * fifteen ids in a fixed order. For each id, findRequiredView fails with the given field
 * description when the id is absent, and castView converts the view to the field's type. The
 * returned InnerUnbinder keeps the target until unbind is called once, and a second call throws.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.tag.TagLabel;

public class TaskAdapterItem$$ViewBinder<T extends TaskAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but is returned only after every lookup has
    // succeeded, so a failed lookup leaves no unbinder with the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local variable is reused for every lookup, and each id is resolved against source
    // through the finder.
    View view;
    view = finder.findRequiredView(source, R.id.fl_status, "field 'mFlStatus'");
    target.mFlStatus = finder.castView(view, R.id.fl_status, "field 'mFlStatus'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'mIvStatus'");
    target.mIvStatus = finder.castView(view, R.id.iv_status, "field 'mIvStatus'");
    view = finder.findRequiredView(source, R.id.fl_classify, "field 'mFlClassify'");
    target.mFlClassify = finder.castView(view, R.id.fl_classify, "field 'mFlClassify'");
    view = finder.findRequiredView(source, R.id.fl_task_content, "field 'mFlTaskContent'");
    target.mFlTaskContent = finder.castView(view, R.id.fl_task_content, "field 'mFlTaskContent'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_expire, "field 'mTvExpire'");
    target.mTvExpire = finder.castView(view, R.id.tv_expire, "field 'mTvExpire'");
    view = finder.findRequiredView(source, R.id.tv_sub_task, "field 'mTvSubTask'");
    target.mTvSubTask = finder.castView(view, R.id.tv_sub_task, "field 'mTvSubTask'");
    view = finder.findRequiredView(source, R.id.tv_project_title, "field 'mTvProjectTitle'");
    target.mTvProjectTitle = finder.castView(view, R.id.tv_project_title, "field 'mTvProjectTitle'");
    // mVCover is declared as a plain View, so no castView step is needed and the found view is
    // stored directly.
    view = finder.findRequiredView(source, R.id.v_cover, "field 'mVCover'");
    target.mVCover = view;
    view = finder.findRequiredView(source, R.id.tv_new, "field 'mTvNew'");
    target.mTvNew = finder.castView(view, R.id.tv_new, "field 'mTvNew'");
    view = finder.findRequiredView(source, R.id.iv_favorite, "field 'mIvFavorite'");
    target.mIvFavorite = finder.castView(view, R.id.iv_favorite, "field 'mIvFavorite'");
    view = finder.findRequiredView(source, R.id.tv_unread_count, "field 'mTvUnreadCount'");
    target.mTvUnreadCount = finder.castView(view, R.id.tv_unread_count, "field 'mTvUnreadCount'");
    view = finder.findRequiredView(source, R.id.tl_task_color_tag, "field 'mTlTaskColorTag'");
    target.mTlTaskColorTag = finder.castView(view, R.id.tl_task_color_tag, "field 'mTlTaskColorTag'");
    view = finder.findRequiredView(source, R.id.tv_check_item_num, "field 'mTvCheckItemNum'");
    target.mTvCheckItemNum = finder.castView(view, R.id.tv_check_item_num, "field 'mTvCheckItemNum'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return its own InnerUnbinder subclass that
   * clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound item so that its view fields can be nulled later, and drops the item once that
   * is done.
   */
  protected static class InnerUnbinder<T extends TaskAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks that unbind has already run, so a repeated call fails instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind set, so the item no longer holds references to its views.
     * Subclasses can override it to clear more fields.
     */
    protected void unbind(T target) {
      target.mFlStatus = null;
      target.mIvStatus = null;
      target.mFlClassify = null;
      target.mFlTaskContent = null;
      target.mIvAvatar = null;
      target.mTvTitle = null;
      target.mTvExpire = null;
      target.mTvSubTask = null;
      target.mTvProjectTitle = null;
      target.mVCover = null;
      target.mTvNew = null;
      target.mIvFavorite = null;
      target.mTvUnreadCount = null;
      target.mTlTaskColorTag = null;
      target.mTvCheckItemNum = null;
    }
  }
}
