/*
 * Shows one worksheet template control as a row in a RecyclerView. bind sets the title with an
 * optional required marker, the attribute icon and the tinted background. It then uses the
 * control's mType to choose an icon and, for some types, a hint, a unit or extra views. The
 * constructor first lets ButterKnife.bind fill the seven fields listed in the ViewBinder, then
 * finds the remaining views with findViewById and sends root clicks to the listener. setTimeRange
 * and getTimeStr build the two-line start and end labels that only types 17 and 18 use.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.util.AutoNumUtils;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;

import rx.functions.Action1;

public class ConfigedFieldViewHolder extends RecyclerView.ViewHolder {

    /**
     * Only onTypeClicked is called in this class. It receives the adapter position when the root
     * layout is clicked.
     */
    public interface ItemClickListener {
        void itemLongClick(int position, RecyclerView.ViewHolder viewHolder);

        void onTypeClicked(int position);

        void menuClick(int position, RecyclerView.ViewHolder viewHolder);
    }

    public ConstraintLayout mClRoot;
    ImageView mImageIcon;
    ImageView mIvBackground;
    RelativeLayout mRlContent;
    TextView mTvTitle;
    ImageView mIvAttribute;
    /**
     * These six views are found with findViewById rather than through the binder. findViewById
     * gives null for an id the layout lacks, and bind always writes to mTvHint and mTvUnit, so
     * every item layout used here needs tv_hint and tv_unit.
     */
    TextView mTvUnit;
    TextView mTvHint;
    ImageView mImage1;
    ImageView mImage3;
    public ImageView mImageFilter;
    public DrawableBoundsTextView mTvTime1;
    public DrawableBoundsTextView mTvTime2;

    public ConfigedFieldViewHolder(View itemView, final ItemClickListener itemClickListener) {
        super(itemView);
        // This call must come before the click subscription below, because mClRoot is only filled
        // by ButterKnife.bind.
        ButterKnife.bind(this, itemView);
        mTvTime1 = itemView.findViewById(R.id.tv_time1);
        mTvTime2 = itemView.findViewById(R.id.tv_time2);
        mTvUnit = itemView.findViewById(R.id.tv_unit);
        mTvHint = itemView.findViewById(R.id.tv_hint);
        mImage1 = itemView.findViewById(R.id.image1);
        mImage3 = itemView.findViewById(R.id.image3);
        RxViewUtil.clicks(mClRoot).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (itemClickListener != null) {
                    // The position is read at click time rather than at construction, so it
                    // follows whatever item the recycled holder is showing now. RecyclerView
                    // returns NO_POSITION (-1) while an update is pending.
                    itemClickListener.onTypeClicked(getAdapterPosition());
                }
            }
        });
    }

    /**
     * Rows are recycled, but only some cases set mTvHint, mTvUnit or the images. The hint and unit
     * text are cleared before each bind, so a type that sets none shows none.
     */
    public void bind(WorksheetTemplateControl field) {
        // Sets the title before the type switch runs, so case 22 can overwrite it afterwards.
        setControlName(mTvTitle, field);
        // Only mAttribute equal to 1 shows the icon. Any other value hides it and frees its space
        // with GONE.
        mIvAttribute.setVisibility(field.mAttribute == 1 ? View.VISIBLE : View.GONE);

        // A null or empty mFieldBg falls back to the fixed grey. A non-empty value goes straight
        // to Color.parseColor, which throws IllegalArgumentException on text it cannot parse.
        if (!TextUtils.isEmpty(field.mFieldBg)) {
            ImageUtil.changeDrawableColor(mIvBackground.getBackground(), Color.parseColor(field.mFieldBg));
        } else {
            ImageUtil.changeDrawableColor(mIvBackground.getBackground(), Color.parseColor("#bdbdbd"));
        }
        // Scale is reset to 1 on every bind, so a scale left on this recycled icon view does not
        // carry over to the next item.
        mImageIcon.setScaleX(1);
        mImageIcon.setScaleY(1);
        mTvHint.setText("");
        mTvUnit.setText("");
        // Each case sets the icon, and some also set a hint or a unit. Unlisted types reach the
        // default branch, which shows ic_disabled and the edit_in_web hint. Cases 3 and 4 share
        // the ic_field_phone icon and differ only in their hint.
        switch (field.mType) {
            case 1:
            case 2:
                mImageIcon.setImageResource(R.drawable.ic_text);
                break;
            case 3:
                mTvHint.setText("e.g. +86-13712345678");
                mImageIcon.setImageResource(R.drawable.ic_field_phone);
                break;
            case 4:
                mTvHint.setText("e.g. 400-000-0000");
                mImageIcon.setImageResource(R.drawable.ic_field_phone);
                break;
            case 5:
                mImageIcon.setImageResource(R.drawable.ic_mailbox);
                break;
            case 6:
                mImageIcon.setImageResource(R.drawable.ic_number);
                // mUnit is shown as given, so a null unit leaves the unit view empty.
                mTvUnit.setText(field.mUnit);
                break;
            case 7:
                mImageIcon.setImageResource(R.drawable.ic_certificate);
                // Only mEnumDefault values 2, 3 and 4 have their own sample. Any other value, 0
                // included, uses the default sample.
                switch (field.mEnumDefault) {
                    case 2: {
                        mTvHint.setText("e.g. E000000");
                    }
                    break;
                    case 3: {
                        mTvHint.setText("e.g. C000000");
                    }
                    break;
                    case 4: {
                        mTvHint.setText("e.g. L00000000");
                    }
                    break;
                    default: {
                        mTvHint.setText("e.g. 430321199901011234");
                    }
                    break;
                }
                break;
            case 8:
                mImageIcon.setImageResource(R.drawable.ic_amount);
                mTvUnit.setText(field.mUnit);
                break;
            case 9:
            case 11:
                mImageIcon.setImageResource(R.drawable.ic_selected);
                break;
            case 10:
                mImageIcon.setImageResource(R.drawable.ic_option);
                break;
            case 14:
                mImageIcon.setImageResource(R.drawable.ic_document);
                break;
            case 15:
            case 16: {
                Calendar calendar = Calendar.getInstance();
                // Values 0 and 1 show a fixed sample, 2 shows now and 3 shows now plus one day.
                // Type 15 formats the date only, and other types add HH:mm. Any other value shows
                // no hint.
                switch (field.getDateTimeDefaultEnumdefault()) {
                    case 0:
                        mTvHint.setText("e.g. 2018/01/01");
                        break;
                    case 1:
                        mTvHint.setText("e.g. 2018/01/01");
                        break;
                    case 2:
                        // For example, when bound at 2024/05/06 14:30, type 15 shows "e.g.
                        // 2024/05/06" and type 16 shows "e.g. 2024/05/06 14:30".
                        mTvHint.setText("e.g. " + (field.mType == 15 ? DateUtil.getStr(calendar.getTime(), "yyyy/MM/dd") : DateUtil.getStr(calendar.getTime(), "yyyy/MM/dd HH:mm")));
                        break;
                    case 3:
                        calendar.add(Calendar.DATE, 1);
                        mTvHint.setText("e.g. " + (field.mType == 15 ? DateUtil.getStr(calendar.getTime(), "yyyy/MM/dd") : DateUtil.getStr(calendar.getTime(), "yyyy/MM/dd HH:mm")));
                        break;
                    // Value 4 parses the stored default with DateUtil.getDateFromAPI and formats
                    // it with the same two patterns as values 2 and 3.
                    case 4:
                        Date date = DateUtil.getDateFromAPI(field.getDateTimeDefaultEnumdefaultValue());
                        mTvHint.setText("e.g. " + (field.mType == 15 ? DateUtil.getStr(date, "yyyy/MM/dd") : DateUtil.getStr(date, "yyyy/MM/dd HH:mm")));
                        break;
                }
                mImageIcon.setImageResource(R.drawable.ic_time);
            }
            break;
            case 17:
            case 18: {
                mImageIcon.setImageResource(R.drawable.ic_time);
                // setTimeRange writes to mTvTime1 and mTvTime2, so layouts for types 17 and 18
                // must contain tv_time1 and tv_time2.
                setTimeRange(field);
            }
            break;
            case 19: {
                mImageIcon.setImageResource(R.drawable.ic_filed_area);
                mTvHint.setText("e.g. " + itemView.getContext().getString(R.string.worksheet_filed_area_hint1));
            }
            break;
            case 21: {
                mImageIcon.setImageResource(R.drawable.ic_connection);
            }
            break;
            case 22: {
                mImageIcon.setImageResource(R.drawable.ic_border);
                // This replaces the title that setControlName wrote at the start of bind and moves
                // the control name into the hint line. Because it runs second, the section label
                // wins.
                mTvTitle.setText(R.string.section);
                mTvHint.setText(field.mControlName);
            }
            break;
            case 23: {
                mImageIcon.setImageResource(R.drawable.ic_filed_area);
                mTvHint.setText("e.g. " + itemView.getContext().getString(R.string.worksheet_filed_area_hint2));
            }
            break;
            case 24: {
                mImageIcon.setImageResource(R.drawable.ic_filed_area);
                mTvHint.setText("e.g. " + itemView.getContext().getString(R.string.worksheet_filed_area_hint3));
            }
            break;
            case 25: {
                mImageIcon.setImageResource(R.drawable.ic_amountinwords);
            }
            break;
            case 26: {
                // Both branches set mImage1 visibility and mImage3's image, so a recycled row of
                // this type never keeps the other branch's state.
                if (field.mEnumDefault == 0) {
                    mImage1.setVisibility(View.GONE);
                    mImage3.setImageResource(R.drawable.ic_btn_change_member);
                } else {
                    mImage1.setVisibility(View.VISIBLE);
                    mImage3.setImageResource(R.drawable.btn_message_add_group_members_new);
                }
                mImageIcon.setImageResource(R.drawable.ic_people);
                break;
            }
            case 27:
                mImageIcon.setImageResource(R.drawable.ic_department);
                break;
            case 28: {
                mImageIcon.setImageResource(R.drawable.ic_level);
                // The two bars are looked up again on each bind. mEnumDefault 1 shows starBar and
                // any other value shows seek_bar. A type 28 layout needs both ids, or
                // setVisibility is called on null.
                if (field.mEnumDefault == 1) {
                    itemView.findViewById(R.id.starBar).setVisibility(View.VISIBLE);
                    itemView.findViewById(R.id.seek_bar).setVisibility(View.GONE);
                } else {
                    itemView.findViewById(R.id.seek_bar).setVisibility(View.VISIBLE);
                    itemView.findViewById(R.id.starBar).setVisibility(View.GONE);
                }
            }
            break;
            case 29: {
                mTvHint.setText(R.string.edit_in_web);
                mImageIcon.setImageResource(R.drawable.ic_relevance_row);
                break;
            }
            case 30: {
                mTvHint.setText(R.string.edit_in_web);
                mImageIcon.setImageResource(R.drawable.ic_relevance_row_field);
                break;
            }
            case 31:
            case 38: {
                mTvHint.setText(R.string.edit_in_web);
                mImageIcon.setImageResource(R.drawable.ic_formula);
                break;
            }
            case 32: {
                mTvHint.setText(R.string.edit_in_web);
                mImageIcon.setImageResource(R.drawable.ic_textstitching);
                break;
            }
            case 33: {
                mImageIcon.setImageResource(R.drawable.ic_auto_number);
                // mEnumDefault 0 shows the plain sample "1". Any other value passes "1" and
                // mEnumDefault2 to AutoNumUtils.autoGenericCode and shows its result.
                if (field.mEnumDefault == 0) {
                    mTvHint.setText("1");
                } else {
                    mTvHint.setText(AutoNumUtils.autoGenericCode("1", field.mEnumDefault2));
                }
            }
            break;
            case 34: {
                mImageIcon.setImageResource(R.drawable.ic_field_sun_relevance_row_white);
            }
            break;
            case 35: {
                mImageIcon.setImageResource(R.drawable.ic_filed_multi_level_drop_down_white);
            }
            break;
            case 36: {
                mImageIcon.setImageResource(R.drawable.ic_filed_checkbox_white);
            }
            break;
            case 37:
                mImageIcon.setImageResource(R.drawable.ic_filed_summary);
                mTvHint.setText(R.string.edit_in_web);
                break;
            case 40: {
                mImageIcon.setImageResource(R.drawable.ic_filed_location);
                mTvHint.setText(R.string.location_current);
            }
            break;
            case 41: {
                mImageIcon.setImageResource(R.drawable.ic_rich_text_filed_small);
            }
            break;
            case 42:
                mImageIcon.setImageResource(R.drawable.ic_filed_pen_signature);
                mTvHint.setText(R.string.add_signature_filed);
            break;
            // 10010 is handled as its own case, outside the range of the other types.
            case 10010:
                mImageIcon.setImageResource(R.drawable.ic_direction);
                break;
            default:
                mImageIcon.setImageResource(R.drawable.ic_disabled);
                mTvHint.setText(R.string.edit_in_web);
                break;
        }
    }

    /**
     * 控件名称
     */
    private void setControlName(TextView mTvFieldName, WorksheetTemplateControl workSheetField) {
        // An empty or null mControlName is replaced by getDefaultControlName, so the title is
        // filled even for unnamed controls.
        String controlName = workSheetField.mControlName;
        if (TextUtils.isEmpty(controlName)) {
            controlName = workSheetField.getDefaultControlName(itemView.getContext());
        }
        if (workSheetField.isRequiredResult()) {//必填
            // The span covers only the last character, the asterisk. For "Name" the text becomes
            // "Name *" with length 6, and the span runs from 5 to 6, so only "*" turns opaque red
            // (0xFFFF0000).
            SpannableStringBuilder builder = new SpannableStringBuilder(controlName + " *");
            builder.setSpan(new ForegroundColorSpan(0xFFFF0000), builder.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvFieldName.setText(builder);
        } else {//非必填
            mTvFieldName.setText(controlName);
        }
    }

    /**
     * 日期
     */
    private void setTimeRange(WorksheetTemplateControl workSheetField) {
        // Any mEnumDefault other than 5 ignores mDefault and shows fixed labels for today and
        // tomorrow, computed at bind time. The date line uses the "MM月dd日" pattern.
        if (workSheetField.mEnumDefault != 5) {
            Calendar calendar = Calendar.getInstance();
            mTvTime1.setText(itemView.getContext().getString(R.string.schedule_today) + "\n" + DateUtil.getStr(calendar.getTime(), "MM月dd日"));
            // Calendar.add moves across month and year ends, so binding on 12/31 gives 01/01 for
            // the second label.
            calendar.add(Calendar.DATE, 1);
            mTvTime2.setText(itemView.getContext().getString(R.string.schedule_tomorrow) + "\n" + DateUtil.getStr(calendar.getTime(), "MM月dd日"));
        } else {
            try {
                Type type = new TypeToken<String[]>() {
                }.getType();
                // A null or malformed mDefault, or an array with fewer than two items, throws. The
                // exception is caught and logged, and the two time views are cleared.
                String[] defaultStrs = new Gson().fromJson(workSheetField.mDefault, type);
                // Only the first two items of the array are used, and any further items are
                // ignored.
                Pair<String, String> strPair = getTimeStr(workSheetField.mType, defaultStrs[0], defaultStrs[1]);
                mTvTime1.setText(strPair.first);
                mTvTime2.setText(strPair.second);
            } catch (Exception e) {
                e.printStackTrace();
                mTvTime1.setText("");
                mTvTime2.setText("");
            }
        }
    }

    /**
     * 描述日期的时间范围
     */
    private Pair<String, String> getTimeStr(int fieldType, String beginDateStr, String endDateStr) {
        // These defaults are always overwritten, because every branch below assigns both strings.
        String beginStr = "";
        String endStr = "";
        Date dateBegin = DateUtil.getDateFromAPI(beginDateStr);
        Date dateEnd = DateUtil.getDateFromAPI(endDateStr);

        // The result depends on the count that DateUtil.differentDays returns. A count of 1 or
        // less, including a negative one when the end comes before the begin, takes the first
        // branch.
        int days = DateUtil.differentDays(dateBegin, dateEnd);
        // Type 17 puts the getYTMStr text above the month and day. Every other type shows the
        // month and day above HH:mm.
        if (days <= 1) {
            if (fieldType == 17) {
                beginStr = DateUtil.getYTMStr(dateBegin) + "\n" + DateUtil.getStr(dateBegin, "MM月dd日");
                endStr = DateUtil.getYTMStr(dateEnd) + "\n" + DateUtil.getStr(dateEnd, "MM月dd日");
            } else {
                beginStr = DateUtil.getStr(dateBegin, "MM月dd日") + "\n" + DateUtil.getStr(dateBegin, "HH:mm");
                endStr = DateUtil.getStr(dateEnd, "MM月dd日") + "\n" + DateUtil.getStr(dateEnd, "HH:mm");
            }
        } else if (days < 365) {
            if (fieldType == 17) {
                beginStr = DateUtil.getWeekStr(itemView.getContext(), DateUtil.getDayOfWeek(dateBegin)) + "\n" + DateUtil.getStr(dateBegin, "MM月dd日");
                endStr = DateUtil.getWeekStr(itemView.getContext(), DateUtil.getDayOfWeek(dateEnd)) + "\n" + DateUtil.getStr(dateEnd, "MM月dd日");
            } else {
                beginStr = DateUtil.getStr(dateBegin, "MM月dd日") + "\n" + DateUtil.getStr(dateBegin, "HH:mm");
                endStr = DateUtil.getStr(dateEnd, "MM月dd日") + "\n" + DateUtil.getStr(dateEnd, "HH:mm");
            }
        } else {
            if (fieldType == 17) {
                beginStr = DateUtil.getStr(dateBegin, "yyyy年") + "\n" + DateUtil.getStr(dateBegin, "MM月dd日");
                endStr = DateUtil.getStr(dateEnd, "yyyy年") + "\n" + DateUtil.getStr(dateEnd, "MM月dd日");
            } else {
                beginStr = DateUtil.getStr(dateBegin, "yyyy年MM月dd") + "\n" + DateUtil.getStr(dateBegin, "HH:mm");
                endStr = DateUtil.getStr(dateEnd, "yyyy年MM月dd") + "\n" + DateUtil.getStr(dateEnd, "HH:mm");
            }
        }
        return new Pair<>(beginStr, endStr);
    }
}
