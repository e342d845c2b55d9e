package com.lorbedor.bubble;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.bubble.callback.OnHighLightBuildCallback;
import com.lorbedor.bubble.utils.ViewUtils;

/**
 * A guide overlay's description: the views to highlight, each with its tip layout, texts, margins
 * and the shape its mask cut-out takes.
 */
public class HighLight {

    /**
     * One highlighted view: the view in its parent, the offsets that grow or shrink its rectangle,
     * the tip layout with its text and cancel text, the tip's margins, and the mask builder.
     */
    public static class ViewPosInfo {
        public ViewGroup parent;
        public View view;
        public int layoutId;
        public String text;
        public String cancelText;
        public float mOffsetLeft;
        public float mOffsetTop;
        public float mOffsetRight;
        public float mOffsetBottom;
        public MarginInfo marginInfo = new MarginInfo();
        public OnHighLightBuildCallback mOnHighLightBuildCallback;

        /**
         * The highlighted view's rectangle in its parent, with the offsets applied.
         */
        public RectF getRectF() {
            return ViewUtils.getRectF(this);
        }
    }

    /**
     * Margins of a tip layout within the overlay.
     */
    public static class MarginInfo {
        public float leftMargin;
        public float topMargin;
        public float rightMargin;
        public float bottomMargin;
    }
}
