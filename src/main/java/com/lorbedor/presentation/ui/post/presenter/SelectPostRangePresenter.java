/*
 * Fetches the ranges a post can be sent to and turns them into an ordered list of SetRange
 * sections for the view. getSelectableRange subscribes to getSendRange through the dialog variant
 * of the common transform. onNext then builds the sections in a fixed order: common groups, one
 * section per project, then personal groups. A section is added only when its source list is
 * non-empty, and updateSelectableRange is called even when no sections result.
 */
package com.lorbedor.presentation.ui.post.presenter;

import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostProjectVM;
import com.lorbedor.domain.viewdata.post.vm.PostSelectableRangeVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostRangePresenter;
import com.lorbedor.presentation.ui.post.model.SetRange;
import com.lorbedor.presentation.ui.post.view.ISelectPostRangeView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectPostRangePresenter extends BasePresenter<ISelectPostRangeView>
        implements ISelectPostRangePresenter {
    private PostViewData mPostViewData;

    public SelectPostRangePresenter(PostViewData postViewData) {
        mPostViewData = postViewData;
    }

    @Override
    public void getSelectableRange() {
        mPostViewData.getSendRange()
                .compose(bindToDestroyEvent())
                .compose(RxUtil.commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<PostSelectableRangeVM>() {

                    @Override
                    public void onNext(PostSelectableRangeVM postSelectableRangeVM) {
                        // For two common groups, two projects and no personal groups, the list
                        // becomes three sections: the common section, then project A, then project
                        // B.
                        List<SetRange> ranges = new ArrayList<>();
                        // common
                        if (postSelectableRangeVM.getCommonPostGroupVMList().size() != 0) {
                            for (PostGroupVM postGroupVM : postSelectableRangeVM.getCommonPostGroupVMList()) {
                                // The common groups are flagged isCommon in place, so the same
                                // PostGroupVM objects handed to the view carry the flag. Personal
                                // groups are left unflagged.
                                postGroupVM.isCommon = true;
                            }
                            // The first SetRange argument is 1 here, 3 for projects and 2 for
                            // personal groups, so the order of the list does not follow those
                            // numbers.
                            ranges.add(new SetRange(
                                    1,
                                    ResUtil.getStringRes(com.lorbedor.R.string.most_common),
                                    postSelectableRangeVM.getCommonPostGroupVMList(),
                                    false));
                        }

                        // projects
                        if (postSelectableRangeVM.getPostProjectVMList().size() != 0) {
                            for (PostProjectVM postProjectVM : postSelectableRangeVM.getPostProjectVMList()) {
                                // Each project becomes its own section, named after the project
                                // and holding its groups. It passes the project's isDue value,
                                // where the other two kinds of section pass false.
                                ranges.add(new SetRange(
                                        3,
                                        postProjectVM.getName(),
                                        postProjectVM.getGroups(),
                                        postProjectVM.isDue()));
                            }
                        }

                        // personal
                        if (postSelectableRangeVM.getPersonalPostGroupVMList().size() != 0) {
                            ranges.add(new SetRange(
                                    2,
                                    ResUtil.getStringRes(com.lorbedor.R.string.other_group),
                                    postSelectableRangeVM.getPersonalPostGroupVMList(),
                                    false));
                        }

                        mView.updateSelectableRange(ranges);
                    }
                });
    }
}
