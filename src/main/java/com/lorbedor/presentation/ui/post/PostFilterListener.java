/*
 * Contract for the post filter state shared across the filter pages: the type, filter type, a
 * start and end Calendar, and the selected PostGroupVM, plus access to the PostFilter, confirm()
 * and clearAllFilter().
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.ui.post.model.PostFilter;

import java.util.Calendar;

public interface PostFilterListener {

    int getType();

    void setType(int type);

    int getFilterType();

    void setFilterType(int filterType);

    Calendar getStartDate();

    void setStartDate(Calendar calendar);

    Calendar getEndDate();

    void setEndDate(Calendar calendar);

    PostGroupVM getSelectedPostGroup();

    void setSelectedPostGroup(PostGroupVM postGroupVM);

    PostFilter getPostFilter();

    void confirm();

    void clearAllFilter();

}
