package com.lorbedor.bubble.callback;

import android.content.Context;
import android.graphics.Canvas;

import com.lorbedor.bubble.HighLight;

/**
 * Draws the cut-out of one highlighted view into the overlay's mask.
 */
public interface OnHighLightBuildCallback {
    void buildMask(Context context, Canvas canvas, HighLight.ViewPosInfo viewPosInfo);
}
