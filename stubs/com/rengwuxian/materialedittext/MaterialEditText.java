// Stand-in for the customised MaterialEditText fork the app was built with (not served; the published
// library lacks its inner right icon): an AppCompatEditText with helper text on its own line below the underline,
// a floating label text, regular-expression validation and a clickable icon at its right end.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.rengwuxian.materialedittext.validation.METValidator;

public class MaterialEditText extends AppCompatEditText {

    public interface InnerRightIconClickListener {
        void click();
    }

    private InnerRightIconClickListener innerRightIconClickListener;
    private CharSequence helperText;
    private CharSequence floatingLabelText;
    private final Paint helperPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The height kept below the underline for the helper text's line (0 without helper text). */
    private int helperRoom;
    private Drawable plainBackground;

    public MaterialEditText(Context context) {
        this(context, null);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helperPaint.setTextSize(getTextSize() * 0.75f);
        helperPaint.setColor(getCurrentHintTextColor());
    }

    public void setHelperText(CharSequence helperText) {
        this.helperText = helperText;
        // the background (its underline) ends above a line of the helper text's height
        int room = TextUtils.isEmpty(helperText) ? 0 : (int) Math.ceil(helperPaint.getFontSpacing());
        if (room != helperRoom) {
            int left = getPaddingLeft(), top = getPaddingTop(), right = getPaddingRight(), bottom = getPaddingBottom() - helperRoom;
            if (helperRoom == 0) {
                plainBackground = getBackground();
            }
            setBackground(room == 0 || plainBackground == null ? plainBackground : new InsetDrawable(plainBackground, 0, 0, 0, room));
            setPadding(left, top, right, bottom + room);
            helperRoom = room;
        }
        invalidate();
    }

    public void setFloatingLabelText(CharSequence floatingLabelText) {
        this.floatingLabelText = floatingLabelText;
        setContentDescription(floatingLabelText);
    }

    /** The icon drawn at the right end of the field; -1 removes it. */
    public void setInnerIconRight(int resId) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1],
                resId == -1 ? null : getContext().getResources().getDrawable(resId, getContext().getTheme()), drawables[3]);
    }

    public void setInnerRightIconClickListener(InnerRightIconClickListener listener) {
        this.innerRightIconClickListener = listener;
    }

    /** Shows the validator's message as the field's error when the text fails it. */
    public boolean validateWith(METValidator validator) {
        CharSequence text = getText();
        boolean valid = validator.isValid(text, TextUtils.isEmpty(text));
        setError(valid ? null : validator.getErrorMessage());
        return valid;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawablesRelative()[2];
        if (right != null && innerRightIconClickListener != null
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                innerRightIconClickListener.click();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(helperText)) {
            canvas.drawText(helperText.toString(), getScrollX() + getPaddingLeft(),
                    getScrollY() + getHeight() - helperPaint.descent(), helperPaint);
        }
    }
}
