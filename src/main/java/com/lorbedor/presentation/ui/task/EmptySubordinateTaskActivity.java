/*
 * Shows a static screen with the activity_empty_subordinate layout and the my_subordinate title;
 * there is no presenter, injection or data loading, since bindPresenter returns null and the other
 * hooks are empty.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

public class EmptySubordinateTaskActivity extends BaseActivityV2 {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty_subordinate;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.my_subordinate);
    }

    @Override
    protected void initData() {

    }
}
