/*
 * Wires the eight views of a schedule search-result row into the matching holder fields, and
 * clears them again later. bind looks up each id in the source through the Finder, casts the view
 * to the field's type and stores it. It then returns the unbinder it made first through the
 * overridable createUnbinder hook. That unbinder nulls the same eight fields once, and refuses a
 * second call.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.schedule.widget.CircleView;

public class SearchScheduleListAdapter$ViewHolder$$ViewBinder<T extends SearchScheduleListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup and keeps the target, so it can clear exactly these
    // fields later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the inflated layout; the quoted text names
    // the field in that error, and castView uses it again if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_schedule_date_day, "field 'mTvScheduleDateDay'");
    target.mTvScheduleDateDay = (TextView) finder.castView(view, R.id.tv_schedule_date_day, "field 'mTvScheduleDateDay'");
    view = finder.findRequiredView(source, R.id.tv_schedule_date_week, "field 'mTvScheduleDateWeek'");
    target.mTvScheduleDateWeek = (TextView) finder.castView(view, R.id.tv_schedule_date_week, "field 'mTvScheduleDateWeek'");
    view = finder.findRequiredView(source, R.id.img_item_schedule_avatar, "field 'mImgItemScheduleAvatar'");
    target.mImgItemScheduleAvatar = (RoundedImageView) finder.castView(view, R.id.img_item_schedule_avatar, "field 'mImgItemScheduleAvatar'");
    view = finder.findRequiredView(source, R.id.iv_item_schedule_color, "field 'mIvItemScheduleColor'");
    target.mIvItemScheduleColor = (CircleView) finder.castView(view, R.id.iv_item_schedule_color, "field 'mIvItemScheduleColor'");
    view = finder.findRequiredView(source, R.id.tv_item_schedule_time, "field 'mTvItemScheduleTime'");
    target.mTvItemScheduleTime = (TextView) finder.castView(view, R.id.tv_item_schedule_time, "field 'mTvItemScheduleTime'");
    view = finder.findRequiredView(source, R.id.item_schedule_recycle, "field 'mItemScheduleRecycle'");
    target.mItemScheduleRecycle = (ImageView) finder.castView(view, R.id.item_schedule_recycle, "field 'mItemScheduleRecycle'");
    view = finder.findRequiredView(source, R.id.item_schedule_private, "field 'mItemSchedulePrivate'");
    target.mItemSchedulePrivate = (ImageView) finder.castView(view, R.id.item_schedule_private, "field 'mItemSchedulePrivate'");
    view = finder.findRequiredView(source, R.id.tv_item_schedule_title1, "field 'mTvItemScheduleTitle1'");
    target.mTvItemScheduleTitle1 = (TextView) finder.castView(view, R.id.tv_item_schedule_title1, "field 'mTvItemScheduleTitle1'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder subclass that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchScheduleListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as already cleared, so a second unbind call throws instead of
      // passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the holder and arms the guard above.
      target = null;
    }

    /**
     * Nulls the same eight fields that bind assigns; a view added to one list must be added to the
     * other.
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
