/*
 * Draws one linked item in a relevance list: an icon, a name, a title label and a value. The icon
 * and label depend on a numeric type code: 1 schedule, 2 task, 3 file, 4 project, and any other
 * value falls to the default case. The clear button is shown only when the permission flag passed
 * at construction is set. Clicks on the clear button and on the row both report the current layout
 * position to the optional RelevanceClickListener, as a delete and as an item click. For
 * schedules, the value text is replaced by a formatted time range built by getScheduleTime.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.presentation.ui.task.adapter.RelevanceListAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.Calendar;
import java.util.Date;

import rx.functions.Action1;

public class RelevanceListViewHolder extends RecyclerView.ViewHolder{

    private final Context mContext;
    private final boolean mHasPermission;

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    @BindView(R.id.iv_clear)
    ImageView mIvClear;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_value)
    TextView mTvValue;

    public RelevanceListViewHolder(ViewGroup parent, boolean hasPermission, final RelevanceListAdapter.RelevanceClickListener relevanceClickListener) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_relevance_list, parent, false));

        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mHasPermission = hasPermission;
        // This is only the starting state. Every bind call recomputes the clear button's
        // visibility.
        mIvClear.setVisibility(hasPermission ? View.VISIBLE : View.GONE);

        RxViewUtil.clicks(mIvClear).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (relevanceClickListener != null) {
                    // The clear button is a child of itemView, but a tap on it reports deleteClick
                    // instead of itemClick.
                    relevanceClickListener.deleteClick(getLayoutPosition());
                }
            }
        });

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (relevanceClickListener != null) {
                    relevanceClickListener.itemClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(RelevanceControl relevanceControl, int type, boolean isOtherRowFiled) {
        mTvName.setText(relevanceControl.name);
        // For type 1 this text is overwritten below with the formatted schedule range.
        mTvValue.setText(relevanceControl.fullname);
        // Delete is offered only with permission and when the field is not an other-row field. For
        // example, hasPermission true with isOtherRowFiled true hides the button.
        mIvClear.setVisibility(mHasPermission && !isOtherRowFiled ? View.VISIBLE : View.GONE);

        String title;
        switch (type) {
            case 1: // schedule
                mIvIcon.setImageResource(R.drawable.ic_relevance_calendar);
                title = mContext.getString(R.string.start_end_time);
                mTvValue.setText(getScheduleTime(relevanceControl.ext1, relevanceControl.ext2));
                break;
            case 2: // task
                // For tasks, ext1 carries a status: "1" draws the done icon with struck-through
                // gray text, and a null, empty or any other value draws an open task.
                if (TextUtils.isEmpty(relevanceControl.ext1)) {
                    mIvIcon.setImageResource(R.drawable.ic_relevance_task);
                    // Clears only the strike bit and keeps the other paint flags, so a recycled
                    // row that was drawn as done loses its strikethrough.
                    mTvName.setPaintFlags(mTvName.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    mTvName.setTextColor(ResUtil.getColorRes(R.color.text_main));
                } else {
                    if ("1".equals(relevanceControl.ext1)) {
                        mIvIcon.setImageResource(R.drawable.ic_task_done);
                        // Replaces all paint flags with only the strike flag, which drops
                        // anti-aliasing; the setAntiAlias call after the switch turns it back on.
                        mTvName.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        mTvName.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                    } else {
                        mIvIcon.setImageResource(R.drawable.ic_relevance_task);
                        mTvName.setPaintFlags(mTvName.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        mTvName.setTextColor(ResUtil.getColorRes(R.color.text_main));
                    }
                }
                mTvName.getPaint().setAntiAlias(true);
                title = mContext.getString(R.string.task_charger);
                break;
            case 3: // file
                // For files, ext1 is passed to FileUtil to choose the file-type icon.
                mIvIcon.setImageResource(FileUtil.getFileTypeImgRes(relevanceControl.ext1));
                title = mContext.getString(R.string.founder);
                break;
            case 4: // project
                mIvIcon.setImageResource(R.drawable.ic_relevance_project);
                title = mContext.getString(R.string.task_charger);
                break;
            default:
                mIvIcon.setImageResource(R.drawable.ic_approval_list);
                title = mContext.getString(R.string.task_apply_person);
                break;
        }
        // The label is the title for the type, followed by a fixed suffix character.
        mTvTitle.setText(title + "\uff1a");
    }

    /**
     * Parses both times with the "yyyy-MM-dd HH:mm" pattern and picks a shorter format when the
     * two are close. The same year and same day of the year give the month and day once and both
     * times: start 09:00 and end 10:30 on one day give the date, then "09:00 ~ 10:30". The same
     * year on different days repeats the month, day and time on both sides. Different years use
     * "yyyy/MM/dd HH:mm" on both sides. The day of the year is compared only after the years
     * match, so equal day numbers in different years still show full dates.
     */
    private String getScheduleTime(String startDate, String endDate) {
        String timeStr = "";
        try {
            Date start = DateUtil.getDateFromAPI(startDate, "yyyy-MM-dd HH:mm");
            Date end = DateUtil.getDateFromAPI(endDate, "yyyy-MM-dd HH:mm");
            Calendar calendarStart = Calendar.getInstance();
            calendarStart.setTime(start);
            Calendar calendarEnd = Calendar.getInstance();
            calendarEnd.setTime(end);
            //同一年
            if (calendarStart.get(Calendar.YEAR) == calendarEnd.get(Calendar.YEAR)) {
                //同一天
                if (calendarStart.get(Calendar.DAY_OF_YEAR) == calendarEnd.get(Calendar.DAY_OF_YEAR)) {
                    timeStr = DateUtil.getStr(start, "MM\u6708dd\u65e5") + " " + DateUtil.getStr(start, "HH:mm") + " ~ " + DateUtil.getStr(end, "HH:mm");
                } else {
                    timeStr = DateUtil.getStr(start, "MM\u6708dd\u65e5 HH:mm") + " ~ " + DateUtil.getStr(end, "MM\u6708dd\u65e5 HH:mm");
                }
            } else {
                timeStr = DateUtil.getStr(start, "yyyy/MM/dd HH:mm") + " ~ " + DateUtil.getStr(end, "yyyy/MM/dd HH:mm");
            }
        } catch (Exception e) {
            // Any failure, such as an unparseable or null time, is logged and leaves the result as
            // "", so the value line is shown blank.
            L.e(e);
        }

        return timeStr;
    }
}
