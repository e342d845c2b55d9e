/*
 * Connects the fifteen view fields of a TaskViewHolder to the views of its inflated row and
 * returns an unbinder that clears them again. bind looks each view up by id in source and casts it
 * to the field's declared type. If a required id is absent, it fails with the field name in the
 * message. The unbinder keeps the holder until unbind runs, then drops it, so a second unbind
 * fails instead of acting on a released holder.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.tag.TagLabel;

public class TaskViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.TaskViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first, so an overridden createUnbinder receives the target. If a
    // lookup below throws, the partly filled holder stays as it is and no unbinder is returned.
    InnerUnbinder unbinder = createUnbinder(target);
    target.mFlStatus = finder.castView(finder.findRequiredView(source, R.id.fl_status, "field 'mFlStatus'"), R.id.fl_status, "field 'mFlStatus'");
    target.mIvStatus = finder.castView(finder.findRequiredView(source, R.id.iv_status, "field 'mIvStatus'"), R.id.iv_status, "field 'mIvStatus'");
    target.mFlClassify = finder.castView(finder.findRequiredView(source, R.id.fl_classify, "field 'mFlClassify'"), R.id.fl_classify, "field 'mFlClassify'");
    target.mFlTaskContent = finder.castView(finder.findRequiredView(source, R.id.fl_task_content, "field 'mFlTaskContent'"), R.id.fl_task_content, "field 'mFlTaskContent'");
    target.mIvAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvExpire = finder.castView(finder.findRequiredView(source, R.id.tv_expire, "field 'mTvExpire'"), R.id.tv_expire, "field 'mTvExpire'");
    target.mTvSubTask = finder.castView(finder.findRequiredView(source, R.id.tv_sub_task, "field 'mTvSubTask'"), R.id.tv_sub_task, "field 'mTvSubTask'");
    target.mTvProjectTitle = finder.castView(finder.findRequiredView(source, R.id.tv_project_title, "field 'mTvProjectTitle'"), R.id.tv_project_title, "field 'mTvProjectTitle'");
    // mVCover is declared as a plain View, so the found view is assigned without a cast.
    target.mVCover = finder.findRequiredView(source, R.id.v_cover, "field 'mVCover'");
    target.mTvNew = finder.castView(finder.findRequiredView(source, R.id.tv_new, "field 'mTvNew'"), R.id.tv_new, "field 'mTvNew'");
    target.mIvFavorite = finder.castView(finder.findRequiredView(source, R.id.iv_favorite, "field 'mIvFavorite'"), R.id.iv_favorite, "field 'mIvFavorite'");
    target.mTvUnreadCount = finder.castView(finder.findRequiredView(source, R.id.tv_unread_count, "field 'mTvUnreadCount'"), R.id.tv_unread_count, "field 'mTvUnreadCount'");
    target.mTlTaskColorTag = finder.castView(finder.findRequiredView(source, R.id.tl_task_color_tag, "field 'mTlTaskColorTag'"), R.id.tl_task_color_tag, "field 'mTlTaskColorTag'");
    target.mTvCheckItemNum = finder.castView(finder.findRequiredView(source, R.id.tv_check_item_num, "field 'mTvCheckItemNum'"), R.id.tv_check_item_num, "field 'mTvCheckItemNum'");
    return unbinder;
  }

  /**
   * This protected hook lets a subclass binder return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.TaskViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same fifteen fields that bind set, so the holder keeps no references to the row's
     * views. Subclass overrides that clear more fields can call this for these fifteen.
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
