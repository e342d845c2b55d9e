/*
 * Shows one time group of a calendar view's settings: a start control, an end control, a free-text
 * tag and a delete button. The constructor inflates the row, binds the views and installs every
 * listener once. bind then points the holder at a WorkSheetCalendarViewTimeConfig and fills the
 * views from it, looking control ids up in the full control list. Tag edits are written straight
 * into that config's mark. Time picks, deletion, tag clearing and long presses go to the adapter's
 * listener with the row's current layout position. The text watcher writes through mTimeConfig, so
 * bind must run before the tag field's text changes.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetViewCalendarTimesAdapter;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorkSheetViewCalendarTimesViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.view_start_time_circle)
    View mViewStartTimeCircle;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.ll_select_start_time)
    LinearLayout mLlSelectStartTime;
    @BindView(R.id.view_end_time_circle)
    View mViewEndTimeCircle;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.ll_select_end_time)
    LinearLayout mLlSelectEndTime;
    @BindView(R.id.et_add_tag)
    EditText mEtAddTag;
    @BindView(R.id.iv_delete_time_group)
    ImageView mIvDeleteTimeGroup;
    @BindView(R.id.iv_clear_tag)
    ImageView mIvClearTag;
    /**
     * Holds the config of the row currently bound. The tag watcher writes into it, so it is
     * replaced each time the holder is recycled onto another group.
     */
    private WorkSheetCalendarViewTimeConfig mTimeConfig;

    public WorkSheetViewCalendarTimesViewHolder(ViewGroup parent, final WorkSheetViewCalendarTimesAdapter.OnTimesClickListener onTimesClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_calendar_times, parent, false));
        ButterKnife.bind(this, itemView);
        // Keeps the config's mark in step with the field on every change, including the setText
        // calls made in bind. The clear icon is shown only while the field has text.
        mEtAddTag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTimeConfig.mark = s.toString();
                mIvClearTag.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
        mEtAddTag.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On Done the field drops focus and the keyboard is hidden. Both branches return
                // false, which leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mEtAddTag.clearFocus();
                    KeyBoardUtils.hideKeyboard(mEtAddTag);
                    return false;
                }
                return false;
            }
        });
        // Each click handler reads getLayoutPosition at click time rather than at construction, so
        // a recycled holder reports the row it currently shows. The boolean tells the listener
        // whether the start picker (true) or the end picker (false) was tapped.
        RxViewUtil.clicks(mLlSelectStartTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onTimesClickListener != null) {
                    onTimesClickListener.onStartOrEndTimeSelectClick(mLlSelectStartTime, getLayoutPosition(), true);
                }
            }
        });
        RxViewUtil.clicks(mLlSelectEndTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onTimesClickListener != null) {
                    onTimesClickListener.onStartOrEndTimeSelectClick(mLlSelectEndTime, getLayoutPosition(), false);
                }
            }
        });

        // A long press anywhere on the row reports only the current position to onItemLongClick.
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onTimesClickListener != null) {
                    onTimesClickListener.onItemLongClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mIvDeleteTimeGroup).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onTimesClickListener != null) {
                    onTimesClickListener.onTimeGroupDelete(getLayoutPosition());
                }
            }
        });
        // The clear icon only reports the position. Emptying the text and the mark is left to the
        // listener.
        RxViewUtil.clicks(mIvClearTag).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onTimesClickListener != null) {
                    onTimesClickListener.onTagClear(getLayoutPosition());
                }
            }
        });
    }

    /**
     * timeGroupSize is the number of groups. The delete icon shows only when it is above one: with
     * 1 group the icon is hidden, and with 2 groups it shows on both rows.
     */
    public void bind(WorkSheetCalendarViewTimeConfig timeConfig, ArrayList<WorksheetTemplateControl> allControl, int timeGroupSize) {
        mTimeConfig = timeConfig;
        mIvDeleteTimeGroup.setVisibility(timeGroupSize > 1 ? View.VISIBLE : View.GONE);
        // The start and end times each follow the same three cases. An empty id, or an id not
        // found in allControl, shows the none string and tints the circle project_name_ddd. A
        // control that is found shows its name and tints the circle blue_lorbedor.
        if (!TextUtils.isEmpty(timeConfig.begin)) {
            WorksheetTemplateControl startTimeControl = WorkSheetControlUtils.getControlById(allControl, timeConfig.begin);
            if (startTimeControl != null) {
                mTvStartTime.setText(startTimeControl.mControlName);
                ImageUtil.changeDrawableColor(mViewStartTimeCircle.getBackground(), ResUtil.getColorRes(R.color.blue_lorbedor));
            } else {
                mTvStartTime.setText(R.string.none);
                ImageUtil.changeDrawableColor(mViewStartTimeCircle.getBackground(), ResUtil.getColorRes(R.color.project_name_ddd));
            }
        } else {
            mTvStartTime.setText(R.string.none);
            ImageUtil.changeDrawableColor(mViewStartTimeCircle.getBackground(), ResUtil.getColorRes(R.color.project_name_ddd));
        }
        if (!TextUtils.isEmpty(timeConfig.end)) {
            WorksheetTemplateControl endTimeControl = WorkSheetControlUtils.getControlById(allControl, timeConfig.end);
            if (endTimeControl != null) {
                mTvEndTime.setText(endTimeControl.mControlName);
                ImageUtil.changeDrawableColor(mViewEndTimeCircle.getBackground(), ResUtil.getColorRes(R.color.blue_lorbedor));
            } else {
                mTvEndTime.setText(R.string.none);
                ImageUtil.changeDrawableColor(mViewEndTimeCircle.getBackground(), ResUtil.getColorRes(R.color.project_name_ddd));
            }
        } else {
            mTvEndTime.setText(R.string.none);
            ImageUtil.changeDrawableColor(mViewEndTimeCircle.getBackground(), ResUtil.getColorRes(R.color.project_name_ddd));
        }
        // setText also fires the watcher, which copies the text back into mark. When mark is null
        // or empty the field is set to "", so a null mark is stored back as "".
        if (!TextUtils.isEmpty(timeConfig.mark)) {
            mEtAddTag.setText(timeConfig.mark);
        } else {
            mEtAddTag.setText("");
        }
        // Visibility is set here as well, so the icon matches the bound mark whether or not the
        // watcher has run.
        mIvClearTag.setVisibility(TextUtils.isEmpty(timeConfig.mark) ? View.GONE : View.VISIBLE);
    }

}
