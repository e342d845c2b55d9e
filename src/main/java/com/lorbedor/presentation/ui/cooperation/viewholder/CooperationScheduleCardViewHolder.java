/*
 * A RecyclerView card that shows a schedule day by day. bind switches the card between loading
 * (status 0), load error (status 2) and loaded (status 1) layouts, and in the loaded state fills a
 * ViewPager with one page per ScheduleDateList day. The constructor inflates the layout, binds the
 * views and wires clicks that open schedule screens or call the card listener. Page changes update
 * the date header and the arrow buttons, and mSelectPos remembers the last page so a rebind
 * returns to it. mCardData is written by bind and read by the add button, so bind must run before
 * that button is used.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.data.model.net.schedule.ScheduleDateList;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.cooperation.adapter.CardScheduleDataAdapter;
import com.lorbedor.presentation.ui.cooperation.adapter.NewCooperationCardAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import rx.functions.Action1;

public class CooperationScheduleCardViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.iv_more_action)
    ImageView mIvMoreAction;
    @BindView(R.id.iv_previous_day)
    ImageView mIvPreviousDay;
    @BindView(R.id.tv_current_day)
    TextView mTvCurrentDay;
    @BindView(R.id.iv_next_day)
    ImageView mIvNextDay;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_all_day_schedule)
    TextView mTvAllDaySchedule;
    @BindView(R.id.tv_more_all_day_schedule)
    DrawableBoundsTextView mTvMoreAllDaySchedule;
    @BindView(R.id.ll_schedule_data_container)
    LinearLayout mLlScheduleDataContainer;
    @BindView(R.id.ll_root_container)
    LinearLayout mLlRootContainer;
    @BindView(R.id.tv_loading)
    TextView mTvLoading;
    @BindView(R.id.tv_reload)
    TextView mTvReload;
    @BindView(R.id.ll_load_error)
    LinearLayout mLlLoadError;
    @BindView(R.id.rl_top_viewpager_ind)
    RelativeLayout mRlTopViewpagerInd;
    @BindView(R.id.rl_bottom_schdule)
    RelativeLayout mRlBottomSchdule;

    private ViewPagerAdapter mViewPagerAdapter;
    private final Context mContext;
    /**
     * Index of the last selected page, written by the constructor's listener and reapplied at the
     * end of every status-1 bind.
     */
    private int mSelectPos;
    private CooperationModelCardData mCardData;
    /**
     * Kept so the next bind can remove this listener before adding one that closes over the new
     * card data.
     */
    private ViewPager.OnPageChangeListener mDayPageChangeListener;

    public CooperationScheduleCardViewHolder(ViewGroup parent, final NewCooperationCardAdapter.OnScheduleCardClickListener onScheduleCardClickListener) {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_cooperation_schedule_card, parent, false));
        // Must run before any @BindView field is touched, including the click wiring below.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        RxViewUtil.clicks(mTvAllDaySchedule).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.scheduleUnconfirmedActivity()
                        .clazz(NewCooperationFragmentV5.class)
                        .start(mContext);
            }
        });
        RxViewUtil.clicks(mTvMoreAllDaySchedule).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.scheduleActivity().start(mContext);
            }
        });
        RxViewUtil.clicks(mIvAdd).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // An empty list opens creation with no default date. Otherwise the current page's
                // date is passed, cut to its first 10 characters, which for the "yyyy-MM-dd HH:mm"
                // shape parsed below is the yyyy-MM-dd part.
                if (mCardData.mDataList.isEmpty()){
                    Bundler.scheduleCreateOrEditActivity(0, NewCooperationFragmentV5.class, null)
                            .start(mContext);
                }else {
                    Bundler.scheduleCreateOrEditActivity(0, NewCooperationFragmentV5.class, null)
                            .defaultDate(((ScheduleDateList) mCardData.mDataList.get(mViewPager.getCurrentItem())).date.substring(0, 10))
                            .start(mContext);
                }
            }
        });
        RxViewUtil.clicks(mIvMoreAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener passed to the constructor may be null, so each callback is guarded.
                if (onScheduleCardClickListener != null) {
                    onScheduleCardClickListener.onMoreClick(mIvMoreAction);
                }
            }
        });
        RxViewUtil.clicks(mTvReload).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onScheduleCardClickListener != null) {
                    onScheduleCardClickListener.onReload();
                }
            }
        });
        // Attached once for the life of the holder and only records the position; bind never
        // removes it, so mSelectPos keeps updating across rebinds.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mSelectPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void bind(final CooperationModelCardData cardData) {
        mCardData = cardData;

        // Loading: only the loading text shows inside the data container, and the pager and its
        // header and footer rows stay hidden.
        if (cardData.mStatus == 0) {
            mIvAdd.setVisibility(View.VISIBLE);
            mTvLoading.setVisibility(View.VISIBLE);
            mLlScheduleDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            mRlTopViewpagerInd.setVisibility(View.INVISIBLE);
            mRlBottomSchdule.setVisibility(View.INVISIBLE);
        } else if (cardData.mStatus == 2) {
            mIvAdd.setVisibility(View.VISIBLE);
            mTvLoading.setVisibility(View.GONE);
            mLlScheduleDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
            mRlTopViewpagerInd.setVisibility(View.INVISIBLE);
            mRlBottomSchdule.setVisibility(View.INVISIBLE);
        } else if (cardData.mStatus == 1) {
            mIvAdd.setVisibility(View.VISIBLE);
            mTvLoading.setVisibility(View.GONE);
            mLlScheduleDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
            mRlTopViewpagerInd.setVisibility(View.VISIBLE);
            mRlBottomSchdule.setVisibility(View.VISIBLE);

            // The header starts at day 0; the setCurrentItem call at the end of this branch may
            // then move it to mSelectPos through the page listener.
            refreshCurrentDayView(0, cardData);
            refreshAllDayNumView(0, cardData);
            mIvPreviousDay.setVisibility(View.GONE);
            // The next arrow shows only when there is more than one day, so a list of size 1 shows
            // no arrows.
            mIvNextDay.setVisibility(cardData.mDataList != null && cardData.mDataList.size() > 1 ? View.VISIBLE : View.GONE);
            if (mDayPageChangeListener != null) {
                // Without this removal, a listener from an earlier bind would still update the
                // header from the old card data.
                mViewPager.removeOnPageChangeListener(mDayPageChangeListener);
            }
            if (cardData.mDataList != null) {
                // A fresh adapter is built for every bind, so pages always reflect the current
                // list.
                mViewPagerAdapter = new ViewPagerAdapter(cardData.mDataList, mContext);
                mViewPager.setAdapter(mViewPagerAdapter);
                // Every bind with status 1 replaces the listener from an earlier bind and adds
                // another click subscription to the arrows.
                mDayPageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // With three days, page 0 hides previous and shows next, page 2 shows
                        // previous and hides next, and page 1 shows both.
                        if (position == 0) {
                            mIvPreviousDay.setVisibility(View.GONE);
                            mIvNextDay.setVisibility(View.VISIBLE);
                        } else {
                            if (position == cardData.mDataList.size() - 1) {
                                mIvPreviousDay.setVisibility(View.VISIBLE);
                                mIvNextDay.setVisibility(View.GONE);
                            } else {
                                mIvPreviousDay.setVisibility(View.VISIBLE);
                                mIvNextDay.setVisibility(View.VISIBLE);
                            }
                        }
                        refreshCurrentDayView(position, cardData);
                        refreshAllDayNumView(position, cardData);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                };
                mViewPager.addOnPageChangeListener(mDayPageChangeListener);
            }
            RxViewUtil.clicks(mIvPreviousDay).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // Clamps at 0, so at the first day the press leaves the page where it is.
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1 < 0 ? 0 : mViewPager.getCurrentItem() - 1);
                }
            });
            RxViewUtil.clicks(mIvNextDay).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // Clamps to the last index, so with three days a press on page 2 stays on page
                    // 2.
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1 < cardData.mDataList.size() ? mViewPager.getCurrentItem() + 1 : cardData.mDataList.size() - 1);
                }
            });

            // Restores the page remembered from earlier selections, which also refreshes the
            // header and arrows through the day listener when the page changes.
            mViewPager.setCurrentItem(mSelectPos);
        }
    }

    /**
     * The shown count depends only on cardData.mUnReadCount, not on the page, and the view is
     * hidden when that data is null or its invitedCalendars count is 0.
     */
    private void refreshAllDayNumView(int position, CooperationModelCardData cardData) {
        if (cardData.mUnReadCount == null || cardData.mUnReadCount.invitedCalendars == 0) {
            mTvAllDaySchedule.setVisibility(View.GONE);
        } else {
            // Formats the x_unconfirmed string with the invitedCalendars count.
            String text = ResUtil.getStringRes(R.string.x_unconfirmed, cardData.mUnReadCount.invitedCalendars);
            mTvAllDaySchedule.setText(text);
            mTvAllDaySchedule.setVisibility(View.VISIBLE);
        }
    }

    private void refreshCurrentDayView(int position, CooperationModelCardData cardData) {
        // Guards the get() against an index past the list. It also returns early for a null
        // list; an empty list gives size() - 1 = -1, so position 0 returns early.
        if (cardData.mDataList == null || position > cardData.mDataList.size() - 1) {
            return;
        }
        // The date string is parsed with the "yyyy-MM-dd HH:mm" pattern, and the Calendar is built
        // only to read the day of week.
        Date data = DateUtil.getDate(((ScheduleDateList) cardData.mDataList.get(position)).date, "yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(data);

        // The header text is the "MM月dd日" date, a space, and the weekday text from
        // DateUtil.getWeekStr.
        String date = DateUtil.getStr(data, "MM月dd日");
        String week = DateUtil.getWeekStr(mContext, calendar.get(Calendar.DAY_OF_WEEK));
        mTvCurrentDay.setText(date + " " + week);

    }

    /**
     * One page per ScheduleDateList day, each showing that day's schedules or an empty view.
     */
    public
    class ViewPagerAdapter extends PagerAdapter {

        private final ArrayList<ScheduleDateList> mDataList;
        private final Context mContext;

        public ViewPagerAdapter(ArrayList<ScheduleDateList> dataList, Context context) {
            mDataList = dataList;
            mContext = context;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of failing in size().
            return mDataList == null ? 0 : mDataList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the page view itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            // Inflated with attachToRoot false because the view is added to the container
            // explicitly before returning.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_schedule_empty_recyclerview, container, false);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            LinearLayout emptyLayout = (LinearLayout) view.findViewById(R.id.ll_empty);
            // A day with a null or empty schedule list shows the empty layout instead of the list.
            if (mDataList.get(position).schedules == null || mDataList.get(position).schedules.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);

                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(new CardScheduleDataAdapter(mDataList.get(position).schedules));
            }
            // The click is wired on every page, but the empty layout is visible only for days
            // without schedules; it opens creation with that page's yyyy-MM-dd date.
            RxViewUtil.clicks(emptyLayout).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    Bundler.scheduleCreateOrEditActivity(0, NewCooperationFragmentV5.class, null)
                            .defaultDate(mDataList.get(position).date.substring(0, 10))
                            .start(mContext);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added and returned as the page object.
            container.removeView((View) object);
        }
    }
}
