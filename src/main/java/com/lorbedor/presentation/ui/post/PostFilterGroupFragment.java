/*
 * Shows a list of groups and keeps each row's selected mark in step with the group that
 * mPostFilterListener reports. setPostGroupVMList copies the caller's groups into mPostGroupVMs,
 * which is the same list object the adapter was built on, so a refresh only needs
 * notifyDataSetChanged. setView builds the adapter and wires the clicks, and initData sets the
 * title and the first marks. A click passes the group to setPostFilterGroup, reads the selection
 * back from the listener, stores the chosen name on the project and goes back.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostProjectVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.adapter.PostFilterGroupAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Filter page listing the groups of one project, or the personal groups when no project is set.
 * Picking a group makes it the post filter's group (picking it again clears it) and goes back.
 */
public class PostFilterGroupFragment extends BasePostFilterFragment {

    TextView mTvTitle;
    ImageView mIvBack;
    RecyclerView mRvGroups;

    private PostProjectVM mPostProjectVM;
    /**
     * Final and filled in place, because the adapter holds this same list; assigning a new list
     * here would leave the adapter showing the old rows.
     */
    private final List<PostGroupVM> mPostGroupVMs = new ArrayList<>();
    private PostFilterGroupAdapter mAdapter;

    public void setPostProjectVM(PostProjectVM postProjectVM) {
        mPostProjectVM = postProjectVM;
    }

    /**
     * Can be called before or after setView. Before it, only the list is filled, and initData
     * marks it later. After it, the marks are recomputed and the adapter is redrawn. Passing null
     * empties the list.
     */
    public void setPostGroupVMList(List<PostGroupVM> postGroupVMs) {
        mPostGroupVMs.clear();
        if (postGroupVMs != null) {
            mPostGroupVMs.addAll(postGroupVMs);
        }
        if (mAdapter != null) {
            markSelected();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mIvBack = (ImageView) mView.findViewById(R.id.iv_back);
        mRvGroups = (RecyclerView) mView.findViewById(R.id.rv_post_group);
        mRvGroups.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new PostFilterGroupAdapter(getActivity(), mPostGroupVMs);
        mAdapter.setFilterGroupItemClickListener(new PostFilterGroupAdapter.OnFilterGroupItemClickListener() {
            @Override
            public void onFilterGroupClick(PostGroupVM groupVM) {
                selectGroup(groupVM);
            }
        });
        mRvGroups.setAdapter(mAdapter);
        RxViewUtil.clicks(mIvBack).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        goBack();
                    }
                });
    }

    @Override
    protected void initData() {
        // With no project, the personal-groups string is used as the title.
        mTvTitle.setText(mPostProjectVM != null ? mPostProjectVM.getName() : getString(R.string.post_filter_personal));
        markSelected();
        mAdapter.notifyDataSetChanged();
    }

    private void markSelected() {
        // With no listener, nothing counts as selected, so every row is cleared. The match uses
        // equals, so a group equal to the selected one is marked even when it is a different
        // object.
        PostGroupVM selected = mPostFilterListener == null ? null : mPostFilterListener.getSelectedPostGroup();
        for (PostGroupVM vm : mPostGroupVMs) {
            vm.setSelected(vm.equals(selected));
        }
    }

    private void selectGroup(PostGroupVM groupVM) {
        // The marks are read back from the listener rather than set here, so the rows show
        // whatever setPostFilterGroup decided, including a cleared selection when the same group
        // is picked twice.
        setPostFilterGroup(groupVM);
        markSelected();
        if (mPostProjectVM != null) {
            // isSelected is read after markSelected, so the project gets the group's new state:
            // its name when it is now selected, or null when this pick cleared it.
            mPostProjectVM.setSelectedGroupName(groupVM.isSelected() ? groupVM.getName() : null);
        }
        mAdapter.notifyDataSetChanged();
        goBack();
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter; the fragment works only with the lists handed to it.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_filter_group;
    }
}
