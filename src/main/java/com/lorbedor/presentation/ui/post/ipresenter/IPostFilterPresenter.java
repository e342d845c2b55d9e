/*
 * Presenter contract for the post filter, which loads a selectable range and derives a filter date
 * string from two Calendar values.
 */
package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.Calendar;

public interface IPostFilterPresenter extends IPresenter{
    void getSelectableRange();
    void calculateFilterDateStr(Calendar startDate, Calendar endDate);
}
