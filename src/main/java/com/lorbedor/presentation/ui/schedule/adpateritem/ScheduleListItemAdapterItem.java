/*
 * Renders one schedule entry in the schedule list. The date column and an extra top margin appear
 * only when the view model's isShowDate is true; otherwise the date labels are made invisible but
 * keep their space. Entries that come from tasks get a green marker and a formatted title with no
 * avatar. Other entries show either a selection check or the creator's avatar, with a color chosen
 * by ScheduleBiz. The recurring and private icons follow the data flags.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.schedule.widget.CircleView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.List;

public class ScheduleListItemAdapterItem extends BaseAdapterItem<ScheduleDetailVM> {

    TextView mTvScheduleDateDay;
    TextView mTvScheduleDateWeek;
    /**
     * Public, unlike the other fields, so code outside this package can reach the avatar view.
     */
    public RoundedImageView mImgItemScheduleAvatar;
    CircleView mIvItemScheduleColor;
    TextView mTvItemScheduleTime;
    ImageView mItemScheduleRecycle;
    ImageView mItemSchedulePrivate;
    TextView mTvItemScheduleTitle1;

    @Override
    public void bind(List<ScheduleDetailVM> itemList, ScheduleDetailVM vm, int position) {
        if (vm != null) {
            if (vm.isShowDate()) {
                ((RecyclerView.LayoutParams) mView.getLayoutParams()).topMargin = DisplayUtil.dp2Px(8);
                mTvScheduleDateDay.setVisibility(View.VISIBLE);
                mTvScheduleDateWeek.setVisibility(View.VISIBLE);
                mTvScheduleDateDay.setText(vm.getDayStr());
                // Normal colors are reset before the today check so a reused row does not keep the
                // accent color.
                mTvScheduleDateWeek.setTextColor(getColor(R.color.text_sub));
                mTvScheduleDateDay.setTextColor(getColor(R.color.text_main));
                // -1 means today and -2 means tomorrow; any other value indexes week_day. For
                // example, 3 shows entry 3 of that array, prefixed by the week string when the
                // system language is Chinese.
                if (vm.getDayOfWeek() == -1) {
                    mTvScheduleDateWeek.setText(getString(R.string.schedule_today));
                    mTvScheduleDateWeek.setTextColor(getColor(R.color.cooperation_schedule));
                    mTvScheduleDateDay.setTextColor(getColor(R.color.cooperation_schedule));
                } else if (vm.getDayOfWeek() == -2) {
                    mTvScheduleDateWeek.setText(getString(R.string.schedule_tomorrow));
                } else {
                    StringBuilder weekSb = new StringBuilder();
                    if (LanguageUtil.isSystemChinese()) {
                        weekSb.append(getString(R.string.week));
                    }
                    weekSb.append(getStringArr(R.array.week_day, vm.getDayOfWeek()));
                    mTvScheduleDateWeek.setText(weekSb.toString());
                }
            } else {
                ((RecyclerView.LayoutParams) mView.getLayoutParams()).topMargin = 0;
                // INVISIBLE rather than GONE keeps the date column's width, so titles line up with
                // rows that show a date.
                mTvScheduleDateWeek.setVisibility(View.INVISIBLE);
                mTvScheduleDateDay.setVisibility(View.INVISIBLE);
            }
            // vm.getData() must be non-null from here on; the else branch also needs its
            // createAccount when the entry is not selected.
            if (vm.getData().isFromTask) {
                mImgItemScheduleAvatar.setVisibility(View.GONE);
                mIvItemScheduleColor.setCircleColor(getColor(R.color.schedule_green));
                // The title is inserted into the schedule_item_task_title format string.
                mTvItemScheduleTitle1.setText(String.format(getString(R.string.schedule_item_task_title), vm.getTitle()));
            } else {
                mImgItemScheduleAvatar.setVisibility(View.VISIBLE);
                // ScheduleBiz.getColor gets the model's color, with schedule blue passed as its
                // second argument.
                mIvItemScheduleColor.setCircleColor(ScheduleBiz.getColor(vm.getColor(), getColor(R.color.schedule_blue)));
                // The avatar view doubles as the selection mark: a check icon when selected, the
                // creator's avatar otherwise.
                if (vm.isSelected()) {
                    mImgItemScheduleAvatar.setImageResource(R.drawable.ic_choose_svg);
                } else {
                    ImageLoader.displayAvatar(mView.getContext(), vm.getData().createAccount.avatar, mImgItemScheduleAvatar);
                }
                mTvItemScheduleTitle1.setText(vm.getTitle());
            }
            mTvItemScheduleTime.setText(vm.getTimeStr());
            // Each flag sets both visibility states so recycled rows never keep a stale icon.
            if (vm.getData().isRecurring) {
                mItemScheduleRecycle.setVisibility(View.VISIBLE);
            } else {
                mItemScheduleRecycle.setVisibility(View.GONE);
            }

            if (vm.getData().isPrivate) {
                mItemSchedulePrivate.setVisibility(View.VISIBLE);
            } else {
                mItemSchedulePrivate.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setViews() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_schedule_list_content;
    }
}
