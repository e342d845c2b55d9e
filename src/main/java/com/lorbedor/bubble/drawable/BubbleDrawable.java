/*
 * The outline is built once, in the constructor, into one path: a triangle on the chosen side plus
 * a rounded rectangle pulled in by the arrow's depth on that side. draw only fills that path with
 * the anti-aliased paint, so setAlpha and setColorFilter change the paint, not the shape. The path
 * is drawn at the builder's rectangle's coordinates and the drawable's bounds are not read. The
 * Builder supplies defaults, and its build refuses a missing rectangle.
 */
package com.lorbedor.bubble.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.lorbedor.bubble.enumtype.ArrowLocation;

/**
 * A speech bubble: a rounded rectangle of one colour with a triangular arrow on one side, the
 * arrow's near edge {@code arrowPosition} pixels along that side.
 */
public class BubbleDrawable extends Drawable {

    public enum BubbleType {
        COLOR
    }

    /**
     * The whole bubble, arrow included, as the builder's rectangle itself; it is only read, never
     * changed here.
     */
    private final RectF mRect;
    private final Path mPath = new Path();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mArrowWidth;
    /**
     * Corner radius, used for both the x and the y radius.
     */
    private final float mAngle;
    private final float mArrowHeight;
    /**
     * Distance from the body's top (left or right arrow) or left (top or bottom arrow) to the
     * arrow's near edge.
     */
    private final float mArrowPosition;
    private final ArrowLocation mArrowLocation;

    private BubbleDrawable(Builder builder) {
        mRect = builder.mRect;
        mAngle = builder.mAngle;
        mArrowHeight = builder.mArrowHeight;
        mArrowWidth = builder.mArrowWidth;
        mArrowPosition = builder.mArrowPosition;
        // A missing location falls back to ArrowLocation.getDefault().
        mArrowLocation = builder.mArrowLocation == null ? ArrowLocation.getDefault() : builder.mArrowLocation;
        mPaint.setColor(builder.mBubbleColor);
        // Built once, so changing the builder afterwards does not change this bubble.
        buildPath();
    }

    private void buildPath() {
        // A copy, so mRect stays the outer edge that the arrow's tip reaches.
        RectF body = new RectF(mRect);
        switch (mArrowLocation) {
            case LEFT:
                // For side arrows mArrowWidth is the depth and mArrowHeight the length along the
                // side. Example: rect 0,0,200,100 with 25, 25 and 50 gives body left 25 and a
                // triangle from (25,50) to tip (0,62.5) to (25,75).
                body.left += mArrowWidth;
                mPath.moveTo(body.left, body.top + mArrowPosition);
                mPath.lineTo(mRect.left, body.top + mArrowPosition + mArrowHeight / 2);
                mPath.lineTo(body.left, body.top + mArrowPosition + mArrowHeight);
                break;
            case RIGHT:
                body.right -= mArrowWidth;
                mPath.moveTo(body.right, body.top + mArrowPosition);
                mPath.lineTo(mRect.right, body.top + mArrowPosition + mArrowHeight / 2);
                mPath.lineTo(body.right, body.top + mArrowPosition + mArrowHeight);
                break;
            case TOP:
                // For top and bottom arrows the roles swap: mArrowHeight is the depth the body
                // gives up and mArrowWidth the length along the side, measured from the body's
                // left.
                body.top += mArrowHeight;
                mPath.moveTo(body.left + mArrowPosition, body.top);
                mPath.lineTo(body.left + mArrowPosition + mArrowWidth / 2, mRect.top);
                mPath.lineTo(body.left + mArrowPosition + mArrowWidth, body.top);
                break;
            case BOTTOM:
                body.bottom -= mArrowHeight;
                mPath.moveTo(body.left + mArrowPosition, body.bottom);
                mPath.lineTo(body.left + mArrowPosition + mArrowWidth / 2, mRect.bottom);
                mPath.lineTo(body.left + mArrowPosition + mArrowWidth, body.bottom);
                break;
        }
        // The triangle is closed as its own subpath before the rounded body is added, and one
        // drawPath fills both.
        mPath.close();
        mPath.addRoundRect(body, mAngle, mAngle, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The corners and the area around the arrow stay transparent, and the alpha can be
        // lowered, so the result is never fully opaque.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // The float size is truncated, e.g. 200.6 becomes 200.
        return (int) mRect.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) mRect.height();
    }

    public static class Builder {
        /**
         * Defaults are in canvas units, that is pixels, with no density scaling.
         */
        public static final float DEFAULT_ARROW_WITH = 25;
        public static final float DEFAULT_ARROW_HEIGHT = 25;
        public static final float DEFAULT_ANGLE = 20;
        public static final float DEFAULT_ARROW_POSITION = 50;
        /**
         * Opaque red in ARGB.
         */
        public static final int DEFAULT_BUBBLE_COLOR = 0xFFFF0000;

        private RectF mRect;
        private float mArrowWidth = DEFAULT_ARROW_WITH;
        private float mAngle = DEFAULT_ANGLE;
        private float mArrowHeight = DEFAULT_ARROW_HEIGHT;
        private float mArrowPosition = DEFAULT_ARROW_POSITION;
        private int mBubbleColor = DEFAULT_BUBBLE_COLOR;
        private ArrowLocation mArrowLocation;

        public Builder rect(RectF rect) {
            mRect = rect;
            return this;
        }

        public Builder arrowWidth(float arrowWidth) {
            mArrowWidth = arrowWidth;
            return this;
        }

        public Builder angle(float angle) {
            mAngle = angle;
            return this;
        }

        public Builder arrowHeight(float arrowHeight) {
            mArrowHeight = arrowHeight;
            return this;
        }

        public Builder arrowPosition(float arrowPosition) {
            mArrowPosition = arrowPosition;
            return this;
        }

        public Builder bubbleColor(int bubbleColor) {
            mBubbleColor = bubbleColor;
            return this;
        }

        public Builder arrowLocation(ArrowLocation arrowLocation) {
            mArrowLocation = arrowLocation;
            return this;
        }

        public Builder bubbleType(BubbleType bubbleType) {
            return this;
        }

        public BubbleDrawable build() {
            // Without a rectangle there is neither a path nor a size, so build fails at once.
            if (mRect == null) {
                throw new IllegalArgumentException("BubbleDrawable Rect can not be null");
            }
            return new BubbleDrawable(this);
        }
    }
}
