package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.post.model.SetRange;

import java.util.List;

/**
 * Contract for choosing a post range. It receives the selectable SetRange entries, shows the
 * selected groups, refreshes the selected areas and confirms the choice.
 */
public interface ISelectPostRangeView extends IBaseView {

    void updateSelectableRange(List<SetRange> list);

    void confirmSelectResult();

    void showSelectedGroups();

    void updateBottomSelectedView();

    void updateSelectedView();
}
