/*
 * Container contract for a paged filter screen. It exposes the shared WorkFlowFilter, first and
 * previous page navigation (the latter returning a boolean), and a hand-off to app selection.
 */
package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IWorkFlowCompleteFilterContainerView extends IBaseView {

    WorkFlowFilter getFilter();

    void onDurationClick();

    void gotoFirstPage();

    boolean gotoPreviousPage();

    void goToSelectAppFragment(HomeApp selectApp);
}
