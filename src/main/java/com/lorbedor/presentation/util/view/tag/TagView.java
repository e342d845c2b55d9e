/*
 * Draws a pill-shaped tag label that the user can check, delete or type into. Size changes set the
 * end-cap rectangles and corner radius that onDraw uses. onDraw paints the background, an optional
 * colored dot at the left and a cross mark when checked, then resets padding and text color before
 * the text is drawn. Touches and the keyboard drive the state: in normal state a first tap checks
 * the tag and a second reports deletion, while in input state the text is edited until Done or
 * Enter with non-blank text ends input. Every decision goes out through a TagActionListener, and
 * the view never removes itself.
 */
package com.lorbedor.presentation.util.view.tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.ArrowKeyMovementMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.tag.callback.TagActionListener;
import com.dalteza.utils.StringUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 适配内部点击事件，标签功能
 */

public class TagView extends AppCompatTextView {

    /**
     * Allowed values for mState; SOURCE retention means the annotation only guides lint and is
     * gone at runtime.
     */
    @IntDef({
            State.NORMAL,
            State.INPUT
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        int NORMAL = 0;
        int INPUT = 1;
    }

    /**
     * Background fills for the checked and unchecked states; invalidatePaint picks between them.
     */
    private static final int CHECKED_BACKGROUND_COLOR = 0xffff5722;
    private static final int DEFAULT_BACKGROUND_COLOR = 0xfff1f1f1;

    private TagActionListener mTagActionListener;
    private static final String DEFAULT_HINT_TEXT = "添加标签";
    /**
     * Placeholder until onSizeChanged sets it to half the view height, which makes both end caps
     * semicircles.
     */
    private int mCornerRadius = 200;
    /**
     * Overwritten in the constructor from the tv_cornerRadius attribute, 16 px by default, and
     * used as the dot radius.
     */
    private int mOvalRadius = 14;

    private Paint mBackgroundPaint;
    private Paint mDeletePaint;
    private Paint mStrokeOvalPaint;
    private Paint mOvalPaint;
    private RectF mLeftCornerRectF;
    private RectF mRightCornerRectF;
    private boolean isChecked = false;
    private boolean isShowOval;

    /**
     * Starts at 0, which is State.NORMAL, so a new tag is not editable until setState(State.INPUT)
     * is called.
     */
    private int mState;
    /**
     * Recomputed on every draw and applied as horizontal padding so the text clears the dot and
     * the cross mark.
     */
    private int mLeftSpace;
    private int mRightSpace;
    private int mSpace;
    private int mOvalColor;
    /**
     * Inset of the cross mark from the view edges; it defaults to 16 px plus mSpace.
     */
    private int mDeleteMarkPadding;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagView);
        isShowOval = typedArray.getBoolean(R.styleable.TagView_tv_showOval, false);
        isChecked = typedArray.getBoolean(R.styleable.TagView_tv_isChecked, false);
        mOvalRadius = typedArray.getDimensionPixelSize(R.styleable.TagView_tv_cornerRadius, 16);
        mOvalColor = typedArray.getColor(R.styleable.TagView_tv_ovalColor, Color.RED);
        mSpace = typedArray.getDimensionPixelSize(R.styleable.TagView_tv_space, 16);
        // This default depends on mSpace, so mSpace has to be read first.
        mDeleteMarkPadding = typedArray.getDimensionPixelSize(R.styleable.TagView_tv_deleteMarkPadding, 16 + mSpace);
        typedArray.recycle();
        // Text size is 13 sp; init then builds the paints and applies the current state, which is
        // normal here.
        setTextSize(13);
        init();
    }

    public int getState() {
        return mState;
    }

    public boolean isInputTag() {
        return mState == State.INPUT;
    }

    private void init() {
        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setColor(DEFAULT_BACKGROUND_COLOR);
        mOvalPaint = new Paint();
        mOvalPaint.setAntiAlias(true);
        mOvalPaint.setColor(mOvalColor);

        mDeletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDeletePaint.setColor(0xccffffff);
        mDeletePaint.setStrokeWidth(DisplayUtil.dp2Px(1));

        mStrokeOvalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStrokeOvalPaint.setColor(0xffffffff);
        mStrokeOvalPaint.setStyle(Paint.Style.STROKE);
        mStrokeOvalPaint.setStrokeWidth(DisplayUtil.dp2Px(1));

        mLeftCornerRectF = new RectF();
        mRightCornerRectF = new RectF();

        setHintTextColor(Color.GRAY);
        setInputTag();
    }

    /**
     * Applies mState to focus, cursor movement and input handling. In normal state it only turns
     * these off; in input state it also shows the hint, takes focus, and installs the Done/Enter
     * handler, a newline filter and a text watcher.
     */
    private void setInputTag() {
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setFocusable(mState == State.INPUT);
        setFocusableInTouchMode(mState == State.INPUT);
        setMovementMethod(mState == State.INPUT ? ArrowKeyMovementMethod.getInstance() : null);

        if (mState != State.INPUT) {
            return;
        }
        setHint(DEFAULT_HINT_TEXT);
        requestFocus();
        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done from the soft keyboard and a hardware Enter press both submit. The event is
                // consumed even when the text is blank, so blank input just stays in input state.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN))) {
                    if (isInputAvailable()) {
                        if (mTagActionListener != null) {
                            // The listener can veto the new tag by returning false, and the view
                            // then stays editable with its text.
                            if (mTagActionListener.onAddTag(TagView.this, getText().toString())) {
                                finishInput();
                            }
                        } else {
                            finishInput();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // Drops an inserted newline so the tag stays on one line.
        setFilters(new InputFilter[]{new InputFilter() {
            public CharSequence filter(CharSequence src, int start,
                                       int end, Spanned dst, int dstart, int dend) {
                if (src.equals("\n")) {
                    return "";
                }
                return null;
            }
        }});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reports every edit to the listener, then shows the hint only while the text is
                // blank.
                if (mTagActionListener != null) {
                    mTagActionListener.onInputting(s.toString());
                }
                if (isInputAvailable()) {
                    setHint(null);
                } else {
                    setHint(DEFAULT_HINT_TEXT);
                }
            }
        });
    }

    /**
     * Leaves input mode: the view can no longer take focus or show a cursor, and requestLayout
     * lets it re-measure for the final text.
     */
    private void finishInput() {
        mState = State.NORMAL;
        setFocusable(false);
        setFocusableInTouchMode(false);
        setMovementMethod(null);
        requestLayout();
    }

    /**
     * Text made only of whitespace counts as empty.
     */
    private boolean isInputAvailable() {
        return !StringUtil.isBlank(getText().toString());
    }

    /**
     * Returning true makes TextView keep an editable text buffer, so it can take typing like an
     * EditText while in input state.
     */
    @Override
    protected boolean getDefaultEditable() {
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Example: a height of 60 gives mCornerRadius 30, so left padding is 52 with the dot and
        // 30 without; right padding works the same way for the cross mark.
        mLeftSpace = isShowOval ? 2 * mCornerRadius - 8 : mCornerRadius;
        mRightSpace = isChecked ? 2 * mCornerRadius - 8 : mCornerRadius;

        // Padding follows the current flags, so it is set here right before the text is drawn.
        setPadding(mLeftSpace, mSpace, mRightSpace, mSpace);
        // A left half disc from 90 to 270 degrees, a right half disc from -90 to 90, and the
        // rectangle between their centers together form the pill.
        canvas.drawArc(mLeftCornerRectF, 90, 180, true, mBackgroundPaint);
        canvas.drawArc(mRightCornerRectF, -90, 180, true, mBackgroundPaint);
        canvas.drawRect(mCornerRadius, 0, getWidth() - mCornerRadius, getHeight(), mBackgroundPaint);

        if (isShowOval) {
            // The dot is centered on the left cap; when the tag is checked, mStrokeOvalPaint adds
            // an outline ring on top.
            canvas.drawCircle(mCornerRadius, getHeight() / 2, mOvalRadius, mOvalPaint);
            if (isChecked) {
                canvas.drawCircle(mCornerRadius, getHeight() / 2, mOvalRadius, mStrokeOvalPaint);
            }
        }

        if (isChecked) {
            // Before shrinking, the box spans h - 2*pad in both directions for an even h, and
            // equal offsets keep it square. Example: w 200, h 100, pad 20 give x 120..180 and y
            // 20..80; since 60 > 25, offset 17 gives 137..163 and 37..63.
            int x1 = getWidth() - 2 * mCornerRadius + mDeleteMarkPadding;
            int y1 = mDeleteMarkPadding;
            int x2 = getWidth() - mDeleteMarkPadding;
            int y2 = getHeight() - mDeleteMarkPadding;
            if ((x2 - x1) > (getHeight() / 4)) {
                // shrink the cross mark to a quarter of the height
                int offset = ((x2 - x1) - getHeight() / 4) / 2;
                x1 += offset;
                y1 += offset;
                x2 -= offset;
                y2 -= offset;
            }
            canvas.drawLine(x1, y1, x2, y2, mDeletePaint);
            canvas.drawLine(x1, y2, x2, y1, mDeletePaint);
            // Text color is chosen here, not in setChecked, so it always matches the background
            // being drawn.
            setTextColor(Color.WHITE);
        } else {
            setTextColor(0xff202020);
        }
        // The text is drawn last, on top of the background shapes.
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tag that is not clickable does not consume touches, so they pass on to its parent.
        if (!isClickable()) {
            return false;
        }
        // In input state every touch event, not only the press, reports onInputState and then goes
        // to TextView for cursor handling.
        if (mState == State.INPUT) {
            if (mTagActionListener != null) {
                mTagActionListener.onInputState(this);
            }
            return super.onTouchEvent(event);
        }
        // Only the press acts. An unchecked tag reports onChecked and becomes checked; a checked
        // tag reports onDeleteTag and leaves removal to the listener.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isChecked) {
                if (mTagActionListener != null) {
                    mTagActionListener.onDeleteTag(this);
                }
            } else {
                if (mTagActionListener != null) {
                    mTagActionListener.onChecked(this);
                }
                setChecked(true);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Updates the background paint and redraws; it does not notify the listener.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
        invalidatePaint();
        invalidate();
    }

    private void invalidatePaint() {
        if (isChecked) {
            mBackgroundPaint.setColor(CHECKED_BACKGROUND_COLOR);
        } else {
            mBackgroundPaint.setColor(DEFAULT_BACKGROUND_COLOR);
        }
        mOvalPaint.setColor(mOvalColor);
    }

    /**
     * Height sets the cap geometry: each end cap is an h by h square holding a half disc of radius
     * h/2.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCornerRadius = h / 2;
        mLeftCornerRectF.set(0, 0, h, h);
        mRightCornerRectF.set(w - h, 0, w, h);
    }

    public void setTagActionListener(TagActionListener tagActionListener) {
        mTagActionListener = tagActionListener;
    }

    public void setShowOval(boolean showOval) {
        isShowOval = showOval;
        invalidate();
    }

    /**
     * Switching to State.INPUT makes the tag editable and focused; switching to NORMAL only turns
     * editing off and keeps the text.
     */
    public void setState(int state) {
        mState = state;
        setInputTag();
        invalidatePaint();
        invalidate();
    }

    /**
     * Sets the dot color and redraws.
     */
    public void setTagColor(int tagColor) {
        mOvalColor = tagColor;
        invalidatePaint();
        invalidate();
    }

    public boolean isChecked() {
        return isChecked;
    }
}
