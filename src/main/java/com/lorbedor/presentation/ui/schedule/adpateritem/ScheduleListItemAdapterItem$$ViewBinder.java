/*
 * Finds the views of a schedule list row by resource id: the date labels, avatar, color marker,
 * time, the two status icons and the title. It casts each view into the matching field of the
 * item. It returns an Unbinder that nulls every one of those fields, so bind and unbind must stay
 * in step whenever a view is added.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.schedule.widget.CircleView;

public class ScheduleListItemAdapterItem$$ViewBinder<T extends com.lorbedor.presentation.ui.schedule.adpateritem.ScheduleListItemAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Protected so a subclass binder can return an unbinder that also clears fields it adds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id or a wrong view type fails here, when the row is bound, rather than later when
    // the item first uses the field.
    view = finder.findRequiredView(source, R.id.tv_schedule_date_day, "field 'mTvScheduleDateDay'");
    target.mTvScheduleDateDay = (TextView) finder.castView(view, R.id.tv_schedule_date_day, "field 'mTvScheduleDateDay'");
    view = finder.findRequiredView(source, R.id.tv_schedule_date_week, "field 'mTvScheduleDateWeek'");
    target.mTvScheduleDateWeek = (TextView) finder.castView(view, R.id.tv_schedule_date_week, "field 'mTvScheduleDateWeek'");
    view = finder.findRequiredView(source, R.id.img_item_schedule_avatar, "field 'mImgItemScheduleAvatar'");
    // The layout must declare these exact types: a RoundedImageView for the avatar and the app's
    // CircleView for the color marker.
    target.mImgItemScheduleAvatar = (RoundedImageView) finder.castView(view, R.id.img_item_schedule_avatar, "field 'mImgItemScheduleAvatar'");
    view = finder.findRequiredView(source, R.id.iv_item_schedule_color, "field 'mIvItemScheduleColor'");
    target.mIvItemScheduleColor = (CircleView) finder.castView(view, R.id.iv_item_schedule_color, "field 'mIvItemScheduleColor'");
    view = finder.findRequiredView(source, R.id.tv_item_schedule_time, "field 'mTvItemScheduleTime'");
    target.mTvItemScheduleTime = (TextView) finder.castView(view, R.id.tv_item_schedule_time, "field 'mTvItemScheduleTime'");
    view = finder.findRequiredView(source, R.id.item_schedule_recycle, "field 'mItemScheduleRecycle'");
    // The item shows this icon only for recurring schedules.
    target.mItemScheduleRecycle = (ImageView) finder.castView(view, R.id.item_schedule_recycle, "field 'mItemScheduleRecycle'");
    view = finder.findRequiredView(source, R.id.item_schedule_private, "field 'mItemSchedulePrivate'");
    target.mItemSchedulePrivate = (ImageView) finder.castView(view, R.id.item_schedule_private, "field 'mItemSchedulePrivate'");
    view = finder.findRequiredView(source, R.id.tv_item_schedule_title1, "field 'mTvItemScheduleTitle1'");
    target.mTvItemScheduleTitle1 = (TextView) finder.castView(view, R.id.tv_item_schedule_title1, "field 'mTvItemScheduleTitle1'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.schedule.adpateritem.ScheduleListItemAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbinding twice throws, because the target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears all eight fields set in bind so the item holds no views once unbound.
     */
    protected void unbind(T target) {
      target.mTvScheduleDateDay = null;
      target.mTvScheduleDateWeek = null;
      target.mImgItemScheduleAvatar = null;
      target.mIvItemScheduleColor = null;
      target.mTvItemScheduleTime = null;
      target.mItemScheduleRecycle = null;
      target.mItemSchedulePrivate = null;
      target.mTvItemScheduleTitle1 = null;
    }
  }
}
