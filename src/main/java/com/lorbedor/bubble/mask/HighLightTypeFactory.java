/*
 * Supplies mask-drawing callbacks that cut a highlighted shape out of a mask canvas that has
 * already been tinted. Each callback gets the target rectangle from ViewUtils.getRectF. It can
 * then paint white halo layers around that rectangle, and it finally erases the shape itself with
 * the shared DST_OUT paint from getDefaultPaint, which makes the mask transparent there. The halo
 * has to be drawn before the erase, or the white fill would cover the hole. The rectangle and oval
 * variants differ only in their draw call, and getRectF grows the rectangle for each halo layer.
 */
package com.lorbedor.bubble.mask;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.lorbedor.bubble.HighLight;
import com.lorbedor.bubble.callback.OnHighLightBuildCallback;
import com.lorbedor.bubble.utils.ViewUtils;

/**
 * 类型-Factory
 */

public class HighLightTypeFactory {
    private static HighLightTypeFactory mInstance;
    /**
     * DST_OUT keeps the destination only where the source is transparent, so any opaque pixel
     * drawn with it clears the mask beneath.
     */
    private static final PorterDuffXfermode MODE_DST_OUT = new PorterDuffXfermode(
            PorterDuff.Mode.DST_OUT);
    private Paint mPaint;
    /**
     * Outward growth, in dp, of the faintest halo layer; DEFAULT_RADIUS is the corner radius, in
     * dp, of the rounded shapes.
     */
    private static final int DEFAULT_WIDTH_BLUR = 15;
    private static final int DEFAULT_RADIUS = 6;

    private HighLightTypeFactory() {
    }

    public static HighLightTypeFactory getInstance() {

        if (mInstance == null)
            mInstance = new HighLightTypeFactory();
        return mInstance;
    }

    public OnHighLightBuildCallback getRectHighLight(final boolean hasShade) {
        return new OnHighLightBuildCallback() {
            @Override
            public void buildMask(Context context, Canvas canvas, HighLight.ViewPosInfo viewPosInfo) {
                RectF tempRectF = ViewUtils.getRectF(viewPosInfo);

                // The halo is three white layers, each larger than the last: 2 dp out at full
                // alpha, 8 dp out at alpha 102 of 255, and 15 dp out at alpha 25. Later layers
                // blend over the earlier ones, so the band nearest the shape stays brightest and
                // the outer band is faint.
                if (hasShade) {
                    final Paint shadePaint = new Paint();
                    shadePaint.setDither(true);
                    shadePaint.setColor(Color.WHITE);
                    shadePaint.setAntiAlias(true);
                    shadePaint.setStrokeWidth(ViewUtils.dp2px(context, 2));
                    canvas.drawRoundRect(getRectF(tempRectF, ViewUtils.dp2px(context, 2)), ViewUtils.dp2px(context, DEFAULT_RADIUS), ViewUtils.dp2px(context, DEFAULT_RADIUS), shadePaint);

                    final Paint shadePaint2 = new Paint();
                    shadePaint2.setDither(true);
                    shadePaint2.setColor(Color.WHITE);
                    shadePaint2.setAlpha(102);
                    shadePaint2.setAntiAlias(true);
                    shadePaint2.setStrokeWidth(ViewUtils.dp2px(context, 8));
                    canvas.drawRoundRect(getRectF(tempRectF, ViewUtils.dp2px(context, 8)), ViewUtils.dp2px(context, DEFAULT_RADIUS),  ViewUtils.dp2px(context, DEFAULT_RADIUS), shadePaint2);

                    final Paint shadePaint3 = new Paint();
                    shadePaint3.setDither(true);
                    shadePaint3.setColor(Color.WHITE);
                    shadePaint3.setAlpha(25);
                    shadePaint3.setAntiAlias(true);
                    shadePaint3.setStrokeWidth(ViewUtils.dp2px(context, 15));
                    canvas.drawRoundRect(getRectF(tempRectF, ViewUtils.dp2px(context, DEFAULT_WIDTH_BLUR)), ViewUtils.dp2px(context, DEFAULT_RADIUS),  ViewUtils.dp2px(context, DEFAULT_RADIUS), shadePaint3);

                }
                // Drawn last, with the same corner radius, so the hole removes the halo's interior
                // and leaves only rings outside the target rectangle.
                canvas.drawRoundRect(tempRectF, ViewUtils.dp2px(context, DEFAULT_RADIUS),  ViewUtils.dp2px(context, DEFAULT_RADIUS), getDefaultPaint());
            }
        };

    }

    public OnHighLightBuildCallback getRoundShadeHighLight(final boolean hasShade) {
        return new OnHighLightBuildCallback() {
            @Override
            public void buildMask(Context context, Canvas canvas, HighLight.ViewPosInfo viewPosInfo) {
                RectF tempRectF = ViewUtils.getRectF(viewPosInfo);

                if (hasShade) {
                    final Paint shadePaint = new Paint();
                    shadePaint.setDither(true);
                    shadePaint.setColor(Color.WHITE);
                    shadePaint.setAntiAlias(true);
                    shadePaint.setStrokeWidth(ViewUtils.dp2px(context, 2));
                    // drawArc over 0 to 360 degrees with useCenter fills the whole oval inscribed
                    // in the grown rectangle, so a target that is not square gives an ellipse.
                    canvas.drawArc(getRectF(tempRectF, ViewUtils.dp2px(context, 2)), 0, 360f, true, shadePaint);

                    final Paint shadePaint2 = new Paint();
                    shadePaint2.setDither(true);
                    shadePaint2.setColor(Color.WHITE);
                    shadePaint2.setAlpha(102);
                    shadePaint2.setAntiAlias(true);
                    shadePaint2.setStrokeWidth(ViewUtils.dp2px(context, 8));
                    canvas.drawArc(getRectF(tempRectF, ViewUtils.dp2px(context, 8)), 0, 360f, true, shadePaint2);

                    final Paint shadePaint3 = new Paint();
                    shadePaint3.setDither(true);
                    shadePaint3.setColor(Color.WHITE);
                    shadePaint3.setAlpha(25);
                    shadePaint3.setAntiAlias(true);
                    shadePaint3.setStrokeWidth(ViewUtils.dp2px(context, 15));
                    canvas.drawArc(getRectF(tempRectF, ViewUtils.dp2px(context, DEFAULT_WIDTH_BLUR)), 0, 360f, true, shadePaint3);

                }
                // Erases the oval inscribed in the rectangle that was not grown, after the halo
                // layers so they remain only outside it.
                canvas.drawArc(tempRectF, 0, 360f, true, getDefaultPaint());
            }
        };
    }

    /**
     * Creates the erase paint once and caches it on the singleton, so every callback shares one
     * Paint instance and any change to it affects all masks.
     */
    public Paint getDefaultPaint() {
        if (mPaint == null) {
            mPaint = new Paint();
            mPaint.setDither(true);
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setXfermode(MODE_DST_OUT);
        }
        return mPaint;
    }

    /**
     * Returns a copy grown by striking pixels on every side and leaves oldRect untouched; inset
     * with a negative amount expands, so (10,10,50,50) with 2 becomes (8,8,52,52).
     */
    public RectF getRectF(RectF oldRect, int striking) {
        RectF outRectF = new RectF(oldRect);
        outRectF.inset(-striking, -striking);
        return outRectF;
    }
}
