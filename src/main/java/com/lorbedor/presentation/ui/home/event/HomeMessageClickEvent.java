/*
 * Holds two public ints, a view pager position and a notify count, set by its only constructor.
 */
package com.lorbedor.presentation.ui.home.event;

public class HomeMessageClickEvent {
    public int viewPagerPosition = 0;
    public int notifyCount = 0;

    public HomeMessageClickEvent(int viewPagerPosition, int notifyCount) {
        this.viewPagerPosition = viewPagerPosition;
        this.notifyCount = notifyCount;
    }
}
