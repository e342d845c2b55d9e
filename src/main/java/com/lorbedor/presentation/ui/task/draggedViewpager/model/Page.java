package com.lorbedor.presentation.ui.task.draggedViewpager.model;

import java.util.List;

/**
 * One page of a MDA_DraggedViewPager: the items listed on it, in order.
 */
public interface Page<T> {

    List<T> getData();

    void setData(List<T> data);
}
