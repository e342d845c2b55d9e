/*
 * Draws one day cell of a month calendar: a background circle, the day number, a lunar-date
 * caption under it and a small dot for days with records. Callers create the cell at a fixed size
 * and call setData, and onDraw then paints background, number and caption in that order from the
 * stored state. Colors come from resources bound in the constructor. A touch that goes down and
 * comes back up reports the cell to the listener given to setItemClick.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.model.Lunar;
import com.dalteza.utils.DisplayUtil;

import java.util.Calendar;

public class CalendarDayView extends View {

    private static String TAG = CalendarDayView.class.getSimpleName();

    private static final int dp1 = DisplayUtil.dp2Px(LorbedorApp.getContext(), 1);
    private static final int dp3 = DisplayUtil.dp2Px(LorbedorApp.getContext(), 3);
    private static final int reminderRadius = DisplayUtil.dp2Px(LorbedorApp.getContext(), 2);

    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Stays null, like mDate, until setData runs. Before that, onDraw skips both texts and paints
     * only the background circle.
     */
    private Lunar mLunar;
    private String mDate;

    private boolean mIsActiveMonth;
    private boolean mIsToday;
    private boolean mIsHoliday;
    private boolean mHasRecord;
    private boolean mIsSelected;

    private final Paint mPtBg;
    private final Paint mPtNumber;
    private final Paint mPtBottomText;

    private final int textSizeNumber;
    private final int textSizeBottom;
    private final RectF mRect;

    @BindColor(R.color.calendar_day_current_month_text)
    int dayCurrentMonthText;
    @BindColor(R.color.calendar_day_normal_month_text)
    int dayNormalMonthText;
    @BindColor(R.color.calendar_day_holiday_text)
    int dayHolidayText;
    @BindColor(R.color.calendar_day_today_text)
    int dayTodayText;
    @BindColor(R.color.calendar_day_current_month_bottom_text)
    int dayCurrentMonthBottomText;
    @BindColor(R.color.calendar_day_normal_month_bottom_text)
    int dayNormalMonthBottomText;
    @BindColor(R.color.calendar_day_today_bottom_text)
    int dayTodayBottomText;
    @BindColor(R.color.calendar_day_today_bg)
    int todayBgColor;
    @BindColor(R.color.calendar_day_select_bg)
    int selectedDayBgColor;
    @BindColor(R.color.calendar_reminder)
    int reminderColor;

    public CalendarDayView(Context context, int iWidth, int iHeight) {
        super(context);
        // Fills the color fields through the generated binder. It must run before the first draw,
        // or every color would still be 0.
        ButterKnife.bind(this);
        mPtBg = new Paint();
        mPtNumber = new Paint();
        mPtBottomText = new Paint();
        mRect = new RectF();
        setFocusable(true);
        setLayoutParams(new LinearLayout.LayoutParams(iWidth, iHeight));
        textSizeNumber = DisplayUtil.sp2Px(LorbedorApp.getContext(), 17);
        textSizeBottom = DisplayUtil.sp2Px(LorbedorApp.getContext(), 11);
        initTypeface();
    }

    /**
     * @return 只设置了年、月、日的Calendar
     */
    public Calendar getDate() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes hour, minute, second and millisecond, so the result carries only the
        // date, at midnight.
        calendar.clear();
        calendar.set(Calendar.YEAR, mYear);
        calendar.set(Calendar.MONTH, mMonth);
        calendar.set(Calendar.DAY_OF_MONTH, mDay);
        return calendar;
    }

    /**
     * month is used as the Calendar.MONTH field. isToday and isHoliday are unboxed, so passing
     * null throws NullPointerException. This method only stores state and does not redraw.
     */
    public void setData(int year, int month, int day, Boolean isToday, Boolean isHoliday, int activeMonth, boolean hasRecord, boolean isSelected) {
        mYear = year;
        mMonth = month;
        mDay = day;
        mLunar = new Lunar(year, month, day);
        mDate = Integer.toString(mDay);
        // Only the month is compared. With activeMonth 4, every cell whose month is 4 uses the
        // active colors and all other cells use the other-month colors.
        mIsActiveMonth = (mMonth == activeMonth);
        mIsToday = isToday;
        mIsHoliday = isHoliday;
        mHasRecord = hasRecord;
        mIsSelected = isSelected;

        mPtBottomText.measureText(mLunar.toString());
        mPtNumber.measureText(mDate);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rect spans the full width and the height minus dp3 at top and bottom, then shrinks 1
        // px on every side. With a 100x80 view and dp3 = 6 px it becomes 1,7 to 99,73.
        mRect.set(0, dp3, getWidth(), getHeight() - dp3);
        mRect.inset(1, 1);
        drawDayView(canvas);
        if (!TextUtils.isEmpty(mDate)) {
            drawDayNumber(canvas);
        }
        if (mLunar != null) {
            drawDaBottomText(canvas);
        }
    }

    private void initTypeface() {
        mPtBg.setAntiAlias(true);
        mPtNumber.setTextSize(textSizeNumber);
        mPtNumber.setTypeface(null);
        mPtNumber.setAntiAlias(true);
        mPtNumber.setShader(null);
        mPtNumber.setUnderlineText(false);

        mPtBottomText.setTextSize(textSizeBottom);
        mPtBottomText.setTypeface(null);
        mPtBottomText.setAntiAlias(true);
        mPtBottomText.setShader(null);
        mPtBottomText.setUnderlineText(false);
    }

    private void drawDayView(Canvas canvas) {
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // A cell narrower than it is tall uses half its width; otherwise the radius is half the
        // rect height. With 100x80 and dp3 = 6 px the rect is 66 high, so the radius is 33.
        float radius = getWidth() < getHeight() ? getWidth() / 2 : mRect.height() / 2;
        mPtBg.setColor(0x00FFFFFF);//内部填充透明
        // Later assignments win: the today color overrides the selected color, which overrides the
        // transparent default.
        if (mIsSelected)
            mPtBg.setColor(selectedDayBgColor);
        if (mIsToday)
            mPtBg.setColor(todayBgColor);
        canvas.drawCircle(centerX, centerY, radius, mPtBg);
        mPtBg.setStrokeWidth(0);

        if (mHasRecord && !mIsSelected && !mIsToday) {
            drawReminder(canvas, reminderColor);
        }
    }

    public void drawDayNumber(Canvas canvas) {
        // Centers the number horizontally using integer halves. Rect left 1, width 98 and a 20 px
        // wide number give x = 1 + 49 - 10 = 40. The baseline sits 11 dp below the rect top plus
        // half the text height from ascent to descent.
        int x = (int) mRect.left + ((int) mRect.width() >> 1) - ((int) mPtNumber.measureText(mDate) >> 1);
        int y = (int) (mRect.top + dp1 * 11 + (mPtNumber.getFontMetrics().descent - mPtNumber.getFontMetrics().ascent) / 2);
        // Precedence follows the order of assignment: today beats other month, which beats
        // holiday, which beats the current-month default.
        mPtNumber.setColor(dayCurrentMonthText);
        if (mIsHoliday)
            mPtNumber.setColor(dayHolidayText);
        if (!mIsActiveMonth)
            mPtNumber.setColor(dayNormalMonthText);
        if (mIsToday)
            mPtNumber.setColor(dayTodayText);
        canvas.drawText(mDate, x, y, mPtNumber);
    }

    private void drawDaBottomText(Canvas canvas) {
        int x = (int) mRect.left + ((int) mRect.width() >> 1) - ((int) mPtBottomText.measureText(mLunar.toString()) >> 1);
        int y = (int) (getHeight() - (mPtBottomText.getFontMetrics().bottom - mPtBottomText.getFontMetrics().top) / 2 - dp3);
        mPtBottomText.setColor(dayCurrentMonthBottomText);
        if (!mIsActiveMonth)
            mPtBottomText.setColor(dayNormalMonthBottomText);
        if (mIsToday)
            mPtBottomText.setColor(dayTodayBottomText);
        canvas.drawText(mLunar.toString(), x, y, mPtBottomText);
    }

    public void drawReminder(Canvas canvas, int color) {
        mPtBg.setStyle(Paint.Style.FILL_AND_STROKE);
        mPtBg.setColor(color);
        // The dot is centered horizontally with its center one radius below the rect top, so it
        // touches the rect's top edge.
        canvas.drawCircle(mRect.right - (mRect.width() / 2), mRect.top + reminderRadius, reminderRadius, mPtBg);
    }

    //item点击事件
    private OnItemClick itemClick;

    public void setItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void doItemClick() {
        if (itemClick != null) {
            itemClick.OnClick(this);
        }
    }

    public interface OnItemClick {
        void OnClick(CalendarDayView item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flag = false;
        // Consuming ACTION_DOWN is what lets the view receive the matching ACTION_UP. Only UP
        // reports the click, while moves, cancels and other actions return false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            flag = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            flag = true;
            doItemClick();
        }
        return flag;
    }
}
