// Stand-in for zyyoona7's WheelView: only its over-range mode is used (the date picker stand-in wheels are the platform NumberPickers).
package com.zyyoona7.wheel;

public class WheelView {
    public enum OverRangeMode { NORMAL, CANT_SCROLL, HIDE_ITEM }
}
