/*
 * List tab base for task detail screens: after the parent's setView builds the load-more list, it
 * disables pull-to-refresh and gives the recycler view a fixed id.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.task.view.ITaskLogView;

public abstract class BaseTaskDetailTabFragment<T extends IListItem> extends BaseLoadMoreFragment<T> implements ITaskLogView {

    @Override
    protected void setView() {
        super.setView();
        mRefreshLayout.setEnabled(false);
        mRecyclerView.setId(R.id.id_stickynavlayout_innerscrollview);
    }
}
