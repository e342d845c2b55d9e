/*
 * Draws each day cell of a month grid for a calendar widget: grid lines, the day number with its
 * secondary label, a highlight for today and for the selected day, and up to three schedule
 * entries below the number. Entries that span several days are drawn as coloured bars and other
 * entries as a dot with a title. onDrawScheme paints the bars and dots, and onDrawSchemeText
 * paints the titles. Both passes first sort a day's schemes, then move entries also found on the
 * previous day (reached through mLastCalendar) to the front, and use getIndexByLastCalendar so
 * that a spanning bar keeps the same row across days. The shared mSchemeTitlePaint has its colour
 * set again before each title is drawn.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.monthview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Month view whose cells are painted by the overridden draw hooks below. Every position is derived
 * from the cell origin x, y and the base class sizes mItemWidth and mItemHeight.
 */
public class FullMonthView extends MonthView {

    /**
     * Thin translucent grey stroke, used by onDrawBackGround for the cell borders.
     */
    private Paint mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fill paint whose colour is taken from calendar.getSchemeColor() at the start of
     * onDrawScheme.
     */
    private Paint mSchemeBasicPaint = new Paint();
    /**
     * Shared title paint. Its colour changes per entry (black or white on bars, text_main beside
     * dots), so each draw must set it first.
     */
    private Paint mSchemeTitlePaint = new TextPaint();
    /**
     * Solid fill for the rounded highlight behind today's number.
     */
    private Paint mSlectDayBackgroundPaint = new TextPaint();

    private ArrayList<String> mDrawBackgroundList = new ArrayList<>();

    /**
     * Corner radius of spanning bars, 3dp in pixels. It is also the width of the square patch that
     * flattens one end of a bar.
     */
    private int mRoundRadius;

    /**
     * Horizontal inset of 4dp from the cell's left edge, used for the day number, the dots and the
     * titles.
     */
    private final int mCalendarLeftPadding;

