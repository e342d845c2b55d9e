/*
 * Binds the five views of an unconfirmed-schedule list row into the fields of the target item and
 * returns an unbinder that later clears those fields. Each view is looked up by its resource id in
 * the source and cast to the field's type before it is assigned. The item's fields are usable only
 * after bind has run. The returned unbinder may be used once, because a second unbind call throws
 * IllegalStateException.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class ScheduleListUnconfirmedAdapterItem$$ViewBinder<T extends ScheduleListUnconfirmedAdapterItem> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The quoted field description goes into the error that ButterKnife raises when the id is
        // absent from the layout or the view has the wrong type, so a layout change fails at bind
        // time rather than later with a null field.
        target.mImgItemScheduleAvatar = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_item_schedule_avatar, "field 'mImgItemScheduleAvatar'"), R.id.img_item_schedule_avatar, "field 'mImgItemScheduleAvatar'");
        target.mTvItemScheduleTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_schedule_title, "field 'mTvItemScheduleTitle'"), R.id.tv_item_schedule_title, "field 'mTvItemScheduleTitle'");
        target.mTvItemScheduleTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_schedule_time, "field 'mTvItemScheduleTime'"), R.id.tv_item_schedule_time, "field 'mTvItemScheduleTime'");
        target.mTvItemScheduleTimeEnd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_schedule_time_end, "field 'mTvItemScheduleTimeEnd'"), R.id.tv_item_schedule_time_end, "field 'mTvItemScheduleTimeEnd'");
        target.mRlItemScheduleContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item_schedule_container, "field 'mRlItemScheduleContainer'"), R.id.rl_item_schedule_container, "field 'mRlItemScheduleContainer'");
        return unbinder;
    }

    /**
     * The method is protected so that a binder for a subclass can return its own InnerUnbinder
     * that also clears the subclass's extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ScheduleListUnconfirmedAdapterItem> implements Unbinder {
        /**
         * A null target marks the bindings as already cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The fields are cleared first, and only then is the reference dropped, so the
            // overridable unbind(T) still receives the item.
            if (this.target != null) {
                unbind(this.target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }

        /**
         * Nulls every field that bind assigned, so the item holds no views after unbinding.
         */
        protected void unbind(T target) {
            target.mImgItemScheduleAvatar = null;
            target.mTvItemScheduleTitle = null;
            target.mTvItemScheduleTime = null;
            target.mTvItemScheduleTimeEnd = null;
            target.mRlItemScheduleContainer = null;
        }
    }
}
