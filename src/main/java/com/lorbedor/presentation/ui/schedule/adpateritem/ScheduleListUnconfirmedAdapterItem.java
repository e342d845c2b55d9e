/*
 * Renders one schedule as a list row showing its title, its start and end times, the creator's
 * avatar and a rounded background in the schedule's colour. The matching ViewBinder fills the five
 * view fields before bind runs. bind then reads every value from schedule.getData() and pushes it
 * into those views.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.List;

public class ScheduleListUnconfirmedAdapterItem extends BaseAdapterItem<ScheduleDetailVM> {

    /**
     * The fields are package-private so the generated binder in the same package can assign and
     * clear them.
     */
    RoundedImageView mImgItemScheduleAvatar;
    TextView mTvItemScheduleTitle;
    TextView mTvItemScheduleTime;
    TextView mTvItemScheduleTimeEnd;
    RelativeLayout mRlItemScheduleContainer;

    @Override
    public void setViews() {
    }

    @Override
    public void bind(List<ScheduleDetailVM> list, ScheduleDetailVM schedule, int position) {
        // A null schedule leaves the row untouched, so a recycled row keeps showing whatever it
        // showed before.
        if (schedule != null) {
            // Recurring schedules pass their name as the argument of a format string, and other
            // schedules show the bare name.
            if (schedule.getData().isRecurring)
                mTvItemScheduleTitle.setText(String.format(getString(R.string.schedule_item_repeat_title), schedule.getData().name));
            else
                mTvItemScheduleTitle.setText(schedule.getData().name);
            ScheduleBiz.setScheduleDateShow(schedule.getData(), mTvItemScheduleTime, mTvItemScheduleTimeEnd);
            ImageLoader.displayAvatar(mView.getContext(), schedule.getData().createAccount.avatar, mImgItemScheduleAvatar);
            // A new drawable is built on every bind. It is a rectangle whose 4 dp corner radius is
            // converted to pixels for the current screen.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(DisplayUtil.dp2Px(4.0F));
            // The schedule's own colour is passed together with the app blue, which
            // ScheduleBiz.getColor is given as its fallback.
            drawable.setColor(ScheduleBiz.getColor(schedule.getColor(), getColor(R.color.blue_lorbedor)));
            // setBackground exists only from API 16, so older devices use the deprecated
            // setBackgroundDrawable with the same drawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mRlItemScheduleContainer.setBackground(drawable);
            } else {
                mRlItemScheduleContainer.setBackgroundDrawable(drawable);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_schedule_list_uncomfirmed;
    }
}
