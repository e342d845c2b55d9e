/*
 * Hosts the post filter screens as child fragments in R.id.fl_container and moves between them.
 * initData() puts a PostFilterFragment built with mPostFilter at the base, and each gotoFilter
 * method stacks a subpage through gotoPage, which records it on the child back stack under its
 * simple class name. gotoPreviousPage pops the top entry and clears the cached field matching that
 * name, so the next visit builds a fresh fragment. Each child receives this container as its
 * IPostFilterContainerView so it can call back for navigation.
 */
package com.lorbedor.presentation.ui.post;

import androidx.fragment.app.Fragment;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostProjectVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.model.PostFilter;
import com.lorbedor.presentation.ui.post.view.IPostFilterContainerView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

public class PostFilterContainerFragment extends BaseFragmentV2 implements IPostFilterContainerView {

    /**
     * The root filter fragment is built with this same instance; the generated bundler's
     * Parser.into replaces it when the arguments carry a filter.
     */
    public PostFilter mPostFilter = new PostFilter();

    private PostFilterFragment mPostFilterFragment;

    private PostFilterTypeFragment mPostFilterTypeFragment;

    private PostFilterTimeFragment mPostFilterTimeFragment;

    private PostFilterGroupFragment mPostFilterGroupFragment;

    @Override
    protected void setView() {

    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {
        // The root fragment is created once and reused; replace is not added to the back stack, so
        // gotoPreviousPage can never pop the root.
        if (mPostFilterFragment == null) {
            mPostFilterFragment = Bundler.postFilterFragment()
                .mPostFilter(mPostFilter)
                .create();
            mPostFilterFragment.setPostFilterContainerView(this);
        }
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, mPostFilterFragment).commit();
    }

    @Override
    public void gotoFilterTypePage() {
        // Unlike the time and group pages, the type page is rebuilt on every call.
        mPostFilterTypeFragment = Bundler.postFilterTypeFragment().create();
        mPostFilterTypeFragment.setPostFilterContainerView(this);
        gotoPage(mPostFilterTypeFragment);
    }

    @Override
    public void gotoFilterTimePage() {
        // The cached time page is reused until gotoPreviousPage pops it and nulls this field.
        if (mPostFilterTimeFragment == null) {
            mPostFilterTimeFragment = Bundler.postFilterTimeFragment().create();
            mPostFilterTimeFragment.setPostFilterContainerView(this);
        }
        gotoPage(mPostFilterTimeFragment);
    }

    @Override
    public void gotoFilterProjectPage(PostProjectVM postProjectVM) {
        if (mPostFilterGroupFragment == null) {
            mPostFilterGroupFragment = Bundler.postFilterGroupFragment().create();
            mPostFilterGroupFragment.setPostFilterContainerView(this);
        }
        mPostFilterGroupFragment.setPostProjectVM(postProjectVM);
        // The cast requires getGroups() to return an ArrayList at runtime; any other List type
        // throws ClassCastException here.
        ArrayList<PostGroupVM> postGroupVMList = (ArrayList<PostGroupVM>) postProjectVM.getGroups();
        mPostFilterGroupFragment.setPostGroupVMList(postGroupVMList);
        gotoPage(mPostFilterGroupFragment);
    }

    @Override
    public void gotoFilterPersonalPage(List<PostGroupVM> list) {
        if (mPostFilterGroupFragment == null) {
            mPostFilterGroupFragment = Bundler.postFilterGroupFragment().create();
            mPostFilterGroupFragment.setPostFilterContainerView(this);
        }
        // The project is cleared so one set by an earlier gotoFilterProjectPage does not stay
        // attached to this list.
        mPostFilterGroupFragment.setPostProjectVM(null);
        mPostFilterGroupFragment.setPostGroupVMList(list);
        gotoPage(mPostFilterGroupFragment);
    }

    @Override
    public boolean gotoPreviousPage() {
        // With only the root showing the count is 0, so false is returned and the caller handles
        // the back action itself.
        int count = getChildFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            String name = getChildFragmentManager().getBackStackEntryAt(count - 1).getName();

            // The names compared here are the back-stack names gotoPage wrote, namely each
            // fragment class's simple name.
            if (PostFilterTypeFragment.class.getSimpleName().equals(name)) {
                mPostFilterTypeFragment = null;
            } else if (PostFilterTimeFragment.class.getSimpleName().equals(name)) {
                mPostFilterTimeFragment = null;
            } else if (PostFilterGroupFragment.class.getSimpleName().equals(name)) {
                mPostFilterGroupFragment = null;
            }

            // The pop is queued by the fragment manager rather than applied at once, but the
            // cached field is already cleared.
            getChildFragmentManager().popBackStack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void gotoPage(Fragment fragment) {
        // add rather than replace keeps the page underneath alive beneath the new one, so popping
        // reveals it unchanged.
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.fl_container, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    @Override
    protected IPresenter bindPresenter() {
        // This container binds no presenter.
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_filter_container;
    }

}
