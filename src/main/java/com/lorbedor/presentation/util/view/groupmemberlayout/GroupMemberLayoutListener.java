/*
 * Callback through which the adapter hands a new list to the view.
 */
package com.lorbedor.presentation.util.view.groupmemberlayout;

import java.util.List;

/**
 * 用于聚合一组avaar的view的更新view的回调
 */
public interface GroupMemberLayoutListener<T> {

    void updateView(List<? extends T> dataList);
}