    /**
     * Configures the paints once. The drawing hooks afterwards change only colours, and
     * mSelectedPaint and mSchemePaint come from the base class.
     */
    public FullMonthView(Context context) {
        super(context);

        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setStrokeWidth(dipToPx(context, 0.5f));
        mRectPaint.setColor(0x88efefef);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(false);

        mSchemeTitlePaint.setAntiAlias(true);
        mSchemeTitlePaint.setTextAlign(Paint.Align.CENTER);
        mSchemeTitlePaint.setColor(Color.WHITE);
        mSchemeTitlePaint.setFakeBoldText(false);
        mSchemeTitlePaint.setTextSize(DisplayUtil.sp2Px(12));
        mRoundRadius = dipToPx(getContext(), 3);
        mCalendarLeftPadding = DisplayUtil.dip2px(context, 4);

        mSlectDayBackgroundPaint.setAntiAlias(true);
        mSlectDayBackgroundPaint.setStyle(Paint.Style.FILL);
        mSlectDayBackgroundPaint.setStrokeWidth(2);
        mSlectDayBackgroundPaint.setColor(ResUtil.getColorRes(R.color.blue_lorbedor));
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Selection is shown as the whole cell filled with mSelectedPaint rather than as a shape
        // around the number. The method reports true in every case.
        canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawSchemeText(Canvas canvas, Calendar calendar, int x, int y, boolean isFirstColumn) {
        // Days without schemes draw nothing here, so the list reads below can assume at least one
        // entry.
        final List<Calendar.Scheme> schemes = calendar.getSchemes();
        if (schemes == null || schemes.size() == 0) return;
        int maxCount = 3;
        int mPadding = dipToPx(getContext(), 2);
        int mStrokeWidth = dipToPx(getContext(), mItemWidth / 10);
        int height = dipToPx(getContext(), 16);
        int count = (int) getTextBottom(mCurMonthTextPaint);
        // Vertical layout shared with onDrawScheme. baseTop lies font-bottom below the day
        // number's baseline, which uses the same mTextBaseLine + y - mItemHeight / 2 + 8dp origin
        // as onDrawText. Each entry row is height (16dp) tall with mPadding (2dp) between rows.
        // Example: at density 2, rows are 32px high and 36px apart.
        int baseTop = (int) (mTextBaseLine + y - mItemHeight / 2 + DisplayUtil.dp2Px(8)) + count;
        int top = baseTop + DisplayUtil.dp2Px(4) + height;
        // top is the bottom edge of the row being drawn and starts one row below baseTop + 4dp.
        // dotTop keeps that first-row bottom so a spanning entry can jump to a fixed row.
        int dotTop = baseTop + DisplayUtil.dp2Px(4) + height;
        final int borderWidth = getTextWidth(mSchemeTitlePaint, String.valueOf(calendar.getDay()));
        final int dotX = x + mCalendarLeftPadding + DisplayUtil.dp2Px(4);

        // At most three entries are drawn. The count is taken before reordering, and reordering
        // keeps the list length.
        int realSchemeCount = Math.min(schemes.size(), maxCount);
        if (calendar.getSchemes() != null) {
            // Sorting first gives a stable base order before entries shared with the previous day
            // are pulled forward.
            WorkSheetControlUtils.sortCalendarSchemes(calendar.getSchemes());
        }
        // Builds matchList in the order of the previous day's schemes, taking for each the first
        // of today's entries with the same mRowId. A schedule that continues from yesterday thus
        // keeps yesterday's relative order. Example: yesterday [B, A] and today sorted [A, C, B]
        // give [B, A, C].
        if (calendar.mLastCalendar != null && calendar.mLastCalendar.getSchemes() != null) {
            List<Calendar.Scheme> matchList = new ArrayList<>();
            loadAll1: {
                for (Calendar.Scheme scheme : calendar.mLastCalendar.getSchemes()) {
                    cancelLoad1:
                    for (int i = 0; i < calendar.getSchemes().size(); i++) {
                        Calendar.Scheme matchScheme = schemes.get(i);
                        if (matchScheme.mRowId.equals(scheme.mRowId)) {
                            matchList.add(matchScheme);
                            break cancelLoad1;
                        }
                    }
                }
            }

            // 与上一天相同的日程排在前面，其余依次追加
            if (!matchList.isEmpty()) {
                // Today's remaining entries follow in sorted order, and the merged list replaces
                // the calendar's schemes, so the loop below reads the new order. With no overlap,
                // the sorted order is kept unchanged.
                for (int i = 0; i < calendar.getSchemes().size(); i++) {
                    Calendar.Scheme scheme = schemes.get(i);
                    if (!matchList.contains(scheme)) {
                        matchList.add(scheme);
                    }
                }
                calendar.setSchemes(matchList);
            }
        }

        for (int i = 0; i < realSchemeCount; i++) {

            final Calendar.Scheme scheme = calendar.getSchemes().get(i);
            mSchemePaint.setColor(scheme.getShcemeColor());

            // Span data comes from a JSON string in getObj(), parsed with Gson into
            // CalendarViewObjExtras. mAllDays is the span length and mCurrentDayIndex is this
            // day's 1-based position in it. Without extras, an entry is treated as a one-day,
            // non-spanning entry.
            boolean isDateDuration = false;
            boolean isDurationEndDay = false;
            long dayNumber = 1L;
            int mCurrentDayIndex = 1;
            if (scheme.getObj() != null) {
                String strExtras = (String) scheme.getObj();
                if (!TextUtils.isEmpty(strExtras)) {
                    final CalendarViewObjExtras extras = new Gson().fromJson(strExtras, CalendarViewObjExtras.class);
                    isDateDuration = extras.isDateDuration;
                    isDurationEndDay = extras.isDurationEndDay;
                    dayNumber = extras.mAllDays;
                    mCurrentDayIndex = extras.mCurrentDayIndex;
                }
            }

            String schemeName = scheme.getScheme();
            if (isDateDuration) {
                if (calendar.mLastCalendar != null) {
                    // A spanning entry takes its row from the earliest consecutive day holding the
                    // same entry. Rows 0 to 2 move top to that fixed row, while -1 keeps the
                    // running position. The index is stored on the scheme through setIndex.
                    int indexTemp = getIndexByLastCalendar(calendar, scheme.mRowId, -1, scheme);
                    scheme.setIndex(indexTemp);
                    if (indexTemp < 3 && indexTemp >= 0) {
                        top = dotTop + indexTemp * (height + mPadding);
                    }
                }

                RectF borderFull = new RectF(x, top - height, x + mItemWidth, top);
                RectF borderL = new RectF(x + mRoundRadius, top - height, x + mItemWidth, top);
                RectF borderR = new RectF(x, top - height, x + mItemWidth - mRoundRadius, top);

                Paint mColorLabColor = mSchemeTitlePaint;
                // Light bar colours get black text and others get white, so the title stays
                // readable on the bar.
                if (scheme.mIsColorLight) {
                    mColorLabColor.setColor(Color.BLACK);
                } else {
                    mColorLabColor.setColor(Color.WHITE);
                }

                Rect mDrawRect = new Rect(x, top - height, x + mItemWidth, top);
                // top advances only after the row rectangle is captured, so mDrawRect still
                // describes the row being labelled.
                top += mPadding + height;

                // A title is drawn on span days whose scheme title is non-empty, and on every
                // first-column day, so a span that wraps onto a new week row is labelled again.
                if (!TextUtils.isEmpty(scheme.getScheme()) || isFirstColumn) {
                    float schemeBaseLine = getSchemeTitleBaseLine(mDrawRect);

                    // rightWeekCount is the number of span days from today onward, today included.
                    // Example: a 5-day span on its 2nd day gives 4.
                    long rightWeekCount = dayNumber - mCurrentDayIndex + 1;
                    int needRemoveDays = 0;
                    // 获取不在周内的日期
                    if (dayNumber - mCurrentDayIndex + 1 < 7 && mUnWeekList != null && mUnWeekList.size() > 0) {
                        // 当前序号
                        int position = getItems().indexOf(calendar);
                        // 计算所有的天数，减去mUnWeekList中有的那几天
                        for (int i1 = 0; i1 < dayNumber - mCurrentDayIndex + 1; i1++) {
                            // Runs only when fewer than 7 span days remain. Each remaining day,
                            // found from this cell's position in getItems(), is checked against
                            // mUnWeekList, with 7 treated as 0 before comparing with getWeek(). A
                            // failed read past the end of the items is caught, so only the days
                            // present are counted.
                            try {
                                Calendar aItem = getItems().get(position + i1);
                                for (Integer week : mUnWeekList) {
                                    if (week == 7) {
                                        week = 0;
                                    }
                                    if (aItem.getWeek() == week) {
                                        needRemoveDays++;
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The title may run across the remaining span days that are not removed, but
                    // no further than mItemWidth * getItemRowCount() - x. Example: width 100, 4
                    // days left and 1 removed give 300; with x = 500 and getItemRowCount() of 7
                    // the cap is 200, so 200 is used.
                    float availableSpace = Math.min(mItemWidth * (rightWeekCount - needRemoveDays), mItemWidth * getItemRowCount() - x);
                    // The text is truncated with an ellipsis to 10px less than the available
                    // space. It is mRowName, not the scheme title tested above.
                    String schemeTextString = TextUtils.ellipsize(scheme.mRowName,
                            new TextPaint(mSchemeTitlePaint), availableSpace - 10, TextUtils.TruncateAt.END).toString();
                    // The paint centres text, so adding half the text width puts its left edge at
                    // x + mCalendarLeftPadding. The baseline comes from getSchemeTitleBaseLine,
                    // which centres the text vertically in the row.
                    canvas.drawText(schemeTextString,
                            x + getTextWidth(mSchemeTitlePaint, schemeTextString) / 2 + mCalendarLeftPadding,
                            schemeBaseLine, mSchemeTitlePaint);
                }


            } else {
                // A non-spanning entry is drawn as a 3dp dot centred vertically in the current
                // row, with the title to its right in text_main.
                canvas.drawCircle(dotX, top - height / 2, DisplayUtil.dip2px(getContext(), 3), mSchemePaint);
                mSchemeTitlePaint.setColor(ResUtil.getColorRes(R.color.text_main));
                Rect mDrawRect = new Rect(x, top - height, x + mItemWidth, top);
                if (!TextUtils.isEmpty(scheme.getScheme())) {
                    // The title's left edge sits at x + 2 * mCalendarLeftPadding + 6dp. It is
                    // truncated to the cell width remaining after that offset, so it ends at the
                    // cell's right edge.
                    String schemeTitle = TextUtils.ellipsize(schemeName, new TextPaint(mSchemeTitlePaint),
                            mItemWidth - (
                                    mCalendarLeftPadding + DisplayUtil.dip2px(getContext(), 6)
                                            + mCalendarLeftPadding), TextUtils.TruncateAt.END).toString();
                    canvas.drawText(schemeTitle,
                            x + getTextWidth(mSchemeTitlePaint, schemeTitle) / 2 + mCalendarLeftPadding
                                    + DisplayUtil.dip2px(getContext(), 6) + mCalendarLeftPadding,
                            getSchemeTitleBaseLine(mDrawRect), mSchemeTitlePaint);
                    // Dot rows advance only when they have a title. An untitled dot leaves top
                    // unchanged, so the next entry is drawn in the same row.
                    top += mPadding + height;
                }
            }

        }
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, Calendar lastCalendar) {
        // Bar and dot pass. It repeats the sorting, reordering and row layout of onDrawSchemeText
        // so that shapes and titles land in the same rows.
        mSchemeBasicPaint.setColor(calendar.getSchemeColor());

        final List<Calendar.Scheme> schemes = calendar.getSchemes();
        if (schemes == null || schemes.size() == 0) return;
        if (calendar.getSchemes() != null) {
            WorkSheetControlUtils.sortCalendarSchemes(calendar.getSchemes());
        }
        // Unlike the title pass, an entry counts as carried over only when its mRowId matches and
        // both days' extras hold an mTimeConfig with equal mUniquesId. A mRowId match that fails
        // this test still ends the search for that previous-day entry.
        if (calendar.mLastCalendar != null && calendar.mLastCalendar.getSchemes() != null) {
            List<Calendar.Scheme> matchList = new ArrayList<>();
            loadAll1: {
                for (Calendar.Scheme scheme : calendar.mLastCalendar.getSchemes()) {
                    cancelLoad1:
                    for (int i = 0; i < calendar.getSchemes().size(); i++) {
                        Calendar.Scheme matchScheme = schemes.get(i);
                        if (matchScheme.mRowId.equals(scheme.mRowId)) {
                            String strExtrasCurrent = (String) matchScheme.getObj();
                            String strExtrasLast = (String) scheme.getObj();
                            CalendarViewObjExtras extrasCurrent = null;
                            CalendarViewObjExtras extrasLast = null;
                            if (!TextUtils.isEmpty(strExtrasCurrent)) {
                                extrasCurrent = new Gson().fromJson(strExtrasCurrent, CalendarViewObjExtras.class);
                            }
                            if (!TextUtils.isEmpty(strExtrasLast)) {
                                extrasLast = new Gson().fromJson(strExtrasLast, CalendarViewObjExtras.class);
                            }
                            if (extrasCurrent != null &&
                                    extrasLast != null) {
                                if (extrasCurrent.mTimeConfig != null && extrasLast.mTimeConfig != null) {
                                    if (extrasCurrent.mTimeConfig.mUniquesId.equals(extrasLast.mTimeConfig.mUniquesId)) {
                                        matchList.add(matchScheme);
                                    }
                                }
                            }
                            break cancelLoad1;
                        }
                    }
                }
            }

            // 与上一天相同的日程排在前面，其余依次追加
            if (!matchList.isEmpty()) {
                // Same merge as the title pass: unmatched entries follow in sorted order, and the
                // calendar's list is replaced only when something matched.
                for (int i = 0; i < calendar.getSchemes().size(); i++) {
                    Calendar.Scheme scheme = schemes.get(i);
                    if (!matchList.contains(scheme)) {
                        matchList.add(scheme);
                    }
                }
                calendar.setSchemes(matchList);
            }
        }

        // The list is read again because the merge above may have replaced it.
        final List<Calendar.Scheme> combineList = calendar.getSchemes();

        int maxCount = 3;
        int mPadding = dipToPx(getContext(), 2);
        int mStrokeWidth = dipToPx(getContext(), mItemWidth / 10);
        int height = dipToPx(getContext(), 16);
        int count = (int) getTextBottom(mCurMonthTextPaint);
        int baseTop = (int) (mTextBaseLine + y - mItemHeight / 2 + DisplayUtil.dp2Px(8)) + count;
        int top = baseTop + DisplayUtil.dp2Px(4) + height;
        int dotTop = baseTop + DisplayUtil.dp2Px(4) + height;
        final int borderWidth = getTextWidth(mSchemeTitlePaint, String.valueOf(calendar.getDay()));
        final int dotX = x + mCalendarLeftPadding + DisplayUtil.dp2Px(4);

        int realSchemeCount = Math.min(combineList.size(), maxCount);
        for (int i = 0; i < realSchemeCount; i++) {
            final Calendar.Scheme scheme = combineList.get(i);
            mSchemePaint.setColor(scheme.getShcemeColor());
            boolean isDateDuration = false;
            boolean isDurationEndDay = false;
            long dayNumber = 1L;
            int mCurrentDayIndex = 1;
            if (scheme.getObj() != null) {
                String strExtras = (String) scheme.getObj();
                if (!TextUtils.isEmpty(strExtras)) {
                    final CalendarViewObjExtras extras = new Gson().fromJson(strExtras, CalendarViewObjExtras.class);
                    isDateDuration = extras.isDateDuration;
                    isDurationEndDay = extras.isDurationEndDay;
                    dayNumber = extras.mAllDays;
                    mCurrentDayIndex = extras.mCurrentDayIndex;
                }
            }

            String schemeName = scheme.getScheme();
            if (isDateDuration) {
                if (calendar.mLastCalendar != null) {
                    // Same fixed-row lookup as the title pass, but here the index is not stored on
                    // the scheme.
                    int indexTemp = getIndexByLastCalendar(calendar, scheme.mRowId, -1, scheme);
                    if (indexTemp < 3 && indexTemp >= 0) {
                        top = dotTop + indexTemp * (height + mPadding);
                    }
                }

                RectF borderFull = new RectF(x, top - height, x + mItemWidth, top);
                RectF borderL = new RectF(x + mRoundRadius, top - height, x + mItemWidth, top);
                RectF borderR = new RectF(x, top - height, x + mItemWidth - mRoundRadius, top);

                // The three bar rectangles above already hold the current row, so top can advance
                // before the shape is chosen.
                top += mPadding + height;

                Paint mColorLabColor = mSchemeTitlePaint;
                mColorLabColor.setColor(Color.WHITE);
                Rect mDrawRect = new Rect(x, top - height, x + mItemWidth, top);
                // The corner shape follows the day's position in the span. A first day (non-empty
                // title and index 1) gets a rounded bar whose right corners borderL squares off,
                // unless it is also the end day. A later end day squares its left corners with
                // borderR, and middle days are plain rectangles. Together, adjacent cells form one
                // bar that is rounded only at its ends.
                if (!TextUtils.isEmpty(scheme.getScheme()) && mCurrentDayIndex == 1) {
                    canvas.drawRoundRect(borderFull, mRoundRadius, mRoundRadius, mSchemePaint);
                    if (!isDurationEndDay) {
                        canvas.drawRect(borderL, mSchemePaint);
                    }
                } else {
                    if (isDurationEndDay) {
                        canvas.drawRoundRect(borderFull, mRoundRadius, mRoundRadius, mSchemePaint);
                        canvas.drawRect(borderR, mSchemePaint);
                    } else {
                        canvas.drawRect(borderFull, mSchemePaint);
                    }
                }

            } else {
                // The dot centre sits mCalendarLeftPadding + 4dp from the cell edge, matching the
                // dot position used by the title pass.
                canvas.drawCircle(dotX, top - height / 2, DisplayUtil.dip2px(getContext(), 3), mSchemePaint);
                // Same row advance as the text pass, so dots and titles line up.
                if (!TextUtils.isEmpty(scheme.getScheme())) {
                    top += mPadding + height;
                }
            }

        }
    }

    /**
     * Follows the mLastCalendar chain backwards while the previous day holds an entry with the
     * same rowId and an equal mTimeConfig.mUniquesId, passing that entry's index in the previous
     * day's list at each step. The last index passed is returned once a day has no such
     * predecessor entry or no previous day. Example: an entry at index 1 on Monday that continues
     * through Wednesday; called for Wednesday, the method recurses to Tuesday, then Monday, and
     * Monday's predecessor lacks it, so 1 is returned.
     */
    private int getIndexByLastCalendar(Calendar mCalendar, String rowId, int mLastIndex, Calendar.Scheme scheme) {
        if (mCalendar.mLastCalendar == null || mCalendar.mLastCalendar.getSchemes() == null ||
                mCalendar.mLastCalendar.getSchemes().size() <= 0) {
            return mLastIndex;
        } else {
            for (Calendar.Scheme scheme1 : mCalendar.mLastCalendar.getSchemes()) {
                if (scheme1.mRowId.equals(rowId)) {
                    String strExtrasCurrent = (String) scheme.getObj();
                    String strExtrasLast = (String) scheme1.getObj();
                    CalendarViewObjExtras extrasCurrent = null;
                    CalendarViewObjExtras extrasLast = null;
                    if (!TextUtils.isEmpty(strExtrasCurrent)) {
                        extrasCurrent = new Gson().fromJson(strExtrasCurrent, CalendarViewObjExtras.class);
                    }
                    if (!TextUtils.isEmpty(strExtrasLast)) {
                        extrasLast = new Gson().fromJson(strExtrasLast, CalendarViewObjExtras.class);
                    }
                    if (extrasCurrent != null && extrasLast != null) {
                        if (extrasCurrent.mTimeConfig != null && extrasLast.mTimeConfig != null) {
                            if (extrasCurrent.mTimeConfig.mUniquesId.equals(extrasLast.mTimeConfig.mUniquesId)) {
                                return getIndexByLastCalendar(mCalendar.mLastCalendar, rowId, mCalendar.mLastCalendar.getSchemes().indexOf(scheme1), scheme1);
                            }
                        }
                    }

                }
            }
            // If the first step finds no match, so mLastIndex is still -1, the entry takes the row
            // after the previous day's last spanning entry. Example: spanning bars at indexes 0
            // and 1 give row 2. With none, getLastDurationIndex gives -2, so the result is -1,
            // which callers ignore.
            if (mLastIndex != -1) {
                return mLastIndex;
            } else {
                return getLastDurationIndex(mCalendar.mLastCalendar.getSchemes()) + 1;
            }
        }
    }

    /**
     * Returns the largest scheme.index after an ascending sort, or 0 for a null list. A non-null
     * list must hold at least one entry.
     */
    private int getMaxIndexCurrentSchemes(List<Calendar.Scheme> schemes) {
        int result = 0;
        if (schemes != null) {
            List<Integer> indexList = new ArrayList<>();
            for (Calendar.Scheme scheme : schemes) {
                indexList.add(scheme.index);
            }
            Collections.sort(indexList);
            result = indexList.get(indexList.size() - 1);
        }
        L.d("当前集合中最大的index:" + result);
        return result;
    }

    /**
     * Returns the position of the last entry marked as spanning in its extras, or -2 when the list
     * is null or holds none. Entries without extras are skipped. Example: [dot, bar, bar, dot]
     * gives 2.
     */
    private int getLastDurationIndex(List<Calendar.Scheme> schemes) {
        if (schemes != null) {
            for (Calendar.Scheme scheme : schemes) {
                if (scheme.getObj() == null)
                    continue;
                String strExtras = (String) scheme.getObj();
                if (!TextUtils.isEmpty(strExtras)) {
                    CalendarViewObjExtras extras = new Gson().fromJson(strExtras, CalendarViewObjExtras.class);
                    if (extras.isDateDuration) {
                        if (isTheLastDuration(scheme, schemes)) {
                            if (schemes.indexOf(scheme) != -1) {
                                return schemes.indexOf(scheme);
                            }
                        }
                    }
                }
            }
        }

        return -2;
    }

    /**
     * True when no entry after mScheme in the list is marked as spanning. The last element returns
     * true at once, and later entries without extras are ignored.
     */
    private boolean isTheLastDuration(Calendar.Scheme mScheme, List<Calendar.Scheme> mSchemes) {
        if (mSchemes.indexOf(mScheme) == mSchemes.size() - 1) return true;
        boolean isTheLast = true;
        for (int i = mSchemes.indexOf(mScheme) + 1; i < mSchemes.size(); i++) {
            Calendar.Scheme next = mSchemes.get(i);
            if (next.getObj() == null) {
                continue;
            }
            String strExtras = (String) next.getObj();
            if (!TextUtils.isEmpty(strExtras)) {
                CalendarViewObjExtras extras = new Gson().fromJson(strExtras, CalendarViewObjExtras.class);
                if (extras.isDateDuration) {
                    isTheLast = false;
                }
            }
        }
        return isTheLast;
    }

    @Override
    protected void onDrawBackGround(Canvas canvas, Calendar calendar, int x, int y) {
        // Each cell draws only its right and bottom borders, so interior edges come from the
        // neighbouring cells' lines.
        int cx = x + mItemWidth;
        int cy = y + mItemHeight;
        String key = String.valueOf(calendar.getYear()) + String.valueOf(calendar.getMonth()) + String.valueOf(calendar.getDay());

        canvas.drawLine(cx, y, cx, cy, mRectPaint);
        canvas.drawLine(x, cy, x + mItemWidth, cy, mRectPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        // Paint colours are reset on every call, which fixes this view's palette whatever earlier
        // values the base-class paints held.
        mCurMonthTextPaint.setColor(ResUtil.getColorRes(R.color.text_main));
        mCurMonthLunarTextPaint.setColor(ResUtil.getColorRes(R.color.gray_link_bg));
        mSchemeTextPaint.setColor(0xFF333333);
        mSchemeLunarTextPaint.setColor(0xFFCFCFCF);
        mOtherMonthTextPaint.setColor(ResUtil.getColorRes(R.color.gray_link_bg));
        mOtherMonthLunarTextPaint.setColor(ResUtil.getColorRes(R.color.gray_link_bg));
        mCurDayTextPaint.setColor(ResUtil.getColorRes(R.color.white));
        mCurDayLunarTextPaint.setColor(ResUtil.getColorRes(R.color.blue_lorbedor));
        final int mViewHeight = mItemHeight;

        // Both widths come from the selected-state paints and are used for every state.
        int mTextWidth = getTextWidth(mSelectTextPaint, String.valueOf(calendar.getDay()));
        int mLuanrTextWidth = getTextWidth(mSelectedLunarTextPaint, String.valueOf(calendar.getLunar()));



        /**
         * 绘制文本
         */
        int cx = x + mTextWidth / 2 + mCalendarLeftPadding;
        /**
         * 绘制农历或者小节
         */
        int cx2 = x + mTextWidth + mCalendarLeftPadding + DisplayUtil.dp2Px(2) + mLuanrTextWidth / 2;
        // cx puts the day number's left edge at mCalendarLeftPadding, because the text is drawn
        // centred. cx2 centres the secondary label 2dp after the number. cy is the same vertical
        // origin the scheme passes use.
        int cy = y - mViewHeight / 2 + DisplayUtil.dp2Px(8);
        boolean isInRange = isInRange(calendar);
        // Today's single-digit number is shifted right by half its width.
        if (calendar.isCurrentDay() && calendar.getDay() < 10) {
            cx += mTextWidth / 2;
        }
        // Today gets a filled rounded shape from the cell top to 2dp below the number's font
        // bottom. Its radius is the smaller of that height and the number width. It is drawn
        // before the text so the number sits on top of it.
        if (calendar.isCurrentDay()) {
            int top = (int) (mTextBaseLine + cy + (int) getTextBottom(mCurMonthTextPaint) + DisplayUtil.dp2Px(2));
            int radius = Math.min(top - y, mTextWidth);
            RectF bounds = new RectF(cx + 0 - 2 * mCalendarLeftPadding, y, Math.max(cx + 0 + 2 * mCalendarLeftPadding, top - y), top);
            canvas.drawRoundRect(bounds, radius, radius, mSlectDayBackgroundPaint);
        }
        // Text paints are chosen by state. Selected days use the selected paints, or the
        // current-day paints for today. Otherwise, a day outside the current month or outside
        // isInRange uses mOtherMonthTextPaint for its number. Today's label shifts right by 2 *
        // mCalendarLeftPadding, and a selected other day's label by one inset.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx + 0,
                    mTextBaseLine + cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            mSelectTextPaint);
            canvas.drawText(calendar.getLunar(),
                    calendar.isCurrentDay() ? cx2 + 2 * mCalendarLeftPadding + 0 : cx2 + mCalendarLeftPadding,
                    mTextBaseLine + cy,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                            mSelectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx + 0, mTextBaseLine + cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange ? mSchemeTextPaint : mOtherMonthTextPaint);

            canvas.drawText(calendar.getLunar(),
                    calendar.isCurrentDay() ? cx2 + 2 * mCalendarLeftPadding + 0 : cx2,
                    mTextBaseLine + cy,
                    mCurMonthLunarTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx + 0, mTextBaseLine + cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);

            // In the plain branch, the label uses the current-day paint only when today is also in
            // range.
            canvas.drawText(calendar.getLunar(),
                    calendar.isCurrentDay() ? cx2 + 2 * mCalendarLeftPadding + 0 : cx2,
                    mTextBaseLine + cy,
                    calendar.isCurrentDay() && isInRange ? mCurDayLunarTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }

    /**
     * Baseline that centres mSchemeTitlePaint text vertically in rect: the centre plus half the
     * ascent-to-descent height, minus the descent. Example: ascent -28 and descent 8 give centreY
     * + 18 - 8 = centreY + 10.
     */
    public int getSchemeTitleBaseLine(Rect rect) {
        Paint.FontMetrics metrics = mSchemeTitlePaint.getFontMetrics();
        float height = metrics.top - metrics.bottom;
        return (int) (rect.centerY() + (metrics.descent - metrics.ascent) / 2 - metrics.descent);
    }

    /**
     * Distance from the baseline down to the lowest glyph extent, used to push entry rows below
     * the day number.
     */
    public float getTextBottom(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.bottom;
    }

    /**
     * Sums per-character widths, each rounded up, so the result can exceed the measured string
     * width. Null or empty input gives 0. Example: two glyphs of 7.2px give 16.
     */
    public static int getTextWidth(Paint paint, String str) {
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

    /**
     * Rounds dp to the nearest pixel for non-negative input. Example: 3dp at density 2.75 is 8.25
     * + 0.5 = 8.75, giving 8.
     */
    private static int dipToPx(Context mContext, float dip) {
        return (int) (dip * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

}
