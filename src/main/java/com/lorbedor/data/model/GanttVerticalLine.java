/*
 * Mutable holder pairing a left margin and a top margin as ints.
 */
package com.lorbedor.data.model;

/**
 * 记录left和margintop
 */
public class GanttVerticalLine {
    public int mMarLeft;
    public int mMarTop;
}
