/*
 * Pairs three text alignments with the integer codes 0 to 2; mapIntToValue does a linear scan of
 * values() and returns LEFT for any code that does not match, so 1 gives CENTER and -1 gives LEFT.
 */
package com.lorbedor.bubble.enumtype;

/**
 * 文本组件对齐方式
 */
public enum BubbleAlignType {

    LEFT(0), CENTER(1), RIGHT(2);

    private int mValue = 0;

    BubbleAlignType(int value) {
        mValue = value;
    }

    public static BubbleAlignType mapIntToValue(final int stateInt) {
        for (BubbleAlignType value : BubbleAlignType.values())
            if (stateInt == value.getIntValue())
                return value;

        return getDefault();
    }

    public static BubbleAlignType getDefault() {
        return LEFT;
    }

    public int getIntValue() {
        return mValue;
    }
}
