/*
 * Shows a date-range filter screen for posts. Tapping the start or end frame opens a
 * SublimePickerFragment date picker, the clear text wipes both dates, and the back icon calls
 * goBack. Chosen dates are stored on mPostFilterListener, which is inherited from
 * BasePostFilterFragment, and are shown as yyyy-MM-dd text. That listener holds the shared state:
 * each picker reads the other date from it to bound its selectable range, so the start never comes
 * after the end and neither comes after today. initDate copies any stored dates back into the text
 * views when data is initialised.
 */
package com.lorbedor.presentation.ui.post;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.view.IPostFilterTimeView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.SublimePickerFragment;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.Calendar;

import rx.functions.Action1;

public class PostFilterTimeFragment extends BasePostFilterFragment implements IPostFilterTimeView {
    /**
     * Package-private so the generated ViewBinder in the same package can assign and clear them;
     * they are null until bound.
     */
    FrameLayout mFlHeader;
    TextView mTvStartDate;
    FrameLayout mFlStartDate;
    TextView mTvEndDate;
    FrameLayout mFlEndDate;
    TextView mTvClearDate;
    ImageView mIvBack;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // Each click stream is composed with bindToDestroyEvent, tying the subscription to the
        // fragment's destroy event; every bound view field must already be non-null here.
        RxViewUtil.clicks(mFlStartDate).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        chooseStartDate();
                    }
                });
        RxViewUtil.clicks(mFlEndDate).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        chooseEndDate();
                    }
                });
        RxViewUtil.clicks(mTvClearDate).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        clearDate();
                    }
                });
        RxViewUtil.clicks(mIvBack).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        goBack();
                    }
                });
    }

    @Override
    protected void initData() {
        initDate();
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter: all filter logic runs in this fragment against mPostFilterListener.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_filter_time;
    }

    @Override
    public void clearDate() {
        // The listener may be absent; the visible texts are cleared either way, so the screen
        // shows no dates even when nothing was stored.
        if (null != mPostFilterListener) {
            mPostFilterListener.setStartDate(null);
            mPostFilterListener.setEndDate(null);
        }
        mTvStartDate.setText("");
        mTvEndDate.setText("");
    }

    @Override
    public void chooseStartDate() {
        // A fresh picker is built on every tap, with its range recomputed from the dates stored at
        // that moment.
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            // Cancelling leaves both the text and the stored start date unchanged.
            @Override
            public void onCancelled() {

            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                // Only the first date of the selection is used, both for the yyyy-MM-dd text and
                // for the stored Calendar.
                mTvStartDate.setText(DateUtil.getChinaDateStr(selectedDate.getFirstDate().getTime(), "yyyy-MM-dd"));
                if (null != mPostFilterListener) {
                    mPostFilterListener.setStartDate(selectedDate.getFirstDate());
                }
            }
        });

        // Options: the start date can't be later than the chosen end date (or today)
        SublimeOptions options = new SublimeOptions();
        // The upper bound is the stored end date, or now when none is set; the lower bound 0 ms
        // places no practical limit. For example, with no end date the range is [0, current time].
        if (null != mPostFilterListener && null != mPostFilterListener.getEndDate()) {
            options.setDateRange(0, mPostFilterListener.getEndDate().getTimeInMillis());
        } else {
            options.setDateRange(0, System.currentTimeMillis());
        }
        int displayOptions = SublimeOptions.ACTIVATE_DATE_PICKER;

        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        options.setDisplayOptions(displayOptions);
        // The picker opens on the stored start date, else on the stored end date, else on today.
        if (null != mPostFilterListener && null != mPostFilterListener.getStartDate()) {
            options.setDateParams(mPostFilterListener.getStartDate());
        } else if (null != mPostFilterListener && null != mPostFilterListener.getEndDate()) {
            options.setDateParams(mPostFilterListener.getEndDate());
        } else {
            options.setDateParams(Calendar.getInstance());
        }
        Pair<Boolean, SublimeOptions> optionsPair = new Pair<>(Boolean.TRUE, options);

        Bundle bundle = new Bundle();
        // Only the options half of the pair is put into the picker's arguments, under the key
        // SUBLIME_OPTIONS.
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        // Shown through the child fragment manager, so the dialog belongs to this fragment rather
        // than to the activity.
        pickerFrag.show(getChildFragmentManager(), SublimePickerFragment.TAG);
    }

    @Override
    public void chooseEndDate() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                mTvEndDate.setText(DateUtil.getChinaDateStr(selectedDate.getFirstDate().getTime(), "yyyy-MM-dd"));
                if (null != mPostFilterListener) {
                    mPostFilterListener.setEndDate(selectedDate.getFirstDate());
                }
            }
        });

        // Options: the end date lies between the chosen start date (if any) and today
        SublimeOptions options = new SublimeOptions();
        // The lower bound is the stored start date, so the chosen end can never precede it; the
        // upper bound is always the current time.
        if (null != mPostFilterListener && null != mPostFilterListener.getStartDate()) {
            options.setDateRange(mPostFilterListener.getStartDate().getTimeInMillis(), System.currentTimeMillis());
        } else {
            options.setDateRange(0, System.currentTimeMillis());
        }
        int displayOptions = SublimeOptions.ACTIVATE_DATE_PICKER;

        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        options.setDisplayOptions(displayOptions);
        // Unlike the start picker, this one opens on the stored end date or on today, and never on
        // the start date.
        if (null != mPostFilterListener && null != mPostFilterListener.getEndDate()) {
            options.setDateParams(mPostFilterListener.getEndDate());
        } else {
            options.setDateParams(Calendar.getInstance());
        }
        Pair<Boolean, SublimeOptions> optionsPair = new Pair<>(Boolean.TRUE, options);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getChildFragmentManager(), SublimePickerFragment.TAG);
    }

    @Override
    public void initDate() {
        // Only non-null stored dates are written, so a missing date leaves whatever text the view
        // already shows.
        if (null != mPostFilterListener) {
            if (null != mPostFilterListener.getStartDate()) {
                mTvStartDate.setText(DateUtil.getChinaDateStr(mPostFilterListener.getStartDate().getTime(), "yyyy-MM-dd"));
            }
            if (null != mPostFilterListener.getEndDate()) {
                mTvEndDate.setText(DateUtil.getChinaDateStr(mPostFilterListener.getEndDate().getTime(), "yyyy-MM-dd"));
            }
        }
    }
}
