/*
 * Base for fragments that edit a post filter held by their host. onAttach keeps the host as the
 * PostFilterListener when it implements that interface. The setters then toggle the filter:
 * picking the value already selected clears it to -1 or null, while any other value replaces it.
 * Each call does nothing when the host is not a listener. goBack asks the container view, if one
 * was set through setPostFilterContainerView, to show the previous page.
 */
package com.lorbedor.presentation.ui.post;

import android.content.Context;

import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.post.view.IPostFilterContainerView;

public abstract class BasePostFilterFragment extends BaseFragmentV2 {

    protected PostFilterListener mPostFilterListener;

    protected IPostFilterContainerView mPostFilterContainerView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement the interface leave the listener null, which turns every
        // filter call below into a no-op.
        if (context instanceof PostFilterListener) {
            mPostFilterListener = (PostFilterListener) context;
        }
    }

    public void setPostFilterContainerView(IPostFilterContainerView postFilterContainerView) {
        this.mPostFilterContainerView = postFilterContainerView;
    }

    protected void goBack() {
        if (mPostFilterContainerView != null) {
            mPostFilterContainerView.gotoPreviousPage();
        }
    }

    /**
     * For example, if the current type is 2, passing 2 sets -1 (cleared) and passing 3 sets 3.
     */
    protected void setPostFilterType(int type) {
        if (mPostFilterListener != null) {
            if (mPostFilterListener.getFilterType() == type) {
                mPostFilterListener.setFilterType(-1);
            } else {
                mPostFilterListener.setFilterType(type);
            }
        }
    }

    protected void setPostFilterGroup(PostGroupVM postGroup) {
        if (mPostFilterListener != null) {
            // Compares with equals, so an equal group object clears the selection; with nothing
            // selected, the given group is always set.
            if (mPostFilterListener.getSelectedPostGroup() != null && mPostFilterListener.getSelectedPostGroup().equals(postGroup)) {
                mPostFilterListener.setSelectedPostGroup(null);
            } else {
                mPostFilterListener.setSelectedPostGroup(postGroup);
            }
        }
    }

    public void clearFilter() {
        if (mPostFilterListener != null) {
            mPostFilterListener.clearAllFilter();
        }
    }

    public void setPostType(int postType) {
        if (mPostFilterListener != null) {
            // Same toggle as setPostFilterType, applied to the listener's type: a repeated value
            // resets it to -1.
            if (mPostFilterListener.getType() == postType) {
                mPostFilterListener.setType(-1);
            } else {
                mPostFilterListener.setType(postType);
            }
        }
    }
}
