/*
 * A LinearLayout whose background is a bubble shape with an arrow, built by BubbleDrawable from
 * styled attributes and setter values. initView reads the attributes once, at construction.
 * onSizeChanged then builds the drawable for the padded content area and installs it as the
 * background. The setters only store values, so a change takes effect at the next size change, and
 * values must be set before the first layout to appear in the first bubble.
 */
package com.lorbedor.bubble.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lorbedor.R;
import com.lorbedor.bubble.drawable.BubbleDrawable;
import com.lorbedor.bubble.enumtype.ArrowLocation;

public class BubbleLinearLayout extends LinearLayout {
    private ArrowLocation mArrowLocation;
    private float mAngle;
    private BubbleDrawable bubbleDrawable;
    private float mArrowHeight;
    private int bubbleColor;
    /**
     * Horizontal arrow centre in the coordinate space of this view's parent; zero means unset, and
     * the arrowPosition attribute is used instead.
     */
    private float mArrowParentPosition;
    private float mArrowWidth;
    private float mArrowPosition;

    public BubbleLinearLayout(Context context) {
        super(context);
        initView(null);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        if (attrs != null) {
            // Missing attributes fall back to the BubbleDrawable.Builder defaults, and an unknown
            // arrowLocation code maps to LEFT through mapIntToValue.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.bubble_view);
            mArrowWidth = typedArray.getDimension(R.styleable.bubble_view_arrowWidth, BubbleDrawable.Builder.DEFAULT_ARROW_WITH);
            mArrowHeight = typedArray.getDimension(R.styleable.bubble_view_arrowHeight, BubbleDrawable.Builder.DEFAULT_ARROW_HEIGHT);
            mAngle = typedArray.getDimension(R.styleable.bubble_view_angle, BubbleDrawable.Builder.DEFAULT_ANGLE);
            mArrowPosition = typedArray.getDimension(R.styleable.bubble_view_arrowPosition, BubbleDrawable.Builder.DEFAULT_ARROW_POSITION);
            bubbleColor = typedArray.getColor(R.styleable.bubble_view_bubbleColor, BubbleDrawable.Builder.DEFAULT_BUBBLE_COLOR);
            mArrowLocation = ArrowLocation.mapIntToValue(typedArray.getInt(R.styleable.bubble_view_arrowLocation, 0));
            typedArray.recycle();
        } else {
            mArrowWidth = BubbleDrawable.Builder.DEFAULT_ARROW_WITH;
            mArrowHeight = BubbleDrawable.Builder.DEFAULT_ARROW_HEIGHT;
            mAngle = BubbleDrawable.Builder.DEFAULT_ANGLE;
            mArrowPosition = BubbleDrawable.Builder.DEFAULT_ARROW_POSITION;
            bubbleColor = BubbleDrawable.Builder.DEFAULT_BUBBLE_COLOR;
            mArrowLocation = ArrowLocation.mapIntToValue(0);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero dimension skips the build, so a collapsed view keeps its previous background.
        if (w > 0 && h > 0) {
            setUp(w,h);
        }
    }

    /**
     * The parameters are the edges of the bubble rectangle in this view's own coordinates. An
     * inverted rectangle, caused by padding larger than the size, builds nothing and keeps the old
     * drawable.
     */
    private void setUp(int left, int right, int top, int bottom) {

        if (right < left || bottom < top) {
            return;
        }

        RectF rect = new RectF(left, top, right, bottom);
        BubbleDrawable.Builder builder = new BubbleDrawable.Builder()
                .rect(rect)
                .arrowLocation(mArrowLocation)
                .bubbleType(BubbleDrawable.BubbleType.COLOR)
                .angle(mAngle)
                .arrowHeight(mArrowHeight)
                .arrowWidth(mArrowWidth)
                .arrowPosition(mArrowPosition)
                .bubbleColor(bubbleColor);

        if (mAngle > 0) {
            builder.angle(mAngle);
        }
        if (mArrowHeight > 0) {
            builder.arrowHeight(mArrowHeight);
        }
        if (mArrowWidth > 0) {
            builder.arrowWidth(mArrowWidth);
        }

        if (mArrowLocation != null) {
            builder.arrowLocation(mArrowLocation);
        }

        // Converts the centre in parent space into a left-edge offset within this view: with the
        // centre at 200, getLeft() at 50 and an arrow 20 wide, the arrow starts at 140. getLeft()
        // is read at size-change time, so it reflects the most recent layout.
        if(mArrowParentPosition > 0){
            builder.arrowPosition(mArrowParentPosition-getLeft() - mArrowWidth/2);
        }

        bubbleDrawable = builder.build();
    }

    /**
     * The rectangle excludes padding, so content padding also insets the drawn bubble; the
     * drawable replaces whatever background was set before.
     */
    private void setUp(int width, int height) {
        setUp(getPaddingLeft(), width - getPaddingRight(), getPaddingTop(), height - getPaddingBottom());
        setBackgroundDrawable(bubbleDrawable);
    }

    public void setAngle(float angle) {
        this.mAngle = angle;
    }

    public float getArrowHeight() {
        return mArrowHeight;
    }

    public void setArrowHeight(float arrowHeight) {
        this.mArrowHeight = arrowHeight;
    }

    public void setArrowParentPosition(float arrowParentPosition) {
        this.mArrowParentPosition = arrowParentPosition;
    }

    public void setArrowLocation(ArrowLocation arrowLocation) {
        this.mArrowLocation = arrowLocation;
    }

    public void setArrowPosition(float arrowPosition){
        this.mArrowPosition=arrowPosition;
    }

    public void setArrowWidth(float arrowWidth) {
        this.mArrowWidth = arrowWidth;
    }
}
