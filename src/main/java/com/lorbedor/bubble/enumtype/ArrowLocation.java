/*
 * Maps the four bubble arrow sides to integer codes as read from layout attributes; mapIntToValue
 * scans values() and falls back to LEFT, so 2 gives TOP and 7 gives LEFT.
 */
package com.lorbedor.bubble.enumtype;

/**
 * 泡泡箭头位置
 */
public enum ArrowLocation {

    LEFT(0), RIGHT(1), TOP(2), BOTTOM(3);

    private int mValue = 0;

    ArrowLocation(int value) {
        mValue = value;
    }

    public static ArrowLocation mapIntToValue(final int stateInt) {
        for (ArrowLocation value : ArrowLocation.values())
            if (stateInt == value.getIntValue())
                return value;

        return getDefault();
    }

    public static ArrowLocation getDefault() {
        return LEFT;
    }

    public int getIntValue() {
        return mValue;
    }
}
