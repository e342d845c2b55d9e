/*
 * Draws a horizontal or vertical track with a filled progress part, square tick marks with labels
 * and a square thumb, and lets the user change the value by dragging (numeric controls) or by
 * tapping a tick (option controls). The geometry fields start, end, progressTrueWidth and
 * progressEnd are set in onMeasure and onDraw and then read by getProgressEnd, setMoveLeft and the
 * touch handler, so every value-to-pixel conversion depends on the last layout pass. The value is
 * kept as text in mProgress. For option controls it holds the option index, and "-1" means no
 * option is selected. On each draw the ticks and progress colour are rebuilt from the worksheet
 * control, and touch results go to onProgressChangeListener.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.worksheet.CustomProgressItemKeyValue;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class NumberTickSeekBar extends View {

    private static final String TAG = "NumberTickSeekBar";
    private final Context mContext;
    private Paint mRadiusPaint;
    private Paint mProgressPaint;
    private Paint mTickTextPaint;
    private Paint mSeekBarPaint;
    private Paint mTickDrawablePaint;
    private int mProgressColor;
    private int mDefaultBgColor;
    /**
     * Track thickness in pixels. The half value is the corner radius of the rounded track and also
     * the half-width of the vertical track around the thumb column's centre.
     */
    private double mProgressHeight = DisplayUtil.dp2Px(6);
    private double mHalfProgressHeight = DisplayUtil.dp2Px(6) / 2.0;
    /**
     * Thumb square size. It also sets the height of the horizontal tick row and the width of the
     * column the vertical track is centred in.
     */
    private double mThumbHeight = DisplayUtil.dp2Px(18);
    private double mHalfThumbHeight = DisplayUtil.dp2Px(18) / 2;
    /**
     * Tick square size. Half of it centres a square on a tick position, and twice the half is the
     * tap tolerance used when snapping to a tick on release.
     */
    private double mTickDrawableHeight = DisplayUtil.dp2Px(10);
    private double mHalfTickDrawableHeight = DisplayUtil.dp2Px(10) / 2;
    /**
     * Half the thumb stroke width. The vertical thumb is moved inward by this amount at the first
     * and last option.
     */
    private double mHalfThumbStrokeHeight = DisplayUtil.dp2Px(2) / 2;
    private Bitmap seekbar;
    private Bitmap tickBitmap;
    private GradientDrawable mSeekBtnDrawable;
    private GradientDrawable mTickDrawable;
    /**
     * For option controls this holds the option index as text, and "-1" marks no selection. An
     * empty value draws the thumb with mSeekBarGrayPaint and draws every tick with the unreached
     * style.
     */
    private String mProgress; // 当前进度
    private String mClickProgress; // 点击时当前进度
    /**
     * getProgressEnd clamps any value into [mMinProgress, mMaxProgress]. Ticks whose keys fall
     * outside this range are neither drawn nor snapped to.
     */
    private float mMinProgress; // 允许的最小进度值
    private float mMaxProgress; // 允许的最大进度值
    private boolean mCanEdit; //能否编辑
    private int mTickTextColor; // 刻度字体颜色
    private float mTickTextSize; // 刻度字体大小
    /**
     * mStartX moves to each processed move position, so drag deltas are incremental. The release
     * distance is therefore measured from the last processed move, not from the down point.
     */
    private float mLastX, mLastY;
    private float mStartX;
    private float mStartY;
    private float mDistX;
    private float mDistY;
    /**
     * While true, onDraw keeps the touch-driven progressEnd instead of recomputing it from
     * mProgress. It is set on the first move of at least one pixel and cleared on down and on up.
     */
    private boolean mIsDraging;
    /**
     * Filled only by checkIsMoveColorChange. On an option release, onTouchEvent indexes it with
     * mProgress to pass the chosen option to the listener.
     */
    private ArrayList<SelectOptionValue> mAllOptions = new ArrayList<>();//所有可选选项
    private boolean mShowTick = true;
    private WorksheetTemplateControl mControl;
    /**
     * Copied from the control in setControlTicksAndColor. On release, a positive value rounds the
     * number to the nearest multiple of it above mMinProgress.
     */
    private double mProgressBuchang; //步长
    private boolean isFirst = true;
    private float mVerticalTextLeftMargin = DisplayUtil.dp2Px(12);
    /**
     * Vertical gap between consecutive labels in the vertical layout. It is used both for the
     * measured height and for the position of each option.
     */
    private int mVerticalTextMargin;

    /**
     * One text layout per tick, built only in onMeasure and in tick order. Vertical option
     * positions come from these heights, so they match mTicks only after a measure pass.
     */
    private ArrayList<StaticLayout> mStaticLayoutList = new ArrayList<>();
    private onProgressChangeListener mOnProgressChangeListener;

    private Paint mSeekBarGrayPaint;
    private Paint mGreyTickDrawablePaint;
    /**
     * Pixel bounds of the usable track along its axis: x when horizontal, y when vertical.
     * progressTrueWidth is end - start.
     */
    private double start;
    private double end;
    private ArrayList<CustomProgressItemKeyValue> mTicks = new ArrayList<>();
    /**
     * Pixel position along the track of the end of the fill and of the thumb.
     */
    private double progressEnd;
    private boolean mIsVertical;
    private double progressTrueWidth;
    private ArrayList<Integer> mLinesList;

    public NumberTickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(attrs);
    }

    /**
     * A defStyleAttr of -1 skips initView, so the paints and drawables stay unset. The
     * two-argument constructor always initialises.
     */
    public NumberTickSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        if (defStyleAttr != -1) {
            initView(attrs);
        }
    }

    /**
     * The new value is turned into a pixel position using the current geometry. Before the first
     * measure, start and progressTrueWidth are 0, so the position is 0 until onDraw recomputes it.
     * Any exception from recolouring is ignored, so the view still redraws.
     */
    public void setProgress(String progress) {
        mProgress = progress;
        progressEnd = (float) getProgressEnd(mProgress);
        try {
            setControlTicksAndColor(mControl, mShowTick);
        } catch (Exception e) {

        }
        invalidate();
    }

    public void setMinProgress(float progress) {
        mMinProgress = progress;
        invalidate();
    }

    public void setMaxProgress(float progress) {
        mMaxProgress = progress;
        invalidate();
    }


    public void setVertical(boolean vertical) {
        this.mIsVertical = vertical;
        invalidate();
    }

    /**
     * Applies the colour to the fill paint and re-strokes the thumb and tick drawables with it. It
     * then re-renders their bitmaps into mSeekBarPaint and mTickDrawablePaint, while the
     * grey-named paints keep their own bitmaps. onDraw reaches this through
     * setControlTicksAndColor, so both bitmaps are rebuilt on every frame.
     */
    public void setProgressColor(int color) {
        mProgressColor = color;
        mProgressPaint.setColor(color);
        if (this.mSeekBtnDrawable != null) {
            this.mSeekBtnDrawable.setStroke(DisplayUtil.dp2Px(2), color);
            generateThumbBitmapPaint();
        }
        if (this.mTickDrawable != null) {
            mTickDrawable.setStroke(DisplayUtil.dp2Px(2), color);
            generateTickBitmapPaint();
        }
    }

    /**
     * The list is stored by reference. mStaticLayoutList is rebuilt only in onMeasure, so label
     * layouts reflect new ticks only after the next measure.
     */
    public void setTicks(ArrayList<CustomProgressItemKeyValue> ticks) {
        mTicks = ticks;
    }

    public void setmCanEdit(boolean mCanEdit) {
        this.mCanEdit = mCanEdit;
    }

    /**
     * Reads orientation, ticks and progress colour from the control. For option controls, the
     * selectable options are sorted and turned into ticks, and the colour comes from the option at
     * the current index ("1.0" parses to index 1). A missing colour, or a failed lookup such as
     * index -1, keeps the default. For numeric controls, the step and the control's own tick list
     * are copied, and the colour depends on the colour data type.
     */
    public void setControlTicksAndColor(WorksheetTemplateControl control, boolean showTick) {
        this.mControl = control;
        mIsVertical = (control != null && control.isVerticalDirection());
        mShowTick = showTick;
        if (isOptionControl()) {
            // The cast needs the helper to return an ArrayList. Any other List type throws
            // ClassCastException here.
            ArrayList<SelectOptionValue> allOptions = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getAllCanSelectOption(control.mOptions);
            Collections.sort(allOptions);

            if (showTick) {
                setTicks(WorkSheetControlUtils.covertOptionToTickList(allOptions));
            }
            String color = "#2196f3";
            try {
                int chooseIndex = 0;
                if (!TextUtils.isEmpty(mProgress)) {
                    chooseIndex = (int) Double.parseDouble(mProgress);
                }
                if (!TextUtils.isEmpty(allOptions.get(chooseIndex).mColor)) {
                    color = allOptions.get(chooseIndex).mColor;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            setProgressColor(Color.parseColor(color));
        } else {
            mProgressBuchang = mControl.mProgressBuchang;
            if (showTick) {
                setTicks(control.mProgressItemValues);
            }
            // The type defaults to 1 when there is no colour data. The fixed-colour branch also
            // needs that data, so this case ends with the default colour. Type 2 follows the
            // value, and any other type keeps the default.
            int type = 1;
            String color = "#2196f3";
            if (mControl.mProgressColorItemData != null) {
                type = mControl.mProgressColorItemData.type;
            }
            if (type == 1 && mControl.mProgressColorItemData != null) { // 固定颜色
                color = mControl.mProgressColorItemData.color;
            } else if (type == 2) { // 跟随滑块
                color = getControlMoveColor();
            }
            L.d(mControl.mControlName + ": 当前进度:" + getValueByProgress() + " 颜色色值：" + color);
            // Color.parseColor throws IllegalArgumentException for a malformed colour string, and
            // the exception propagates to the caller.
            setProgressColor(Color.parseColor(color));
        }
    }

    /**
     * Sorts the colour thresholds by numeric key and returns the first colour whose key is at or
     * above the current value. For example, keys 30, 60 and 100 with a value of 45 give the colour
     * for 60. With no match, the fixed colour is used, or the default blue when none is set.
     */
    private String getControlMoveColor() {
        // Starts from the fixed colour. If the colour data is missing, the empty string remains
        // and the final return falls back to the default.
        String color = "";
        try {
            color = mControl.mProgressColorItemData.color;
        } catch (Exception e) {

        }
        // The value is derived from the pixel position progressEnd, not read directly from
        // mProgress.
        String value = getValueByProgress();
        if (mControl.mProgressColorItemData != null &&
                mControl.mProgressColorItemData.colors != null) {
            // Sorts the control's own list in place, so the new order persists for later calls. An
            // empty key on either side returns -1, and keys that fail to parse compare as equal.
            Collections.sort(mControl.mProgressColorItemData.colors, new Comparator<CustomProgressItemKeyValue>() {
                @Override
                public int compare(CustomProgressItemKeyValue o1, CustomProgressItemKeyValue o2) {
                    try {
                        float f1 = 0;
                        float f2 = 0;
                        if (TextUtils.isEmpty(o1.key)) {
                            return -1;
                        } else {
                            f1 = Float.parseFloat(o1.key);
                        }
                        if (TextUtils.isEmpty(o2.key)) {
                            return -1;
                        } else {
                            f2 = Float.parseFloat(o2.key);
                        }
                        if (f1 == f2) {
                            return 0;
                        } else if (f1 > f2) {
                            return 1;
                        } else if (f1 < f2) {
                            return -1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return 0;
                }
            });
            // A threshold can match only when the control's stored value is non-empty and the
            // threshold has both a key and a colour. Entries with an empty key are passed over.
            if (!TextUtils.isEmpty(value)) {
                for (CustomProgressItemKeyValue progressItem : mControl.mProgressColorItemData.colors) {
                    if (!TextUtils.isEmpty(mControl.value)) {
                        if (!TextUtils.isEmpty(progressItem.key)) {
                            if (Float.parseFloat(value) <= Float.parseFloat(progressItem.key)
                                    && !TextUtils.isEmpty(progressItem.value)) {
                                color = progressItem.value;
                                return color;
                            }

                        }
                    }
                }
            }
        }
        return TextUtils.isEmpty(color) ? "#2196f3" : color;
    }

    /**
     * Reads the styleable attributes by index, builds the text and fill paints, and renders the
     * thumb and tick drawables into bitmap shaders. Both drawables must be GradientDrawable, or
     * the casts throw ClassCastException. When one is absent, its bitmap stays null and onDraw
     * skips the thumb or the ticks.
     */
    private void initView(AttributeSet attrs) {
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.NumberTickSeekBar);
        mDefaultBgColor = ta.getColor(4, getResources().getColor(R.color.gray_link_bg));
        mProgressColor = ta.getColor(5, getResources().getColor(R.color.blue_lorbedor));
        mSeekBtnDrawable = (GradientDrawable) ta.getDrawable(0);
        mCanEdit = ta.getBoolean(3, false);
        mProgress = ta.getString(8);
        mMinProgress = ta.getFloat(7, 0);
        mMaxProgress = ta.getFloat(6, 0);
        mTickDrawable = (GradientDrawable) ta.getDrawable(9);
        mTickTextColor = ta.getColor(10, getResources().getColor(R.color.text_main));
        mTickTextSize = ta.getDimension(11, DisplayUtil.sp2Px(12));

        mRadiusPaint = new Paint();
        mRadiusPaint.setAntiAlias(true);
        mRadiusPaint.setColor(mDefaultBgColor);

        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setColor(mProgressColor);

        mTickTextPaint = new TextPaint();
        mTickTextPaint.setAntiAlias(true);
        mTickTextPaint.setColor(mTickTextColor);
        mTickTextPaint.setTextSize(mTickTextSize);

        mSeekBarPaint = new Paint();
        // This runs before the grey stroke below is applied. mSeekBarPaint therefore captures the
        // drawable with its original stroke, while mSeekBarGrayPaint gets the default-background
        // stroke. seekbar then refers to the grey copy until the next generateThumbBitmapPaint.
        generateThumbBitmapPaint();

        mSeekBarGrayPaint = new Paint();
        if (mSeekBtnDrawable != null) {
            mSeekBtnDrawable.setStroke(DisplayUtil.dp2Px(2), mDefaultBgColor);
            seekbar = drawableToBitmap(mSeekBtnDrawable, mThumbHeight, mThumbHeight);
            mSeekBarGrayPaint.setAntiAlias(true);
            mSeekBarGrayPaint.setShader(new BitmapShader(seekbar, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }

        mGreyTickDrawablePaint = new Paint();
        if (mTickDrawable != null) {
            //正方形
            mTickDrawable.setStroke(DisplayUtil.dp2Px(2), mDefaultBgColor);
            // The tick drawable is re-stroked with the background colour and captured for
            // mGreyTickDrawablePaint. generateTickBitmapPaint then builds mTickDrawablePaint from
            // the same stroke, and the progress-colour stroke arrives only with setProgressColor.
            tickBitmap = drawableToBitmap(mTickDrawable, mTickDrawableHeight, mTickDrawableHeight);
            mGreyTickDrawablePaint.setAntiAlias(true);
            mGreyTickDrawablePaint.setShader(new BitmapShader(tickBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }

        mTickDrawablePaint = new Paint();
        generateTickBitmapPaint();

        mVerticalTextMargin = DisplayUtil.dp2Px(24);

        // Recycling returns the TypedArray to the pool, so no attribute may be read after this
        // point.
        ta.recycle();
    }

    /**
     * Re-renders the tick drawable, at its current stroke, into a new square bitmap and shader. It
     * is called at startup and on each progress colour change.
     */
    private void generateTickBitmapPaint() {
        if (mTickDrawable != null) {
            //正方形
            tickBitmap = drawableToBitmap(mTickDrawable, mTickDrawableHeight, mTickDrawableHeight);
            mTickDrawablePaint.setAntiAlias(true);
            mTickDrawablePaint.setShader(new BitmapShader(tickBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
    }

    /**
     * Re-renders the thumb drawable, at its current stroke, into a new square bitmap and shader
     * for the coloured thumb paint.
     */
    private void generateThumbBitmapPaint() {
        if (mSeekBtnDrawable != null) {
            seekbar = drawableToBitmap(mSeekBtnDrawable, mThumbHeight, mThumbHeight);
            mSeekBarPaint.setAntiAlias(true);
            mSeekBarPaint.setShader(new BitmapShader(seekbar, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
    }

    /**
     * The width always follows the parent's spec, and only the height is computed. In the vertical
     * case, each label is laid out at the width left beside the thumb column, and the heights are
     * summed with a margin between labels. That sum plus padding is used unless the height mode is
     * EXACTLY, and the result is never below the thumb height plus half of one text line.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        //垂直
        if (mIsVertical) {
            //需要的宽度
            int rectTextWidth = (int) (widthSize - getPaddingLeft() - getPaddingRight() - mThumbHeight - mVerticalTextLeftMargin);
            mStaticLayoutList = new ArrayList<>();
            int allHeight = 0;
            for (CustomProgressItemKeyValue itemKeyValue : mTicks) {
                int index = mTicks.indexOf(itemKeyValue);
                StaticLayout layout = new StaticLayout(itemKeyValue.value, (TextPaint) mTickTextPaint, rectTextWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
                mStaticLayoutList.add(layout);
                allHeight += layout.getHeight();
            }
            // For example, label heights 40, 60 and 40 with a margin of 24 give 140 + 2 * 24 = 188
            // before padding.
            allHeight += (mTicks.size() - 1) * mVerticalTextMargin;
            if (heightMode != MeasureSpec.EXACTLY) {
                heightSize = allHeight + getPaddingTop() + getPaddingBottom();

            }
            // A single-line layout of "1" gives the height of one text line for the minimum-height
            // floor.
            StaticLayout layout = new StaticLayout("1", (TextPaint) mTickTextPaint, rectTextWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
            int measuredHeight = (int) Math.max(heightSize, mThumbHeight + layout.getHeight() / 2);
            setMeasuredDimension(widthSize, measuredHeight);
        } else if (isOptionControl()) { //非垂直 有选项

            // Horizontal option layout. With ticks shown, the track starts at dp2Px(2) and ends
            // mThumbHeight - start before the right edge, so progressTrueWidth is widthSize -
            // mThumbHeight. For example, width 400, thumb 54 and start 6 give end 352 and a width
            // of 346.
            start = mShowTick ? DisplayUtil.dp2Px(2) : 0;
            end = widthSize - (mShowTick ? (mThumbHeight - start) : 0);
            progressTrueWidth = end - start;//进度条显示总宽度

            int paddingLeft = getPaddingLeft();
            int paddingRight = getPaddingRight();
            // With no ticks, the height list stays empty and the tallest label counts as 0.
            float rectTextWidth = (float) (progressTrueWidth / mTicks.size());
            ArrayList<Integer> textHeightList = new ArrayList<>();
            mStaticLayoutList = new ArrayList<>();
            for (CustomProgressItemKeyValue customProgressItemKeyValue : mTicks) {
                int index = mTicks.indexOf(customProgressItemKeyValue);
                // Each label gets an equal slot of progressTrueWidth / n, and the first and last
                // labels are narrowed to stay clear of the half slot around their neighbour. For
                // example, with 3 options on 0..2, width 300 and start 0: the slot is 100 and tick
                // 1 sits at 150. The first label gets min(150 - 50, 100) = 100 and the last gets
                // min(300 - (150 + 50), 100) = 100.
                rectTextWidth = (float) (progressTrueWidth / mTicks.size());
                if (isOptionControl()) {
                    if (index == 0) {
                        if (mTicks.size() > 1) {
                            rectTextWidth = (float) Math.min(getProgressEnd(String.valueOf(Double.parseDouble(mTicks.get(index + 1).key))) - rectTextWidth / 2.0f, rectTextWidth);
                        }
                    } else if (index == mTicks.size() - 1) {
                        if (mTicks.size() > 1) {
                            double value = Double.parseDouble(mTicks.get(index - 1).key);
                            rectTextWidth = (float) Math.min(progressTrueWidth - (getProgressEnd(String.valueOf(value)) + rectTextWidth / 2), rectTextWidth);
                        }
                    }
                }
                StaticLayout layout = new StaticLayout(customProgressItemKeyValue.value, (TextPaint) this.mTickTextPaint, (int) (rectTextWidth), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
                mStaticLayoutList.add(layout);
                textHeightList.add(layout.getHeight());
            }
            // The height is the thumb row, plus the tallest label below it, plus dp2Px(6).
            heightSize = (int) (0 + mThumbHeight + (textHeightList.isEmpty() ? 0 : Collections.max(textHeightList)) + DisplayUtil.dp2Px(6));
            setMeasuredDimension(widthSize, heightSize);

        } else {
            // Numeric controls get a fixed height: the thumb plus dp2Px(16). Their labels are
            // placed from getBaseLine within this height.
            setMeasuredDimension(widthSize, (int) mThumbHeight + DisplayUtil.dp2Px(16));
        }
    }


    private boolean isOptionControl() {
        return (mControl != null && mControl.isOptionControl());
    }

    /**
     * Both branches follow the same sequence. They recompute the track bounds, take progressEnd
     * from mProgress unless dragging, and clamp it. They then refresh the ticks and colour, draw
     * the background and the fill, draw the ticks with labels, and finally draw the thumb when
     * editable. Ticks at or below the current value use the progress-coloured paints; the others,
     * and all ticks when the value is empty, use mGreyTickDrawablePaint with #9e9e9e text.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getMeasuredWidth();
        int h = getMeasuredHeight();

        if (!mIsVertical) {

            start = mShowTick ? DisplayUtil.dp2Px(2) : 0;
            end = w - (mShowTick ? (mThumbHeight - start) : 0);

            // With ticks, the track is centred in the thumb row; without ticks, it is centred in
            // the whole view height. For example, thumb 54 and track 18 give top 18 and bottom 36.
            double top_sevekbar = ((mShowTick ? mThumbHeight : getHeight()) - mProgressHeight) * 1f / 2;
            double bottom_sevekbar = ((mShowTick ? mThumbHeight : getHeight()) + mProgressHeight) * 1f / 2;

            // 该进度条的可用长度
            progressTrueWidth = end - start;

            if (!mIsDraging) {
                progressEnd = (float) getProgressEnd(mProgress);
                isFirst = false;
            }
            if (progressEnd <= start) {
                progressEnd = start;
            }
            if (progressEnd >= end) {
                progressEnd = end;
            }

            // Recolouring here makes the fill and tick colours follow the latest value on every
            // frame, including during a drag.
            if (mControl != null) {
                setControlTicksAndColor(mControl, mShowTick);
            }

            RectF f1 = new RectF((float) start, (float) top_sevekbar, (float) end, (float) bottom_sevekbar);
            canvas.drawRoundRect(f1, (float) mHalfProgressHeight, (float) mHalfProgressHeight, mRadiusPaint);//背景
            if (progressEnd >= start) {
                //进度
                f1 = new RectF((float) start, (float) top_sevekbar, (float) progressEnd, (float) bottom_sevekbar);
                canvas.drawRoundRect(f1, (float) mHalfProgressHeight, (float) mHalfProgressHeight, mProgressPaint);
            }
            float rectTextWidth = (float) (mTicks != null && mTicks.size() > 0 ? (progressTrueWidth / mTicks.size()) : progressTrueWidth);

            if (mShowTick && tickBitmap != null && mTicks != null && mTicks.size() > 0) {
                // Vertical offset that centres a tick square in the thumb row. For example, (54 -
                // 30) / 2 = 12 for a thumb of 54 and a tick of 30.
                double des_tick = (mThumbHeight - mTickDrawableHeight) / 2;
                for (CustomProgressItemKeyValue itemKeyValue : mTicks) {
                    // The index comes from indexOf, so equal duplicate entries all get the first
                    // one's index and its first/last treatment.
                    int index = mTicks.indexOf(itemKeyValue);
                    try {
                        double curProgress = Double.parseDouble(itemKeyValue.key);
                        // Keys outside [mMinProgress, mMaxProgress] are not drawn. A key that
                        // fails to parse throws into the empty catch, and that tick is skipped
                        // without stopping the loop.
                        if (curProgress >= mMinProgress && curProgress <= mMaxProgress) {
                            double tickScrollX = getProgressEnd(String.valueOf(curProgress));
                            float desh = 0;
                            rectTextWidth = (float) (progressTrueWidth / mTicks.size());
                            float textWidth = mTickTextPaint.measureText(itemKeyValue.value);
                            // Numeric labels are centred on the tick's x. The first and last
                            // labels are aligned to the tick edge instead: by index for options,
                            // and by a value equal to min or max for numbers.
                            desh = (float) (tickScrollX - (textWidth / 2f));
                            if (mControl != null) {
                                if (mControl.isOptionControl()) {
                                    if (index == 0) {
                                        desh = (float) (tickScrollX - mHalfTickDrawableHeight);
                                    } else if (index == mTicks.size() - 1) {
                                        desh = (float) (tickScrollX - textWidth + mHalfTickDrawableHeight);
                                    }
                                } else {
                                    if (curProgress == mMinProgress) {
                                        desh = (float) (tickScrollX - mHalfTickDrawableHeight);
                                    } else if (curProgress == mMaxProgress) {
                                        desh = (float) (tickScrollX - textWidth + mHalfTickDrawableHeight);
                                    }
                                }
                            }
                            // Option labels are laid out in a box that starts at left. It is 0 for
                            // the first label, the tick x minus a full slot for the right-aligned
                            // last label, and the tick x minus half a slot for centred labels.
                            int left = 0;
                            if (isOptionControl() && index != 0) {
                                left = (int) (tickScrollX - (index == mTicks.size() - 1 ? rectTextWidth : rectTextWidth / 2f));
                            }
                            if (isOptionControl()) {
                                if (index == 0) {
                                    if (mTicks.size() > 1) {
                                        double trueDesh = getProgressEnd(String.valueOf(Double.parseDouble(mTicks.get(index + 1).key))) - rectTextWidth / 2.0f;
                                        rectTextWidth = (float) Math.min(trueDesh, rectTextWidth);
                                    }
                                } else if (index == mTicks.size() - 1) {
                                    if (mTicks.size() > 1) {
                                        double value = Double.parseDouble(mTicks.get(index - 1).key);
                                        rectTextWidth = (float) Math.min(progressTrueWidth - (getProgressEnd(String.valueOf(value)) + rectTextWidth / 2), rectTextWidth);
                                    }
                                }
                            }
                            // 当文字宽度大于刻度宽度时，需要换行展示
                            Layout.Alignment align = Layout.Alignment.ALIGN_CENTER;
                            // A tick exactly at the track end is pulled back by half a tick
                            // square. The thumb uses the same shift when it sits at the end.
                            if (tickScrollX == progressTrueWidth + start) {
                                tickScrollX = tickScrollX - mHalfTickDrawableHeight;
                            }
                            if (index == 0) {
                                align = Layout.Alignment.ALIGN_LEFT;
                            } else if (index == mTicks.size() - 1) {
                                align = Layout.Alignment.ALIGN_RIGHT;
                            }
                            if (!TextUtils.isEmpty(mProgress) && curProgress <= Float.parseFloat(mProgress)) {
                                mTickTextPaint.setColor(mTickTextColor);
                                if (isOptionControl()) {
                                    StaticLayout layout = new StaticLayout(itemKeyValue.value, (TextPaint) mTickTextPaint, (int) rectTextWidth, align, 1f, 0f, false);
                                    // The label box is moved below the thumb row plus dp2Px(2) for
                                    // drawing, then moved back so the tick square is drawn from
                                    // the original origin.
                                    canvas.translate(left, (float) (mThumbHeight + DisplayUtil.dp2Px(2)));
                                    layout.draw(canvas);
                                    canvas.save();
                                    canvas.translate(-left, -(float) (mThumbHeight + DisplayUtil.dp2Px(2)));
                                } else {
                                    // Numeric labels are drawn with drawText at getBaseLine, which
                                    // uses the whole measured height, plus the track height and
                                    // dp2Px(2).
                                    canvas.drawText(itemKeyValue.value, desh, (float) (getBaseLine(mTickTextPaint) + mProgressHeight + DisplayUtil.dp2Px(2)), mTickTextPaint);
                                }
                                canvas.translate((float) tickScrollX, (float) des_tick);
                                canvas.drawRect(0, 0, (float) mTickDrawableHeight, (float) mTickDrawableHeight, mTickDrawablePaint);
                                canvas.translate(-(float) tickScrollX, (float) -des_tick);
                            } else {
                                mTickTextPaint.setColor(Color.parseColor("#9e9e9e"));
                                if (isOptionControl()) {
                                    StaticLayout layout = new StaticLayout(itemKeyValue.value, (TextPaint) mTickTextPaint, (int) rectTextWidth, align, 1f, 0f, false);
                                    canvas.translate(left, (float) (mThumbHeight + DisplayUtil.dp2Px(2)));
                                    layout.draw(canvas);
                                    canvas.save();
                                    canvas.translate(-left, -(float) (mThumbHeight + DisplayUtil.dp2Px(2)));
                                } else {
                                    canvas.drawText(itemKeyValue.value, desh, (float) (getBaseLine(mTickTextPaint) + mProgressHeight + DisplayUtil.dp2Px(2)), mTickTextPaint);
                                }
                                canvas.translate((float) tickScrollX, (float) des_tick);
                                canvas.drawRect(0, 0, (float) mTickDrawableHeight, (float) mTickDrawableHeight, mGreyTickDrawablePaint);
                                canvas.translate(-(float) tickScrollX, (float) -des_tick);
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }

            // The thumb's left edge is placed at progressEnd - start, moved back by half a tick at
            // the track end to match the tick shift. It uses the grey-stroked paint when there is
            // no value, or when an option control holds "-1".
            if (mCanEdit && seekbar != null) {
                //按钮绘制
                canvas.translate((float) (progressEnd - start - (progressEnd == progressTrueWidth + start ? mHalfTickDrawableHeight : 0)), 0);
                if (TextUtils.isEmpty(mProgress) || (isOptionControl() && "-1".equals(mProgress))) {
                    canvas.drawRect(0, 0, (float) mThumbHeight, (float) mThumbHeight, mSeekBarGrayPaint);
                } else {
                    canvas.drawRect(0, 0, (float) mThumbHeight, (float) mThumbHeight, mSeekBarPaint);
                }
            }
        } else {

            // The vertical track runs from half the first label's height down to the view height
            // minus half the last label's height. Its ends therefore line up with the centres of
            // the first and last labels. An empty list throws into the catch and leaves 0.
            int firstStaticLayoutHeight = 0;
            try {
                firstStaticLayoutHeight = mStaticLayoutList.get(0).getHeight() / 2;
            } catch (Exception e) {
                e.printStackTrace();
            }
            int lastStaticLayoutHeight = 0;
            try {
                lastStaticLayoutHeight = mStaticLayoutList.get(mStaticLayoutList.size() - 1).getHeight() / 2;
            } catch (Exception e) {

            }
            start = 0 + firstStaticLayoutHeight;
            end = h - lastStaticLayoutHeight;
            // 该进度条的可用长度
            progressTrueWidth = end - start;

            // The vertical track is a strip mHalfProgressHeight wide on either side of the thumb
            // column's centre at mHalfThumbHeight.
            RectF f1 = new RectF((float) (mHalfThumbHeight - mHalfProgressHeight), (float) start, (float) (mHalfThumbHeight + mHalfProgressHeight), (float) end);
            canvas.drawRoundRect(f1, (float) mHalfProgressHeight, (float) mHalfProgressHeight, mRadiusPaint);//背景

            if (!mIsDraging) {
                progressEnd = (float) getProgressEnd(mProgress);
                isFirst = false;
            }
            if (progressEnd <= start) {
                progressEnd = start;
            }
            if (progressEnd >= end) {
                progressEnd = end;
            }
            if (mControl != null) {
                setControlTicksAndColor(mControl, mShowTick);
            }

            if (progressEnd >= start) {
                //进度
                f1 = new RectF((float) (mHalfThumbHeight - mHalfProgressHeight), (float) start, (float) (mHalfThumbHeight + mHalfProgressHeight), (float) progressEnd);
                canvas.drawRoundRect(f1, (float) mHalfProgressHeight, (float) mHalfProgressHeight, mProgressPaint);
            }

            if (mShowTick && tickBitmap != null && mTicks != null && mTicks.size() > 0) {
                double des_tick = (mThumbHeight - mTickDrawableHeight) / 2;
                for (CustomProgressItemKeyValue itemKeyValue : mTicks) {
                    int index = mTicks.indexOf(itemKeyValue);
                    try {
                        double curProgress = Double.parseDouble(itemKeyValue.key);
                        if (curProgress >= mMinProgress && curProgress <= mMaxProgress) {
                            double tickScrollY = getProgressEnd(String.valueOf(curProgress));
                            // Tick squares are centred on their y by subtracting half a tick. The
                            // first tick is placed from start, so it lines up with the top end of
                            // the track.
                            tickScrollY = index == 0 ? start - this.mHalfTickDrawableHeight : tickScrollY - this.mHalfTickDrawableHeight;
                            if (!TextUtils.isEmpty(mProgress) && curProgress <= Float.parseFloat(mProgress)) {
                                mTickTextPaint.setColor(mTickTextColor);
                                canvas.translate((float) des_tick, (float) tickScrollY);
                                canvas.drawRect(0, 0, (float) mTickDrawableHeight, (float) mTickDrawableHeight, mTickDrawablePaint);
                            } else {
                                mTickTextPaint.setColor(Color.parseColor("#9e9e9e"));
                                canvas.translate((float) des_tick, (float) tickScrollY);
                                canvas.drawRect(0, 0, (float) mTickDrawableHeight, (float) mTickDrawableHeight, mGreyTickDrawablePaint);
                            }
                            canvas.translate(-(float) des_tick, (float) -tickScrollY);
                            float textHeigth = 0;
                            // The top of label i is i margins plus the heights of labels 0..i-1.
                            // getProgressEnd uses the same sum, so each option's position falls on
                            // the vertical centre of its label. For example, heights 40 and 60
                            // with a margin of 24 put label 2 at 48 + 100 = 148.
                            if (index == 0) {
                                textHeigth = index;
                            } else {
                                textHeigth = (float) (mVerticalTextMargin * index + getFronTextHeight(index));
                            }
                            canvas.translate((float) (mThumbHeight + mVerticalTextLeftMargin), textHeigth);
                            StaticLayout staticLayout = mStaticLayoutList.get(index);
                            // The layout keeps the paint it was built with, so the current tick
                            // text colour is copied into that paint before drawing.
                            TextPaint paint = staticLayout.getPaint();
                            if (paint != null) {
                                paint.setColor(mTickTextPaint.getColor());
                            }
                            staticLayout.draw(canvas);
                            canvas.save();
                            canvas.translate(-(float) (mThumbHeight + mVerticalTextLeftMargin), -textHeigth);
                        }
                    } catch (Exception e) {
                    }
                }
            }

            // The thumb is centred on progressEnd; for example, progressEnd 100 with a half thumb
            // of 27 gives a top of 73. It is then moved inward by half the stroke at option 0 and
            // at option mTicks.size() - 1. A value that does not parse skips this adjustment.
            if (mCanEdit && seekbar != null) {
                //按钮绘制
                float desh = (float) (progressEnd - mHalfThumbHeight);
                try {
                    double chooseOption = Double.parseDouble(mProgress);
                    double dDesh = desh;
                    if (chooseOption == 0) {
                        dDesh = dDesh + mHalfThumbStrokeHeight;
                    } else if (chooseOption == mTicks.size() - 1) {
                        dDesh = dDesh - mHalfThumbStrokeHeight;
                    }
                    desh = (float) dDesh;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                canvas.translate(0, desh);
                if (TextUtils.isEmpty(mProgress) || (isOptionControl() && "-1".equals(mProgress))) {
                    canvas.drawRect(0, 0, (float) mThumbHeight, (float) mThumbHeight, mSeekBarGrayPaint);
                } else {
                    canvas.drawRect(0, 0, (float) mThumbHeight, (float) mThumbHeight, mSeekBarPaint);
                }
                canvas.translate(0, -desh);
            }
        }
    }

    /**
     * 获得基准线
     */
    public int getBaseLine(Paint textpaint) {
        Paint.FontMetrics fontMetrics = textpaint.getFontMetrics();
        return (int) (getMeasuredHeight() / 2 - (fontMetrics.top / 2) - (fontMetrics.bottom / 2));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCanEdit) {
            int x = 0;
            x = (int) event.getX();
            if (x < 0) {
                x = 0;
            } else if (x > getMeasuredWidth()) {
                x = getMeasuredWidth();
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mStartX = mLastX = event.getX();
                    mStartY = mLastY = event.getY();
                    mIsDraging = false;
                    // This copy is compared with the value at release to choose between
                    // onDragResetValue and onDragEnd.
                    mClickProgress = mProgress;//记录下之前的进度
                    getParentForAccessibility().requestDisallowInterceptTouchEvent(true);
                    // Returning true on down keeps the following move and up events coming to this
                    // view.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    //滑动
                    if (isOptionControl()) {
                        // Option controls cannot be dragged. Handing the gesture back lets the
                        // parent scroll, and only a tap is handled at release.
                        getParentForAccessibility().requestDisallowInterceptTouchEvent(false);
                        return false;
                    } else {
                        mLastX = event.getX();
                        mLastY = event.getY();
                        mDistX = mLastX - mStartX;
                        mDistY = mLastY - mStartY;
                        if (Math.abs(mDistX) >= 1) {
                            mIsDraging = true;
                            // The delta since the previous processed move is added and clamped to
                            // the track, then setMoveLeft turns it into a value. Moves under one
                            // pixel only redraw.
                            progressEnd += mDistX;
                            if (progressEnd <= start) {
                                progressEnd = start;
                            }
                            if (progressEnd >= end) {
                                progressEnd = end;
                            }
                            mStartX = event.getX();
                            setMoveLeft(progressEnd);
                            checkIsMoveColorChange();
                        }
                        invalidate();
                        return true;
                    }
                case MotionEvent.ACTION_UP:
                    mIsDraging = false;
                    float lastx = event.getX();
                    float lasty = event.getY();
                    if (!isOptionControl()) {
                        if (mControl != null) {
                            //位移 <= 刻度的宽度
                            boolean isNeedReceiveTouch = false;
                            // A release within one tick width of the last recorded touch point
                            // counts as a tap. The first in-range tick whose x lies within one
                            // tick width of the release becomes the value, taken from its key.
                            if (mTicks != null && Math.abs(lastx - mStartX) <= mHalfTickDrawableHeight * 2) {
                                for (CustomProgressItemKeyValue itemKeyValue : mTicks) {
                                    int index = mTicks.indexOf(itemKeyValue);
                                    try {
                                        double curProgress = Double.parseDouble(itemKeyValue.key);
                                        if (curProgress >= mMinProgress && curProgress <= mMaxProgress) {
                                            double tickScrollX = getProgressEnd(String.valueOf(curProgress));
                                            if (Math.abs(lastx - tickScrollX) <= mHalfTickDrawableHeight * 2) {
                                                isNeedReceiveTouch = true;
                                                mProgress = String.valueOf(curProgress);
                                                progressEnd = (float) (getProgressEnd(mProgress));
                                                checkIsMoveColorChange();
                                                break;
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            }
                            if (!isNeedReceiveTouch) {
                                // With no tick hit and a positive step, the value rounds to the
                                // nearest step above mMinProgress, with halves rounding up. For
                                // example, with min 0 and step 10, value 37 gives fenshu 3, chushu
                                // 3.7 and bufloat 4.2; 4 - 3 >= 1 makes add 4, so the value
                                // becomes 40. Value 32 gives bufloat 3.7; 3 - 3 = 0, so the value
                                // becomes 30.
                                if (mProgressBuchang > 0) {
                                    if (!TextUtils.isEmpty(mProgress)) {
                                        double bufloat = 0.5;
                                        float select = Float.parseFloat(mProgress);
                                        int fenshu = (int) (1f * (select - mMinProgress) / mProgressBuchang);
                                        double chushu = 1f * (select - mMinProgress) / mProgressBuchang;
                                        bufloat = chushu + bufloat;
                                        int add = ((int) bufloat) - fenshu >= 1 ? ((int) bufloat) : fenshu;
                                        float selectNum = (float) (add * mProgressBuchang) + mMinProgress;
                                        progressEnd = (float) getProgressEnd(String.valueOf(selectNum));
                                        mProgress = String.valueOf(selectNum);
                                        checkIsMoveColorChange();
                                    }
                                }
                            }
                        }
                    } else {
                        // Horizontal option: only a tap within 6 px on both axes is handled. Any
                        // larger movement returns false with no listener call.
                        if (!mIsVertical) {
                            if (Math.abs(lastx - mStartX) <= 6 && Math.abs(lasty - mStartY) <= 6) {

                            } else {
                                return false;
                            }
                            progressEnd = lastx;

                            if (progressEnd <= start) {
                                progressEnd = start;
                            }
                            if (progressEnd >= end) {
                                progressEnd = end;
                            }
                            // Option indices are spaced progressTrueWidth / mMaxProgress apart,
                            // and the tap rounds to the nearest index. For example, with width 300
                            // and max 2 the spacing is 150. A tap 200 px in gives per 1 with
                            // remainder 50 < 75, so index 1; a tap at 230 gives remainder 80, so
                            // index 2.
                            float tickValue = (float) (progressTrueWidth / mMaxProgress * 1);
                            int per = (int) ((lastx - start) / tickValue);
                            double yushu = (lastx - start) % tickValue;
                            if (yushu >= tickValue / 2) {
                                per = per + 1;
                            }
                            // Tapping the already-selected index sets "-1", which clears the
                            // selection. An empty value is left unchanged by a tap.
                            if (!TextUtils.isEmpty(mProgress)) {
                                if (Float.parseFloat(mProgress) == per) {
                                    mProgress = "-1";
                                } else {
                                    mProgress = String.valueOf(per);
                                }
                            }
                            // "-1" falls below mMinProgress and is clamped to it, so a cleared
                            // selection puts progressEnd at the track start.
                            progressEnd = (float) getProgressEnd(mProgress);
                            checkIsMoveColorChange();
                        } else {
                            if (Math.abs(lastx - mStartX) <= 6 && Math.abs(lasty - mStartY) <= 6) {

                            } else {
                                return false;
                            }
                            //重新计算距离松手点最近的一个Tick
                            progressEnd = lasty;
                            if (progressEnd <= start) {
                                progressEnd = start;
                            }
                            if (progressEnd >= end) {
                                progressEnd = end;
                            }

                            ArrayList<Double> calYValueList = new ArrayList<>();
                            for (CustomProgressItemKeyValue customProgressItemKeyValue : mTicks) {
                                double dValue = Double.parseDouble(customProgressItemKeyValue.key);
                                double mProgressEnd = getProgressEnd(String.valueOf(dValue));
                                calYValueList.add(Math.abs(progressEnd - mProgressEnd));
                            }
                            double min = Collections.min(calYValueList);

                            int indexTarget = calYValueList.indexOf(min);
                            if (!TextUtils.isEmpty(mProgress)) {
                                if (Float.parseFloat(mProgress) == indexTarget) {
                                    mProgress = "-1";
                                } else {
                                    mProgress = String.valueOf(indexTarget);
                                }
                            }
                            progressEnd = (float) getProgressEnd(mProgress);
                            checkIsMoveColorChange();
                        }
                    }
                    // Option controls always report onDragEnd with the position-derived value and
                    // the option at index mProgress. The option is null when the lookup fails, for
                    // example for "-1" or for text such as "1.0" that parseInt rejects.
                    if (mOnProgressChangeListener != null) {
                        if (isOptionControl()) {
                            SelectOptionValue selectOptionValue = null;
                            try {
                                selectOptionValue = mAllOptions.get(Integer.parseInt(mProgress));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mOnProgressChangeListener.onDragEnd(getValueByProgress(), selectOptionValue);
                        } else {
                            if (TextUtils.isEmpty(mClickProgress)) {
                                mClickProgress = "";
                            }
                            if (TextUtils.isEmpty(mProgress)) {
                                mProgress = "";
                            }
                            // For numeric controls, an unchanged string gives onDragResetValue. A
                            // different string with the same number, such as "30" and "30.0", also
                            // resets. Otherwise onDragEnd reports the new value, and a parse
                            // failure also reports onDragEnd.
                            if (!mProgress.equals(mClickProgress)) {
                                if (TextUtils.isEmpty(mClickProgress) || TextUtils.isEmpty(mProgress)) {
                                    mOnProgressChangeListener.onDragEnd(getValueByProgress(), null);
                                } else {
                                    try {
                                        //跟之前的值相同
                                        if (Double.parseDouble(mClickProgress) == Double.parseDouble(mProgress)) {
                                            mOnProgressChangeListener.onDragResetValue();
                                        } else {
                                            mOnProgressChangeListener.onDragEnd(getValueByProgress(), null);
                                        }
                                    } catch (Exception e) {
                                        mOnProgressChangeListener.onDragEnd(getValueByProgress(), null);
                                    }
                                }
                            } else {
                                mOnProgressChangeListener.onDragResetValue();
                            }
                        }
                    }
                    // Clearing the disallow request here lets the parent intercept later gestures
                    // again.
                    getParentForAccessibility().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            invalidate();
        }
        // The result of super is returned after processing; down events, and moves on both control
        // kinds, return earlier.
        return super.onTouchEvent(event);
    }

    /**
     * Converts the step into pixels along the track: step / (max - min) * width. For example, 10 /
     * 100 * 300 = 30. The result is 0 when the range is zero.
     */
    private double getTrueBuChange() {
        return (mMaxProgress - mMinProgress != 0) ? (mProgressBuchang / (mMaxProgress - mMinProgress) * progressTrueWidth * 1) : 0;
    }

    /**
     * Recolours after a value change. For options, it rebuilds and sorts mAllOptions (which the
     * release listener call also reads) and the ticks, then takes the selected option's colour.
     * "-1", an empty value or a non-integer index throws into the catch and keeps the default. For
     * numbers, only colour type 2 recolours, since a fixed colour does not depend on the value.
     */
    private void checkIsMoveColorChange() {
        if (mControl != null) {
            if (mControl.isOptionControl()) {
                mAllOptions = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getAllCanSelectOption(mControl.mOptions);
                Collections.sort(mAllOptions);
                if (mShowTick) {
                    setTicks(WorkSheetControlUtils.covertOptionToTickList(mAllOptions));
                }
                String color = "#2196f3";
                try {
                    if (!TextUtils.isEmpty(mAllOptions.get(Integer.parseInt(mProgress)).mColor)) {
                        color = mAllOptions.get(Integer.parseInt(mProgress)).mColor;
                    }
                } catch (Exception e) {

                }
                setProgressColor(Color.parseColor(color));
            } else {
                int type = 1;
                if (mControl.mProgressColorItemData != null) {
                    type = mControl.mProgressColorItemData.type;
                }
                if (type == 2) {
                    setProgressColor(Color.parseColor(getControlMoveColor()));
                }
            }
        }
    }

    /**
     * Turns a dragged pixel position into a value: mMinProgress plus percent * (max - min).
     * When a listener is set, the value is replaced by getValueByProgress, which does add
     * mMinProgress, and that result is what the listener receives.
     */
    private void setMoveLeft(double desh) {
        Log.d(TAG, "progressEnd:" + desh);
        // For example, start 0, width 300, desh 90, min 0 and max 100 give percent 0.3 and
        // progress 30.0.
        double percent = (desh - start) / progressTrueWidth * 1;
        Log.d(TAG, "percent:" + percent);
        double progress = mMinProgress + percent * (mMaxProgress - mMinProgress);
        Log.d(TAG, "progress:" + progress);
        mProgress = String.valueOf(progress);
        if (mOnProgressChangeListener != null) {
            mProgress = getValueByProgress();
            mOnProgressChangeListener.onProgressChange(mProgress);
        }
        invalidate();
    }

    /**
     * mProgress is used only to check that it is non-empty; Float.parseFloat also throws if it is
     * not numeric. The value itself comes from progressEnd: min + (max - min) * (progressEnd -
     * start) / progressTrueWidth, returned as float text such as "30.0". An empty value gives "".
     */
    private String getValueByProgress() {
        String value = "";
        if (!TextUtils.isEmpty(mProgress)) {
            float selectValue = Float.parseFloat(mProgress);
            double percent = (progressEnd - start) / progressTrueWidth * 1;
            float valueSelect = (float) (mMinProgress + (mMaxProgress - mMinProgress) * percent);
            value = String.valueOf(valueSelect);
        }
        return String.valueOf(value);
    }

    /**
     * Maps a value to a pixel position along the track. Empty input maps to start, and other
     * values are first clamped into [mMinProgress, mMaxProgress]. Horizontal and numeric vertical
     * use linear interpolation: min 0, max 100, width 300, start 2 and "25" give 300 * 0.25 + 2 =
     * 77. A zero range puts every value at start, and non-numeric text throws
     * NumberFormatException.
     */
    private double getProgressEnd(String progress) {
        if (TextUtils.isEmpty(progress)) {
            return 0 + start;
        } else {
            double selectOption = Double.parseDouble(progress);
            if (selectOption > mMaxProgress) {
                selectOption = mMaxProgress;
            }
            if (selectOption < mMinProgress) {
                selectOption = mMinProgress;
            }
            // A vertical option list places each option at the vertical centre of its own label,
            // not at an even spacing. Option i sits at the heights of labels 0..i-1, plus i
            // margins, plus half its own label height. When mStaticLayoutList from onMeasure has
            // no entry for i, the track start is returned.
            if (mIsVertical && isOptionControl()) {
                if (selectOption >= mMinProgress && selectOption <= mMaxProgress && (int) selectOption < mStaticLayoutList.size()) {
                    int i = (int) (selectOption);
                    StaticLayout staticLayout = mStaticLayoutList.get(i);
                    double fronTextHeight = getFronTextHeight(i);
                    return fronTextHeight + mVerticalTextMargin * i + (staticLayout.getHeight()) / 2;
                }
            } else {
                if (selectOption >= mMinProgress && selectOption <= mMaxProgress) {
                    double percent = (mMaxProgress - mMinProgress) != 0 ? ((selectOption - mMinProgress) / (mMaxProgress - mMinProgress)) * 1 : 0;
                    return progressTrueWidth * percent + start;
                }
            }
        }
        return 0 + start;
    }

    /**
     * Sums the heights of the layouts before position intPro in mStaticLayoutList. For example,
     * heights 40, 60 and 40 with intPro 2 give 100, and intPro 0 gives 0.
     */
    private double getFronTextHeight(int intPro) {
        if (mStaticLayoutList != null) {
            int front = 0;
            for (StaticLayout staticLayout : mStaticLayoutList) {
                int thisIndex = mStaticLayoutList.indexOf(staticLayout);
                if (thisIndex < intPro) {
                    front = front + staticLayout.getHeight();
                }
            }
            return front;
        }

        return 0;
    }

    /**
     * Renders the drawable into a new ARGB_8888 bitmap of the given size, with the size truncated
     * to whole pixels. A null drawable gives null.
     */
    private Bitmap drawableToBitmap(Drawable drawable, double width, double height) {
        if (drawable == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, (int) width, (int) height);
        drawable.draw(canvas);
        return bitmap;
    }

    public void setOnProgressChangeListener(onProgressChangeListener listener) {
        this.mOnProgressChangeListener = listener;
    }

    /**
     * onProgressChange is called during numeric drags from setMoveLeft. onDragResetValue and
     * onDragEnd are called on release, as chosen in onTouchEvent.
     */
    public interface onProgressChangeListener {
        void onProgressChange(String progress);

        void onDragResetValue();

        void onDragEnd(String progress, SelectOptionValue selectOptionValue);
    }
}
