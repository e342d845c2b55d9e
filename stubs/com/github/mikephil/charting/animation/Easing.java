// Stand-in for MPAndroidChart's Easing: the easing curves the charts animate with.
package com.github.mikephil.charting.animation;

/**
 * This stub has only two curves; MPAndroidChart's Easing offers many more.
 */
public class Easing {
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            return input;
        }
    };

    public static final EasingFunction EaseInOutQuad = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            return input < 0.5f ? 2 * input * input : 1 - (float) Math.pow(-2 * input + 2, 2) / 2;
        }
    };
}
