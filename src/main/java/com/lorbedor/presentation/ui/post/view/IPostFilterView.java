/*
 * Contract for a filter summary screen. Changes made on other filter pages arrive as three
 * EventBus event types, and its update methods then redraw the matching parts of the view.
 * clearAllFilter and handleClearAllButton cover resetting the filters and the state of the clear
 * button.
 */
package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.domain.viewdata.post.vm.PostSelectableRangeVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.post.event.FilterChangeEvent;
import com.lorbedor.presentation.ui.post.event.FilterTimeChangeEvent;
import com.lorbedor.presentation.ui.post.event.PostTypeChangeEvent;

import org.greenrobot.eventbus.Subscribe;

public interface IPostFilterView extends IBaseView {
    void clearAllFilter();

    @Subscribe
    void updateFilterTime(FilterTimeChangeEvent event);
    @Subscribe
    void updatePostType(PostTypeChangeEvent event);
    @Subscribe
    void updateFilterChange(FilterChangeEvent event);

    void updateTypeView();
    void updateFilterTimeView(String timetext);
    void updateFilterView();
    void updateSelectView(PostSelectableRangeVM data);
    void handleClearAllButton();
}
