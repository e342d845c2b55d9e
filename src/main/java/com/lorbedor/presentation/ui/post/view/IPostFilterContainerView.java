/*
 * Contract for a container that swaps filter pages. gotoPage shows any given Fragment, and the
 * gotoFilter methods open the personal, project, type and time pages with the data each one needs.
 */
package com.lorbedor.presentation.ui.post.view;

import androidx.fragment.app.Fragment;

import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostProjectVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IPostFilterContainerView extends IBaseView {
    void gotoPage(Fragment fragment);

    boolean gotoPreviousPage();

    void gotoFilterPersonalPage(List<PostGroupVM> groupVMList);

    void gotoFilterProjectPage(PostProjectVM projectVM);

    void gotoFilterTypePage();

    void gotoFilterTimePage();
}
